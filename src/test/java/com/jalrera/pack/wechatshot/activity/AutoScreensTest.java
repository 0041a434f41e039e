package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.FileUtils;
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

/** J40-J44: the auto tab's screens, the floating control and AutoService over a stand-in node tree. */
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
        assertEquals("任务已完成", ((android.widget.TextView) ReflectionHelpers.getField(ToastWindowManager.getInstance(app), "mTvMessage")).getText().toString());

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
        assertEquals("真不错", AutoService.commentText);
        assertFalse(AutoService.commentRunning);
    }

    @Test
    public void nearbyGreetingPastesTheTextAndSends() throws Exception {
        AutoAddNearlyActivity nearly = Robolectric.buildActivity(AutoAddNearlyActivity.class).setup().get();
        type(nearly, R.id.et_friends_hello, "你好，交个朋友");
        click(nearly, R.id.tv_start_add_friends);
        assertTrue(AppConstants.likeMode);
        pressFloatingControl();
        assertTrue(AutoService.nearbyGreetRunning);

        Node input = new Node("input", null, 0);
        Node send = new Node(null, "发送", 0);
        AutoService service = Robolectric.buildService(AutoService.class).create().get();
        shadowOf(service).setRootInActiveWindow(new Node(null, null, 0, input, send));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.tencent.mm");
        event.setClassName("com.tencent.mm.ui.contact.SayHiEditUI");
        service.onAccessibilityEvent(event);
        assertTrue(input.actions.contains(AccessibilityNodeInfo.ACTION_PASTE));
        assertEquals(1, clicks(send));
        assertEquals("你好，交个朋友", AutoService.greetingText);
    }

    @Test
    public void groupFriendsNeedLoginAndStopFreeAccountsAfterTheirRun() throws Exception {
        AddChatFriendsActivity friends = Robolectric.buildActivity(AddChatFriendsActivity.class).setup().get();
        click(friends, R.id.tv_start_add_friends);
        assertTrue(latestDialog().isShowing()); // no account: the login prompt
        assertFalse(AutoService.addFriendRunning);

        VipScreensTest.member();
        friends = Robolectric.buildActivity(AddChatFriendsActivity.class).setup().get();
        type(friends, R.id.et_friends_hello, "你好");
        click(friends, R.id.tv_start_add_friends);
        assertTrue(AutoService.addFriendRunning);
        assertFalse(AutoService.addFriendActive);
        pressFloatingControl();
        assertTrue(AutoService.addFriendActive);

        // a free account that finished its free run is offered VIP instead
        AutoService.addFriendRunning = false;
        FileUtils.appendLine("{\"auto_friend_num\":true}", FileUtils.getFriendNumFile());
        friends = Robolectric.buildActivity(AddChatFriendsActivity.class).setup().get();
        type(friends, R.id.et_friends_hello, "你好");
        click(friends, R.id.tv_start_add_friends);
        assertFalse(AutoService.addFriendRunning);
        shadowOf(Looper.getMainLooper()).idle();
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
