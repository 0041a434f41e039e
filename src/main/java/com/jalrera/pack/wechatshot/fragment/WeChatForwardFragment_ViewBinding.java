/*
 * Pairs with ButterKnife.bind. The constructor finds the tab host and the content frame in the
 * inflated view and writes them into the fragment's fields, and unbind clears them again.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeChatForwardFragment_ViewBinding implements Unbinder {
  private WeChatForwardFragment target;

  @UiThread
  public WeChatForwardFragment_ViewBinding(WeChatForwardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'mTabHost'", FragmentTabHost.class);
    target.mTabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'mTabContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WeChatForwardFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.mTabContent = null;
  }
}
