/*
 * Looks up MarkChooseImageActivity's nine bound views under a root view and assigns them to the
 * activity's fields. It attaches debounced click listeners to four of them: the overlay calls
 * clickToggleFolder, the start button startMark, the title chooseAlbum and the back icon
 * clickBack. Lookups use ButterKnife's required-view helpers, so each id must be present with a
 * compatible type. unbind nulls the fields and detaches the four listeners, and it may be called
 * only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class MarkChooseImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind call throw.
   */
  private MarkChooseImageActivity target;

  /**
   * These views are kept here so unbind can remove listeners after the activity's own fields are
   * cleared.
   */
  private View viewVAlpha;

  private View viewTvStartMark;

  private View viewTvMarkTitle;

  private View viewIvBack;

  public MarkChooseImageActivity_ViewBinding(MarkChooseImageActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MarkChooseImageActivity_ViewBinding(final MarkChooseImageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvFolderList = Utils.findRequiredViewAsType(source, R.id.rv_folder_list, "field 'mRvFolderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_alpha, "field 'mVAlpha' and method 'clickToggleFolder'");
    // mVAlpha is declared as a plain View, so the found view is assigned directly with no type
    // cast.
    target.mVAlpha = view;
    viewVAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToggleFolder();
      }
    });
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mTvSelectedText = Utils.findRequiredViewAsType(source, R.id.tv_photo_selected_num, "field 'mTvSelectedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_mark, "field 'mTvStartMark' and method 'startMark'");
    target.mTvStartMark = Utils.castView(view, R.id.tv_start_mark, "field 'mTvStartMark'", TextView.class);
    viewTvStartMark = view;
    // The debounced listener ignores a repeat click that lands before the previous one's re-enable
    // runs, so one tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMark();
      }
    });
    target.mRvSelectedPhoto = Utils.findRequiredViewAsType(source, R.id.rv_selected_photo, "field 'mRvSelectedPhoto'", RecyclerView.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mark_title, "field 'mTvMarkTitle' and method 'chooseAlbum'");
    target.mTvMarkTitle = Utils.castView(view, R.id.tv_mark_title, "field 'mTvMarkTitle'", TextView.class);
    viewTvMarkTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'clickBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MarkChooseImageActivity target = this.target;
    // Fails fast on a repeated unbind rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFolderList = null;
    target.mVAlpha = null;
    target.mRvPhotoList = null;
    target.mTvSelectedText = null;
    target.mTvStartMark = null;
    target.mRvSelectedPhoto = null;
    target.mRlBottomLayout = null;
    target.mTvMarkTitle = null;
    target.mIvBack = null;

    // Each anonymous listener captures the activity, so it is detached before the view reference
    // is dropped.
    viewVAlpha.setOnClickListener(null);
    viewVAlpha = null;
    viewTvStartMark.setOnClickListener(null);
    viewTvStartMark = null;
    viewTvMarkTitle.setOnClickListener(null);
    viewTvMarkTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
