package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrera.pack.wechatshot.activity.ServerTestBase.click;
import static com.jalrera.pack.wechatshot.activity.ServerTestBase.pickCell;
import static com.jalrera.pack.wechatshot.activity.ServerTestBase.signIn;
import static com.jalrera.pack.wechatshot.activity.ServerTestBase.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The money screens' bank lists, wheels, amounts and account masking, from the intents their callers send. */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    @Before
    public void setUp() {
        signIn("acc1");
    }

    private static void pick(int position) {
        pickCell(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), position);
    }

    private static int resId(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void addCard(QqRemainActivity remain, int bank, String number) {
        click(remain, R.id.rl_add_bank_layout);
        ShadowActivity.IntentForResult request = shadowOf(remain).getNextStartedActivityForResult();
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, request.intent).setup().get();
        click(add, R.id.rl_choose_bank_layout);
        pick(bank);
        ((EditText) add.findViewById(R.id.et_bank_number)).setText(number);
        click(add, R.id.tv_create_preview);
        shadowOf(remain).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void qqWalletTakesCardsFromAddBankAndShowsTheFirstInFront() {
        QqRemainActivity remain = Robolectric.buildActivity(QqRemainActivity.class).setup().get();
        addCard(remain, 3, "1234");
        addCard(remain, 0, "5678");
        // A deleted card takes its own name and number with it, even when its number lies inside another's.
        addCard(remain, 1, "12");
        ((ViewGroup) remain.findViewById(R.id.ll_bank_info_layout)).getChildAt(2).findViewById(R.id.iv_del).performClick();
        ((EditText) remain.findViewById(R.id.et_trans_value)).setText("0.5");
        ((EditText) remain.findViewById(R.id.et_qq_be_value)).setText("8");
        click(remain, R.id.create_preview);
        Intent intent = shadowOf(remain).getNextStartedActivity();
        QqRemainPreviewActivity preview = Robolectric.buildActivity(QqRemainPreviewActivity.class, intent).setup().get();
        assertEquals("0.50", text(preview, R.id.tv_money_value));
        assertEquals("尾号1234", text(preview, R.id.tv_bank_number));
        assertEquals(R.mipmap.ic_qq_jh, resId(preview, R.id.iv_bank3));
        assertEquals(R.mipmap.ic_qq_zh, resId(preview, R.id.iv_bank1));
        assertEquals(View.GONE, preview.findViewById(R.id.iv_bank2).getVisibility());
    }

    private String maskedAccount(String account) {
        Bundle bundle = new Bundle();
        bundle.putString("we_send_name", "好友");
        bundle.putString("ali_account", account);
        bundle.putString("we_money_value", "1");
        bundle.putString("ali_grade", "黄金会员");
        bundle.putString("ali_get_style", "余额");
        bundle.putString("ali_time", "2026-12-17 09:05");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliTransferPreviewActivity.class).putExtras(bundle);
        return text(Robolectric.buildActivity(AliTransferPreviewActivity.class, intent).setup().get(), R.id.tv_object_account);
    }

    @Test
    public void aliTransferBillMasksShortMailNamesAndRepeatedDigits() {
        assertEquals("ab***@qq.com", maskedAccount("ab@qq.com"));
        assertEquals("abc***@qq.com", maskedAccount("abc@qq.com"));
        assertEquals("138***13800", maskedAccount("13813813800"));
    }

    @Test
    public void weWithdrawalStoresTheBankItsDialogShows() {
        WeYpActivity yp = Robolectric.buildActivity(WeYpActivity.class).setup().get();
        click(yp, R.id.tv_bank);
        ListView list = (ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.list_view);
        list.performItemClick(null, 12, 12);
        assertEquals(list.getAdapter().getItem(12), text(yp, R.id.tv_bank));
    }

    @Test
    public void weEnvelopeWheelsOfferTheZeroHourAndMinute() {
        WeEnvelopeShotActivity envelope = Robolectric.buildActivity(WeEnvelopeShotActivity.class).setup().get();
        click(envelope, R.id.rb_to);
        click(envelope, R.id.rl_to_time);
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) wheels.findViewById(R.id.time)).setCurrentItem(0);
        ((WheelView) wheels.findViewById(R.id.hour)).setCurrentItem(0);
        wheels.findViewById(R.id.tv_save).performClick();
        assertEquals("00:00:", text(envelope, R.id.tv_time).substring(0, 6));
    }

    @Test
    public void balanceAndPurseBelowOneYuanKeepTheLeadingZero() {
        Intent intent = new Intent().putExtra("we_remain_value", "0.5");
        assertEquals("¥0.50", text(Robolectric.buildActivity(WeRemainShotPreviewActivity.class, intent).setup().get(), R.id.tv_remain_value));
        assertEquals("¥0.50", text(Robolectric.buildActivity(WePursePreviewActivity.class, intent).setup().get(), R.id.tv_value));
    }
}
