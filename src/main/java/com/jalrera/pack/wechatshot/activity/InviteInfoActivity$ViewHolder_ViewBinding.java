/*
 * Binds the three TextViews of an invite-list row holder to views found in a row layout, and
 * clears them again on unbind.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class InviteInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private InviteInfoActivity.ViewHolder target;

  public InviteInfoActivity$ViewHolder_ViewBinding(InviteInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'mTvSec'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'mTvTime'", TextView.class);
  }

  /**
   * Unbinding works once: a second call finds target already null and throws. The holder's fields
   * are nulled so it no longer holds the row views.
   */
  @Override
  public void unbind() {
    InviteInfoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSec = null;
    target.mTvTel = null;
    target.mTvTime = null;
  }
}
