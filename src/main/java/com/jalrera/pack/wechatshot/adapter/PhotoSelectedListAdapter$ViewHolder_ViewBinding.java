/*
 * Fills the thumbnail and delete-button ImageViews of a PhotoSelectedListAdapter.ViewHolder by id,
 * and nulls them again on unbind. A second unbind throws because the target is already cleared.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class PhotoSelectedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoSelectedListAdapter.ViewHolder target;

  public PhotoSelectedListAdapter$ViewHolder_ViewBinding(PhotoSelectedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id, or a view that is not an ImageView, makes ButterKnife throw.
    target.mIvPhotoThumb = Utils.findRequiredViewAsType(source, R.id.iv_photo_thumb, "field 'mIvPhotoThumb'", ImageView.class);
    target.mIvPhotoDel = Utils.findRequiredViewAsType(source, R.id.iv_photo_del, "field 'mIvPhotoDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoSelectedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhotoThumb = null;
    target.mIvPhotoDel = null;
  }
}
