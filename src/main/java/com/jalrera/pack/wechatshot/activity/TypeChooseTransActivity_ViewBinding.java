/*
 * Connects TypeChooseTransActivity's views to its fields and its two click methods. The
 * constructor looks up each view by id in the given root, casts it to the field's type and assigns
 * it; only the back title and the save button get click listeners, which call clickBack and
 * clickSave. Those two views are kept so that unbind can remove their listeners, and unbind clears
 * every bound field and can run only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseTransActivity_ViewBinding implements Unbinder {
  private TypeChooseTransActivity target;

  private View viewTvLeftTitle;
  private View viewTvRight;

  public TypeChooseTransActivity_ViewBinding(TypeChooseTransActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseTransActivity_ViewBinding(TypeChooseTransActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewTvLeftTitle = view;
    // The debouncing listener ignores a repeat click that arrives before the first is processed,
    // so a quick double tap on save does not insert two records.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'clickSave'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    // These views get no listener here; the two radio groups receive their change listeners in the
    // activity's onCreate instead.
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    target.mRbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'mRbSend'", RadioButton.class);
    target.mRbTo = Utils.findRequiredViewAsType(source, R.id.rb_to, "field 'mRbTo'", RadioButton.class);
    target.mRlTransLayout = Utils.findRequiredViewAsType(source, R.id.rl_trans_layout, "field 'mRlTransLayout'", RelativeLayout.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_trans_value, "field 'mEtValue'", EditText.class);
    target.mEtOthers = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'mEtOthers'", EditText.class);
    target.mRlChooseTypeLayout = Utils.findRequiredViewAsType(source, R.id.rl_choose_type_layout, "field 'mRlChooseTypeLayout'", RelativeLayout.class);
    // The divider fields are declared as plain View, so the lookup needs no cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRlSendTypeLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_type_layout, "field 'mRlSendTypeLayout'", RelativeLayout.class);
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    target.mRgRedType = Utils.findRequiredViewAsType(source, R.id.rg_red_type, "field 'mRgRedType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TypeChooseTransActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvRight = null;
    target.mRgChooseType = null;
    target.mRbSend = null;
    target.mRbTo = null;
    target.mRlTransLayout = null;
    target.mEtValue = null;
    target.mEtOthers = null;
    target.mRlChooseTypeLayout = null;
    target.mViewLine = null;
    target.mRlSendTypeLayout = null;
    target.mViewLine2 = null;
    target.mRgRedType = null;

    // Only the two views with click listeners are kept, so only they need their listeners removed
    // here.
    viewTvLeftTitle.setOnClickListener(null);
    viewTvLeftTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
