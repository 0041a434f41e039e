package com.jalrera.pack.wechatshot.request;

/**
 * The pay switch. Reply: root version and vip ("on").
 */
public class StatusRequest extends BaseRequest {
}
