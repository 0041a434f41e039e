/*
 * Binds ShowPhotoActivity's image switcher and two title-bar text views from a view hierarchy, and
 * routes taps on those text views to clickBack and clickSave through debouncing click listeners.
 * The one-argument constructor uses the activity window's decor view as the hierarchy. The binding
 * keeps the clickable views so that unbind can later null the activity's fields and detach both
 * listeners. unbind works once per binding.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  private ShowPhotoActivity target;

  private View viewLeftTitle;

  private View viewRight;

  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotoActivity_ViewBinding(final ShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or has
    // another type, so a layout without view_flipper cannot bind.
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ImageSwitcher.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    // Kept only so unbind can remove this view's listener after the activity field is cleared.
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'clickSave'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    ShowPhotoActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding cannot be cleared twice
    // or reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mTvLeftTitle = null;
    target.mTvRight = null;

    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
