/*
 * Connects RedEnvelopeDetailsActivity to its inflated layout. The constructor finds each view by
 * id under the source view, casts it to the field's type and stores it. It also attaches debounced
 * click listeners that call deleteMark, deleteMarkTop and clickBack. unbind reverses this exactly
 * once, clearing the fields and removing the listeners; a second call throws.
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
import com.jalrera.pack.wechatshot.views.FontTextView;

public class RedEnvelopeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private RedEnvelopeDetailsActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View viewIvMark;

  private View viewIvMarkTop;

  private View viewActionBar;

  public RedEnvelopeDetailsActivity_ViewBinding(RedEnvelopeDetailsActivity target) {
    // The activity form searches every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeDetailsActivity_ViewBinding(final RedEnvelopeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field description is used in the error raised when the id is missing or the view
    // has a different type.
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvValue'", TextView.class);
    target.mRlSendValue = Utils.findRequiredViewAsType(source, R.id.ll_send_value, "field 'mRlSendValue'", RelativeLayout.class);
    target.mRlGetForm = Utils.findRequiredViewAsType(source, R.id.rl_get_form, "field 'mRlGetForm'", RelativeLayout.class);
    target.mRlGetDetails = Utils.findRequiredViewAsType(source, R.id.rl_get, "field 'mRlGetDetails'", RelativeLayout.class);
    target.mTvSendValue = Utils.findRequiredViewAsType(source, R.id.tv_send_value, "field 'mTvSendValue'", FontTextView.class);
    target.mIvSendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_send_avatar, "field 'mIvSendAvatar'", ImageView.class);
    target.mIvGetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvGetAvatar'", ImageView.class);
    // A view that also has a click handler is fetched once as a plain View. It is then cast for
    // the field, and the same reference is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    viewIvMark = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // fast double tap runs deleteMark once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    viewIvMarkTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMarkTop();
      }
    });
    target.mTvOthers = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOthers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar, "field 'mRlActionBar' and method 'clickBack'");
    target.mRlActionBar = Utils.castView(view, R.id.action_bar, "field 'mRlActionBar'", RelativeLayout.class);
    viewActionBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    RedEnvelopeDetailsActivity target = this.target;
    // This guard makes unbind one-shot: the target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSendName = null;
    target.mTvDes = null;
    target.mTvToName = null;
    target.mTvTime = null;
    target.mTvValue = null;
    target.mRlSendValue = null;
    target.mRlGetForm = null;
    target.mRlGetDetails = null;
    target.mTvSendValue = null;
    target.mIvSendAvatar = null;
    target.mIvGetAvatar = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mTvOthers = null;
    target.mRlActionBar = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
    viewIvMarkTop.setOnClickListener(null);
    viewIvMarkTop = null;
    viewActionBar.setOnClickListener(null);
    viewActionBar = null;
  }
}
