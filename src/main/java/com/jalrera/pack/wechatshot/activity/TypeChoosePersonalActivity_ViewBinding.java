/*
 * Wires TypeChoosePersonalActivity's annotated fields and click handlers to views found under a
 * root view, and undoes that wiring in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Three views get click listeners that forward to clickBack,
 * clickSave and selectPersonal, and they are kept in fields so unbind can detach them. The other
 * three views are only assigned to the activity's fields.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChoosePersonalActivity_ViewBinding implements Unbinder {
  private TypeChoosePersonalActivity target;

  private View leftTitleView;

  private View rightView;

  private View personalLayoutView;

  public TypeChoosePersonalActivity_ViewBinding(TypeChoosePersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeChoosePersonalActivity_ViewBinding(final TypeChoosePersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with a message naming the field
    // and method tied to that id. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    leftTitleView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its posted
    // re-enable runs on the main thread, so a quick double tap on save triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'clickSave'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    // Views without handlers are found and cast in one call, and no reference is kept for unbind.
    target.mTvOwnName = Utils.findRequiredViewAsType(source, R.id.tv_own_name, "field 'mTvOwnName'", TextView.class);
    target.mIvLinkIcon = Utils.findRequiredViewAsType(source, R.id.iv_link_icon, "field 'mIvLinkIcon'", ImageView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_layout, "field 'mRlPersonalLayout' and method 'selectPersonal'");
    target.mRlPersonalLayout = Utils.castView(view, R.id.rl_personal_layout, "field 'mRlPersonalLayout'", RelativeLayout.class);
    personalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPersonal();
      }
    });
  }

  @Override
  public void unbind() {
    TypeChoosePersonalActivity target = this.target;
    // unbind may run only once; a second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. Removing the listeners below
    // stops the views from holding the anonymous listeners, which reference the activity.
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mTvOwnName = null;
    target.mIvLinkIcon = null;
    target.mEtNumber = null;
    target.mRlPersonalLayout = null;

    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    personalLayoutView.setOnClickListener(null);
    personalLayoutView = null;
  }
}
