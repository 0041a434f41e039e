/*
 * Finds each view WeEnvelopeShotActivity uses inside a given root and assigns it to the activity's
 * fields. It attaches debounced click listeners that call the activity's handlers. The numbered
 * View fields keep the five clickable views, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind may run only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeEnvelopeShotActivity_ViewBinding implements Unbinder {
  private WeEnvelopeShotActivity target;

  private View view2131558590;

  private View view2131558532;

  private View view2131558587;

  private View view2131558892;

  private View view2131558894;

  public WeEnvelopeShotActivity_ViewBinding(WeEnvelopeShotActivity target) {
    // Uses the window's decor view as root, so the layout must already be set when this runs or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeEnvelopeShotActivity_ViewBinding(final WeEnvelopeShotActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, and the handler where there is one; it goes into the error
    // raised when the id is absent or the view has the wrong type.
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.create_preview, "field 'mTvPreview' and method 'clickCreatePreview'");
    target.mTvPreview = Utils.castView(view, R.id.create_preview, "field 'mTvPreview'", TextView.class);
    view2131558590 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap opens RedEnvelopeDetailsActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreatePreview();
      }
    });
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvSendName'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvToName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mTvToName'", TextView.class);
    target.mLLGetEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_get_envelope, "field 'mLLGetEnvelope'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_view, "field 'mSendView' and method 'changeActor'");
    // mSendView is declared as a plain View, so no cast is needed.
    target.mSendView = view;
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeActor();
      }
    });
    target.mIvToUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_to_user_avatar, "field 'mIvToUserAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_view, "field 'mRLToView' and method 'changeToActor'");
    target.mRLToView = Utils.castView(view, R.id.rl_to_view, "field 'mRLToView'", RelativeLayout.class);
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToActor();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_time, "field 'mRlTime' and method 'setGetTime'");
    target.mRlTime = Utils.castView(view, R.id.rl_to_time, "field 'mRlTime'", RelativeLayout.class);
    view2131558894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGetTime();
      }
    });
    target.mEtOthers = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'mEtOthers'", EditText.class);
  }

  @Override
  public void unbind() {
    WeEnvelopeShotActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgChooseType = null;
    target.mEtValue = null;
    target.mTvTime = null;
    target.mTvPreview = null;
    target.mTvSendName = null;
    target.mIvUserIcon = null;
    target.mTvToName = null;
    target.mLLGetEnvelope = null;
    target.mTvLeftTitle = null;
    target.mSendView = null;
    target.mIvToUserAvatar = null;
    target.mRLToView = null;
    target.mRlTime = null;
    target.mEtOthers = null;

    // Detaching the listeners stops the kept views from calling into the activity after its fields
    // are nulled.
    view2131558590.setOnClickListener(null);
    view2131558590 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
    view2131558894.setOnClickListener(null);
    view2131558894 = null;
  }
}
