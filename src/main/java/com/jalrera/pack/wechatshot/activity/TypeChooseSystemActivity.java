/*
 * Screen for composing a system notice record. onCreate reads the sender side and chat type,
 * resolves the sender name from preferences and takes the default account's id. Four tip buttons
 * each overwrite the text field with a preset string and move the cursor to its end; the add tip
 * fills in the name of the side opposite the sender. Save writes the field's text as entered to
 * MessageStore and closes the screen.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

public class TypeChooseSystemActivity extends BaseActivity {

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.tv_back_tip)
    TextView mTvBackTip;
    @BindView(R.id.tv_add_tip)
    TextView mTvAddTips;
    @BindView(R.id.tv_hello_tip)
    TextView mTvHelloTip;
    @BindView(R.id.tv_user_tip)
    TextView mTvUsereTip;

    /**
     * Sender side from choose_object, default 1. It chooses own versus other keys for the record's
     * owner, and, reversed, for the name in the add tip.
     */
    int actorId;

    String actorName;

    /**
     * Chat type from chat_type, default 0. The value 1 selects the ali_ keys and the literal back
     * notice; any other value selects the we_ keys and the string resource.
     */
    private int mMessageType;

    private String mAccountId;

    @OnClick(R.id.tv_left_title)
    void clickLeftTitle() {
        finish();
    }

    @OnClick(R.id.tv_back_tip)
    void clickBack() {
        if (mMessageType == 1) {
            // Chat type 1 uses a fixed literal, and other types take the resource string.
            mEtValue.setText("你撤回了一条消息");
        } else {
            mEtValue.setText(getString(R.string.type_choose_sys_back_text));
        }
        // Placing the cursor after the inserted text lets typing continue at the end. The other
        // presets do the same.
        mEtValue.setSelection(mEtValue.getText().length());
    }

    @OnClick(R.id.tv_add_tip)
    void clickAdd() {
        String otherName;
        if (mMessageType == 1) {
            // Both branches go through setWeOtherName, with the ali_ keys for type 1 and the we_
            // keys otherwise.
            otherName = setOtherName();
        } else {
            otherName = setWeOtherName("we_other_name", "we_own_name");
        }
        // The add text is a format resource with the opposite side's name substituted. For
        // example, actorId 1 with chat type 0 fills in the we_other_name preference.
        mEtValue.setText(String.format(getString(R.string.type_choose_sys_add_text), otherName));
        mEtValue.setSelection(mEtValue.getText().length());
    }

    @OnClick(R.id.tv_hello_tip)
    void clickHello() {
        mEtValue.setText(getString(R.string.type_choose_sys_hello_text));
        mEtValue.setSelection(mEtValue.getText().length());
    }

    @OnClick(R.id.tv_user_tip)
    void clickUser() {
        mEtValue.setText(getString(R.string.type_choose_sys_user_text));
        mEtValue.setSelection(mEtValue.getText().length());
    }

    /**
     * Kind 11 is what this screen writes. The text is saved as entered, including when empty.
     */
    @OnClick(R.id.tv_right)
    void saveMessage() {
        ShotRecord record = new ShotRecord();
        record.setOwner(actorName);
        record.setActorType(actorId);
        record.setKind(11);
        record.setContent(mEtValue.getText().toString());
        record.setChatType(mMessageType);
        record.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(record);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_system);
        ButterKnife.bind(this);
        mTvLeftTitle.setText(getString(R.string.type_choose_sys_action_bar_text));
        mTvRight.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // The extras must be read before the setActorName calls below, which branch on actorId
            // and mMessageType.
            actorId = getIntent().getIntExtra("choose_object", 1);
            mMessageType = getIntent().getIntExtra("chat_type", 0);
        }
        if (mMessageType == 1) {
            setActorName("ali_own_name", "ali_other_name");
        } else {
            setActorName("we_own_name", "we_other_name");
        }
        // The account id only feeds the record's talker, so here it may follow the name lookup.
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }
    }

    /**
     * Sender name: the first key's value when actorId is 1, otherwise the second key's.
     */
    private void setActorName(String thisName, String otherName) {
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(thisName);
        } else {
            actorName = PrefsHelper.getInstance().getString(otherName);
        }
    }

    /**
     * 按当前发送方读取对方的名字
     *
     * @param otherKey
     * @param thisKey
     */
    private String setWeOtherName(String otherKey, String thisKey) {
        String otherName;
        // This is reversed from setActorName. With actorId 1 the sender is the own side, so the
        // other key is read; any other actorId reads the this key.
        if (actorId == 1) {
            otherName = PrefsHelper.getInstance().getString(otherKey);
        } else {
            otherName = PrefsHelper.getInstance().getString(thisKey);
        }
        return otherName;
    }

    private String setOtherName() {
        // Supplies the ali_ key pair to setWeOtherName in the same other-then-this order.
        return setWeOtherName("ali_other_name", "ali_own_name");
    }
}
