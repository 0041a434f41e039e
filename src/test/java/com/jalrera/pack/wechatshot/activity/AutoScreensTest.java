package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.floatview.FloatWindowManager;
import com.jalrera.pack.wechatshot.views.floatview.ToastWindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The auto tab's screens, the floating control and AutoService over a stand-in node tree. */
@RunWith(RobolectricTestRunner.class)
public class AutoScreensTest extends ServerTestBase {

    /** A node of the other app's window, as AutoService searches and clicks it. */
    static class Node extends AccessibilityNodeInfo {
        final String id;
        final String text;
        final int top;
        Node parent;
        boolean scrolls;
        final List<Node> kids = new ArrayList<>();
        final List<Integer> actions = new ArrayList<>();

        Node(String id, String text, int top, Node... children) {
            this.id = id == null ? null : "com.tencent.mm:id/" + id;
            this.text = text;
            this.top = top;
            for (Node kid : children) {
                kid.parent = this;
                kids.add(kid);
            }
        }

        void collect(List<AccessibilityNodeInfo> out, String viewId, String content) {
            if (viewId != null ? viewId.equals(id) : text != null && text.contains(content)) out.add(this);
            for (Node kid : kids) kid.collect(out, viewId, content);
        }

        @Override public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> out = new ArrayList<>();
            collect(out, viewId, null);
            return out;
        }
        @Override public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String content) {
            List<AccessibilityNodeInfo> out = new ArrayList<>();
            collect(out, null, content);
            return out;
        }
        @Override public AccessibilityNodeInfo findFocus(int focus) {
            return findAccessibilityNodeInfosByViewId("com.tencent.mm:id/input").get(0);
        }
        @Override public AccessibilityNodeInfo getParent() { return parent; }
        @Override public int getChildCount() { return kids.size(); }
        @Override public AccessibilityNodeInfo getChild(int i) { return kids.get(i); }
        @Override public CharSequence getText() { return text; }
        @Override public void getBoundsInScreen(Rect r) { r.set(0, top, 100, top + 50); }
        @Override public boolean performAction(int action) {
            actions.add(action);
            return action != ACTION_SCROLL_FORWARD || scrolls;
        }
    }

    static int clicks(Node node) {
        int n = 0;
        for (int a : node.actions) if (a == AccessibilityNodeInfo.ACTION_CLICK) n++;
        return n;
    }

    Context app;

    @Before
    public void grantAccessibilityAndOverlay() {
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(FloatWindowManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ToastWindowManager.class, "sInstance", null);
        AutoService.likeRunning = AutoService.commentRunning = AutoService.nearbyGreetRunning = false;
        AutoService.addFriendRunning = AutoService.addFriendActive = false;
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AutoService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
    }

    void pressFloatingControl() {
        FloatWindowManager control = FloatWindowManager.getInstance(app);
        assertTrue(control.isShowing());
        ((View) ReflectionHelpers.getField(control, "mTvSwitch")).performClick();
    }

    String pasted() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    String told() {
        return ((android.widget.TextView) ReflectionHelpers.getField(ToastWindowManager.getInstance(app), "mTvMessage")).getText().toString();
    }

    /** The other app shows the page of class "com.tencent.mm." + page with the given tree. */
    static void window(AutoService service, Node root, String page, boolean fullScreen) {
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.tencent.mm");
        event.setClassName("com.tencent.mm." + page);
        event.setFullScreen(fullScreen);
        service.onAccessibilityEvent(event);
    }

    /** n members asked in the group's info page: a member, the profile, the greeting, back; then the info page again. */
    static void askMembers(AutoService service, Node group, Node profile, Node sayHi, int n) {
        for (int i = 0; i < n; i++) {
            window(service, group, "chatroom.ui.ChatroomInfoUI", false);
            window(service, profile, "plugin.profile.ui.ContactInfoUI", false);
            window(service, sayHi, "plugin.profile.ui.SayHiWithSnsPermissionUI", false);
            window(service, profile, "plugin.profile.ui.ContactInfoUI", false);
        }
        window(service, group, "chatroom.ui.ChatroomInfoUI", false);
    }

    static AutoService serviceOver(Node root) {
        AutoService service = Robolectric.buildService(AutoService.class).create().get();
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.tencent.mm");
        event.setClassName("com.tencent.mm.plugin.sns.ui.SnsTimeLineUI");
        service.onAccessibilityEvent(event);
        return service;
    }

    /** The own Moments header, a post the user already liked, two others, and the like button of the popup. */
    static Node[] moments(Node list) {
        Node liked = new Node("dao", null, 100);
        Node b = new Node("dao", null, 200);
        Node c = new Node("dao", null, 300);
        list.kids.add(new Node(null, null, 0, new Node("apv", "我自己", 0)));
        list.kids.add(new Node(null, null, 100, new Node("apv", "甲", 100), liked, new Node("dea", "我自己, 乙", 100)));
        list.kids.add(new Node(null, null, 200, new Node("apv", "乙", 200), b));
        list.kids.add(new Node(null, null, 300, new Node("apv", "丙", 300), c));
        for (Node kid : list.kids) kid.parent = list;
        return new Node[]{liked, b, c};
    }

    @Test
    public void autoTabOpensEachScreen() {
        noAds();
        MainActivity main = main();
        click(main, R.id.rb_auto_layout);
        int[] rows = {R.id.rl_auto_fen_layout, R.id.rl_passive_fen_layout, R.id.rl_nearly_layout,
                R.id.rl_circle_zan_layout, R.id.rl_comment_layout, R.id.rl_friends_layout};
        Class<?>[] screens = {AutoAddFenActivity.class, AddFenActivity.class, AutoAddNearlyActivity.class,
                AddZanActivity.class, AutoCommentActivity.class, AddChatFriendsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            while (next.getComponent() == null) next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void likeRunLikesUpToTheCountSkipsLikedPostsAndEndsAtTheFeedEnd() throws Exception {
        PrefsHelper.putBoolean("off_on_vip_pay", true);
        VipScreensTest.member();
        AddZanActivity zan = Robolectric.buildActivity(AddZanActivity.class).setup().get();
        assertTrue(((CheckBox) zan.findViewById(R.id.cb_access_service)).isChecked());
        click(zan, R.id.tv_start_zan);
        assertTrue(latestDialog().isShowing()); // not a member: VIP is offered, nothing starts
        assertFalse(AppConstants.zanMode);

        PrefsHelper.putBoolean("off_on_vip_pay", false);
        zan = Robolectric.buildActivity(AddZanActivity.class).setup().get();
        click(zan, R.id.tv_start_zan);
        assertEquals("请输入要点赞的条数", ShadowToast.getTextOfLatestToast());
        type(zan, R.id.et_num, "2");
        click(zan, R.id.tv_start_zan);
        assertEquals(AutoService.class.getName(), shadowOf(zan).getNextStartedService().getComponent().getClassName());
        assertFalse(AutoService.likeRunning);
        pressFloatingControl();
        assertTrue(AutoService.likeRunning);

        Node list = new Node(null, null, 0);
        Node likeButton = new Node("d_m", "赞", 0);
        Node root = new Node(null, null, 0, list, likeButton);
        Node[] posts = moments(list);
        serviceOver(root);
        assertEquals(0, clicks(posts[0]));
        assertEquals(1, clicks(posts[1]));
        assertEquals(1, clicks(posts[2]));
        assertEquals(2, clicks(likeButton));
        assertFalse(AutoService.likeRunning);
        assertFalse(AppConstants.likeEnabled);
        assertEquals("任务已完成", told());

        // more to like than the feed holds: the list that no longer scrolls ends the run
        AutoService.maxLikeCount = 5;
        AutoService.likeRunning = true;
        list.kids.clear();
        posts = moments(list);
        serviceOver(root);
        assertEquals(1, clicks(posts[2]));
        assertTrue(list.actions.contains(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD));
        assertFalse(AutoService.likeRunning);
    }

    @Test
    public void commentRunSendsTheTextUpToTheCount() throws Exception {
        AutoCommentActivity comment = Robolectric.buildActivity(AutoCommentActivity.class).setup().get();
        assertEquals(View.VISIBLE, comment.findViewById(R.id.et_comment).getVisibility());
        type(comment, R.id.et_num, "1");
        type(comment, R.id.et_comment, "真不错");
        click(comment, R.id.tv_start_zan);
        pressFloatingControl();
        assertTrue(AutoService.commentRunning);

        Node list = new Node(null, null, 0);
        Node commentButton = new Node("d_p", "评论", 0);
        Node input = new Node("input", null, 0);
        Node send = new Node(null, "发送", 0);
        Node[] posts = moments(list);
        serviceOver(new Node(null, null, 0, list, commentButton, input, send));
        assertEquals(1, clicks(posts[0]));
        assertEquals(0, clicks(posts[1]));
        assertEquals(1, clicks(send));
        assertTrue(input.actions.contains(AccessibilityNodeInfo.ACTION_PASTE));
        assertEquals("真不错", pasted());
        assertFalse(AutoService.commentRunning);
    }

    @Test
    public void nearbyGreetingGreetsEachPersonUntilTheListEnds() throws Exception {
        AutoAddNearlyActivity nearly = Robolectric.buildActivity(AutoAddNearlyActivity.class).setup().get();
        type(nearly, R.id.et_friends_hello, "你好，交个朋友");
        click(nearly, R.id.tv_start_add_friends);
        assertTrue(AppConstants.likeMode);
        pressFloatingControl();
        assertTrue(AutoService.nearbyGreetRunning);

        Node[] people = {new Node(null, "100米以内", 0), new Node(null, "200米以内", 0)};
        Node list = new Node(null, null, 0, new Node(null, null, 0, people[0]), new Node(null, null, 0, people[1]));
        list.setClassName("android.widget.ListView");
        Node nearby = new Node(null, null, 0, new Node(null, null, 0, list));
        Node greet = new Node(null, "打招呼", 0);
        Node profile = new Node(null, null, 0, greet);
        Node send = new Node(null, "发送", 0);
        Node sayHi = new Node(null, null, 0, new Node("input", null, 0), send);
        AutoService service = Robolectric.buildService(AutoService.class).create().get();
        for (int i = 0; i < 2; i++) {
            window(service, nearby, "plugin.nearby.ui.NearbyFriendsUI", true);
            window(service, profile, "plugin.profile.ui.ContactInfoUI", true);
            window(service, sayHi, "ui.contact.SayHiEditUI", true);
            window(service, profile, "plugin.profile.ui.ContactInfoUI", true);
            assertEquals(1, clicks(people[i]));
        }
        assertEquals(2, clicks(greet));
        assertEquals(2, clicks(send));
        assertEquals("你好，交个朋友", pasted());
        window(service, nearby, "plugin.nearby.ui.NearbyFriendsUI", true); // the list no longer scrolls: the run ends
        assertTrue(list.actions.contains(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD));
        assertFalse(AutoService.nearbyGreetRunning);
        assertEquals("任务已完成", told());
    }

    @Test
    public void groupFriendsNeedLoginWaitForTheControlAndStopFreeAccountsAtTen() throws Exception {
        AddChatFriendsActivity friends = Robolectric.buildActivity(AddChatFriendsActivity.class).setup().get();
        click(friends, R.id.tv_start_add_friends);
        assertTrue(latestDialog().isShowing()); // no account: the login prompt
        assertFalse(AutoService.addFriendRunning);

        VipScreensTest.member();
        friends = Robolectric.buildActivity(AddChatFriendsActivity.class).setup().get();
        type(friends, R.id.et_friends_hello, "你好");
        click(friends, R.id.tv_start_add_friends);
        assertTrue(AutoService.addFriendRunning);

        // in the group chat the run waits for the floating control, then opens the chat's info page
        Node chatInfo = new Node("iw", null, 0);
        AutoService service = Robolectric.buildService(AutoService.class).create().get();
        window(service, new Node(null, null, 0), "ui.LauncherUI", true);
        window(service, new Node(null, null, 0, chatInfo), "ui.chatting.ChattingUI", true);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, clicks(chatInfo));
        pressFloatingControl();
        assertTrue(AutoService.addFriendActive);
        await(() -> clicks(chatInfo) == 1);

        // each member is asked with the greeting until the free account's ten are used
        Node[] members = new Node[12];
        for (int i = 0; i < 12; i++) members[i] = new Node("d97", null, i);
        Node group = new Node(null, null, 0, members);
        Node profile = new Node(null, null, 0, new Node(null, "添加到通讯录", 0));
        Node send = new Node(null, "发送", 0);
        Node sayHi = new Node(null, null, 0, new Node("input", null, 0), send);
        askMembers(service, group, profile, sayHi, 10);
        for (int i = 0; i < 12; i++) assertEquals(i < 10 ? 1 : 0, clicks(members[i]));
        assertEquals(10, clicks(send));
        assertEquals("你好", pasted());
        assertFalse(AutoService.addFriendRunning || AutoService.addFriendActive);
        assertEquals("任务已完成", told());

        // the free account that used its run is offered VIP instead
        friends = Robolectric.buildActivity(AddChatFriendsActivity.class).setup().get();
        type(friends, R.id.et_friends_hello, "你好");
        click(friends, R.id.tv_start_add_friends);
        assertFalse(AutoService.addFriendRunning);
        shadowOf(Looper.getMainLooper()).idle();

        // an SVIP account asks each member once; the run ends at the end of the list
        Account account = AccountStore.getInstance().findDefault();
        account.setSvipLevel(1);
        AccountStore.getInstance().updateAccount(account);
        members = new Node[]{new Node("d97", null, 0), new Node("d97", null, 1), new Node("d97", null, 2)};
        AutoService.addFriendRunning = AutoService.addFriendActive = true;
        askMembers(Robolectric.buildService(AutoService.class).create().get(), new Node(null, null, 0, members), profile, sayHi, 3);
        for (Node member : members) assertEquals(1, clicks(member));
        assertFalse(AutoService.addFriendRunning || AutoService.addFriendActive);
    }

    @Test
    public void passiveFansSendsTheRequestAndAutoFansRunsTheGroupGreeting() throws Exception {
        VipScreensTest.member();
        AddFenActivity fen = Robolectric.buildActivity(AddFenActivity.class).setup().get();
        click(fen, R.id.tv_passive);
        assertTrue(latestDialog().isShowing()); // pay switch on, no SVIP: VIP is offered
        assertTrue(StubServer.received("reset").isEmpty());
        PrefsHelper.putBoolean("off_on_vip_pay", false);
        fen = Robolectric.buildActivity(AddFenActivity.class).setup().get();
        click(fen, R.id.tv_passive);
        await(() -> !StubServer.received("reset").isEmpty() && latestDialog() != null);
        assertEquals("commend", StubServer.received("reset").get(0).get("account"));

        AutoAddFenActivity autoFen = Robolectric.buildActivity(AutoAddFenActivity.class).setup().get();
        assertEquals("自动加粉", ((android.widget.TextView) autoFen.findViewById(R.id.tv_left_title)).getText().toString());
        type(autoFen, R.id.et_friends_hello, "你好");
        click(autoFen, R.id.tv_start_add_friends);
        assertTrue(AppConstants.addFriendMode);
        assertTrue(AutoService.addFriendRunning);
    }
}
