/*
 * Binds UserHelperActivity's left title text and web view to its fields and routes debounced taps
 * on the left title row to clickBack. The row itself is not stored in the activity, because its
 * description names only the method. It is held here solely so unbind can detach its click
 * listener, and unbind throws if called a second time.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class UserHelperActivity_ViewBinding implements Unbinder {
    private UserHelperActivity target;

    private View rlLeftTitleView;

    /**
     * Relies on setContentView having run, since the lookups search the window's decor view.
     */
    public UserHelperActivity_ViewBinding(UserHelperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserHelperActivity_ViewBinding(final UserHelperActivity target, View source) {
        this.target = target;

        View view;
        target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);

        view = Utils.findRequiredView(source, R.id.rl_left_title, "method 'clickBack'");
        rlLeftTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        UserHelperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLeftTitle = null;
        target.mWebView = null;

        rlLeftTitleView.setOnClickListener(null);
        rlLeftTitleView = null;
    }
}
