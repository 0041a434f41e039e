package com.jalrera.pack.wechatshot.error;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    private final TestScheduler clock = new TestScheduler();
    private final AtomicInteger subscriptions = new AtomicInteger();

    @Before
    public void useTestClock() {
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private Observable<String> failing(final Throwable error) {
        return Observable.defer(() -> {
            subscriptions.incrementAndGet();
            return Observable.<String>error(error);
        });
    }

    @Test
    public void connectFailuresAreRetriedWithGrowingDelaysThenGivenUp() {
        ConnectException refused = new ConnectException("refused");
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        failing(refused).retryWhen(new RetryWithDelay(3, 3000, 3000)).subscribe(subscriber);
        assertEquals(1, subscriptions.get());

        long[] delays = {3000, 6000, 9000};
        for (int i = 0; i < delays.length; i++) {
            clock.advanceTimeBy(delays[i] - 1, TimeUnit.MILLISECONDS);
            assertEquals(i + 1, subscriptions.get());
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            assertEquals(i + 2, subscriptions.get());
        }
        subscriber.assertError(refused);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        assertEquals(4, subscriptions.get());
    }

    @Test
    public void otherFailuresAreNotRetried() {
        IllegalStateException broken = new IllegalStateException("broken");
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        failing(broken).retryWhen(new RetryWithDelay(3, 3000, 3000)).subscribe(subscriber);
        subscriber.assertError(broken);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        assertEquals(1, subscriptions.get());
    }
}
