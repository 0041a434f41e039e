package com.jalrera.pack.wechatshot.entity;

/**
 * No constructor is declared: strings start null, likes and id start at 0, and top starts
 * false. Setters store values as given, with no check on negative counts.
 */
public class ShotDetail {

    private String image;

    private String link;
    private String title;
    private String start;
    private String end;
    private int likes;
    private int id;
    private boolean top;

    public String getLink() {
        return link;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getImage() {
        return image;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getLikes() {
        return likes;
    }
}
