/*
 * RxJava subscriber that hands each emitted string to a softly referenced ResultListener and
 * converts any error to an ApiException before passing it on. If the soft reference has been
 * cleared, responses and errors are dropped.
 */
package com.jalrera.pack.wechatshot.response;

import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.error.ServerException;
import com.jalrera.pack.wechatshot.listener2.ResultListener;

import java.lang.ref.SoftReference;

import rx.Subscriber;

public class ResponseSubscriber extends Subscriber<String> {
    private BaseRequest config;
    private boolean firstEmission = true;

    /**
     * A soft reference, so get() can return null once the listener has been reclaimed, and every
     * use checks for that.
     */
    private SoftReference<ResultListener> callbackRef;

    public ResponseSubscriber(BaseRequest baseRequest, SoftReference<ResultListener> listenerSoftReference) {
       config = baseRequest;
       callbackRef = listenerSoftReference;
    }

    private void dispatchError(Throwable e) {
        ResultListener listener = callbackRef.get();

        if (listener != null) {
            // An ApiException goes through as is. A ServerException is wrapped with code 5 and
            // keeps its message, and any other throwable is wrapped with code 4.
            if (e instanceof ApiException) {
                listener.onError((ApiException) e);
            } else if (e instanceof ServerException) {
                ServerException serverException = (ServerException) e;

                listener.onError(new ApiException(serverException, 5, serverException.getMessage()));
            } else {
                listener.onError(new ApiException(e, 4, e.getMessage()));
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        dispatchError(e);
    }

    @Override
    public void onNext(String response) {
        ResultListener listener = callbackRef.get();
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
