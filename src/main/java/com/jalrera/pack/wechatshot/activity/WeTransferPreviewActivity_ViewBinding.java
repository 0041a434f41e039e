/*
 * Connects a WeTransferPreviewActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's field, and wires three of them to activity methods through click
 * listeners; unbind reverses all of this. Lookups run at once against the given root, so the
 * activity's content view must already be set. The activity reference and the three clickable
 * views are kept here so that unbind can null the fields and detach the listeners, and unbind can
 * run only once per instance.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.TransFontTextView;

public class WeTransferPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private WeTransferPreviewActivity target;

    /**
     * Kept only so unbind can still remove the listener after the activity's field has been
     * cleared.
     */
    private View viewRlLeftTitle;
    private View viewIvMark;
    private View viewIvMarkTop;

    public WeTransferPreviewActivity_ViewBinding(WeTransferPreviewActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public WeTransferPreviewActivity_ViewBinding(final WeTransferPreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type, and the quoted
        // text names the field in the error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TransFontTextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTime'", TextView.class);
        target.mTvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'mTvGetTime'", TextView.class);
        target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
        // Views that also carry a click method are fetched untyped first and then cast, so one
        // lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_left_title, "field 'mRlLeftTitle' and method 'clickBack'");
        target.mRlLeftTitle = Utils.castView(view, R.id.rl_left_title, "field 'mRlLeftTitle'", RelativeLayout.class);
        viewRlLeftTitle = view;
        // The debouncing listener filters rapid repeat taps, so a quick burst of taps produces a
        // single clickBack call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
        target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
        viewIvMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteMark();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mark_top, "field 'mIvMarkTop' and method 'deleteMarkTop'");
        target.mIvMarkTop = Utils.castView(view, R.id.iv_mark_top, "field 'mIvMarkTop'", ImageView.class);
        viewIvMarkTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteMarkTop();
            }
        });
    }

    @Override
    public void unbind() {
        WeTransferPreviewActivity target = this.target;
        // This guard makes unbind single-use, and the target is cleared before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvValue = null;
        target.mTvTips = null;
        target.mTvTime = null;
        target.mTvGetTime = null;
        target.mTvLeftTitle = null;
        target.mRlLeftTitle = null;
        target.mIvMark = null;
        target.mIvMarkTop = null;

        // Listeners are removed through the stored views because the activity's own fields are
        // already null at this point.
        viewRlLeftTitle.setOnClickListener(null);
        viewRlLeftTitle = null;
        viewIvMark.setOnClickListener(null);
        viewIvMark = null;
        viewIvMarkTop.setOnClickListener(null);
        viewIvMarkTop = null;
    }
}
