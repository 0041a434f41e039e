package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.dao.StoresTest;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.fragment.MarkTabTest;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/** J14 the shot hub, J15 the actors, and the nine message editors, from MainActivity's shot tab and the chat screens. */
@RunWith(RobolectricTestRunner.class)
public class ShotHubTest extends ServerTestBase {

    @Before
    public void setUp() throws Exception {
        StoresTest.freshStores();
        PrefsHelper.getInstance();
        PrefsHelper.putBoolean("first_use", false);
        Account account = new Account();
        account.setAccountId("acc1");
        account.setLoginState(1);
        AccountStore.getInstance().saveAccount(account);
        WeChatApp.seedDefaultActors(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a started intent opens: the chat screens by their chat_type, the others by class and we_preview_type. */
    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return "";
        if (next.hasExtra("chat_type")) return "chat" + next.getIntExtra("chat_type", -1);
        String name = next.getComponent().getShortClassName();
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("we_preview_type") ? next.getIntExtra("we_preview_type", 0) : "");
    }

    private static String itemClick(Activity activity, int id, int position) {
        AdapterView<?> view = activity.findViewById(id);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        idle();
        return opened(activity);
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void clickBanner(ViewPager banners, int position) {
        banners.setCurrentItem(position, false);
        idle();
        for (int c = 0; c < banners.getChildCount(); c++) {
            View page = banners.getChildAt(c);
            if ((int) ReflectionHelpers.getField(page.getLayoutParams(), "position") == position) page.performClick();
        }
        idle();
    }

    @Test
    public void hubShowsBannersAndTickerAndEveryCellOpensItsScreen() throws Exception {
        StubServer.set("ticker", "今日公告");
        MainActivity main = startMain();
        TextView ticker = main.findViewById(R.id.tv_notification_info);
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_layout_switch)).getChildAt(0);
        await(() -> "今日公告".equals(ticker.getText().toString()) && banners.getAdapter().getCount() == 3);
        shadowOf(main).clearNextStartedActivities();
        // from here an intent that no activity answers throws, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // banner 0 (type 1) opens its link page, banner 1 (type 2, 会员专区) the member zone
        clickBanner(banners, 0);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHelperActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("url").endsWith("page/guide.html"));
        assertEquals("使用教程", link.getStringExtra("title"));
        clickBanner(banners, 1);
        assertEquals("VipPageActivity", opened(main));

        String[][] cells = {
                {"chat0", "WeRemainShotActivity1", "WeRemainShotActivity2", "WeEnvelopeShotActivity", "WeTransferActivity", "WeYpActivity"},
                {"chat1", "AliTransferActivity", "AliEnvelopeShotActivity", "WeRemainShotActivity3", "AliYpActivity", ""},
                {"QqChatPreviewActivity", "QqTransActivity", "QqRedActivity", "QqRemainActivity", "QqYpActivity", ""},
                {"ActorListActivity", "VipPayActivity", ""}};
        int[] grids = {R.id.gv_weixin_shot, R.id.gv_ali_shot, R.id.gv_qq_shot, R.id.gv_other_feature};
        for (int g = 0; g < grids.length; g++) {
            for (int i = 0; i < cells[g].length; i++) {
                assertEquals(cells[g][i], itemClick(main, grids[g], i));
            }
        }
        // the VIP page of the other grid asks a non-VIP to pay
        Dialog vip = latestDialog();
        vip.findViewById(R.id.tv_start_vip).performClick();
        assertEquals("VipPayActivity", opened(main));

        click(main, R.id.rl_we_chat_layout);
        assertEquals("WeChatPreviewActivity", opened(main));
    }

    private static void rename(CreateActorActivity edit, String name) {
        click(edit, R.id.rl_actor_nick);
        AlertDialog dialog = (AlertDialog) latestDialog();
        ((TextView) dialog.findViewById(R.id.et_input_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(edit, R.id.tv_right);
    }

    private static CreateActorActivity openRow(ActorListActivity list, int position) {
        ListView view = list.findViewById(R.id.list_view);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return Robolectric.buildActivity(CreateActorActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static List<String> names(ActorListActivity list) {
        ListView view = list.findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            names.add(((TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void actorsAreCreatedRenamedAndDeletedWithTheirChatsAndSides() throws Exception {
        PrefsHelper.putString("we_own_name", "我");
        PrefsHelper.putString("we_other_name", "好友");
        PrefsHelper.putString("qq_other_name", "好友");
        ShotRecord message = new ShotRecord("好友", 2, "在吗", 0, 0);
        message.setExtra("acc1");
        MessageStore.getInstance().insertMessage(message);
        assertEquals("ActorListActivity", itemClick(startMain(), R.id.gv_other_feature, 0));
        ActivityController<ActorListActivity> controller = Robolectric.buildActivity(ActorListActivity.class).setup();
        ActorListActivity list = controller.get();
        assertEquals("[我, 好友]", names(list).toString());

        // rename: the speaker of the actor's messages and the sides that named it follow
        CreateActorActivity edit = openRow(list, 1);
        rename(edit, "老王");
        assertTrue(edit.isFinishing());
        assertEquals("老王", MessageStore.getInstance().findUnreadByType(0, "acc1").get(0).getTitle());
        assertEquals("老王", PrefsHelper.getString("we_other_name"));
        assertEquals("老王", PrefsHelper.getString("qq_other_name"));
        assertEquals("我", PrefsHelper.getString("we_own_name"));

        // delete with one actor left: the other sides pass to it, the messages go
        controller.pause().resume();
        edit = openRow(list, 1);
        click(edit, R.id.tv_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals("我", PrefsHelper.getString("we_other_name"));
        assertEquals("我", PrefsHelper.getString("qq_other_name"));
        assertEquals(0, MessageStore.getInstance().findByTypeAndTalker(0, "acc1").size());

        // create: a name the account has is refused, a new one is listed
        controller.pause().resume();
        click(list, R.id.rl_add_actor);
        edit = Robolectric.buildActivity(CreateActorActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        rename(edit, "我");
        assertEquals("昵称已存在，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        rename(edit, "小明");
        assertTrue(edit.isFinishing());
        controller.pause().resume();
        assertEquals("[我, 小明]", names(list).toString());
    }
}
