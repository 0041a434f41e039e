package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Alipay chat and money screens, opened from the main screen's shot tab. */
@RunWith(RobolectricTestRunner.class)
public class AliScreensTest extends ServerTestBase {
    private MainActivity main;

    @Before
    public void openMain() {
        main = startMain("13800000002");
    }

    /** Taps an Alipay cell of the shot tab and returns the form it opens. */
    private <T extends Activity> T cell(int position, Class<T> type) {
        ((GridView) main.findViewById(R.id.gv_ali_shot)).performItemClick(null, position, position);
        return next(main, type).get();
    }

    private static List<String> rows(AliChatPreviewActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_ali_message);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = "";
            for (int id : new int[]{R.id.tv_notice, R.id.tv_text, R.id.tv_packet_title}) {
                TextView view = list.getChildAt(i).findViewById(id);
                shown += view.isShown() ? view.getText() : "";
            }
            rows.add(shown);
        }
        return rows;
    }

    /** Opens an editor from the "+" panel of the chat, saves it and comes back. */
    private static Activity plus(ActivityController<AliChatPreviewActivity> chat, int position, Class<? extends Activity> type) {
        plusCell(chat.get(), R.id.add, position);
        return next(chat.get(), type).get();
    }

    @Test
    public void aliChatShowsKindsFromBothSidesAndADeleteHidesOne() {
        click(main, R.id.rl_ali_chat_layout);
        ActivityController<AliChatPreviewActivity> controller = next(main, AliChatPreviewActivity.class);
        AliChatPreviewActivity chat = controller.get();
        assertEquals("好友", text(chat, R.id.tv_left_title));
        click(chat, R.id.rb_own);
        type(chat, R.id.view_write_text, "在吗");
        click(chat, R.id.tv_send);

        click(chat, R.id.rb_other);
        Activity red = plus(controller, 2, TypeChooseTransActivity.class);
        type(red, R.id.et_others, "新年快乐");
        click(red, R.id.tv_right);
        Activity request = plus(controller, 3, TypeChooseTransActivity.class);
        type(request, R.id.et_trans_value, ".");
        click(request, R.id.tv_right);
        type(request, R.id.et_trans_value, "20");
        click(request, R.id.tv_right);
        Activity notice = plus(controller, 5, TypeChooseSystemActivity.class);
        click(notice, R.id.tv_back_tip);
        click(notice, R.id.tv_right);
        controller.pause().resume();
        assertEquals(List.of("你好", "你好", "在吗", "新年快乐", "¥20.00", "你撤回了一条消息"), rows(chat));

        // The other's red packet opens once and adds the notice of it.
        RecyclerView list = chat.findViewById(R.id.rv_ali_message);
        list.getChildAt(3).performClick();
        list.getChildAt(3).performClick();
        assertEquals("你领取了好友的红包", rows(chat).get(6));
        assertEquals(7, rows(chat).size());

        list.getChildAt(2).performLongClick();
        chat.onContextItemSelected(new RoboMenuItem(R.id.del));
        assertEquals(List.of("你好", "你好", "新年快乐", "¥20.00", "你撤回了一条消息", "你领取了好友的红包"), rows(chat));

        // After the preview, a tap on the input lets the user type again.
        click(chat, R.id.tv_create_preview);
        click(chat, R.id.view_write_text);
        assertTrue(chat.findViewById(R.id.view_write_text).hasFocus());
    }

    @Test
    public void aliEnvelopeOpensItsDetailsWithTheInput() {
        AliEnvelopeShotActivity form = cell(2, AliEnvelopeShotActivity.class);
        type(form, R.id.et_value, "8.8");
        type(form, R.id.et_others, "生日快乐");
        click(form, R.id.create_preview);
        AliEnvelopeDetailsActivity details = next(form, AliEnvelopeDetailsActivity.class).get();
        assertEquals(text(form, R.id.tv_name), text(details, R.id.tv_send_name));
        assertEquals(String.format(details.getString(R.string.red_envelope_details_get_value), "8.80"), text(details, R.id.tv_send_value));
        assertEquals("生日快乐", text(details, R.id.tv_bei_zhu));
    }

    @Test
    public void aliTransferBillShowsTheInputWithTheAccountMasked() {
        AliTransferActivity form = cell(1, AliTransferActivity.class);
        click(form, R.id.rb_to);
        type(form, R.id.et_value, "ab@qq.com");
        type(form, R.id.et_name, "66");
        type(form, R.id.et_others, "房租");
        click(form, R.id.rl_state_layout);
        click(form, R.id.rl_grade_layout);
        ListView grades = ((AlertDialog) latestDialog()).getListView();
        grades.performItemClick(null, 2, 2);
        click(form, R.id.rl_style_layout);
        AlertDialog style = (AlertDialog) latestDialog();
        ((EditText) style.findViewById(R.id.et_style)).setText("花呗");
        style.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.tv_create_preview);
        AliTransferPreviewActivity bill = next(form, AliTransferPreviewActivity.class).get();
        assertEquals("-66.00", text(bill, R.id.tv_money_value));
        assertEquals("ab***@qq.com", text(bill, R.id.tv_object_account));
        assertEquals(R.mipmap.icon_bojin, shadowOf(bill.findViewById(R.id.iv_grade).getBackground()).getCreatedFromResId());
        assertEquals("花呗", text(bill, R.id.tv_style));
        assertEquals(text(form, R.id.tv_name), text(bill, R.id.tv_object_name));
        assertEquals("房租", text(bill, R.id.tv_show_others));
        assertEquals(text(form, R.id.tv_state), text(bill, R.id.tv_trans_state));
        assertEquals(text(form, R.id.tv_style_text), text(bill, R.id.tv_style_text));
        assertEquals(text(form, R.id.tv_create_time), text(bill, R.id.tv_show_time));
    }

    @Test
    public void aliBalanceShowsTheAmount() {
        WeRemainShotActivity form = cell(3, WeRemainShotActivity.class);
        type(form, R.id.et_value, "1234.5");
        click(form, R.id.tv_preview);
        assertEquals("1234.50", text(next(form, AliRemainPreviewActivity.class).get(), R.id.tv_remain_value));
    }

    @Test
    public void aliBankTransferRefusesAnArrivalBeforeTheCreation() {
        AliYpActivity form = cell(4, AliYpActivity.class);
        String created = text(form, R.id.tv_create_time);
        click(form, R.id.rl_to_time_layout);
        Dialog picker = latestDialog();
        NumberPicker year = picker.findViewById(R.id.np_year);
        year.setValue(year.getValue() - 1);
        picker.findViewById(R.id.tv_select).performClick();
        assertEquals("到账时间不能小于创建时间", ShadowToast.getTextOfLatestToast());
        assertEquals(created, text(form, R.id.tv_to_time));

        type(form, R.id.et_card_name, "张三");
        type(form, R.id.et_card_number, "6222");
        type(form, R.id.et_value, ".");
        click(form, R.id.tv_create_preview);
        assertNull(shadowOf(form).getNextStartedActivity());
        type(form, R.id.et_value, "500");
        click(form, R.id.sw_others);
        click(form, R.id.tv_create_preview);
        AliYpPreviewActivity preview = next(form, AliYpPreviewActivity.class).get();
        assertEquals("500.00", text(preview, R.id.tv_money_value));
        assertEquals("工商银行(6222) 张三", text(preview, R.id.tv_object_account));
        assertEquals("0.50", text(preview, R.id.tv_other_value));
        assertEquals(created, text(preview, R.id.tv_create_account_time));
    }
}
