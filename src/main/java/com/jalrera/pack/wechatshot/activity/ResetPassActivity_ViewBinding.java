/*
 * Connects ResetPassActivity to its layout: the constructor finds each view by id, casts it into
 * the activity's field, and attaches click or focus listeners that call the activity's matching
 * methods. Views given listeners are also stored here so unbind can detach them after nulling the
 * activity's fields. unbind works once, since it clears target.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a second call.
   */
  private ResetPassActivity target;

  /**
   * Views holding a listener are remembered so unbind can remove it; the two layouts have none and
   * are not stored.
   */
  private View viewRegister;

  private View viewPass;

  private View viewClearPass;

  private View viewLeftTitle;

  private View viewClearCode;

  private View viewCode;

  private View viewEmail;

  private View viewClearEmail;

  private View viewPassSec;

  private View viewClearPassSec;

  private View viewGetCode;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole view tree; the
   * content view must already be set.
   */
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this description, when the id is
    // absent, and castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'doReset'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    // The debouncing listener drops repeat clicks arriving back to back, so a fast double tap does
    // not call doReset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pass, "field 'mEtPass' and method 'focusPass'");
    target.mEtPass = Utils.castView(view, R.id.et_pass, "field 'mEtPass'", EditText.class);
    viewPass = view;
    // Forwards focus gains and losses alike; the activity's focus methods act only when hasFocus
    // is true.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusPass(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pass, "field 'mIvClearPass' and method 'clickClearPass'");
    target.mIvClearPass = Utils.castView(view, R.id.iv_clear_pass, "field 'mIvClearPass'", ImageView.class);
    viewClearPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'mIvClearCode' and method 'clickClearCode'");
    target.mIvClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'mIvClearCode'", ImageView.class);
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'focusCode'");
    target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", EditText.class);
    viewCode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusCode(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'mEtEmail' and method 'focusEmail'");
    target.mEtEmail = Utils.castView(view, R.id.et_email, "field 'mEtEmail'", EditText.class);
    viewEmail = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusEmail(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email_clear, "field 'mIvClearEmail' and method 'clickClearEmail'");
    target.mIvClearEmail = Utils.castView(view, R.id.iv_email_clear, "field 'mIvClearEmail'", ImageView.class);
    viewClearEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pass_sec, "field 'mEtPassSec' and method 'focusPassSec'");
    target.mEtPassSec = Utils.castView(view, R.id.et_pass_sec, "field 'mEtPassSec'", EditText.class);
    viewPassSec = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusPassSec(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pass_sec, "field 'mIvClearPassSec' and method 'clickClear'");
    target.mIvClearPassSec = Utils.castView(view, R.id.iv_clear_pass_sec, "field 'mIvClearPassSec'", ImageView.class);
    viewClearPassSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    // These layouts are only shown or hidden by the activity, so they are fetched and cast in one
    // step with no listener.
    target.mRlEmailLayout = Utils.findRequiredViewAsType(source, R.id.rl_email_layout, "field 'mRlEmailLayout'", RelativeLayout.class);
    target.mLLResetLayout = Utils.findRequiredViewAsType(source, R.id.ll_reset_layout, "field 'mLLResetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
  }

  /**
   * Clears target first so a second call throws, then nulls every bound field and detaches each
   * stored listener; activity code reading these fields afterwards gets null.
   */
  @Override
  public void unbind() {
    ResetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRegister = null;
    target.mEtPass = null;
    target.mIvClearPass = null;
    target.mTvLeftTitle = null;
    target.mIvClearCode = null;
    target.mEtCode = null;
    target.mEtEmail = null;
    target.mIvClearEmail = null;
    target.mEtPassSec = null;
    target.mIvClearPassSec = null;
    target.mRlEmailLayout = null;
    target.mLLResetLayout = null;
    target.mTvGetCode = null;

    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewPass.setOnFocusChangeListener(null);
    viewPass = null;
    viewClearPass.setOnClickListener(null);
    viewClearPass = null;
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewCode.setOnFocusChangeListener(null);
    viewCode = null;
    viewEmail.setOnFocusChangeListener(null);
    viewEmail = null;
    viewClearEmail.setOnClickListener(null);
    viewClearEmail = null;
    viewPassSec.setOnFocusChangeListener(null);
    viewPassSec = null;
    viewClearPassSec.setOnClickListener(null);
    viewClearPassSec = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
