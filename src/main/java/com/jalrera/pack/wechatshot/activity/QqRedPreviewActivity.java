/*
 * Shows a QQ red-envelope detail screen built from Intent extras. onCreate binds the views, styles
 * the action bar, reads the description, amount, sender and recipient names, time and envelope
 * type, and looks up the default account before it fills the screen. setUI spreads these values
 * over the text views, using setMoneyUI for the enlarged amount and setActorPhoto for both
 * avatars. Avatars are looked up by actor name within the default account's id. setBottomText
 * reveals the bottom line only for type 2, and taps on either mark image open the inherited pay
 * dialog.
 */
package com.jalrera.pack.wechatshot.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 *  QQ 点开红包预览界面
 */
public class QqRedPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle ;       //ActionBar中心标题
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle ;        // ActionBar右边标题
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle ;         // ActionBar左边标题
    @BindView(R.id.tv_bottom_des)
    TextView mTvBottomDes ;         // 底部文字
    @BindView(R.id.tv_tips_text)
    TextView mTvTipText ;           // 发红包的tipsText
    @BindView(R.id.tv_money_value)
    TextView mTvMoenyValue ;        // 显示的金额
    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar ;  // 发红包人的头像
    @BindView(R.id.tv_send_red_text)
    TextView mTvSendName ;           // 设置发红包的人的名称
    @BindView(R.id.tv_to_name)
    TextView mTvToName ;             // 发红包到
    @BindView(R.id.iv_to_user_avatar)
    CircleImageView mToUserAvatar ;  // 被发红包人的头像
    @BindView(R.id.tv_time)
    TextView mTvTime ;               // 当前的时间
    @BindView(R.id.tv_red_value)
    TextView mTvRedValue ;           // 红包的金额
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    /**
     * Scopes actor lookups to an account. It stays empty when there is no default account, and
     * onCreate fills it before setUI uses it.
     */
    private String mAccountId = "";

    private ActorStore mDbUtil;
    private String mRedDes ;                    // 显示的红包的描述信息
    private String mMoneyValue ;                // 金额
    private String mSendActorName ;             // 发红包人的名字
    private String mToActorName ;               // 红包发到的那个人
    private String mTime ;                      // 当前的时间
    /**
     * Read from the "qq_red_type" extra, defaulting to 1; only the value 2 changes the layout (see
     * setBottomText).
     */
    private int    mRedType ;                   // 红包的类型

    @OnClick(R.id.tv_left_title)
    void clickLeftTitle(){
        finish();
    }

    /**
     * 颜色上设置,设置Action显示的界面
     */
    private void setActionBarUI() {
        mTvMiddleTitle.setText(getString(R.string.qq_red_preview_middle_text));
        mTvRightTitle.setTextColor(getResources().getColor(R.color.white));
        mTvRightTitle.setText(getString(R.string.qq_red_preview_right_text));
        // 设置左边的进行居中显示
        mTvLeftTitle.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        mTvLeftTitle.setGravity(Gravity.CENTER_VERTICAL);
        // 设置右边镜像的显示为居中
        mTvRightTitle.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        mTvRightTitle.setGravity(Gravity.CENTER_VERTICAL);

        // 中间的布局
        mTvMiddleTitle.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT ;
        mTvMiddleTitle.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Looks the actor up by name and the current account id. With no match the default icon is
     * shown. A resource avatar stores a drawable id as a decimal string that is parsed back to an
     * int. Any other avatar string goes to Glide, which shows the default icon if loading fails.
     */
    private void setActorPhoto(String actorName, ImageView imageView) {
        Actor actor = mDbUtil.findByKeys(actorName, mAccountId);

        if (actor == null) {
            imageView.setImageResource(R.mipmap.ic_default);
        } else if (actor != null &&  actor.isResourceAvatar()) { // 代表本地的
            imageView.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this).
                    load(actor.getAvatar()).
                    error(R.mipmap.ic_default).
                    into(imageView);
        }
    }

    /**
     * 根据当前的红包类型来判断是否要显示底部的文字
     */
    private void setBottomText() {
        // Any type other than 2, including the default 1, hides the line entirely.
        if (mRedType == 2) {
            // Reuses the text already set on the view by the layout, so that text must be at least
            // four characters long. The last four characters are painted red: a 10-character text
            // is colored at indices 6 to 9.
            SpannableString spannableString = new SpannableString
                    (mTvBottomDes.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan
                    (Color.parseColor("#e62555"));

            spannableString.setSpan(colorSpan, spannableString.length()-4,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvBottomDes.setText(spannableString);
            mTvBottomDes.setVisibility(View.VISIBLE);
        } else {
            mTvBottomDes.setVisibility(View.GONE);
        }
    }

    /**
     * 用于设置显示的金额的,这个金额有放大效果的
     */
    private void setMoneyUI() {
        // mMoneyValue must parse as a double. It is shown with exactly two decimals, so "5"
        // becomes "5.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        String value = String.format(getString(R.string.qq_red_money_text),
                df.format(Double.parseDouble(mMoneyValue)));
        SpannableString spannableString = new SpannableString(value);
        // 实现字体的放大效果
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(AppUtils.dpToPx(50));
        // Only the characters between the first and last one of the formatted string are enlarged
        // to 50dp. Any extra characters the resource text places around the number, other than the
        // outermost two, are enlarged too.
        spannableString.setSpan(sizeSpan, 1, spannableString.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvMoenyValue.setText(spannableString);
    }

    /**
     * 用于设置红包的界面
     */
    private void setUI() {
        mTvTipText.setText(mRedDes);
        setMoneyUI();
        mTvSendName.setText(String.format(getString(R.string.red_envelope_details_send_name),
                mSendActorName));

        // 设置发红包人的头像
        setActorPhoto(mSendActorName, mIvUserAvatar);
        // 被发红包人的名字和头像
        mTvToName.setText(mToActorName);
        setActorPhoto(mToActorName, mToUserAvatar);

        // Shows only the second space-separated token of mTime, so "day 12:30" gives "12:30"; the
        // value must contain at least one space.
        mTvTime.setText(mTime.split(" ")[1]);
        // Unlike the headline amount, this line shows the raw extra string without two-decimal
        // formatting.
        mTvRedValue.setText(String.format(getString(R.string.red_envelope_details_get_value),
                mMoneyValue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qq_red_preview);
        // Binding must come before setActionBarUI and every later step, since they all use the
        // bound views.
        ButterKnife.bind(this);
        setActionBarUI();

        // Must be set before setUI, because its setActorPhoto calls use it.
        mDbUtil = ActorStore.getInstance();

        // 获取传递进来的数据
        if (getIntent() != null) {
            mRedDes = getIntent().getStringExtra("qq_red_des");
            mMoneyValue = getIntent().getStringExtra("qq_red_money_value");
            mSendActorName = getIntent().getStringExtra("qq_red_send_name");
            mToActorName = getIntent().getStringExtra("qq_red_to_name");
            mTime = getIntent().getStringExtra("qq_red_time");
            // String extras stay null when absent, and setMoneyUI and the time split in setUI need
            // the amount and time to be present.
            mRedType = getIntent().getIntExtra("qq_red_type", 1);
        }

        // Loaded before setUI so the avatar lookups use the default account's id.
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }

        // Both mark images go through the inherited setMarkVisible. Clicking either one calls
        // showPayDialog through deleteMark or deleteMarkTop.
        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        setBottomText();
        setUI();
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
