/*
 * Builds the editing screen for a mock chat in one of two modes, chosen by the "chat_type" extra
 * (0 or 1), and keeps its two participants, settings switches, background and message list in sync
 * with storage. Participant names live in PrefsHelper under mode-specific keys. They are resolved
 * against ActorStore in onCreate and re-read on every onResume, which also reloads the message
 * list from MessageStore and seeds two default messages when a chat is empty. Actor and background
 * pickers return through onActivityResult, keyed by OWN_INFO, OTHER_INFO or CHAT_BG.
 * onActivityResult runs before onResume, so values it writes to prefs are already in place when
 * onResume reads them.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.adapter.RecyclerMessageAdapter;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most branches test mType == 1 and treat every other value as mode 0; clickPreview is the
 * exception, starting nothing unless mType is exactly 0 or 1.
 */
public class WeChatShotActivity extends BaseActivity {
    /**
     * OWN_INFO and OTHER_INFO serve both as the "choose_object" extra sent to the message-type
     * screens and as request codes for the actor screens. They are also the fromMe values passed
     * to updateOtherInfo.
     */
    public static final int OWN_INFO = 1;
    public static final int OTHER_INFO = 2;
    @BindView(R.id.srcoll_view)
    ScrollView mView;
    @BindView(R.id.ali_view)
    View view;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.iv_bg)
    ImageView mIvChatBg;
    @BindView(R.id.add_own_topic)
    TextView mTvOwnTopic;
    @BindView(R.id.add_other_topic)
    TextView mTvOtherTopic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_other_icon)
    ImageView mIvOtherIcon;
    @BindView(R.id.tv_other_name)
    TextView mTvOtherName;
    @BindView(R.id.rl_message_layout)
    RelativeLayout mRlMessageLayout;
    @BindView(R.id.view_message)
    View mViewMessage;
    @BindView(R.id.rl_user_layout)
    RelativeLayout mRlUserLayout;
    @BindView(R.id.sw_tel_receive)
    Switch mSwTelReceive;
    @BindView(R.id.switch_stranger)
    Switch mSwStranger;
    @BindView(R.id.sw_no_disturb)
    Switch mSwDisturb;
    @BindView(R.id.rl_own_info)
    RelativeLayout mRlOwnInfo;
    @BindView(R.id.rl_other_info)
    RelativeLayout mRlOtherInfo;
    @BindView(R.id.rl_chat_bg)
    RelativeLayout mRLChatBg;
    @BindView(R.id.rl_clear_layout)
    RelativeLayout mRLClearLayout;
    @BindView(R.id.tv_create_preview)
    TextView mTvCreatePreview;
    @BindView(R.id.rv_message_list)
    RecyclerView mRvMessageList;
    /**
     * Holds 0 by default and is overwritten from the launching intent in onCreate before any view
     * or store work; 1 selects the alternate layout and the "ali_*" pref keys.
     */
    int mType = 0;
    /**
     * Set by the two add-topic handlers just before openDialog, then read in selectedItem. It
     * records which side the next message belongs to.
     */
    private int actorId;
    /**
     * Resolved from the application context when the activity object is constructed, so
     * WeChatApp.appContext must already be set by then. Index i here pairs with typeChooseImage[i]
     * (12 entries each), and the grid position maps straight to the branches in selectedItem.
     */
    private String[] typeChooseValue = {WeChatApp.appContext.getString(R.string.type_choose_time),
            WeChatApp.appContext.getString(R.string.type_choose_text),
            WeChatApp.appContext.getString(R.string.type_choose_image),
            WeChatApp.appContext.getString(R.string.type_choose_voice),
            WeChatApp.appContext.getString(R.string.type_choose_express),
            WeChatApp.appContext.getString(R.string.type_choose_red),
            WeChatApp.appContext.getString(R.string.type_choose_trans),
            WeChatApp.appContext.getString(R.string.type_choose_video),
            WeChatApp.appContext.getString(R.string.type_choose_trans_message),
            WeChatApp.appContext.getString(R.string.type_choose_own_message),
            WeChatApp.appContext.getString(R.string.type_choose_chat),
            WeChatApp.appContext.getString(R.string.type_system_message)};
    /**
     * Mode-1 list of 9 labels paired by index with typeChooseAliImage. Positions 7 and 8 mean
     * different things here than in the mode-0 list, which selectedItem handles by checking mType.
     */
    private String[] typeChooseAliValue = {WeChatApp.appContext.getString(R.string.type_choose_time),
            WeChatApp.appContext.getString(R.string.type_choose_text),
            WeChatApp.appContext.getString(R.string.type_choose_image),
            WeChatApp.appContext.getString(R.string.type_choose_voice),
            WeChatApp.appContext.getString(R.string.type_choose_express),
            WeChatApp.appContext.getString(R.string.type_choose_red),
            WeChatApp.appContext.getString(R.string.type_choose_trans),
            WeChatApp.appContext.getString(R.string.type_choose_get_value_text),
            WeChatApp.appContext.getString(R.string.type_system_message)};
    private int[] typeChooseImage = {R.mipmap.icon_type_time, R.mipmap.icon_type_text, R.mipmap.icon_type_image, R.mipmap.icon_type_voice, R.mipmap
            .icon_type_express, R.mipmap.icon_type_red, R.mipmap.icon_type_trans_money, R.mipmap.icon_type_video, R.mipmap.icon_type_trans_article, R.mipmap
            .icon_type_personal, R.mipmap.icon_type_chat, R.mipmap.icon_type_sys};
    private int[] typeChooseAliImage = {R.mipmap.icon_type_time, R.mipmap.icon_type_text, R.mipmap.icon_type_image, R.mipmap.icon_type_voice, R.mipmap
            .icon_type_express, R.mipmap.icon_type_red, R.mipmap.icon_type_trans_money, R.mipmap.icon_type_to, R.mipmap.icon_type_sys};
    /**
     * Request code for the gallery picker; its value 3 must stay distinct from OWN_INFO and
     * OTHER_INFO because all three share onActivityResult.
     */
    public static final int CHAT_BG = 3;
    private RecyclerMessageAdapter mAdapter;
    /**
     * Starts empty and is given to the adapter in onCreate. onResume replaces it with the list
     * from initMessageInfo.
     */
    private List<ShotRecord> mMessageList = new ArrayList<>();
    /**
     * Holds the message-type dialog so the grid click listener, which reads this field at click
     * time, can dismiss the dialog created afterwards in openDialog.
     */
    AlertDialog dialog;
    /**
     * Holds the background dialog; its button listeners are attached before create() assigns this
     * field, but they only read it when clicked.
     */
    AlertDialog alertDialog;
    private String mAliOtherName;
    private String mAliOwnName;
    private String mWeOtherName;
    private String mWeOwnName;
    /**
     * Stays empty when AccountStore has no default account; every actor and message lookup is
     * scoped by this value.
     */
    private String mAccountId = "";
    /**
     * Assigned in initMessageInfo on each onResume, or lazily in updateOtherInfo when a result
     * arrives first.
     */
    MessageStore dbUtil;
    // Set once the user cleared a chat, so the default messages are not seeded again
    public static boolean isAlreadyAliDelete = false;
    /**
     * Both flags are static, so they outlive this activity instance and persist until the process
     * ends.
     */
    public static boolean isAlreadyWeDelete = false;

    @OnClick(R.id.rl_clear_layout)
    void clearMessage() {
        // Asks for confirmation; nothing is changed unless the positive button is pressed.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("温馨提示");
        mBuilder.setMessage("确定清空所有对话吗？");

        mBuilder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting the flag for the current mode first keeps the next onResume from seeding
                // default messages into the chat that was just cleared.
                if (mType == 0) {
                    isAlreadyWeDelete = true;
                } else if (mType == 1) {
                    isAlreadyAliDelete = true;
                }
                // The store updates this mode's records for the account. The adapter then gets a
                // new empty list, so the screen clears at once without a reload.
                dbUtil.markAllRead(mType, mAccountId);
                mAdapter.setData(new ArrayList<ShotRecord>());
                mAdapter.notifyDataSetChanged();
            }
        });
        mBuilder.setNegativeButton(getString(R.string.common_cancel), null);
        mBuilder.show();
    }

    @OnClick(R.id.tv_create_preview)
    void clickPreview() {
        // Each mode opens its own preview screen, which reads the stored messages itself; no data
        // is passed in the intent.
        if (mType == 1) {
            startActivity(new Intent(this, AliChatPreviewActivity.class));
        } else if (mType == 0) {
            startActivity(new Intent(this, WeChatPreviewActivity.class));
        }
    }

    @OnClick(R.id.add_own_topic)
    void clickOwnTopic() {
        actorId = OWN_INFO;
        openDialog();
    }

    @OnCheckedChanged(R.id.switch_stranger)
    void checkStranger(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes its state straight to prefs under its own key; nothing in this
        // activity reads those keys back.
        PrefsHelper.getInstance().putBoolean("strange_mode", isChecked);
    }


    @OnCheckedChanged(R.id.sw_tel_receive)
    void checkTelReceive(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.getInstance().putBoolean("tel_receive", isChecked);
    }


    @OnCheckedChanged(R.id.sw_no_disturb)
    void checkDisturbChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.getInstance().putBoolean("message_no_disturb", isChecked);
    }


    @OnClick(R.id.add_other_topic)
    void clickOthersTopic() {
        actorId = OTHER_INFO;
        openDialog();
    }

    @OnClick(R.id.rl_own_info)
    void clickOwnInfo() {
        // Passes the current own name for the active mode so the edit path can prefill the actor
        // form.
        if (mType == 1) {
            chooseActor(OWN_INFO, mAliOwnName);
        } else {
            chooseActor(OWN_INFO, mWeOwnName);
        }
    }

    /**
     * The actorId parameter shadows the field and is used as the request code, so the chosen name
     * comes back to onActivityResult under OWN_INFO or OTHER_INFO. The dialog is shown before its
     * listeners are wired, which works because they only capture the local final reference.
     */
    private void chooseActor(final int actorId, final String name) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_actor, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getString(R.string.dialog_actor_title));
        TextView tvChange = dialogView.findViewById(R.id.tv_change_actor);
        TextView tvEditActor = dialogView.findViewById(R.id.tv_edit_actor);
        alertBuilder.setView(dialogView);
        final AlertDialog dialog = alertBuilder.create();
        dialog.show();
        ImageView mImageView = dialogView.findViewById(R.id.iv_close);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeChatShotActivity.this, ActorListActivity.class);
                // Opens the actor list in a pick mode; the result must carry the new name in the
                // "name_actor" extra, which updateOtherInfo reads.
                intent.putExtra("update_actor", true);
                startActivityForResult(intent, actorId);
                dialog.dismiss();
            }
        });
        tvEditActor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeChatShotActivity.this, CreateActorActivity.class);
                // Opens the actor editor on the current actor, looked up by name, and asks it to
                // return a result so the side's name can be refreshed.
                intent.putExtra("actor_state", 2);
                intent.putExtra("name_actor", name);
                intent.putExtra("need_feed_back", true);
                startActivityForResult(intent, actorId);
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.rl_other_info)
    void clickOtherInfo() {
        if (mType == 1) {
            chooseActor(OTHER_INFO, mAliOtherName);
        } else {
            chooseActor(OTHER_INFO, mWeOtherName);
        }
    }

    @OnClick(R.id.rl_chat_bg)
    void chooseChatBg() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_bg, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getString(R.string.dialog_bg_title));
        ImageView mImageView = dialogView.findViewById(R.id.iv_close);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tvChoose = dialogView.findViewById(R.id.tv_choose);
        TextView tvDefault = dialogView.findViewById(R.id.tv_default);
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageByAlumb();
                alertDialog.dismiss();
            }
        });
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the key makes onCreate's TextUtils.isEmpty check skip loading a custom
                // background next time; the default image is set right away for the current
                // screen.
                PrefsHelper.getInstance().putString("chat_bg", null);
                mIvChatBg.setImageResource(R.mipmap.ic_default);
                alertDialog.dismiss();
            }
        });
        alertBuilder.setView(dialogView);
        alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    @OnClick(R.id.rl_back_layout)
    void clickBack() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK, so a cancelled picker or editor leaves prefs and
        // stored messages untouched.
        if (requestCode == OWN_INFO && resultCode == RESULT_OK) {
            updateOwnInfo(data);
        } else if (requestCode == OTHER_INFO && resultCode == RESULT_OK) {
            updateOtherInfo(data, "ali_other_name", "we_other_name", 2);
        } else if (requestCode == CHAT_BG && resultCode == RESULT_OK) {
            // The picked content URI is turned into a file path, and that path is stored. The
            // image is loaded with a fallback to the default drawable if Glide cannot load it.
            Uri uri = data.getData();
            String path = getRealPathFromURI(uri);
            PrefsHelper.putString("chat_bg", path);
            Glide.with(this).load(path).error(R.mipmap.ic_default).into(mIvChatBg);
        }
    }

    private void updateOwnInfo(Intent data) {
        // Own-side results share the update routine with the other side, differing only in the
        // pref keys and in fromMe 1 versus 2.
        updateOtherInfo(data, "ali_own_name", "we_own_name", 1);
    }

    /**
     * fromMe is 1 for the own side and 2 for the other side. The new name goes under the prefs key
     * for the current mType. Every stored record of that side for this account then gets the name
     * as its owner, so earlier messages show the new name.
     */
    private void updateOtherInfo(Intent data, String keyName, String keyNameWe, int fromMe) {
        // Only the key for the active mode is written, so the other mode keeps its own participant
        // name.
        if (mType == 1) {
            PrefsHelper.putString(keyName, data.getStringExtra("name_actor"));

        } else {
            PrefsHelper.putString(keyNameWe, data.getStringExtra("name_actor"));
        }
        // onActivityResult is delivered before onResume, so if the activity was recreated while
        // the picker was open, initMessageInfo has not yet assigned this field.
        if (dbUtil == null) {
            dbUtil = MessageStore.getInstance();
        }
        // Re-saves each matching record one by one. With an empty match list nothing is written,
        // and only the prefs name changes.
        List<ShotRecord> mListMessages = dbUtil.findByFilters(mType, fromMe, mAccountId);
        for (int i = 0; i < mListMessages.size(); i++) {
            ShotRecord record = mListMessages.get(i);
            record.setOwner(data.getStringExtra("name_actor"));
            MessageStore.getInstance().updateMessage(record);
        }
    }

    /**
     * Returns one of three kinds of result: a file path from the DATA column, the fixed marker
     * string set below, or an empty string when the query throws.
     */
    private String getRealPathFromURI(Uri contentUri) {
        int column_index = 0;
        String path = "";
        try {
            Cursor cursor = managedQuery(contentUri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
            // A null cursor leaves the index at -1; a missing DATA column makes
            // getColumnIndexOrThrow throw, which the catch turns into an empty path.
            column_index = cursor == null ? -1 : cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor != null && cursor.moveToFirst()) {
                column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // For URIs from this one gallery provider the DATA column is not used; the marker
                // string is returned only when the DISPLAY_NAME column exists.
                if (contentUri.toString().startsWith("content://com.google.android.gallery3d")) {
                    column_index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    if (column_index != -1) {
                        path = "garllery3d";
                    }
                } else {
                    path = cursor.getString(column_index);
                }
            } else {
                // With no row to read, any non-empty URI still gets the marker string, so only a
                // null or empty URI leaves the path empty.
                if (contentUri != null && contentUri.toString().length() > 0) {
                    path = "garllery3d";
                }
            }
        } catch (Exception e) {
            path = "";
        }
        return path;
    }

    /**
     * The pick result comes back to onActivityResult under CHAT_BG.
     */
    private void selectImageByAlumb() {
        Intent intent = new Intent();
        intent.setType("image");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHAT_BG);
    }

    /**
     * Chooses which label and icon arrays to show by mode; the grid position clicked is then
     * interpreted by selectedItem with the same mode in mind.
     */
    private void openDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_topics, null);
        final GridView mGridView = dialogView.findViewById(R.id.gv_choose_type);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedItem runs before the dismiss, so the next screen is started while this
                // dialog is still on screen.
                selectedItem(position);
                dialog.dismiss();
            }
        });
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> dataListAli = new ArrayList<Map<String, Object>>();
        // Builds one SimpleAdapter row map per index, pairing the "image" and "value" keys with
        // the item layout's icon and text views. The loop bound is the label array length, so the
        // image array must be at least as long.
        if (mType == 0) {
            for (int i = 0; i < typeChooseValue.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("image", typeChooseImage[i]);
                map.put("value", typeChooseValue[i]);
                dataList.add(map);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this,
                    dataList,
                    R.layout.dialog_gv_item,
                    new String[]{"image", "value"},
                    new int[]{R.id.iv_photo, R.id.tv_value});

            mGridView.setAdapter(simpleAdapter);
        } else {

            for (int i = 0; i < typeChooseAliValue.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("image", typeChooseAliImage[i]);
                map.put("value", typeChooseAliValue[i]);
                dataListAli.add(map);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this,
                    dataListAli,
                    R.layout.dialog_gv_item,
                    new String[]{"image", "value"},
                    new int[]{R.id.iv_photo, R.id.tv_value});

            mGridView.setAdapter(simpleAdapter);
        }
        mBuilder.setView(dialogView);
        dialog = mBuilder.create();
        dialog.show();
    }

    /**
     * Every target screen gets "choose_object" (whose side) and "chat_type" (which mode). Several
     * positions share one screen, and "chat_type_second" tells them apart; for example, position 4
     * opens TypeChooseExpressActivity with chat_type_second 4.
     */
    private void selectedItem(int position) {
        Intent intent = new Intent();
        intent.putExtra("choose_object", actorId);
        intent.putExtra("chat_type", mType);
        if (position == 0) {
            intent.setClass(this, TypeChooseTimeActivity.class);
        } else if (position == 1) {
            intent.setClass(this, TypeChooseTextActivity.class);
        } else if (position == 2 || position == 4 || position == 8) {
            // In mode 1, position 8 is the last label, the system message, so it goes to the
            // system screen. In mode 0, position 8 is an express-style item with chat_type_second
            // 8.
            if (position == 8 && mType == 1) {
                intent.setClass(this, TypeChooseSystemActivity.class);
            } else {
                if (position == 2) {
                    intent.putExtra("chat_type_second", 1);
                } else if (position == 4) {
                    intent.putExtra("chat_type_second", 4);
                } else if (position == 8) {
                    intent.putExtra("chat_type_second", 8);
                }
                intent.setClass(this, TypeChooseExpressActivity.class);
            }
        } else if (position == 3) {
            intent.setClass(this, TypeChooseVoiceActivity.class);
        } else if (position == 5 || position == 6) {
            if (position == 5) {
                intent.putExtra("chat_type_second", 5);
            } else if (position == 6) {
                intent.putExtra("chat_type_second", 6);
            }
            intent.setClass(this, TypeChooseTransActivity.class);
        } else if (position == 7) {
            // Mode-1 position 7 is a transfer-style item and reuses the transfer screen with
            // chat_type_second 12; in mode 0 the same position is the video item.
            if (mType == 1) {
                intent.putExtra("chat_type_second", 12);
                intent.setClass(this, TypeChooseTransActivity.class);
            } else {
                intent.setClass(this, TypeChooseVideoActivity.class);
            }
        } else if (position == 9) {
            intent.setClass(this, TypeChoosePersonalActivity.class);
        } else if (position == 10) {
            intent.setClass(this, TypeChooseInviteActivity.class);
        } else if (position == 11) {
            intent.setClass(this, TypeChooseSystemActivity.class);
        }
        // Launched without a request code; the new message is picked up when onResume reloads the
        // list.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_shot);
        AppUtils.addActivity(this);
        // Views must be bound before the visibility and text changes below and before
        // initActorInfo fills the name and icon views.
        ButterKnife.bind(this);
        mView.smoothScrollBy(0, 0);

        if (getIntent() != null) {
            // Mode is read before anything else, because the account lookup, layout visibility and
            // pref keys all branch on it.
            mType = getIntent().getIntExtra("chat_type", 0);
        }
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }
        // Mode 1 shows the alternate header and user block and hides the message-settings block.
        if (mType == 1) {
            view.setVisibility(View.VISIBLE);
            mRlUserLayout.setVisibility(View.VISIBLE);
            mViewMessage.setVisibility(View.GONE);
            mRlMessageLayout.setVisibility(View.GONE);
            mTvLeftTitle.setText(getString(R.string.ali_chat_shot_text));
        } else {
            mTvLeftTitle.setText(getString(R.string.we_chat_shot_text));
        }
        // Runs before the adapter is created. It writes any missing participant names into prefs,
        // so the later onResume and seeding steps have names to use.
        initActorInfo();
        String bgPath = PrefsHelper.getInstance().getString("chat_bg");
        if (!TextUtils.isEmpty(bgPath)) {
            Glide.with(this).load(bgPath).error(R.mipmap.ic_default).into(mIvChatBg);
        }
        // The adapter starts with the empty list and is filled by onResume, which always follows
        // onCreate.
        mAdapter = new RecyclerMessageAdapter(mMessageList, mType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessageList.setLayoutManager(mLayoutManager);
        mRvMessageList.setAdapter(mAdapter);
    }

    /**
     * When the account has no actors, only a toast is shown here. The following onResume repeats
     * the check and finishes the activity.
     */
    private void initActorInfo() {
        List<Actor> mListActor = ActorStore.getInstance().findAllByOwner(mAccountId);
        if (mListActor.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
        } else {
            if (mType == 1) {
                setAliName(mListActor);
            } else {
                setWeName(mListActor);
            }
            // Both sides are refreshed from prefs after the mode-specific name resolution, so the
            // header shows the resolved names and avatars.
            setSendActorInfo();
            setOtherInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on each resume because actors may have been deleted on another screen; with
        // none left there is nothing to show, so the activity closes.
        List<Actor> listActors = ActorStore.getInstance().findAllByOwner(mAccountId);
        if (listActors.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            finish();
        } else {
            setSendActorInfo();
            setOtherInfo();
            // Replaces the list each time, so messages added on a type screen appear when the user
            // returns.
            mMessageList = initMessageInfo();
            mAdapter.setData(mMessageList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Seeds only when the query returns nothing and the current mode's cleared flag is unset; &&
     * binds tighter than ||, giving (mode 1 and not cleared) or (mode 0 and not cleared). For
     * example, mode 0 with no records and isAlreadyWeDelete false inserts two records and returns
     * them.
     */
    private List<ShotRecord> initMessageInfo() {
        dbUtil = MessageStore.getInstance();
        List<ShotRecord> mListMessages = dbUtil.findUnreadByType(mType, mAccountId);
        if (mListMessages.size() == 0 && (mType == 1 && !isAlreadyAliDelete || mType == 0 && !isAlreadyWeDelete)) {
            if (mType == 1) {
                mListMessages = getAliMessages();
            } else {
                mListMessages = getWeMessages(mWeOwnName, "we_own_name", "we_other_name", mWeOtherName);
            }
        }
        return mListMessages;
    }

    /**
     * Same seeding as mode 0 but with the mode-1 names and pref keys; the mode itself comes from
     * mType inside getWeMessages.
     */
    private List<ShotRecord> getAliMessages() {
        return getWeMessages(mAliOwnName, "ali_own_name", "ali_other_name", mAliOtherName);
    }

    /**
     * Inserts a fixed text from the own side, then a second record with actorType 2 (the same
     * value as OTHER_INFO) whose path is the default drawable's resource id as a string. Both are
     * tagged with the current mode and account. The store is queried again so the caller gets the
     * records as stored.
     */
    private List<ShotRecord> getWeMessages(String ownName, String ownKey, String otherKey, String otherName) {
        ShotRecord mRecord = new ShotRecord(ownName, 1, "哎呀呀，一起偷能量呀", 0, mType);
        mRecord.setTalker(mAccountId);
        dbUtil.insertMessage(mRecord);
        PrefsHelper.getInstance().putString(ownKey, ownName);
        ShotRecord mRecordSecond = new ShotRecord();
        mRecordSecond.setOwner(otherName);
        mRecordSecond.setActorType(2);
        mRecordSecond.setKind(1);
        mRecordSecond.setPath(String.valueOf(R.mipmap.ic_default));
        mRecordSecond.setChatType(mType);
        mRecordSecond.setTalker(mAccountId);
        dbUtil.insertMessage(mRecordSecond);
        PrefsHelper.getInstance().putString(otherKey, otherName);
        return dbUtil.findUnreadByType(mType, mAccountId);
    }

    /**
     * The name always comes from prefs, so whatever onActivityResult or the setXName helpers last
     * wrote is what appears.
     */
    private void setSendActorInfo() {
        Actor mActor = null;
        if (mType == 1) {
            mAliOwnName = PrefsHelper.getInstance().getString("ali_own_name");
            mTvName.setText(mAliOwnName);
            mActor = ActorStore.getInstance().findByKeys(mAliOwnName, mAccountId);
        } else {
            mWeOwnName = PrefsHelper.getInstance().getString("we_own_name");
            mTvName.setText(mWeOwnName);
            mActor = ActorStore.getInstance().findByKeys(mWeOwnName, mAccountId);
        }

        // A null actor means the stored name matches no actor for this account, and the default
        // icon is shown. A resource avatar stores a drawable id as text that is parsed back to an
        // int, and any other avatar is loaded by Glide with the default as fallback.
        if (mActor == null) {
            mIvIcon.setImageResource(R.mipmap.ic_default);
        } else if (mActor != null && mActor.isResourceAvatar()) {
            mIvIcon.setImageResource(Integer.parseInt(mActor.getAvatar()));
        } else {
            Glide.with(this).load(mActor.getAvatar()).error(R.mipmap.ic_default).into(mIvIcon);
        }
    }

    /**
     * Mirrors setSendActorInfo for the other side, with the branch order reversed but the same
     * three outcomes.
     */
    private void setOtherInfo() {
        Actor mActor = null;
        if (mType == 1) {
            mAliOtherName = PrefsHelper.getInstance().getString("ali_other_name");
            mTvOtherName.setText(mAliOtherName);
            mActor = ActorStore.getInstance().findByKeys(mAliOtherName, mAccountId);
        } else {
            mWeOtherName = PrefsHelper.getInstance().getString("we_other_name");
            mTvOtherName.setText(mWeOtherName);
            mActor = ActorStore.getInstance().findByKeys(mWeOtherName, mAccountId);
        }
        if (mActor != null && mActor.isResourceAvatar()) {
            mIvOtherIcon.setImageResource(Integer.parseInt(mActor.getAvatar()));
        } else if (mActor != null) {
            Glide.with(this).load(mActor.getAvatar()).error(R.mipmap.ic_default).into(mIvOtherIcon);
        } else {
            mIvOtherIcon.setImageResource(R.mipmap.ic_default);
        }
    }

    /**
     * Keeps a stored name only if it still matches an actor of this account, and otherwise falls
     * back to the list order. For example, actors [A, B, C] with empty prefs give own A and other
     * B; a single actor [A] gives A on both sides.
     */
    private void setAliName(List<Actor> mListActor) {
        mAliOwnName = PrefsHelper.getInstance().getString("ali_own_name");
        Actor actor = ActorStore.getInstance().findByKeys(mAliOwnName, mAccountId);
        // The caller guarantees the list is non-empty, so get(0) is in range.
        if (TextUtils.isEmpty(mAliOwnName) || actor == null) {
            mAliOwnName = mListActor.get(0).getName();
            PrefsHelper.getInstance().putString("ali_own_name", mAliOwnName);
        }

        mAliOtherName = PrefsHelper.getInstance().getString("ali_other_name");
        Actor actorOther = ActorStore.getInstance().findByKeys(mAliOtherName, mAccountId);
        if (TextUtils.isEmpty(mAliOtherName) || actorOther == null) {
            // The size check keeps get(1) in range; with one actor both sides end up with the same
            // name.
            if (mListActor.size() >= 2) {
                mAliOtherName = mListActor.get(1).getName();
            } else {
                mAliOtherName = mListActor.get(0).getName();
            }
            PrefsHelper.getInstance().putString("ali_other_name", mAliOtherName);
        }
    }

    /**
     * Same resolution as setAliName, but it reads and writes the "we_own_name" and "we_other_name"
     * keys used in mode 0.
     */
    private void setWeName(List<Actor> mListActor) {
        mWeOwnName = PrefsHelper.getInstance().getString("we_own_name");
        Actor actor = ActorStore.getInstance().findByKeys(mWeOwnName, mAccountId);
        if (TextUtils.isEmpty(mWeOwnName) || actor == null) {
            mWeOwnName = mListActor.get(0).getName();
            PrefsHelper.getInstance().putString("we_own_name", mWeOwnName);
        }
        mWeOtherName = PrefsHelper.getInstance().getString("we_other_name");
        Actor mActorOtherWe = ActorStore.getInstance().findByKeys(mWeOtherName, mAccountId);
        if (TextUtils.isEmpty(mWeOtherName) || mActorOtherWe == null) {
            if (mListActor.size() >= 2) {
                mWeOtherName = mListActor.get(1).getName();
            } else {
                mWeOtherName = mListActor.get(0).getName();
            }
            PrefsHelper.getInstance().putString("we_other_name", mWeOtherName);
        }
    }
}
