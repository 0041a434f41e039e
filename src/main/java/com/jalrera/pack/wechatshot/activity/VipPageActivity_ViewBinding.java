/*
 * Binds VipPageActivity's list, title label, refresh layout and loading label to their fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, so
 * the activity's layout must be set before it runs. unbind may be called only once, because it
 * nulls target and throws on any later call.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class VipPageActivity_ViewBinding implements Unbinder {
  private VipPageActivity target;

  public VipPageActivity_ViewBinding(VipPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipPageActivity_ViewBinding(VipPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, so activity_vip_page must contain all four views.
    target.mRvVipList = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'mRvVipList'", RecyclerView.class);
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mSwipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'mTvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    VipPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.mRvVipList = null;
    target.mTvLeftTitle = null;
    target.mSwipRefreshLayout = null;
    target.mTvLoad = null;
  }
}
