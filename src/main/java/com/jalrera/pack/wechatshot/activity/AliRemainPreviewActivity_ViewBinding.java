package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class AliRemainPreviewActivity_ViewBinding implements Unbinder {
  private AliRemainPreviewActivity target;

  private View view2131558578;

  private View view2131558577;

  private View view2131558529;

  public AliRemainPreviewActivity_ViewBinding(AliRemainPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliRemainPreviewActivity_ViewBinding(final AliRemainPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvRemainValue = Utils.findRequiredViewAsType(source, R.id.tv_remain_value, "field 'mTvRemainValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    view2131558578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    view2131558577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMarkTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickBack'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    view2131558529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AliRemainPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemainValue = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mRlLeftTitle = null;

    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558529.setOnClickListener(null);
    view2131558529 = null;
  }
}
