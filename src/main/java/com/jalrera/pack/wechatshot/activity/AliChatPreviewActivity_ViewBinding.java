/*
 * Binds the views of AliChatPreviewActivity's layout to the activity's fields and routes clicks on
 * eleven of them to the activity's handler methods, and unbind later undoes both. Each lookup is
 * required: a missing id or a view of the wrong class throws, and the quoted field description is
 * part of the message. The constructor fills the activity's fields in layout-independent order and
 * keeps every clickable view in its own field. unbind clears the activity's fields first and then
 * uses those kept views to detach the listeners, so unbind depends on the constructor having
 * completed.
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

public class AliChatPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is the check that makes a second
   * unbind call throw.
   */
  private AliChatPreviewActivity target;

  /**
   * Each of these View fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener after the activity's own field has been cleared.
   */
  private View view2131558529;

  private View view2131558537;

  private View view2131558578;

  private View view2131558577;

  private View view2131558559;

  private View view2131558438;

  private View view2131558567;

  private View view2131558571;

  private View view2131558570;

  private View view2131558572;

  private View view2131558560;

  public AliChatPreviewActivity_ViewBinding(AliChatPreviewActivity target) {
    // Uses the window's decor view as the search root, so this needs the activity's content view
    // to be set already or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AliChatPreviewActivity_ViewBinding(final AliChatPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    // The untyped view is fetched first because it serves three uses: it is cast into the typed
    // field, stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickBack'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    view2131558529 = view;
    // Butterknife's debouncing listener collapses rapid repeated taps, so a burst of clicks does
    // not run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_title, "field 'mIvRightTitle' and method 'clickRightTitle'");
    target.mIvRightTitle = Utils.castView(view, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
    view2131558537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightTitle();
      }
    });
    target.mRvAliMessage = Utils.findRequiredViewAsType(source, R.id.rv_ali_message, "field 'mRvAliMessage'", RecyclerView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mRlActionBar'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mIvTelReceive = Utils.findRequiredViewAsType(source, R.id.iv_tel_receive, "field 'mIvTelReceive'", ImageView.class);
    target.mRlAddStranger = Utils.findRequiredViewAsType(source, R.id.rl_add_stranger, "field 'mRlAddStranger'", RelativeLayout.class);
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
    target.mRgSpeakType = Utils.findRequiredViewAsType(source, R.id.rg_speak_type, "field 'mRgSpeakType'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Clicks anywhere on this layout container are routed to clickRv.
    view = Utils.findRequiredView(source, R.id.ll_view_layout, "field 'mLLViewLayout' and method 'clickRv'");
    target.mLLViewLayout = Utils.castView(view, R.id.ll_view_layout, "field 'mLLViewLayout'", LinearLayout.class);
    view2131558559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRv();
      }
    });
    target.mLLPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mLLPoints'", LinearLayout.class);
    target.mRlChatType = Utils.findRequiredViewAsType(source, R.id.rl_chat_type, "field 'mRlChatType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'mIvAdd' and method 'clickAddChatType'");
    target.mIvAdd = Utils.castView(view, R.id.add, "field 'mIvAdd'", ImageView.class);
    view2131558438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddChatType();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'mIvVoice' and method 'clickVoice'");
    target.mIvVoice = Utils.castView(view, R.id.voice, "field 'mIvVoice'", ImageView.class);
    view2131558567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoice();
      }
    });
    // The text input is only looked up; it gets no listener here.
    target.mViewWrite = Utils.findRequiredViewAsType(source, R.id.view_write_text, "field 'mViewWrite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_press, "field 'mTvVoicePress' and method 'startAddVoice'");
    target.mTvVoicePress = Utils.castView(view, R.id.tv_voice_press, "field 'mTvVoicePress'", TextView.class);
    view2131558571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAddVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.express, "field 'mIvExpress' and method 'clickExpress'");
    target.mIvExpress = Utils.castView(view, R.id.express, "field 'mIvExpress'", ImageView.class);
    view2131558570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'clickSend'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view2131558572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    target.mRlWriteTextLayout = Utils.findRequiredViewAsType(source, R.id.rl_write_text_layout, "field 'mRlWriteTextLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    view2131558560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPreview();
      }
    });
    // Last lookup; if it throws, the listeners set above stay attached, because unbind has not
    // run.
    target.mRlExpressContainer = Utils.findRequiredViewAsType(source, R.id.expression_container, "field 'mRlExpressContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AliChatPreviewActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds on to views from this layout
    // after unbind.
    target.mTvLeftTitle = null;
    target.mRlLeftTitle = null;
    target.mIvRightTitle = null;
    target.mRvAliMessage = null;
    target.mRlActionBar = null;
    target.view = null;
    target.mIvTelReceive = null;
    target.mRlAddStranger = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mRgSpeakType = null;
    target.mViewPager = null;
    target.mLLViewLayout = null;
    target.mLLPoints = null;
    target.mRlChatType = null;
    target.mIvAdd = null;
    target.mIvVoice = null;
    target.mViewWrite = null;
    target.mTvVoicePress = null;
    target.mIvExpress = null;
    target.mTvSend = null;
    target.mRlWriteTextLayout = null;
    target.mTvCreatePreview = null;
    target.mRlExpressContainer = null;

    // The listeners are anonymous inner classes that hold the activity, so setting them to null
    // stops the views from keeping it reachable and stops a late click from calling into a cleared
    // activity.
    view2131558529.setOnClickListener(null);
    view2131558529 = null;
    view2131558537.setOnClickListener(null);
    view2131558537 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558559.setOnClickListener(null);
    view2131558559 = null;
    view2131558438.setOnClickListener(null);
    view2131558438 = null;
    view2131558567.setOnClickListener(null);
    view2131558567 = null;
    view2131558571.setOnClickListener(null);
    view2131558571 = null;
    view2131558570.setOnClickListener(null);
    view2131558570 = null;
    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558560.setOnClickListener(null);
    view2131558560 = null;
  }
}
