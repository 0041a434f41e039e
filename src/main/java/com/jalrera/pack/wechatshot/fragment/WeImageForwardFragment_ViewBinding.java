/*
 * Connects a WeImageForwardFragment to its layout. The constructor looks up the video list, the
 * swipe-refresh layout and three text views under source and stores them in the fragment's fields.
 * It attaches debounced click listeners that call clickClear, clickSave and clickIndicator, and
 * keeps those clickable views here so unbind can detach them. unbind should run once after
 * construction, since a second call throws.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeImageForwardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WeImageForwardFragment target;

  private View tvClearView;

  private View tvSaveView;

  private View tvIndicatorView;

  public WeImageForwardFragment_ViewBinding(final WeImageForwardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so a layout
    // without these views breaks binding immediately.
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The view is fetched once, then cast for the field and reused as the listener target.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'clickClear'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving before it re-enables itself, so
    // rapid taps reach clickClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'clickSave'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_indicator, "field 'mTvIndicator' and method 'clickIndicator'");
    target.mTvIndicator = Utils.castView(view, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    tvIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIndicator();
      }
    });
  }

  @Override
  public void unbind() {
    WeImageForwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideo = null;
    target.mSwipeRefresh = null;
    target.mTvClear = null;
    target.mTvSave = null;
    target.mTvIndicator = null;

    // Clearing the listeners drops the anonymous listeners' references to the fragment.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvIndicatorView.setOnClickListener(null);
    tvIndicatorView = null;
  }
}
