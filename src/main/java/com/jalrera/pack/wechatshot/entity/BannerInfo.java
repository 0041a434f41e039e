package com.jalrera.pack.wechatshot.entity;

/**
 * One banner of the shot tab: its image url, the link it opens, the kind of link (type) and its text.
 */
public class BannerInfo {
    public String image;
    public String link;
    public int type;
    public String message;
}
