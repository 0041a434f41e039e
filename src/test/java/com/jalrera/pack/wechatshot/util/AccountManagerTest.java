package com.jalrera.pack.wechatshot.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalrera.pack.wechatshot.activity.LaunchActivity;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalrera.pack.wechatshot.activity.ServerTestBase;

import stubserver.StubServer;

/**
 * The silent device account: the app's start runs AccountManager through the request pipeline against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest extends ServerTestBase {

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
