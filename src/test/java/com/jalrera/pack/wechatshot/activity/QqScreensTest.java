package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalrera.pack.wechatshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The QQ chat and money forms from the shot tab's QQ grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class QqScreensTest extends ServerTestBase {
    private MainActivity main;
    private GridView qqGrid;

    @Before
    public void openMain() {
        main = startMain("acc1");
        qqGrid = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.gv_qq_shot);
    }

    private <T extends Activity> ActivityController<T> open(int cell, Class<T> type) {
        pickCell(qqGrid, cell);
        return next(main, type);
    }

    private static View row(Activity chat, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) chat.findViewById(R.id.rv_chat_message)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatRowsFromBothSidesAndOpeningTheOthersPacketAddsItsNotice() {
        ActivityController<QqChatPreviewActivity> controller = open(0, QqChatPreviewActivity.class);
        QqChatPreviewActivity chat = controller.get();
        assertEquals("好友", text(chat, R.id.tv_other_name));
        click(chat, R.id.rb_own);
        type(chat, R.id.et_qq_text, "在吗");
        click(chat, R.id.tv_send);
        click(chat, R.id.rb_other);
        plusCell(chat, R.id.iv_qq_add, 6);
        plusCell(chat, R.id.iv_qq_add, 2);
        Activity editor = next(chat, TypeChooseTransActivity.class).get();
        type(editor, R.id.et_others, "恭喜");
        click(editor, R.id.tv_right);
        controller.pause().resume();

        assertEquals("你好", text(row(chat, 1), R.id.tv_text));
        View own = row(chat, 2);
        assertEquals("在吗", text(own, R.id.tv_text));
        assertTrue(own.findViewById(R.id.iv_avatar).getLeft() > own.findViewById(R.id.ll_bubble).getLeft());
        View stamp = row(chat, 3);
        assertEquals("戳一戳", text(stamp, R.id.tv_text));
        assertTrue(stamp.findViewById(R.id.iv_avatar).getLeft() < stamp.findViewById(R.id.ll_bubble).getLeft());
        View red = row(chat, 4);
        assertEquals("恭喜", text(red, R.id.tv_packet_title));
        red.performClick();
        red.performClick();
        assertEquals(6, ((RecyclerView) chat.findViewById(R.id.rv_chat_message)).getAdapter().getItemCount());
        assertEquals("已领取", text(row(chat, 4), R.id.tv_packet_desc));
        assertEquals("你领取了好友的红包", text(row(chat, 5), R.id.tv_notice));

        // The chat settings seed the online text with the default device.
        click(chat, R.id.iv_user_default);
        assertEquals(2, next(chat, UserDetailsActivity.class).get().getIntent().getIntExtra("chat_type", 0));
        controller.pause().resume();
        assertEquals("手机-2G在线", text(chat, R.id.tv_line_on));
        // A device picked once stays when, on a later visit, only the network changes.
        click(chat, R.id.iv_user_default);
        click(next(chat, UserDetailsActivity.class).get(), R.id.rl_line_on_layout);
        pickCell(latestDialog().findViewById(R.id.list_view), 2);
        click(chat, R.id.iv_user_default);
        click(next(chat, UserDetailsActivity.class).get(), R.id.rl_net_status_layout);
        pickCell(latestDialog().findViewById(R.id.list_view), 3);
        controller.pause().resume();
        assertEquals("iPad-4G在线", text(chat, R.id.tv_line_on));
        click(chat, R.id.tv_create_preview);
        assertEquals(View.GONE, chat.findViewById(R.id.rg_speak_type).getVisibility());
    }

    @Test
    public void redPacketPreviewShowsTheFormsValues() {
        QqRedActivity red = open(2, QqRedActivity.class).get();
        // The receiver picked from the actor list brings its own avatar to the form.
        String picked = "我".equals(text(red, R.id.tv_other_name)) ? "好友" : "我";
        pickActor(red, R.id.rl_to_info_layout, "我".equals(picked) ? 0 : 1);
        assertEquals(picked, text(red, R.id.tv_other_name));
        assertEquals("我".equals(picked) ? R.mipmap.ic_default_avatar : R.mipmap.ic_default,
                shadowOf(((ImageView) red.findViewById(R.id.iv_other_icon)).getDrawable()).getCreatedFromResId());
        click(red, R.id.rb_get);
        type(red, R.id.et_value, "8.8");
        type(red, R.id.et_others, "新年快乐");
        String sender = text(red, R.id.tv_name);
        String time = text(red, R.id.tv_time);
        click(red, R.id.tv_create_preview);
        QqRedPreviewActivity preview = next(red, QqRedPreviewActivity.class).get();
        assertEquals("新年快乐", text(preview, R.id.tv_tips_text));
        assertTrue(text(preview, R.id.tv_money_value).contains("8.80"));
        assertTrue(text(preview, R.id.tv_send_red_text).contains(sender));
        assertEquals(picked, text(preview, R.id.tv_to_name));
        assertEquals(time.split(" ")[1], text(preview, R.id.tv_time));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_bottom_des).getVisibility());
    }

    @Test
    public void transferPreviewNamesThePayeeWhenSending() {
        QqTransActivity trans = open(1, QqTransActivity.class).get();
        click(trans, R.id.create_preview);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(trans, R.id.et_trans_value, ".");
        click(trans, R.id.create_preview);
        assertNull(shadowOf(trans).getNextStartedActivity());
        click(trans, R.id.rb_to);
        assertEquals(View.VISIBLE, trans.findViewById(R.id.rl_choose_actor_layout).getVisibility());
        type(trans, R.id.et_trans_value, "5");
        click(trans, R.id.create_preview);
        QqTransPreivewActivity preview = next(trans, QqTransPreivewActivity.class).get();
        assertEquals("5.00", text(preview, R.id.tv_money_value));
        assertEquals("转帐成功", text(preview, R.id.tv_transfer_text));
        assertTrue(text(preview, R.id.tv_tips_text).contains(text(trans, R.id.tv_name)));
    }

    @Test
    public void bankTransferPreviewShowsTheChosenCardAmountAndTime() {
        QqYpActivity yp = open(4, QqYpActivity.class).get();
        click(yp, R.id.rl_choose_bank_layout);
        Intent request = shadowOf(yp).getNextStartedActivity();
        assertEquals(AddBankActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(yp).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("qq_bank_name", "招商银行").putExtra("qq_bank_value", "6789"));
        type(yp, R.id.et_money_value, "1234");
        String time = text(yp, R.id.tv_time);
        click(yp, R.id.tv_create_preview);
        QqYpPreviewActivity preview = next(yp, QqYpPreviewActivity.class).get();
        assertTrue(text(preview, R.id.tv_money_value).contains("1234.00"));
        assertEquals(time.substring(5, 16), text(preview, R.id.tv_first_time));
        assertEquals(time, text(preview, R.id.tv_time));
        assertEquals("招商银行(6789)", text(preview, R.id.tv_bank_info));
    }
}
