/*
 * Binds MarkListActivity's title text, back row and grid from the given root, and sends clicks on
 * the back row to clickBack. unbind sets those fields to null, detaches the click listener, and
 * throws if it is called a second time.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class MarkListActivity_ViewBinding implements Unbinder {
  private MarkListActivity target;

  private View viewLeftTitle;

  /**
   * Searches from the window's decor view, so setContentView must have run first, or the required
   * lookups fail.
   */
  public MarkListActivity_ViewBinding(MarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkListActivity_ViewBinding(final MarkListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickBack'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.mRvMarkList = Utils.findRequiredViewAsType(source, R.id.rv_mark_list, "field 'mRvMarkList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mRlLeftTitle = null;
    target.mRvMarkList = null;

    // Removing the listener keeps the back row from calling clickBack on an activity that is no
    // longer bound.
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
  }
}
