package com.jalrera.pack.wechatshot.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

/**
 * Binds CreateMarkActivity's views and its seven click handlers. unbind() undoes this and may run
 * only once.
 */
public class CreateMarkActivity_ViewBinding implements Unbinder {
  private CreateMarkActivity target;
  private View viewRlLeftTitle;
  private View viewTvRightTitle;
  private View viewRlTitleLayout;
  private View viewRlNumberLayout;
  private View viewRlShowIconLayout;
  private View viewRlShaderLayout;
  private View viewRlCodeLayout;

  public CreateMarkActivity_ViewBinding(CreateMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateMarkActivity_ViewBinding(final CreateMarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickLeftTitle'");
    target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
    viewRlLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftTitle();
      }
    });
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mTvShader = Utils.findRequiredViewAsType(source, R.id.tv_shader, "field 'mTvShader'", TextView.class);
    target.mTvShowIcon = Utils.findRequiredViewAsType(source, R.id.tv_show_icon, "field 'mTvShowIcon'", TextView.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'saveMarkImage'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    viewTvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveMarkImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_layout, "field 'mRlTitleLayout' and method 'modifiedTitle'");
    target.mRlTitleLayout = Utils.castView(view, R.id.rl_title_layout, "field 'mRlTitleLayout'", RelativeLayout.class);
    viewRlTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifiedTitle();
      }
    });
    target.mTvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'mTvTitleContent'", TextView.class);
    target.mRvColorList = Utils.findRequiredViewAsType(source, R.id.rv_color_list, "field 'mRvColorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_we_number_layout, "field 'mRlNumberLayout' and method 'modifiedNumber'");
    target.mRlNumberLayout = Utils.castView(view, R.id.rl_we_number_layout, "field 'mRlNumberLayout'", RelativeLayout.class);
    viewRlNumberLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifiedNumber();
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_we_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_icon_layout, "field 'mRlShowIconLayout' and method 'showMarkIcon'");
    target.mRlShowIconLayout = Utils.castView(view, R.id.rl_show_icon_layout, "field 'mRlShowIconLayout'", RelativeLayout.class);
    viewRlShowIconLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMarkIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shader_layout, "field 'mRlShaderLayout' and method 'chooseShaderLayout'");
    target.mRlShaderLayout = Utils.castView(view, R.id.rl_shader_layout, "field 'mRlShaderLayout'", RelativeLayout.class);
    viewRlShaderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseShaderLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code_layout, "field 'mRlCodeLayout' and method 'chooseCode'");
    target.mRlCodeLayout = Utils.castView(view, R.id.rl_code_layout, "field 'mRlCodeLayout'", RelativeLayout.class);
    viewRlCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCode();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLeftTitle = null;
    target.mTvLeftTitle = null;
    target.mTvShader = null;
    target.mTvShowIcon = null;
    target.mIvMark = null;
    target.mTvRightTitle = null;
    target.mRlTitleLayout = null;
    target.mTvTitleContent = null;
    target.mRvColorList = null;
    target.mRlNumberLayout = null;
    target.mTvNumber = null;
    target.mRlShowIconLayout = null;
    target.mRlShaderLayout = null;
    target.mRlCodeLayout = null;

    viewRlLeftTitle.setOnClickListener(null);
    viewRlLeftTitle = null;
    viewTvRightTitle.setOnClickListener(null);
    viewTvRightTitle = null;
    viewRlTitleLayout.setOnClickListener(null);
    viewRlTitleLayout = null;
    viewRlNumberLayout.setOnClickListener(null);
    viewRlNumberLayout = null;
    viewRlShowIconLayout.setOnClickListener(null);
    viewRlShowIconLayout = null;
    viewRlShaderLayout.setOnClickListener(null);
    viewRlShaderLayout = null;
    viewRlCodeLayout.setOnClickListener(null);
    viewRlCodeLayout = null;
  }
}
