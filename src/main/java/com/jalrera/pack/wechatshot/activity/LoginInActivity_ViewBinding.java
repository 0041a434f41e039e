/*
 * Binds a login screen's views into fields of LoginInActivity and routes their clicks to its
 * handler methods, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by id under a source view, casts it and stores it into the activity's field. For six clickable
 * views it also keeps a private reference and installs a debounced listener that calls the
 * matching activity method. unbind reverses this by nulling the activity's fields and detaching
 * those listeners, and it may succeed only once per binding.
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

public class LoginInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginInActivity target;

  /**
   * Each view field keeps a clickable view so unbind can still reach it and drop its listener
   * after the activity's fields are nulled.
   */
  private View viewLeftTitle;

  private View viewLogin;

  private View viewRegister;

  private View viewResetPass;

  private View viewClear;

  private View viewClearPass;

  public LoginInActivity_ViewBinding(LoginInActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginInActivity_ViewBinding(final LoginInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewLeftTitle = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a fast double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'doLogin'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'doRegister'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pass, "field 'mTvResetPass' and method 'doResetPass'");
    target.mTvResetPass = Utils.castView(view, R.id.tv_reset_pass, "field 'mTvResetPass'", TextView.class);
    viewResetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doResetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'doClearAccount'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClearAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pass, "field 'mIvClearPass' and method 'doClearPass'");
    target.mIvClearPass = Utils.castView(view, R.id.iv_clear_pass, "field 'mIvClearPass'", ImageView.class);
    viewClearPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClearPass();
      }
    });
    // The two input fields get no click handler, so they need no view field here and unbind just
    // nulls them.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginInActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mTvResetPass = null;
    target.mIvClear = null;
    target.mIvClearPass = null;
    target.mEtAccount = null;
    target.mEtPass = null;

    // Removing listeners stops the views from holding anonymous handlers that still reference the
    // activity.
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewResetPass.setOnClickListener(null);
    viewResetPass = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewClearPass.setOnClickListener(null);
    viewClearPass = null;
  }
}
