// Stand-in for the Umeng share SDK's share-board click callback (not served by any registry).
// The platform is null for a button added with ShareAction.addButton.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
