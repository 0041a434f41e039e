/*
 * Binds QqRedActivity's layout views to its fields and routes clicks on five of them to the
 * activity's handlers. The constructor looks each view up under a root view, casts it and stores
 * it on the activity, and keeps separate references to the clickable ones. unbind reverses this
 * once: it nulls the fields, removes each listener and releases those references.
 */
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

public class QqRedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private QqRedActivity target;

  /**
   * Retained so unbind can detach listeners even after the activity's fields are cleared.
   */
  private View viewTvLeftTitle;

  private View viewRlSendInfoLayout;

  private View viewRlToInfoLayout;

  private View viewRlYpTimeLayout;

  private View viewTvCreatePreview;

  /**
   * Looks views up under the window's decor view, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public QqRedActivity_ViewBinding(QqRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws when the id is absent or the view has another type; the
   * quoted descriptions only name the field and handler in that error.
   */
  public QqRedActivity_ViewBinding(final QqRedActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, so one instance fills the field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    // Debounced: further clicks are dropped until the current one has been dispatched, so a quick
    // double tap normally calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_info_layout, "field 'mRlSendInfoLayout' and method 'setSendInfo'");
    target.mRlSendInfoLayout = Utils.castView(view, R.id.rl_send_info_layout, "field 'mRlSendInfoLayout'", RelativeLayout.class);
    viewRlSendInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSendInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_info_layout, "field 'mRlToInfoLayout' and method 'setToInfo'");
    target.mRlToInfoLayout = Utils.castView(view, R.id.rl_to_info_layout, "field 'mRlToInfoLayout'", RelativeLayout.class);
    viewRlToInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setToInfo();
      }
    });
    // These views take no clicks, so only the typed field is set and no reference is kept.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mTvOtherName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvOtherIcon = Utils.findRequiredViewAsType(source, R.id.iv_other_icon, "field 'mIvOtherIcon'", ImageView.class);
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yp_time_layout, "field 'mRlYpTimeLayout' and method 'showTime'");
    target.mRlYpTimeLayout = Utils.castView(view, R.id.rl_yp_time_layout, "field 'mRlYpTimeLayout'", RelativeLayout.class);
    viewRlYpTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    viewTvCreatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createPreview();
      }
    });
    target.mEtOthers = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'mEtOthers'", EditText.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
  }

  /**
   * Throws IllegalStateException if called a second time.
   */
  @Override
  public void unbind() {
    QqRedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null and fails at once.
    this.target = null;

    target.mTvLeftTitle = null;
    target.mRlSendInfoLayout = null;
    target.mRlToInfoLayout = null;
    target.mTvName = null;
    target.mTvOtherName = null;
    target.mIvIcon = null;
    target.mIvOtherIcon = null;
    target.mRgChooseType = null;
    target.mTvTime = null;
    target.mRlYpTimeLayout = null;
    target.mTvCreatePreview = null;
    target.mEtOthers = null;
    target.mEtValue = null;

    // Detaching the listeners releases the anonymous handlers, each of which holds the activity.
    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
    viewRlSendInfoLayout.setOnClickListener(null);
    viewRlSendInfoLayout = null;
    viewRlToInfoLayout.setOnClickListener(null);
    viewRlToInfoLayout = null;
    viewRlYpTimeLayout.setOnClickListener(null);
    viewRlYpTimeLayout = null;
    viewTvCreatePreview.setOnClickListener(null);
    viewTvCreatePreview = null;
  }
}
