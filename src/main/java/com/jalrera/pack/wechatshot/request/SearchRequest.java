package com.jalrera.pack.wechatshot.request;

/**
 * The invitation list: action "invitation", userId. Reply data[]: username, time.
 */
public class SearchRequest extends BaseRequest {

    public void setAction(String action) {
        put("action", action);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }
}
