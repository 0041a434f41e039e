/*
 * Binds eight fields of AliEnvelopeDetailsActivity to views in its layout. Clicks on the two mark
 * images go to deleteMark and deleteMarkTop, and clicks on the action bar go to clickBack. The
 * three clickable views are kept so unbind can detach their listeners after clearing the
 * activity's fields. A missing id or a mismatched view class throws during construction.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AliEnvelopeDetailsActivity_ViewBinding implements Unbinder {
  private AliEnvelopeDetailsActivity target;

  /**
   * Clickable views saved solely for listener removal in unbind.
   */
  private View view2131558578;

  private View view2131558577;

  private View view2131558513;

  public AliEnvelopeDetailsActivity_ViewBinding(AliEnvelopeDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AliEnvelopeDetailsActivity_ViewBinding(final AliEnvelopeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvSendValue = Utils.findRequiredViewAsType(source, R.id.tv_send_value, "field 'mTvSendValue'", TextView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mTvOthers = Utils.findRequiredViewAsType(source, R.id.tv_bei_zhu, "field 'mTvOthers'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'mTvNumber'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mIvUserIcon'", CircleImageView.class);
    // Fetched untyped so the same view can be cast into the field, stored and given a listener.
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
    // The whole action bar acts as the back control and finishes the activity through clickBack.
    view = Utils.findRequiredView(source, R.id.action_bar, "field 'mRlActionBar' and method 'clickBack'");
    target.mRlActionBar = Utils.castView(view, R.id.action_bar, "field 'mRlActionBar'", RelativeLayout.class);
    view2131558513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AliEnvelopeDetailsActivity target = this.target;
    // Clearing target marks the binding as released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSendValue = null;
    target.mTvSendName = null;
    target.mTvOthers = null;
    target.mTvNumber = null;
    target.mIvUserIcon = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mRlActionBar = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558513.setOnClickListener(null);
    view2131558513 = null;
  }
}
