/*
 * Collects a withdrawal amount, a Q-coin count and up to three bank entries, then opens
 * QqRemainPreviewActivity with them. Banks come back from AddBankActivity through
 * onActivityResult. Each bank is appended, comma-terminated, to two parallel StringBuilders and
 * shown as a row in mLLBankInfoLayout. Deleting a row removes the entry at that row's child index
 * from both builders, so row order and entry order must stay aligned. The add-bank row is hidden
 * at three rows and shown again when a deletion drops the count below three.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.Arrays;

/**
 * QQ提现入口界面
 */
public class QqRemainActivity extends BaseActivity {
    /**
     * Request code for AddBankActivity, checked in onActivityResult.
     */
    public static final int ADD_BANK = 0X01 ;
    @BindView(R.id.tv_left_title)
    TextView         mTvLeftTitle ;    // ActionBar的左边部分
    @BindView(R.id.et_trans_value)
    EditText         mEtTransValue ;   // 提现金额
    @BindView(R.id.et_qq_be_value)
    EditText         mEtQqBeValue ;    // Q币的个数
    @BindView(R.id.tv_add_bank)
    TextView         mTvAddBank ;
    @BindView(R.id.rl_add_bank_layout)
    RelativeLayout   mRlAddBankLayout ;      // 添加银行的布局
    @BindView(R.id.ll_bank_info_layout)
    LinearLayout     mLLBankInfoLayout ;
    @BindView(R.id.create_preview)
    TextView         mTvCreatePreview ;
    // 存储银行默认显示的信息
    private StringBuilder mBankName;
    /**
     * Each entry is followed by a comma, as in "A,B,". Entry i in each builder matches child i of
     * mLLBankInfoLayout, so entries must not contain commas themselves.
     */
    private StringBuilder mBankNumbers;

    // 存储添加银行的Icon背景
    private int[] banksIcon = {R.mipmap.icon_zg, R.mipmap.icon_zn, R.mipmap.icon_gs,
            R.mipmap.icon_js, R.mipmap.icon_ms, R.mipmap.icon_bank_zs,
            R.mipmap.icon_jt, R.mipmap.icon_hx, R.mipmap.icon_yz,
            R.mipmap.icon_pf, R.mipmap.icon_nx
    };

    @OnClick(R.id.rl_add_bank_layout)
    void addBank(){
        Intent intent = new Intent(this, AddBankActivity.class) ;
        startActivityForResult(intent, ADD_BANK);
    }

    @OnClick(R.id.create_preview)
    void createPreview(){
        // A lone "." passes the empty check but is not an amount, so it is rejected as well.
        if (TextUtils.isEmpty(mEtTransValue.getText()) || ".".equals(mEtTransValue.getText().toString())) {
            AppUtils.showToast("请输入金额");
        } else if (TextUtils.isEmpty(mEtQqBeValue.getText())) {
            AppUtils.showToast("请输入Q币的数量");
        } else {
            Intent intent = new Intent(this, QqRemainPreviewActivity.class);
            intent.putExtra("qq_remain_value", mEtTransValue.getText().toString()) ;
            intent.putExtra("qq_remain_be_value", mEtQqBeValue.getText().toString()) ;
            // Bank extras are sent only when at least one bank was added. The trailing comma is
            // cut, so "A,B," is sent as "A,B".
            if (mBankName.length() != 0) {
                intent.putExtra("qq_remain_bank_names",
                        mBankName.substring(0, mBankName.length() - 1).toString()) ;
                intent.putExtra("qq_remain_bank_numbers",
                        mBankNumbers.substring(0, mBankNumbers.length() - 1).toString()) ;
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled AddBankActivity leaves the builders and
        // rows unchanged.
        if (requestCode == ADD_BANK) {
            if (resultCode == Activity.RESULT_OK) {
                String bankName = data.getStringExtra("qq_bank_name") ;
                String bankNumber = data.getStringExtra("qq_bank_value") ;
                // Appending before updateBankInfoUI adds the row keeps builder entry order equal
                // to row order.
                mBankName.append(bankName + ",") ;
                mBankNumbers.append(bankNumber + ",") ;
                updateBankInfoUI(bankName, bankNumber);
            }
        }
    }

    private void updateBankInfoUI(final String bankName, final String bankValue) {
        // 添加一条银行信息的布局
        final View view = LayoutInflater.from(this).inflate(R.layout.item_qq_remain_bank_layout, null) ;
        view.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(44)));
        TextView tvBankInfo = view.findViewById(R.id.tv_bank_info) ;
        ImageView ivDel = view.findViewById(R.id.iv_del) ;
        tvBankInfo.setText(String.format(getString(R.string.qq_remain_bank_text), bankName, bankValue));

        // 设置PutDrawable
        int index = Arrays.asList(getResources().getStringArray(R.array.qq_bank)).indexOf(bankName) ;
        // bankName's position in the qq_bank array picks the icon. That array and banksIcon must
        // list banks in the same order, and bankName must be one of the first 11 entries, since
        // indexOf gives -1 for an unknown name.
        Drawable putDrawable = getResources().getDrawable(banksIcon[index]) ;
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        putDrawable.setBounds(0, 0, putDrawable.getMinimumWidth(), putDrawable.getMinimumHeight());
        tvBankInfo.setCompoundDrawables(putDrawable, null, null, null);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLLBankInfoLayout.getChildCount() != 0) {
                    // The index is read at click time because earlier deletions shift later rows
                    // down.
                    int position = mLLBankInfoLayout.indexOfChild(view);
                    mLLBankInfoLayout.removeView(view);
                    // 去除mBankName集合里面的对象
                    removeEntry(mBankName, position);
                    removeEntry(mBankNumbers, position);
                    if (mLLBankInfoLayout.getChildCount() < 3) {
                        mRlAddBankLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mLLBankInfoLayout.addView(view);
        // Three rows is the cap: the add row is hidden at that count and shown otherwise.
        if (mLLBankInfoLayout.getChildCount() >= 3) {
            mRlAddBankLayout.setVisibility(View.GONE);
        } else {
            mRlAddBankLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the entry at the given position. The loop skips past that many commas to find the
     * entry's start, and the end is just after the next comma. With "A,B,C," and position 1, start
     * becomes 2 and end 4, leaving "A,C,".
     */
    private static void removeEntry(StringBuilder sb, int position) {
        int start = 0;
        for (int i = 0; i < position; i++) {
            start = sb.indexOf(",", start) + 1;
        }
        int end = sb.indexOf(",", start) + 1;
        sb.delete(start, end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qq_remain);
        ButterKnife.bind(this);
        // Created before any click or result handler can read or append to them.
        mBankName = new StringBuilder();
        mBankNumbers = new StringBuilder();
        mTvLeftTitle.setText(getString(R.string.qq_remain_action_bar_title));

    }
}
