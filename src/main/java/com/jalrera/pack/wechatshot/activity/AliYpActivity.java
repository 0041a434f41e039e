package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

/**
 * 转账到银行卡
 */

public class AliYpActivity extends BaseActivity{
    @BindView(R.id.tv_create_preview)
    TextView mTvPreivew;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.rl_bank_layout)
    RelativeLayout mRLBankLayout;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.sw_others)
    Switch mSwOthers;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.rl_create_time_layout)
    RelativeLayout mRlCreateTimeLayout;
    @BindView(R.id.tv_to_time)
    TextView mTvTotime;
    @BindView(R.id.rl_to_time_layout)
    RelativeLayout mRLToTimeLayout;
    @BindView(R.id.et_card_name)
    EditText mEtCardName;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.et_value)
    EditText mEtValue;

    private String mBankValue;
    private CustomDatePicker mCustomDatePickerCreate, mCustomDatePickerTo;

    private boolean isOthers = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_yp);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        mTvLeftTitle.setText(getString(R.string.ali_yp_bar_text));

        mSwOthers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOthers = isChecked;
            }
        });

        initTime();
    }

    private void initTime() {
        /*处理时间*/
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        String curTime = sdf.format(date);

        mTvCreateTime.setText(curTime);
        mCustomDatePickerCreate = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mTvCreateTime.setText(time);
                if (AppUtils.parseDateTime(mTvTotime.getText().toString()) < AppUtils.parseDateTime(time)) {
                    mTvTotime.setText(time);
                }
            }
        }, "2010-01-01 00:00", "2020-12-30 23:59", "yyyy-MM-dd HH:mm", true);
        mCustomDatePickerCreate.setCanShowPreciseTime(true);
        mCustomDatePickerCreate.setScrollLoop(true);
        mCustomDatePickerCreate.setCancelable(true);

        mTvTotime.setText(curTime);
        mCustomDatePickerTo = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                long createTime = AppUtils.parseDateTime(mTvCreateTime.getText().toString());
                long toTime = AppUtils.parseDateTime(time);
                if (toTime < createTime) {
                    AppUtils.showToast("到账时间不能小于创建时间");
                } else {
                    mTvTotime.setText(time);
                }
            }
        }, "2010-01-01 00:00", "2020-12-30 23:59", "yyyy-MM-dd HH:mm", true);
        mCustomDatePickerTo.setCanShowPreciseTime(true);
        mCustomDatePickerTo.setScrollLoop(true);
        mCustomDatePickerTo.setCancelable(true);
    }

    @OnClick(R.id.rl_bank_layout)
    void chooseBank() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("请选择银行");
        final String[] data = getResources().getStringArray(R.array.bank);
        mBankValue = data[0];
        dialog.setSingleChoiceItems(data, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBankValue = data[which];
            }
        });
        dialog.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvBank.setText(mBankValue);
            }
        });
        dialog.setNegativeButton(getString(R.string.common_cancel), null);
        dialog.show();
    }

    @OnClick(R.id.rl_create_time_layout)
    void chooseCreateTime() {
        mCustomDatePickerCreate.show(mTvCreateTime.getText().toString());
    }

    @OnClick(R.id.rl_to_time_layout)
    void chooseToTime() {
        mCustomDatePickerTo.show(mTvTotime.getText().toString());
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_create_preview)
    void clickPreview() {
        if (TextUtils.isEmpty(mEtCardName.getText())){
            AppUtils.showToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(mEtCardNumber.getText())) {
            AppUtils.showToast("请输入银行卡号");
        } else if (TextUtils.isEmpty(mEtValue.getText()) || ".".equals(mEtValue.getText().toString())) {
            AppUtils.showToast("请输入金额");
        } else {
            Intent intent = new Intent(this, AliYpPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("we_yp_bank_name", mTvBank.getText().toString());
            bundle.putString("we_yp_bank_user_name", mEtCardName.getText().toString());
            bundle.putString("we_yp_bank_number", mEtCardNumber.getText().toString());
            bundle.putString("we_yp_value", mEtValue.getText().toString());
            bundle.putBoolean("we_yp_is_others", isOthers);
            bundle.putString("we_yp_time", mTvCreateTime.getText().toString());
            bundle.putString("we_yp_to_time", mTvTotime.getText().toString());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
