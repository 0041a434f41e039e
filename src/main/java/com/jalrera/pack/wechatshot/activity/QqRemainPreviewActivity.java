package com.jalrera.pack.wechatshot.activity;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
import java.util.Arrays;
import java.util.List;

public class QqRemainPreviewActivity extends BaseActivity {

    private String mValue;
    private String mQqValue;
    String bankNames;
    private String[] banks;
    private String[] bankNumbers;

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_money_value)
    TextView mTvMoneyValue;
    @BindView(R.id.tv_qq_be_value)
    TextView mTvQqBeValue;
    @BindView(R.id.iv_bank1)
    ImageView mIvBank1;
    @BindView(R.id.iv_bank2)
    ImageView mIvBank2;
    @BindView(R.id.rl_bank3_layout)
    RelativeLayout mRlBank3Layout;
    @BindView(R.id.iv_bank3)
    ImageView mIvBank3;
    @BindView(R.id.tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.action_bar)
    View mRlActionBarLayout;
    @BindView(R.id.tv_bar_text)
    TextView mTvBarText;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;

    private String[] bankName = {"中国银行", "农业银行", "工商银行", "建设银行", "民生银行",
            "招商银行", "交通银行", "华夏银行", "邮政储蓄银行", "浦发银行", "农村信用社"};
    private int[] bankImages = {
            R.mipmap.ic_qq_zh, R.mipmap.ic_qq_nh,
            R.mipmap.ic_qq_gh, R.mipmap.ic_qq_jh,
            R.mipmap.ic_qq_mh, R.mipmap.ic_qq_zs,
            R.mipmap.ic_qq_jt, R.mipmap.ic_qq_hx,
            R.mipmap.ic_qq_yc, R.mipmap.ic_qq_pf,
            R.mipmap.ic_qq_nx
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_remain_preview);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mValue = getIntent().getStringExtra("qq_remain_value");
            mQqValue = getIntent().getStringExtra("qq_remain_be_value");
            bankNames = getIntent().getStringExtra("qq_remain_bank_names");
            if (TextUtils.isEmpty(bankNames)) {
                mIvBank3.setImageResource(R.mipmap.icon_qq_default_bank);
                mTvBankNumber.setVisibility(View.GONE);
            } else {
                banks = bankNames.split(",");
                String numbers = getIntent().getStringExtra("qq_remain_bank_numbers");
                bankNumbers = numbers.split(",");
            }
        }
        setActionBarUI();
        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);
        DecimalFormat df = new DecimalFormat("#0.00");
        mTvMoneyValue.setText(df.format(Double.parseDouble(mValue)));
        mTvQqBeValue.setText(mQqValue);
        setBankInfo();
        //修改字体颜色
        SpannableString spanString = new SpannableString(mTvBarText.getText().toString());
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BB2FF")), spanString.length()-8, spanString.length()-4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvBarText.setText(spanString);
    }


    private void setActionBarUI() {
        mRlActionBarLayout.setBackgroundResource(R.drawable.bg_qq_remain_action_bar);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_qq_remain_left_title);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvLeftTitle.setCompoundDrawables(drawable, null, null, null);
        mTvLeftTitle.setTextColor(getResources().getColor(R.color.black));
        mTvMiddleTitle.setVisibility(View.GONE);
        mTvRightTitle.setTextColor(getResources().getColor(R.color.black));
        mTvRightTitle.setText(getString(R.string.qq_remain_preview_right_title));
        mTvLeftTitle.getLayoutParams().height = ActionBar.LayoutParams.MATCH_PARENT;
        mTvLeftTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvRightTitle.getLayoutParams().height = ActionBar.LayoutParams.MATCH_PARENT;
        mTvRightTitle.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置银行卡信息
     */
    private void setBankInfo(){
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.qq_bank));
        if (TextUtils.isEmpty(bankNames)){
            return;
        }

        if (banks.length == 1){
            int position = list.indexOf(banks[0]);
            mIvBank3.setImageResource(bankImages[position]);
        }else if (banks.length == 2){
            int pos = list.indexOf(banks[1]);
            mIvBank1.setImageResource(bankImages[pos]);
            mIvBank1.setVisibility(View.VISIBLE);
            mIvBank1.setAlpha(204);
            int position = list.indexOf(banks[0]);
            mIvBank3.setImageResource(bankImages[position]);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRlBank3Layout.getLayoutParams());
            params.setMargins(0, AppUtils.dpToPx(16), 0, 0);
            mRlBank3Layout.setLayoutParams(params);
        }else if (banks.length == 3){
            int pos = list.indexOf(banks[2]);
            mIvBank1.setImageResource(bankImages[pos]);
            mIvBank1.setVisibility(View.VISIBLE);
            mIvBank1.setAlpha(113);

            int position = list.indexOf(banks[1]);
            mIvBank2.setImageResource(bankImages[position]);
            mIvBank2.setVisibility(View.VISIBLE);
            mIvBank2.setAlpha(204);

            int p = list.indexOf(banks[0]);
            mIvBank3.setImageResource(bankImages[p]);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRlBank3Layout.getLayoutParams());
            params.setMargins(0, AppUtils.dpToPx(32), 0, 0);
            mRlBank3Layout.setLayoutParams(params);
        }

        mTvBankNumber.setText(String.format(getString(R.string.qq_remain_preview_bank_number), bankNumbers[0]));
    }


    @OnClick(R.id.tv_left_title)
    void clickLeftTitle() {
        finish();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }


    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }
}
