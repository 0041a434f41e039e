package com.jalrera.pack.wechatshot.net;

import a.x;

import android.util.Log;

import c.b.a.c_2;
import c.n;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.error.ErrorConverter;
import com.jalrera.pack.wechatshot.error.RetryWithDelay;
import com.jalrera.pack.wechatshot.listener2.ResultListener;
import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.jalrera.pack.wechatshot.response.ResponseSubscriber;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import rx.c.e;
import rx.e_2;
import rx.schedulers.Schedulers;

public class RetrofitRequester {

    /**
     * Soft references let the activity and callback be reclaimed; execute() expects the activity
     * to still be reachable.
     */
    private SoftReference<RxAppCompatActivity> activityRef;
    private SoftReference<ResultListener> callbackRef;

    /**
     * Every throwable passes through ErrorConverter.convert before it reaches the subscriber.
     */
    e errorHandler = new e<Throwable, e_2>() {
        @Override
        public e_2 a(Throwable throwable) {
            return e_2.b(ErrorConverter.convert(throwable));
        }
    };

    public RetrofitRequester(ResultListener callback, RxAppCompatActivity activity) {
        callbackRef = new SoftReference<>(callback);
        activityRef = new SoftReference<>(activity);
    }

    /**
     * 拦截日志打印
     */
    private a.b.a_2 createLogger() {
        a.b.a_2.a_3 logLevel = a.b.a_2.a_3.BODY;
        a.b.a_2 logging = new a.b.a_2(new a.b.a_2.b_2() {
            @Override
            public void a(String s) {
                // Each message is written to logcat under the tag RxRetrofit.
                Log.d("RxRetrofit", "Retrofit====Message:" + s);
            }
        });
        logging.a(logLevel);
        return logging;
    }

    public void execute(BaseRequest request) {
        //配置xclient
        x.a_2 clientBuilder = new x.a_2();
        //配置超时时间
        clientBuilder.a(request.getRetryCount(), TimeUnit.SECONDS);
        // The logger is only added once WeChatApp reports it is initialized.
        if(WeChatApp.isInitialized()){
            //添加拦截器
            clientBuilder.a(createLogger());
        }
        //配置retrofit
        n retrofit = new n.a_2()
                .a(clientBuilder.a())
                .a(c_2.a())
                .a(c.a.a.i.a())
                .a(request.getBaseUrl())
                .a();
        //返回结果subscriber
        ResponseSubscriber subscriber = new ResponseSubscriber(request, callbackRef);
        //发起网络请求
        request.buildCall(retrofit)
                //请求重试机制
                .f(new RetryWithDelay(request.getRetryTimes(), request.getDelayMillis(), request.getIntervalMillis()))
                //异常处理
                .d(errorHandler)
                .a(activityRef.get().bindUntilEvent(com.trello.rxlifecycle.a.a_2.PAUSE))
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .c(request)
                .b(subscriber);
    }

}
