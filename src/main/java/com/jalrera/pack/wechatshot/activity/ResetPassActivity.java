/*
 * Drives a password reset screen: field checks lead either to a RenameRequest asking for an
 * emailed code or to a ReviewRequest carrying email, code and new password, both sent through
 * plistener.startShare with the activity as callback. Replies come back to onNext or onError,
 * which use mCodePending to decide whether to switch to the reset step or show the success dialog.
 * A Handler ticks a per-second countdown on the get-code label, sharing counter and the static
 * mIsSmsSent flag with the click handlers, so sends are refused while a countdown runs.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.RenameRequest;
import com.jalrera.pack.wechatshot.request.ReviewRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.json.JSONObject;

/**
 * Two-step password reset: an email code is requested first, then the code and a new password are
 * sent. mType tells doReset which step a click belongs to, and mCodePending tells onNext whether a
 * server response answers a code request.
 */
public class ResetPassActivity extends BaseActivity implements RequestCallback {
    /**
     * Values for mType: onCreate starts at INPUT_EMAIL, and only a successful code reply in onNext
     * moves to RESET_PASS.
     */
    public static int INPUT_EMAIL = 1;
    public static int RESET_PASS = 2;
    /**
     * Delay in milliseconds between countdown ticks, so counter drops by one per second.
     */
    private static final long COUNTER_INTERVAL = 1000;
    private static final int MESSAGE_COUNT_DOWN = 1;
    @BindView(R.id.tv_left_title)
    TextView              mTvLeftTitle;
    @BindView(R.id.tv_register)
    TextView              mTvRegister;
    @BindView(R.id.et_pass)
    EditText              mEtPass;
    @BindView(R.id.iv_clear_pass)
    ImageView             mIvClearPass;
    @BindView(R.id.iv_clear_code)
    ImageView             mIvClearCode;
    @BindView(R.id.et_code)
    EditText              mEtCode;
    @BindView(R.id.et_email)
    EditText              mEtEmail;
    @BindView(R.id.iv_email_clear)
    ImageView             mIvClearEmail;
    @BindView(R.id.et_pass_sec)
    EditText              mEtPassSec;
    @BindView(R.id.iv_clear_pass_sec)
    ImageView             mIvClearPassSec;
    @BindView(R.id.ll_reset_layout)
    LinearLayout          mLLResetLayout;
    @BindView(R.id.tv_get_code)
    TextView              mTvGetCode;
    @BindView(R.id.rl_email_layout)
    RelativeLayout        mRlEmailLayout;

    private String        deviceId;
    private ShareStarter  plistener;
    private int           mType;
    /**
     * Static, so the send throttle outlives this instance and is shared by every instance. It is
     * cleared when the countdown runs out or is stopped, or when a code request fails.
     */
    public static boolean mIsSmsSent;
    private String        mCorrectCode;
    /**
     * True from sending a code request until its reply, an error or onResume; while true
     * sendEmailCode sends nothing, and onNext reads it to treat the next reply as a code reply.
     */
    private boolean       mCodePending;
    /**
     * Seconds left on the get-code countdown, -1 when none runs; onCountingDown and stopCountDown
     * change it under LOCK.
     */
    private long          counter                = -1;
    private final Object  LOCK                   = new Object();

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity; each MESSAGE_COUNT_DOWN message runs one onCountingDown.
     */
    private final Handler mHandler               = new Handler() {
                                                       @Override
                                                       public void handleMessage(final Message msg) {
                                                           if (msg.what == MESSAGE_COUNT_DOWN) {
                                                               onCountingDown();
                                                           } else {
                                                               super.handleMessage(msg);
                                                           }
                                                       }
                                                   };

    /**
     * One tick: while counter is positive it decrements, shows the number and reschedules itself,
     * else ends the countdown. From 60 the label shows 59, 58 … 0 a second apart, and the tick
     * after 0 clears mIsSmsSent and re-enables the label, about 61 seconds after the start.
     */
    private void onCountingDown() {
        boolean stop = false;
        synchronized (LOCK) {
            if (counter <= 0) {
                stop = true;
            } else {
                counter--;
            }
        }

        if (!stop) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setText(String.format(getString(R.string.register_get_code_time), String.valueOf(counter)));
            mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, COUNTER_INTERVAL);
        } else {
            mIsSmsSent = false;
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText(getString(R.string.register_get_code));
        }
    }

    /**
     * The address goes in as the request's new name with "email" as item id; the mCodePending
     * guard makes a second tap before the reply send nothing.
     */
    private void sendEmailCode() {
        if (mCodePending) {
            return;
        }
        mCodePending = true;
        RenameRequest request = new RenameRequest();
        request.setNewName(mEtEmail.getText().toString());
        request.setItemId("email");
        plistener.startShare(this, request);
    }

    private void startCountDown(final long seconds) {
        mTvGetCode.setEnabled(false);
        this.counter = seconds;
        mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, COUNTER_INTERVAL);
    }

    /**
     * Setting -1 makes any tick that still runs take the stop branch, and queued ticks are
     * removed. mIsSmsSent is cleared only if a tick was queued, that is while a countdown ran; the
     * label is not re-enabled here.
     */
    private void stopCountDown() {
        synchronized (LOCK) {
            counter = -1;
        }
        if (mHandler.hasMessages(MESSAGE_COUNT_DOWN)) {
            mIsSmsSent = false;
        }
        mHandler.removeMessages(MESSAGE_COUNT_DOWN);
    }

    /**
     * Its button dismisses the dialog and opens LoginInActivity without finishing this activity.
     */
    private void strartLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage("密码重置成功");
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ResetPassActivity.this, LoginInActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_clear_pass_sec)
    void clickClear() {
        mEtPassSec.setText("");
    }

    @OnClick(R.id.iv_clear_code)
    void clickClearCode() {
        mEtCode.setText("");
    }

    @OnClick(R.id.iv_email_clear)
    void clickClearEmail() {
        mEtEmail.setText("");
    }

    @OnClick(R.id.iv_clear_pass)
    void clickClearPass() {
        mEtPass.setText("");
    }

    /**
     * Sends for whatever the email field holds, without the format check doReset applies, unless
     * the static throttle is set.
     */
    @OnClick(R.id.tv_get_code)
    void clickCode() {
        if (!mIsSmsSent) {
            // The step is left as it is; onNext tells a code reply from a reset reply by
            // mCodePending.
            sendEmailCode();
        } else {
            AppUtils.showToast("发送邮件过于频繁，请稍后再发");
        }
    }

    /**
     * Meaning follows mType: in the email step it validates the address and asks for a code; in
     * the reset step it runs the checks below in order, toasting the first failure, and only then
     * sends the reset.
     */
    @OnClick(R.id.tv_register)
    void doReset() {
        if (mType == INPUT_EMAIL) {
            if (TextUtils.isEmpty(mEtEmail.getText()) || !AppUtils.isEmail(mEtEmail.getText().toString())) {
                AppUtils.showToast("请输入正确的邮箱账号");
                return;
            }

            if (!mIsSmsSent) {
                sendEmailCode();
            } else {
                AppUtils.showToast("发送邮件过于频繁，请稍后再发");
            }
        } else if (mType == RESET_PASS) {
            if (TextUtils.isEmpty(mEtPass.getText()) || TextUtils.isEmpty(mEtPassSec.getText())) {
                AppUtils.showToast("请输入新密码");
                return;
            }
            String pass = mEtPass.getText().toString();
            // Length must be 6 to 20 inclusive: 5 or 21 characters are refused, 6 and 20 pass.
            if (pass.length() < 6 || pass.length() > 20) {
                AppUtils.showToast("请按要求设置密码");
                return;
            }

            if (!isDigitLetter(pass)) {
                AppUtils.showToast("要求密码包含数字和字母");
                return;
            }

            if (!pass.equals(mEtPassSec.getText().toString())) {
                AppUtils.showToast("两次输入的密码不一致");
                return;
            }

            if (TextUtils.isEmpty(mEtCode.getText())) {
                AppUtils.showToast("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                return;
            }

            // The reset reuses ReviewRequest fields: "resetpwd" as source id, email as score, code
            // as target id, new password as remark. This path does not set mCodePending, so unless
            // a code request is still pending onNext treats the reply as a reset reply.
            ReviewRequest request = new ReviewRequest();
            request.setSourceId("resetpwd");
            request.setScore(mEtEmail.getText().toString());
            request.setTargetId(mEtCode.getText().toString());
            request.setRemark(mEtPass.getText().toString());
            plistener.startShare(this, request);
        }
    }

    /**
     * Each focus handler shows its own field's clear icon only when the field holds text; the code
     * and password handlers also hide other icons, and losing focus changes nothing.
     */
    @OnFocusChange(R.id.et_code)
    void focusCode(View view, boolean hasFocus) {
        if (hasFocus) {
            mIvClearPass.setVisibility(View.GONE);
            mIvClearPassSec.setVisibility(View.GONE);
            mIvClearEmail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtCode.getText())) {
                mIvClearCode.setVisibility(View.VISIBLE);
            } else {
                mIvClearCode.setVisibility(View.GONE);
            }
        }
    }

    @OnFocusChange(R.id.et_email)
    void focusEmail(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(mEtEmail.getText())) {
                mIvClearEmail.setVisibility(View.VISIBLE);
            } else {
                mIvClearEmail.setVisibility(View.GONE);
            }
        }
    }

    @OnFocusChange(R.id.et_pass)
    void focusPass(View view, boolean hasFocus) {
        if (hasFocus) {
            mIvClearCode.setVisibility(View.GONE);
            mIvClearPassSec.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtPass.getText())) {
                mIvClearPass.setVisibility(View.VISIBLE);
            } else {
                mIvClearPass.setVisibility(View.GONE);
            }
        }
    }

    @OnFocusChange(R.id.et_pass_sec)
    void focusPassSec(View view, boolean hasFocus) {
        if (hasFocus) {
            mIvClearPass.setVisibility(View.GONE);
            mIvClearCode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEtPassSec.getText())) {
                mIvClearPassSec.setVisibility(View.VISIBLE);
            } else {
                mIvClearPassSec.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only for strings of ASCII letters and digits holding at least one of each.
     * Character.isDigit and isLetter also accept non-ASCII characters, so the regex is what
     * rejects them: "abc12é" passes the loop but fails the match, "abc123" passes both, "abcdef"
     * fails in the loop.
     */
    protected boolean isDigitLetter(String str) {
        boolean isdigit  = false;
        boolean isletter = false;

        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isdigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                isletter = true;
            }
        }
        if (!isdigit || !isletter) {
            return false;
        }

        String regex = "^[a-zA-Z0-9]+$";
        return str.matches(regex);
    }

    /**
     * Back in the reset step with the throttle set stops the countdown after the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mType == RESET_PASS) {
            if (mIsSmsSent) {
                stopCountDown();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);

        ButterKnife.bind(this);

        plistener = new ResultRelay(this);
        PrefsHelper.getInstance();
        deviceId = PrefsHelper.getString("device_id");
        mTvLeftTitle.setText(getString(R.string.reset_pass));
        mType = INPUT_EMAIL;
        mTvRegister.setText(getString(R.string.reset_pass_next));
        mEtEmail.addTextChangedListener(new InputWatch(mIvClearEmail));
        mEtPass.addTextChangedListener(new InputWatch(mIvClearPass));
        mEtCode.addTextChangedListener(new InputWatch(mIvClearCode));
        mEtPassSec.addTextChangedListener(new InputWatch(mIvClearPassSec));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reply still due when the screen paused was dropped, so no code request is pending.
        mCodePending = false;
    }

    /**
     * Stopping before super removes queued ticks so none runs after destruction; as mIsSmsSent is
     * static, a countdown still running here also lifts the throttle for the next instance.
     */
    @Override
    protected void onDestroy() {
        stopCountDown();
        super.onDestroy();
    }

    /**
     * Frees the code guard and toasts the error's message; mType, the layouts and mIsSmsSent stay
     * as they were.
     */
    @Override
    public void onError(ApiException error) {
        mCodePending = false;
        AppUtils.showToast(error.getErrorMessage());
    }

    /**
     * String replies are ignored; all handling is in the JSONObject overload.
     */
    @Override
    public void onNext(String str) {
    }

    /**
     * mCodePending is copied and cleared first so both branches know the reply kind while the
     * guard is already free. A missing status reads as 0 through optInt and takes the failure
     * branch.
     */
    @Override
    public void onNext(JSONObject response) {
        int status = response.optInt("status");
        boolean codeReply = mCodePending;
        mCodePending = false;
        if (status == 200) {
            if (codeReply) {
                AppUtils.showToast("发送成功");
                mType = RESET_PASS;
                mIsSmsSent = true;
                // Keeps a still-positive counter, else starts at 60: with counter at -1 this is
                // startCountDown(60).
                startCountDown(counter > 0 ? counter : 60);
                mRlEmailLayout.setVisibility(View.GONE);
                mLLResetLayout.setVisibility(View.VISIBLE);
                mTvRegister.setText(getString(R.string.register_text));
            } else {
                strartLogin();
            }
        } else {
            // Only a failed code reply lifts the throttle; a failed reset leaves a running
            // countdown alone.
            if (codeReply) {
                mIsSmsSent = false;
            }
            AppUtils.showToast(response.optString("msg"));
        }
    }

    /**
     * Shows its icon while the watched text is non-empty and hides it once the field is emptied,
     * whether by typing or by a clear button setting empty text.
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
