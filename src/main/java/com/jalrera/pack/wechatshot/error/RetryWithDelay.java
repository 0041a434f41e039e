/*
 * Retry policy for RxJava 1 retryWhen: it pairs each upstream error with an attempt number, then
 * either waits a growing delay so the source is resubscribed or passes the error downstream. Only
 * connection and timeout failures are retried, and the retry count is bounded by maxRetries.
 */
package com.jalrera.pack.wechatshot.error;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries = 3;  //最大重试次数
    private long initialDelay = 3000;  //失败重试间隔
    private long retryStep = 3000;  //每次重试增加的间隔

    public RetryWithDelay(final int maxRetries, final long initialDelay, final long retryStep) {
        this.maxRetries = maxRetries;
        this.initialDelay = initialDelay;
        this.retryStep = retryStep;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                //使用类型转换将值转换为复合对象，这里使用一个内部类实现
                .zipWith(Observable.range(1, maxRetries + 1), new Func2<Throwable, Integer, RetryAttempt>() {
                    @Override
                    public RetryAttempt call(Throwable throwable, Integer integer) {
                        return new RetryAttempt(throwable, integer);
                    }
                })
                .flatMap(new Func1<RetryAttempt, Observable<?>>() {
                    @Override
                    public Observable<?> call(RetryAttempt attempt) {
                        // Any other error type, or the attempt numbered maxRetries + 1, is passed
                        // on at once and ends retrying; with maxRetries 3 the first three timeouts
                        // are retried and the fourth is emitted.
                        if ((attempt.cause instanceof ConnectException
                                || attempt.cause instanceof SocketTimeoutException
                                || attempt.cause instanceof TimeoutException)
                                && attempt.retryCount < maxRetries + 1) {
                            // The delay grows linearly: with initialDelay 3000 and retryStep 3000,
                            // attempt 1 waits 3000 ms, attempt 2 waits 6000 ms and attempt 3 waits
                            // 9000 ms.
                            long delay = initialDelay + (attempt.retryCount - 1) * retryStep;
                            // The timer's emission is what tells retryWhen to resubscribe to the
                            // source.
                            return Observable.timer(delay, TimeUnit.MILLISECONDS);
                        } else {
                            return Observable.error(attempt.cause);
                        }
                    }
                });
    }

    /**
     * Pairs one error with its attempt number so the flatMap step can see both.
     */
    private class RetryAttempt {

        private int retryCount;
        private Throwable cause;

        public RetryAttempt(Throwable cause, int retryCount) {
            this.retryCount = retryCount;
            this.cause = cause;
        }
    }
}
