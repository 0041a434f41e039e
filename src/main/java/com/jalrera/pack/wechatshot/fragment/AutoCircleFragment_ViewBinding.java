/*
 * Wires the fragment's six rows: for each id it looks up the required view, casts it into the
 * matching fragment field, keeps the view in a private field, and sets a debounced click listener
 * that calls the fragment's handler. unbind reverses this by clearing the fragment's fields and
 * removing every listener. It must run after the fragment's layout is inflated, and unbind can run
 * only once.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class AutoCircleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings are already cleared.
     */
    private AutoCircleFragment target;

    /**
     * Each of these holds one bound row so unbind can remove its listener after the fragment's
     * fields are nulled.
     */
    private View view2131559054;
    private View view2131559058;
    private View view2131559062;
    private View view2131559064;
    private View view2131559067;
    private View view2131559070;

    public AutoCircleFragment_ViewBinding(final AutoCircleFragment fragment, View source) {
        this.target = fragment;

        View view;
        // Fails with an error built from this description if the id is absent from the inflated
        // layout, so the layout must keep all six ids.
        view = Utils.findRequiredView(source, R.id.rl_auto_fen_layout, "field 'mRlAutoFenLayout' and method 'clickAutoFen'");
        // Checks that the found view is a RelativeLayout before storing it in the fragment field.
        fragment.mRlAutoFenLayout = Utils.castView(view, R.id.rl_auto_fen_layout, "field 'mRlAutoFenLayout'", RelativeLayout.class);
        view2131559054 = view;
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // so a quick double tap starts the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickAutoFen();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_passive_fen_layout, "field 'mRlPassiveFenLayout' and method 'clickFen'");
        fragment.mRlPassiveFenLayout = Utils.castView(view, R.id.rl_passive_fen_layout, "field 'mRlPassiveFenLayout'", RelativeLayout.class);
        view2131559058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickFen();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nearly_layout, "field 'mRlNearlyLayout' and method 'clickNearlyLayout'");
        fragment.mRlNearlyLayout = Utils.castView(view, R.id.rl_nearly_layout, "field 'mRlNearlyLayout'", RelativeLayout.class);
        view2131559062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickNearlyLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_circle_zan_layout, "field 'mRlCircleZanLayout' and method 'clickZan'");
        fragment.mRlCircleZanLayout = Utils.castView(view, R.id.rl_circle_zan_layout, "field 'mRlCircleZanLayout'", RelativeLayout.class);
        view2131559064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickZan();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'mRlCommentLayout' and method 'clickCommentLayout'");
        fragment.mRlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'mRlCommentLayout'", RelativeLayout.class);
        view2131559067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickCommentLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_friends_layout, "field 'mRlFriendsLayout' and method 'clickAddFriendsLayout'");
        fragment.mRlFriendsLayout = Utils.castView(view, R.id.rl_friends_layout, "field 'mRlFriendsLayout'", RelativeLayout.class);
        view2131559070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickAddFriendsLayout();
            }
        });
    }

    @Override
    public void unbind() {
        AutoCircleFragment target = this.target;
        // A second unbind call throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from holding views after its view is gone.
        target.mRlAutoFenLayout = null;
        target.mRlPassiveFenLayout = null;
        target.mRlNearlyLayout = null;
        target.mRlCircleZanLayout = null;
        target.mRlCommentLayout = null;
        target.mRlFriendsLayout = null;

        // Removing each listener drops the anonymous listener's reference to the fragment before
        // the view field is cleared.
        view2131559054.setOnClickListener(null);
        view2131559054 = null;
        view2131559058.setOnClickListener(null);
        view2131559058 = null;
        view2131559062.setOnClickListener(null);
        view2131559062 = null;
        view2131559064.setOnClickListener(null);
        view2131559064 = null;
        view2131559067.setOnClickListener(null);
        view2131559067 = null;
        view2131559070.setOnClickListener(null);
        view2131559070 = null;
    }
}
