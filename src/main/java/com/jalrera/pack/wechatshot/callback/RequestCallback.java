package com.jalrera.pack.wechatshot.callback;

import com.jalrera.pack.wechatshot.relay.ResultSink;

/**
 * What a screen implements to get a request's outcome from ResultRelay: onNext(JSONObject) for a JSON
 * object body, onNext(String) for any other body, onError(ApiException) for a failure.
 */
public interface RequestCallback extends ResultSink {
}
