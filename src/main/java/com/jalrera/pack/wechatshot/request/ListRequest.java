package com.jalrera.pack.wechatshot.request;

/**
 * Device login: category "login", keyword the device id. Reply data: the account.
 */
public class ListRequest extends BaseRequest {

    public void setKeyword(String keyword) {
        put("keyword", keyword);
    }

    public void setCategory(String category) {
        put("category", category);
    }
}
