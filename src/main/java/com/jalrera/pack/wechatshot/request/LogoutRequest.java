package com.jalrera.pack.wechatshot.request;

/**
 * The mark templates. Reply data[]: img, src, title, wxCode, wxImg and the positions.
 */
public class LogoutRequest extends BaseRequest {
}
