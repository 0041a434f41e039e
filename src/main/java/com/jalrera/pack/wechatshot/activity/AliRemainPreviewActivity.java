package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.text.DecimalFormat;

public class AliRemainPreviewActivity extends BaseActivity
{
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.tv_remain_value)
    TextView mTvRemainValue;
    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;

    private String mValue;

    @OnClick(R.id.rl_left_title)
    void clickBack()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ali_remain_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        if(getIntent() != null)
        {
            mValue = getIntent().getStringExtra("we_remain_value");
        }

        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        DecimalFormat format = new DecimalFormat("#0.00");
        mTvRemainValue.setText(format.format(Double.parseDouble(mValue)));
    }

    @OnClick(R.id.iv_mark)
    void deleteMark()
    {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop()
    {
        showPayDialog();
    }
}
