package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalrera.pack.wechatshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** The WeChat chat and its set-up screen from the shot tab, with the rows their editors add. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WeChatChatTest extends ServerTestBase {
    private View tools;
    private MainActivity main;

    @Before
    public void openMain() {
        main = startMain("acc1");
        tools = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
    }

    private static View row(Activity activity, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Opens an editor from page 0 of the chat's "+" grid, saves it and comes back to the chat. */
    private void addFromGrid(ActivityController<WeChatPreviewActivity> chat, int cell, int field, String value) {
        plusCell(chat.get(), R.id.add, cell);
        Activity editor = next(chat.get(), TypeChooseTransActivity.class).get();
        type(editor, field, value);
        click(editor, R.id.tv_right);
        chat.pause().resume();
    }

    @Test
    public void chatRowsTakeTheirKindAndSideAndPacketsAddTheirReplies() {
        click(main, R.id.rl_we_chat_layout);
        ActivityController<WeChatPreviewActivity> controller = next(main, WeChatPreviewActivity.class);
        WeChatPreviewActivity chat = controller.get();
        assertEquals(2, rows(chat, R.id.rv_chat_message));

        click(chat, R.id.rb_own);
        type(chat, R.id.view_write_text, "在吗");
        ((EditText) chat.findViewById(R.id.view_write_text)).setSelection(2);
        click(chat, R.id.express);
        ((View) chat.findViewById(R.id.Expression_Item_Icon).getParent()).performClick();
        click(chat, R.id.tv_send);
        View own = row(chat, R.id.rv_chat_message, 2);
        assertEquals(View.VISIBLE, own.findViewById(R.id.right_text_layout).getVisibility());
        assertEquals("在吗\uD83D\uDE00", text(own, R.id.tv_right_text));

        click(chat, R.id.rb_other);
        addFromGrid(controller, 3, R.id.et_others, "恭喜");
        addFromGrid(controller, 4, R.id.et_trans_value, "0.5");
        View red = row(chat, R.id.rv_chat_message, 3);
        assertEquals(View.VISIBLE, red.findViewById(R.id.left_text_layout).getVisibility());
        assertEquals("微信红包", text(red, R.id.tv_left_little_title));
        assertEquals("恭喜", text(red, R.id.tv_left_own_name));
        View transfer = row(chat, R.id.rv_chat_message, 4);
        assertEquals("¥0.50", text(transfer, R.id.tv_left_wechat_number));
        assertEquals("转账给你", text(transfer, R.id.tv_left_own_name));

        // Opening the other side's packet adds the notice; receiving the transfer adds our receipt.
        red.performClick();
        row(chat, R.id.rv_chat_message, 4).performClick();
        assertEquals(7, rows(chat, R.id.rv_chat_message));
        assertEquals("红包已领取", text(row(chat, R.id.rv_chat_message, 3), R.id.tv_left_wechat_number));
        View notice = row(chat, R.id.rv_chat_message, 5);
        assertEquals(View.GONE, notice.findViewById(R.id.right_text_layout).getVisibility());
        assertEquals("你领取了好友的红包", text(notice, R.id.tv_right_time));
        assertEquals("已被领取", text(row(chat, R.id.rv_chat_message, 4), R.id.tv_left_own_name));
        View receipt = row(chat, R.id.rv_chat_message, 6);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.right_text_layout).getVisibility());
        assertEquals("已收钱", text(receipt, R.id.tv_right_own_name));

        // A long-pressed row is deleted from the menu.
        row(chat, R.id.rv_chat_message, 2).performLongClick();
        chat.onContextItemSelected(new RoboMenuItem(R.id.del));
        assertEquals(6, rows(chat, R.id.rv_chat_message));
        assertEquals("恭喜", text(row(chat, R.id.rv_chat_message, 2), R.id.tv_left_own_name));

        // Deleting one character of a typed message keeps the send button.
        type(chat, R.id.view_write_text, "好的");
        ((EditText) chat.findViewById(R.id.view_write_text)).getText().delete(1, 2);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_send).getVisibility());

        click(chat, R.id.tv_create_preview);
        assertEquals(View.GONE, chat.findViewById(R.id.rg_speak_type).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_create_preview).getVisibility());
    }

    @Test
    public void setUpScreenSeedsOnceAndItsStickerLandsInTheChat() {
        pickCell((GridView) tools.findViewById(R.id.gv_ali_shot), 0);
        assertEquals(1, next(main, WeChatShotActivity.class).get().getIntent().getIntExtra("chat_type", 0));
        pickCell((GridView) tools.findViewById(R.id.gv_weixin_shot), 0);
        ActivityController<WeChatShotActivity> controller = next(main, WeChatShotActivity.class);
        WeChatShotActivity setUp = controller.get();
        controller.pause().resume();
        assertEquals(2, rows(setUp, R.id.rv_message_list));

        click(setUp, R.id.add_other_topic);
        pickCell((GridView) latestDialog().findViewById(R.id.gv_choose_type), 4);
        TypeChooseExpressActivity editor = next(setUp, TypeChooseExpressActivity.class).get();
        click(editor, R.id.rl_choose_image);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        ExpressChooseActivity stickers = Robolectric.buildActivity(ExpressChooseActivity.class, request.intent).setup().get();
        pickCell((GridView) stickers.findViewById(R.id.grid_view), 2);
        shadowOf(editor).receiveResult(request.intent, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        click(editor, R.id.tv_right);
        controller.pause().resume();
        assertEquals(3, rows(setUp, R.id.rv_message_list));

        click(setUp, R.id.tv_create_preview);
        WeChatPreviewActivity chat = next(setUp, WeChatPreviewActivity.class).get();
        View sticker = row(chat, R.id.rv_chat_message, 2);
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.iv_left_image).getVisibility());
        assertEquals(R.mipmap.express_03, shadowOf(((ImageView) sticker.findViewById(R.id.iv_left_image)).getDrawable()).getCreatedFromResId());
    }
}
