/*
 * Connects QqRedPreviewActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the activity. It also wires click listeners on the
 * left title and the two mark images to clickLeftTitle, deleteMark and deleteMarkTop. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears every
 * bound field and may run only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QqRedPreviewActivity_ViewBinding implements Unbinder {
  private QqRedPreviewActivity target;

  /**
   * Holds the tv_left_title view so unbind can remove its listener. view2131558578 and
   * view2131558577 hold iv_mark and iv_mark_top for the same reason.
   */
  private View view2131558532;

  private View view2131558578;

  private View view2131558577;

  /**
   * Uses the activity window's decor view as the lookup root, so setContentView must already have
   * run.
   */
  public QqRedPreviewActivity_ViewBinding(QqRedPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QqRedPreviewActivity_ViewBinding(final QqRedPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. A layout
    // change that drops or retypes one of these views therefore fails at bind time.
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener; the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeftTitle'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    // ButterKnife's debouncing listener ignores clicks until its posted re-enable runs, so a quick
    // double tap calls clickLeftTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeftTitle();
      }
    });
    target.mTvBottomDes = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des, "field 'mTvBottomDes'", TextView.class);
    target.mTvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'mTvTipText'", TextView.class);
    target.mTvMoenyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mTvMoenyValue'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_red_text, "field 'mTvSendName'", TextView.class);
    target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);
    target.mToUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_to_user_avatar, "field 'mToUserAvatar'", CircleImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_red_value, "field 'mTvRedValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    view2131558578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    view2131558577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMarkTop();
      }
    });
  }

  @Override
  public void unbind() {
    QqRedPreviewActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMiddleTitle = null;
    target.mTvRightTitle = null;
    target.mTvLeftTitle = null;
    target.mTvBottomDes = null;
    target.mTvTipText = null;
    target.mTvMoenyValue = null;
    target.mIvUserAvatar = null;
    target.mTvSendName = null;
    target.mTvToName = null;
    target.mToUserAvatar = null;
    target.mTvTime = null;
    target.mTvRedValue = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
  }
}
