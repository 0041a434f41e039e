/*
 * Connects WeRemainShotActivity to its layout. The constructor looks up the preview text, the
 * amount field and the title text, and stores them in the activity's fields. It also sends taps on
 * the preview to clickPreview and taps on the title to clickBack. unbind reverses all of this and
 * may run only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeRemainShotActivity_ViewBinding implements Unbinder {
  private WeRemainShotActivity target;

  /**
   * Kept only so unbind can remove the click listener from the preview view.
   */
  private View view2131558896;

  private View view2131558532;

  /**
   * Uses the window's decor view as the root, so the content view must already be set;
   * ButterKnife.bind(activity) goes through this constructor.
   */
  public WeRemainShotActivity_ViewBinding(WeRemainShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeRemainShotActivity_ViewBinding(final WeRemainShotActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'clickPreview'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvActionBar' and method 'clickBack'");
    target.mTvActionBar = Utils.castView(view, R.id.tv_left_title, "field 'mTvActionBar'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    WeRemainShotActivity target = this.target;
    // A second unbind call fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreview = null;
    target.mEtValue = null;
    target.mTvActionBar = null;

    view2131558896.setOnClickListener(null);
    view2131558896 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
  }
}
