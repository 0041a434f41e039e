package com.jalrera.pack.wechatshot.entity;

/**
 * No constructor is declared: strings start null, likes and count start at 0, and pinned starts
 * false. Setters store values as given, with no check on negative counts.
 */
public class ShotDetail {

    private String title;

    private String summary;
    private String imageUrl;
    private String content;
    private String author;
    private int likes;
    private int count;
    private boolean pinned;

    public String getSummary() {
        return summary;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getTitle() {
        return title;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getLikes() {
        return likes;
    }
}
