/*
 * Binds the views of QqChatPreviewActivity's layout to that activity's fields and wires eight of
 * them to click handlers on the activity. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the activity. For each clickable view it
 * also keeps its own reference, so unbind can later detach the listener. unbind may run only once:
 * it nulls the activity's fields, removes each listener and drops the retained views.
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

public class QqChatPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private QqChatPreviewActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewIvMark;

  private View viewIvMarkTop;

  private View viewTvSend;

  private View viewIvQqAdd;

  private View viewTvCreatePreview;

  private View viewIvExpress;

  private View viewIvUserDefault;

  private View viewIvLeftTitle;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * before this runs.
   */
  public QqChatPreviewActivity_ViewBinding(QqChatPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws at once instead of
   * leaving a field null. The quoted description strings only feed those error messages.
   */
  public QqChatPreviewActivity_ViewBinding(final QqChatPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_action_bar_layout, "field 'mRlActionBarLayout'", RelativeLayout.class);
    // Clickable views are found as a plain View first and then cast, so the same instance fills
    // the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    viewIvMark = view;
    // Each handler calls straight into the activity; the debouncing base class drops further
    // clicks until the current one has been dispatched, so a quick double tap normally runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
    target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
    viewIvMarkTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMarkTop();
      }
    });
    // Views that take no clicks are set on the activity only, with no extra reference kept here.
    target.mRgSpeakType = Utils.findRequiredViewAsType(source, R.id.rg_speak_type, "field 'mRgSpeakType'", RadioGroup.class);
    target.mEtQqText = Utils.findRequiredViewAsType(source, R.id.et_qq_text, "field 'mEtQqText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'sendText'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_add, "field 'mIvQqAdd' and method 'clickAddChatType'");
    target.mIvQqAdd = Utils.castView(view, R.id.iv_qq_add, "field 'mIvQqAdd'", ImageView.class);
    viewIvQqAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddChatType();
      }
    });
    target.mRlExpressContainer = Utils.findRequiredViewAsType(source, R.id.expression_container, "field 'mRlExpressContainer'", RelativeLayout.class);
    target.mRlChatType = Utils.findRequiredViewAsType(source, R.id.rl_chat_type, "field 'mRlChatType'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvCreatePreview' and method 'createPreview'");
    target.mTvCreatePreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvCreatePreview'", TextView.class);
    viewTvCreatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createPreview();
      }
    });
    target.mLLPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mLLPoints'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_express, "field 'mIvExpress' and method 'clickExpress'");
    target.mIvExpress = Utils.castView(view, R.id.iv_express, "field 'mIvExpress'", ImageView.class);
    viewIvExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExpress();
      }
    });
    target.mIvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'mIvChatBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_default, "field 'mIvUserDefault' and method 'clickUser'");
    target.mIvUserDefault = Utils.castView(view, R.id.iv_user_default, "field 'mIvUserDefault'", ImageView.class);
    viewIvUserDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUser();
      }
    });
    target.mRvChatMessage = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'mRvChatMessage'", RecyclerView.class);
    target.mTvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mTvOtherName'", TextView.class);
    target.mTvLineOn = Utils.findRequiredViewAsType(source, R.id.tv_line_on, "field 'mTvLineOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_title, "field 'mIvLeftTitle' and method 'clickLeftTitle'");
    target.mIvLeftTitle = Utils.castView(view, R.id.iv_left_title, "field 'mIvLeftTitle'", ImageView.class);
    viewIvLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftTitle();
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener this binding set; a second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    QqChatPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails even if the rest of this method
    // throws part way.
    this.target = null;

    target.mRlActionBarLayout = null;
    target.mIvMark = null;
    target.mIvMarkTop = null;
    target.mRgSpeakType = null;
    target.mEtQqText = null;
    target.mTvSend = null;
    target.mIvQqAdd = null;
    target.mRlExpressContainer = null;
    target.mRlChatType = null;
    target.mViewPager = null;
    target.mTvCreatePreview = null;
    target.mLLPoints = null;
    target.mIvExpress = null;
    target.mIvChatBg = null;
    target.mIvUserDefault = null;
    target.mRvChatMessage = null;
    target.mTvOtherName = null;
    target.mTvLineOn = null;
    target.mIvLeftTitle = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity, so
    // these views no longer keep it reachable.
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
    viewIvMarkTop.setOnClickListener(null);
    viewIvMarkTop = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvQqAdd.setOnClickListener(null);
    viewIvQqAdd = null;
    viewTvCreatePreview.setOnClickListener(null);
    viewTvCreatePreview = null;
    viewIvExpress.setOnClickListener(null);
    viewIvExpress = null;
    viewIvUserDefault.setOnClickListener(null);
    viewIvUserDefault = null;
    viewIvLeftTitle.setOnClickListener(null);
    viewIvLeftTitle = null;
  }
}
