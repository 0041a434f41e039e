/*
 * Connects a WeChatPreviewActivity's fields to the views in its layout, sends taps on eleven of
 * those views to the activity's handler methods, and undoes all of this on unbind. The constructor
 * finds each view by resource id under a root view, casts it to the field's type and writes it
 * straight into the activity, so the layout must already be inflated when binding runs. Each view
 * that gets a click listener is also kept in a field of this class. unbind clears the activity's
 * fields first and still needs those views to detach the listeners.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeChatPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private WeChatPreviewActivity target;

  /**
   * Each of these holds the same view object as the matching activity field. They stay set after
   * unbind has nulled the activity fields, so their click listeners can still be removed.
   */
  private View rlLeftTitleClickable;
  private View ivMarkClickable;
  private View ivMarkTopClickable;
  private View voiceClickable;
  private View tvVoicePressClickable;
  private View addClickable;
  private View expressClickable;
  private View tvSendClickable;
  private View viewLayoutClickable;
  private View tvCreatePreviewClickable;
  private View rlRightTitleLayoutClickable;

  /**
   * Binds against the window's decor view, the root of the whole window. The content view must
   * already be set, or every required lookup fails.
   */
  public WeChatPreviewActivity_ViewBinding(WeChatPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatPreviewActivity_ViewBinding(final WeChatPreviewActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: found untyped, cast into the
    // field, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class. The quoted text names the field in that error message, so a bad layout fails
    // here at bind time and not later with a null field.
    target.mRvChatMessage = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'mRvChatMessage'", RecyclerView.class);
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    // Finding and casting in two steps means a view of the wrong class throws in castView before
    // any listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickBack'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    rlLeftTitleClickable = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    target.mIvRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    target.mIvDisturb = Utils.findRequiredViewAsType(source, R.id.iv_no_disturb, "field 'mIvDisturb'", ImageView.class);
    target.mIvTelReceive = Utils.findRequiredViewAsType(source, R.id.iv_tel_receive, "field 'mIvTelReceive'", ImageView.class);
    // Tapping this mark calls deleteMark, and the separate top mark below calls deleteMarkTop;
    // each has its own view and listener.
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    ivMarkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    ivMarkTopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteMarkTop();
      }
    });
    // The voice icon calls showVoice, while the press area bound next calls startAddVoice. Both go
    // through the same debounced click path, so a press on tv_voice_press reaches the activity as
    // a single click, not as a touch-and-hold.
    view = Utils.findRequiredView(source, R.id.voice, "field 'mIvVoice' and method 'showVoice'");
    target.mIvVoice = Utils.castView(view, R.id.voice, "field 'mIvVoice'", ImageView.class);
    voiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showVoice();
      }
    });
    // The text field, radio group, pager and dot strip get references only; any listeners on them
    // must be added by the activity.
    target.mViewWrite = Utils.findRequiredViewAsType(source, R.id.view_write_text, "field 'mViewWrite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_press, "field 'mTvVoicePress' and method 'startAddVoice'");
    target.mTvVoicePress = Utils.castView(view, R.id.tv_voice_press, "field 'mTvVoicePress'", TextView.class);
    tvVoicePressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startAddVoice();
      }
    });
    target.mRgSpeakType = Utils.findRequiredViewAsType(source, R.id.rg_speak_type, "field 'mRgSpeakType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'mIvAdd' and method 'clickAddChatType'");
    target.mIvAdd = Utils.castView(view, R.id.add, "field 'mIvAdd'", ImageView.class);
    addClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAddChatType();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLLPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mLLPoints'", LinearLayout.class);
    target.mRlChatType = Utils.findRequiredViewAsType(source, R.id.rl_chat_type, "field 'mRlChatType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.express, "field 'mIvExpress' and method 'clickExpress'");
    target.mIvExpress = Utils.castView(view, R.id.express, "field 'mIvExpress'", ImageView.class);
    expressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'clickSend'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSend();
      }
    });
    // A tap anywhere on ll_view_layout that a child view does not take calls clickRv.
    view = Utils.findRequiredView(source, R.id.ll_view_layout, "field 'mViewLayout' and method 'clickRv'");
    target.mViewLayout = Utils.castView(view, R.id.ll_view_layout, "field 'mViewLayout'", RelativeLayout.class);
    viewLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRv();
      }
    });
    target.mIvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'mIvChatBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    tvCreatePreviewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createPreview();
      }
    });
    target.mRlExpressContainer = Utils.findRequiredViewAsType(source, R.id.expression_container, "field 'mRlExpressContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_right_title_layout, "field 'mRlRightTitleLayout' and method 'clickRightTitle'");
    target.mRlRightTitleLayout = Utils.castView(view, R.id.rl_right_title_layout, "field 'mRlRightTitleLayout'", RelativeLayout.class);
    rlRightTitleLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRightTitle();
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // This view is not type-checked, since findRequiredView returns a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else is cleared. A
    // second call therefore throws "Bindings already cleared." instead of touching views that are
    // already null.
    WeChatPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads any of these fields gets a
    // NullPointerException. Handlers that can still run after unbind must check for null.
    target.mRvChatMessage = null;
    target.mTvLeftTitle = null;
    target.mRlLeftTitle = null;
    target.mIvRightTitle = null;
    target.mIvDisturb = null;
    target.mIvTelReceive = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mIvVoice = null;
    target.mViewWrite = null;
    target.mTvVoicePress = null;
    target.mRgSpeakType = null;
    target.mIvAdd = null;
    target.mViewPager = null;
    target.mLLPoints = null;
    target.mRlChatType = null;
    target.mIvExpress = null;
    target.mTvSend = null;
    target.mViewLayout = null;
    target.mIvChatBg = null;
    target.mTvCreatePreview = null;
    target.mRlExpressContainer = null;
    target.mRlRightTitleLayout = null;
    target.mIvBack = null;
    target.view = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // Each clickable field is nulled only after its listener is removed, because the order cannot
    // be reversed.
    rlLeftTitleClickable.setOnClickListener(null);
    rlLeftTitleClickable = null;
    ivMarkClickable.setOnClickListener(null);
    ivMarkClickable = null;
    ivMarkTopClickable.setOnClickListener(null);
    ivMarkTopClickable = null;
    voiceClickable.setOnClickListener(null);
    voiceClickable = null;
    tvVoicePressClickable.setOnClickListener(null);
    tvVoicePressClickable = null;
    addClickable.setOnClickListener(null);
    addClickable = null;
    expressClickable.setOnClickListener(null);
    expressClickable = null;
    tvSendClickable.setOnClickListener(null);
    tvSendClickable = null;
    viewLayoutClickable.setOnClickListener(null);
    viewLayoutClickable = null;
    tvCreatePreviewClickable.setOnClickListener(null);
    tvCreatePreviewClickable = null;
    rlRightTitleLayoutClickable.setOnClickListener(null);
    rlRightTitleLayoutClickable = null;
  }
}
