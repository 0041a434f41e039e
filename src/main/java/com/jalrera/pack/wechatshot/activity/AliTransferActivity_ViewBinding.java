package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class AliTransferActivity_ViewBinding implements Unbinder {
  private AliTransferActivity target;

  private View view2131558560;

  private View view2131558532;

  private View view2131558604;

  private View view2131558599;

  private View view2131558606;

  private View view2131558601;

  private View view2131558587;

  public AliTransferActivity_ViewBinding(AliTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliTransferActivity_ViewBinding(final AliTransferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'onClickPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    view2131558560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.mTvShowText = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'mTvShowText'", TextView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvSendName'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_time_layout, "field 'mRlCreateTimeLayout' and method 'setTime'");
    target.mRlCreateTimeLayout = Utils.castView(view, R.id.rl_create_time_layout, "field 'mRlCreateTimeLayout'", RelativeLayout.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade_layout, "field 'mRlGradeLayout' and method 'changeGrade'");
    target.mRlGradeLayout = Utils.castView(view, R.id.rl_grade_layout, "field 'mRlGradeLayout'", RelativeLayout.class);
    view2131558599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGrade();
      }
    });
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_state_layout, "field 'mRlStateLayout' and method 'changeState'");
    target.mRlStateLayout = Utils.castView(view, R.id.rl_state_layout, "field 'mRlStateLayout'", RelativeLayout.class);
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeState();
      }
    });
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_style_layout, "field 'mRlStyleLayout' and method 'changeStyle'");
    target.mRlStyleLayout = Utils.castView(view, R.id.rl_style_layout, "field 'mRlStyleLayout'", RelativeLayout.class);
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStyle();
      }
    });
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    target.mTvStyleText = Utils.findRequiredViewAsType(source, R.id.tv_style_text, "field 'mTvStyleText'", TextView.class);
    target.mEtObejctAccount = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtObejctAccount'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtOthers = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'mEtOthers'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_view, "field 'view' and method 'changeActor'");
    target.view = view;
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeActor();
      }
    });
  }

  @Override
  public void unbind() {
    AliTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCreatePreview = null;
    target.mTvLeftTitle = null;
    target.mTvShowText = null;
    target.mTvSendName = null;
    target.mIvUserIcon = null;
    target.mRlCreateTimeLayout = null;
    target.mTvCreateTime = null;
    target.mRlGradeLayout = null;
    target.mTvGrade = null;
    target.mRlStateLayout = null;
    target.mTvState = null;
    target.mRlStyleLayout = null;
    target.mTvStyle = null;
    target.mRgChooseType = null;
    target.mTvStyleText = null;
    target.mEtObejctAccount = null;
    target.mEtName = null;
    target.mEtOthers = null;
    target.view = null;

    view2131558560.setOnClickListener(null);
    view2131558560 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
    view2131558599.setOnClickListener(null);
    view2131558599 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
  }
}
