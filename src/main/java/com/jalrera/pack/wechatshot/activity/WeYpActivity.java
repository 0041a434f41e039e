/*
 * Collects a bank name, card number, amount, a switch flag and a time, then hands them to
 * WeYpDetailsActivity. onCreate binds the views, shows the current time and prepares a date picker
 * whose result replaces the time text. chooseBank and chooseTime update the shown values through
 * dialogs. clickPreview checks the two text fields before packing everything into an intent under
 * string keys that the details screen reads back.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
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

public class WeYpActivity extends BaseActivity {

    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.sw_others)
    Switch mSwOther;
    @BindView(R.id.tv_create_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    private CustomDatePicker mCustomDatePicker;
    /**
     * Mirrors the switch through its change listener and is copied into the intent as
     * we_yp_is_others.
     */
    boolean isOthers;
    /**
     * Null until the bank list is first opened; clickPreview sends the shown bank text, not this
     * field.
     */
    private String mBankValue;
    /**
     * Held as a field so the list item listener, which is created before the dialog exists, can
     * dismiss it.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_yp);
        ButterKnife.bind(this);
        // Registers this activity with AppUtils' shared collection of activities.
        AppUtils.addActivity(this);
        mTvLeftTitle.setText(getString(R.string.we_shot_yp_actionbar_text));
        // Uses the same pattern as the picker's format below, so the text in mTvTime can be fed
        // back to the picker and later trimmed by the details screen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());
        mTvTime.setText(now);


        // The handler writes the chosen time straight into mTvTime, and the two bound strings, in
        // the same pattern, limit the range that can be picked.
        mCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvTime.setText(time);
            }
        }, "2010-01-01 00:00:00", "2020-12-30 23:59:59",
                "yyyy-MM-dd HH:mm:ss", true);

        mCustomDatePicker.setScrollLoop(true);
        mCustomDatePicker.setCanShowPreciseTime(true);
        mCustomDatePicker.setCanShowAnim(true);

        mSwOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOthers = isChecked;
            }
        });
    }

    @OnClick(R.id.tv_bank)
    void chooseBank() {
        // On the first tap the first bank in the array becomes the default and is shown, even if
        // the dialog is then dismissed without a choice.
        final String[] dataList = getResources().getStringArray(R.array.bank);
        if (mBankValue == null) {
            mBankValue = dataList[0];
            mTvBank.setText(mBankValue);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogItem = LayoutInflater.from(this).inflate(R.layout.dialog_item_list_layout, null);
        final ListView lvData = dialogItem.findViewById(R.id.list_view);
        // Reads the same array again for the adapter, so list positions line up with the indexes
        // in dataList.
        String[] stringArray = getResources().getStringArray(R.array.bank);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, stringArray);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly; for example, tapping the third row picks
                // dataList[2].
                mBankValue = dataList[position];
                mTvBank.setText(mBankValue);
                dialog.dismiss();
            }
        });
        builder.setView(dialogItem);
        // A new dialog is built and stored on every tap, replacing the previous reference.
        dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.tv_time)
    void chooseTime() {
        // Passes the current text so the picker opens at the time already shown.
        mCustomDatePicker.show(mTvTime.getText().toString());
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_create_preview)
    void clickPreview() {
        // Checks run in order and only the first failure is toasted, so an empty card number is
        // reported before an empty amount.
        if (TextUtils.isEmpty(mEtCardNumber.getText())) {
            AppUtils.showToast(getString(R.string.we_shot_yp_bank_error_text));
        } else if (TextUtils.isEmpty(mEtValue.getText()) || ".".equals(mEtValue.getText().toString())) {
            AppUtils.showToast(getString(R.string.we_shot_yp_value_error_text));
        } else {
            Intent intent = new Intent(this, WeYpDetailsActivity.class);
            Bundle bundle = new Bundle();
            // These keys must match the ones read in WeYpDetailsActivity.onCreate; the bank entry
            // is whatever mTvBank currently shows.
            bundle.putString("we_yp_bank_name", mTvBank.getText().toString());
            bundle.putString("we_yp_bank_number", mEtCardNumber.getText().toString());
            bundle.putString("we_yp_value", mEtValue.getText().toString());
            bundle.putBoolean("we_yp_is_others", isOthers);
            bundle.putString("we_yp_time", mTvTime.getText().toString());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
