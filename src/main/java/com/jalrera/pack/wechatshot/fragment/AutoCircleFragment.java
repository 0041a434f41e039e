/*
 * Menu fragment that inflates a layout of six rows and starts a different activity when each row
 * is clicked. ButterKnife binds the rows and their click handlers through the generated binding
 * class in this package, and every handler builds its Intent from the context saved in onAttach.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.AddChatFriendsActivity;
import com.jalrera.pack.wechatshot.activity.AddFenActivity;
import com.jalrera.pack.wechatshot.activity.AddZanActivity;
import com.jalrera.pack.wechatshot.activity.AutoAddFenActivity;
import com.jalrera.pack.wechatshot.activity.AutoAddNearlyActivity;
import com.jalrera.pack.wechatshot.activity.AutoCommentActivity;

public class AutoCircleFragment extends BaseFragment {

    @BindView(R.id.rl_auto_fen_layout)
    RelativeLayout mRlAutoFenLayout;
    @BindView(R.id.rl_passive_fen_layout)
    RelativeLayout mRlPassiveFenLayout;
    @BindView(R.id.rl_nearly_layout)
    RelativeLayout mRlNearlyLayout;
    @BindView(R.id.rl_circle_zan_layout)
    RelativeLayout mRlCircleZanLayout;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout mRlCommentLayout;
    @BindView(R.id.rl_friends_layout)
    RelativeLayout mRlFriendsLayout;
    /**
     * Set in onAttach, which runs before onCreateView, so it is available by the time any row can
     * be clicked.
     */
    private Context mContext;

    /**
     * Takes no arguments and sets no bundle, so every instance starts the same.
     */
    public static AutoCircleFragment newInstance() {
        return new AutoCircleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.fragment_auto_circle, container, false);
        // The Unbinder returned here is not kept, so this class never calls unbind on its
        // bindings.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    //自动添加粉丝
    @OnClick(R.id.rl_auto_fen_layout)
    void clickAutoFen() {
        startActivity(new Intent(mContext, AutoAddFenActivity.class));
    }

    //被动添加粉丝
    @OnClick(R.id.rl_passive_fen_layout)
    void clickFen() {
        startActivity(new Intent(mContext, AddFenActivity.class));
    }

    //自动通过附近添加好友
    @OnClick(R.id.rl_nearly_layout)
    void clickNearlyLayout() {
        startActivity(new Intent(mContext, AutoAddNearlyActivity.class));
    }

    //朋友圈点赞
    @OnClick(R.id.rl_circle_zan_layout)
    void clickZan() {
        startActivity(new Intent(mContext, AddZanActivity.class));
    }

    //朋友圈评论
    @OnClick(R.id.rl_comment_layout)
    void clickCommentLayout() {
        startActivity(new Intent(mContext, AutoCommentActivity.class));
    }

    //加好友
    @OnClick(R.id.rl_friends_layout)
    void clickAddFriendsLayout() {
        startActivity(new Intent(mContext, AddChatFriendsActivity.class));
    }
}
