package com.jalrera.pack.wechatshot.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

/**
 * Binds the fragment's views and click handlers. unbind() must run exactly once; a second call
 * throws.
 */
public class WeVideoForwardFragment_ViewBinding implements Unbinder {
    private WeVideoForwardFragment target;

    private View viewClear;
    private View viewSave;
    private View viewIndicator;

    public WeVideoForwardFragment_ViewBinding(final WeVideoForwardFragment target, View source) {
        this.target = target;

        // This fails here if the layout lacks the id or the view has another type, and the quoted
        // field name appears in the message.
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'clickClear'");
        target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        // Kept so unbind() can still remove the listener after the target's fields are nulled.
        viewClear = view;
        // The debounced listener keeps quick repeated taps from calling clickClear twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'clickSave'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_indicator, "field 'mTvIndicator' and method 'clickIndicator'");
        target.mTvIndicator = Utils.castView(view, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
        viewIndicator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIndicator();
            }
        });
    }

    @Override
    public void unbind() {
        WeVideoForwardFragment target = this.target;
        // Clearing target first makes a second unbind() fail fast instead of repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvVideo = null;
        target.mSwipeRefresh = null;
        target.mTvClear = null;
        target.mTvSave = null;
        target.mTvIndicator = null;

        viewClear.setOnClickListener(null);
        viewClear = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewIndicator.setOnClickListener(null);
        viewIndicator = null;
    }
}
