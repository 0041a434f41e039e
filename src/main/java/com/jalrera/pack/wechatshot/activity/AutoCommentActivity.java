package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.AppUtils;

/**
 * 功能描述：朋友圈自动评论 (the like screen with a comment text)
 */
public class AutoCommentActivity extends AddZanActivity {

    private EditText mEtComment;                // 评论内容

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getString(R.string.auto_comment_title_text));
        mTvText.setText(getString(R.string.auto_comment_small_title_text));
        mEtZanNum.setHint(getString(R.string.auto_comment_num_hint));
        mTvStartZan.setText(getString(R.string.auto_comment_start_text));
        mEtComment = findViewById(R.id.et_comment);
        mEtComment.setVisibility(View.VISIBLE);
    }

    @Override
    void startZan() {
        if (isPayNeed && !checkIsPay()) {
            return;
        }
        if (!isAccessibilitySettingOn()) {
            AppUtils.showToast("辅助功能未开启");
        } else if (TextUtils.isEmpty(mEtZanNum.getText()) || TextUtils.isEmpty(mEtComment.getText())) {
            AppUtils.showToast("请输入评论内容和条数");
        } else {
            try {
                AutoService.maxCommentCount = Integer.parseInt(mEtZanNum.getText().toString());
            } catch (NumberFormatException e) {
                AutoService.maxCommentCount = 10;
            }
            AutoService.commentText = mEtComment.getText().toString();
            AppConstants.zanMode = false;
            AppConstants.commentMode = true;
            AppConstants.likeMode = false;
            AppConstants.addFriendMode = false;

            AutoService.addFriendRunning = false;
            openWeApp();
            createFloatButton();
            startService(new Intent(this, AutoService.class));
        }
    }
}
