/*
 * Lets the user pick a gallery image and type a name, then saves them as one record for the chosen
 * side of the chat. onCreate reads the side and the chat style from the intent and resolves the
 * side's display name from preferences. chooseImage opens the media store picker with request code
 * 1. onActivityResult turns the returned URI into mImagePath and previews it. clickSave refuses to
 * save until a path exists, then inserts the record and finishes.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

/**
 * Saves a ShotRecord of message type 10 with a picked image and the text from mEtName as its
 * content.
 */
public class TypeChooseInviteActivity extends BaseActivity {

	@BindView(R.id.tv_left_title)
	TextView mTvLeftTitle;
	@BindView(R.id.tv_right)
	TextView mTvRightTitle;
	@BindView(R.id.iv_express_icon)
	ImageView mIvAvatar;
	@BindView(R.id.rl_choose_image)
	RelativeLayout mRlChooseImage;
	@BindView(R.id.et_name)
	EditText mEtName;
	/**
	 * 1 takes the name from the own-name preferences key, and any other value takes it from the
	 * other-name key.
	 */
	int actorId;
	private String mImagePath;
	String actorName;
	private int mMessageType;
	/**
	 * Stays null when AccountStore has no default account, and that null is what gets saved as the
	 * record's talker.
	 */
	private String mAccountId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_choose_invite);
		ButterKnife.bind(this);
		mTvLeftTitle.setText(getString(R.string.type_choose_chat));
		mTvRightTitle.setVisibility(View.VISIBLE);
		if (getIntent() != null) {
			actorId = getIntent().getIntExtra("choose_object", 1);
			// Chat style 1 selects the ali_ preference keys in setActorName, and every other
			// value, including the default 0, selects the we_ keys.
			mMessageType = getIntent().getIntExtra("chat_type", 0);
		}
		Account account = AccountStore.getInstance().findDefault();
		if (account != null) {
			mAccountId = account.getAccountId();
		}
		if (mMessageType == 1) {
			setActorName("ali_own_name", "ali_other_name");
		} else {
			setActorName("we_own_name", "we_other_name");
		}
	}

	private void setActorName(String send, String receive) {
		if (actorId == 1) {
			actorName = PrefsHelper.getInstance().getString(send);
		}
		else {
			actorName = PrefsHelper.getInstance().getString(receive);
		}
	}

	@OnClick(R.id.rl_choose_image)
	void chooseImage() {
		selectImageByAlumb();
	}

	/**
	 * Request code 1 is the only code onActivityResult handles, so a change here must be matched
	 * there.
	 */
	private void selectImageByAlumb() {
		Intent intent = new Intent();
		intent.setType("image");
		intent
			.setAction(Intent.ACTION_PICK);
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);
	}

	@OnClick(R.id.tv_left_title)
	void clickBack() {
		finish();
	}

	@OnClick(R.id.tv_right)
	void clickSave() {
		// An empty or null path blocks saving, while the name text may be empty.
		if (TextUtils.isEmpty(mImagePath)) {
			AppUtils.showToast("请选择图片");
		} else {
			ShotRecord shotRecord = new ShotRecord();
			shotRecord.setOwner(actorName);
			shotRecord.setActorType(actorId);
			shotRecord.setKind(10);
			shotRecord.setPath(mImagePath);
			shotRecord.setContent(mEtName.getText().toString());
			// The chat style is stored so that the saved record keeps the style chosen on entry.
			shotRecord.setChatType(mMessageType);
			shotRecord.setTalker(mAccountId);
			MessageStore.getInstance().insertMessage(shotRecord);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Only a successful pick with request code 1 updates the path; cancelling keeps any
			// earlier choice.
			mImagePath = ImageUtils.getImagePath(this, intent.getData());
			Glide.with(WeChatApp.instance).load(mImagePath).placeholder(R.mipmap.ic_default)
				.error(R.mipmap.ic_default).into(mIvAvatar);
		}
	}
}
