package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.fragment.ShotToolsFragment;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** The start through the splash and the first-use guide to the main tabs, with the module switch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends ServerTestBase {

    /** Starts LaunchActivity, waits for the switches and ends the splash; returns what it starts. */
    static Intent passSplash() throws InterruptedException {
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        await(() -> PrefsHelper.getBoolean("off_on_vip_pay") && PrefsHelper.getBoolean("shot_fragment_visible", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(launch.isFinishing());
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideThenMainWithShotTab() throws Exception {
        Intent guideIntent = passSplash();
        assertEquals(UserFirstIndicatorActivity.class.getName(), guideIntent.getComponent().getClassName());

        UserFirstIndicatorActivity guide = Robolectric.buildActivity(UserFirstIndicatorActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) last = pager.getChildAt(i);
        }
        last.performClick();
        last.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        assertTrue(!PrefsHelper.getBoolean("first_use", true));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_shot_layout)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ShotToolsFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_news_layout).getVisibility());
    }

    @Test
    public void guideStaysWhenTheUserGoesBackAndATapOnTheLastPageLeaves() throws Exception {
        UserFirstIndicatorActivity guide = Robolectric.buildActivity(UserFirstIndicatorActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(last - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(guide).getNextStartedActivity());

        pager.setCurrentItem(last);
        shadowOf(Looper.getMainLooper()).idle();
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) page = pager.getChildAt(i);
        }
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moduleSwitchHidesTheClosedTab() throws Exception {
        StubServer.set("close", "资讯,水印");
        PrefsHelper.putBoolean("first_use", false);
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        await(() -> !PrefsHelper.getBoolean("news_fragment_visible", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent mainIntent = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.rb_news_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_settings_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_shot_layout).getVisibility());
    }

    @Test
    public void paySwitchFollowsTheServerOnlyForThisVersion() throws Exception {
        StubServer.set("vip", "off");
        PrefsHelper.putBoolean("off_on_vip_pay", true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        await(() -> !PrefsHelper.getBoolean("off_on_vip_pay"));

        // a switch sent for another version leaves the pay gates on
        StubServer.set("version", "2.0");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        await(() -> PrefsHelper.getBoolean("off_on_vip_pay"));
    }
}
