package com.jalrera.pack.wechatshot.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

public class QqTransPreivewActivity extends BaseActivity {

    private int mTransType;
    private String mValue;
    private String mActorName;

    @BindView(R.id.tv_transfer_text) TextView mTvTranferText;
    @BindView(R.id.tv_tips_text) TextView mTvTipsText;
    @BindView(R.id.tv_symbol) TextView mTvSymbol;
    @BindView(R.id.tv_money_value) TextView mTvMoenyValue;
    @BindView(R.id.tv_middle_title) TextView mTvMiddleTitle;
    @BindView(R.id.tv_right_title) TextView mTvRightTitle;
    @BindView(R.id.rl_action_bar_layout) RelativeLayout mRlActionBarLayout;
    @BindView(R.id.iv_mark_top) ImageView mIvMarkTop;
    @BindView(R.id.iv_mark) ImageView mIvMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme();
        setContentView(R.layout.activity_qq_trans_preivew);
        ButterKnife.bind(this);

        if (getIntent() != null){
            mValue = getIntent().getStringExtra("qq_transfer_value");
            mTransType = getIntent().getIntExtra("qq_transfer_type", 0);
            if (mTransType == QqTransActivity.TO_MONEY){
                mActorName = getIntent().getStringExtra("qq_transfer_actor_name");
            }
        }

        mTvMiddleTitle.setText("转账详情");
        mTvRightTitle.setText("转账记录");
        //标题栏延伸至状态栏下方
        mRlActionBarLayout.setBackgroundResource(R.drawable.bg_qq_action_bar);
        mRlActionBarLayout.getLayoutParams().height += AppUtils.getStatusBarHeight(this);
        mRlActionBarLayout.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);

        setMarkVisible(mIvMarkTop);
        setMarkVisible(mIvMark);

        DecimalFormat df = new DecimalFormat("#0.00");
        mTvMoenyValue.setText(df.format(Double.parseDouble(mValue)));
        //修改字体颜色
        SpannableString spanString = new SpannableString(getString(R.string.qq_trans_preview_get_text));
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BB2FF")), spanString.length()-4, spanString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (mTransType == QqTransActivity.TO_MONEY){
            mTvTranferText.setText("转帐成功");
            mTvTipsText.setText(String.format(getString(R.string.qq_trans_preview_to_text), mActorName));
        }else {
            mTvTipsText.setText(spanString);
            mTvTranferText.setText("收款成功");
        }
    }

    private void setTheme() {
        Window window = getWindow();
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
