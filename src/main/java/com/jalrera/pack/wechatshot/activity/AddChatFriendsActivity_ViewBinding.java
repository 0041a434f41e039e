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

/**
 * Wires views and click handlers for AddChatFriendsActivity. Every id here must exist in the
 * layout with the stated type, or binding throws.
 */
public class AddChatFriendsActivity_ViewBinding implements Unbinder {

    private AddChatFriendsActivity target;

    private View startAddFriendsView;

    public AddChatFriendsActivity_ViewBinding(AddChatFriendsActivity target) {
        // Binds against the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AddChatFriendsActivity_ViewBinding(final AddChatFriendsActivity target, View source) {
        this.target = target;

        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'mTvUserGrade'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        // The view is kept so unbind can clear its listener later.
        View view = Utils.findRequiredView(source, R.id.tv_start_add_friends, "field 'mTvStartAddFriends' and method 'startAddFriends'");
        target.mTvStartAddFriends = Utils.castView(view, R.id.tv_start_add_friends, "field 'mTvStartAddFriends'", TextView.class);
        startAddFriendsView = view;
        // Debounced, so a quick second tap does not call startAddFriends twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startAddFriends();
            }
        });
        target.mEditHelloText = Utils.findRequiredViewAsType(source, R.id.et_friends_hello, "field 'mEditHelloText'", EditText.class);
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
        AddChatFriendsActivity target = this.target;
        // A second unbind is an error; a binding is used once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mTvUserGrade = null;
        target.mTvText = null;
        target.mTvStartAddFriends = null;
        target.mEditHelloText = null;
        target.mCbFloat = null;
        target.mCbAccService = null;
        target.mTvTitle = null;

        // Listeners are removed so the retained views no longer reference the activity.
        startAddFriendsView.setOnClickListener(null);
        startAddFriendsView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }

    private View titleView;
}
