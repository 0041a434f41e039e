/*
 * Connects the settings screen's views to a SettingsFragment and routes their clicks back to it.
 * The constructor looks up each required view by its layout id in a source view and assigns it to
 * a field on the target. Thirteen of those views also get a click listener that calls one fragment
 * method, and each such view is kept in a field here. unbind() reverses the work once: it nulls
 * all twenty-two target fields, then detaches and drops the thirteen kept listeners, and a second
 * call throws.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null afterwards, which is how unbind() detects a
   * repeat call.
   */
  private SettingsFragment target;

  /**
   * Each View field below is kept only so unbind() can detach its click listener. Views bound
   * without a listener, such as the avatar image or the name text, need no field here.
   */
  private View adviceLayoutView;

  private View inviteLayoutView;

  private View avatarLayoutView;

  private View nickLayoutView;

  private View offLoginView;

  private View exitAccountView;

  private View leftTitleView;

  private View clearCacheView;

  private View payLayoutView;

  private View inviteCodeLayoutView;

  private View qqAskView;

  private View checkVersionView;

  private View wexinAskView;

  public SettingsFragment_ViewBinding(SettingsFragment target) {
    this(target, target);
  }

  /**
   * Lookups and listener setup run in declaration order. If an id is missing or has the wrong
   * type, an exception stops the work partway, leaving the earlier target fields assigned and
   * their listeners attached.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The quoted text names the field
    // and method so the failure message points at what needed the view.
    view = Utils.findRequiredView(source, R.id.rl_advice_layout, "field 'mRlAdviceLayout' and method 'selectAdvice'");
    // castView checks that the found view is a RelativeLayout before assigning it. The same view
    // object is then reused for the listener, so it is looked up only once.
    target.mRlAdviceLayout = Utils.castView(view, R.id.rl_advice_layout, "field 'mRlAdviceLayout'", RelativeLayout.class);
    adviceLayoutView = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable until
    // unbind() removes it. DebouncingOnClickListener drops a click that arrives before the
    // preceding click has been re-enabled on the main thread, which avoids double-triggering
    // selectAdvice().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAdvice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_layout, "field 'mRlInviteLayout' and method 'inviteFriends'");
    target.mRlInviteLayout = Utils.castView(view, R.id.rl_invite_layout, "field 'mRlInviteLayout'", RelativeLayout.class);
    inviteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar_layout, "field 'mRlAvatarLayout' and method 'ChooseAvatar'");
    target.mRlAvatarLayout = Utils.castView(view, R.id.rl_avatar_layout, "field 'mRlAvatarLayout'", RelativeLayout.class);
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChooseAvatar();
      }
    });
    // findRequiredViewAsType does lookup and cast in one call. This is used for views that only
    // show data and take no clicks.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick_layout, "field 'mRlNickLayout' and method 'clickNick'");
    target.mRlNickLayout = Utils.castView(view, R.id.rl_nick_layout, "field 'mRlNickLayout'", RelativeLayout.class);
    nickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNick();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_off_login, "field 'mRLOffLogin' and method 'clickLogin'");
    target.mRLOffLogin = Utils.castView(view, R.id.rl_off_login, "field 'mRLOffLogin'", RelativeLayout.class);
    offLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    // The account-info block is bound separately from the off-login row above. The fragment can
    // therefore treat the two views independently.
    target.mLLAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'mLLAccountInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_account, "field 'mTvExitAccount' and method 'exitAccount'");
    target.mTvExitAccount = Utils.castView(view, R.id.tv_exit_account, "field 'mTvExitAccount'", TextView.class);
    exitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickLeft'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    leftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'clearCache'");
    target.mRlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_layout, "field 'mRlPayLayout' and method 'clickPay'");
    target.mRlPayLayout = Utils.castView(view, R.id.rl_pay_layout, "field 'mRlPayLayout'", RelativeLayout.class);
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPay();
      }
    });
    // The cache, version and deadline texts are display targets the fragment writes into. The
    // clear-cache and check-version rows are the clickable parents.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mIvAvatarEnter = Utils.findRequiredViewAsType(source, R.id.iv_gray_enter, "field 'mIvAvatarEnter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite_code_layout, "field 'mRlInviteCodeLayout' and method 'clickInputCode'");
    target.mRlInviteCodeLayout = Utils.castView(view, R.id.rl_invite_code_layout, "field 'mRlInviteCodeLayout'", RelativeLayout.class);
    inviteCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInputCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_ask, "field 'mRLQQAsk' and method 'clickQQAsk'");
    target.mRLQQAsk = Utils.castView(view, R.id.rl_qq_ask, "field 'mRLQQAsk'", RelativeLayout.class);
    qqAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQQAsk();
      }
    });
    target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadline'", TextView.class);
    // checkVersion() fires from the whole row, while mTvVersion bound above is the separate text
    // inside it.
    view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'mRlCheckVersion' and method 'checkVersion'");
    target.mRlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'mRlCheckVersion'", RelativeLayout.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wexin_ask, "field 'mRlWexinAsk' and method 'clickWeAsk'");
    target.mRlWexinAsk = Utils.castView(view, R.id.rl_wexin_ask, "field 'mRlWexinAsk'", RelativeLayout.class);
    wexinAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeAsk();
      }
    });
    // The last two bindings take no clicks, so no View field or listener is recorded for them.
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mLLPayVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_vip_layout, "field 'mLLPayVipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. Because of
    // this, a second unbind() hits the null check and throws instead of clearing twice.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields are nulled: the thirteen clickable views plus nine display-only views.
    // Afterwards the fragment holds no references into the released layout.
    target.mRlAdviceLayout = null;
    target.mRlInviteLayout = null;
    target.mRlAvatarLayout = null;
    target.mIvAvatar = null;
    target.mRlNickLayout = null;
    target.mTvName = null;
    target.mRLOffLogin = null;
    target.mLLAccountInfo = null;
    target.mTvExitAccount = null;
    target.mRlLeftTitle = null;
    target.mRlClearCache = null;
    target.mRlPayLayout = null;
    target.mTvCache = null;
    target.mTvVersion = null;
    target.mIvAvatarEnter = null;
    target.mRlInviteCodeLayout = null;
    target.mRLQQAsk = null;
    target.mTvDeadline = null;
    target.mRlCheckVersion = null;
    target.mRlWexinAsk = null;
    target.mTvLeftTitle = null;
    target.mLLPayVipLayout = null;

    // Setting the listener to null releases the anonymous listener and with it the captured
    // fragment. These calls assume the constructor completed, since each kept view is dereferenced
    // without a null check.
    adviceLayoutView.setOnClickListener(null);
    adviceLayoutView = null;
    inviteLayoutView.setOnClickListener(null);
    inviteLayoutView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nickLayoutView.setOnClickListener(null);
    nickLayoutView = null;
    offLoginView.setOnClickListener(null);
    offLoginView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    inviteCodeLayoutView.setOnClickListener(null);
    inviteCodeLayoutView = null;
    qqAskView.setOnClickListener(null);
    qqAskView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    wexinAskView.setOnClickListener(null);
    // This is the last of the thirteen detach-and-clear pairs, matching one-for-one the listeners
    // attached in the constructor.
    wexinAskView = null;
  }
}
