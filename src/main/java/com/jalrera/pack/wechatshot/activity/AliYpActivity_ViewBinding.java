package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class AliYpActivity_ViewBinding implements Unbinder {
  private AliYpActivity target;

  private View viewCreatePreview;

  private View viewLeftTitle;

  private View viewBankLayout;

  private View viewCreateTimeLayout;

  private View viewToTimeLayout;

  public AliYpActivity_ViewBinding(AliYpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliYpActivity_ViewBinding(final AliYpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvPreivew' and method 'clickPreview'");
    target.mTvPreivew = Utils.castView(view, R.id.tv_create_preview, "field 'mTvPreivew'", TextView.class);
    viewCreatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_layout, "field 'mRLBankLayout' and method 'chooseBank'");
    target.mRLBankLayout = Utils.castView(view, R.id.rl_bank_layout, "field 'mRLBankLayout'", RelativeLayout.class);
    viewBankLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBank();
      }
    });
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mSwOthers = Utils.findRequiredViewAsType(source, R.id.sw_others, "field 'mSwOthers'", Switch.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_time_layout, "field 'mRlCreateTimeLayout' and method 'chooseCreateTime'");
    target.mRlCreateTimeLayout = Utils.castView(view, R.id.rl_create_time_layout, "field 'mRlCreateTimeLayout'", RelativeLayout.class);
    viewCreateTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCreateTime();
      }
    });
    target.mTvTotime = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'mTvTotime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_time_layout, "field 'mRLToTimeLayout' and method 'chooseToTime'");
    target.mRLToTimeLayout = Utils.castView(view, R.id.rl_to_time_layout, "field 'mRLToTimeLayout'", RelativeLayout.class);
    viewToTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseToTime();
      }
    });
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mEtCardName'", EditText.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
  }

  @Override
  public void unbind() {
    AliYpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreivew = null;
    target.mTvLeftTitle = null;
    target.mRLBankLayout = null;
    target.mTvBank = null;
    target.mSwOthers = null;
    target.mTvCreateTime = null;
    target.mRlCreateTimeLayout = null;
    target.mTvTotime = null;
    target.mRLToTimeLayout = null;
    target.mEtCardName = null;
    target.mEtCardNumber = null;
    target.mEtValue = null;

    viewCreatePreview.setOnClickListener(null);
    viewCreatePreview = null;
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewBankLayout.setOnClickListener(null);
    viewBankLayout = null;
    viewCreateTimeLayout.setOnClickListener(null);
    viewCreateTimeLayout = null;
    viewToTimeLayout.setOnClickListener(null);
    viewToTimeLayout = null;
  }
}
