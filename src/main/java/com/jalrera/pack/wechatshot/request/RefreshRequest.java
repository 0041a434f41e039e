package com.jalrera.pack.wechatshot.request;

/**
 * The ticker text. Reply: content.
 */
public class RefreshRequest extends BaseRequest {
}
