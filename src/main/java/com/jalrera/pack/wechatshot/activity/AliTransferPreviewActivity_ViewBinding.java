package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.AliTransTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AliTransferPreviewActivity_ViewBinding implements Unbinder {
  private AliTransferPreviewActivity target;

  private View view2131558578;

  private View view2131558577;

  private View view2131558608;

  public AliTransferPreviewActivity_ViewBinding(AliTransferPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliTransferPreviewActivity_ViewBinding(final AliTransferPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mTvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvMoneyValue'", AliTransTextView.class);
    target.mTvTransState = Utils.findRequiredViewAsType(source, R.id.tv_trans_state, "field 'mTvTransState'", TextView.class);
    target.mTvStyleText = Utils.findRequiredViewAsType(source, R.id.tv_style_text, "field 'mTvStyleText'", TextView.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mTvShowOthers = Utils.findRequiredViewAsType(source, R.id.tv_show_others, "field 'mTvShowOthers'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_object_account, "field 'mTvAccount'", TextView.class);
    target.mTvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'mTvObjectName'", TextView.class);
    target.mTvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'mTvShowTime'", TextView.class);
    target.mTvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_number, "field 'mTvShowNumber'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'clickBack'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AliTransferPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvUserAvatar = null;
    target.mIvGrade = null;
    target.mTvMoneyValue = null;
    target.mTvTransState = null;
    target.mTvStyleText = null;
    target.mTvStyle = null;
    target.mTvShowOthers = null;
    target.mTvAccount = null;
    target.mTvObjectName = null;
    target.mTvShowTime = null;
    target.mTvShowNumber = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mTvBack = null;

    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
  }
}
