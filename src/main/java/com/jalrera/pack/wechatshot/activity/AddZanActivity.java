package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 功能描述：自动点赞
 */
public class AddZanActivity extends AutoBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;       // 头像

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;                 // 用户名称

    @BindView(R.id.tv_user_grade)
    TextView mTvUserGrade;               // 用户等级

    @BindView(R.id.tv_text)
    TextView mTvText;                  // 介绍

    @BindView(R.id.et_num)
    EditText mEtZanNum;                   // 点赞条数

    @BindView(R.id.tv_start_zan)
    TextView mTvStartZan;                // 开始点赞

    @BindView(R.id.cb_float)
    CheckBox mCbFloat;                   // 悬浮框

    @BindView(R.id.cb_access_service)
    CheckBox mCbAccService;      // 无障碍服务

    @BindView(R.id.tv_left_title)
    TextView mTvTitle;                // 左标题

    private Account mAccount;                  // 用户信息

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also fires from setChecked in updateCheckBox, but only when the state actually
        // changes.
        switch (buttonView.getId()) {
            case R.id.cb_float:
                if (isChecked) {
                    filterNeedFloatingPermission();
                } else {
                    setShowWindow(false);
                }
                break;
            case R.id.cb_access_service:
                if (isChecked && !isAccessibilitySettingOn()) {
                    requestAssistPermission();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_zan_comment_layout);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.auto_zan_title_text));
        mAccount = AccountStore.getInstance().findDefault();
        initUserInfo();

        // Attached after the views are filled, so only later changes, including those from
        // onResume, reach the listener.
        mCbAccService.setOnCheckedChangeListener(this);
        mCbFloat.setOnCheckedChangeListener(this);
    }

    /**
     * 判断当前用户是否有权限启动
     */

    boolean checkIsPay() {
        // Shows the login or pay dialog itself, so callers only act on the boolean.
        if (mAccount == null) {
            showLoginDialog(this);
            return false;
        } else {
            if (mAccount.isVip()) {
                return true;
            } else {
                showPayDialog();
                return false;
            }
        }
    }

    /**
     * 设置用户信息
     */

    private void initUserInfo() {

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
            if (mAccount.getSvipLevel() == 1) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP1"));
            else if (mAccount.getSvipLevel() == 2) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP2"));
            else if (mAccount.getSvipLevel() == 3) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP3"));
            else if (mAccount.getSvipLevel() == 4) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP4"));
            else mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "暂无"));
        }

        // The grade text must be at least 5 characters long or setSpan throws; for 10 characters,
        // indices 5 to 9 are coloured.
        SpannableString temp = new SpannableString(mTvUserGrade.getText().toString());
        temp.setSpan(
                new ForegroundColorSpan(Color.parseColor("#f26868")),
                5,
                temp.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvUserGrade.setText(temp);

        // 商品介绍
        SpannableString s = new SpannableString(getString(R.string.auto_zan_small_title_text));
        // Colours the last 12 characters. The string must hold at least 12, or the start goes
        // negative and setSpan throws. For a 30-character string, indices 18 to 29 are coloured.
        s.setSpan(
                new ForegroundColorSpan(Color.parseColor("#f26868")),
                s.length() - 12,
                s.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvText.setText(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both permissions are re-read on every return, since they may have changed in system
        // settings.
        updateCheckBox(mCbAccService, isAccessibilitySettingOn());
        updateCheckBox(mCbFloat, isFloatingPermission());
    }

    private void updateCheckBox(CheckBox checkBox, boolean isChecked) {
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
            if (isChecked) setShowWindow(true);
            else setShowWindow(false);
        }
    }

    @OnClick(R.id.tv_left_title)
    void clickTitle() {
        finish();
    }

    @OnClick(R.id.tv_start_zan)
    void startZan() {
        // When no payment is needed, the short-circuit skips checkIsPay and its dialogs.
        if (!isPayNeed || checkIsPay()) {
            if (isAccessibilitySettingOn()) {
                // An empty count blocks the start with a toast, and no flag is changed.
                if (!TextUtils.isEmpty(mEtZanNum.getText())) {

                    try {
                        // There is no range check, so "0" or "-3" pass through unchanged. Text
                        // that is not a whole int, such as "abc" or "99999999999" (beyond int
                        // range), falls back to 10.
                        AutoService.maxLikeCount = Integer.parseInt(mEtZanNum.getText().toString());
                    } catch (NumberFormatException e) {
                        AutoService.maxLikeCount = 10;
                    }
                    // Flags are written before the service starts. Only zan mode stays true, and
                    // the add-friend run flag is cleared.
                    AppConstants.zanMode = true;
                    AppConstants.commentMode = false;
                    AppConstants.likeMode = false;
                    AppConstants.addFriendMode = false;

                    AutoService.addFriendRunning = false;
                    openWeApp();
                    createFloatButton();
                    startService(new Intent(this, AutoService.class));
                } else {
                    AppUtils.showToast("请输入要点赞的条数");
                }
            } else {
                AppUtils.showToast("辅助功能未开启");
            }
        }
    }
}
