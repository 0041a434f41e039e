/*
 * Shows the record built from the extras that WeYpActivity packs. onCreate restyles the action
 * bar, reads the bank name, card number, amount, switch flag and time, and fills the text views.
 * initMoneyValue then formats the amount and, when the flag is set, computes and shows a fee row.
 * Without extras the screen finishes at once. Tapping either mark image calls showPayDialog, and
 * the finish and title views close the screen.
 */
package com.jalrera.pack.wechatshot.activity;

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

public class WeYpDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_other_value)
    TextView mTvOthersValue;
    @BindView(R.id.rl_others_value)
    RelativeLayout mRlOthersValue;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    private String mBankName;
    private String mCardNumber;
    private String mValue;
    private boolean isOthers;
    private String mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_yp_details);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        mRlActionBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvLeftTitle.setText(getString(R.string.we_shot_yp_details_actionbar_text));
        mTvLeftTitle.setTextColor(getResources().getColor(R.color.black));
        // Hides the back arrow and the extra view, leaving a white bar with a black title.
        mIvBack.setVisibility(View.GONE);
        view.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBankName = bundle.getString("we_yp_bank_name");
            mCardNumber = bundle.getString("we_yp_bank_number");
            mValue = bundle.getString("we_yp_value");
            isOthers = bundle.getBoolean("we_yp_is_others");
            mTime = bundle.getString("we_yp_time");
            // Both mark images go through setMarkVisible before the texts are filled.
            setMarkVisible(mIvMark);
            setMarkVisible(mIvMarkTop);
            // Drops the last three characters of the time; for the yyyy-MM-dd HH:mm:ss text from
            // WeYpActivity this removes the seconds, so "... 12:30:45" becomes "... 12:30".
            mTvTime.setText(String.format(getString(R.string.we_yp_time_text),mTime.substring(0,(mTime.length()-3))));
            mTvBankName.setText(String.format(getString(R.string.we_shot_yp_type_bank_value), mBankName,mCardNumber));
            // Runs last because it needs the mValue and isOthers values read above.
            initMoneyValue();
        } else {
            finish();
        }

    }


    private void initMoneyValue() {
        // Always gives two decimals and at least one integer digit; for example, 5 formats as 5.00
        // and 0.5 as 0.50.
        DecimalFormat f = new DecimalFormat("#0.00");
        // WeYpActivity rejects an empty amount and a lone dot before starting this screen.
        double moneyValue = Double.parseDouble(mValue);
        mTvValue.setText("\u00A5"+f.format(moneyValue));
        if (isOthers){
            //手续费：0.1元（含）以下免收，其余按0.1%收取，最低0.1元
            double othersValue = 0;
            // Worked values: 0.1 gives no fee, 50 gives 0.05, which is raised to the 0.1 minimum,
            // and 1000 gives 1.00.
            if (moneyValue<=0.1){
                othersValue = 0;
            }else{
                othersValue = moneyValue*0.001;
                if (othersValue < 0.1){
                    othersValue = 0.1;
                }
            }
            // When the flag is set the row is shown even for a zero fee, which displays as ¥0.00.
            mRlOthersValue.setVisibility(View.VISIBLE);
            mTvOthersValue.setText("\u00A5"+f.format(othersValue));
        }else{
            mRlOthersValue.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_finish)
    void clickFinish() {
        finish();
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        // Both mark images lead to the same dialog.
        showPayDialog();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }
}
