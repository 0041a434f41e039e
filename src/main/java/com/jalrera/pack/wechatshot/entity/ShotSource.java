/*
 * Plain holder for one source item: five strings, each with a getter and setter that return and
 * store the value unchanged, and all null until set.
 */
package com.jalrera.pack.wechatshot.entity;

public class ShotSource {

    private String title;
    private String link;
    /**
     * Kept as one String; this class does not split or parse it into separate images.
     */
    private String images;
    private String source;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
