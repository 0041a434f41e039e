package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class QqYpPreviewActivity_ViewBinding implements Unbinder {
  private QqYpPreviewActivity target;

  private View viewIvMarkTop;

  private View viewIvMark;

  public QqYpPreviewActivity_ViewBinding(QqYpPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QqYpPreviewActivity_ViewBinding(final QqYpPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mRlActionBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_action_bar_layout, "field 'mRlActionBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    viewIvMarkTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMarkTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    viewIvMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMark();
      }
    });
    target.mTvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'mTvFirstTime'", TextView.class);
    target.mTvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'mTvSecondTime'", TextView.class);
    target.mTvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvMoneyValue'", TextView.class);
    target.mTvMoneyValue2 = Utils.findRequiredViewAsType(source, R.id.tv_money_value2, "field 'mTvMoneyValue2'", TextView.class);
    target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'mTvBankInfo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvBarText = Utils.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'mTvBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    QqYpPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMiddleTitle = null;
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mRlActionBarLayout = null;
    target.mIvMarkTop = null;
    target.mIvMark = null;
    target.mTvFirstTime = null;
    target.mTvSecondTime = null;
    target.mTvMoneyValue = null;
    target.mTvMoneyValue2 = null;
    target.mTvBankInfo = null;
    target.mTvTime = null;
    target.mTvOrderNumber = null;
    target.mTvBarText = null;

    viewIvMarkTop.setOnClickListener(null);
    viewIvMarkTop = null;
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
  }
}
