/*
 * Screen that builds a personal-card chat record. onCreate reads the sender side and chat type
 * from the intent, takes the default account's id and resolves the sender name from preferences,
 * then shows that name with its avatar. Tapping the contact row opens ActorListActivity for a
 * result, and the returned name replaces the shown name and icon. Saving joins the current name
 * and the typed number with an underscore, stores the record through MessageStore and closes the
 * screen. The extras must be read before setActorName runs, because it branches on actorId.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

/**
 * 名片、个人信息
 */

public class TypeChoosePersonalActivity extends BaseActivity {

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;          // 标题
    @BindView(R.id.tv_right)
    TextView mTvRightTitle;         // 保存
    @BindView(R.id.tv_own_name)
    TextView mTvOwnName;
    @BindView(R.id.iv_link_icon)
    ImageView mIvLinkIcon;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.rl_personal_layout)
    RelativeLayout mRlPersonalLayout;   // 选择联系人

    /**
     * Name placed before the underscore in the saved content. It starts as actorName and is
     * replaced when a contact is picked in onActivityResult.
     */
    String mPersonalName;

    /**
     * Sender side from the choose_object extra, default 1. setActorName reads the own-name key
     * when it is 1 and the other-name key for any other value.
     */
    int actorId;

    String actorName;

    /**
     * Chat type from the chat_type extra, default 0. The value 1 selects the ali_ preference keys,
     * and every other value selects the we_ keys.
     */
    private int mMessageType;

    /**
     * Id of the default account. It is used both as the record's talker and as the second key for
     * actor lookups, and stays null when no default account exists.
     */
    private String mAccountId;

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void clickSave() {
        // Saves a personal-card record. Kind 9 is what this screen writes; the text screen passes
        // 0 and the system screen 11.
        ShotRecord record = new ShotRecord();
        record.setOwner(actorName);
        record.setActorType(actorId);
        record.setKind(9);
        // Example: the name Tom and typed 12345 give Tom_12345. An empty field still saves Tom_,
        // because the field is not checked, and a null name gives null_12345 by Java string
        // concatenation.
        String cardText = mPersonalName + "_" + mEtNumber.getText().toString();
        record.setContent(cardText);
        record.setChatType(mMessageType);
        record.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(record);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_personal);
        ButterKnife.bind(this);
        mTvLeftTitle.setText(getString(R.string.type_choose_own_message));
        mTvRightTitle.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // The extras are read before setActorName below, which branches on actorId. Without an
            // intent, the fields keep their Java default of 0, so actorId 0 picks the other-name
            // key.
            actorId = getIntent().getIntExtra("choose_object", 1);
            mMessageType = getIntent().getIntExtra("chat_type", 0);
        }

        // The account lookup must come before the ActorStore lookup below, because mAccountId is
        // part of that key.
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }
        if (mMessageType == 1) {
            setActorName("ali_own_name", "ali_other_name");
        } else {
            setActorName("we_own_name", "we_other_name");
        }
        mPersonalName = actorName;
        mTvOwnName.setText(actorName);
        // Actors are looked up by name plus account id. When nothing matches, the default icon is
        // shown.
        Actor actor = ActorStore.getInstance().findByKeys(actorName, mAccountId);
        if (actor == null) {
            mIvLinkIcon.setImageResource(R.mipmap.ic_default);
        } else {
            // Resource avatars hold a drawable id as a decimal string, which is parsed into the
            // id. Other avatars are passed to Glide as a load source and fall back to ic_default
            // if loading fails.
            if (actor.isResourceAvatar()) {
                mIvLinkIcon.setImageResource(Integer.parseInt(actor.getAvatar()));
            } else {
                Glide.with(this).load(actor.getAvatar()).error(R.mipmap.ic_default).into(mIvLinkIcon);
            }
        }
    }

    @OnClick(R.id.rl_personal_layout)
    void selectPersonal() {
        Intent intent = new Intent(this, ActorListActivity.class);
        // Request code 1 must match the check in onActivityResult, or the picked contact is
        // ignored.
        intent.putExtra("update_actor", true);
        startActivityForResult(intent, 1);
    }

    /**
     * Only mPersonalName and the shown name and icon follow the pick. actorName and actorId keep
     * their onCreate values, so the saved record's owner and actorType are unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The picked contact's name arrives in the name_actor extra. It is looked up again
                // under the same account id to refresh the icon.
                mPersonalName = data.getStringExtra(
                        "name_actor");
                mTvOwnName.setText(mPersonalName);
                Actor actor = ActorStore.getInstance().findByKeys(mPersonalName, mAccountId);
                if (actor.isResourceAvatar()) {
                    mIvLinkIcon.setImageResource(Integer.parseInt(
                            actor.getAvatar()));
                } else {
                    Glide.with(this)
                            .load(actor.getAvatar())
                            .error(R.mipmap.ic_default)
                            .into(mIvLinkIcon);
                }
            }
        }
    }

    /**
     * Picks the sender name: the first key's preference value when actorId is 1, otherwise the
     * second key's. The we_ key pair passes through the same parameters as the ali_ pair.
     */
    private void setActorName(String ali_own_name, String ali_other_name) {
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(ali_own_name);
        } else {
            actorName = PrefsHelper.getInstance().getString(ali_other_name);
        }
    }

}
