package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Register, log in and reset the password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ServerTestBase {

    static final String PHONE = "13800000001";

    static RegisterActivity fillRegister(String pass, String again, String email) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_account, PHONE);
        type(register, R.id.et_pass, pass);
        type(register, R.id.et_reset_pass, again);
        type(register, R.id.et_email, email);
        return register;
    }

    /** Registers PHONE with the given password and logs it out again, as a user who comes back later. */
    static void registerAndLogOut(String pass) throws InterruptedException {
        RegisterActivity register = fillRegister(pass, pass, "u1@example.com");
        click(register, R.id.tv_register);
        awaitStarted(register);
        Account account = AccountStore.getInstance().findDefault();
        account.setLoginState(0);
        AccountStore.getInstance().updateAccount(account);
    }

    static LoginInActivity login(String pass) {
        LoginInActivity login = Robolectric.buildActivity(LoginInActivity.class).setup().get();
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_pass, pass);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void registerChecksTheInputThenSavesTheDefaultAccount() throws Exception {
        click(fillRegister("abc12", "abc12", "u1@example.com"), R.id.tv_register);
        assertEquals("密码长度太短，请重新输入", ShadowToast.getTextOfLatestToast());
        click(fillRegister("abcdef", "abcdef", "u1@example.com"), R.id.tv_register);
        assertEquals("要求密码包含数字和字母", ShadowToast.getTextOfLatestToast());
        click(fillRegister("abc123", "abc124", "u1@example.com"), R.id.tv_register);
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        click(fillRegister("abc123", "abc123", "u1@example"), R.id.tv_register);
        assertEquals("请务必输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.received("address").isEmpty());

        RegisterActivity register = fillRegister("abc123", "abc123", "u1@example.com");
        click(register, R.id.tv_register);
        Intent main = awaitStarted(register);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(PHONE, AccountStore.getInstance().findDefault().getAccountId());
        assertEquals("abc123", StubServer.received("address").get(0).get("district"));
    }

    @Test
    public void theInviterCountsOnlyWhatTheServerTookAndTheAccountIsTheOneSent() throws Exception {
        // a one-letter address part is a valid e-mail
        RegisterActivity first = fillRegister("abc123", "abc123", "a@qq.com");
        click(first, R.id.tv_register);
        awaitStarted(first);
        String code = AccountStore.getInstance().findDefault().getInvitationCode();
        // the user's own code: known here, refused by the server
        InputInviteActivity input = Robolectric.buildActivity(InputInviteActivity.class).setup().get();
        type(input, R.id.et_invite_code, code);
        click(input, R.id.tv_submit);
        awaitToast("邀请码错误");
        // a phone that is taken, then a free one, edited while its request is pending
        RegisterActivity register = fillRegister("abc123", "abc123", "u2@example.com");
        type(register, R.id.et_invite_code, code);
        click(register, R.id.tv_register);
        awaitToast("该账号已注册");
        type(register, R.id.et_account, "13800000002");
        register.findViewById(R.id.tv_register).performClick();
        type(register, R.id.et_account, "13800000003");
        awaitStarted(register);
        assertEquals("13800000002", AccountStore.getInstance().findDefault().getAccountId());
        assertEquals(1, AccountStore.getInstance().findByAccountId(PHONE).getInvitationCount());
    }

    @Test
    public void loginRefusesAWrongPasswordAndTheFourthDevice() throws Exception {
        registerAndLogOut("abc123");
        login("abc999");
        awaitToast("账号或密码错误");
        assertNull(AccountStore.getInstance().findDefault());

        for (String device : new String[]{"dev-2", "dev-3", "dev-4"}) {
            PrefsHelper.putString("device_id", device);
            login("abc123");
            await(() -> latestDialog() != null && latestDialog().isShowing());
            latestDialog().dismiss();
        }
        PrefsHelper.putString("device_id", "dev-5");
        login("abc123");
        awaitToast("同一个账号最多只能在三台手机上登陆");
    }

    @Test
    public void loginMakesTheAccountTheDefaultAndOpensMain() throws Exception {
        registerAndLogOut("abc123");
        StubServer.setMember(PHONE, "2099-01-01", 0, "");
        LoginInActivity login = login("abc123");
        await(() -> latestDialog() != null && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("login_to_main", false));
        Account account = AccountStore.getInstance().findDefault();
        assertEquals(PHONE, account.getAccountId());
        assertTrue(account.isVip());
        assertEquals("2099-01-01", account.getDueDate());
    }

    @Test
    public void aCodeCanBeSentAgainAfterBackAndTheResetStepKeepsResetting() throws Exception {
        registerAndLogOut("abc123");
        ResetPassActivity.mIsSmsSent = false; // an earlier test's screen may still be counting down
        ResetPassActivity first = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        type(first, R.id.et_email, "u1@example.com");
        click(first, R.id.tv_register);
        awaitToast("发送成功");
        first.onBackPressed();
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        type(reset, R.id.et_email, "u1@example.com");
        click(reset, R.id.tv_register);
        await(() -> reset.findViewById(R.id.ll_reset_layout).getVisibility() == View.VISIBLE);
        // once the countdown has run out, a new code is asked for and the form submitted while it is pending
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        type(reset, R.id.et_pass, "new123");
        type(reset, R.id.et_pass_sec, "new123");
        type(reset, R.id.et_code, StubServer.resetCode("u1@example.com"));
        reset.clickCode();
        reset.doReset();
        await(() -> StubServer.received("rename").size() + StubServer.received("review").size() == 4);
        assertEquals(1, StubServer.received("review").size());
        reset.onBackPressed();
    }

    @Test
    public void resetPasswordNeedsTheMailedCode() throws Exception {
        registerAndLogOut("abc123");
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        type(reset, R.id.et_email, "u1@example.com");
        click(reset, R.id.tv_register);
        awaitToast("发送成功");
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_reset_layout).getVisibility());
        assertTrue(!reset.findViewById(R.id.tv_get_code).isEnabled());

        type(reset, R.id.et_pass, "new123");
        type(reset, R.id.et_pass_sec, "new123");
        type(reset, R.id.et_code, "000000".equals(StubServer.resetCode("u1@example.com")) ? "111111" : "000000");
        click(reset, R.id.tv_register);
        awaitToast("验证码错误");

        type(reset, R.id.et_code, StubServer.resetCode("u1@example.com"));
        click(reset, R.id.tv_register);
        await(() -> latestDialog() != null && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginInActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        login("new123");
        await(() -> latestDialog() != null && latestDialog().isShowing() && AccountStore.getInstance().findDefault() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
