/*
 * Receives a request's outcome as a raw string, a JSON object, or an ApiException.
 */
package com.jalrera.pack.wechatshot.relay;

import com.jalrera.pack.wechatshot.error.ApiException;

import org.json.JSONObject;

public interface ResultSink {

    void onNext(String response);

    void onError(ApiException e);

    void onNext(JSONObject response);
}
