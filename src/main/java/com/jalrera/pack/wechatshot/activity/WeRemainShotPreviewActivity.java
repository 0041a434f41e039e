/*
 * Shows a balance amount that arrives in the intent. onCreate binds the views and restyles the
 * title bar with a gray background and a visible right icon. It then reads "we_remain_value" and
 * writes it as an amount with the ¥ sign and two decimals. Taps on either mark image open the pay
 * dialog, and the left title closes the screen.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class WeRemainShotPreviewActivity extends BaseActivity {

    /**
     * Amount text as received from the extra "we_remain_value"; it is parsed as a double only
     * once, in onCreate.
     */
    private String mValue;
    @BindView(R.id.tv_remain_value)
    TextView mTvRemainValue;

    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;

    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.view)
    View mMiddleView;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;

    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_remain_shot_preview);
        // Binding must come before any of the bound view fields are used below.
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        mTvLeftTitle.setText(getString(R.string.we_shot_remain_action_bar_text));
        mIvRightTitle.setVisibility(View.VISIBLE);
        mMiddleView.setVisibility(View.GONE);
        mRlActionBar.setBackgroundColor(getResources().getColor(R.color.gray));
        mIvRightTitle.setBackgroundResource(R.mipmap.icon_more);
        Intent intent = getIntent();
        if (intent != null) {
            mValue = intent.getStringExtra("we_remain_value");
        }

        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        // "#0.00" always prints two decimals and the leading zero: 0.5 becomes "0.50".
        final DecimalFormat df = new DecimalFormat("#0.00");
        // The ¥ sign is put before the formatted number, so an extra of "8" shows as "¥8.00".
        mTvRemainValue.setText(String.valueOf('\u00a5') + df.format(Double.parseDouble(mValue)));
    }

    @OnClick(R.id.rl_left_title)
    void clickLeftTitle() {
        finish();
    }

    /**
     * Both mark images lead to the same dialog, so their clicks differ only in which view was
     * tapped.
     */
    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }

}
