package com.jalrera.pack.wechatshot.request;

/**
 * The pay key: phone "privatekey2", password the account's. Reply data: key, appid.
 */
public class LoginRequest extends BaseRequest {

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public void setPassword(String password) {
        put("password", password);
    }
}
