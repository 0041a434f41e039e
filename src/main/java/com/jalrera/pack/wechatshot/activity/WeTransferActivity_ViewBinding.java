/*
 * Connects WeTransferActivity to its layout. The constructor looks up ten views and stores them in
 * the activity's fields. It attaches debounced click listeners to the preview text, both time
 * texts, the title text and the state row, which call clickPreview, setTransferTime, setGetTime,
 * clickBack and changeState. The five clickable views are kept in private fields so unbind can
 * remove their listeners, and unbind then nulls every field and may run only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeTransferActivity_ViewBinding implements Unbinder {
  private WeTransferActivity target;

  /**
   * One field per clickable view; unbind detaches each listener through these fields and then
   * drops the reference.
   */
  private View view2131558560;

  private View view2131558899;

  private View view2131558900;

  private View view2131558532;

  private View view2131558898;

  /**
   * Uses the decor view as the root, so the lookups below need setContentView to have run first;
   * in onCreate, ButterKnife.bind(this) follows setContentView.
   */
  public WeTransferActivity_ViewBinding(WeTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeTransferActivity_ViewBinding(final WeTransferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvPreview' and method 'clickPreview'");
    target.mTvPreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvPreview'", TextView.class);
    view2131558560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
    // The radio group gets no listener here; WeTransferActivity sets its own check listener in
    // onCreate.
    target.mRgChoose = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChoose'", RadioGroup.class);
    // Each required lookup throws an IllegalStateException naming the field and method if the id
    // is missing, so a layout without tv_transfer_time fails at bind time rather than at the first
    // tap.
    view = Utils.findRequiredView(source, R.id.tv_transfer_time, "field 'mTvTransferTime' and method 'setTransferTime'");
    target.mTvTransferTime = Utils.castView(view, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    view2131558899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTransferTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_time, "field 'mTvGetTime' and method 'setGetTime'");
    target.mTvGetTime = Utils.castView(view, R.id.tv_get_time, "field 'mTvGetTime'", TextView.class);
    view2131558900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGetTime();
      }
    });
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trans_state_layout, "field 'mRlStateLayout' and method 'changeState'");
    target.mRlStateLayout = Utils.castView(view, R.id.rl_trans_state_layout, "field 'mRlStateLayout'", RelativeLayout.class);
    view2131558898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeState();
      }
    });
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // mView stays a plain View; WeTransferActivity only toggles its visibility.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  public void unbind() {
    WeTransferActivity target = this.target;
    // Calling unbind twice throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreview = null;
    target.mRgChoose = null;
    target.mTvTransferTime = null;
    target.mTvGetTime = null;
    target.mEtValue = null;
    target.mEtName = null;
    target.mTvLeftTitle = null;
    target.mRlStateLayout = null;
    target.mTvState = null;
    target.mView = null;

    // Listeners come off after the activity fields are nulled; the stored views still hold them
    // until this point.
    view2131558560.setOnClickListener(null);
    view2131558560 = null;
    view2131558899.setOnClickListener(null);
    view2131558899 = null;
    view2131558900.setOnClickListener(null);
    view2131558900 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558898.setOnClickListener(null);
    view2131558898 = null;
  }
}
