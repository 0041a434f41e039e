/*
 * Relays share results to a RequestCallback and starts shares through a SharePresenter built with
 * this relay. startShare hands the activity and request to that presenter, and the string, JSON
 * and error methods pass each result unchanged to the listener.
 */
package com.jalrera.pack.wechatshot.relay;

import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONObject;

import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.presenter.RequestDispatcher;
import com.jalrera.pack.wechatshot.presenter.SharePresenter;
import com.jalrera.pack.wechatshot.callback.RequestCallback;

public class ResultRelay implements ResultSink, ShareStarter {

    private RequestCallback listener;
    private RequestDispatcher helper;

    public ResultRelay(RequestCallback listener) {
        this.listener = listener;
        // One presenter is created per relay, and it is given the relay itself.
        this.helper = new SharePresenter(this);
    }

    @Override
    public void onError(ApiException error) {
        listener.onError(error);
    }

    @Override
    public void startShare(RxAppCompatActivity rxAppCompatActivity, BaseRequest config) {
        helper.request(rxAppCompatActivity, config);
    }

    @Override
    public void onNext(String baseResult) {
        listener.onNext(baseResult);
    }

    @Override
    public void onNext(JSONObject response) {
        listener.onNext(response);
    }
}
