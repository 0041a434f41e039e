package com.jalrera.pack.wechatshot.request;

/**
 * The module switch. Reply data[]: name (package), version, close (the tabs to hide).
 */
public class DetailRequest extends BaseRequest {
}
