package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J23-J25, J27: the QQ chat and money forms from the shot tab's QQ grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class QqScreensTest extends ServerTestBase {
    private MainActivity main;
    private GridView qqGrid;

    @Before
    public void startMain() {
        PrefsHelper.getInstance();
        PrefsHelper.putBoolean("first_use", false);
        Account account = new Account();
        account.setAccountId("acc1");
        account.setLoginState(1);
        AccountStore.getInstance().saveAccount(account);
        WeChatApp.seedDefaultActors(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        qqGrid = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.gv_qq_shot);
    }

    private static void pickCell(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private <T extends Activity> T form(int cell, Class<T> type) {
        pickCell(qqGrid, cell);
        return next(main, type).get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity chat, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) chat.findViewById(R.id.rv_chat_message)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void chatCell(Activity chat, int cell) {
        click(chat, R.id.iv_qq_add);
        pickCell((GridView) ((ViewPager) chat.findViewById(R.id.viewpager)).getChildAt(0), cell);
    }

    @Test
    public void chatRowsFromBothSidesAndOpeningTheOthersPacketAddsItsNotice() {
        ActivityController<QqChatPreviewActivity> controller = next(form(0, QqChatPreviewActivity.class).getParent() == null ? main : main, QqChatPreviewActivity.class);
    }
}
