/*
 * Shows a transfer record built from the bundle that WeTransferActivity sends. onCreate reads the
 * amount, type, optional name, two times and state, and setStateForView picks the headline text.
 * The amount is written with the ¥ sign and two decimals, the tip text and color follow the type,
 * and both times are shown without seconds. Taps on the mark images open the pay dialog, and the
 * left title closes the screen.
 */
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
import com.jalrera.pack.wechatshot.views.TransFontTextView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class WeTransferPreviewActivity extends BaseActivity {

    private String mName;
    private String mValue;
    private String mTransferTime;
    private String mGetTime;
    /**
     * Hold the ints copied from WeTransferActivity's type and state codes; both default to 0 when
     * the key is missing.
     */
    private int mState;
    private int mType;

    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_value)
    TransFontTextView mTvValue;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTime;
    @BindView(R.id.tv_get_time)
    TextView mTvGetTime;

    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_transfer_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        mTvLeftTitle.setText(getString(R.string.we_shot_transfer_details_text));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing amount key yields "0", which is shown as "¥0.00".
            mValue = bundle.getString("we_transfer_value", "0");
            mType = bundle.getInt("we_transfer_type");
            // mName stays null for GET_MONEY, which works because setStateForView formats it only
            // for the other type.
            if (mType == WeTransferActivity.TO_MONEY) {
                mName = bundle.getString("we_transfer_name", "");
            }
            mTransferTime = bundle.getString("we_transfer_time");
            mGetTime = bundle.getString("we_transfer_get_time");
            mState = bundle.getInt("we_transfer_state");
        }

        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        // Must run after the bundle is read, since it depends on mType, mState and mName.
        setStateForView();

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // On NullPointerException, the message and the raw value go to MobclickAgent.reportError, and the value text
        // keeps its layout content.
        try {
            mTvValue.setText(String.valueOf('\u00a5') + decimalFormat.format(Double.parseDouble(mValue)));
        } catch (NullPointerException e) {
            MobclickAgent.reportError(WeTransferPreviewActivity.this, e.getMessage() + "== " + mValue);

        }
        // TO_MONEY uses the send tips and we_trans_to_color; any other type falls through to the
        // get tips and their color.
        if(mType == WeTransferActivity.TO_MONEY) {
            mTvTips.setText(getString(R.string.we_shot_transfer_view_tips));
            mTvTips.setTextColor(getResources().getColor(R.color.we_trans_to_color));
        }else {
            mTvTips.setText(getString(R.string.we_shot_transfer_view_get_tips));
            mTvTips.setTextColor(getResources().getColor(R.color.we_trans_preview_view_color));
        }

        // The times arrive as yyyy-MM-dd HH:mm:ss, so dropping the last three characters removes
        // ":ss" and leaves yyyy-MM-dd HH:mm.
        mTvTime.setText(String.format(getString(R.string.we_shot_transfer_time_value), mTransferTime.substring(0, mTransferTime.length() - 3)));
        mTvGetTime.setText(String.format(getString(R.string.we_shot_transfer_get_time_value), mGetTime.substring(0, mGetTime.length() - 3)));
    }

    /**
     * Picks the headline from the four type and state combinations. For GET_MONEY it uses the same
     * two labels as the sender's state row, and for any other type it puts mName into a formatted
     * tip.
     */
    private void setStateForView() {
        if (mType == WeTransferActivity.GET_MONEY) {
            if (mState == WeTransferActivity.ALREADY_GET_MONEY) {
                mTvName.setText(getString(R.string.we_shot_transfer_state_type2));
            } else {
                mTvName.setText(getString(R.string.we_shot_transfer_state_type1));
            }
        } else {
            if (mState == WeTransferActivity.ALREADY_GET_MONEY) {
                mTvName.setText(String.format(getString(R.string.we_shot_transfer_tips), mName));
            } else {
                mTvName.setText(String.format(getString(R.string.we_shot_no_transfer_tips), mName));
            }
        }
    }

    @OnClick(R.id.rl_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }

}
