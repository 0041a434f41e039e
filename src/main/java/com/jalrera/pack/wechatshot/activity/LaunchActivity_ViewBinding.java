/*
 * Looks up the launch image view in a LaunchActivity's root view and stores it in the activity's
 * field; unbind clears that field and throws IllegalStateException if called a second time.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    target.mIvLaunch = Utils.findRequiredViewAsType(source, R.id.iv_launch, "field 'mIvLaunch'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLaunch = null;
  }
}
