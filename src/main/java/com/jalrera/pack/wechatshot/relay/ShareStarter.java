/*
 * Starts a share request for an RxAppCompatActivity and request configuration, as ResultRelay
 * implements it.
 */
package com.jalrera.pack.wechatshot.relay;

import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public interface ShareStarter {

    void startShare(RxAppCompatActivity rxAppCompatActivity, BaseRequest config);
}
