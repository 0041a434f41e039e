package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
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
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The shot hub, the actors, and the nine message editors, from MainActivity's shot tab and the chat screens. */
@RunWith(RobolectricTestRunner.class)
public class ShotHubTest extends ServerTestBase {

    @Before
    public void setUp() {
        signIn("acc1");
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
        pickCell(activity.findViewById(id), position);
        return opened(activity);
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
        MainActivity main = main();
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
        pickCell(list.findViewById(R.id.list_view), position);
        return next(list, CreateActorActivity.class).get();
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
        message.setTalker("acc1");
        MessageStore.getInstance().insertMessage(message);
        assertEquals("ActorListActivity", itemClick(main(), R.id.gv_other_feature, 0));
        ActivityController<ActorListActivity> controller = Robolectric.buildActivity(ActorListActivity.class).setup();
        ActorListActivity list = controller.get();
        assertEquals("[我, 好友]", names(list).toString());

        // rename: the speaker of the actor's messages and the sides that named it follow
        CreateActorActivity edit = openRow(list, 1);
        // a crop picker that wrote to the given file answers OK with no intent: the file is the avatar
        click(edit, R.id.rl_avatar);
        ReflectionHelpers.callInstanceMethod(edit, "onActivityResult", ClassParameter.from(int.class, 2),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
        rename(edit, "老王");
        assertTrue(edit.isFinishing());
        assertTrue(ActorStore.getInstance().findByKeys("老王", "acc1").getAvatar().endsWith(".jpg"));
        assertEquals("老王", MessageStore.getInstance().findUnreadByType(0, "acc1").get(0).getOwner());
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

        // edit: another actor's name is refused; delete: the own and the other sides that named it pass on
        edit = openRow(list, 0);
        ShadowToast.reset();
        rename(edit, "小明");
        assertEquals("昵称已存在，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        click(edit, R.id.tv_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("小明", PrefsHelper.getString("we_own_name"));
        assertEquals("小明", PrefsHelper.getString("we_other_name"));
    }

    private static <T extends Activity> T editor(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent sent(int side, int chat, int kind) {
        return new Intent().putExtra("choose_object", side).putExtra("chat_type", chat).putExtra("chat_type_second", kind);
    }

    /** Saves; true when the editor closed, that is, when it saved. */
    private static boolean save(Activity editor) {
        click(editor, R.id.tv_right);
        return editor.isFinishing();
    }

    private static String row(ShotRecord r) {
        return r.getKind() + "/" + r.getActorType() + "/" + r.getOwner() + "/" + r.getContent();
    }

    @Test
    public void eachEditorSavesOneRecordForItsChatAndChecksItsInput() throws Exception {
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(MarkTabTest.Album.class));
        PrefsHelper.putString("qq_own_name", "我");
        PrefsHelper.putString("qq_other_name", "好友");
        // the chat screen's grid, with its default speaker (the other side): the time and invite editors
        WeChatPreviewActivity chat = Robolectric.buildActivity(WeChatPreviewActivity.class).setup().get();
        click(chat, R.id.add);
        ViewPager pages = chat.findViewById(R.id.viewpager);
        AdapterView<?> first = (AdapterView<?>) pages.getChildAt(0);
        first.performItemClick(first.getChildAt(0), 0, 0);
        TypeChooseTimeActivity time = editor(TypeChooseTimeActivity.class, shadowOf(chat).getNextStartedActivity());
        String when = text(time, R.id.et_time_value);
        assertTrue(save(time));
        AdapterView<?> second = (AdapterView<?>) pages.getChildAt(1);
        second.performItemClick(second.getChildAt(0), 0, 0);
        TypeChooseInviteActivity invite = editor(TypeChooseInviteActivity.class, shadowOf(chat).getNextStartedActivity());
        type(invite, R.id.et_name, "同学群");
        assertFalse(save(invite));
        click(invite, R.id.rl_choose_image);
        shadowOf(invite).receiveResult(shadowOf(invite).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertTrue(save(invite));

        TypeChooseTextActivity text = editor(TypeChooseTextActivity.class, sent(1, 0, 0));
        assertFalse(save(text));
        type(text, R.id.et_text, "在吗");
        assertTrue(save(text));
        TypeChooseExpressActivity article = editor(TypeChooseExpressActivity.class, sent(1, 0, 8));
        type(article, R.id.et_title, "新品");
        type(article, R.id.et_summary, "今日上架");
        assertTrue(save(article));
        assertTrue(save(editor(TypeChooseTransActivity.class, sent(2, 0, 5))));
        TypeChoosePersonalActivity card = editor(TypeChoosePersonalActivity.class, sent(1, 0, 9));
        pickActor(card, R.id.rl_personal_layout, 1);
        type(card, R.id.et_number, "wx01");
        assertTrue(save(card));
        TypeChooseVideoActivity video = editor(TypeChooseVideoActivity.class, sent(2, 0, 7));
        click(video, R.id.rl_state_layout);
        pickCell(latestDialog().findViewById(R.id.list_view), 1);
        click(video, R.id.rb_voice);
        assertTrue(save(video));
        TypeChooseSystemActivity notice = editor(TypeChooseSystemActivity.class, sent(1, 0, 11));
        click(notice, R.id.tv_back_tip);
        assertTrue(save(notice));
        TypeChooseVoiceActivity voice = editor(TypeChooseVoiceActivity.class, sent(2, 0, 3));
        ((SeekBar) voice.findViewById(R.id.seek_bar)).setProgress(12);
        click(voice, R.id.switch_read);
        assertTrue(save(voice));
        // a transfer in the QQ chat needs its amount
        TypeChooseTransActivity transfer = editor(TypeChooseTransActivity.class, sent(1, 2, 6));
        assertFalse(save(transfer));
        type(transfer, R.id.et_trans_value, "88.5");
        assertTrue(save(transfer));

        List<String> rows = new ArrayList<>();
        List<ShotRecord> we = MessageStore.getInstance().findUnreadByType(0, "acc1");
        for (ShotRecord r : we) rows.add(row(r));
        assertEquals("[0/1/我/你好, 0/2/好友/你好, 2/2/好友/" + when + ", 10/2/好友/同学群, 0/1/我/在吗, 8/1/我/新品, 5/2/好友/, "
                + "9/1/我/好友_wx01, 7/2/好友/00:00, 11/1/我/" + chat.getString(R.string.type_choose_sys_back_text) + ", 3/2/好友/null]", rows.toString());
        assertEquals("/sdcard/DCIM/Camera/p0.jpg", we.get(3).getPath());
        assertEquals("今日上架", we.get(5).getSummary());
        assertEquals(String.valueOf(R.mipmap.icon_link), we.get(5).getPath());
        assertEquals(1, we.get(6).getTotal());
        assertEquals(1, we.get(8).getVideoState());
        assertEquals(1, we.get(8).getVideoType());
        assertEquals(12, we.get(10).getDuration());
        assertFalse(we.get(10).isVoiceRead());
        List<ShotRecord> qq = MessageStore.getInstance().findUnreadByType(2, "acc1");
        assertEquals(1, qq.size());
        assertEquals("6/1/我/", row(qq.get(0)));
        assertEquals(88.5, qq.get(0).getAmount(), 0);
        // the text editor opened for the QQ chat names its sides with the QQ names
        PrefsHelper.putString("qq_own_name", "企鹅");
        PrefsHelper.putString("qq_other_name", "群友");
        TypeChooseTextActivity qqText = editor(TypeChooseTextActivity.class, sent(2, 2, 0));
        assertEquals("群友", text(qqText, R.id.tv_name));
        click(qqText, R.id.send_view);
        assertEquals("企鹅", text(qqText, R.id.tv_name));
    }
}
