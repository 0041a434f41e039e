/*
 * Shows the details of one red envelope, built from Intent extras that onCreate reads once. A type
 * flag picks the layout: type 1 shows recipient name, time, amount and recipient avatar, and any
 * other value shows the sent layout, which swaps the visible sections and draws a large amount.
 * Sender and recipient avatars are found in ActorStore by name plus the default account's id, so
 * that id must be read before setChatImage and updateToUserInfo run. An avatar string is either a
 * drawable resource id written as a number or a source handed to Glide, and both paths round the
 * bitmap and add a border through ImageUtils.
 */
package com.jalrera.pack.wechatshot.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.FontTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 红包详情页
 */

public class RedEnvelopeDetailsActivity extends BaseActivity {

	@BindView(R.id.tv_send_name) TextView mTvSendName;
	@BindView(R.id.tv_des) TextView mTvDes;
	@BindView(R.id.tv_to_name) TextView mTvToName;
	@BindView(R.id.tv_time) TextView mTvTime;
	@BindView(R.id.tv_money_value) TextView mTvValue;
	@BindView(R.id.ll_send_value) RelativeLayout mRlSendValue;
	@BindView(R.id.rl_get_form) RelativeLayout mRlGetForm;
	@BindView(R.id.rl_get) RelativeLayout mRlGetDetails;
	@BindView(R.id.tv_send_value) FontTextView mTvSendValue;
	@BindView(R.id.iv_send_avatar) ImageView mIvSendAvatar;
	@BindView(R.id.iv_user_avatar) ImageView mIvGetAvatar;
	@BindView(R.id.iv_mark) ImageView mIvMark;
	@BindView(R.id.iv_mark_top) ImageView mIvMarkTop;
	@BindView(R.id.tv_other) TextView mTvOthers;
	@BindView(R.id.action_bar) RelativeLayout mRlActionBar;

	private String mValue;
	private String mSendName;
	private String mAccountId;
	private String mToName;
	/**
	 * Value 1 means a received envelope; any other value is treated as sent, including the default
	 * 0 when the extra is absent.
	 */
	private int type;
	private String mGetTime;
	private String mOthers;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_envelope_details);
		ButterKnife.bind(this);
		AppUtils.addActivity(this);
		// With no extras bundle the activity finishes at once and no view is filled.
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			type = bundle.getInt("we_details_type", 0);
			mValue = bundle.getString("we_money_value");
			mSendName = bundle.getString("we_send_name");
			// When the extra is absent, the red_envelope_text string resource is shown in its
			// place.
			mOthers = bundle.getString("we_red_others",getString(R.string.red_envelope_text));
			if (type == 1) {
				// The recipient name and time are read only for type 1; for other types they stay
				// null.
				mToName = bundle.getString("we_to_name");
				mGetTime = bundle.getString("we_to_time");
			}
			// mAccountId has to be set before the avatar lookups below, which use it as half of
			// the ActorStore key; with no default account it stays null.
			Account account = AccountStore.getInstance().findDefault();
			if (account != null) {
				mAccountId = account.getAccountId();
			}
			mTvSendName.setText(mSendName);
			mTvOthers.setText(mOthers);
			setMarkVisible(mIvMark);
			setMarkVisible(mIvMarkTop);
			setChatImage();

			// The "0.00" pattern always prints two decimals, so "8.8" becomes "8.80" and "12"
			// becomes "12.00".
			DecimalFormat df = new DecimalFormat("0.00");
			// send_type is passed as the first format argument of the description string, next to
			// the formatted amount.
			String send_type = type == 1 ? "1" : "0";
			if (type == 1) {    //收到的红包
				mTvDes.setText(String.format(getString(R.string.red_envelope_details_value),send_type,
						df.format(Double.parseDouble(mValue))));
				mTvToName.setText(mToName);
				updateToUserInfo();
				mTvTime.setText(mGetTime);
				mTvValue.setText(String.format(getString(R.string.red_envelope_details_get_value),
						df.format(Double.parseDouble(mValue))));
			} else {    //发出去的红包
				mRlSendValue.setVisibility(View.VISIBLE);
				mRlGetForm.setVisibility(View.VISIBLE);
				mRlGetDetails.setVisibility(View.GONE);
				// For a value of "5" the text is "5.00元". The span runs from index 0 to length
				// minus 1, so every character except the trailing 元 gets the 60dp size, and the
				// unit keeps the view's normal size.
				String money = df.format(Double.parseDouble(mValue)) + "元";
				SpannableString span = new SpannableString(money);
				AbsoluteSizeSpan bsp = new AbsoluteSizeSpan(AppUtils.dpToPx(60));
				span.setSpan(bsp, 0, span.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				mTvSendValue.setText(span);
			}
		} else {
			finish();
		}
	}


	@OnClick(R.id.action_bar) void clickBack() {
		finish();
	}

	/**
	 * Fills mIvGetAvatar and returns quietly if no actor matches mToName and mAccountId. An avatar
	 * string that parses as an int is decoded at once as a drawable resource. Otherwise the
	 * NumberFormatException switches to an asynchronous Glide load of the same string, and the
	 * view is set only when the bitmap arrives.
	 */
	private void updateToUserInfo() {
		com.jalrera.pack.wechatshot.entity.Actor toInfo = ActorStore.getInstance().findByKeys(mToName, mAccountId);
		if (toInfo == null) {
			return;
		}
		try {
			int avatarResId = Integer.parseInt(toInfo.getAvatar());
			Bitmap smallImg = BitmapFactory.decodeResource(getResources(), avatarResId);
			// The bitmap is rounded first and the border is drawn on that result, both with a 12dp
			// size and white color.
			Bitmap croppedImg = ImageUtils.makeRoundedThumbnail(smallImg, AppUtils.dpToPx(12), getResources().getColor(
					R.color.white));
			Bitmap bitmap = ImageUtils.makeRoundedBorderThumbnail(croppedImg,AppUtils.dpToPx(12), getResources().getColor(
					R.color.white));
			mIvGetAvatar.setImageBitmap(bitmap);
		} catch (NumberFormatException nfe) {
			Glide.with(this).load(toInfo.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
					Bitmap croppedImg = ImageUtils.makeRoundedThumbnail(bitmap, AppUtils.dpToPx(12), getResources
							().getColor(R.color.white));
					Bitmap bitmap1 = ImageUtils.makeRoundedBorderThumbnail(croppedImg, AppUtils.dpToPx(12),
							getResources().getColor(R.color.white));
					mIvGetAvatar.setImageBitmap(bitmap1);
				}
			});
		}
	}

	/**
	 * Fills the sender avatar the same way as updateToUserInfo, but draws its border in
	 * we_red_stoke_color and has two more fallbacks. An empty avatar string uses
	 * ic_default_avatar. When no actor is found, sendInfo is null, so getAvatar throws a
	 * NullPointerException that the last catch handles.
	 */
	private void setChatImage() {
		Actor sendInfo = ActorStore.getInstance().findByKeys(mSendName, mAccountId);

		try {
			int avatarResId = TextUtils.isEmpty(sendInfo.getAvatar()) ? R.mipmap.ic_default_avatar : Integer.parseInt(
					sendInfo.getAvatar());
			Bitmap smallImg = BitmapFactory.decodeResource(getResources(), avatarResId);
			Bitmap croppedImg = ImageUtils.makeRoundedThumbnail(smallImg, AppUtils.dpToPx(12), getResources().getColor(
					R.color.we_red_stoke_color));
			Bitmap bitmap = ImageUtils.makeRoundedBorderThumbnail(croppedImg, AppUtils.dpToPx(12), getResources().getColor(
					R.color.we_red_stoke_color));
			mIvSendAvatar.setImageBitmap(bitmap);
		} catch (NumberFormatException nfe) {
			Glide.with(this).load(sendInfo.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
					Bitmap croppedImg = ImageUtils.makeRoundedThumbnail(bitmap, AppUtils.dpToPx(12), getResources
							().getColor(R.color.we_red_stoke_color));
					Bitmap bitmap1 = ImageUtils.makeRoundedBorderThumbnail(croppedImg, AppUtils.dpToPx(12),
							getResources().getColor(R.color.we_red_stoke_color));
					mIvSendAvatar.setImageBitmap(bitmap1);
				}
			});
		} catch (NullPointerException e) {
			// No actor matched: the sender name is reported through MobclickAgent, and ic_default,
			// not ic_default_avatar, is drawn instead.
			MobclickAgent.reportError(this, mSendName + "数据库找不到");
			Bitmap smallImg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default);
			Bitmap croppedImg = ImageUtils.makeRoundedThumbnail(smallImg, AppUtils.dpToPx(12), getResources().getColor(
					R.color.we_red_stoke_color));
			Bitmap bitmap = ImageUtils.makeRoundedBorderThumbnail(croppedImg, AppUtils.dpToPx(12), getResources().getColor(
					R.color.we_red_stoke_color));
			mIvSendAvatar.setImageBitmap(bitmap);
		}
	}

	/**
	 * Both mark views lead to the same showPayDialog call.
	 */
	@OnClick(R.id.iv_mark)
	void deleteMark(){
		showPayDialog();
	}

	@OnClick(R.id.iv_mark_top)
	void deleteMarkTop(){
		showPayDialog();
	}
}
