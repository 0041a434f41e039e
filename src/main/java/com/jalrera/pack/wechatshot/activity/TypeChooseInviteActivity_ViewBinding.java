/*
 * Binds TypeChooseInviteActivity's title bar texts, preview image, image row and name field from a
 * view hierarchy. Debounced taps on three of these views are routed to clickBack, clickSave and
 * chooseImage. The one-argument constructor uses the window's decor view. Those three clickable
 * views are kept so unbind can detach their listeners after the five activity fields are nulled. A
 * second unbind throws.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseInviteActivity_ViewBinding implements Unbinder {
  private TypeChooseInviteActivity target;

  private View viewLeftTitle;

  private View viewRight;

  private View viewChooseImage;

  public TypeChooseInviteActivity_ViewBinding(TypeChooseInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseInviteActivity_ViewBinding(final TypeChooseInviteActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, and given
    // the listener on that same instance.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'clickSave'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    // The preview image uses the iv_express_icon id shared with the express screen's layout, so
    // the invite layout must define that id.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_express_icon, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_image, "field 'mRlChooseImage' and method 'chooseImage'");
    target.mRlChooseImage = Utils.castView(view, R.id.rl_choose_image, "field 'mRlChooseImage'", RelativeLayout.class);
    viewChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImage();
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    TypeChooseInviteActivity target = this.target;
    // target is nulled before anything else, so a repeated call fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mIvAvatar = null;
    target.mRlChooseImage = null;
    target.mEtName = null;

    // Removing each listener drops the anonymous handler's hold on the activity before the kept
    // view is released.
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewChooseImage.setOnClickListener(null);
    viewChooseImage = null;
  }
}
