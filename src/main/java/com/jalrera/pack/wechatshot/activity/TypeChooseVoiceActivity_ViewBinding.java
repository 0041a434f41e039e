/*
 * Wires TypeChooseVoiceActivity's annotated fields and its two click methods to views found under
 * a source view. Only the back and save views get click listeners, and those views are kept so
 * unbind can remove the listeners. The remaining views are just looked up and assigned. unbind
 * clears the activity's fields and throws if it is called again.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseVoiceActivity_ViewBinding implements Unbinder {
  private TypeChooseVoiceActivity target;

  private View view2131558532;

  private View view2131558959;

  public TypeChooseVoiceActivity_ViewBinding(TypeChooseVoiceActivity target) {
    // Uses the window decor view so that any id from the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseVoiceActivity_ViewBinding(final TypeChooseVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if tv_left_title is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'clickSave'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    view2131558959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    // These views have no click handler, so they are only assigned to the activity's fields.
    target.mSwitchRead = Utils.findRequiredViewAsType(source, R.id.switch_read, "field 'mSwitchRead'", Switch.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
    // view_line is bound as a plain View, so no type cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mRlUnreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_unread_layout, "field 'mRlUnreadLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TypeChooseVoiceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mSwitchRead = null;
    target.mSeekBar = null;
    target.mTvVoiceTime = null;
    target.viewLine = null;
    target.mRlUnreadLayout = null;

    // Removes listeners only from the two views that received them in the constructor.
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558959.setOnClickListener(null);
    view2131558959 = null;
  }
}
