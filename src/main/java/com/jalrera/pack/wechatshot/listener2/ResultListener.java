package com.jalrera.pack.wechatshot.listener2;

import com.jalrera.pack.wechatshot.error.ApiException;

/**
 * Callback for one request: an error, a cancel, or the raw response text.
 */
public interface ResultListener {

    void onError(ApiException error);

    void onCancel();

    void onResponse(String response);

}
