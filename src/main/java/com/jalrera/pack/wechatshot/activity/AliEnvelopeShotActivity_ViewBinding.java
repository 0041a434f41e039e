package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class AliEnvelopeShotActivity_ViewBinding implements Unbinder {
  private AliEnvelopeShotActivity target;

  private View view2131558532;

  private View view2131558590;

  private View view2131558587;

  public AliEnvelopeShotActivity_ViewBinding(AliEnvelopeShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliEnvelopeShotActivity_ViewBinding(final AliEnvelopeShotActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_preview, "field 'mTvPreview' and method 'createPreview'");
    target.mTvPreview = Utils.castView(view, R.id.create_preview, "field 'mTvPreview'", TextView.class);
    view2131558590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPreview();
      }
    });
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvSendName'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_view, "field 'mSendView' and method 'changeActor'");
    target.mSendView = view;
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeActor();
      }
    });
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mEtOthers = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'mEtOthers'", EditText.class);
  }

  @Override
  public void unbind() {
    AliEnvelopeShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvPreview = null;
    target.mTvSendName = null;
    target.mIvUserIcon = null;
    target.mSendView = null;
    target.mEtValue = null;
    target.mEtOthers = null;

    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558590.setOnClickListener(null);
    view2131558590 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
  }
}
