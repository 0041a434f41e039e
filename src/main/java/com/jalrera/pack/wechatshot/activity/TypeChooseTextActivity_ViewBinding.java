/*
 * Binds TypeChooseTextActivity's six fields and three click handlers to views under a root view,
 * and clears them in unbind. The one-argument form roots the lookups at the window's decor view.
 * The back, save and sender views forward clicks to clickBack, clickSave and changeSendActor, and
 * they are kept so unbind can remove those listeners.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseTextActivity_ViewBinding implements Unbinder {
  private TypeChooseTextActivity target;

  private View leftTitleView;

  private View rightView;

  private View sendView;

  public TypeChooseTextActivity_ViewBinding(TypeChooseTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseTextActivity_ViewBinding(final TypeChooseTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    leftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'clickSave'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    // send_view is bound as a plain View, so no cast is needed and any view type is accepted.
    view = Utils.findRequiredView(source, R.id.send_view, "field 'mSendView' and method 'changeSendActor'");
    target.mSendView = view;
    sendView = view;
    // The debouncing listener ignores clicks on any bound view until its posted re-enable runs on
    // the main thread, so a double tap flips the sender once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeSendActor();
      }
    });
    // These lookups are required too, so a missing id throws here, and no reference is kept for
    // unbind.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
  }

  @Override
  public void unbind() {
    TypeChooseTextActivity target = this.target;
    // unbind may run only once; a second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mSendView = null;
    target.mTvName = null;
    target.mIvUserIcon = null;
    target.mEtText = null;

    // Removing the listeners stops the views from holding handlers that reference the activity.
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
