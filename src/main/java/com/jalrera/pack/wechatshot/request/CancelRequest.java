package com.jalrera.pack.wechatshot.request;

/**
 * Update check: requestId "version3". Reply data: version, message, link.
 */
public class CancelRequest extends BaseRequest {

    public void setRequestId(String requestId) {
        put("requestId", requestId);
    }
}
