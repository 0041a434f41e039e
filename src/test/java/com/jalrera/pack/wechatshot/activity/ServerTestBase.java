package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the backend stand-in at the app's server_url and gives the tests a way to wait for replies. */
public abstract class ServerTestBase {

    @Before
    public void startServer() throws Exception {
        StubServer.start(serverPort());
    }

    /** The port of the app's server_url setting, where the stand-in is started. */
    public static int serverPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Idles the main looper until done holds (replies come from the network threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent awaitStarted(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void pickCell(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the chat's "+" button and the cell on the first page of the panel that it opens. */
    static void plusCell(Activity chat, int button, int cell) {
        click(chat, button);
        pickCell((GridView) ((ViewPager) chat.findViewById(R.id.viewpager)).getChildAt(0), cell);
    }

    /** Builds the activity that from started last, checking its class. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps the form's row that opens the actor list, picks the actor at position and hands the answer back. */
    static void pickActor(Activity form, int row, int position) {
        click(form, row);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        ActorListActivity list = Robolectric.buildActivity(ActorListActivity.class, request.intent).setup().get();
        pickCell(list.findViewById(R.id.list_view), position);
        shadowOf(form).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Past the first use, with a logged-in default account that has the default actors. */
    public static void signIn(String accountId) {
        PrefsHelper.putBoolean("first_use", false);
        Account account = new Account();
        account.setAccountId(accountId);
        account.setLoginState(1);
        AccountStore.getInstance().saveAccount(account);
        WeChatApp.seedDefaultActors(true);
    }

    static final String[] ADS = {"使用教程", "会员专区", "会员福利"};

    static void noAds() {
        for (String ad : ADS) PrefsHelper.putBoolean(ad, false);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** MainActivity as signIn(accountId) leaves it, with no ads and its storage permission request cleared. */
    static MainActivity startMain(String accountId) {
        signIn(accountId);
        noAds();
        MainActivity main = main();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }
}
