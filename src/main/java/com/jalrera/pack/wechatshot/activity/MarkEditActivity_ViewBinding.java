/*
 * Connects MarkEditActivity to its layout. The constructor looks up each required view under a
 * root, stores it in the activity's fields, and sends clicks and page selection to the activity's
 * methods. The views that carry listeners are also kept here, so unbind can detach those listeners
 * later. Construct the binding only after the layout is set, because every lookup is required and
 * fails when an id is missing. unbind then clears the fields and listeners, and it may run only
 * once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class MarkEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value marks the binding as already
   * released.
   */
  private MarkEditActivity target;

  /**
   * Kept as a plain View and cast back to ViewPager in unbind, so that the same page listener
   * instance can be removed.
   */
  private View viewPager;

  private View viewSave;

  private View viewChooseLayout;

  private View viewPre;

  private View viewNext;

  /**
   * Held so that the exact instance added to the pager can be removed later. A newly created
   * listener would not match the one that was added.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MarkEditActivity_ViewBinding(MarkEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkEditActivity_ViewBinding(final MarkEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSelectedPhoto = Utils.findRequiredViewAsType(source, R.id.rv_selected_photo, "field 'mRvSelectedPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager' and method 'pageSelected'");
    target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    viewPager = view;
    // Only onPageSelected is passed on to the activity. Scroll offsets and scroll state changes
    // are ignored.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.pageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.mRvMarkList = Utils.findRequiredViewAsType(source, R.id.rv_mark_list, "field 'mRvMarkList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'saveMarkPhoto'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a quick double tap calls saveMarkPhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveMarkPhoto();
      }
    });
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'mIvPre' and method 'clickPre'");
    target.mIvPre = Utils.castView(view, R.id.iv_pre, "field 'mIvPre'", ImageView.class);
    viewPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'clickNext'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mark_edit_choose_layout, "field 'mRlChooseLayout' and method 'chooseOneOrMany'");
    target.mRlChooseLayout = Utils.castView(view, R.id.rl_mark_edit_choose_layout, "field 'mRlChooseLayout'", RelativeLayout.class);
    viewChooseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseOneOrMany();
      }
    });
    target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
    target.mRlMiddleLayout = Utils.findRequiredViewAsType(source, R.id.rl_middle_layout, "field 'mRlMiddleLayout'", RelativeLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    MarkEditActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.mRvSelectedPhoto = null;
    target.mViewPager = null;
    target.mRvMarkList = null;
    target.mTvSave = null;
    target.mTvShowNum = null;
    target.mIvPre = null;
    target.mIvNext = null;
    target.mRlChooseLayout = null;
    target.mRlTopLayout = null;
    target.mRlMiddleLayout = null;
    target.mRlBottomLayout = null;
    target.mSeekBar = null;

    ((ViewPager) viewPager).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // The reference is dropped only after removeOnPageChangeListener has used it, so that call
    // finds the same instance that was added.
    viewPagerOnPageChangeListener = null;
    viewPager = null;
    // Clearing each click listener stops the views from calling back into the released activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewPre.setOnClickListener(null);
    viewPre = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewChooseLayout.setOnClickListener(null);
    viewChooseLayout = null;
  }
}
