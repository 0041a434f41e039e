package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires views and click handlers for AddFenActivity. Each id must exist in the layout with the
 * stated type, or binding throws.
 */
public class AddFenActivity_ViewBinding implements Unbinder {

    private AddFenActivity target;

    private View titleView;

    private View passiveView;

    public AddFenActivity_ViewBinding(AddFenActivity target) {
        // Uses the whole window, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public AddFenActivity_ViewBinding(final AddFenActivity target, View source) {
        this.target = target;

        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'mTvUserGrade'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvTitle' and method 'clickTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvTitle'", TextView.class);
        // The view is kept so unbind can clear its listener later.
        titleView = view;
        // Debounced, so rapid repeat taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle();
            }
        });
        target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_passive, "field 'mTvPassive' and method 'clickPassive'");
        target.mTvPassive = Utils.castView(view, R.id.tv_passive, "field 'mTvPassive'", TextView.class);
        passiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPassive();
            }
        });
    }

    @Override
    public void unbind() {
        AddFenActivity target = this.target;
        // Unbinding twice is an error; the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mTvUserGrade = null;
        target.mTvTitle = null;
        target.mTvText2 = null;
        target.mTvPassive = null;

        // Listeners are dropped so the views stop referencing the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        passiveView.setOnClickListener(null);
        passiveView = null;
    }
}
