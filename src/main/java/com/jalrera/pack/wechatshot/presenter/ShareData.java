package com.jalrera.pack.wechatshot.presenter;

/**
 * Holder of share text, name, path and a finished flag; fields start as null or false.
 */
public class ShareData {

    private String text;

    private String name;

    private String path;

    private boolean finished;

    public void setText(String text) {
        this.text = text;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
