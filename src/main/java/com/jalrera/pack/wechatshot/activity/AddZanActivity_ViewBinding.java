package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddZanActivity_ViewBinding implements Unbinder {

    private AddZanActivity target;

    private View startZanView;

    private View titleView;

    public AddZanActivity_ViewBinding(AddZanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddZanActivity_ViewBinding(final AddZanActivity target, View source) {
        this.target = target;

        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'mTvUserGrade'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        target.mEtZanNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtZanNum'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_start_zan, "field 'mTvStartZan' and method 'startZan'");
        target.mTvStartZan = Utils.castView(view, R.id.tv_start_zan, "field 'mTvStartZan'", TextView.class);
        startZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startZan();
            }
        });
        target.mCbFloat = Utils.findRequiredViewAsType(source, R.id.cb_float, "field 'mCbFloat'", CheckBox.class);
        target.mCbAccService = Utils.findRequiredViewAsType(source, R.id.cb_access_service, "field 'mCbAccService'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvTitle' and method 'clickTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle();
            }
        });
    }

    @Override
    public void unbind() {
        AddZanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mTvUserGrade = null;
        target.mTvText = null;
        target.mEtZanNum = null;
        target.mTvStartZan = null;
        target.mCbFloat = null;
        target.mCbAccService = null;
        target.mTvTitle = null;

        startZanView.setOnClickListener(null);
        startZanView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
