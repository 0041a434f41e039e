/*
 * Wires UserFirstIndicatorActivity's pager into the activity. The constructor finds the required
 * ViewPager, stores it in mViewPager and registers a page-change listener that forwards only
 * onPageSelected to pageSelected and ignores scroll events. unbind may run only once; it clears
 * the field and removes that exact listener instance, which is why both the view and the listener
 * are kept in fields.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class UserFirstIndicatorActivity_ViewBinding implements Unbinder {
    private UserFirstIndicatorActivity target;

    private View pageViewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Searches from the decor view, so it must follow setContentView.
     */
    public UserFirstIndicatorActivity_ViewBinding(UserFirstIndicatorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserFirstIndicatorActivity_ViewBinding(final UserFirstIndicatorActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager' and method 'pageSelected'");
        target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        pageViewPagerView = view;
        // Selection fires when a swipe settles on a new page, and also when code moves the current
        // item to a different page, so such setCurrentItem calls reach pageSelected too.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                target.pageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {
        UserFirstIndicatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;

        ((ViewPager) pageViewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        pageViewPagerView = null;
    }
}
