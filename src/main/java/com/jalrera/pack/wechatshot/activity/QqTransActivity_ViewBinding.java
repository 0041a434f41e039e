package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class QqTransActivity_ViewBinding implements Unbinder {
  private QqTransActivity target;

  private View viewCreatePreview;

  private View viewTvLeftTitle;

  private View viewRlChooseActorLayout;

  public QqTransActivity_ViewBinding(QqTransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QqTransActivity_ViewBinding(final QqTransActivity target, View source) {
    this.target = target;

    View view;
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_actor_layout, "field 'mRlChooseActorLayout' and method 'chooseActorLayout'");
    target.mRlChooseActorLayout = Utils.castView(view, R.id.rl_choose_actor_layout, "field 'mRlChooseActorLayout'", RelativeLayout.class);
    viewRlChooseActorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseActorLayout();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.create_preview, "field 'mTvCreatePreview'", TextView.class);
    viewCreatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createPreview();
      }
    });
    target.mEtTransValue = Utils.findRequiredViewAsType(source, R.id.et_trans_value, "field 'mEtTransValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'onClickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QqTransActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgChooseType = null;
    target.mRlChooseActorLayout = null;
    target.mTvName = null;
    target.mTvCreatePreview = null;
    target.mEtTransValue = null;
    target.mTvLeftTitle = null;

    viewRlChooseActorLayout.setOnClickListener(null);
    viewRlChooseActorLayout = null;
    viewCreatePreview.setOnClickListener(null);
    viewCreatePreview = null;
    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
  }
}
