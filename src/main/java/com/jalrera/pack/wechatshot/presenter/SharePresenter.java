package com.jalrera.pack.wechatshot.presenter;

import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.listener2.ResultListener;
import com.jalrera.pack.wechatshot.net.RetrofitRequester;
import com.jalrera.pack.wechatshot.relay.ResultSink;
import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts the ResultListener callbacks of one request to a ResultSink.
 */
public class SharePresenter implements ResultListener, RequestDispatcher {

    private ResultSink listener;
    public SharePresenter(ResultSink listener){
        this.listener = listener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(ApiException error) {
        listener.onError(error);
    }

    @Override
    public void onResponse(String response) {
        // Non-JSON bodies are forwarded as the raw string, so onNext receives either a JSONObject
        // or a String.
        try {
            JSONObject jsonObject = new JSONObject(response);
            listener.onNext(jsonObject);
        } catch (JSONException e) {
            listener.onNext(response);
            e.printStackTrace();
        }
    }

    @Override
    public void request(RxAppCompatActivity activity, BaseRequest request) {
        // A new requester is built for every request.
        RetrofitRequester requester = new RetrofitRequester(this, activity);
        requester.execute(request);
    }
}
