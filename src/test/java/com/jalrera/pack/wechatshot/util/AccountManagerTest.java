package com.jalrera.pack.wechatshot.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrera.pack.wechatshot.activity.LaunchActivity;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalrera.pack.wechatshot.activity.ServerTestBase;

import stubserver.StubServer;

/**
 * J02, the silent device account: the app's start runs AccountManager through the request pipeline against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start(ServerTestBase.serverPort());
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Idles the main looper until the pipeline's reply has been handled. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void newDeviceRegistersAndItsNextStartLogsInToTheSameAccount() throws Exception {
        // the device id file and pref as MainActivity writes them
        FileUtils.appendLine("deviceId:865000011112222", FileUtils.getVirtualInfoFile());
        PrefsHelper.getInstance().putString("device_id", "865000011112222");

        Robolectric.buildActivity(LaunchActivity.class).setup();
        await(() -> AccountStore.getInstance().findDefault() != null);
        Account first = AccountStore.getInstance().findDefault();
        assertEquals("865000011112222", StubServer.received("address").get(0).get("street"));
        assertEquals(first.getAccountId(), StubServer.received("address").get(0).get("city"));
        assertFalse(ActorStore.getInstance().findAllByOwner(first.getAccountId()).isEmpty());

        // logged out, the next start signs the device in again: the same account, no new registration
        first.setLoginState(0);
        AccountStore.getInstance().updateAccount(first);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        await(() -> AccountStore.getInstance().findDefault() != null);
        Account again = AccountStore.getInstance().findDefault();
        assertEquals(first.getAccountId(), again.getAccountId());
        assertEquals(first.getPassword(), again.getPassword());
        assertEquals(1, AccountStore.getInstance().getAll().size());
        assertEquals(1, StubServer.received("address").size());
        assertEquals(2, StubServer.received("list").size());
    }
}
