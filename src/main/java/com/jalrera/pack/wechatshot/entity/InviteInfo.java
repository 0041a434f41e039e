package com.jalrera.pack.wechatshot.entity;

/**
 * One invited friend: the phone they registered with and when.
 */
public class InviteInfo {
    public String username;
    public String time;
}
