/*
 * Shows and edits the per-chat-type settings of a chat screen: which stored actor plays the own
 * side and which the other, the chat background image, three switches and an online-status label.
 * mType comes from the "chat_type" extra (0, 1 or 2). It picks which key set in PrefsHelper holds
 * the actor names (we_, ali_ or qq_) and which rows are visible. onCreate seeds defaults and fills
 * the views, and onResume redraws the actor rows from PrefsHelper, so values written in
 * onActivityResult appear when the screen returns. Actor changes start another screen with
 * OWN_INFO or OTHER_INFO as request code; the returned "name_actor" is saved and copied onto
 * matching ShotRecord rows.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class UserDetailsActivity extends BaseActivity {

    /**
     * Assigned in onCreate from MessageStore.getInstance() and used for the record lookup in
     * updateOtherInfo and for markAllRead in clearAllData.
     */
    private MessageStore dbUtil;
    /**
     * Request codes passed to startActivityForResult (chooseActor receives the first two as
     * actorId). Their distinct values let onActivityResult tell the three results apart.
     */
    public static final int OWN_INFO = 1;
    public static final int OTHER_INFO = 2;
    public static final int CHAT_BG = 3;
    /**
     * All views below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_line_on)
    TextView mTvLineOn;
    @BindView(R.id.tv_net_on)
    TextView mTvNetStatus;
    @BindView(R.id.iv_icon)
    ImageView mIvOwnIcon;
    @BindView(R.id.iv_other_icon)
    ImageView mIvOtherIcon;
    @BindView(R.id.iv_bg)
    ImageView mIvChatBg;
    @BindView(R.id.tv_name)
    TextView mTvOwnName;
    @BindView(R.id.tv_other_name)
    TextView mTvOtherName;
    @BindView(R.id.sw_no_disturb)
    Switch mSwDisturb;
    @BindView(R.id.sw_tel_receive)
    Switch mSwTelReceive;
    @BindView(R.id.switch_stranger)
    Switch mSwStanger;
    /**
     * Visible only when mType is 1; onCreate hides it for types 0 and 2.
     */
    @BindView(R.id.rl_user_layout)
    RelativeLayout mRlAliStrangeLayout;
    @BindView(R.id.rl_other_info)
    RelativeLayout mRlOtherInfo;
    @BindView(R.id.rl_own_info)
    RelativeLayout mRlOwnInfo;
    @BindView(R.id.rl_chat_bg)
    RelativeLayout mRlChatBg;
    @BindView(R.id.rl_clear_type_data_layout)
    RelativeLayout mRlClearTypeDataLayout;
    @BindView(R.id.rl_net_status_layout)
    RelativeLayout mRlNetStatusLayout;
    @BindView(R.id.rl_message_layout)
    RelativeLayout mRlMessageLayout;
    @BindView(R.id.rl_line_on_layout)
    RelativeLayout mRlLineOnLayout;
    @BindView(R.id.rl_tel_layout)
    RelativeLayout mRlTelLayout;

    /**
     * Actor names cached per chat type. Each mirrors a PrefsHelper key of the same prefix, and
     * only the pair that matches mType is read or shown.
     */
    private String mWeOwnName;
    private String mWeOtherName;
    private String mAliOwnName;
    private String mAliOtherName;
    private String mQQOwnName;
    private String mQQOtherName;

    /**
     * Kept as fields rather than locals so that the click listeners created before assignment can
     * dismiss them later. Each is replaced every time its dialog is opened.
     */
    AlertDialog dialog;
    AlertDialog dialogNet;
    AlertDialog alertDialog;

    /**
     * Rebuilt by each list dialog over either onLine or onNetLine.
     */
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Default account from AccountStore; may be null, in which case accountId stays "" and
     * clearAllData passes "".
     */
    private Account mCurAccount;
    /**
     * Every entry ends with the two characters 在线. clickLineOnLayout relies on this when it cuts
     * the last two characters to get the device part, so "iPad在线" gives "iPad" and "在线" gives "".
     */
    private String[] onLine = {"在线", "手机在线", "iPad在线","iphone在线","iphone 6在线","iphone 7在线","iphone 8在线",
    "iphone X在线","iphone 6s在线","iphone6 plus在线"
    ,"iphone7 plus在线","iphone8 plus在线"};
    /**
     * Index 0 means no network label is shown. clickNetStatusLayout and restoreOnlineParts treat
     * it apart from the others, which all end with 在线.
     */
    private String[] onNetLine = {"不显示", "2G在线", "3G在线", "4G在线", "WiFi在线"};
    /**
     * Network part used when seeding qq_online_text and when a device is picked before any network
     * choice.
     */
    private String mOnNet = onNetLine[1];
    /**
     * The device part of onLine[1], "手机", so the first seeded qq_online_text is "手机-2G在线".
     */
    private String mOnPhone = onLine[1].substring(0,onLine[1].length() - 2);

    //我的账号
    String accountId = "";
    //对话类型
    private int mType;

    /**
     * Offers two ways to replace one side's actor: picking from ActorListActivity or editing the
     * current actor in CreateActorActivity. Both screens are started with actorId as request code,
     * so their result reaches onActivityResult under OWN_INFO or OTHER_INFO and must carry
     * "name_actor".
     */
    private void chooseActor(final int actorId, final String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_actor,null);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getString(R.string.dialog_actor_title));
        TextView tvChange = view.findViewById(R.id.tv_change_actor);
        TextView tvEdit = view.findViewById(R.id.tv_edit_actor);

        builder.setView(view);

        // This local dialog shadows the field of the same name, so the list dialogs' dismiss calls
        // are unaffected.
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserDetailsActivity.this, ActorListActivity.class);
                intent.putExtra("update_actor",true);
                // The dialog is dismissed after launching; the result still arrives because the
                // request code is tied to the activity, not the dialog.
                startActivityForResult(intent, actorId);
                dialog.dismiss();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserDetailsActivity.this, CreateActorActivity.class);
                // The current name is passed so the editor can open that actor; need_feed_back
                // asks it to return a result.
                intent.putExtra("actor_state",2);
                intent.putExtra("name_actor",name);
                intent.putExtra("need_feed_back",true);
                startActivityForResult(intent, actorId);
                dialog.dismiss();
            }
        });

    }

    /***
     * 通过uri获取文件的绝对路径
     */
    private String getRealPathFromURI(Uri uri) {
        // Returns the DATA column value for an image picked from the gallery. For a gallery3d
        // content URI, or when the query yields no row for a non-empty URI, it returns a fixed
        // marker string instead. Any exception yields "".
        String result;
        String temp = "";
        try {
            String[] proj = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            Cursor cursor = managedQuery(uri, proj, null, null, null);
            // Index is -1 without a cursor. getColumnIndexOrThrow throws when the DATA column is
            // missing, and the catch below turns that into "".
            int column_index = cursor == null ? -1 : cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor != null && cursor.moveToFirst()) {
                column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                // For gallery3d URIs the DATA column is not read; the marker is set only if a
                // DISPLAY_NAME column exists, otherwise temp stays "".
                if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                    int column_displayname_index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    if (column_displayname_index != -1) {
                        temp = "garllery3d";
                    }
                } else {
                    temp = cursor.getString(column_index);
                }
            } else {
                // No cursor, or a cursor with no rows, still gives the marker as long as the URI
                // text is non-empty.
                if (uri != null && uri.toString().length() > 0) {
                    temp = "garllery3d";
                }
            }
            result = temp;
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Runs once from onCreate. It first makes sure the stored own and other names for the current
     * type point at existing actors, then draws both rows. With no actors it only shows a toast;
     * the onResume call that follows closes the screen.
     */
    private void initActorInfo() {
        List<Actor> allOwner = ActorStore.getInstance().findAllByOwner(accountId);
        if (allOwner.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
        } else {
            // Only types 0, 1 and 2 get their names resolved. The two display calls still run for
            // any other type and read the qq_ keys through their else branches.
            if (mType == 1) {
                setAliName(allOwner);

            } else if (mType == 0) {
                setWeName(allOwner);
            } else if (mType == 2) {
                setQqName(allOwner);
            }

            // Must come after the set*Name call, because both display methods read the names back
            // from PrefsHelper rather than from the fields.
            setSendActorInfo();
            setOtherInfo();

        }
    }

    /**
     * Sets mOnPhone and mOnNet from a stored online text built by the two list dialogs.
     */
    private void restoreOnlineParts(String text) {
        // Starts at 1 so that "不显示" is never matched as a suffix. For "iPad-4G在线" (9 characters)
        // the match is "4G在线" at index 3, giving mOnPhone = first 9 - 4 - 1 = 4 characters,
        // "iPad".
        for (int i = 1; i < onNetLine.length; i++) {
            if (text.equals(onNetLine[i]) || text.endsWith("-" + onNetLine[i])) {
                mOnNet = onNetLine[i];
                // Math.max guards the case where the text is exactly a network label. For "2G在线",
                // 4 - 4 - 1 = -1 is clamped to 0 and mOnPhone becomes "".
                mOnPhone = text.substring(0, Math.max(0, text.length() - onNetLine[i].length() - 1));
                return;
            }
        }
        // Text without a network part, such as "iPad在线" saved when "不显示" was chosen, gives mOnNet
        // "不显示" and mOnPhone "iPad". Text without the 在线 suffix leaves both fields as they were.
        if (text.endsWith("在线")) {
            mOnNet = onNetLine[0];
            mOnPhone = text.substring(0, text.length() - 2);
        }
    }

    /**
     * Opens the system image picker on external images.
     */
    private void selectImageByAlumb() {
        //从图库选择
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 取得相片后返回本画面
        startActivityForResult(intent, CHAT_BG);
    }

    /**
     * Makes sure ali_own_name and ali_other_name name actors of this account. A missing or stale
     * own name falls back to the first actor; a stale other name falls back to the second, or to
     * the first when there is only one. Fallbacks are written back to PrefsHelper. The caller
     * guarantees allOwner is non-empty.
     */
    private void setAliName(List<Actor> allOwner) {
        mAliOwnName = PrefsHelper.getInstance().getString("ali_own_name");
        // An actor counts as existing only if findByKeys finds it under both the name and
        // accountId, so names saved under another account are replaced.
        Actor findByName = ActorStore.getInstance().findByKeys(mAliOwnName, accountId);
        if (TextUtils.isEmpty(mAliOwnName) || findByName == null) {
            mAliOwnName = allOwner.get(0).getName();
            PrefsHelper.getInstance().putString("ali_own_name",mAliOwnName);
        }
        mAliOtherName = PrefsHelper.getInstance().getString("ali_other_name");
        Actor otherActor = ActorStore.getInstance().findByKeys(mAliOtherName,accountId);
        if (TextUtils.isEmpty(mAliOtherName) || otherActor == null) {
            // With actors [A, B] and nothing stored, own becomes A and other B. With [A] alone,
            // both sides become A.
            if (allOwner.size() >= 2) {
                mAliOtherName = allOwner.get(1).getName();
            } else {
                mAliOtherName = allOwner.get(0).getName();
            }
            PrefsHelper.getInstance().putString("ali_other_name",mAliOtherName);
        }
    }

    /**
     * Shows the other side's name and avatar for the current type, reading the name back from
     * PrefsHelper. Any type other than 0 and 1 uses the qq_ key.
     */
    private void setOtherInfo() {
        Actor actor = null;
        if (mType == 1) {
            mAliOtherName = PrefsHelper.getInstance().getString("ali_other_name");
            mTvOtherName.setText(String.format(getString(R.string.user_detail_other_name),mAliOtherName));
            actor = ActorStore.getInstance().findByKeys(mAliOtherName,accountId);
        } else if (mType == 0) {
            mWeOtherName = PrefsHelper.getInstance().getString("we_other_name");
            mTvOtherName.setText(String.format(getString(R.string.user_detail_other_name),mWeOtherName));
            actor = ActorStore.getInstance().findByKeys(mWeOtherName,accountId);
        } else {
            mQQOtherName = PrefsHelper.getInstance().getString("qq_other_name");
            mTvOtherName.setText(String.format(getString(R.string.user_detail_other_name),mQQOtherName));
            actor = ActorStore.getInstance().findByKeys(mQQOtherName, accountId);
        }
        // A resource avatar stores a drawable id as text and is parsed to an int. Any other avatar
        // is handed to Glide, which falls back to ic_default on load errors. With no actor the
        // default icon is shown directly.
        if (actor != null && actor.isResourceAvatar()) {
            mIvOtherIcon.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else if (actor != null){
            Glide.with(this).load(actor.getAvatar())
                    .error(R.mipmap.ic_default)
                    .into(mIvOtherIcon);
        } else {
            mIvOtherIcon.setImageResource(R.mipmap.ic_default);
        }
    }

    /**
     * Same fallback rules as setAliName, applied to qq_own_name and qq_other_name.
     */
    private void setQqName(List<Actor> allOwner) {
        mQQOwnName = PrefsHelper.getInstance().getString("qq_own_name");
        Actor findByName = ActorStore.getInstance().findByKeys(mQQOwnName, accountId);
        if (TextUtils.isEmpty(mQQOwnName) || findByName == null) {
            mQQOwnName = allOwner.get(0).getName();
            PrefsHelper.getInstance().putString("qq_own_name",mQQOwnName);
        }
        mQQOtherName = PrefsHelper.getInstance().getString("qq_other_name");
        Actor otherActor = ActorStore.getInstance().findByKeys(mQQOtherName,accountId);
        if (TextUtils.isEmpty(mQQOtherName) || otherActor == null) {
            if (allOwner.size() >= 2) {
                mQQOtherName = allOwner.get(1).getName();
            } else {
                mQQOtherName = allOwner.get(0).getName();
            }
            PrefsHelper.getInstance().putString("qq_other_name",mQQOtherName);
        }
    }

    /**
     * Counterpart of setOtherInfo for the own side: reads the own name for the type from
     * PrefsHelper, shows it, and loads the actor's avatar by the same three rules.
     */
    private void setSendActorInfo() {
        Actor actor = null;
        if (mType == 1) {
            mAliOwnName = PrefsHelper.getInstance().getString("ali_own_name");
            mTvOwnName.setText(String.format(getString(R.string.user_detail_own_name),mAliOwnName));
            actor = ActorStore.getInstance().findByKeys(mAliOwnName, accountId);
        } else if (mType == 0) {
            mWeOwnName = PrefsHelper.getInstance().getString("we_own_name");
            mTvOwnName.setText(String.format(getString(R.string.user_detail_own_name),mWeOwnName));
            actor = ActorStore.getInstance().findByKeys(mWeOwnName, accountId);
        } else {
            mQQOwnName = PrefsHelper.getInstance().getString("qq_own_name");
            mTvOwnName.setText(String.format(getString(R.string.user_detail_own_name),mQQOwnName));
            actor = ActorStore.getInstance().findByKeys(mQQOwnName, accountId);
        }

        if (actor == null) {
            mIvOwnIcon.setImageResource(R.mipmap.ic_default);
        } else if (actor != null && actor.isResourceAvatar()) {
            mIvOwnIcon.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this).load(actor.getAvatar())
                    .error(R.mipmap.ic_default)
                    .into(mIvOwnIcon);
        }
    }

    /**
     * Copies the three stored flags into the switches. ButterKnife has already attached the change
     * handlers, so each state change here writes the same value back to PrefsHelper.
     */
    private void setSwitch() {
        boolean telReceive = PrefsHelper.getInstance().getBoolean("tel_receive");
        boolean noDisturb = PrefsHelper.getInstance().getBoolean("message_no_disturb");
        boolean strangeMode = PrefsHelper.getInstance().getBoolean("strange_mode");
        if (telReceive) {
            mSwTelReceive.setChecked(true);
        } else {
            mSwTelReceive.setChecked(false);
        }
        if (noDisturb) {
            mSwDisturb.setChecked(true);
        } else {
            mSwDisturb.setChecked(false);
        }
        if (strangeMode) {
            mSwStanger.setChecked(true);
        } else {
            mSwStanger.setChecked(false);
        }
    }

    /**
     * Same fallback rules as setAliName, applied to we_own_name and we_other_name.
     */
    private void setWeName(List<Actor> allOwner) {
        mWeOwnName = PrefsHelper.getInstance().getString("we_own_name");
        Actor findByName = ActorStore.getInstance().findByKeys(mWeOwnName, accountId);
        if (TextUtils.isEmpty(mWeOwnName) || findByName == null) {
            mWeOwnName = allOwner.get(0).getName();
            PrefsHelper.getInstance().putString("we_own_name",mWeOwnName);
        }
        mWeOtherName = PrefsHelper.getInstance().getString("we_other_name");
        Actor otherActor = ActorStore.getInstance().findByKeys(mWeOtherName,accountId);
        if (TextUtils.isEmpty(mWeOtherName) || otherActor == null) {
            if (allOwner.size() >= 2) {
                mWeOtherName = allOwner.get(1).getName();
            } else {
                mWeOtherName = allOwner.get(0).getName();
            }
            PrefsHelper.getInstance().putString("we_other_name",mWeOtherName);
        }
    }

    /**
     * Runs on every onResume and redraws both actor rows from PrefsHelper, which picks up names
     * saved by onActivityResult. Unlike initActorInfo, it closes the screen when the account has
     * no actors and does not re-resolve stale names.
     */
    private void updateActorInfo() {
        List<Actor> allOwner = ActorStore.getInstance().findAllByOwner(accountId);
        if (allOwner.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            finish();
        } else {
            setSendActorInfo();
            setOtherInfo();
        }
    }

    /**
     * Saves the returned "name_actor" under whichever of the three keys matches mType; other types
     * save nothing. It then sets that name as owner on every ShotRecord returned by
     * findByFilters(mType, receive, accountId) and updates each one. The same method serves both
     * sides: the key triple and receive value select the side.
     */
    private void updateOtherInfo(Intent data, String aliOtherName, String weOtherName, String qqOtherName, int receive) {
        if (mType == 1) {
            PrefsHelper.putString(aliOtherName, data.getStringExtra("name_actor"));
        } else if (mType == 0) {
            PrefsHelper.putString(weOtherName, data.getStringExtra("name_actor"));
        } else if (mType == 2) {
            PrefsHelper.putString(qqOtherName, data.getStringExtra("name_actor"));
        }
        // Record owners are updated one by one through MessageStore, so the list is the only link
        // between the saved name and the stored messages.
        List<ShotRecord> list = dbUtil.findByFilters(mType,receive, accountId);
        for (int i = 0; i < list.size(); i++) {
            ShotRecord record = list.get(i);
            record.setOwner(data.getStringExtra("name_actor"));
            MessageStore.getInstance().updateMessage(record);
        }
    }

    /**
     * Own-side variant, passing the own-name keys and receive value 1; the other side uses 2.
     */
    private void updateOwnInfo(Intent data) {
        updateOtherInfo(data, "ali_own_name", "we_own_name", "qq_own_name", 1);
    }

    /**
     * Each switch handler persists its new state immediately under the key setSwitch reads.
     */
    @OnCheckedChanged(R.id.sw_no_disturb)
    void checkDisturbChanged(CompoundButton compoundButton, boolean isDisturb) {
        PrefsHelper.getInstance().putBoolean("message_no_disturb", isDisturb);
    }

    @OnCheckedChanged(R.id.switch_stranger)
    void checkStranger(CompoundButton compoundButton, boolean isStranger) {
        PrefsHelper.getInstance().putBoolean("strange_mode", isStranger);
    }

    @OnCheckedChanged(R.id.sw_tel_receive)
    void checkTelReceive(CompoundButton compoundButton, boolean isReceive) {
        PrefsHelper.getInstance().putBoolean("tel_receive", isReceive);
    }

    /**
     * Offers either a gallery pick or a reset. A reset stores null under chat_bg and shows
     * ic_default, so onCreate skips loading a background next time.
     */
    @OnClick(R.id.rl_chat_bg)
    void chooseChatBg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_bg,null);
        TextView textView = view.findViewById(R.id.tv_dialog_title);
        textView.setText(getString(R.string.dialog_bg_title));

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        TextView tvChoose = view.findViewById(R.id.tv_choose);
        TextView tvDefault = view.findViewById(R.id.tv_default);

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImageByAlumb();
                alertDialog.dismiss();
            }
        });

        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsHelper.getInstance().putString("chat_bg", null);
                mIvChatBg.setImageResource(R.mipmap.ic_default);
                alertDialog.dismiss();
            }
        });

        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks for confirmation, then calls markAllRead for the current type. It uses the default
     * account's id, or "" when there is no default account.
     */
    @OnClick(R.id.rl_clear_type_data_layout)
    void clearAllData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定清空所有对话吗？");
        builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCurAccount != null) {
                    dbUtil.markAllRead(mType, mCurAccount.getAccountId());
                } else {
                    dbUtil.markAllRead(mType, "");
                }
                AppUtils.showToast("聊天内容已经删除完毕");
            }
        });
        builder.setNegativeButton(getString(R.string.common_cancel), null);
        builder.show();
    }

    @OnClick(R.id.tv_left_title)
    void clickLeftTitle() {
        finish();
    }

    /**
     * Picks the device part of the online label. The chosen device is combined with the current
     * network choice and saved as qq_online_text.
     */
    @OnClick(R.id.rl_line_on_layout)
    void clickLineOnLayout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_list_layout, null);
        ListView listView = view.findViewById(R.id.list_view);
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, onLine);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
                mTvLineOn.setText(onLine[index]);
                // The last two characters are cut, so "iphone 6在线" gives "iphone 6" and "在线" gives
                // "".
                mOnPhone = onLine[index].substring(0, onLine[index].length() - 2);
                // With the network shown as "不显示", the full label is stored. Otherwise device and
                // network are joined, for example "iPad-4G在线". An empty device part stores just the
                // network label.
                if (mOnNet.equals(onNetLine[0])) {
                    PrefsHelper.getInstance().putString("qq_online_text", onLine[index]);
                } else {
                    String s = TextUtils.isEmpty(mOnPhone) ? mOnNet : mOnPhone + "-" + (mOnNet);
                    PrefsHelper.getInstance().putString("qq_online_text", s);
                }
                dialog.dismiss();
            }
        });

        builder.setView(view);

        dialog = builder.create();
        dialog.show();

    }

    /**
     * Picks the network part of the online label and rebuilds qq_online_text with the current
     * device part.
     */
    @OnClick(R.id.rl_net_status_layout)
    void clickNetStatusLayout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_list_layout, null);
        ListView listView = view.findViewById(R.id.list_view);
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, onNetLine);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
                mTvNetStatus.setText(onNetLine[index]);
                mOnNet = onNetLine[index];
                // For example, device "手机" with index 2 stores "手机-3G在线", and an empty device part
                // stores just "3G在线".
                if (index != 0) {
                    String s;
                    if (TextUtils.isEmpty(mOnPhone)) {
                        s = mOnNet;
                    } else {
                        s = mOnPhone + "-" + (mOnNet);
                    }
                    PrefsHelper.getInstance().putString("qq_online_text", s);
                } else {
                    // "不显示" keeps only the device: "iPad" stores "iPad在线" and an empty device
                    // stores "在线", which restoreOnlineParts can split again.
                    PrefsHelper.getInstance().putString("qq_online_text", mOnPhone + "在线");
                }
                dialogNet.dismiss();
            }
        });

        builder.setView(view);

        dialogNet = builder.create();
        dialogNet.show();
    }

    /**
     * Opens the actor dialog for the other side with the cached name for the type. For a type
     * outside 0 to 2 it does nothing.
     */
    @OnClick(R.id.rl_other_info)
    void clickOtherInfo() {
        if (mType == 1) {
            chooseActor(OTHER_INFO, mAliOtherName);
        } else if (mType == 0){
            chooseActor(OTHER_INFO, mWeOtherName);
        } else if (mType == 2){
            chooseActor(OTHER_INFO, mQQOtherName);
        }
    }

    /**
     * Own-side counterpart of clickOtherInfo, using OWN_INFO so the result updates the own-name
     * key.
     */
    @OnClick(R.id.rl_own_info)
    void clickOwnInfo() {
        if (mType == 1) {
            chooseActor(OWN_INFO, mAliOwnName);
        } else if (mType == 0){
            chooseActor(OWN_INFO, mWeOwnName);
        } else if (mType == 2){
            chooseActor(OWN_INFO, mQQOwnName);
        }
    }

    /**
     * Acts only on RESULT_OK. This callback runs before onResume, so names saved here are on
     * screen once updateActorInfo runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OWN_INFO && resultCode == RESULT_OK) {
            updateOwnInfo(data);
        } else if (requestCode == OTHER_INFO && resultCode == RESULT_OK) {
            updateOtherInfo(data, "ali_other_name", "we_other_name", "qq_other_name", 2);
        } else if (requestCode == CHAT_BG && resultCode == RESULT_OK) {
            // The path, which may be "" or the marker from getRealPathFromURI, is stored as is;
            // Glide shows ic_default if it cannot load it.
            String path = getRealPathFromURI(data.getData());
            PrefsHelper.putString("chat_bg", path);
            Glide.with(this).load(path)
                    .error(R.mipmap.ic_default)
                    .into(mIvChatBg);
        }
    }

    /**
     * Binds views, then reads the chat type and default account before anything that needs them.
     * mType, accountId and dbUtil must be set before initActorInfo and before any click can reach
     * the database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Without the extra, the type defaults to 0.
            mType = getIntent().getIntExtra("chat_type", 0);
        }
        mCurAccount = AccountStore.getInstance().findDefault();
        if (mCurAccount != null) {
            accountId = mCurAccount.getAccountId();
        }
        // Type 0 shows the message row, type 1 the stranger row. Type 2 hides both and the tel
        // row, and shows the online and network rows; types 0 and 1 leave those three rows as laid
        // out.
        if (mType == 1) {
            mRlMessageLayout.setVisibility(View.GONE);
            mRlAliStrangeLayout.setVisibility(View.VISIBLE);
        } else if (mType == 0) {
            mRlMessageLayout.setVisibility(View.VISIBLE);
            mRlAliStrangeLayout.setVisibility(View.GONE);
        } else if (mType == 2) {
            mRlMessageLayout.setVisibility(View.GONE);
            mRlAliStrangeLayout.setVisibility(View.GONE);
            mRlTelLayout.setVisibility(View.GONE);
            mRlLineOnLayout.setVisibility(View.VISIBLE);
            mRlNetStatusLayout.setVisibility(View.VISIBLE);
        }
        dbUtil = MessageStore.getInstance();
        mTvLeftTitle.setText(getString(R.string.user_detail_bar_left_title));

        // Seeds the online text only once. Later changes come from the two list dialogs, which
        // rebuild it from mOnPhone and mOnNet. After a restart those fields are restored from the
        // stored text.
        String qqOnlineText = PrefsHelper.getInstance().getString("qq_online_text");
        if (TextUtils.isEmpty(qqOnlineText)) {
            String s = mOnPhone + "-" + (mOnNet);
            PrefsHelper.getInstance().putString("qq_online_text", s);
        } else {
            // Restoring keeps mOnPhone and mOnNet in step with the stored text, so the next dialog
            // choice rebuilds the label from both current parts.
            restoreOnlineParts(qqOnlineText);
        }

        // Called before the switches and background, so with no actors the toast still shows while
        // the rest of the screen is filled.
        initActorInfo();
        String bg = PrefsHelper.getInstance().getString("chat_bg");
        // An empty or null chat_bg, for example after a reset, leaves the layout's own image in
        // place.
        if (!TextUtils.isEmpty(bg)) {
            Glide.with(this).load(bg)
                    .error(R.mipmap.ic_default)
                    .into(mIvChatBg);
        }

        setSwitch();
    }

    /**
     * Also runs right after onCreate, so on first start the actor rows are drawn twice.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateActorInfo();

    }
}
