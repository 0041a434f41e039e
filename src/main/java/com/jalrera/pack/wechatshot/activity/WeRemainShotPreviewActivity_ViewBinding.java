/*
 * Connects WeRemainShotPreviewActivity to its layout. The constructor finds eight views, assigns
 * them to the activity's fields and attaches debounced click listeners that call clickLeftTitle,
 * deleteMark and deleteMarkTop. Each clickable view is also kept in a private field so unbind can
 * take its listener off. unbind clears every field and listener, and it throws if the bindings
 * were already cleared.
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

public class WeRemainShotPreviewActivity_ViewBinding implements Unbinder {
  private WeRemainShotPreviewActivity target;

  /**
   * Clickable views held for unbind; the three fields match the three listeners set in the
   * constructor.
   */
  private View view2131558529;

  private View view2131558578;

  private View view2131558577;

  public WeRemainShotPreviewActivity_ViewBinding(WeRemainShotPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeRemainShotPreviewActivity_ViewBinding(final WeRemainShotPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout, and castView does the same if the view has a different type.
    target.mTvRemainValue = Utils.findRequiredViewAsType(source, R.id.tv_remain_value, "field 'mTvRemainValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickLeftTitle'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    view2131558529 = view;
    // Taps that arrive before the main thread re-enables the shared debounce flag are ignored, so
    // a quick double tap calls clickLeftTitle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeftTitle();
      }
    });
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    // mMiddleView is declared as a plain View, so no type check or cast is needed for it.
    target.mMiddleView = Utils.findRequiredView(source, R.id.view, "field 'mMiddleView'");
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mRlActionBar'", RelativeLayout.class);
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
  }

  @Override
  public void unbind() {
    WeRemainShotPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTvRemainValue = null;
    target.mRlLeftTitle = null;
    target.mTvLeftTitle = null;
    target.mIvRightTitle = null;
    target.mMiddleView = null;
    target.mRlActionBar = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;

    view2131558529.setOnClickListener(null);
    view2131558529 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
  }
}
