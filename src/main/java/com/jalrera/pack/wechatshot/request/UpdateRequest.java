package com.jalrera.pack.wechatshot.request;

/**
 * Counts a share: id "share", content the device id, title the nickname. Reply data: sharenum.
 */
public class UpdateRequest extends BaseRequest {

    public void setId(String id) {
        put("id", id);
    }

    public void setContent(String content) {
        put("content", content);
    }

    public void setTitle(String title) {
        put("title", title);
    }
}
