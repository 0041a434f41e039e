/*
 * Binds TypeChooseExpressActivity's title bar, sender row, image row, preview icons, article
 * layout and two text fields from a view hierarchy. Debounced taps on four of these views are
 * routed to clickBack, clickSave, changeSendActor and chooseImage. The one-argument constructor
 * uses the window's decor view. Those four clickable views are kept in private fields so unbind
 * can detach their listeners after nulling all eleven activity fields. After the first unbind the
 * binding cannot be used again.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChooseExpressActivity_ViewBinding implements Unbinder {
  private TypeChooseExpressActivity target;

  private View viewLeftTitle;

  private View viewRight;

  private View viewSendView;

  private View viewChooseImage;

  public TypeChooseExpressActivity_ViewBinding(TypeChooseExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseExpressActivity_ViewBinding(final TypeChooseExpressActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once as View, cast for the field, and
    // the same instance receives the listener.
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
    view = Utils.findRequiredView(source, R.id.send_view, "field 'mSendView' and method 'changeSendActor'");
    // mSendView is declared as a plain View, so the found view is assigned without a cast.
    target.mSendView = view;
    viewSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeSendActor();
      }
    });
    // These views are fields only, so they are fetched and type-checked in one call and get no
    // listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_image, "field 'mRlChooseImage' and method 'chooseImage'");
    target.mRlChooseImage = Utils.castView(view, R.id.rl_choose_image, "field 'mRlChooseImage'", RelativeLayout.class);
    viewChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImage();
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_express_icon, "field 'mIvIcon'", ImageView.class);
    target.mLLArticleLayout = Utils.findRequiredViewAsType(source, R.id.ll_trans_article_layout, "field 'mLLArticleLayout'", LinearLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // If any id in this constructor is missing or has the wrong type, binding fails at that point,
    // and the fields after it stay unset.
    target.mEtSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mEtSummary'", EditText.class);
  }

  @Override
  public void unbind() {
    TypeChooseExpressActivity target = this.target;
    // Taking target and then nulling it up front makes a repeated unbind throw before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mSendView = null;
    target.mTvName = null;
    target.mIvUserIcon = null;
    target.mTvText = null;
    target.mRlChooseImage = null;
    target.mIvIcon = null;
    target.mLLArticleLayout = null;
    target.mEtTitle = null;
    target.mEtSummary = null;

    // Detaching each listener drops the anonymous handler's hold on the activity; each kept view
    // is then released.
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSendView.setOnClickListener(null);
    viewSendView = null;
    viewChooseImage.setOnClickListener(null);
    viewChooseImage = null;
  }
}
