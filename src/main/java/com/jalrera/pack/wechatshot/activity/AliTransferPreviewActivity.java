package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.AliTransTextView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 支付宝转账 界面
 */

public class AliTransferPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;
    @BindView(R.id.iv_grade)
    ImageView mIvGrade;
    @BindView(R.id.tv_money_value)
    AliTransTextView mTvMoneyValue;
    @BindView(R.id.tv_trans_state)
    TextView mTvTransState;
    @BindView(R.id.tv_style_text)
    TextView mTvStyleText;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.tv_show_others)
    TextView mTvShowOthers;
    @BindView(R.id.tv_object_account)
    TextView mTvAccount;
    @BindView(R.id.tv_object_name)
    TextView mTvObjectName;
    @BindView(R.id.tv_show_time)
    TextView mTvShowTime;
    @BindView(R.id.tv_show_number)
    TextView mTvShowNumber;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    private String mObjectAccount;
    private String mGrade;
    private String mAccountId;
    private String mGetStyle;
    private String mCreateTime;
    private String mOthers;
    private String mSendName;
    private String mMoneyValue;
    private int mState;
    private int mStyle;

    // [yyyy MM dd][random 24 digits]
    private void createNumber() {
        StringBuilder sb = new StringBuilder();
        String ymd = mCreateTime.split(" ")[0];
        String[] strings = ymd.split("-");
        sb.append(strings[0]);
        sb.append(strings[1]);
        sb.append(strings[2]);
        Random random = new Random();
        for (int i = 0; i < 24; i++) {
            sb.append(random.nextInt(10));
        }

        mTvShowNumber.setText(sb);
    }

    private void setUserInfo() {
        mTvName.setText(mSendName);
        Actor actor = ActorStore.getInstance().findByKeys(mSendName, mAccountId);
        if (actor == null) {
            mIvUserAvatar.setImageResource(R.mipmap.ic_default);
        } else {
            if (actor.isResourceAvatar()) {
                mIvUserAvatar.setImageResource(Integer.parseInt(actor.getAvatar()));
            } else {
                Glide.with(this)
                        .load(actor.getAvatar())
                        .error(R.mipmap.ic_default)
                        .into(mIvUserAvatar);
            }
        }

        if (mGrade.equals("\u5927\u4f17\u4f1a\u5458")) {
            mIvGrade.setBackgroundResource(R.mipmap.icon_dz);
        } else if (mGrade.equals("\u9ec4\u91d1\u4f1a\u5458")) {
            mIvGrade.setBackgroundResource(R.mipmap.icon_hj);
        } else if (mGrade.equals("\u94c2\u91d1\u4f1a\u5458")) {
            mIvGrade.setBackgroundResource(R.mipmap.icon_bojin);
        } else if (mGrade.equals("\u94bb\u77f3\u4f1a\u5458")) {
            mIvGrade.setBackgroundResource(R.mipmap.icon_zs);
        }
    }

    @OnClick(R.id.tv_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_transfer_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSendName = bundle.getString("we_send_name");
            mStyle = bundle.getInt("ali_style");
            mObjectAccount = bundle.getString("ali_account");
            mMoneyValue = bundle.getString("we_money_value");
            mOthers = bundle.getString("ali_bei_zhu");
            mGrade = bundle.getString("ali_grade");
            mGetStyle = bundle.getString("ali_get_style");
            mCreateTime = bundle.getString("ali_time");
            mState = bundle.getInt("ali_state");
        }

        Account account = AccountStore.getInstance().findDefault();

        if (account != null) {
            mAccountId = account.getAccountId();
        }

        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        setUserInfo();

        DecimalFormat format = new DecimalFormat("#0.00");

        if (mStyle == 0) {
            mTvMoneyValue.setText("+" + format.format(Double.parseDouble(mMoneyValue)));
        } else {
            mTvMoneyValue.setText("-" + format.format(Double.parseDouble(mMoneyValue)));
        }

        // 账单状态
        if (mState == 0) {
            mTvTransState.setText(getString(R.string.ali_trans_preview_status_text));
        } else {
            mTvTransState.setText(getString(R.string.ali_trans_preview_status_deal));
        }

        // 资金来源
        if (mStyle == 0) {
            // 接收方 获取资金方式
            mTvStyleText.setText(getString(R.string.ali_trans_style_text));
        } else {
            // 发送方 支付对方方式
            mTvStyleText.setText(getString(R.string.ali_trans_style_to_text));
        }

        // 收款方式
        mTvStyle.setText(mGetStyle);

        // 备注
        if (TextUtils.isEmpty(mOthers)) {
            mTvShowOthers.setText(getString(R.string.type_choose_trans));
        } else {
            mTvShowOthers.setText(mOthers);
        }

        // 账/位号
        if (mObjectAccount.contains("@")) {
            int atPos = mObjectAccount.indexOf("@");
            String account_numbers = mObjectAccount.substring(0, Math.min(3, atPos)) + "***" + mObjectAccount.substring(atPos);
            mTvAccount.setText(account_numbers);
        } else {
            if(mObjectAccount.length() >= 7){
                String account_numbers = mObjectAccount.substring(0, 3) + "***" + mObjectAccount.substring(6);
                mTvAccount.setText(account_numbers);
            }else{
                mTvAccount.setText(mObjectAccount);
            }
        }

        mTvObjectName.setText(mSendName);
        mTvShowTime.setText(mCreateTime);

        createNumber();
    }

}
