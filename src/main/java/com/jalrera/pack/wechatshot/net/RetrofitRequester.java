package com.jalrera.pack.wechatshot.net;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.error.ErrorConverter;
import com.jalrera.pack.wechatshot.error.RetryWithDelay;
import com.jalrera.pack.wechatshot.listener2.ResultListener;
import com.jalrera.pack.wechatshot.request.BaseRequest;
import com.jalrera.pack.wechatshot.response.ResponseSubscriber;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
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
    Func1 errorHandler = new Func1<Throwable, Observable>() {
        @Override
        public Observable call(Throwable throwable) {
            return Observable.error(ErrorConverter.convert(throwable));
        }
    };

    public RetrofitRequester(ResultListener callback, RxAppCompatActivity activity) {
        callbackRef = new SoftReference<>(callback);
        activityRef = new SoftReference<>(activity);
    }

    /**
     * 拦截日志打印
     */
    private HttpLoggingInterceptor createLogger() {
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                // Each message is written to logcat under the tag RxRetrofit.
                Log.d("RxRetrofit", "Retrofit====Message:" + s);
            }
        });
        logging.setLevel(logLevel);
        return logging;
    }

    public void execute(BaseRequest request) {
        //配置OkHttpClient
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        //配置超时时间
        clientBuilder.connectTimeout(request.getConnectTimeout(), TimeUnit.SECONDS);
        // The logger is only added once WeChatApp reports it is initialized.
        if(WeChatApp.isInitialized()){
            //添加拦截器
            clientBuilder.addInterceptor(createLogger());
        }
        //配置retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(request.getBaseUrl())
                .build();
        //返回结果subscriber
        ResponseSubscriber subscriber = new ResponseSubscriber(request, callbackRef);
        //发起网络请求
        request.buildCall(retrofit)
                //请求重试机制
                .retryWhen(new RetryWithDelay(request.getRetryTimes(), request.getDelayMillis(), request.getIntervalMillis()))
                //异常处理
                .onErrorResumeNext(errorHandler)
                .compose(activityRef.get().bindUntilEvent(ActivityEvent.PAUSE))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(request)
                .subscribe(subscriber);
    }

}
