// Stand-in for the Umeng share SDK's web-link media (not served by any registry).
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    UMImage thumb;
    String title;
    String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
