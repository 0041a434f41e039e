package com.jalrera.pack.wechatshot.presenter;

import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Sends a request on behalf of the given activity.
 */
public interface RequestDispatcher {

    void request(RxAppCompatActivity activity, BaseRequest request);
}
