package com.jalrera.pack.wechatshot.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class ExpressDefaultFragment_ViewBinding implements Unbinder {
  private ExpressDefaultFragment target;

  @UiThread
  public ExpressDefaultFragment_ViewBinding(ExpressDefaultFragment target, View source) {
    this.target = target;

    target.mGvDefaultExpress = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGvDefaultExpress'", GridView.class);
  }

  @Override
  public void unbind() {
    ExpressDefaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvDefaultExpress = null;
  }
}
