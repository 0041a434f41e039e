package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.AppUtils;

/**
 * 功能描述：附近的人自动打招呼 (the greeting screen of AddChatFriendsActivity, in the nearby mode)
 */
public class AutoAddNearlyActivity extends AddChatFriendsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getString(R.string.auto_nearly_title_text));
        mTvText.setText(getString(R.string.auto_nearly_small_title_text));
        mEditHelloText.setText(AutoService.greetingText);
    }

    @Override
    void startAddFriends() {
        Account account = AccountStore.getInstance().findDefault();
        if (isPayNeed && account == null) {
            showLoginDialog(this);
        } else if (isPayNeed && !account.isVip()) {
            showPayDialog();
        } else if (!isAccessibilitySettingOn()) {
            AppUtils.showToast("辅助功能未开启");
        } else if (TextUtils.isEmpty(mEditHelloText.getText())) {
            AppUtils.showToast("请输入打招呼内容");
        } else {
            AutoService.greetingText = mEditHelloText.getText().toString();
            AppConstants.zanMode = false;
            AppConstants.commentMode = false;
            AppConstants.likeMode = true;
            AppConstants.addFriendMode = false;

            AutoService.addFriendRunning = false;
            openWeApp();
            createFloatButton();
            startService(new Intent(this, AutoService.class));
        }
    }
}
