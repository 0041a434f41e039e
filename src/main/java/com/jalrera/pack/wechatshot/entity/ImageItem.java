package com.jalrera.pack.wechatshot.entity;

/**
 * One photo of the media store: its id, path and thumbnail path.
 */
public class ImageItem {
    public String id;
    public String path;
    public String thumbPath;
}
