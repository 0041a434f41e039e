package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class QqTransPreivewActivity_ViewBinding implements Unbinder {
  private QqTransPreivewActivity target;

  private View viewIvMarkTop;

  private View viewIvMark;

  public QqTransPreivewActivity_ViewBinding(QqTransPreivewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QqTransPreivewActivity_ViewBinding(final QqTransPreivewActivity target, View source) {
    this.target = target;

    View view;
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
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'mTvSymbol'", TextView.class);
    target.mTvMoenyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvMoenyValue'", TextView.class);
    target.mTvTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'mTvTipsText'", TextView.class);
    target.mTvTranferText = Utils.findRequiredViewAsType(source, R.id.tv_transfer_text, "field 'mTvTranferText'", TextView.class);
    target.mRlActionBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_action_bar_layout, "field 'mRlActionBarLayout'", RelativeLayout.class);
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QqTransPreivewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkTop = null;
    target.mIvMark = null;
    target.mTvSymbol = null;
    target.mTvMoenyValue = null;
    target.mTvTipsText = null;
    target.mTvTranferText = null;
    target.mRlActionBarLayout = null;
    target.mTvMiddleTitle = null;
    target.mTvRightTitle = null;

    viewIvMarkTop.setOnClickListener(null);
    viewIvMarkTop = null;
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
  }
}
