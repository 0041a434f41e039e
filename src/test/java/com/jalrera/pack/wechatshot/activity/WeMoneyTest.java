package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrera.pack.wechatshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WeChat money forms from the shot tab's WeChat grid, each opening its preview. */
@RunWith(RobolectricTestRunner.class)
public class WeMoneyTest extends ServerTestBase {
    private MainActivity main;

    @Before
    public void openMain() {
        main = startMain("acc1");
    }

    private <T extends Activity> T open(int cell, Class<T> type) {
        pickCell(main.findViewById(R.id.gv_weixin_shot), cell);
        return next(main, type).get();
    }

    /** Clicks with the amount typed and checks that the toast shows and nothing opens. */
    private static void refused(Activity form, int amountId, String amount, int button, int toast) {
        type(form, amountId, amount);
        click(form, button);
        assertEquals(form.getString(toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void balanceAndPurseShowTheTypedAmount() {
        WeRemainShotActivity balance = open(1, WeRemainShotActivity.class);
        assertEquals("微信零钱截图", text(balance, R.id.tv_left_title));
        refused(balance, R.id.et_value, "", R.id.tv_preview, R.string.we_shot_remain_error_text);
        refused(balance, R.id.et_value, ".", R.id.tv_preview, R.string.we_shot_remain_error_text);
        type(balance, R.id.et_value, "1234.5");
        click(balance, R.id.tv_preview);
        assertEquals("¥1234.50", text(next(balance, WeRemainShotPreviewActivity.class).get(), R.id.tv_remain_value));

        WeRemainShotActivity purse = open(2, WeRemainShotActivity.class);
        assertEquals("微信钱包截图", text(purse, R.id.tv_left_title));
        type(purse, R.id.et_value, "12");
        click(purse, R.id.tv_preview);
        assertEquals("¥12.00", text(next(purse, WePursePreviewActivity.class).get(), R.id.tv_value));
    }

    @Test
    public void redEnvelopeShowsPickedActorsAmountAndGreeting() {
        WeEnvelopeShotActivity form = open(3, WeEnvelopeShotActivity.class);
        refused(form, R.id.et_value, "", R.id.create_preview, R.string.we_shot_input_error_text);
        refused(form, R.id.et_value, "200.01", R.id.create_preview, R.string.we_shot_value_error_text);
        refused(form, R.id.et_value, "0", R.id.create_preview, R.string.we_shot_value_error_text);
        refused(form, R.id.et_value, ".", R.id.create_preview, R.string.we_shot_value_error_text);
        click(form, R.id.rb_to);
        pickActor(form, R.id.send_view, 1);
        pickActor(form, R.id.rl_to_view, 0);
        type(form, R.id.et_value, "8.8");
        type(form, R.id.et_others, "新年快乐");
        click(form, R.id.create_preview);
        RedEnvelopeDetailsActivity got = next(form, RedEnvelopeDetailsActivity.class).get();
        assertEquals("好友|新年快乐|1个红包共8.80元|我|8.80元|" + text(form, R.id.tv_time),
                text(got, R.id.tv_send_name) + "|" + text(got, R.id.tv_other) + "|" + text(got, R.id.tv_des) + "|"
                        + text(got, R.id.tv_to_name) + "|" + text(got, R.id.tv_money_value) + "|" + text(got, R.id.tv_time));

        click(form, R.id.rb_send);
        type(form, R.id.et_value, "200");
        type(form, R.id.et_others, "");
        click(form, R.id.create_preview);
        RedEnvelopeDetailsActivity sent = next(form, RedEnvelopeDetailsActivity.class).get();
        assertEquals("好友|恭喜发财，大吉大利|200.00元", text(sent, R.id.tv_send_name) + "|" + text(sent, R.id.tv_other)
                + "|" + text(sent, R.id.tv_send_value));
        assertEquals(View.GONE, sent.findViewById(R.id.rl_get).getVisibility());
    }

    @Test
    public void transferShowsStateNameAmountAndTimesWithoutSeconds() {
        WeTransferActivity form = open(4, WeTransferActivity.class);
        refused(form, R.id.et_value, "", R.id.tv_create_preview, R.string.we_shot_transfer_error_text);
        refused(form, R.id.et_value, ".", R.id.tv_create_preview, R.string.we_shot_transfer_error_text);
        type(form, R.id.et_value, "3");
        click(form, R.id.tv_create_preview);
        WeTransferPreviewActivity got = next(form, WeTransferPreviewActivity.class).get();
        String time = text(form, R.id.tv_transfer_time);
        assertEquals("已收款|¥3.00|已存入零钱|转账时间：" + time.substring(0, 16), text(got, R.id.tv_name) + "|"
                + text(got, R.id.tv_value) + "|" + text(got, R.id.tv_tips) + "|" + text(got, R.id.tv_transfer_time));

        click(form, R.id.rb_to);
        type(form, R.id.et_name, "小明");
        click(form, R.id.rl_trans_state_layout);
        type(form, R.id.et_value, "0.5");
        click(form, R.id.tv_create_preview);
        WeTransferPreviewActivity sent = next(form, WeTransferPreviewActivity.class).get();
        assertEquals("待小明确认收款|¥0.50|提醒对方收款", text(sent, R.id.tv_name) + "|" + text(sent, R.id.tv_value)
                + "|" + text(sent, R.id.tv_tips));
    }

    @Test
    public void withdrawalShowsBankCardAmountFeeAndArrival() {
        WeYpActivity form = open(5, WeYpActivity.class);
        refused(form, R.id.et_card_number, "", R.id.tv_create_preview, R.string.we_shot_yp_bank_error_text);
        type(form, R.id.et_card_number, "1234");
        refused(form, R.id.et_value, "", R.id.tv_create_preview, R.string.we_shot_yp_value_error_text);
        type(form, R.id.et_value, "500");
        click(form, R.id.sw_others);
        click(form, R.id.tv_create_preview);
        WeYpDetailsActivity got = next(form, WeYpDetailsActivity.class).get();
        assertEquals("工商银行 尾号1234|¥500.00|¥0.50|预计" + text(form, R.id.tv_time).substring(0, 16) + "前到账",
                text(got, R.id.tv_bank_name) + "|" + text(got, R.id.tv_value) + "|" + text(got, R.id.tv_other_value)
                        + "|" + text(got, R.id.tv_time));
    }

    private static WeYpDetailsActivity withdrawal(String value, boolean fee) {
        Intent intent = new Intent().putExtra("we_yp_bank_name", "工商银行").putExtra("we_yp_bank_number", "1234")
                .putExtra("we_yp_value", value).putExtra("we_yp_is_others", fee).putExtra("we_yp_time", "2026-12-17 09:05:00");
        return Robolectric.buildActivity(WeYpDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawalFeeIsFreeUpToATenthThenAPermilleOfAtLeastATenth() {
        assertEquals("¥0.00", text(withdrawal("0.1", true), R.id.tv_other_value));
        assertEquals("¥0.10", text(withdrawal("50", true), R.id.tv_other_value));
        assertEquals("¥0.10", text(withdrawal("0.11", true), R.id.tv_other_value));
        assertEquals(View.GONE, withdrawal("500", false).findViewById(R.id.rl_others_value).getVisibility());
    }
}
