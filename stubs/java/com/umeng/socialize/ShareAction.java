// Stand-in for the Umeng share SDK's ShareAction (not served by any registry).
// No share service is reachable here: share() tells its listener that nothing was shared (onError),
// and open() shows the share board as a plain list whose rows call the board listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<SnsPlatform> entries = new ArrayList<>();
    private final List<SHARE_MEDIA> entryMedia = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            entries.add(new SnsPlatform(p.getLabel(), p.name()));
            entryMedia.add(p);
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        entries.add(new SnsPlatform(showWord, keyword));
        entryMedia.add(null);
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onError(platform, new Throwable("分享服务不可用"));
        }
    }

    public void open(ShareBoardConfig config) {
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        AlertDialog.Builder board = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(entries.get(which), entryMedia.get(which));
                        }
                    }
                });
        if (config == null || config.isCancelButtonVisible()) {
            board.setNegativeButton(android.R.string.cancel, null);
        }
        board.show();
    }
}
