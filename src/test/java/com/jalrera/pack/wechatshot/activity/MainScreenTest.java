package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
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

/** The update check, ads and the drawer: from MainActivity against the backend stand-in. */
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
    public void aVersionWithATwoDigitPartIsNewerOnStartAndInTheDrawer() throws Exception {
        noAds();
        StubServer.set("latest", "10.0");
        MainActivity main = main();
        await(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().dismiss();
        main.findViewById(R.id.rl_check_version).performClick();
        await(() -> ShadowDialog.getShownDialogs().size() == 3 && latestDialog().isShowing());
        assertFalse(latestDialog() instanceof android.app.ProgressDialog);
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

        // the logged-in account's avatar row starts the picker, its nickname row renames it at the stand-in
        assertEquals("13800000002", text(main, R.id.tv_name));
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.rl_avatar_layout);
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        click(main, R.id.rl_nick_layout);
        ((TextView) latestDialog().findViewById(R.id.et_input_name)).setText("小明");
        ((android.support.v7.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("昵称修改成功");
        assertEquals("小明", StubServer.received("reply").get(2).get("author"));
        assertEquals("小明", text(main, R.id.tv_name));
        assertEquals("小明", AccountStore.getInstance().findDefault().getName());
        // the picker's crop, as MainActivity hands it to the drawer, goes up to the stand-in
        File picked = new File(FileUtils.getDataDir(), "picked.jpg");
        FileUtils.appendLine("jpeg", picked);
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitToast("头像修改成功");
        assertEquals("13800000002", StubServer.received("imageupload").get(0).get("userId"));
        assertTrue(AccountStore.getInstance().findDefault().getAvatar().contains("/files/avatar_13800000002_"));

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
    public void deviceAccountFromTheIdFileMainWritesOutlivesClearingTheCache() throws Exception {
        noAds();
        File crop = new File(FileUtils.getDataDir(), "123.jpg");
        FileUtils.appendLine("cropped avatar", crop);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.onRequestPermissionsResult(1, new String[0], new int[0]); // the permission request answered
        await(() -> AccountStore.getInstance().findDefault() != null);
        String deviceId = PrefsHelper.getString("device_id");
        assertEquals(deviceId, StubServer.received("address").get(0).get("street"));
        // the device's own account shows as logged out, with the offer of VIP rather than a login
        assertEquals("点我注册VIP", text(main, R.id.tv_vip_grade));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_off_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_account_info).getVisibility());
        click(main, R.id.rl_qq_ask);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText());
        click(main, R.id.rl_wexin_ask);
        assertEquals("example_wechat_id", clipboard.getPrimaryClip().getItemAt(0).getText());

        click(main, R.id.rl_clear_cache);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("清除完成");
        assertFalse(crop.exists());
        assertEquals("deviceId:" + deviceId + "\n", FileUtils.readFile(FileUtils.getVirtualInfoFile()));
        // with no default account, the return to the main screen logs the device in again
        Account account = AccountStore.getInstance().findDefault();
        account.setLoginState(0);
        AccountStore.getInstance().updateAccount(account);
        controller.pause().resume();
        await(() -> AccountStore.getInstance().findDefault() != null);
        assertEquals(account.getAccountId(), AccountStore.getInstance().findDefault().getAccountId());
        assertEquals(deviceId, StubServer.received("list").get(1).get("keyword"));
        assertEquals(1, StubServer.received("address").size());
    }
}
