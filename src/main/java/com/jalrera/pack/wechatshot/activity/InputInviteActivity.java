package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.request.ReplyRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;

import org.json.JSONObject;

/**
 * 填写邀请码: records the inviter's code for the default account, which has none yet. The code is
 * checked as RegisterActivity checks it (a stored account's key, whose count rises), then sent to
 * the server as a ReplyRequest ("invitedcode", the user id, the code).
 */
public class InputInviteActivity extends BaseActivity implements RequestCallback, View.OnClickListener {

    private EditText mEtInviteCode;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_invite);
        mEtInviteCode = findViewById(R.id.et_invite_code);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_left_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left_title) {
            finish();
            return;
        }
        String code = mEtInviteCode.getText().toString().trim();
        Account account = AccountStore.getInstance().findDefault();
        if (account == null) {
            showLoginDialog(this);
        } else if (!TextUtils.isEmpty(account.getInvitedCode())) {
            AppUtils.showToast("已填写过邀请码");
            finish();
        } else if (TextUtils.isEmpty(code)) {
            AppUtils.showToast("请输入邀请码");
        } else {
            Account inviteAccount = AccountStore.getInstance().findByKey(code);
            if (inviteAccount == null) {
                AppUtils.showToast("邀请码错误，请重新输入");
                return;
            }
            mCode = code;
            ReplyRequest request = new ReplyRequest();
            request.setId("invitedcode");
            request.setContent(account.getAccountId());
            request.setAuthor(code);
            new ResultRelay(this).startShare(this, request);
        }
    }

    @Override
    public void onNext(JSONObject json) {
        AppUtils.showToast(json.optString("msg"));
        if (json.optInt("status") == 200) {
            Account account = AccountStore.getInstance().findDefault();
            account.setInvitedCode(mCode);
            AccountStore.getInstance().updateAccount(account);
            Account inviteAccount = AccountStore.getInstance().findByKey(mCode);
            if (inviteAccount != null) {
                inviteAccount.setInvitationCount(inviteAccount.getInvitationCount() + 1);
                AccountStore.getInstance().updateAccount(inviteAccount);
            }
            finish();
        }
    }

    @Override
    public void onNext(String result) {
    }

    @Override
    public void onError(ApiException e) {
        AppUtils.showToast(e.getErrorMessage());
    }
}
