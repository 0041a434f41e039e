/*
 * Shows a wallet mock-up that prints the amount passed as "we_remain_value" with a yen sign and
 * two decimals. Both mark images are passed to setMarkVisible, and tapping either one calls
 * showPayDialog; both methods are inherited from BaseActivity.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.WePurseTextView;

import java.text.DecimalFormat;

public class WePursePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.tv_value)
    WePurseTextView mTvPurseValue;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;

    private String mValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_purse_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(WePursePreviewActivity.this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves mValue null, and Double.parseDouble below then throws, as it
            // also does for text such as "1.2.3".
            mValue = intent.getStringExtra("we_remain_value");
        }

        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        // "#0.00" always prints two decimals and the leading zero: 0.5 becomes "¥0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        String temp = '\u00A5' + df.format(Double.parseDouble(mValue));
        mTvPurseValue.setText(temp);
    }

    @OnClick(R.id.tv_left_title)
    void clickLeft() {
        WePursePreviewActivity.this.finish();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }


    /**
     * The top mark leads to the same dialog as the lower one.
     */
    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }
}
