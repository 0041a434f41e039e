/*
 * Collects the details of a transfer record and hands them to WeTransferActivity's preview screen,
 * WeTransferPreviewActivity. The radio group sets type to GET_MONEY or TO_MONEY and shows the name
 * field only for TO_MONEY. Two date pickers fill the transfer and get times, and tapping the state
 * row toggles between the two state codes. clickPreview checks the amount, then packs amount,
 * times, state, type and, for TO_MONEY, the name into a bundle.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class WeTransferActivity extends BaseActivity {

    private CustomDatePicker mCustomDatePickerSend;
    private CustomDatePicker mCustomDatePickerTo;

    @BindView(R.id.tv_create_preview)
    TextView mTvPreview;
    @BindView(R.id.rg_choose_type)
    RadioGroup mRgChoose;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    @BindView(R.id.tv_get_time)
    TextView mTvGetTime;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.rl_trans_state_layout)
    RelativeLayout mRlStateLayout;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.view)
    View mView;

    /**
     * Type codes shared with WeTransferPreviewActivity, which compares the bundled int against
     * them; the field type starts at 0, so it is GET_MONEY until the radio group changes it.
     */
    public static int GET_MONEY = 0;
    public static int TO_MONEY = GET_MONEY + 1;

    int type;
    /**
     * State codes, which the preview also reads; state starts at 0, which is ALREADY_GET_MONEY.
     */
    public static int ALREADY_GET_MONEY = 0;
    public static int NO_GET_MONEY = ALREADY_GET_MONEY + 1;
    int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_transfer);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        mTvLeftTitle.setText(getString(R.string.we_shot_transfer_actionbar_title));
        mRgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is made by comparing the checked button's text with the
                // we_shot_transfer_get string, so any other button, whatever its text, selects
                // TO_MONEY.
                RadioButton radioButton = WeTransferActivity.this.findViewById(checkedId);
                if (radioButton.getText().toString().equals(getString(R.string.we_shot_transfer_get))) {
                    type = GET_MONEY;
                    mView.setVisibility(View.GONE);
                    mEtName.setVisibility(View.GONE);
                } else {
                    type = TO_MONEY;
                    mView.setVisibility(View.VISIBLE);
                    mEtName.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both time fields start at the current time in the same pattern the pickers use; the
        // preview later cuts the last three characters, which are the ":ss" part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(new Date());
        mTvTransferTime.setText(time);
        mTvGetTime.setText(time);

        // Each picker writes its choice back into its own text view; the range and pattern strings
        // are passed straight to CustomDatePicker.
        mCustomDatePickerSend = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mTvTransferTime.setText(time);
            }
        }, "2010-01-01 00:00:00", "2020-12-30 23:59:59", "yyyy-MM-dd HH:mm:ss", true);
        mCustomDatePickerTo = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mTvGetTime.setText(time);
            }
        }, "2010-01-01 00:00:00", "2020-12-30 23:59:59", "yyyy-MM-dd HH:mm:ss", true);
        mCustomDatePickerSend.setCanShowPreciseTime(true); // 显示时和分
        mCustomDatePickerSend.setScrollLoop(true); // 允许循环滚动
        mCustomDatePickerSend.setCancelable(true);
        mCustomDatePickerTo.setCanShowPreciseTime(true); // 显示时和分
        mCustomDatePickerTo.setScrollLoop(true); // 允许循环滚动
        mCustomDatePickerTo.setCancelable(true);
    }

    @OnClick(R.id.tv_transfer_time)
    void setTransferTime() {
        // Passes the field's current text, which is always in the picker's pattern, because only
        // onCreate and the picker's handler set it.
        mCustomDatePickerSend.show(mTvTransferTime.getText().toString());
    }

    @OnClick(R.id.tv_get_time)
    void setGetTime() {
        mCustomDatePickerTo.show(mTvGetTime.getText().toString());
    }

    @OnClick(R.id.tv_create_preview)
    void clickPreview() { //创建转账记录
        // Only emptiness and a lone "." are checked here. The text is passed on as typed, and the
        // preview parses it as a double.
        if (TextUtils.isEmpty(mEtValue.getText()) || ".".equals(mEtValue.getText().toString())) {
            AppUtils.showToast(getString(R.string.we_shot_transfer_error_text));
        } else {
            Intent intent = new Intent(WeTransferActivity.this, WeTransferPreviewActivity.class);
            Bundle bundle = new Bundle();
            // The amount is sent as a string; the preview falls back to "0" only if this key is
            // absent.
            bundle.putString("we_transfer_value", mEtValue.getText().toString());
            // The name goes in only for TO_MONEY, which matches the preview, since it reads the
            // name only for that type.
            if (type == TO_MONEY) {
                bundle.putString("we_transfer_name", mEtName.getText().toString());
            }
            bundle.putString("we_transfer_time", mTvTransferTime.getText().toString());
            bundle.putString("we_transfer_get_time", mTvGetTime.getText().toString());
            bundle.putInt("we_transfer_state", state);
            bundle.putInt("we_transfer_type", type);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_trans_state_layout)
    void changeState() {
        // Toggles between the two codes. The label pairs (NO_GET_MONEY with state_type1,
        // ALREADY_GET_MONEY with state_type2) match the ones the preview uses for GET_MONEY.
        if (state == ALREADY_GET_MONEY) {
            state = NO_GET_MONEY;
            mTvState.setText(getString(R.string.we_shot_transfer_state_type1));
        } else {
            state = ALREADY_GET_MONEY;
            mTvState.setText(getString(R.string.we_shot_transfer_state_type2));
        }
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }
}
