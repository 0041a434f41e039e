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
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.json.JSONObject;

/**
 * 意见反馈: sends the text to the server as a ReplyRequest ("advice", the user or device id, text).
 */
public class AdviceActivity extends BaseActivity implements RequestCallback, View.OnClickListener {

    private EditText mEtAdvice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        mEtAdvice = findViewById(R.id.et_advice);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_left_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left_title) {
            finish();
        } else if (TextUtils.isEmpty(mEtAdvice.getText().toString().trim())) {
            AppUtils.showToast("请输入反馈内容");
        } else {
            Account account = AccountStore.getInstance().findDefault();
            ReplyRequest request = new ReplyRequest();
            request.setId("advice");
            request.setContent(account != null ? account.getAccountId() : PrefsHelper.getInstance().getString("device_id"));
            request.setAuthor(mEtAdvice.getText().toString().trim());
            new ResultRelay(this).startShare(this, request);
        }
    }

    @Override
    public void onNext(JSONObject json) {
        if (json.optInt("status") == 200) {
            AppUtils.showToast("提交成功，感谢您的反馈");
            finish();
        } else {
            AppUtils.showToast(json.optString("msg"));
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
