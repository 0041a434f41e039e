/*
 * Builds a money-style entry, such as a red envelope (kind 5), kind 12 or another transfer kind,
 * and saves it as a ShotRecord. onCreate reads the actor, the kind ("chat_type_second") and the
 * chat type from the intent, then initUI relabels the form for that kind and the owner name is
 * read from preferences. Radio listeners track the chosen direction and envelope state and show or
 * hide the send-type row. clickSave checks the amount, builds the record and inserts it through
 * MessageStore, then closes.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

public class TypeChooseTransActivity extends BaseActivity {

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.rg_choose_type)
    RadioGroup mRgChooseType;

    @BindView(R.id.rb_send)
    RadioButton mRbSend;
    @BindView(R.id.rb_to)
    RadioButton mRbTo;

    @BindView(R.id.et_trans_value)
    EditText mEtValue;

    @BindView(R.id.et_others)
    EditText mEtOthers;

    @BindView(R.id.rl_trans_layout)
    RelativeLayout mRlTransLayout;

    @BindView(R.id.rl_choose_type_layout)
    RelativeLayout mRlChooseTypeLayout;

    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.rl_send_type_layout)
    RelativeLayout mRlSendTypeLayout;

    @BindView(R.id.view_line2)
    View mViewLine2;

    @BindView(R.id.rg_red_type)
    RadioGroup mRgRedType;


    int actorId;
    String actorName;
    int messageType;

    //红包的状态
    int redState;
    //发出的红包是否被领取
    int sendRedState;
    private String mAccountId;
    private int mChatMessageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_trans);
        ButterKnife.bind(this);

        mTvRight.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            actorId = getIntent().getIntExtra("choose_object", 1);
            // Without the extra, the kind defaults to 5, so the red envelope layout is shown.
            messageType = getIntent().getIntExtra("chat_type_second", 5);
            mChatMessageType = getIntent().getIntExtra("chat_type", 0);
        }

        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }

        // Runs after the extras are read, because initUI branches on messageType and
        // mChatMessageType.
        initUI();

        // Chat type 1 uses the ali keys, 0 the we keys, and any other value, including 2, the qq
        // keys.
        if (mChatMessageType == 1) {
            setActorName("ali_own_name", "ali_other_name");
        } else if (mChatMessageType == 0) {
            setActorName("we_own_name", "we_other_name");

        } else {
            setActorName("qq_own_name", "qq_other_name");
        }

        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_send) {
                    redState = 0;
                    // The send-type row appears only for chat type 0 with kind 5; picking the
                    // other button hides it whatever the chat type.
                    if (mChatMessageType == 0 && messageType == 5) {
                        mRlSendTypeLayout.setVisibility(View.VISIBLE);
                        mViewLine2.setVisibility(View.VISIBLE);
                    }
                } else {
                    redState = 1;
                    mRlSendTypeLayout.setVisibility(View.GONE);
                    mViewLine2.setVisibility(View.GONE);

                }
            }
        });


        mRgRedType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_already_take) {
                    sendRedState = 0;
                } else {
                    sendRedState = 1;
                }
            }
        });
    }


    private void initUI() {
        // The choose-type row and its divider start hidden; initUI never shows them again.
        mRlChooseTypeLayout.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);


        if (messageType == 5) {
            mTvLeftTitle.setText(getString(R.string.type_choose_red));
            mRbSend.setText(getString(R.string.we_red_envelope_send));
            mRbTo.setText(getString(R.string.we_red_envelope_to));
            // The amount field is hidden for kind 5, which matches clickSave skipping the amount
            // check for that kind.
            mEtValue.setVisibility(View.GONE);
            if (mChatMessageType == 2) {
                mEtOthers.setHint(getString(R.string.qq_chat_red_hint_text));
            } else {
                mEtOthers.setHint(getString(R.string.red_envelope_text));
            }
        } else if (messageType == 12) {
            mTvLeftTitle.setText(getString(R.string.type_choose_get_value_text));
            mRbSend.setText(getString(R.string.type_choose_get_value_text));
            mRbTo.setText(getString(R.string.ali_chat_get_money));
            mEtOthers.setHint(getString(R.string.ali_chat_get_money_others));
        } else {
            // Other kinds keep the button texts and hint set in the layout and change only the
            // title.
            mTvLeftTitle.setText(getString(R.string.type_choose_trans));
        }

    }


    private void setActorName(String own, String other) {
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(own);
        } else {
            actorName = PrefsHelper.getInstance().getString(other);
        }
    }


    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }


    @OnClick(R.id.tv_right)
    void clickSave() {
        ShotRecord record = new ShotRecord();
        record.setOwner(actorName);
        record.setActorType(actorId);
        // The message kind, such as 5 or 12.
        record.setKind(messageType);

        // An empty note is stored as "" rather than null.
        if (!TextUtils.isEmpty(mEtOthers.getText())) {
            record.setContent(mEtOthers.getText().toString());
        } else {
            record.setContent("");
        }
        if (messageType != 5) {
            // Every kind except a red envelope needs an amount. If it is empty or a lone ".", a
            // toast is shown and nothing is saved or closed.
            if (TextUtils.isEmpty(mEtValue.getText()) || ".".equals(mEtValue.getText().toString())) {
                AppUtils.showToast(getString(R.string.we_type_remain_error_text));
                // Returning here leaves the activity open so the user can correct the amount.
                return;
            }
            // Text such as "12.5" is stored as the amount 12.5.
            record.setAmount(Double.parseDouble(mEtValue.getText().toString()));
        }

        // For chat types other than 1, the total is set to 1 and the count to 0.
        if (mChatMessageType != 1) {
            record.setTotal(1);
            record.setCount(0);
        }

        // The count is zeroed unless chat type is 1 and kind is 6; for example chat 1 with kind 12
        // gets count 0 but no total, while chat 1 with kind 6 leaves both untouched.
        if (mChatMessageType != 1 || messageType != 6) {
            record.setCount(0);
        }

        record.setChatType(mChatMessageType);
        record.setTalker(mAccountId);

        MessageStore.getInstance().insertMessage(record);

        finish();
    }
}
