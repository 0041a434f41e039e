/*
 * Binds a UserIndicatorActivity's pager and finish label to its fields and event methods, and
 * undoes both in unbind. The constructor looks up each required view under the source view and
 * casts it into the activity's field. It then attaches a page-change listener that forwards
 * selections to pageSelected, and a debounced click listener that calls clickFinish. The views and
 * the listener are kept in fields so that unbind can detach exactly what was attached.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class UserIndicatorActivity_ViewBinding implements Unbinder {
  private UserIndicatorActivity target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerListener;
  private View finishView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public UserIndicatorActivity_ViewBinding(UserIndicatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserIndicatorActivity_ViewBinding(final UserIndicatorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager' and method 'pageSelected'");
    target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded to the activity; the scroll and scroll-state callbacks are
    // left empty.
    viewPagerListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.pageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerListener);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so clickFinish is not run several
    // times by one quick burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    UserIndicatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a second unbind call throw instead of clearing views
    // that are already detached.
    this.target = null;

    target.mViewPager = null;
    target.mTvFinish = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerListener);
    viewPagerListener = null;
    viewPagerView = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
