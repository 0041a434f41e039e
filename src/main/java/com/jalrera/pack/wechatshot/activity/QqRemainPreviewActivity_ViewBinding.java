package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class QqRemainPreviewActivity_ViewBinding implements Unbinder {
  private QqRemainPreviewActivity target;

  private View viewTvLeftTitle;

  private View viewIvMarkTop;

  private View viewIvMark;

  public QqRemainPreviewActivity_ViewBinding(QqRemainPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QqRemainPreviewActivity_ViewBinding(final QqRemainPreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeftTitle'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftTitle();
      }
    });
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvMoneyValue'", TextView.class);
    target.mTvQqBeValue = Utils.findRequiredViewAsType(source, R.id.tv_qq_be_value, "field 'mTvQqBeValue'", TextView.class);
    target.mIvBank1 = Utils.findRequiredViewAsType(source, R.id.iv_bank1, "field 'mIvBank1'", ImageView.class);
    target.mIvBank2 = Utils.findRequiredViewAsType(source, R.id.iv_bank2, "field 'mIvBank2'", ImageView.class);
    target.mRlBank3Layout = Utils.findRequiredViewAsType(source, R.id.rl_bank3_layout, "field 'mRlBank3Layout'", RelativeLayout.class);
    target.mIvBank3 = Utils.findRequiredViewAsType(source, R.id.iv_bank3, "field 'mIvBank3'", ImageView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    target.mRlActionBarLayout = Utils.findRequiredView(source, R.id.action_bar, "field 'mRlActionBarLayout'");
    target.mTvBarText = Utils.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'mTvBarText'", TextView.class);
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
  }

  @Override
  public void unbind() {
    QqRemainPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvMiddleTitle = null;
    target.mTvRightTitle = null;
    target.mTvMoneyValue = null;
    target.mTvQqBeValue = null;
    target.mIvBank1 = null;
    target.mIvBank2 = null;
    target.mRlBank3Layout = null;
    target.mIvBank3 = null;
    target.mTvBankNumber = null;
    target.mRlActionBarLayout = null;
    target.mTvBarText = null;
    target.mIvMarkTop = null;
    target.mIvMark = null;

    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
    viewIvMarkTop.setOnClickListener(null);
    viewIvMarkTop = null;
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
  }
}
