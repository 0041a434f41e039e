package com.jalrera.pack.wechatshot.request;

/**
 * The promotions of the home screens (ads and banners). Reply data[]: image, link, type, message.
 */
public class HomeRequest extends BaseRequest {
}
