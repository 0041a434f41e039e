package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that collects a greeting and starts AutoService in add-friend mode. Its two check boxes
 * mirror the accessibility and floating-window permissions.
 */
public class AddChatFriendsActivity extends AutoBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;       // 头像

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;                 // 用户名称

    @BindView(R.id.tv_user_grade)
    TextView mTvUserGrade;               // 用户等级

    @BindView(R.id.tv_text)
    TextView mTvText;                  // 介绍

    @BindView(R.id.tv_start_add_friends)
    TextView mTvStartAddFriends;       // 开始加好友

    @BindView(R.id.et_friends_hello)
    EditText mEditHelloText;            // 打招呼内容

    @BindView(R.id.cb_float)
    CheckBox mCbFloat;                   // 悬浮框

    @BindView(R.id.cb_access_service)
    CheckBox mCbAccService;             // 无障碍服务

    @BindView(R.id.tv_left_title)
    TextView mTvTitle;

    private Account mAccount;                  // 用户信息

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs on user taps and also on setChecked from updateCheckBox, but only when the
        // checked state actually changes.
        switch (buttonView.getId()) {
            case R.id.cb_float:
                if (isChecked) {
                    filterNeedFloatingPermission();
                } else {
                    setShowWindow(false);
                }
                break;
            case R.id.cb_access_service:
                // Unchecking never turns the accessibility setting off. Only a check while the
                // setting is off sends the user to grant it.
                if (isChecked && !isAccessibilitySettingOn()) {
                    requestAssistPermission();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chat_friends);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.auto_friends_title_text));
        mAccount = AccountStore.getInstance().findDefault();

        initUserInfo();

        // Listeners are attached last so that setting up the views does not fire them. onResume
        // runs after this, so its setChecked calls do fire them.
        mCbAccService.setOnCheckedChangeListener(this);
        mCbFloat.setOnCheckedChangeListener(this);
    }

    /**
     * 设置用户信息
     */

    private void initUserInfo() {
        // With no default account, every label falls back to the placeholder text, and the grade
        // colouring below still runs on it.
        if (mAccount == null) {
            // 没有登陆
            mIvUserAvatar.setImageResource(R.mipmap.ic_default_avatar);                  // 头像
            mTvUserName.setText(String.format(getString(R.string.auto_user_name), "暂无"));             // 姓名
            mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "暂无"));          // 等级
        } else {
            Glide.with(this)
                    .load(mAccount.getAvatar())
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(mIvUserAvatar);

            mTvUserName.setText(String.format(getString(R.string.auto_user_name), mAccount.getName()));
            // Only levels 1 to 4 get a name; 0 or any other value shows the placeholder.
            if (mAccount.getSvipLevel() == 1) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP1"));
            else if (mAccount.getSvipLevel() == 2) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP2"));
            else if (mAccount.getSvipLevel() == 3) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP3"));
            else if (mAccount.getSvipLevel() == 4) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP4"));
            else mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "暂无"));
        }
        SpannableString temp = new SpannableString(mTvUserGrade.getText().toString());
        // Colours from character 5 to the end, so the formatted grade text must be at least 5
        // characters long or setSpan throws. For a 10-character text, characters 5 to 9 are
        // coloured.
        temp.setSpan(
                new ForegroundColorSpan(Color.parseColor("#f26868")),
                5,
                temp.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvUserGrade.setText(temp);

        // 商品介绍
        SpannableString s = new SpannableString(getString(R.string.auto_friends_small_title_text));
        // The same bounds rule applies: the string must be at least 16 characters long, since the
        // size span below starts at 16 and the colour span at 7.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#f26868")), 7, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字大小
        s.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(12)), 16, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvText.setText(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both permissions are re-read on every return, since they may have changed in system
        // settings while this screen was away.
        updateCheckBox(mCbAccService, isAccessibilitySettingOn());
        updateCheckBox(mCbFloat, isFloatingPermission());
    }

    private void updateCheckBox(CheckBox checkBox, boolean isChecked) {
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
            if (isChecked) {
                setShowWindow(true);
            } else {
                setShowWindow(false);
            }
        }
    }

    @OnClick(R.id.tv_left_title)
    void clickTitle() {
        finish();
    }

    @OnClick(R.id.tv_start_add_friends)
    void startAddFriends(){
        if (mAccount == null) {
            showLoginDialog(this);
        }else{
            // 判断当前用户是否可以加好友
            String friendFileContent = FileUtils.readFile(FileUtils.getFriendNumFile());

            try {
                // A missing or empty file skips the VIP gate entirely. A malformed one throws
                // JSONException, which ends the whole click with nothing started.
                if (friendFileContent != null && friendFileContent.length() != 0) {
                    JSONObject object = new JSONObject(friendFileContent);
                    // optBoolean yields false when the key is absent, so only an explicit true
                    // blocks a level-0 account.
                    boolean isHaveFriendNum = object.optBoolean("auto_friend_num");
                    if (mAccount.getSvipLevel() == 0 && isHaveFriendNum) {
                        showVipDialog();
                        return;
                    }
                }
                if (isAccessibilitySettingOn()) {
                    if (TextUtils.isEmpty(mEditHelloText.getText())) {
                        AppUtils.showToast("请输入打招呼内容");
                    } else {
                        // All static flags are written before the service starts, so it reads this
                        // run's greeting and modes; exactly one mode is left true.
                        AutoService.testMessage = mEditHelloText.getText().toString();

                        AppConstants.zanMode = false;
                        AppConstants.commentMode = false;
                        AppConstants.likeMode = false;
                        AppConstants.addFriendMode = true;

                        AutoService.foundCircle = false;
                        AutoService.addFriendRunning = true;
                        openWeApp();
                        createFloatButton();
                        startService(new Intent(this, AutoService.class));
                    }
                } else {
                    AppUtils.showToast("辅助功能未开启");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
