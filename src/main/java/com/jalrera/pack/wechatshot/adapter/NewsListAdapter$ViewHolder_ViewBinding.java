/*
 * Fills the view fields of a NewsListAdapter.ViewHolder from its item view, and later clears them.
 * The constructor looks up each of the nine views by resource id under the source view and casts
 * it to the field's widget type. unbind then drops the holder reference and nulls every field, so
 * each binding is released once.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, and that marks the binding as
   * released.
   */
  private NewsListAdapter.ViewHolder target;

  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the inflated layout, or the view has
    // another type, ButterKnife throws and names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvOneImage = Utils.findRequiredViewAsType(source, R.id.iv_one_image, "field 'mIvOneImage'", ImageView.class);
    target.mRlOneImageLayout = Utils.findRequiredViewAsType(source, R.id.rl_one_image_layout, "field 'mRlOneImageLayout'", RelativeLayout.class);
    target.mRlManyImageLayout = Utils.findRequiredViewAsType(source, R.id.rl_many_image_layout, "field 'mRlManyImageLayout'", RelativeLayout.class);
    target.mLLImageLayout = Utils.findRequiredViewAsType(source, R.id.ll_image_layout, "field 'mLLImageLayout'", LinearLayout.class);
    target.mTvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'mTvOneTime'", TextView.class);
    target.mTvOneSource = Utils.findRequiredViewAsType(source, R.id.tv_one_source, "field 'mTvOneSource'", TextView.class);
    target.mTvManyTime = Utils.findRequiredViewAsType(source, R.id.tv_many_time, "field 'mTvManyTime'", TextView.class);
    target.mTvManySource = Utils.findRequiredViewAsType(source, R.id.tv_many_source, "field 'mTvManySource'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvOneImage = null;
    target.mRlOneImageLayout = null;
    target.mRlManyImageLayout = null;
    target.mLLImageLayout = null;
    target.mTvOneTime = null;
    target.mTvOneSource = null;
    target.mTvManyTime = null;
    target.mTvManySource = null;
  }
}
