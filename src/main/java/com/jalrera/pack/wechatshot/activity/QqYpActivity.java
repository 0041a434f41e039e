package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class QqYpActivity extends BaseActivity {
    public  static final  int ADD_BANK = 1;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.rl_choose_bank_layout)
    RelativeLayout mRlChooseBankLayout;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.rl_yp_time_layout)
    RelativeLayout mRlYpTimeLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_create_preview)
    TextView mTvCreatePreview;
    @BindView(R.id.et_money_value)
    EditText mEtMoneyValue;
    private CustomDatePicker mCustomDatePicker;
    private String mBankName = "中国银行";
    private String mBankNumber = "1244";

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.rl_choose_bank_layout)
    void chooseBank() {
        Intent addBankIntent = new Intent(this, AddBankActivity.class);
        startActivityForResult(addBankIntent, ADD_BANK);
    }


    @OnClick(R.id.rl_yp_time_layout)
    void chooseTimeLayout()
    {
        mCustomDatePicker.show(mTvTime.getText().toString());
    }

    @OnClick(R.id.tv_create_preview)
    void createPreview(){
        if(TextUtils.isEmpty(mEtMoneyValue.getText()) || ".".equals(mEtMoneyValue.getText().toString()))
        {
            AppUtils.showToast(getString(R.string.we_type_remain_error_text));
            return;
        }
        Intent previewIntent = new Intent(this, QqYpPreviewActivity.class);
        previewIntent.putExtra("qq_yp_bank_name",mBankName);
        previewIntent.putExtra("qq_yp_bank_number",mBankNumber);
        previewIntent.putExtra("qq_yp_money_value",mEtMoneyValue.getText().toString());
        previewIntent.putExtra("qq_yp_time",mTvTime.getText().toString());
        startActivity(previewIntent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_BANK && resultCode == RESULT_OK) {
            mBankName = data.getStringExtra("qq_bank_name");
            mBankNumber = data.getStringExtra("qq_bank_value");
            mTvBankName.setText(String.format(getString(R.string.qq_yp_bank_info_text),mBankName, mBankNumber));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_yp);
        ButterKnife.bind(this);
        mTvLeftTitle.setText(getString(R.string.qq_yp_left_title));
        mTvBankName.setText(String.format(getString(R.string.qq_yp_bank_info_text),mBankName, mBankNumber));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        //当前时间
        String now = sdf.format(new Date());
        mTvTime.setText(now);
        mCustomDatePicker = new CustomDatePicker(this,new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvTime.setText(time);
            }
        }, "2010-01-01 00:00:00", "2020-12-30 23:59:59",  "yyyy-MM-dd HH:mm:ss",true);
        mCustomDatePicker.setCanShowPreciseTime(true);
        mCustomDatePicker.setScrollLoop(true);
        mCustomDatePicker.setCancelable(true);
    }

    @BindView(R.id.iv_refresh_random)
    ImageView mIvRefreshRandom;
    @OnClick(R.id.iv_refresh_random)
    void refreshMoney(){
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for(int i=0;i<4;i++){
            sb.append(random.nextInt(10));
        }
        mEtMoneyValue.setText(sb.toString());
        mEtMoneyValue.setSelection(mEtMoneyValue.length());
    }
}
