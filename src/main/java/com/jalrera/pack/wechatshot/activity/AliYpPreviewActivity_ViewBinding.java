package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class AliYpPreviewActivity_ViewBinding implements Unbinder {
  private AliYpPreviewActivity target;

  private View viewMark;

  private View viewMarkTop;

  private View viewActionBar;

  public AliYpPreviewActivity_ViewBinding(AliYpPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliYpPreviewActivity_ViewBinding(final AliYpPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_account_success_time, "field 'mTvSuccessTime'", TextView.class);
    target.mTvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_account_deal_time, "field 'mTvDealTime'", TextView.class);
    target.mTvToTime = Utils.findRequiredViewAsType(source, R.id.tv_account_create_time, "field 'mTvToTime'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_object_account, "field 'mTvAccount'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_account_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mRlOtherLayout = Utils.findRequiredViewAsType(source, R.id.rl_others_layout, "field 'mRlOtherLayout'", RelativeLayout.class);
    target.mTvOtherValue = Utils.findRequiredViewAsType(source, R.id.tv_other_value, "field 'mTvOtherValue'", TextView.class);
    target.mTvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvMoneyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    viewMarkTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMarkTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_action_bar, "field 'mRlActionBar' and method 'clickBack'");
    target.mRlActionBar = Utils.castView(view, R.id.rl_action_bar, "field 'mRlActionBar'", RelativeLayout.class);
    viewActionBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AliYpPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBank = null;
    target.mTvSuccessTime = null;
    target.mTvDealTime = null;
    target.mTvToTime = null;
    target.mTvAccount = null;
    target.mTvCreateTime = null;
    target.mTvOrderNumber = null;
    target.mRlOtherLayout = null;
    target.mTvOtherValue = null;
    target.mTvMoneyValue = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mRlActionBar = null;

    viewMark.setOnClickListener(null);
    viewMark = null;
    viewMarkTop.setOnClickListener(null);
    viewMarkTop = null;
    viewActionBar.setOnClickListener(null);
    viewActionBar = null;
  }
}
