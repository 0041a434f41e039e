/*
 * Lets the user create a new actor or edit an existing one for the default account. The
 * "actor_state" extra picks the mode: 2 edits the actor named by "name_actor", and any other value
 * creates one. onCreate loads the account, the actor and, when editing, the six stored chat-side
 * names. The nickname dialog and the image picker then fill mTvNick and mImagePath, which
 * clickSave writes to ActorStore; a rename also moves the actor's messages in MessageStore and any
 * stored chat-side names to the new nickname. Deletion removes the actor and its messages, and
 * when other actors remain setShareActorName reassigns the names that pointed at it.
 */
package com.jalrera.pack.wechatshot.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CreateActorActivity extends BaseActivity{
	@BindView(R.id.rl_actor_nick)
    RelativeLayout mRlActorLayout;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_right)
    TextView mTvSave;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;

	/**
	 * Avatar to store: a picked image's file path, or in create mode the default drawable id
	 * written as a decimal string.
	 */
	private String mImagePath;
	/**
	 * Nickname the actor had when the screen opened; message moves, preference rewrites and the
	 * deletion lookups key on this old name, not on the edited label text.
	 */
	private String mActorName;
	private Actor mActor;
	private ActorStore dbUtil;
	/**
	 * 2 edits an existing actor; any other value creates one, and 1 is used when the extra is
	 * absent.
	 */
	private int mState;
	/**
	 * Stays empty when there is no default account; the store lookups and deletes in this screen
	 * are scoped by this id.
	 */
	private String mAccountId = "";
	/**
	 * Read from "need_feed_back" in edit mode only; it controls whether clickSave sets a result
	 * for the caller.
	 */
	private boolean isNeddFeedBack;
	private Account mCurAccount;
	/**
	 * File the crop is asked to write into; it becomes the avatar path when the picker result
	 * carries no Uri.
	 */
	private String outputfile;
	/**
	 * Stored chat-side names, filled by getShareName in edit mode only, so they stay null when
	 * creating.
	 */
	private String mWeOwnName;
	private String mALiOwnName;
	private String mQqOwnName;
	private String mALiOtherName;
	private String mWeOtherName;
	private String mQqOtherName;
	/**
	 * 1 when the edited name matches the stored ali or we own name, otherwise 2. setShareActorName
	 * hands over the own-name set only for 1, and the other-name set for either value.
	 */
	private int mActorId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_actor);
		ButterKnife.bind(this);
		dbUtil = ActorStore.getInstance();
		mCurAccount = AccountStore.getInstance().findDefault();
        if(mCurAccount != null) {
            mAccountId = mCurAccount.getAccountId();
        }
		if (getIntent() != null) {
			mState = getIntent().getIntExtra("actor_state", 1);
			if (mState == 2) {
				mActorName = getIntent().getStringExtra("name_actor");
				isNeddFeedBack = getIntent().getBooleanExtra("need_feed_back", false);
				mActor = dbUtil.findByKeys(mActorName, mAccountId);
				// No actor with this name exists for the account, so the screen shows a toast and
				// closes; the return skips the rest of onCreate, including showing the save
				// button.
				if (mActor == null) {
					AppUtils.showToast("此用户名已不存在，请更换");
					finish();
					return;
				}
				mTvDelete.setVisibility(View.VISIBLE);
				setSendActorInfo();
                mTvLeftTitle.setText(R.string.edit_actor_bar_text);
				// The names must be loaded before the comparison below, and setShareActorName
				// later works from these same snapshots when deleting.
				getShareName();
                if(mActorName.equals(mALiOwnName) || mActorName.equals(mWeOwnName) || mActorName.equals(mQqOwnName)) {
                    mActorId = 1;
                } else {
                    mActorId = 2;
                }
			} else {
                // New actors start with the built-in default image; the resource flag tells
                // setSendActorInfo to parse the avatar back into a drawable id.
                mActor = new Actor();
                mActor.setResourceAvatar(true);
                mImagePath = String.valueOf(R.mipmap.ic_default);
                mTvLeftTitle.setText(R.string.create_actor_action_bar_text);
			}
		}
		mTvSave.setVisibility(View.VISIBLE);
	}

	private void getShareName() {
		mALiOwnName = PrefsHelper.getInstance().getString("ali_own_name");
		mALiOtherName = PrefsHelper.getInstance().getString("ali_other_name");
		mWeOwnName = PrefsHelper.getInstance().getString("we_own_name");
		mWeOtherName = PrefsHelper.getInstance().getString("we_other_name");
		mQqOwnName = PrefsHelper.getInstance().getString("qq_own_name");
		mQqOtherName = PrefsHelper.getInstance().getString("qq_other_name");

	}
	@OnClick(R.id.rl_avatar)
	void chooseAvatar() {
		selectImageByAlumb();
	}

	@OnClick(R.id.tv_left_title)
	void clickBack() {
        finish();
	}

	@OnClick(R.id.rl_actor_nick)
	void clickNick() {
		// Only the on-screen label changes here; nothing is stored until clickSave.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_actor_name, null);
		final EditText etName = view.findViewById(R.id.et_input_name);
		builder.setView(view);
		builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// An empty entry falls back to a fixed default nickname instead of leaving the
				// label blank.
				if (TextUtils.isEmpty(etName.getText())) {
					mTvNick.setText("截图");
				} else {
					mTvNick.setText(etName.getText().toString());
				}
			}
		});
		builder.setNegativeButton(getString(R.string.common_cancel), null);
		builder.show();
	}

	@OnClick(R.id.tv_right)
	void clickSave() {
		if (TextUtils.isEmpty(mTvNick.getText())) {
			AppUtils.showToast("请输入昵称");
			return;
		}
		// The duplicate-name check runs when creating, or when editing changes the nickname.
		if (mState == 1 || !mTvNick.getText().toString().equals(mActorName)) {
			// Returns early, keeping the screen open, when another actor in this account already
			// has the typed name.
			if (filterNickActor()) {
				return;
			}
		}
		if (mState == 2) {
            mActor.setName(mTvNick.getText().toString());
            // In edit mode mImagePath is set only after an image is picked, so an untouched avatar
            // keeps its stored value.
            if(!TextUtils.isEmpty(mImagePath)) {
            	mActor.setAvatar(mImagePath);
			}
			dbUtil.updateActor(mActor);


			// Messages are found by the old name (mActorName), and their owner is set to the new
			// nickname, so existing chats follow the rename.
			String accountId = mCurAccount != null ? mCurAccount.getAccountId() : "";
			List<ShotRecord> list = MessageStore.getInstance().findByOwnerAndTalker(mActorName, accountId);
			for (int i = 0; i < list.size(); i++) {
				ShotRecord chat = list.get(i);
				chat.setOwner(mTvNick.getText().toString());
				MessageStore.getInstance().updateMessage(chat);
			}
			// The chat sides that named the actor follow the rename.
			for (String key : new String[]{"ali_own_name", "ali_other_name", "we_own_name", "we_other_name", "qq_own_name", "qq_other_name"}) {
				if (mActorName.equals(PrefsHelper.getInstance().getString(key))) {
					PrefsHelper.getInstance().putString(key, mTvNick.getText().toString());
				}
			}

			// The new name goes back under the same "name_actor" key that opened this screen in
			// edit mode.
			if (isNeddFeedBack) {
				Intent intent = new Intent();
				intent.putExtra("name_actor", mTvNick.getText().toString());
				setResult(RESULT_OK, intent);
			}
		} else {
			// Without a default account the owner is left as the new Actor had it.
			if(mCurAccount != null) {
				mActor.setOwner(mCurAccount.getAccountId());
			}
            mActor.setName(mTvNick.getText().toString());
            mActor.setAvatar(mImagePath);
			dbUtil.insertActor(mActor);
		}
		finish();
	}

	private boolean filterNickActor() {
		// Looks up by the typed nickname within the current account; for example, renaming "A" to
		// "B" while "B" exists shows the toast and blocks the save.
		if (dbUtil.findByKeys(mTvNick.getText().toString(), mAccountId) != null) {
			AppUtils.showToast("昵称已存在，请重新输入");
			return true;
		} else {
			return false;
		}
	}

	@OnClick(R.id.tv_delete)
	void deleteActor() {
		// The count is read when the dialog opens. With only one actor, which is the one being
		// edited, deletion just closes the screen without reassigning names, since no actor would
		// remain to take them.
		List<Actor> list = dbUtil.findAllByOwner(mAccountId);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.common_dialog_title));
		if (list.size() == 1) {
			builder.setMessage(getString(R.string.actor_delete_tips));
			builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The actor is re-read by its opening name, so an unsaved rename on screen
					// does not change what gets deleted.
					Actor actor = dbUtil.findByKeys(mActorName, mAccountId);
					dbUtil.deleteActor(actor);
					MessageStore.getInstance().deleteByOwnerAndTalker(mActorName, mAccountId);

					dialog.dismiss();
					finish();
				}
			});
		} else {
			builder.setMessage(getString(R.string.actor_del_tips));
			builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Actor actor = dbUtil.findByKeys(mActorName, mAccountId);
					dbUtil.deleteActor(actor);
					MessageStore.getInstance().deleteByOwnerAndTalker(mActorName, mAccountId);

					// initName reads the actor list only after the delete, so setShareActorName
					// picks from the remaining actors.
					initName();
				}
			});
		}
		builder.setNegativeButton(getString(R.string.common_cancel), null);
		builder.show();
	}

	private void initName() {
		List<Actor> list = dbUtil.findAllByOwner(mAccountId);
		setShareActorName(list);
		finish();
	}

	private void selectImageByAlumb() {
		// Each pick gets a new timestamped .jpg under the external storage "create" folder,
		// created empty beforehand; an IOException is only printed, and the path is still handed
		// to the picker.
		String storeDir = Environment.getExternalStorageDirectory()+"/create";
		FileUtils.ensureDirectory(storeDir);
		outputfile = storeDir + "/" + System.currentTimeMillis() + ".jpg";
		File file = new File(outputfile);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_PICK);
		// These extras ask the receiving app for a square 180x180 JPEG crop written to outputfile
		// rather than returned as inline data; onActivityResult handles both a written file and a
		// returned Uri.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("circleCrop", false);
		intent.putExtra("outputX", 180);
		intent.putExtra("outputY", 180);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra("output", Uri.fromFile(new File(outputfile)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		try {
			// Starts only if some activity can handle the intent; request code 2 is the one
			// onActivityResult acts on.
			if(intent.resolveActivity(getPackageManager()) != null){
				//执行这个Intent
				startActivityForResult(intent, 2);
			}else{
				AppUtils.showToast("找不到对应的Activity");
			}
		} catch (Exception e) {
			// A failed launch is answered only by requesting read storage permission when it is
			// missing; the pick is not retried, so the user must tap again.
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is ignored; only the picker result (2) with RESULT_OK changes the avatar.
		if (requestCode == 1) {
			return;
		}
		if(requestCode == 2){
			if(resultCode == RESULT_OK) {
				if(mActor == null) {
					mActor = dbUtil.findByKeys(mActorName, mAccountId);
				}
				// A picked image replaces any built-in avatar, so setSendActorInfo must load it as
				// a path rather than parse an id.
				mActor.setResourceAvatar(false);
				System.out.println("lmn-----data" + (data == null ? null : data.getAction()));
				// No Uri back means the crop wrote into outputfile. Otherwise the Uri is resolved
				// to a file path, falling back to its raw path component when resolution yields an
				// empty result.
				if (data == null || data.getData() == null) {
					mImagePath = outputfile;
					Glide.with(this).load(mImagePath).error(R.mipmap.ic_default).into(mIvAvatar);
				} else {
					Glide.with(this).load(data.getData()).error(R.mipmap.ic_default).into(mIvAvatar);
					mImagePath = ImageUtils.getImagePath(CreateActorActivity.this, data.getData());
					if (TextUtils.isEmpty(mImagePath)) {
						mImagePath = data.getData().getPath();
					}
				}
			}
		}


	}

	private void setSendActorInfo() {
		mTvNick.setText(mActorName);
		// Resource avatars hold a drawable id as a decimal string and are set directly; other
		// avatars are paths loaded with Glide, which shows the default image if loading fails.
		Actor currentActor = ActorStore.getInstance().findByKeys(mActorName, mAccountId);
		if (currentActor == null) {
			mIvAvatar.setImageResource(R.mipmap.ic_default);
		} else {
			if (currentActor.isResourceAvatar()) {
				mIvAvatar.setImageResource(Integer.parseInt(currentActor.getAvatar()));
			} else {
				Glide.with(this).load(currentActor.getAvatar()).error(R.mipmap.ic_default).into(mIvAvatar);
			}
		}
	}

	// After a deletion, hands the stored default names that pointed to the deleted actor over to a remaining one.
	private void setShareActorName(List<Actor> list) {
		// Own names pass to the first remaining actor and other names to the second (the first
		// when only one remains). Each preference is rewritten only if it named the deleted actor.
		if (mActorId == 1) {

			// Example: deleting "Bob" while we_own_name is "Bob" and "Ann", "Cy" remain sets
			// we_own_name to "Ann".
			if (mActorName.equals(mALiOwnName)) {

				PrefsHelper.getInstance().putString("ali_own_name", list.get(0).getName());

			}
			if (mActorName.equals(mWeOwnName)) {

				PrefsHelper.getInstance().putString("we_own_name", list.get(0).getName());

			}
			if (mActorName.equals(mQqOwnName)) {

				PrefsHelper.getInstance().putString("qq_own_name", list.get(0).getName());
			}
		}
		if (mActorId == 1 || mActorId == 2) {

			if (mActorName.equals(mALiOtherName)) {

				// Math.min(1, size - 1) gives index 1 when two or more actors remain and index 0
				// when one does; remaining [Ann, Cy] gives Cy, remaining [Ann] gives Ann.
				PrefsHelper.getInstance().putString("ali_other_name", list.get(Math.min(1, list.size() - 1)).getName());
			}
			if (mActorName.equals(mWeOtherName)) {

				PrefsHelper.getInstance().putString("we_other_name", list.get(Math.min(1, list.size() - 1)).getName());
			}
			if (mActorName.equals(mQqOtherName)) {

				PrefsHelper.getInstance().putString("qq_other_name", list.get(Math.min(1, list.size() - 1)).getName());

			}
		}
	}
}
