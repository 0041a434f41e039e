/*
 * Finds the purse preview's amount view, back title and two mark images inside a given root and
 * stores them in WePursePreviewActivity's fields. It attaches debounced listeners that call
 * clickLeft, deleteMark and deleteMarkTop, and keeps those three views in the numbered fields.
 * unbind, which may run only once, nulls the activity's fields and then detaches the three
 * listeners.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.WePurseTextView;

public class WePursePreviewActivity_ViewBinding implements Unbinder {
  private WePursePreviewActivity target;

  private View view2131558532;

  private View view2131558578;

  private View view2131558577;

  public WePursePreviewActivity_ViewBinding(WePursePreviewActivity target) {
    // Takes the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WePursePreviewActivity_ViewBinding(final WePursePreviewActivity target, View source) {
    this.target = target;

    View view;
    // The found view must be a WePurseTextView, or the type check fails with the quoted field
    // name.
    target.mTvPurseValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvPurseValue'", WePurseTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeft'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    // Debouncing keeps a quick double tap on the title from calling clickLeft twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    view2131558578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMark();
      }
    });
    // Both marks get their own listener, though each handler ends in showPayDialog.
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    view2131558577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMarkTop();
      }
    });
  }

  @Override
  public void unbind() {
    WePursePreviewActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPurseValue = null;
    target.mTvLeftTitle = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;

    // Listeners are removed last, using the kept views, because the activity's own fields are
    // already null by this point.
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
  }
}
