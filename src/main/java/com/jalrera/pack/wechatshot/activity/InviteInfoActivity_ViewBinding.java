/*
 * Binds the invite screen's views into an InviteInfoActivity's fields and routes clicks on three
 * of them to the activity's inviteFriends, clickBack and payThreeVip methods. The two-argument
 * constructor does every lookup against one root view and fails if a required id is absent or has
 * the wrong type. It also keeps each clicked view so that unbind can later detach that view's
 * listener. unbind may run only once; it nulls the activity's fields and the kept views.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.MyListView;

public class InviteInfoActivity_ViewBinding implements Unbinder {
  private InviteInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View viewTvOpenInvite;

  private View viewTvLeftTitle;

  private View viewRlOpenPayLayout;

  public InviteInfoActivity_ViewBinding(InviteInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteInfoActivity_ViewBinding(final InviteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'mListView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_invite, "field 'mTvOpenInvite' and method 'inviteFriends'");
    target.mTvOpenInvite = Utils.castView(view, R.id.tv_open_invite, "field 'mTvOpenInvite'", TextView.class);
    viewTvOpenInvite = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap calls inviteFriends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteFriends();
      }
    });
    target.mTvInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_info_tips, "field 'mTvInfoTips'", TextView.class);
    target.mTvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'mTvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_pay_layout, "field 'mRlOpenPayLayout' and method 'payThreeVip'");
    target.mRlOpenPayLayout = Utils.castView(view, R.id.rl_open_pay_layout, "field 'mRlOpenPayLayout'", RelativeLayout.class);
    viewRlOpenPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payThreeVip();
      }
    });
  }

  @Override
  public void unbind() {
    InviteInfoActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvOpenInvite = null;
    target.mTvInfoTips = null;
    target.mTvInviteNum = null;
    target.mTvLeftTitle = null;
    target.mRlOpenPayLayout = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    viewTvOpenInvite.setOnClickListener(null);
    viewTvOpenInvite = null;
    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
    viewRlOpenPayLayout.setOnClickListener(null);
    viewRlOpenPayLayout = null;
  }
}
