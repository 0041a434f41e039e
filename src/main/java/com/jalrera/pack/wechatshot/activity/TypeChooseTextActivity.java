/*
 * Screen for composing a plain text record with a switchable sender. onCreate reads the sender
 * side and chat type, takes the default account's id and resolves the sender name from preference
 * keys for chat type 1, 2 or any other value. It then shows that sender's name and avatar. Tapping
 * the sender view flips actorId between 1 and 2, rereads the name and refreshes the display. Save
 * refuses an empty field with a toast; otherwise it stores the record through MessageStore and
 * closes the screen.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

/**
 * 选择文字消息
 */

public class TypeChooseTextActivity extends BaseActivity {

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;      // 标题
    @BindView(R.id.tv_right)
    TextView mTvRightTitle;     // 保存
    @BindView(R.id.send_view)
    View mSendView;             // 选择发送方
    @BindView(R.id.tv_name)
    TextView mTvName;           // 人物名字
    @BindView(R.id.iv_icon)
    ImageView mIvUserIcon;      // 人物头像
    @BindView(R.id.et_text)
    EditText mEtText;           // 显示输入内容


    /**
     * Sender side from choose_object, default 1. changeSendActor toggles it, so after any tap it
     * is 1 or 2, even if the extra held another value.
     */
    int actorId;

    String actorName;

    /**
     * Chat type from chat_type, default 0. The value 1 picks the ali_ keys, 2 the qq_ keys, and
     * anything else the we_ keys.
     */
    private int mMessageType;

    private String mAccountId;

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void clickSave() {
        // Only an empty string is rejected; whitespace-only text passes TextUtils.isEmpty and is
        // saved.
        if (TextUtils.isEmpty(mEtText.getText().toString())) {
            AppUtils.showToast("请输入消息内容");
            return;
        }
        // Sender name, side and text go in through the constructor together with 0 and the chat
        // type, and the talker is set afterwards.
        ShotRecord record = new ShotRecord(
                actorName,
                actorId,
                mEtText.getText().toString(), 0, mMessageType);
        record.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(record);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_text);
        ButterKnife.bind(this);
        mTvLeftTitle.setText(getString(R.string.type_choose_text));
        mTvRightTitle.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            actorId = getIntent().getIntExtra("choose_object", 1);
            mMessageType = getIntent().getIntExtra("chat_type", 0);
        }

        // The account id must be set before setSendActorInfo, whose actor lookup uses it.
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }

        if (mMessageType == 1) {
            setActorName("ali_own_name", "ali_other_name");
        } else if (mMessageType == 2) {
            setActorName("qq_own_name", "qq_other_name");
        } else {
            setActorName("we_own_name", "we_other_name");
        }

        setSendActorInfo();
    }

    @OnClick(R.id.send_view)
    void changeSendActor() {
        if (mMessageType == 1) {
            // Keys are passed other-first, the reverse of onCreate, because setChangeActorName
            // flips actorId and reads the first key when leaving side 1. Example: chat type 0 and
            // actorId 1 become actorId 2 with the we_other_name value.
            setChangeActorName("ali_other_name", "ali_own_name");
        } else if (mMessageType == 2) {
            setChangeActorName("qq_other_name", "qq_own_name");
        } else {
            setChangeActorName("we_other_name", "we_own_name");
        }
        setSendActorInfo();
    }

    /**
     * Shows actorName and the avatar of the actor stored under that name and mAccountId. Resource
     * avatars are parsed as drawable ids, others are loaded by Glide with ic_default on error, and
     * a missing actor gets ic_default.
     */
    private void setSendActorInfo() {
        mTvName.setText(actorName);
        Actor actor = ActorStore.getInstance().findByKeys(actorName, mAccountId);
        if (actor != null) {
            if (actor.isResourceAvatar()) {
                mIvUserIcon.setImageResource(Integer.parseInt(
                        actor.getAvatar()));
            } else {
                Glide.with(this)
                        .load(actor.getAvatar())
                        .error(R.mipmap.ic_default)
                        .into(mIvUserIcon);
            }
        } else {
            mIvUserIcon.setImageResource(R.mipmap.ic_default);
        }
    }

    /**
     * Sender name: the first key's value when actorId is 1, otherwise the second key's.
     */
    private void setActorName(String ali_own_name, String ali_other_name) {
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(ali_own_name);
        } else {
            actorName = PrefsHelper.getInstance().getString(ali_other_name);
        }
    }

    /**
     * Flips the side and reads the name for the new side. Leaving 1 lands on 2 and reads the first
     * key; leaving any other value lands on 1 and reads the second key.
     */
    private void setChangeActorName(String ali_own_name, String ali_other_name) {
        if (actorId == 1) {
            actorId = 2;
            actorName = PrefsHelper.getInstance().getString(ali_own_name);
        } else {
            actorId = 1;
            actorName = PrefsHelper.getInstance().getString(ali_other_name);
        }
    }
}
