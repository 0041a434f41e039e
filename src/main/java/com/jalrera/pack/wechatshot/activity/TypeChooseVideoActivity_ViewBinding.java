/*
 * Wires TypeChooseVideoActivity's annotated fields and click methods to views looked up under a
 * source view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the source. Each view that has a click handler is also kept in a field of this
 * class so that unbind can remove its listener. unbind may run only once, because the second call
 * finds target null and throws.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseVideoActivity_ViewBinding implements Unbinder {
  private TypeChooseVideoActivity target;

  private View view2131558532;

  private View view2131558959;

  private View view2131558606;

  private View view2131558820;

  public TypeChooseVideoActivity_ViewBinding(TypeChooseVideoActivity target) {
    // The decor view covers the whole window, so every id set by setContentView can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseVideoActivity_ViewBinding(final TypeChooseVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need the id, so a missing view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching the activity's
    // clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'clickSave'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    view2131558959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_state_layout, "field 'mRlStateLayout' and method 'changeState'");
    target.mRlStateLayout = Utils.castView(view, R.id.rl_state_layout, "field 'mRlStateLayout'", RelativeLayout.class);
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeState();
      }
    });
    // tv_state and rg_choose_type have no click handler, so they are only looked up and cast, not
    // kept in fields here.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_time_layout, "field 'mRlTimeLayout' and method 'chooseTime'");
    target.mRlTimeLayout = Utils.castView(view, R.id.rl_time_layout, "field 'mRlTimeLayout'", RelativeLayout.class);
    view2131558820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeChooseVideoActivity target = this.target;
    // target doubles as the "bound" flag: it is cleared on the first unbind, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views once bindings are released.
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mRlStateLayout = null;
    target.mTvState = null;
    target.mRgChooseType = null;
    target.mRlTimeLayout = null;
    target.mTvTime = null;

    // Listeners are removed through the saved views, because the activity's own fields were nulled
    // above.
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558959.setOnClickListener(null);
    view2131558959 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;
    view2131558820.setOnClickListener(null);
    view2131558820 = null;
  }
}
