package com.jalrera.pack.wechatshot.request;

/**
 * An order: oldPassword the plan name, newPassword its price. Reply: the order string (not JSON).
 */
public class PasswordRequest extends BaseRequest {

    public void setOldPassword(String oldPassword) {
        put("oldPassword", oldPassword);
    }

    public void setNewPassword(String newPassword) {
        put("newPassword", newPassword);
    }
}
