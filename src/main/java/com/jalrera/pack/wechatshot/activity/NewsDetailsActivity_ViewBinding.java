/*
 * Binds NewsDetailsActivity's web view, title texts and action bar from the given root. It sends
 * clicks on the left title to clickBack and clicks on the right title to doShare. The two
 * clickable views are kept so that unbind can detach their listeners after setting the activity's
 * fields to null. A second call to unbind throws.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  private View viewLeftTitle;

  private View viewRight;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set. Any required
    // id that is missing causes an exception.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    viewLeftTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightTitle' and method 'doShare'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right, "field 'mTvRightTitle'", TextView.class);
    viewRight = view;
    // The debouncing listener ignores a tap that comes before the main thread has handled the
    // previous one, so a burst of taps opens the share board only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShare();
      }
    });
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mRlActionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mRlActionBar = null;

    // Listeners are detached so later taps cannot reach the released activity.
    viewLeftTitle.setOnClickListener(null);
    viewLeftTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
