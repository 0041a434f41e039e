package com.jalrera.pack.wechatshot.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class QqYpPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.rl_action_bar_layout)
    RelativeLayout mRlActionBarLayout;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.tv_first_time)
    TextView mTvFirstTime;
    @BindView(R.id.tv_second_time)
    TextView mTvSecondTime;
    @BindView(R.id.tv_money_value)
    TextView mTvMoneyValue;
    @BindView(R.id.tv_money_value2)
    TextView mTvMoneyValue2;
    @BindView(R.id.tv_bank_info)
    TextView mTvBankInfo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_bar_text)
    TextView mTvBarText;

    private String mBankName;
    private String mBankNumber;
    private String mYpTime;
    private String mMoenyValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme();
        setContentView(R.layout.activity_qq_yp_preview);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mBankName = getIntent().getStringExtra("qq_yp_bank_name");
            mBankNumber = getIntent().getStringExtra("qq_yp_bank_number");
            mYpTime = getIntent().getStringExtra("qq_yp_time");
            mMoenyValue = getIntent().getStringExtra("qq_yp_money_value");
        }
        setActionBarUI();
        initUI();
        initOrderNumber();
        SpannableString msp = new SpannableString(mTvBarText.getText().toString());
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#0BB2FF")), 7, msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvBarText.setText(msp);
    }

    private void initOrderNumber() {
        String[] time1 = mYpTime.split(" ");
        String time2 = time1[0];
        String[] time21 = time2.split("-");
        String time22 = time21[0];
        time22 = time22.substring(2);
        String time23 = time21[1];
        String time24 = time21[2];
        String time3 = time22 + time23 + time24;
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        sb.append(time3);
        for (int i = 0; i < 10; i++) {
            sb.append(random.nextInt(10));
        }
        mTvOrderNumber.setText(sb.toString());
    }

    private void initUI() {
        String time1 = mYpTime.substring(5, mYpTime.length() - 3);
        mTvFirstTime.setText(time1);
        mTvSecondTime.setText(time1);
        //格式化double
        DecimalFormat df = new DecimalFormat("#0.00");

        mTvMoneyValue.setText(String.format(getString(R.string.red_envelope_details_get_value), df.format(Double.parseDouble(mMoenyValue))));
        mTvMoneyValue2.setText(String.format(getString(R.string.red_envelope_details_get_value), df.format(Double.parseDouble(mMoenyValue))));
        mTvBankInfo.setText(String.format(getString(R.string.qq_yp_bank_info_text),mBankName, mBankNumber));
        mTvTime.setText(mYpTime);
    }

    private void setActionBarUI() {
        mTvMiddleTitle.setText("转账详情");
        mTvRightTitle.setVisibility(View.GONE);
        mRlActionBarLayout.setBackgroundResource(R.drawable.bg_qq_action_bar);
        //增加高度，解决沉浸式模式，控件会与状态栏重叠的问题
        mRlActionBarLayout.getLayoutParams().height = mRlActionBarLayout.getLayoutParams().height + AppUtils.getStatusBarHeight(this);
        mRlActionBarLayout.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);

        setMarkVisible(mIvMarkTop);
        setMarkVisible(mIvMark);
    }

    private void setTheme() {
        Window window = getWindow();
        //设置透明状态栏,这样才能让 ContentView 向上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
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
