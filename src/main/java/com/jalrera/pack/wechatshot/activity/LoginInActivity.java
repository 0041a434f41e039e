/*
 * Takes an account name and a password and sends them as a "login" ProductRequest, along with the
 * stored device id and a device description. On a status 200 reply it builds an Account from the
 * response, saves or updates it, marks every other stored account as logged out, and confirms with
 * a dialog. The activity is its own RequestCallback, so replies arrive in onNext and failures in
 * onError. Confirming the dialog assigns owner-less actors to the default account, or seeds
 * default actors when there are none, and then opens MainActivity. InputWatch and the focus
 * listeners toggle each field's clear icon.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.ProductRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import java.util.List;

import org.json.JSONObject;

public class LoginInActivity extends BaseActivity implements RequestCallback {

    private ShareStarter plistener;
    private ActorStore dbUtil;

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.iv_clear_pass)
    ImageView mIvClearPass;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_reset_pass)
    TextView mTvResetPass;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_in);
        ButterKnife.bind(this);

        dbUtil = ActorStore.getInstance();
        mTvLeftTitle.setText(getString(R.string.login_text));
        plistener = new ResultRelay(this);
        mEtAccount.addTextChangedListener(new InputWatch(mIvClear));
        mEtPass.addTextChangedListener(new InputWatch(mIvClearPass));

        // On gaining focus, the other field's clear icon is hidden and this field's icon shows
        // only if the field has text; losing focus changes nothing.
        mEtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mIvClearPass.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mEtAccount.getText())) {
                        mIvClear.setVisibility(View.VISIBLE);
                    } else {
                        mIvClear.setVisibility(View.GONE);
                    }
                }
            }
        });
        mEtPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mIvClear.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mEtPass.getText())) {
                        mIvClearPass.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearPass.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    void doClearAccount() {
        mEtAccount.setText("");
    }

    @OnClick(R.id.iv_clear_pass)
    void doClearPass() {
        mEtPass.setText("");
    }

    @OnClick(R.id.tv_register)
    void doRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_reset_pass)
    void doResetPass() {
        Intent intent = new Intent(this, ResetPassActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_login)
    void doLogin() {
        // Each empty check shows a toast and returns, so no request is sent until both fields hold
        // text; whitespace counts as text.
        if (TextUtils.isEmpty(mEtAccount.getText())) {
            AppUtils.showToast("请输入账户");
            return;
        }
        if (TextUtils.isEmpty(mEtPass.getText())) {
            AppUtils.showToast("请输入密码");
            return;
        }
        PrefsHelper.getInstance();
        String deviceId = PrefsHelper.getString("device_id");
        ProductRequest request = new ProductRequest();
        // Maps the login data onto ProductRequest's generic setters: location holds the device id,
        // name the action, description the account, category the password, and price the brand and
        // model formatted from a string resource.
        request.setLocation(deviceId);
        request.setName("login");
        request.setDescription(mEtAccount.getText().toString());
        request.setCategory(mEtPass.getText().toString());
        request.setPrice(String.format(getString(R.string.qq_remain_bank_text), Build.BRAND, Build.MODEL));
        plistener.startShare(this, request);
    }

    @Override
    public void onError(ApiException e) {
        AppUtils.showToast(e.getErrorMessage());
    }

    @Override
    public void onNext(JSONObject data) {
        // A non-200 reply saves nothing: status 700 shows a fixed message about the per-account
        // device limit, and any other status shows the server's "msg".
        int status = data.optInt("status");
        if (status == 200) {
            Account account = new Account();
            // Account id and name are both read from the input field when the reply arrives, not
            // when the request was sent.
            account.setAccountId(mEtAccount.getText().toString());
            account.setName(mEtAccount.getText().toString());
            account.setPassword(mEtPass.getText().toString());
            JSONObject dataObj = data.optJSONObject("data");
            account.setToken(dataObj.optString("token"));
            account.setInvitationCode(dataObj.optString("myinvitationCode"));
            account.setInvitedCode(dataObj.optString("invitedcode"));
            account.setVip(dataObj.optInt("ismember") == 1 ? true : false);
            account.setInvitationCount(dataObj.optInt("InvitationCount"));
            account.setShareNum(dataObj.optInt("sharenum"));
            account.setAvatar(dataObj.optString("avatar"));
            // "device_name" and "sy" are read from the top-level reply, not from the nested "data"
            // object.
            account.setDeviceName(data.optString("device_name"));
            account.setSy(data.optString("sy"));

            // A missing "free" value gives 0 through optInt, and it replaces any stored
            // "fen_free_time".
            int fen = dataObj.optInt("free");
            PrefsHelper.getInstance().putInt("fen_free_time", fen);

            String dueDate = dataObj.optString("dueDate");

            // Membership also needs a dueDate in the future. For example, "ismember" 1 with a past
            // or empty dueDate still ends with vip false.
            if (!TextUtils.isEmpty(dueDate)) {
                long time = AppUtils.parseDate(dueDate);
                if (time < System.currentTimeMillis()) {
                    account.setVip(false);
                }
            } else {
                account.setVip(false);
            }
            account.setDueDate(dueDate);

            String svipDate = dataObj.optString("svipDate");

            // A still valid SVIP date also makes the account a member.
            if (!TextUtils.isEmpty(svipDate)) {
                // Example: a future svipDate with "svip" 2 gives level 2, vip true, sy "1" and a
                // dueDate replaced by svipDate; a past svipDate gives level 0 and leaves vip as
                // the dueDate check set it.
                long time = AppUtils.parseDate(svipDate);
                if (time < System.currentTimeMillis()) {
                    account.setSvipLevel(0);
                } else {
                    account.setSvipLevel(dataObj.optInt("svip"));
                    account.setSvipDueDate(svipDate);
                    account.setVip(true);
                    account.setSy("1");
                    account.setDueDate(svipDate);
                }
            } else {
                account.setSvipLevel(0);
            }

            // Any member ends with sy "1", whatever the reply held.
            if (account.isVip() && (TextUtils.isEmpty(account.getSy()) || !account.getSy().equals("1"))) {
                account.setSy("1");
            }

            PrefsHelper.getInstance();
            account.setDeviceId(PrefsHelper.getString("device_id"));

            account.setLoginState(1);
            // Reusing the stored row's id makes updateAccount replace that row, so logging in
            // again with the same account does not add a duplicate.
            Account selfLoginAccount = AccountStore.getInstance().findByAccountId(account.getAccountId());
            if (selfLoginAccount != null) {
                account.setId(selfLoginAccount.getId());
                AccountStore.getInstance().updateAccount(account);
            } else {
                AccountStore.getInstance().saveAccount(account);
            }
            // Runs after the save, so the account just logged in keeps state 1 while every other
            // stored account is set to 0.
            setOthersAccountOff(account.getAccountId());
            loginSuccee();
        } else if (status == 700) {
            AppUtils.showToast("同一个账号最多只能在三台手机上登陆");
        } else {
            AppUtils.showToast(data.optString("msg"));
        }

    }

    /**
     * Compares the parameter with each stored accountId; it is called with the id of the account
     * just logged in.
     */
    private void setOthersAccountOff(String avatar) {
        List<Account> accounts = AccountStore.getInstance().getAll();
        for (int i = 0; i < accounts.size(); i++) {
            if (!accounts.get(i).getAccountId().equals(avatar)) {
                accounts.get(i).setLoginState(0);
                AccountStore.getInstance().updateAccount(accounts.get(i));
            }
        }
    }


    @Override
    public void onNext(String data) {
        // Plain string replies are shown directly as a toast.
        AppUtils.showToast(data);
    }

    private void loginSuccee() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage(getString(R.string.login_success));
        builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Actors are assigned before MainActivity opens with the "login_to_main" extra
                // set.
                setActorInfo();
                Intent intent = new Intent(LoginInActivity.this, MainActivity.class);
                intent.putExtra("login_to_main", true);
                startActivity(intent);
                finish();
            }
        });
        builder.show();
    }


    /**
     * Owner-less actors take the default account's id, or an empty owner when no default account
     * exists; when there are no owner-less actors, default actors are seeded instead.
     */
    private void setActorInfo() {
        Account selfLoginAccount = AccountStore.getInstance().findDefault();
        String accountId = "";
        if (selfLoginAccount != null) {
            accountId = selfLoginAccount.getAccountId();
        }

        ActorStore dbUtil = ActorStore.getInstance();
        List<Actor> orphanActors = dbUtil.findOrphans();

        if (orphanActors.size() == 0) {
            WeChatApp.seedDefaultActors(true);
        } else {
            for (int i = 0; i < orphanActors.size(); ++i) {
                Actor actor = orphanActors.get(i);
                actor.setOwner(accountId);
                dbUtil.updateActor(actor);
            }
        }
    }

    class InputWatch implements TextWatcher {

        ImageView ivClear;

        public InputWatch(ImageView iv) {
            this.ivClear = iv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the icon whenever the field has text and hides it once the field is empty, for
            // example after the clear icon sets the field's text to "".
            if (s.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
