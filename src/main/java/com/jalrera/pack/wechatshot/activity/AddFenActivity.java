package com.jalrera.pack.wechatshot.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.ResetRequest;
import com.jalrera.pack.wechatshot.util.AccountManager;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * 被动加粉
 */
public class AddFenActivity extends BaseActivity implements RequestCallback {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;       // 头像

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;                 // 用户名称

    @BindView(R.id.tv_user_grade)
    TextView mTvUserGrade;               // 用户等级

    @BindView(R.id.tv_left_title)
    TextView mTvTitle;                // 左标题

    @BindView(R.id.tv_text2)
    TextView mTvText2;                 // 介绍

    @BindView(R.id.tv_passive)
    TextView mTvPassive;                  // 开始被动加粉

    private Account mCurAccount;                 // 账号

    private ShareStarter plistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_add_layout);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.auto_passive_title_text));
        initUserInfo();
        setUI();
    }

    /**
     * 判断当前用户是否有权限启动
     */

    private boolean checkIsSVIP() {
        // Any non-zero VIP level counts; a missing account never does.
        if (mCurAccount == null) {
            return false;
        } else if (mCurAccount.getSvipLevel() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 去付费弹框提示
     */

    private void dealFreeUser(String title) {
        showPayDialog(title);
    }

    private void initUserInfo() {

        mCurAccount = AccountStore.getInstance().findDefault();

        if (mCurAccount == null) {
            // 没有登陆
            mIvUserAvatar.setImageResource(R.mipmap.ic_default_avatar);                  // 头像
            mTvUserName.setText(String.format(getString(R.string.auto_user_name), "暂无"));             // 姓名
            mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "暂无"));          // 等级
        } else {
            Glide.with(this)
                    .load(mCurAccount.getAvatar())
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(mIvUserAvatar);

            mTvUserName.setText(String.format(getString(R.string.auto_user_name), mCurAccount.getName()));
            if (mCurAccount.getSvipLevel() == 1) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP1"));
            else if (mCurAccount.getSvipLevel() == 2) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP2"));
            else if (mCurAccount.getSvipLevel() == 3) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP3"));
            else if (mCurAccount.getSvipLevel() == 4) mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "SVIP4"));
            else mTvUserGrade.setText(String.format(getString(R.string.auto_user_grade), "暂无"));
        }

        // Created during onCreate, so it exists before any click can reach startPassiveAddFen.
        plistener = new ResultRelay(this);

        // Same rule as the other screens: the grade text needs at least 5 characters or setSpan
        // throws.
        SpannableString temp = new SpannableString(mTvUserGrade.getText().toString());
        temp.setSpan(
                new ForegroundColorSpan(Color.parseColor("#f26868")),
                5,
                temp.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvUserGrade.setText(temp);
    }

    private void setUI() {
        // 商品介绍
        SpannableString s = new SpannableString(mTvText2.getText().toString());
        // Colours from index 4 to the end of the layout's own text, so that text must be at least
        // 4 characters long.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#f26868")), 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvText2.setText(s);
    }

    @OnClick(R.id.tv_left_title)
    void clickTitle() {
        finish();
    }

    @OnClick(R.id.tv_passive)
    void clickPassive() {
        // When payment is required, the paid-level check runs before the login check.
        if (isPayNeed && !checkIsSVIP()) {
            dealFreeUser(getString(R.string.fen_fail_text));
        } else if (mCurAccount == null) {
            showLoginDialog(this);
        } else {
            startPassiveAddFen();
        }
    }

    // 被动加粉
    private void startPassiveAddFen() {
        ResetRequest request = new ResetRequest();
        // Sends a fixed marker with the user's code. The reply arrives in onNext(JSONObject) or
        // onError.
        request.setAccount("commend");
        request.setCode(mCurAccount.getAccountId());

        plistener.startShare(this, request);
    }

    @Override
    public void onNext(JSONObject json) {
        // optInt gives 0 for a missing status. That falls to the last branch and shows msg, which
        // is an empty string if msg is absent too.
        int status = json.optInt("status");
        if (status == 200) {
            // 成功
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_title_text));
            builder.setMessage(getString(R.string.fen_passive_success_text));
            builder.setPositiveButton(getString(R.string.common_ok), null);
            builder.show();
        } else if (status == 400) {
            // 去付款
            new AccountManager(this, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    // 付款成功
                    mCurAccount = AccountStore.getInstance().findDefault();
                    startPassiveAddFen();
                }
            }).login();
        } else {
            AppUtils.showToast(json.optString("msg"));
        }
    }

    @Override
    public void onNext(String msg) {}

    @Override
    public void onError(ApiException e) {
        AppUtils.showToast(e.getErrorMessage());
    }
}
