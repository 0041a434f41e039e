package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PaidAnswer;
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
import java.time.LocalDate;
import java.util.Map;

import stubserver.StubServer;

/** VIP purchase, member zone, invitations, the web pages and the watermark, from the screens that open them. */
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

    /** The screen that a tap opened, directly or through the offer of the dialog it showed; "" for none. */
    static String opened(Activity activity, View tapped) {
        int dialogs = ShadowDialog.getShownDialogs().size();
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getShownDialogs().size() > dialogs) {
            ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static VipPayActivity payFor(int plan) {
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        click(pay, plan);
        click(pay, R.id.tv_pay);
        assertEquals(View.GONE, latestDialog().findViewById(R.id.rl_pay_we).getVisibility());
        latestDialog().findViewById(R.id.rl_pay_ali).performClick();
        return pay;
    }

    @Test
    public void purchaseFromTheActionBarAnswersUnpaidAndGrantsNothing() throws Exception {
        member();
        noAds();
        MainActivity main = main();
        assertEquals("点我注册VIP", text(main, R.id.tv_vip_grade));
        assertEquals("VipPayActivity", opened(main, main.findViewById(R.id.rl_right_title_layout)));
        VipPayActivity pay = payFor(R.id.rl_ever4_svip_layout);
        assertTrue(pay.findViewById(R.id.tv_svip_money_ever4).isSelected());
        assertEquals(View.GONE, pay.findViewById(R.id.rl_vip_info_layout).getVisibility());
        awaitToast("支付失败");
        assertEquals("privatekey2", StubServer.received("login").get(0).get("phone"));
        assertEquals("SVIP4会员", StubServer.received("password").get(0).get("oldPassword"));
        assertEquals(text(pay, R.id.tv_svip_money_ever4), "¥" + StubServer.received("password").get(0).get("newPassword"));
        assertTrue(StubServer.received("register").isEmpty());
        Account account = AccountStore.getInstance().findDefault();
        assertFalse(account.isVip());
        assertEquals(0, account.getSvipLevel());
    }

    @Test
    public void aPaidAnswerIsReportedWithItsPlanAndTheAccountShowsIt() throws Exception {
        member();
        // paid, with a result that does not parse: the order is reported with the plan's fixed price
        PaidAnswer.set("");
        StubServer.set("payments", "on");
        try {
            payFor(R.id.rl_ever4_svip_layout);
            await(() -> AccountStore.getInstance().findDefault().getSvipLevel() == 4);
        } finally {
            PaidAnswer.set(null);
        }
        Map<String, String> order = StubServer.received("register").get(0);
        assertEquals("888", order.get("email"));
        assertEquals("999", order.get("phone"));
        assertEquals("4", order.get("gender"));
        Account account = AccountStore.getInstance().findDefault();
        assertEquals(LocalDate.now().plusMonths(999).toString(), account.getSvipDueDate());
        assertTrue(account.isVip());
        VipPayActivity again = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        assertEquals("SVIP4", text(again, R.id.tv_vip_grade));
    }

    @Test
    public void memberZoneFromTheBannerPagesToTheBottomAndRefreshes() throws Exception {
        // the shot tab's banner 会员专区 opens it with no extras
        VipPageActivity page = Robolectric.buildActivity(VipPageActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_vip_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("奶茶第二杯半价", text(first, R.id.tv_title));
        assertEquals("2026-01-01 00:00:00 - 2027-01-28 23:59:59", text(first, R.id.tv_time));
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.OnScrollListener bottom = ReflectionHelpers.getField(list, "mScrollListener");
        bottom.onScrolled(list, 0, 10);
        bottom.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", StubServer.received("page").get(1).get("page"));

        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(page.findViewById(R.id.swipe_refresh), "mListener");
        pull.onRefresh();
        await(() -> StubServer.received("page").size() == 3 && list.getAdapter().getItemCount() == 10);
        assertEquals("1", StubServer.received("page").get(2).get("page"));
    }

    @Test
    public void memberZoneLinksAreGatedByLoginAndLevel() throws Exception {
        VipPageActivity page = Robolectric.buildActivity(VipPageActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_vip_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // rows 0, 1 and 3 link with types 1 (all), 3 (VIP) and 4 (SVIP); accounts: none, member, VIP, SVIP
        int[] rows = {0, 1, 3};
        String[][] opens = {
                {"UserHelperActivity", "LoginInActivity", "LoginInActivity"},
                {"UserHelperActivity", "VipPayActivity", "VipPayActivity"},
                {"UserHelperActivity", "UserHelperActivity", ""},
                {"UserHelperActivity", "UserHelperActivity", "UserHelperActivity"}};
        Account account = new Account();
        account.setAccountId("acc1");
        account.setLoginState(1);
        for (int level = 0; level < opens.length; level++) {
            account.setVip(level == 2);
            account.setSvipLevel(level == 3 ? 2 : 0);
            if (level == 1) AccountStore.getInstance().saveAccount(account);
            if (level > 1) AccountStore.getInstance().updateAccount(account);
            for (int r = 0; r < rows.length; r++) {
                list.scrollToPosition(rows[r]);
                shadowOf(Looper.getMainLooper()).idle();
                View image = list.findViewHolderForAdapterPosition(rows[r]).itemView.findViewById(R.id.iv_vip_image);
                assertEquals("level " + level + " row " + rows[r], opens[level][r], opened(page, image));
            }
        }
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
    public void invitationsFromTheDrawerShareAndRedeemEachTier() throws Exception {
        Account inviter = member();
        noAds();
        MainActivity main = main();
        main.findViewById(R.id.rl_invite_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        InviteInfoActivity invite = Robolectric.buildActivity(InviteInfoActivity.class, open).setup().get();
        await(() -> text(invite, R.id.tv_invite_num).equals("您已成功邀请0位好友"));
        assertFalse(invite.findViewById(R.id.rl_open_pay_layout).isEnabled());

        // nothing is shared by the stand-in, and the user is told; copy link and the QR code work
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(invite.getPackageManager()).installPackage(weChat);
        String[] told = {"分享失败分享服务不可用", "请先安装QQ", "复制成功"};
        for (int item = 1; item <= 5; item++) {
            click(invite, R.id.tv_open_invite);
            GridView board = latestDialog().findViewById(R.id.gv_choose_type);
            board.performItemClick(board.getChildAt(item), item, item);
            if (item % 2 == 1) assertEquals(told[item / 2], ShadowToast.getTextOfLatestToast());
        }
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.dialogmaker.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码：" + inviter.getInvitationCode(), ((TextView) latestDialog().findViewById(R.id.tv_invite_code)).getText().toString());
        assertNotNull(((ImageView) latestDialog().findViewById(R.id.iv_code)).getDrawable());

        int[] tiers = {R.id.ll_three_layout, R.id.ll_half_layout, R.id.ll_year_layout};
        String[] terms = {"3", "6", "infinity"};
        for (int t = 0, n = 0; t < 3; t++) {
            final int count = 10 * (t + 1), redeemed = t + 1;
            for (; n < count; n++) {
                post("address", "province", "register", "city", String.format("1390000%04d", n), "district", "abc123",
                        "contact", "f" + n + "@example.com", "street", "", "zipCode", inviter.getInvitationCode());
            }
            InviteInfoActivity again = Robolectric.buildActivity(InviteInfoActivity.class, open).setup().get();
            await(() -> text(again, R.id.tv_invite_num).equals("您已成功邀请" + count + "位好友"));
            assertEquals(count, ((ListView) again.findViewById(R.id.info_list)).getAdapter().getCount());
            click(again, R.id.rl_open_pay_layout);
            Dialog dialog = latestDialog();
            for (int i = 0; i < 3; i++) {
                assertEquals(count + " " + i, i <= t, dialog.findViewById(tiers[i]).isEnabled());
            }
            dialog.findViewById(tiers[t]).performClick();
            dialog.findViewById(R.id.tv_to_get).performClick();
            await(() -> StubServer.received("filter").size() == redeemed);
            awaitToast("兑换成功");
            Map<String, String> sent = StubServer.received("filter").get(t);
            assertEquals(String.valueOf(count), sent.get("keyword"));
            assertEquals(terms[t], sent.get("status"));
        }
    }

    @Test
    public void webPagesLoadTheirUrlAndCloseWithoutOne() throws Exception {
        // as the shot tab's first banner opens it
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "page/guide.html";
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), UserHelperActivity.class)
                .putExtra("url", url).putExtra("title", "使用教程");
        UserHelperActivity helper = Robolectric.buildActivity(UserHelperActivity.class, banner).setup().get();
        assertEquals("使用教程", text(helper, R.id.tv_left_title));
        assertEquals(url, shadowOf((WebView) helper.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(helper, R.id.rl_left_title);
        assertTrue(helper.isFinishing());

        assertTrue(Robolectric.buildActivity(UserHelperActivity.class).setup().get().isFinishing());
        assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertTrue(Robolectric.buildActivity(NewsDetailsActivity.class).setup().get().isFinishing());
        assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watermarkFollowsTheAccountAndThePaySwitchAndOffersVip() {
        PrefsHelper.putBoolean("off_on_vip_pay", true);
        Intent shot = new Intent(RuntimeEnvironment.getApplication(), AliRemainPreviewActivity.class).putExtra("we_remain_value", "12.00");
        // no account, a member, VIP, SVIP, the watermark right alone; then a member with the pay switch off
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
        Account account = new Account();
        account.setAccountId("acc1");
        account.setLoginState(1);
        for (int i = 0; i < shown.length; i++) {
            account.setVip(i == 2);
            account.setSvipLevel(i == 3 ? 1 : 0);
            account.setSy(i == 4 ? "1" : "0");
            if (i == 1) AccountStore.getInstance().saveAccount(account);
            if (i > 1) AccountStore.getInstance().updateAccount(account);
            if (i == 5) PrefsHelper.putBoolean("off_on_vip_pay", false);
            AliRemainPreviewActivity preview = Robolectric.buildActivity(AliRemainPreviewActivity.class, shot).setup().get();
            assertEquals("case " + i, shown[i], preview.findViewById(R.id.iv_mark).getVisibility());
            assertEquals("case " + i, shown[i], preview.findViewById(R.id.iv_mark_top).getVisibility());
            if (i == 1) assertEquals("VipPayActivity", opened(preview, preview.findViewById(R.id.iv_mark)));
        }
    }
}
