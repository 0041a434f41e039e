package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.Arrays;

/**
 * Adds a bank card for the QQ screens: a bank from R.array.qq_bank, the list QqRemainActivity and
 * QqRemainPreviewActivity look their logos up in, and the card's tail number. Both go back to the
 * caller as "qq_bank_name" and "qq_bank_value".
 */
public class AddBankActivity extends BaseActivity {
    private TextView mTvBankName;
    private EditText mEtBankNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        mTvBankName = findViewById(R.id.tv_bank_name);
        mEtBankNumber = findViewById(R.id.et_bank_number);
        final String[] banks = getResources().getStringArray(R.array.qq_bank);
        mTvBankName.setText(banks[0]);
        findViewById(R.id.tv_left_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_choose_bank_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = Arrays.asList(banks).indexOf(mTvBankName.getText().toString());
                new AlertDialog.Builder(AddBankActivity.this).setTitle("请选择银行")
                        .setSingleChoiceItems(banks, checked, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTvBankName.setText(banks[which]);
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        findViewById(R.id.tv_create_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtBankNumber.getText())) {
                    AppUtils.showToast("请输入银行卡尾号");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("qq_bank_name", mTvBankName.getText().toString());
                data.putExtra("qq_bank_value", mEtBankNumber.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
