/*
 * Connects TypeChooseSystemActivity's fields and its six click handlers to views under a root
 * view, and detaches them in unbind. The single-argument constructor roots the search at the
 * activity window's decor view. Each clickable view is kept in its own field so unbind can remove
 * its listener, while mEtValue has no handler and is only assigned. Every lookup is required, so a
 * layout missing any of these ids fails when the binding is constructed rather than on first use.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseSystemActivity_ViewBinding implements Unbinder {
  private TypeChooseSystemActivity target;

  private View leftTitleView;

  private View rightView;

  private View backTipView;

  private View addTipView;

  private View helloTipView;

  private View userTipView;

  public TypeChooseSystemActivity_ViewBinding(TypeChooseSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseSystemActivity_ViewBinding(final TypeChooseSystemActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler tied to this id, and it appears
    // in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeftTitle'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    leftTitleView = view;
    // The debouncing listener ignores clicks on any bound view until its posted re-enable runs on
    // the main thread, so rapid taps on two tips or on save run one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftTitle();
      }
    });
    // Save is wired through tv_right, which the activity makes visible in onCreate after binding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'saveMessage'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveMessage();
      }
    });
    // mEtValue is found and cast in one call, and no reference is kept for unbind, because no
    // listener is attached to it.
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back_tip, "field 'mTvBackTip' and method 'clickBack'");
    target.mTvBackTip = Utils.castView(view, R.id.tv_back_tip, "field 'mTvBackTip'", TextView.class);
    backTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_tip, "field 'mTvAddTips' and method 'clickAdd'");
    target.mTvAddTips = Utils.castView(view, R.id.tv_add_tip, "field 'mTvAddTips'", TextView.class);
    addTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello_tip, "field 'mTvHelloTip' and method 'clickHello'");
    target.mTvHelloTip = Utils.castView(view, R.id.tv_hello_tip, "field 'mTvHelloTip'", TextView.class);
    helloTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHello();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_tip, "field 'mTvUsereTip' and method 'clickUser'");
    target.mTvUsereTip = Utils.castView(view, R.id.tv_user_tip, "field 'mTvUsereTip'", TextView.class);
    userTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUser();
      }
    });
  }

  @Override
  public void unbind() {
    TypeChooseSystemActivity target = this.target;
    // unbind may run only once; a second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity release its view references.
    target.mTvLeftTitle = null;
    target.mTvRight = null;
    target.mEtValue = null;
    target.mTvBackTip = null;
    target.mTvAddTips = null;
    target.mTvHelloTip = null;
    target.mTvUsereTip = null;

    // Each kept view has its listener removed, so the views no longer hold listeners that
    // reference the activity.
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    backTipView.setOnClickListener(null);
    backTipView = null;
    addTipView.setOnClickListener(null);
    addTipView = null;
    helloTipView.setOnClickListener(null);
    helloTipView = null;
    userTipView.setOnClickListener(null);
    userTipView = null;
  }
}
