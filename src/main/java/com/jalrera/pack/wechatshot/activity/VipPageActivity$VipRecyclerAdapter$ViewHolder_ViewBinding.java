/*
 * Fills the four view fields of a VipRecyclerAdapter.ViewHolder from its item view, and clears
 * them again on unbind.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class VipPageActivity$VipRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipPageActivity.VipRecyclerAdapter.ViewHolder target;

  public VipPageActivity$VipRecyclerAdapter$ViewHolder_ViewBinding(
      VipPageActivity.VipRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item view or the view has another type, so
    // item_vip_page_layout must hold all four.
    target.mIvVipImage = Utils.findRequiredViewAsType(source, R.id.iv_vip_image, "field 'mIvVipImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mTvStatus is bound from iv_status as an ImageView, matching its declared type in the holder.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mTvStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipPageActivity.VipRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws IllegalStateException rather than
    // running twice.
    this.target = null;

    target.mIvVipImage = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
