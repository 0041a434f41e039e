/*
 * Shows the details of a red envelope. Sender name, amount and note come from the launching
 * Intent's extras, and the avatar is looked up for that sender under the default account. The
 * amount is shown with two decimals in a large coloured span, and a generated envelope number is
 * filled in. Tapping either mark image opens the pay dialog, and tapping the action bar closes the
 * screen. The caller must supply "we_money_value" as a string that Double.parseDouble accepts,
 * because onCreate parses it with no fallback.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Random;

public class AliEnvelopeDetailsActivity extends BaseActivity {

    @BindView(R.id.profile_image)
    CircleImageView mIvUserIcon;
    @BindView(R.id.action_bar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_send_name)
    TextView mTvSendName;
    @BindView(R.id.tv_send_value)
    TextView mTvSendValue;
    @BindView(R.id.tv_red_number)
    TextView mTvNumber;
    @BindView(R.id.tv_bei_zhu)
    TextView mTvOthers;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    private String mSendName;
    /**
     * Used together with mSendName as the lookup key for the actor; it is replaced by the default
     * account's id when one exists.
     */
    private String mAccountId = "";
    private String mValue;
    private String mOthers;

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }

    @OnClick(R.id.action_bar)
    void clickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_envelope_details);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);

        // Keys match those put by AliEnvelopeShotActivity.createPreview. Without extras all three
        // fields stay null.
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        if (mBundle != null) {
            mSendName = mBundle.getString("we_send_name");
            mValue = mBundle.getString("we_money_value");
            mOthers = mBundle.getString("ali_bei_zhu");
        }
        Account mAccount = AccountStore.getInstance().findDefault();
        if (mAccount != null) {
            mAccountId = mAccount.getAccountId();
        }
        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);

        // "#0.00" always prints two decimals and at least one integer digit: "12.5" becomes
        // "12.50" and ".5" becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        SpannableString spanStr = new SpannableString(String.format(getString(R.string.red_envelope_details_get_value), df.format(Double.parseDouble(mValue))));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ali_red_value_color));
        // AbsoluteSizeSpan takes pixels here, so 58 dp is converted for the screen density first.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(AppUtils.dpToPx(58));
        // Both spans run from 0 to length - 1, so the last character of the formatted text keeps
        // the view's default colour and size.
        spanStr.setSpan(foregroundColorSpan, 0, spanStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(absoluteSizeSpan, 0, spanStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvSendValue.setText(spanStr);
        mTvSendName.setText(mSendName);
        // Must run after mSendName and mAccountId are set, since it looks the actor up by both.
        setSendInfo();
        mTvOthers.setText(mOthers);
        randomNumber();
    }

    // Envelope number: formatted current time followed by 28 random digits
    private void randomNumber() {
        // Each of the 28 digits is drawn independently in 0..9 from a fresh Random, so the number
        // differs on every screen open and is not stored anywhere.
        StringBuilder number = new StringBuilder();
        long time = System.currentTimeMillis();
        number.append(AppUtils.formatDateCompact(time));
        Random random = new Random();
        for (int i = 0; i < 28; i++) {
            int rNumber = random.nextInt(10);
            number.append(rNumber);
        }
        mTvNumber.setText(String.format(getString(R.string.ali_red_number_text), number));
    }


    // The actor's icon is either a drawable resource id or an image file path
    private void setSendInfo() {
        // The result is used without a null check, so an actor with this name must exist for the
        // account. A resource avatar is parsed with Integer.parseInt. Otherwise the file is
        // decoded synchronously, and a failed decode yields a null bitmap, which leaves the icon
        // empty.
        Actor mActor = ActorStore.getInstance().findByKeys(mSendName, mAccountId);
        if (mActor.isResourceAvatar()) {
            mIvUserIcon.setImageResource(Integer.parseInt(mActor.getAvatar()));
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(mActor.getAvatar());
            mIvUserIcon.setImageBitmap(bitmap);
        }
    }
}
