/*
 * Binds a WeYpDetailsActivity to its layout. The constructor finds twelve required views by id,
 * assigns them to the activity's fields and attaches debounced click listeners to four of them,
 * which call clickFinish, clickBack, deleteMark and deleteMarkTop. Lookups run immediately, so the
 * activity's content view must be set first, and a missing id or wrong view type throws during
 * construction. unbind nulls every field, removes the four listeners and works only once per
 * binding.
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

public class WeYpDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private WeYpDetailsActivity target;

    /**
     * These four references exist only so unbind can detach the listeners after the activity's
     * fields are cleared.
     */
    private View viewTvFinish;
    private View viewTvLeftTitle;
    private View viewIvMark;
    private View viewIvMarkTop;

    public WeYpDetailsActivity_ViewBinding(WeYpDetailsActivity target) {
        // The decor view root makes every view in the window searchable, including the action bar
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public WeYpDetailsActivity_ViewBinding(final WeYpDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        viewTvFinish = view;
        // Debounced, so a quick double tap calls clickFinish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFinish();
            }
        });
        // Display-only views are looked up and type-checked in one call, with no listener
        // attached.
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvOthersValue = Utils.findRequiredViewAsType(source, R.id.tv_other_value, "field 'mTvOthersValue'", TextView.class);
        target.mRlOthersValue = Utils.findRequiredViewAsType(source, R.id.rl_others_value, "field 'mRlOthersValue'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
        target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
        viewTvLeftTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Bound as a plain View with no cast, matching the activity's View-typed field.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mRlActionBar'", RelativeLayout.class);
        // The mark images need both a field and a click handler, so each is fetched untyped, cast
        // to ImageView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'deleteMark'");
        target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
        viewIvMark = view;
        // Routes to deleteMark, which opens the pay dialog in the activity.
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
        // Bound last; lookup order has no effect because each lookup searches the same root on its
        // own.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        WeYpDetailsActivity target = this.target;
        // Guards against a second unbind with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFinish = null;
        target.mTvBankName = null;
        target.mTvValue = null;
        target.mTvOthersValue = null;
        target.mRlOthersValue = null;
        target.mTvLeftTitle = null;
        target.mIvBack = null;
        target.view = null;
        target.mRlActionBar = null;
        target.mIvMark = null;
        target.mIvMarkTop = null;
        target.mTvTime = null;

        // Clearing the listeners stops the retained views from calling back into the released
        // activity.
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewTvLeftTitle.setOnClickListener(null);
        viewTvLeftTitle = null;
        viewIvMark.setOnClickListener(null);
        viewIvMark = null;
        viewIvMarkTop.setOnClickListener(null);
        viewIvMarkTop = null;
    }
}
