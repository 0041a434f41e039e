/*
 * Builds one chat record for an image, article link or sticker message and saves it through
 * MessageStore. onCreate reads the sending side, the message kind and the chat style from the
 * intent, then fills the title texts and the sender's name and avatar. Tapping the sender row
 * swaps sides. Tapping the image row opens either a sticker chooser or the media picker, and
 * onActivityResult stores the chosen path in mImagePath. clickSave checks mImagePath, copies all
 * state into a ShotRecord, inserts it and closes the screen.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

public class TypeChooseExpressActivity extends BaseActivity {

	@BindView(R.id.tv_left_title)
	TextView mTvLeftTitle;
	@BindView(R.id.tv_right)
	TextView mTvRightTitle;
	@BindView(R.id.send_view)
	View mSendView;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.iv_icon)
	ImageView mIvUserIcon;
	@BindView(R.id.tv_title_text)
	TextView mTvText;
	@BindView(R.id.rl_choose_image)
	RelativeLayout mRlChooseImage;
	@BindView(R.id.iv_express_icon)
	ImageView mIvIcon;
	@BindView(R.id.ll_trans_article_layout)
	LinearLayout mLLArticleLayout;
	@BindView(R.id.et_title)
	EditText mEtTitle;
	@BindView(R.id.et_summary)
	EditText mEtSummary;
	/**
	 * Either a file path, a resource id written as digits, or empty when nothing has been chosen
	 * yet.
	 */
	String mImagePath;
	/**
	 * 1 selects the name stored under the own-name key, and any other value selects the other-name
	 * key.
	 */
	int actorId;
	/**
	 * 1 means image, 8 means an article link with title and summary fields, and 4 means a sticker;
	 * the intent default is 1.
	 */
	int messageType;
	String actorName;
	private int mChatMessageType;
	/**
	 * Starts empty rather than null, so the actor lookup and the saved record get "" when no
	 * default account exists.
	 */
	private String mAccountId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_choose_express);
		ButterKnife.bind(this);
		mTvRightTitle.setVisibility(View.VISIBLE);
		if (getIntent() != null) {
			// Intent extras with these keys are read only when an intent is present; otherwise the
			// fields keep their Java defaults of 0 and null.
			actorId = getIntent().getIntExtra("choose_object", 1);
			messageType = getIntent().getIntExtra("chat_type_second", 1);
			mChatMessageType = getIntent().getIntExtra("chat_type", 0);
		}
		Account account = AccountStore.getInstance().findDefault();
		if (account != null) {
			mAccountId = account.getAccountId();
		}

		if (messageType == 1) {
			mTvLeftTitle.setText(getString(R.string.type_choose_image));
			mTvText.setText(getString(R.string.actor_choose_image_text));
		} else if (messageType == 8) {
			mTvLeftTitle.setText(getString(R.string.type_choose_trans_message));
			mTvText.setText(getString(R.string.type_choose_article_text));
			mLLArticleLayout.setVisibility(View.VISIBLE);

			mIvIcon.setImageResource(R.mipmap.icon_link);
		} else if (messageType == 4) {
			mTvLeftTitle.setText(getString(R.string.type_choose_express));
		}
		// Chat style 1 reads names from the ali_ preferences keys, and every other value reads
		// them from the we_ keys.
		if (mChatMessageType == 1) {
			setActorName("ali_own_name", "ali_other_name");
		} else {
			setActorName("we_own_name", "we_other_name");
		}
		// Must run after setActorName, because the avatar lookup is keyed by the name just chosen.
		setSendActorInfo();
	}

	private void setActorName(String send, String receive) {
		if (actorId == 1) {
			actorName = PrefsHelper.getInstance().getString(send);
		} else {
			actorName = PrefsHelper.getInstance().getString(receive);
		}


	}

	/**
	 * Flips actorId and picks the matching name. For example, with actorId 1, changeSendActor
	 * passes the other-name key first, so actorId becomes 2 and the other side's name is shown.
	 */
	private void setChangeActorName(String send, String receive) {
		if (actorId == 1) {
			actorId = 2;
			actorName = PrefsHelper.getInstance().getString(send);
		} else {
			actorId = 1;
			actorName = PrefsHelper.getInstance().getString(receive);
		}
	}

	private void setSendActorInfo() {
		mTvName.setText(actorName);
		// Looks up the actor by name and account. A resource avatar holds a drawable id as digits
		// and is set directly; other avatars go through Glide with the default icon on error. An
		// unknown actor gets the default icon.
		Actor sendActor = ActorStore.getInstance().findByKeys(actorName, mAccountId);
		if (sendActor != null) {
			if (sendActor.isResourceAvatar()) {
				mIvUserIcon.setImageResource(Integer.parseInt(sendActor.getAvatar()));
			} else {
				Glide.with(this).load(sendActor.getAvatar()).error(R.mipmap.ic_default)
					.into(mIvUserIcon);
			}
		} else {
			mIvUserIcon.setImageResource(R.mipmap.ic_default);
		}
	}

	@OnClick(R.id.tv_left_title)
	void clickBack() {
		finish();
	}

	@OnClick(R.id.tv_right)
	void clickSave() {
		// Article messages (kind 8) may be saved without a picture; every other kind needs
		// mImagePath.
		if (TextUtils.isEmpty(mImagePath)&&messageType != 8) {
			AppUtils.showToast("请选择图片");
		} else {
			ShotRecord shotRecord = new ShotRecord();
			shotRecord.setOwner(actorName);
			shotRecord.setActorType(actorId);
			shotRecord.setKind(messageType);
			shotRecord.setChatType(mChatMessageType);
			if (messageType == 8) {
				shotRecord.setContent(mEtTitle.getText().toString());
				shotRecord.setSummary(mEtSummary.getText().toString());
				if (TextUtils.isEmpty(mImagePath)){
					// With no picture chosen, the link icon's resource id is stored as a decimal
					// string in place of a file path.
					shotRecord.setPath(String.valueOf(R.mipmap.icon_link));
				}else {
					shotRecord.setPath(mImagePath);
				}
			} else {
				shotRecord.setPath(mImagePath);
			}
			shotRecord.setTalker(mAccountId);
			MessageStore.getInstance().insertMessage(shotRecord);
			finish();
		}
	}

	@OnClick(R.id.rl_choose_image)
	void chooseImage() {
		// Sticker messages use request code 2 to open the in-app chooser; all other kinds use
		// request code 1 to open the media store picker.
		if (messageType == 4) {
			startActivityForResult(new Intent(TypeChooseExpressActivity.this, ExpressChooseActivity.class),
				2);
		} else {
			selectImageByAlumb();
		}
	}

	private void selectImageByAlumb() {
		try {
			Intent intent = new Intent();
			intent.setType("image");
			intent.setAction(Intent.ACTION_PICK);
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 1);
		} catch (Exception e) {
			// A failed launch is reported to analytics with the class name appended, and the user
			// is asked to check storage permission.
			MobclickAgent.reportError(this, e.getMessage() + getLocalClassName());
			AppUtils.showToast("请到权限管理页面确定是否打开了存储权限");
		}
	}

	@OnClick(R.id.send_view)
	void changeSendActor() {
		if (mChatMessageType == 1) {
			setChangeActorName("ali_other_name", "ali_own_name");
		} else {
			setChangeActorName("we_other_name", "we_own_name");
		}
		setSendActorInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// The picked content URI is turned into a file path, which is empty when resolution
			// fails.
			mImagePath=getRealPathFromURI(intent.getData());
			Glide.with(WeChatApp.instance).load(mImagePath).placeholder(R.mipmap.ic_default)
				.error(R.mipmap.ic_default).into(mIvIcon);
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			mImagePath = intent.getStringExtra("selected_album_selected_path");
			try {
				// A sticker result is either a drawable id as digits, which is set directly, or a
				// path; a NumberFormatException sends the value to Glide.
				int resourceId = Integer.parseInt(mImagePath);
				mIvIcon.setImageResource(resourceId);
			} catch (NumberFormatException e) {
				Glide.with(WeChatApp.instance).load(mImagePath).placeholder(R.mipmap.ic_default)
					.error(R.mipmap.ic_default).into(mIvIcon);
			}
		}
	}

	/**
	 * Resolves a content URI to the DATA column path. A gallery3d URI instead yields the fixed
	 * marker "garllery3d" when a display-name column exists and "" otherwise. A null or empty
	 * cursor also yields the marker when the URI string is non-empty. Any exception, including a
	 * missing DATA column, yields "".
	 */
	private String getRealPathFromURI(Uri contenturi) {
		String result = "";
		try {
			String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};

			Cursor cursor = managedQuery(contenturi, proj, // Which columns to
						    // return
				null, // WHERE clause; which rows to return (all rows)
				null, // WHERE clause selection arguments (none)
				null); // Order-by clause (default order)
			if (cursor != null) {
				// This result is discarded; the call only makes the method throw, and so return
				// "", when the DATA column is absent.
				cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			}
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (contenturi.toString().startsWith("content://com.google.android.gallery3d")) {
					int column_index_name = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
					if (column_index_name != -1) {
						result = "garllery3d";
					} else {
						result = "";
					}
				} else {
					result = cursor.getString(column_index);
				}
			} else {
				if (contenturi != null && contenturi.toString().length() > 0) {
					result = "garllery3d";
				}
			}
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
}
