package com.jalrera.pack.wechatshot.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalrera.pack.wechatshot.activity.BaseActivity;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.request.ImageUploadRequest;
import com.jalrera.pack.wechatshot.request.PasswordRequest;
import com.jalrera.pack.wechatshot.request.StatusRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import com.jalrera.pack.wechatshot.activity.ServerTestBase;

import stubserver.StubServer;

/**
 * The request pipeline's branches: a body that is no JSON object reaches onNext(String) as it came (the
 * pay order), and with no server listening the retries run and the callback gets ApiException code 2.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitRequesterTest {

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
        StubServer.stop();
    }

    @Test
    public void bodyThatIsNoJsonObjectReachesTheStringCallback() throws Exception {
        StubServer.start(ServerTestBase.serverPort());
        RxAppCompatActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final String[] body = {null};
        PasswordRequest order = new PasswordRequest();
        order.setOldPassword("永久会员");
        order.setNewPassword("98");
        new ResultRelay(new RequestCallback() {
            public void onError(ApiException e) {
                fail(e.getErrorMessage());
            }

            public void onNext(JSONObject response) {
                fail("an order string is no JSON object: " + response);
            }

            public void onNext(String response) {
                body[0] = response;
            }
        }).startShare(host, order);

        ServerTestBase.await(() -> body[0] != null);
        assertTrue(body[0], body[0].startsWith("app_id=") && body[0].contains("\"total_amount\":\"98\""));
    }

    @Test
    public void anUploadGoesToItsPathInATurkishLocale() throws Exception {
        StubServer.start(ServerTestBase.serverPort());
        RxAppCompatActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        File image = File.createTempFile("avatar", ".jpg");
        ImageUploadRequest upload = new ImageUploadRequest();
        upload.setFileName("avatar");
        upload.setFilePath(image.getPath());
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            new ResultRelay(new RequestCallback() {
                public void onError(ApiException e) {
                }

                public void onNext(JSONObject response) {
                }

                public void onNext(String response) {
                }
            }).startShare(host, upload);
        } finally {
            Locale.setDefault(locale);
        }
        ServerTestBase.await(() -> StubServer.received("imageupload").size() == 1);
    }

    @Test
    public void unreachableServerGivesConnectionErrorAfterThreeRetries() throws Exception {
        StubServer.stop();
        // the retry timers run on the computation scheduler: note their delays instead of waiting them out
        final List<Long> delays = new ArrayList<>();
        RxJavaHooks.setOnComputationScheduler(s -> new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker io = Schedulers.io().createWorker();
                return new Worker() {
                    public Subscription schedule(Action0 action) {
                        return io.schedule(action);
                    }

                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        delays.add(unit.toMillis(delay));
                        return io.schedule(action);
                    }

                    public void unsubscribe() {
                        io.unsubscribe();
                    }

                    public boolean isUnsubscribed() {
                        return io.isUnsubscribed();
                    }
                };
            }
        });
        RxAppCompatActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final ApiException[] error = {null};
        new ResultRelay(new RequestCallback() {
            public void onError(ApiException e) {
                error[0] = e;
            }

            public void onNext(JSONObject response) {
                fail("reply without a server: " + response);
            }

            public void onNext(String response) {
                fail("reply without a server: " + response);
            }
        }).startShare(host, new StatusRequest());

        ServerTestBase.await(() -> error[0] != null);
        assertEquals(2, error[0].getCode());
        assertEquals("连接失败", error[0].getErrorMessage());
        assertEquals(Arrays.asList(3000L, 6000L, 9000L), delays);
    }
}
