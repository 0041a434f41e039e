/*
 * Connects RegisterActivity's annotated fields and handlers to views in its layout. The
 * constructor looks up 13 required ids, casts each view into the matching field and attaches a
 * click or focus listener that calls the activity method. Each of those views is kept in a
 * viewSource field. unbind clears the fields and detaches the listeners, and it can succeed only
 * once per binding. Because views are looked up in the given tree, the layout must already be set,
 * as it is when onCreate calls ButterKnife.bind after setContentView.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Each viewSource holds a view that received a listener, so unbind can detach it. They are
   * numbered in the order the views are bound below, not in the order the fields are declared in
   * the activity.
   */
  private View viewSource;
  private View viewSource1;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;
  private View viewSource5;
  private View viewSource6;
  private View viewSource7;
  private View viewSource8;
  private View viewSource9;
  private View viewSource10;
  private View viewSource11;
  private View viewSource12;

  /**
   * Searches from the window's decor view, which contains the whole content set with
   * setContentView.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not in the tree, so a layout
    // lacking any of these views fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'doRegister'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewSource = view;
    // Clicks go through DebouncingOnClickListener, which drops taps that follow too closely on a
    // previous one before they reach doRegister.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pass, "field 'mEtPass' and method 'focusPass'");
    target.mEtPass = Utils.castView(view, R.id.et_pass, "field 'mEtPass'", EditText.class);
    viewSource1 = view;
    // Focus listeners forward both the view and the new focus state, and the activity handlers act
    // only when focus is gained.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusPass(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_reset_pass, "field 'mEtResetPass' and method 'focusResetPass'");
    target.mEtResetPass = Utils.castView(view, R.id.et_reset_pass, "field 'mEtResetPass'", EditText.class);
    viewSource2 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusResetPass(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_account, "field 'mEtAccount' and method 'focusAccount'");
    target.mEtAccount = Utils.castView(view, R.id.et_account, "field 'mEtAccount'", EditText.class);
    viewSource3 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusAccount(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clickClear'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pass, "field 'mIvClearPass' and method 'clickClearPass'");
    target.mIvClearPass = Utils.castView(view, R.id.iv_clear_pass, "field 'mIvClearPass'", ImageView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_reset_pass, "field 'mIvResetClearPass' and method 'clickClearResetPass'");
    target.mIvResetClearPass = Utils.castView(view, R.id.iv_clear_reset_pass, "field 'mIvResetClearPass'", ImageView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearResetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_invite_code, "field 'mIvClearInviteCode' and method 'clickClearInviteCode'");
    target.mIvClearInviteCode = Utils.castView(view, R.id.iv_clear_invite_code, "field 'mIvClearInviteCode'", ImageView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode' and method 'focusInviteCode'");
    target.mEtInviteCode = Utils.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    viewSource8 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusInviteCode(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'mEtEmail' and method 'focusEmail'");
    target.mEtEmail = Utils.castView(view, R.id.et_email, "field 'mEtEmail'", EditText.class);
    viewSource9 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusEmail(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email_clear, "field 'mIvClearEmail' and method 'clickClearEmail'");
    target.mIvClearEmail = Utils.castView(view, R.id.iv_email_clear, "field 'mIvClearEmail'", ImageView.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_title, "field 'mTvRegisterTitle' and method 'clickBack'");
    target.mTvRegisterTitle = Utils.castView(view, R.id.tv_register_title, "field 'mTvRegisterTitle'", TextView.class);
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_right_title, "field 'mTvRegisterRightTitle' and method 'clickRightTitle'");
    target.mTvRegisterRightTitle = Utils.castView(view, R.id.tv_register_right_title, "field 'mTvRegisterRightTitle'", TextView.class);
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightTitle();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so a second call finds null and throws
    // IllegalStateException instead of nulling fields again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, so RegisterActivity code that reads these
    // fields after unbind gets null.
    target.mTvRegister = null;
    target.mEtPass = null;
    target.mEtResetPass = null;
    target.mEtAccount = null;
    target.mIvClear = null;
    target.mIvClearPass = null;
    target.mIvResetClearPass = null;
    target.mIvClearInviteCode = null;
    target.mEtInviteCode = null;
    target.mEtEmail = null;
    target.mIvClearEmail = null;
    target.mTvRegisterTitle = null;
    target.mTvRegisterRightTitle = null;

    // Each listener is removed with the setter it was added with: click for the eight TextView and
    // ImageView sources, focus for the five EditText sources.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnFocusChangeListener(null);
    viewSource1 = null;
    viewSource2.setOnFocusChangeListener(null);
    viewSource2 = null;
    viewSource3.setOnFocusChangeListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnFocusChangeListener(null);
    viewSource8 = null;
    viewSource9.setOnFocusChangeListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
  }
}
