/*
 * Connects a WeChatShotActivity's fields to the views in its layout and sends taps on eight views
 * to the activity's click handlers. It also sends state changes of three Switch views to the
 * activity's checked-change handlers, and undoes all of this on unbind. Each view is found by
 * resource id under a root view, cast to the field's type and written straight into the activity.
 * The views that carry a listener are also stored in this class, since unbind clears the activity
 * fields first and still needs them to detach the listeners.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeChatShotActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and a second unbind throws because of that.
   */
  private WeChatShotActivity target;

  /**
   * These are the same objects as the matching activity fields. They are kept here so their click
   * listeners can be removed after the activity's fields are cleared.
   */
  private View addOwnTopicClickable;
  private View addOtherTopicClickable;
  private View tvCreatePreviewClickable;
  private View tvLeftTitleClickable;
  private View rlOwnInfoClickable;
  private View rlOtherInfoClickable;
  private View rlChatBgClickable;
  private View rlClearLayoutClickable;
  /**
   * These hold the three Switch views typed as plain View. Binding and unbind both cast them back
   * to CompoundButton to reach setOnCheckedChangeListener.
   */
  private View swDisturbCheckable;
  private View swTelReceiveCheckable;
  private View swStrangerCheckable;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first. Otherwise the first required lookup throws IllegalStateException.
   */
  public WeChatShotActivity_ViewBinding(WeChatShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatShotActivity_ViewBinding(final WeChatShotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class. The
    // quoted field name appears in that error message.
    target.mRvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'mRvMessageList'", RecyclerView.class);
    // The view is found untyped, then cast into the field, then given its listener. A view of the
    // wrong class throws in castView before any listener is attached.
    view = Utils.findRequiredView(source, R.id.add_own_topic, "field 'mTvOwnTopic' and method 'clickOwnTopic'");
    target.mTvOwnTopic = Utils.castView(view, R.id.add_own_topic, "field 'mTvOwnTopic'", TextView.class);
    addOwnTopicClickable = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a quick double tap calls clickOwnTopic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOwnTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_other_topic, "field 'mTvOtherTopic' and method 'clickOthersTopic'");
    target.mTvOtherTopic = Utils.castView(view, R.id.add_other_topic, "field 'mTvOtherTopic'", TextView.class);
    addOtherTopicClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOthersTopic();
      }
    });
    // This view is not type-checked, because findRequiredView returns a plain View.
    target.view = Utils.findRequiredView(source, R.id.ali_view, "field 'view'");
    target.mRlUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_layout, "field 'mRlUserLayout'", RelativeLayout.class);
    target.mRlMessageLayout = Utils.findRequiredViewAsType(source, R.id.rl_message_layout, "field 'mRlMessageLayout'", RelativeLayout.class);
    target.mViewMessage = Utils.findRequiredView(source, R.id.view_message, "field 'mViewMessage'");
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'clickPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    tvCreatePreviewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPreview();
      }
    });
    // The scroll view, name labels, icons and chat background image get references only. Any
    // listeners on them must be set by the activity.
    target.mView = Utils.findRequiredViewAsType(source, R.id.srcoll_view, "field 'mView'", ScrollView.class);
    // Only the left title text is wired to clickBack here.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    tvLeftTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mTvOtherName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvOtherIcon = Utils.findRequiredViewAsType(source, R.id.iv_other_icon, "field 'mIvOtherIcon'", ImageView.class);
    // The own-info and other-info rows each get their own debounced listener and handler, so a tap
    // on one never reaches the other.
    view = Utils.findRequiredView(source, R.id.rl_own_info, "field 'mRlOwnInfo' and method 'clickOwnInfo'");
    target.mRlOwnInfo = Utils.castView(view, R.id.rl_own_info, "field 'mRlOwnInfo'", RelativeLayout.class);
    rlOwnInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOwnInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_info, "field 'mRlOtherInfo' and method 'clickOtherInfo'");
    target.mRlOtherInfo = Utils.castView(view, R.id.rl_other_info, "field 'mRlOtherInfo'", RelativeLayout.class);
    rlOtherInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOtherInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_bg, "field 'mRLChatBg' and method 'chooseChatBg'");
    target.mRLChatBg = Utils.castView(view, R.id.rl_chat_bg, "field 'mRLChatBg'", RelativeLayout.class);
    rlChatBgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseChatBg();
      }
    });
    target.mIvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvChatBg'", ImageView.class);
    // A tap on this row calls clearMessage once per debounced click.
    view = Utils.findRequiredView(source, R.id.rl_clear_layout, "field 'mRLClearLayout' and method 'clearMessage'");
    target.mRLClearLayout = Utils.castView(view, R.id.rl_clear_layout, "field 'mRLClearLayout'", RelativeLayout.class);
    rlClearLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_no_disturb, "field 'mSwDisturb' and method 'checkDisturbChanged'");
    target.mSwDisturb = Utils.castView(view, R.id.sw_no_disturb, "field 'mSwDisturb'", Switch.class);
    // Checked-change listeners are not debounced. They fire on every state change, including a
    // setChecked call from code, so setting a switch's starting state after binding also calls
    // checkDisturbChanged.
    swDisturbCheckable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the switch and its state after the change straight through to the activity.
        target.checkDisturbChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_tel_receive, "field 'mSwTelReceive' and method 'checkTelReceive'");
    target.mSwTelReceive = Utils.castView(view, R.id.sw_tel_receive, "field 'mSwTelReceive'", Switch.class);
    swTelReceiveCheckable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkTelReceive(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_stranger, "field 'mSwStranger' and method 'checkStranger'");
    target.mSwStranger = Utils.castView(view, R.id.switch_stranger, "field 'mSwStranger'", Switch.class);
    swStrangerCheckable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkStranger(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is nulled first. A repeated unbind then
    // throws "Bindings already cleared." instead of clearing views twice.
    WeChatShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code reading these fields gets a NullPointerException. Callbacks
    // that can run after unbind must check for null.
    target.mRvMessageList = null;
    target.mTvOwnTopic = null;
    target.mTvOtherTopic = null;
    target.view = null;
    target.mRlUserLayout = null;
    target.mRlMessageLayout = null;
    target.mViewMessage = null;
    target.mTvCreatePreview = null;
    target.mView = null;
    target.mTvLeftTitle = null;
    target.mTvName = null;
    target.mTvOtherName = null;
    target.mIvIcon = null;
    target.mIvOtherIcon = null;
    target.mRlOwnInfo = null;
    target.mRlOtherInfo = null;
    target.mRLChatBg = null;
    target.mIvChatBg = null;
    target.mRLClearLayout = null;
    target.mSwDisturb = null;
    target.mSwTelReceive = null;
    target.mSwStranger = null;

    // Removing each click listener drops the anonymous listener's captured reference to the
    // activity. Each field is nulled only after its listener is gone.
    addOwnTopicClickable.setOnClickListener(null);
    addOwnTopicClickable = null;
    addOtherTopicClickable.setOnClickListener(null);
    addOtherTopicClickable = null;
    tvCreatePreviewClickable.setOnClickListener(null);
    tvCreatePreviewClickable = null;
    tvLeftTitleClickable.setOnClickListener(null);
    tvLeftTitleClickable = null;
    rlOwnInfoClickable.setOnClickListener(null);
    rlOwnInfoClickable = null;
    rlOtherInfoClickable.setOnClickListener(null);
    rlOtherInfoClickable = null;
    rlChatBgClickable.setOnClickListener(null);
    rlChatBgClickable = null;
    rlClearLayoutClickable.setOnClickListener(null);
    rlClearLayoutClickable = null;
    ((CompoundButton) swDisturbCheckable).setOnCheckedChangeListener(null);
    // The checked-change listener is removed through the same CompoundButton cast that set it. A
    // click-listener call would leave it attached.
    swDisturbCheckable = null;
    ((CompoundButton) swTelReceiveCheckable).setOnCheckedChangeListener(null);
    swTelReceiveCheckable = null;
    ((CompoundButton) swStrangerCheckable).setOnCheckedChangeListener(null);
    swStrangerCheckable = null;
  }
}
