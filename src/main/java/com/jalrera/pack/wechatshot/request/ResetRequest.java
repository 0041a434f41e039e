package com.jalrera.pack.wechatshot.request;

/**
 * Passive fans: account "commend", code the user's code.
 */
public class ResetRequest extends BaseRequest {

    public void setAccount(String account) {
        put("account", account);
    }

    public void setCode(String code) {
        put("code", code);
    }
}
