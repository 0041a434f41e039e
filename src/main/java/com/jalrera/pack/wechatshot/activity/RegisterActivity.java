/*
 * Validates a registration form (phone, password entered twice, email, optional invite code),
 * sends it through a ShareStarter, and on a successful reply stores a new account with login state
 * 1. doRegister checks the fields in a fixed order and copies the values it sends into the mSent
 * fields. It then disables the register button and hands an AddressRequest to plistener. Each of
 * the three RequestCallback methods re-enables the button. Only a JSON reply with a "data" object
 * and status 200 saves the account, sets login state 0 on the other stored accounts, gives unowned
 * actors an owner and opens MainActivity. The focus handlers and the InputWatch listeners decide
 * which clear icons are shown.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnFocusChange;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.AddressRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import java.util.List;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements RequestCallback {

    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.iv_clear_pass)
    ImageView mIvClearPass;
    @BindView(R.id.et_reset_pass)
    EditText mEtResetPass;
    @BindView(R.id.iv_clear_reset_pass)
    ImageView mIvResetClearPass;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.iv_clear_invite_code)
    ImageView mIvClearInviteCode;
    @BindView(R.id.iv_email_clear)
    ImageView mIvClearEmail;
    @BindView(R.id.tv_register_title)
    TextView mTvRegisterTitle;
    @BindView(R.id.tv_register_right_title)
    TextView mTvRegisterRightTitle;

    /**
     * Set in onCreate to a ResultRelay built with this activity; doRegister passes each request to
     * its startShare.
     */
    private ShareStarter plistener;
    /**
     * Read once in onCreate from preferences under "device_id"; sent as the request's street value
     * and stored on the saved account.
     */
    private String deviceId;
    /**
     * Phone, email, password and invite code as sent with the pending request, stored on success.
     */
    private String mSentAccountId;
    private String mSentEmail;
    private String mSentPassword;
    private String mSentInviteCode;

    @OnClick(R.id.tv_register_title)
    void clickBack() {
        finish();
    }

    /**
     * Opens LoginInActivity without finishing this one, so going back returns to the filled-in
     * form.
     */
    @OnClick(R.id.tv_register_right_title)
    void clickRightTitle() {
        startActivity(new Intent(this, LoginInActivity.class));
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: phone non-empty, both
     * passwords non-empty, both 6 to 20 characters, both accepted by AppUtils.isValidPassword,
     * both equal, email non-empty and accepted by AppUtils.isEmail, then the invite code.
     */
    @OnClick(R.id.tv_register)
    void doRegister() {
        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
            AppUtils.showToast("请输入手机号");
        } else {
            if (TextUtils.isEmpty(mEtPass.getText().toString()) || TextUtils.isEmpty(mEtResetPass.getText().toString())) {
                AppUtils.showToast("请输入密码");
            } else {
                String passWord = mEtPass.getText().toString();
                String resetPassWord = mEtResetPass.getText().toString();
                // Bounds are inclusive: 6 and 20 characters pass, 5 or 21 fail. So "abc12" stops
                // here, while "abc123" typed twice goes on to the validity check.
                if (passWord.length() < 6 || passWord.length() > 20 || resetPassWord.length() < 6
                        || resetPassWord.length() > 20) {
                    AppUtils.showToast("密码长度太短，请重新输入");
                } else {
                    if (!AppUtils.isValidPassword(passWord) || !AppUtils.isValidPassword(resetPassWord)) {
                        AppUtils.showToast("要求密码包含数字和字母");
                        return;
                    }
                    if (!passWord.equals(resetPassWord)) {
                        AppUtils.showToast("两次密码输入不一致，请重新输入");
                    } else {
                        if (TextUtils.isEmpty(mEtEmail.getText()) || !AppUtils.isEmail(mEtEmail.getText().toString())) {
                            AppUtils.showToast("请务必输入正确的邮箱地址");
                        } else {
                            // Runs after every other check, once the form is known to be valid.
                            if (judgeInviteCode())
                                return;
                            // The request's fields are filled with the province set to the literal
                            // "register", the city to the phone, the district to the password, the
                            // contact to the email, the street to the device id and the zip code
                            // to the invite code.
                            AddressRequest addressRequest = new AddressRequest();
                            addressRequest.setProvince("register");
                            addressRequest.setCity(mEtAccount.getText().toString());
                            addressRequest.setDistrict(mEtPass.getText().toString());
                            addressRequest.setContact(mEtEmail.getText().toString());
                            addressRequest.setStreet(deviceId);
                            if (TextUtils.isEmpty(mEtInviteCode.getText())) {
                                addressRequest.setZipCode(("" + ""));
                            } else {
                                addressRequest.setZipCode(mEtInviteCode.getText().toString());
                            }
                            // These are recorded just before sending, so a reply that arrives
                            // later still has the values that went out; the next press overwrites
                            // them.
                            mSentAccountId = mEtAccount.getText().toString();
                            mSentEmail = mEtEmail.getText().toString();
                            mSentPassword = mEtPass.getText().toString();
                            mSentInviteCode = mEtInviteCode.getText().toString();
                            // The button is disabled right after the hand-off. Only a call to one
                            // of the RequestCallback methods enables it again, so a second press
                            // cannot send until a reply or error has come back.
                            plistener.startShare(this, addressRequest);
                            mTvRegister.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true stops registration. An empty code passes with no store access. A code
     * matching a stored account's key passes; that account's invitation count is raised by one
     * only once registration succeeds.
     */
    private boolean judgeInviteCode() {
        if (!TextUtils.isEmpty(mEtInviteCode.getText())) {
            Account inviteAccount = AccountStore.getInstance().findByKey(mEtInviteCode.getText().toString());
            if (inviteAccount == null) {
                AppUtils.showToast("邀请码错误，请重新输入");
                return true;
            }
        }
        return false;
    }

    /**
     * Setting empty text fires the field's InputWatch, which then hides this same clear icon.
     */
    @OnClick(R.id.iv_clear)
    void clickClear() {
        mEtAccount.setText("");
    }

    @OnClick(R.id.iv_clear_pass)
    void clickClearPass() {
        mEtPass.setText("");
    }

    @OnClick(R.id.iv_clear_reset_pass)
    void clickClearResetPass() {
        mEtResetPass.setText("");
    }

    @OnClick(R.id.iv_clear_invite_code)
    void clickClearInviteCode() {
        mEtInviteCode.setText("");
    }

    @OnClick(R.id.iv_email_clear)
    void clickClearEmail() {
        mEtEmail.setText("");
    }

    /**
     * Acts only when focus is gained. It hides the other four clear icons and shows this field's
     * icon only if the field already has text. Losing focus changes nothing, so the icon stays
     * until another field takes focus; the other four focus handlers follow the same pattern.
     */
    @OnFocusChange(R.id.et_account)
    void focusAccount(View v, boolean hasFocus) {
        if (hasFocus) {
            mIvClearPass.setVisibility(View.GONE);
            mIvResetClearPass.setVisibility(View.GONE);
            mIvClearInviteCode.setVisibility(View.GONE);
            mIvClearEmail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtAccount.getText())) {
                mIvClear.setVisibility(View.VISIBLE);
            } else
                mIvClear.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.et_pass)
    void focusPass(View v, boolean hasFocus) {
        if (hasFocus) {
            mIvClear.setVisibility(View.GONE);
            mIvResetClearPass.setVisibility(View.GONE);
            mIvClearInviteCode.setVisibility(View.GONE);
            mIvClearEmail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtPass.getText())) {
                mIvClearPass.setVisibility(View.VISIBLE);
            } else
                mIvClearPass.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.et_reset_pass)
    void focusResetPass(View v, boolean hasFocus) {
        if (hasFocus) {
            mIvClear.setVisibility(View.GONE);
            mIvClearInviteCode.setVisibility(View.GONE);
            mIvClearEmail.setVisibility(View.GONE);
            mIvClearPass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtResetPass.getText())) {
                mIvResetClearPass.setVisibility(View.VISIBLE);
            } else
                mIvResetClearPass.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.et_invite_code)
    void focusInviteCode(View v, boolean hasFocus) {
        if (hasFocus) {
            mIvClearPass.setVisibility(View.GONE);
            mIvClear.setVisibility(View.GONE);
            mIvClearEmail.setVisibility(View.GONE);
            mIvResetClearPass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtInviteCode.getText())) {
                mIvClearInviteCode.setVisibility(View.VISIBLE);
            } else
                mIvClearInviteCode.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.et_email)
    void focusEmail(View v, boolean hasFocus) {
        if (hasFocus) {
            mIvClearPass.setVisibility(View.GONE);
            mIvClear.setVisibility(View.GONE);
            mIvClearInviteCode.setVisibility(View.GONE);
            mIvResetClearPass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtEmail.getText())) {
                mIvClearEmail.setVisibility(View.VISIBLE);
            } else
                mIvClearEmail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before the watchers are added below, because mEtAccount and the other bound
        // fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        plistener = new ResultRelay(this);
        deviceId = PrefsHelper.getInstance().getString("device_id");
        // Each watcher is given the clear icon that belongs to its own field.
        mEtAccount.addTextChangedListener(new InputWatch(mIvClear));
        mEtPass.addTextChangedListener(new InputWatch(mIvClearPass));
        mEtResetPass.addTextChangedListener(new InputWatch(mIvResetClearPass));
        mEtInviteCode.addTextChangedListener(new InputWatch(mIvClearInviteCode));
        mEtEmail.addTextChangedListener(new InputWatch(mIvClearEmail));
    }

    /**
     * A plain-string reply is only shown as a toast; no account is stored.
     */
    @Override
    public void onNext(String s) {
        mTvRegister.setEnabled(true);
        AppUtils.showToast(s);
    }

    /**
     * There are three outcomes. With no "data" object, the top-level "msg" is shown. With data and
     * status 200, the account is registered. With any other status, data's "msg" is shown. For
     * example {"status":200,"data":{"ismember":1,"free":3}} saves a VIP account and writes 3 under
     * "fen_free_time".
     */
    @Override
    public void onNext(JSONObject s) {
        mTvRegister.setEnabled(true);
        JSONObject data = s.optJSONObject("data");
        if (data == null) {
            AppUtils.showToast(s.optString("msg"));
        } else {
            if (s.optInt("status") == 200) {
                Account account = new Account();
                account.setToken(data.optString("token"));
                account.setInvitationCode(data.optString("myinvitationCode"));
                // Only the value 1 gives VIP; 0, a missing key (optInt returns 0) or any other
                // number gives false.
                if (data.optInt("ismember") == 1) {
                    account.setVip(true);
                } else {
                    account.setVip(false);
                }
                // Email and account id are taken from the request that was sent, not read from the
                // input fields when the reply arrives.
                account.setEmail(mSentEmail);
                account.setPassword(mSentPassword); // the pay key request sends it
                account.setInvitationCount(data.optInt("InvitationCount"));
                account.setShareNum(data.optInt("sharenum"));
                account.setSvipLevel(data.optInt("svip"));
                account.setSy(data.optString("sy"));
                account.setAvatar(data.optString("avatar"));
                account.setDeviceId(deviceId);
                account.setAccountId(mSentAccountId);
                account.setName(data.optString("username"));
                // A missing "free" key gives 0, which is still written and replaces any earlier
                // stored value.
                int freeTime = data.optInt("free");
                PrefsHelper.getInstance().putInt("fen_free_time", freeTime);
                account.setLoginState(1);
                account.setAccountType(0);
                // A code that no longer matches a stored account is still recorded on the new
                // account, but then no invitation count changes.
                if (!TextUtils.isEmpty(mSentInviteCode)) {
                    account.setInvitedCode(mSentInviteCode);
                    Account inviteAccount = AccountStore.getInstance().findByKey(mSentInviteCode);
                    if (inviteAccount != null) {
                        inviteAccount.setInvitationCount(inviteAccount.getInvitationCount() + 1);
                        AccountStore.getInstance().updateAccount(inviteAccount);
                    }
                }
                AccountStore.getInstance().saveAccount(account);
                setVistualOff();
                // Unowned actors are given the new phone number as their owner.
                updateActor(data.optString("token"), account.getAccountId());
                AppUtils.showToast("恭喜你，注册成功");
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity is told it came from this flow through "login_to_main"; finish
                // removes the registration screen from the back stack.
                intent.putExtra("login_to_main", true);
                startActivity(intent);
                finish();
            } else
                AppUtils.showToast(data.optString("msg"));
        }
    }

    @Override
    public void onError(ApiException e) {
        mTvRegister.setEnabled(true);
        AppUtils.showToast(e.getErrorMessage());
    }

    /**
     * Sets status 0 on every stored account whose id differs from the registered phone, so the
     * account just saved with status 1 stays the only active one. Each changed account is written
     * back separately.
     */
    private void setVistualOff() {
        List<Account> lst = AccountStore.getInstance().getAll();
        for (int i = 0; i < lst.size(); i++) {
            // Each stored account needs a non-null id here, because equals is called on it; the
            // new account is skipped by exact match with the sent phone.
            if (!lst.get(i).getAccountId().equals(mSentAccountId)) {
                lst.get(i).setLoginState(0);
                AccountStore.getInstance().updateAccount(lst.get(i));
            }
        }
    }

    /**
     * With no unowned actors, WeChatApp.seedDefaultActors(true) runs instead. Otherwise each
     * unowned actor gets ownerId and is written back one at a time, so a single call either seeds
     * or assigns, never both.
     */
    private void updateActor(String token, String ownerId) {
        ActorStore actorStore = ActorStore.getInstance();
        List<Actor> lst = actorStore.findOrphans();
        if (lst.size() == 0) {
            WeChatApp.seedDefaultActors(true);
        } else {
            for (int i = 0; i < lst.size(); i++) {
                lst.get(i).setOwner(ownerId);
                actorStore.updateActor(lst.get(i));
            }
        }
    }

    /**
     * Shows its icon when the field has any text and hides it once the field is empty. This runs
     * on every change whether or not the field has focus, and the before and after hooks do
     * nothing.
     */
    class InputWatch implements TextWatcher {

        ImageView ivClear;

        public InputWatch(ImageView ivClear) {
            this.ivClear = ivClear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
