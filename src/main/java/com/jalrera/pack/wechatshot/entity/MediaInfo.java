package com.jalrera.pack.wechatshot.entity;

/**
 * One video or image found in the other app's cache: its path, size text, date text, the name of its
 * saved copy and whether it is selected.
 */
public class MediaInfo {
    public String path;
    public String size;
    public String time;
    public String fileName;
    public boolean selected;
}
