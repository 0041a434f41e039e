package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class QqYpActivity_ViewBinding implements Unbinder {
  private QqYpActivity target;

  private View viewTvLeftTitle;

  private View viewRlChooseBankLayout;

  private View viewRlYpTimeLayout;

  private View viewTvCreatePreview;

  private View viewIvRefreshRandom;

  public QqYpActivity_ViewBinding(QqYpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QqYpActivity_ViewBinding(final QqYpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_bank_layout, "field 'mRlChooseBankLayout' and method 'chooseBank'");
    target.mRlChooseBankLayout = Utils.castView(view, R.id.rl_choose_bank_layout, "field 'mRlChooseBankLayout'", RelativeLayout.class);
    viewRlChooseBankLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBank();
      }
    });
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yp_time_layout, "field 'mRlYpTimeLayout' and method 'chooseTimeLayout'");
    target.mRlYpTimeLayout = Utils.castView(view, R.id.rl_yp_time_layout, "field 'mRlYpTimeLayout'", RelativeLayout.class);
    viewRlYpTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTimeLayout();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    viewTvCreatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createPreview();
      }
    });
    target.mEtMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_money_value, "field 'mEtMoneyValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_random, "field 'mIvRefreshRandom' and method 'refreshMoney'");
    target.mIvRefreshRandom = Utils.castView(view, R.id.iv_refresh_random, "field 'mIvRefreshRandom'", ImageView.class);
    viewIvRefreshRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshMoney();
      }
    });
  }

  @Override
  public void unbind() {
    QqYpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mRlChooseBankLayout = null;
    target.mTvBankName = null;
    target.mRlYpTimeLayout = null;
    target.mTvTime = null;
    target.mTvCreatePreview = null;
    target.mEtMoneyValue = null;
    target.mIvRefreshRandom = null;

    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
    viewRlChooseBankLayout.setOnClickListener(null);
    viewRlChooseBankLayout = null;
    viewRlYpTimeLayout.setOnClickListener(null);
    viewRlYpTimeLayout = null;
    viewTvCreatePreview.setOnClickListener(null);
    viewTvCreatePreview = null;
    viewIvRefreshRandom.setOnClickListener(null);
    viewIvRefreshRandom = null;
  }
}
