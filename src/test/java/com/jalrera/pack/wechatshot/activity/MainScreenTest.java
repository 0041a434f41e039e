package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.service.DownLoadService;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** J03 update check, J04 ads, J08 the drawer: from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTestBase {

    @Test
    public void newerVersionOffersTheDownloadAndTheServiceHandsItToTheInstaller() throws Exception {
        noAds();
        StubServer.set("latest", "1.1");
        MainActivity main = main();
        await(() -> latestDialog() != null && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedService();
        assertTrue(download.getStringExtra("version_link").endsWith("download/wechatshot.apk"));

        // FileProvider keeps the storage root of the first test that used it
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        DownLoadService service = Robolectric.buildService(DownLoadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        final Intent[] install = new Intent[1];
        await(() -> (install[0] = shadowOf(service).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(FileUtils.getDataDir(), "wechatshot.apk").length() > 0);

        // the drawer's version row: the same version again is the latest
        StubServer.set("latest", "1.0");
        main.findViewById(R.id.rl_check_version).performClick();
        awaitToast("当前已经是最新版本");
    }

    @Test
    public void eachAdShowsOnceAndItsCloseDismissesIt() throws Exception {
        main();
        await(() -> ShadowDialog.getShownDialogs().size() == 3);
        Dialog first = ShadowDialog.getShownDialogs().get(0);
        first.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().get(2).isShowing());
        assertFalse(PrefsHelper.getBoolean(ADS[0], true));
        assertTrue(PrefsHelper.getBoolean(ADS[2], true));
    }

    @Test
    public void drawerShowsTheAccountLogsOutAndTakesAnInviteCode() throws Exception {
        noAds();
        // an inviter on this device, then the user who enters its code
        AccountScreensTest.registerAndLogOut("abc123");
        String code = AccountStore.getInstance().findByAccountId(AccountScreensTest.PHONE).getInvitationCode();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_account, "13800000002");
        type(register, R.id.et_pass, "abc123");
        type(register, R.id.et_reset_pass, "abc123");
        type(register, R.id.et_email, "u2@example.com");
        click(register, R.id.tv_register);
        awaitStarted(register);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_account_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_off_login).getVisibility());
        main.findViewById(R.id.rl_invite_code_layout).performClick();
        InputInviteActivity input = Robolectric.buildActivity(InputInviteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(input, R.id.et_invite_code, code);
        click(input, R.id.tv_submit);
        await(input::isFinishing);
        assertEquals(code, AccountStore.getInstance().findDefault().getInvitedCode());
        assertEquals("13800000002", StubServer.received("reply").get(0).get("content"));
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.rl_invite_code_layout).getVisibility());

        main.findViewById(R.id.rl_advice_layout).performClick();
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(advice, R.id.et_advice, "希望增加更多模板");
        click(advice, R.id.tv_submit);
        await(advice::isFinishing);
        List<java.util.Map<String, String>> replies = StubServer.received("reply");
        assertEquals("advice", replies.get(1).get("id"));
        assertEquals("希望增加更多模板", replies.get(1).get("author"));

        main.findViewById(R.id.tv_exit_account).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AccountStore.getInstance().findDefault());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_off_login).getVisibility());
        click(main, R.id.rl_off_login);
        latestDialog().findViewById(R.id.rl_login_phone).performClick();
        assertEquals(LoginInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheKeepsTheDeviceIdForTheNextSilentLogin() throws Exception {
        noAds();
        FileUtils.appendLine("deviceId:865000011112222", FileUtils.getVirtualInfoFile());
        File crop = new File(FileUtils.getDataDir(), "123.jpg");
        FileUtils.appendLine("cropped avatar", crop);
        MainActivity main = main();
        click(main, R.id.rl_clear_cache);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("清除完成");
        assertFalse(crop.exists());
        assertEquals("deviceId:865000011112222\n", FileUtils.readFile(FileUtils.getVirtualInfoFile()));
    }
}
