/*
 * Binds the single swatch ImageView of a RecycleViewColorAdapter.ViewHolder by id and clears it on
 * unbind; unbinding twice throws.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class RecycleViewColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleViewColorAdapter.ViewHolder target;

  public RecycleViewColorAdapter$ViewHolder_ViewBinding(RecycleViewColorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: ButterKnife throws if iv_image is missing or is not an ImageView.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecycleViewColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
