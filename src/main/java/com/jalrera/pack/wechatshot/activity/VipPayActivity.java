/*
 * Shows the membership purchase screen. It loads the default account, fills in the avatar, name
 * and current tier, and lets the user pick one of seven plan rows before paying. Each row's click
 * handler stores a plan code in mType. It then flips the selected state of that row's layout,
 * duration text and price text through three parallel setters, and the views' look follows that
 * selected state. The pay button and the confirmation dialog both hand mAccount, this activity and
 * mType to PayPresenter, so a plan must be clicked before paying for its code to be sent. If there
 * is no default account the screen closes at once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PayPresenter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/*
 * VIP支付页面
 */
public class VipPayActivity extends BaseActivity {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvAvatar;              //用户头像

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;                   //用户昵称

    @BindView(R.id.rl_three_vip_layout)
    RelativeLayout mRlThreeVipLayout;

    @BindView(R.id.rl_half_vip_layout)
    RelativeLayout mRlHalfVipLayout;

    @BindView(R.id.rl_year_vip_layout)
    RelativeLayout mRlYearVipLayout;

    /**
     * Bound to rl_one_svip_layout despite its name; clicking it selects plan code 4.
     */
    @BindView(R.id.rl_one_svip_layout)
    RelativeLayout mRlTwoSvipLayout;        //SVIP一个月

    @BindView(R.id.rl_three_svip_layout)
    RelativeLayout mRlThreeSvipLayout;      //SVIP三个月

    @BindView(R.id.rl_ever3_svip_layout)
    RelativeLayout mRlEver3SvipLayout;      //SVIP终生

    @BindView(R.id.rl_ever4_svip_layout)
    RelativeLayout mRlEver4SvipLayout;

    @BindView(R.id.tv_time_three)
    TextView mTvVipThreeTime;

    @BindView(R.id.tv_time_half)
    TextView mTvVipHalfTime;

    @BindView(R.id.tv_time_year)
    TextView mTvVipYearTime;

    @BindView(R.id.tv_svip_time_one)
    TextView mTvSvipOneTime;

    @BindView(R.id.tv_svip_time_three)
    TextView mTvSvipThreeTime;

    @BindView(R.id.tv_svip_time_ever3)
    TextView mTvSvipEver3Time;

    @BindView(R.id.tv_svip_time_ever4)
    TextView mTvSvipEver4Time;

    @BindView(R.id.tv_money_three)
    TextView mTvVipThreeMoney;

    @BindView(R.id.tv_money_half)
    TextView mTvVipHalfMoney;

    @BindView(R.id.tv_money_year)
    TextView mTvVipYearMoney;

    @BindView(R.id.tv_svip_money_one)
    TextView mTvSvipOneMoney;

    @BindView(R.id.tv_svip_money_three)
    TextView mTvSvipThreeMoney;

    @BindView(R.id.tv_svip_money_ever3)
    TextView mTvSvipEver3Money;

    @BindView(R.id.tv_svip_money_ever4)
    TextView mTvSvipEver4Money;

    @BindView(R.id.rl_vip_info_layout)
    RelativeLayout mRlVipInfoLayout;

    @BindView(R.id.tv_vip_grade)
    TextView mTvVipGrade;

    @BindView(R.id.tv_dead_time)
    TextView mTvDeadLine;

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    /**
     * mTvText1 is selected only by the three-month SVIP row (code 5), mTvText2 only by the ever3
     * row (code 6).
     */
    @BindView(R.id.tv_text1)
    TextView mTvText1;
    @BindView(R.id.tv_text2)
    TextView mTvText2;

    /**
     * These two prices are drawn struck through in onCreate, and each one is selected together
     * with the matching mTvText label.
     */
    @BindView(R.id.tv_del_price_1)
    TextView mTvDelPrice1;
    @BindView(R.id.tv_del_price_ever)
    TextView mTvDelPrice2;

    @BindView(R.id.tv_explain)
    TextView mTvExplain;

    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.tv_start_pay)
    TextView mTvStartMarkPay;

    //type: 1=VIP三个月，2=VIP半年，3=VIP一年，4~7=SVIP选项，8=clickMarkPay确认后设置
    private int mType;                          //VIP类型

    /**
     * Read once in onCreate; when it is null the activity finishes before any handler can use it.
     */
    private Account mAccount;                   //账户实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because ButterKnife.bind looks up every bound id in
        // it and fails on a missing one.
        setContentView(R.layout.activity_vip_layout);
        ButterKnife.bind(this);

        // Leaves the account null when there is no default, which triggers the early finish below.
        mAccount = AccountStore.getInstance().findDefault();

        // setFlags replaces the paint's whole flag set with just the strike-through flag. It is
        // applied before the null check, so it runs even on the path that finishes.
        mTvDelPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvDelPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (mAccount == null) {
            AppUtils.showToast(getString(R.string.login_tip));
            // The return skips setActionBarUI and the explain text, so none of the tier or span
            // code ever sees a null account.
            finish();
            return;
        } else {
            Glide.with(VipPayActivity.this).load(mAccount.getAvatar())
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(mIvAvatar);
            //用户昵称
            if (AppUtils.isNumeric(mAccount.getAccountId())) {
                // A purely numeric account id shows the fixed "暂无" text in place of a name, e.g.
                // id "12345" gives the auto_user_name format filled with "暂无".
                mTvUserName.setText(String.format(getString(R.string.auto_user_name), "暂无"));
            } else {
                mTvUserName.setText(String.format(getString(R.string.auto_user_name), mAccount.getName()));
            }
        }

        setActionBarUI();

        //设置说明文案，部分文字标红
        String explainString = getString(R.string.vip_explain_text);
        SpannableString ss = new SpannableString(explainString);
        // Colors characters 18 through 114 (the end index is exclusive). vip_explain_text must be
        // at least 115 characters long, or setSpan throws when the screen opens.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f26868")), 18, 115, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvExplain.setText(ss);
    }

    @OnClick(R.id.tv_back)
    void clickBack() {
        finish();
    }

    //充值会员
    @OnClick(R.id.tv_pay)
    void clickPay() {
        // mType stays 0 until a plan row is clicked, and after the dialog path it holds 8. This
        // call passes whatever value is current.
        new PayPresenter(mAccount, VipPayActivity.this, mType).showPayStyleDialog();
    }

    //终身开通SVIP
    @OnClick(R.id.rl_ever3_svip_layout)
    void clickEver3Svip() {
        // Ever3 is the second slot for setRlSelcted but the sixth for the time and money setters,
        // because their argument orders differ.
        mType = 6;
        setRlSelcted(false, true, false, false, false, false, false);
        setTvTimeSelected(false, false, false, false, false, true, false);
        setTvMoneySelected(false, false, false, false, false, true, false);
        mTvText1.setSelected(false);
        mTvText2.setSelected(true);
        mTvDelPrice1.setSelected(false);
        mTvDelPrice2.setSelected(true);
    }

    //选中ever4 SVIP选项
    @OnClick(R.id.rl_ever4_svip_layout)
    void clickEver4Svip() {
        // Unlike the other row handlers, this one does not touch mTvText1, mTvText2 or the struck
        // prices, so they keep the state the previous selection left.
        mType = 7;
        setRlSelcted(false, false, true, false, false, false, false);
        setTvTimeSelected(false, false, false, false, false, false, true);
        setTvMoneySelected(false, false, false, false, false, false, true);
    }

    //SVIP一个月
    @OnClick(R.id.rl_one_svip_layout)
    void clickTwoSvipLayout() {
        // Code 4 sets slot six in setRlSelcted and slot four in the text setters, both of which
        // map to the one-month SVIP views.
        mType = 4;
        setRlSelcted(false, false, false, false, false, true, false);
        setTvTimeSelected(false, false, false, true, false, false, false);
        setTvMoneySelected(false, false, false, true, false, false, false);
        mTvText1.setSelected(false);
        mTvText2.setSelected(false);
        mTvDelPrice1.setSelected(false);
        mTvDelPrice2.setSelected(false);
    }

    //SVIP三个月
    @OnClick(R.id.rl_three_svip_layout)
    void clickThreeSvipLayout() {
        // Only this row selects mTvText1 and mTvDelPrice1, and it clears their ever3 counterparts.
        mType = 5;
        setRlSelcted(false, false, false, true, false, false, false);
        setTvTimeSelected(false, false, false, false, true, false, false);
        setTvMoneySelected(false, false, false, false, true, false, false);
        mTvText1.setSelected(true);
        mTvText2.setSelected(false);
        mTvDelPrice1.setSelected(true);
        mTvDelPrice2.setSelected(false);
    }

    //VIP三个月
    @OnClick(R.id.rl_three_vip_layout)
    void clickThreeVip() {
        mType = 1;
        setRlSelcted(true, false, false, false, false, false, false);
        setTvTimeSelected(true, false, false, false, false, false, false);
        setTvMoneySelected(true, false, false, false, false, false, false);
        mTvText1.setSelected(false);
        mTvText2.setSelected(false);
        mTvDelPrice1.setSelected(false);
        mTvDelPrice2.setSelected(false);
    }

    //VIP半年
    @OnClick(R.id.rl_half_vip_layout)
    void clickHalfVip() {
        mType = 2;
        // Worked mapping: half-year is slot five of setRlSelcted but slot two of setTvTimeSelected
        // and setTvMoneySelected.
        setRlSelcted(false, false, false, false, true, false, false);
        setTvTimeSelected(false, true, false, false, false, false, false);
        setTvMoneySelected(false, true, false, false, false, false, false);
        mTvText1.setSelected(false);
        mTvText2.setSelected(false);
        mTvDelPrice1.setSelected(false);
        mTvDelPrice2.setSelected(false);
    }

    //VIP一年
    @OnClick(R.id.rl_year_vip_layout)
    void clickYearVip() {
        mType = 3;
        setRlSelcted(false, false, false, false, false, false, true);
        setTvTimeSelected(false, false, true, false, false, false, false);
        setTvMoneySelected(false, false, true, false, false, false, false);
        mTvText1.setSelected(false);
        mTvText2.setSelected(false);
        mTvDelPrice1.setSelected(false);
        mTvDelPrice2.setSelected(false);
    }

    //弹窗确认后以类型8发起支付
    @OnClick(R.id.tv_start_pay)
    void clickMarkPay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VipPayActivity.this);
        builder.setTitle(getString(R.string.dialog_title_spec_text));
        builder.setMessage(getString(R.string.vip_mark_spec_text));
        builder.setPositiveButton(getString(R.string.common_ok),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The code is written into the field, not a local, so a later tap on tv_pay
                // without picking a row also sends 8.
                mType = 8;
                new PayPresenter(mAccount, VipPayActivity.this, mType).showPayStyleDialog();
            }
        });
        // A null listener on cancel just dismisses the dialog and leaves mType unchanged.
        builder.setNegativeButton(getString(R.string.common_cancel), null);
        builder.show();
    }

    //设置各选项布局的选中状态
    private void setRlSelcted(boolean sel1, boolean sel2, boolean sel3, boolean sel4,
                              boolean sel5, boolean sel6, boolean sel7) {
        // Argument order here is three-month VIP, ever3, ever4, three-month SVIP, half-year,
        // one-month SVIP, year. Callers must match it, since it differs from the two text setters.
        mRlThreeVipLayout.setSelected(sel1);
        mRlEver3SvipLayout.setSelected(sel2);
        mRlEver4SvipLayout.setSelected(sel3);
        mRlThreeSvipLayout.setSelected(sel4);
        mRlHalfVipLayout.setSelected(sel5);
        mRlTwoSvipLayout.setSelected(sel6);
        mRlYearVipLayout.setSelected(sel7);
    }

    //设置时长文字的选中状态
    private void setTvTimeSelected(boolean sel1, boolean sel2, boolean sel3, boolean sel4,
                                   boolean sel5, boolean sel6, boolean sel7) {
        // Argument order is three-month, half-year, year VIP, then one-month, three-month, ever3,
        // ever4 SVIP. setTvMoneySelected uses the same order.
        mTvVipThreeTime.setSelected(sel1);
        mTvVipHalfTime.setSelected(sel2);
        mTvVipYearTime.setSelected(sel3);
        mTvSvipOneTime.setSelected(sel4);
        mTvSvipThreeTime.setSelected(sel5);
        mTvSvipEver3Time.setSelected(sel6);
        mTvSvipEver4Time.setSelected(sel7);
    }

    //设置价格文字的选中状态
    private void setTvMoneySelected(boolean sel1, boolean sel2, boolean sel3, boolean sel4,
                                    boolean sel5, boolean sel6, boolean sel7) {
        mTvVipThreeMoney.setSelected(sel1);
        mTvVipHalfMoney.setSelected(sel2);
        mTvVipYearMoney.setSelected(sel3);
        mTvSvipOneMoney.setSelected(sel4);
        mTvSvipThreeMoney.setSelected(sel5);
        mTvSvipEver3Money.setSelected(sel6);
        mTvSvipEver4Money.setSelected(sel7);
    }

    //显示会员等级和到期时间
    private void setActionBarUI() {
        //SVIP
        if (mAccount != null && mAccount.getSvipLevel() != 0) {
            mRlVipInfoLayout.setVisibility(View.VISIBLE);
            // The level is appended to the label, e.g. level 2 shows "SVIP2".
            mTvVipGrade.setText("SVIP" + mAccount.getSvipLevel());
            mTvDeadLine.setText(String.format(getString(R.string.vip_dead_line_time),
                    mAccount.getSvipDueDate()));
        //VIP
        } else if (mAccount != null && mAccount.isVip()){
            mRlVipInfoLayout.setVisibility(View.VISIBLE);
            mTvVipGrade.setText("VIP");
            mTvDeadLine.setText(String.format(getString(R.string.vip_dead_line_time),
                    mAccount.getDueDate()));
        } else {    //普通用户
            // An account with neither tier hides the whole info block rather than leaving stale
            // text.
            mRlVipInfoLayout.setVisibility(View.GONE);
        }
    }
}
