package com.jalrera.pack.wechatshot.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 转账到银行卡预览
 */

public class AliYpPreviewActivity extends BaseActivity{
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_account_success_time)
    TextView mTvSuccessTime;
    @BindView(R.id.tv_account_deal_time)
    TextView mTvDealTime;
    @BindView(R.id.tv_account_create_time)
    TextView mTvToTime;
    @BindView(R.id.tv_object_account)
    TextView mTvAccount;
    @BindView(R.id.tv_create_account_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.rl_others_layout)
    RelativeLayout mRlOtherLayout;
    @BindView(R.id.tv_other_value)
    TextView mTvOtherValue;
    @BindView(R.id.tv_money_value)
    TextView mTvMoneyValue;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;

    private int[] banksImage = new int[] {R.mipmap.icon_gs, R.mipmap.icon_yz,
            R.mipmap.icon_pf, R.mipmap.icon_nx, R.mipmap.icon_zn, R.mipmap.icon_zg, R.mipmap.icon_js,
            R.mipmap.icon_bank_zs, R.mipmap.icon_ms, R.mipmap.icon_jt, R.mipmap.icon_hx, R.mipmap.icon_zx,
            R.mipmap.icon_gd, R.mipmap.icon_gf, R.mipmap.icon_bg, R.mipmap.icon_xy,
            R.mipmap.icon_pa};

    private String mBankName, mBankNumber, mBankUserName, mMoneyValue, mCreateTime, mToTime;

    private boolean mIsOthers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_yp_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mBankName = bundle.getString("we_yp_bank_name");
            mBankUserName = bundle.getString("we_yp_bank_user_name");
            mBankNumber = bundle.getString("we_yp_bank_number");
            mMoneyValue = bundle.getString("we_yp_value");
            mIsOthers = bundle.getBoolean("we_yp_is_others");
            mCreateTime = bundle.getString("we_yp_time");
            mToTime = bundle.getString("we_yp_to_time");
        }


        mTvBank.setText(mBankName);
        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        DecimalFormat df = new DecimalFormat("#0.00");
        mTvMoneyValue.setText(df.format(Double.parseDouble(mMoneyValue)));

        initBankImg();

        initData();

        initOrderNumber();

        initOtherValue();
    }

    private void initBankImg() {
        String[] bankName = getResources().getStringArray(R.array.bank);
        for (int i = 0; i < bankName.length; i++) {
            if (bankName[i].equals(mBankName)) {
                Drawable drawable = getResources().getDrawable(banksImage[i]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置图片大小
                mTvBank.setCompoundDrawables(drawable, null, null, null);
                break;
            }
        }
    }

    private void initData() {
        mTvSuccessTime.setText(mCreateTime.substring(5));

        mTvDealTime.setText(mCreateTime.substring(5));

        mTvToTime.setText(mToTime.substring(5));

        mTvAccount.setText(String.format(getString(R.string.ali_yp_account_value), mBankName, mBankNumber, mBankUserName));

        mTvCreateTime.setText(mCreateTime);
    }

    private void initOrderNumber() {
        String[] s = mCreateTime.split(" ");
        s = s[0].split("-");
        StringBuilder sb = new StringBuilder();
        sb.append(s[0] + s[1] + s[2]);
        Random random = new Random();

        for (int i = 0; i < 24; i++) {
            sb.append(random.nextInt(10));
        }
        mTvOrderNumber.setText(sb.toString());
    }

    private void initOtherValue() {
        if (mIsOthers) {
            mRlOtherLayout.setVisibility(View.VISIBLE);
            double money;
            if (Double.parseDouble(mMoneyValue) <= 0.1) {
                money = 0;
            } else {
                money = Double.parseDouble(mMoneyValue) * 0.001;
                if (money < 0.1) {
                    money = 0.1;
                }
            }

            DecimalFormat df = new DecimalFormat("#0.00");
            mTvOtherValue.setText(df.format(money));
        }
    }

    @OnClick(R.id.rl_action_bar)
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
}
