/*
 * Binds QqRemainActivity's fields to views in its layout. Clicks on the add-bank row go to addBank
 * and clicks on the preview button go to createPreview. Both click targets are kept so unbind can
 * detach their listeners after it clears every field; a second unbind throws
 * IllegalStateException.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class QqRemainActivity_ViewBinding implements Unbinder {
  private QqRemainActivity target;

  /**
   * Holds rl_add_bank_layout, and view2131558590 holds create_preview; both are kept so unbind can
   * remove their listeners.
   */
  private View view2131558746;

  private View view2131558590;

  public QqRemainActivity_ViewBinding(QqRemainActivity target) {
    // Roots the lookups at the window's decor view, so the content view must be set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public QqRemainActivity_ViewBinding(final QqRemainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout or the view has a different
    // type.
    target.mEtTransValue = Utils.findRequiredViewAsType(source, R.id.et_trans_value, "field 'mEtTransValue'", EditText.class);
    target.mEtQqBeValue = Utils.findRequiredViewAsType(source, R.id.et_qq_be_value, "field 'mEtQqBeValue'", EditText.class);
    target.mTvAddBank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'mTvAddBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank_layout, "field 'mRlAddBankLayout' and method 'addBank'");
    target.mRlAddBankLayout = Utils.castView(view, R.id.rl_add_bank_layout, "field 'mRlAddBankLayout'", RelativeLayout.class);
    view2131558746 = view;
    // Debounced, so a quick repeat tap is ignored instead of starting a second AddBankActivity for
    // a result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBank();
      }
    });
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.create_preview, "field 'mTvCreatePreview'", TextView.class);
    view2131558590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPreview();
      }
    });
    target.mLLBankInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_info_layout, "field 'mLLBankInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QqRemainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTransValue = null;
    target.mEtQqBeValue = null;
    target.mTvAddBank = null;
    target.mRlAddBankLayout = null;
    target.mTvLeftTitle = null;
    target.mTvCreatePreview = null;
    target.mLLBankInfoLayout = null;

    // The listeners capture the activity, so they are removed before the references are dropped.
    view2131558746.setOnClickListener(null);
    view2131558746 = null;
    view2131558590.setOnClickListener(null);
    view2131558590 = null;
  }
}
