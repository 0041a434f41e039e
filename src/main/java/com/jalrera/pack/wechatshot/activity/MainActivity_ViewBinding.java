/*
 * Looks up MainActivity's views under a root view, stores them in the activity's fields, and
 * attaches click listeners to three of them that forward to clickFirstImage, clickMenuLayout and
 * clickRightTitle. Each lookup uses ButterKnife's required-view helpers, so the layout must
 * contain every listed id with a compatible type. unbind undoes all of this exactly once. It
 * clears the activity's fields and detaches the three listeners, so the views no longer hold the
 * activity through them.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.fragment.SettingsFragment;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * The three clickable views are also kept here, so unbind can still remove their listeners after
   * the activity's fields have been nulled.
   */
  private View viewIvFirst;

  private View viewRlMenuLayout;

  private View viewRlRightTitleLayout;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRbShot = Utils.findRequiredViewAsType(source, R.id.rb_shot_layout, "field 'mRbShot'", RadioButton.class);
    target.mRbAuto = Utils.findRequiredViewAsType(source, R.id.rb_auto_layout, "field 'mRbAuto'", RadioButton.class);
    target.mRbNews = Utils.findRequiredViewAsType(source, R.id.rb_news_layout, "field 'mRbNews'", RadioButton.class);
    target.mRbForward = Utils.findRequiredViewAsType(source, R.id.rb_forward_layout, "field 'mRbForward'", RadioButton.class);
    target.mRbMark = Utils.findRequiredViewAsType(source, R.id.rb_settings_layout, "field 'mRbMark'", RadioButton.class);
    target.mRgChooseFragment = Utils.findRequiredViewAsType(source, R.id.rg_choose_fragment, "field 'mRgChooseFragment'", RadioGroup.class);
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'mIvFirst' and method 'clickFirstImage'");
    target.mIvFirst = Utils.castView(view, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    viewIvFirst = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap calls clickFirstImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFirstImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_layout, "field 'mRlMenuLayout' and method 'clickMenuLayout'");
    target.mRlMenuLayout = Utils.castView(view, R.id.rl_menu_layout, "field 'mRlMenuLayout'", RelativeLayout.class);
    viewRlMenuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenuLayout();
      }
    });
    target.mTvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'mTvActionBarTitle'", TextView.class);
    target.mTvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'mTvVipGrade'", TextView.class);
    target.mTvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'mTvDeadLine'", TextView.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.navigation_draw, "field 'mDrawLayout'", DrawerLayout.class);
    // The left menu is bound as a view of type SettingsFragment. The cast fails if the view at
    // that id is not of that type.
    target.mLeftMenuLayout = Utils.findRequiredViewAsType(source, R.id.left_menu_layout, "field 'mLeftMenuLayout'", SettingsFragment.class);
    view = Utils.findRequiredView(source, R.id.rl_right_title_layout, "field 'mRlRightTitleLayout' and method 'clickRightTitle'");
    target.mRlRightTitleLayout = Utils.castView(view, R.id.rl_right_title_layout, "field 'mRlRightTitleLayout'", RelativeLayout.class);
    viewRlRightTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRightTitle();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the guard above trips even if a later
    // step throws.
    this.target = null;

    target.mRbShot = null;
    target.mRbAuto = null;
    target.mRbNews = null;
    target.mRbForward = null;
    target.mRbMark = null;
    target.mRgChooseFragment = null;
    target.mIvFirst = null;
    target.mRlMenuLayout = null;
    target.mTvActionBarTitle = null;
    target.mTvVipGrade = null;
    target.mTvDeadLine = null;
    target.mDrawLayout = null;
    target.mLeftMenuLayout = null;
    target.mRlRightTitleLayout = null;

    // Removing the listeners releases the anonymous classes, which capture the activity.
    viewIvFirst.setOnClickListener(null);
    viewIvFirst = null;
    viewRlMenuLayout.setOnClickListener(null);
    viewRlMenuLayout = null;
    viewRlRightTitleLayout.setOnClickListener(null);
    viewRlRightTitleLayout = null;
  }
}
