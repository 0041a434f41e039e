/*
 * Lets the user set up a red envelope: a sender drawn from the default account's actors, plus an
 * amount and a note from two text fields. createPreview launches AliEnvelopeDetailsActivity with
 * these values as extras under the keys that activity reads. Tapping the sender row opens
 * ActorListActivity with request code 1, and a successful result replaces the sender name and
 * avatar. If the account has no actors, the screen shows a tip and finishes.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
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
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

public class AliEnvelopeShotActivity extends BaseActivity {

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.iv_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_name)
    TextView mTvSendName;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.et_others)
    EditText mEtOthers;
    @BindView(R.id.create_preview)
    TextView mTvPreview;
    @BindView(R.id.send_view)
    View mSendView;
    private ActorStore mDbUtil;
    private String mSendName;
    /**
     * Stays null when there is no default account, and is then passed as is to findAllByOwner and
     * findByKeys.
     */
    private String mAccountId;

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.create_preview)
    void createPreview() {
        Intent mIntent = new Intent(AliEnvelopeShotActivity.this, AliEnvelopeDetailsActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("we_send_name", mSendName);
        // Rejects an empty amount or one that is only "."; any other text is passed on unchecked
        // and must still parse as a double on the details screen. On rejection the partly filled
        // bundle is simply discarded.
        if (TextUtils.isEmpty(mEtValue.getText()) || ".".equals(mEtValue.getText().toString())) {
            AppUtils.showToast("请输入红包金额");
        } else {
            // An empty note is replaced by the default envelope tip string.
            if (TextUtils.isEmpty(mEtOthers.getText())) {
                mBundle.putString("ali_bei_zhu", getString(R.string.ali_envelope_tips));
            } else {
                mBundle.putString("ali_bei_zhu", mEtOthers.getText().toString());
            }
            mBundle.putString("we_money_value", mEtValue.getText().toString());
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }
    }

    @OnClick(R.id.send_view)
    void changeActor() {
        Intent mIntent = new Intent(this, ActorListActivity.class);
        mIntent.putExtra("update_actor", true);
        // Request code 1 is the only code matched in onActivityResult.
        startActivityForResult(mIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the result Intent is assumed present and to carry "name_actor".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mSendName = data.getStringExtra("name_actor");
            mTvSendName.setText(mSendName);
            setSendInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_envelope_shot);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        mDbUtil = ActorStore.getInstance();
        mTvLeftTitle.setText(getString(R.string.ali_envelope_shot_actionbar_text));
        Account mAccount = AccountStore.getInstance().findDefault();
        if (mAccount != null) {
            mAccountId = mAccount.getAccountId();
        }
        // Pick a random actor of the account as sender, falling back to the first one
        Random random = new Random();
        // nextInt(10) yields 0..9, so only the first ten actors can be picked. With 4 actors,
        // draws 4 to 9 fall back to index 0, which gives actor 0 a 7 in 10 chance.
        int num = random.nextInt(10);
        List<Actor> mKeyList = mDbUtil.findAllByOwner(mAccountId);
        if (mKeyList.size() == 0) {
            mSendName = "";
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            // finish() does not end onCreate; the else branch is skipped and the method returns
            // normally.
            finish();
        } else {
            if (num >= mKeyList.size()) {
                mSendName = mKeyList.get(0).getName();
                setSendInfo();
            } else {
                mSendName = mKeyList.get(num).getName();
                setSendInfo();
            }
            mTvSendName.setText(mSendName);
        }
    }

    // The actor's icon is either a drawable resource id or an image path
    private void setSendInfo() {
        // The actor must exist for this name and account, since its avatar is read without a null
        // check. A file avatar is loaded asynchronously by Glide, and ic_default is shown if
        // loading fails.
        Actor actor = mDbUtil.findByKeys(mSendName, mAccountId);
        if (actor.isResourceAvatar()) {
            mIvUserIcon.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this).load(actor.getAvatar()).error(R.mipmap.ic_default).into(mIvUserIcon);
        }
    }
}
