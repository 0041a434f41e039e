// Stand-in for the Umeng share SDK's web-link media (not served by any registry).
// The stand-in shares nothing, so the link's parts are not kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
