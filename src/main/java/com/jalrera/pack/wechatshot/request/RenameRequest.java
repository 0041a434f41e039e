package com.jalrera.pack.wechatshot.request;

/**
 * Sends a password reset code: itemId "email", newName the e-mail address.
 */
public class RenameRequest extends BaseRequest {

    public void setNewName(String newName) {
        put("newName", newName);
    }

    public void setItemId(String itemId) {
        put("itemId", itemId);
    }
}
