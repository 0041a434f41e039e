/*
 * Connects TypeChooseTimeActivity's views and click methods to the views in its layout. The
 * constructor looks up each required view by id, casts it into the matching activity field and,
 * for the four clickable views, attaches a listener that calls the activity method. Those four
 * views are kept in fields so that unbind can later detach their listeners and clear every
 * reference, and unbind works only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseTimeActivity_ViewBinding implements Unbinder {
  private TypeChooseTimeActivity target;

  private View viewEtTimeValue;
  private View viewTvLeftTitle;
  private View viewTvRight;
  private View viewRlTimeLayout;

  public TypeChooseTimeActivity_ViewBinding(TypeChooseTimeActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseTimeActivity_ViewBinding(TypeChooseTimeActivity target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id, so a renamed or removed view fails at
    // bind time rather than later with a null field.
    target.mSwitchTime = Utils.findRequiredViewAsType(source, R.id.switch_time, "field 'mSwitchTime'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_time_value, "field 'mEtTimeValue' and method 'chooseTime'");
    target.mEtTimeValue = Utils.castView(view, R.id.et_time_value, "field 'mEtTimeValue'", TextView.class);
    viewEtTimeValue = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is
    // processed, so a double tap on save inserts only one record.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeftTitle'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeftTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'clickRightTitle'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_layout, "field 'mRlTimeLayout' and method 'clickChooseTime'");
    target.mRlTimeLayout = Utils.castView(view, R.id.rl_time_layout, "field 'mRlTimeLayout'", RelativeLayout.class);
    viewRlTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseTime();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeChooseTimeActivity target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchTime = null;
    target.mEtTimeValue = null;
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mRlTimeLayout = null;
    target.mTvTime = null;

    // Listeners are removed from the kept views so that they no longer call back into the activity
    // after unbinding.
    viewEtTimeValue.setOnClickListener(null);
    viewEtTimeValue = null;
    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlTimeLayout.setOnClickListener(null);
    viewRlTimeLayout = null;
  }
}
