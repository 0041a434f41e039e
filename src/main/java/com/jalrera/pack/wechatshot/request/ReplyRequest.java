package com.jalrera.pack.wechatshot.request;

/**
 * An account text: id "username" (content the user id, author the new nickname), "advice" (feedback) or "invitedcode" (the inviter's code).
 */
public class ReplyRequest extends BaseRequest {

    public void setId(String id) {
        put("id", id);
    }

    public void setContent(String content) {
        put("content", content);
    }

    public void setAuthor(String author) {
        put("author", author);
    }
}
