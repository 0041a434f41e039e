package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stubserver.StubServer;

/** J09-J12: VIP purchase, member zone, invitations and the web pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipScreensTest extends ServerTestBase {

    /** A registered, logged-in account that is not a member, with the pay switch on. */
    static Account member() throws InterruptedException {
        PrefsHelper.putBoolean("off_on_vip_pay", true);
        AccountScreensTest.registerAndLogOut("abc123");
        Account account = AccountStore.getInstance().findByAccountId(AccountScreensTest.PHONE);
        account.setLoginState(1);
        AccountStore.getInstance().updateAccount(account);
        return account;
    }

    @Test
    public void purchaseReachesAlipayWhichAnswersUnpaidAndNothingIsGranted() throws Exception {
        member();
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        click(pay, R.id.rl_three_vip_layout);
        assertTrue(pay.findViewById(R.id.rl_three_vip_layout).isSelected());
        click(pay, R.id.tv_pay);
        ((Dialog) latestDialog()).findViewById(R.id.rl_pay_ali).performClick();
        awaitToast("支付失败");
        assertEquals("三个月会员", StubServer.received("password").get(0).get("oldPassword"));
        assertEquals("68", StubServer.received("password").get(0).get("newPassword"));
        assertTrue(StubServer.received("register").isEmpty());
        assertFalse(AccountStore.getInstance().findDefault().isVip());
    }

    @Test
    public void memberZonePagesAndGatesItsLinks() throws Exception {
        member();
        VipPageActivity page = Robolectric.buildActivity(VipPageActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_vip_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.OnScrollListener bottom = ReflectionHelpers.getField(list, "mScrollListener");
        bottom.onScrolled(list, 0, 10);
        bottom.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", StubServer.received("page").get(1).get("page"));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // row 0 is open to all (type 1), row 1 needs VIP (type 3)
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_vip_image).performClick();
        assertTrue(latestDialog().isShowing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_vip_image).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("奶茶第二杯半价", web.getStringExtra("title"));

        UserHelperActivity helper = Robolectric.buildActivity(UserHelperActivity.class, web).setup().get();
        assertEquals("奶茶第二杯半价", ((TextView) helper.findViewById(R.id.tv_left_title)).getText().toString());
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) helper.findViewById(R.id.web_view)).getLastLoadedUrl());
        UserHelperActivity noUrl = Robolectric.buildActivity(UserHelperActivity.class).setup().get();
        assertTrue(noUrl.isFinishing());
        assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
    }

    static void post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        c.getInputStream().close();
    }

    @Test
    public void invitationsListShareAndRedeemAtTen() throws Exception {
        Account inviter = member();
        for (int i = 0; i < 10; i++) {
            post("address", "province", "register", "city", "1390000000" + i, "district", "abc123",
                    "contact", "f" + i + "@example.com", "street", "", "zipCode", inviter.getInvitationCode());
        }
        InviteInfoActivity invite = Robolectric.buildActivity(InviteInfoActivity.class).setup().get();
        await(() -> ((TextView) invite.findViewById(R.id.tv_invite_num)).getText().toString().contains("10"));
        assertTrue(invite.findViewById(R.id.rl_open_pay_layout).isEnabled());

        click(invite, R.id.tv_open_invite);
        GridView board = latestDialog().findViewById(R.id.gv_choose_type);
        board.performItemClick(board.getChildAt(0), 0, 0);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        board.performItemClick(board.getChildAt(4), 4, 4);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.dialogmaker.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.tv_open_invite);
        board = latestDialog().findViewById(R.id.gv_choose_type);
        board.performItemClick(board.getChildAt(5), 5, 5);
        assertEquals("邀请码：" + inviter.getInvitationCode(),
                ((TextView) latestDialog().findViewById(R.id.tv_invite_code)).getText().toString());

        click(invite, R.id.rl_open_pay_layout);
        Dialog tiers = latestDialog();
        assertTrue(tiers.findViewById(R.id.ll_three_layout).isEnabled());
        assertFalse(tiers.findViewById(R.id.ll_half_layout).isEnabled());
        tiers.findViewById(R.id.ll_three_layout).performClick();
        tiers.findViewById(R.id.tv_to_get).performClick();
        awaitToast("兑换成功");
        assertEquals("10", StubServer.received("filter").get(0).get("keyword"));
        assertEquals("3", StubServer.received("filter").get(0).get("status"));
    }

    @Test
    public void watermarkShowsWithoutMembershipWhilePayIsOnAndOffersVip() throws Exception {
        PrefsHelper.putBoolean("off_on_vip_pay", true);
        AccountScreensTest.registerAndLogOut("abc123");
        Intent shot = new Intent(RuntimeEnvironment.getApplication(), AliRemainPreviewActivity.class).putExtra("we_remain_value", "12.00");
        AliRemainPreviewActivity preview = Robolectric.buildActivity(AliRemainPreviewActivity.class, shot).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_mark).getVisibility());
        click(preview, R.id.iv_mark);
        ((android.support.v7.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipPayActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        StubServer.setMember(AccountScreensTest.PHONE, "2099-01-01", 0, "");
        AccountScreensTest.login("abc123");
        await(() -> AccountStore.getInstance().findDefault() != null);
        preview = Robolectric.buildActivity(AliRemainPreviewActivity.class, shot).setup().get();
        assertEquals(View.GONE, preview.findViewById(R.id.iv_mark).getVisibility());
    }
}
