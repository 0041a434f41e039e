/*
 * Lets the user set up a video-call entry and saves it as a ShotRecord of kind 7 through
 * MessageStore. onCreate reads the actor side and chat type from the intent, takes the default
 * account's id, and resolves the actor name from preferences. The state dialog, the time popup and
 * the radio group write into the fields state, mTvTime's text and mVideoType. clickSave then
 * copies those fields into a new record and closes the activity, so the record holds whatever was
 * last chosen.
 */
package com.jalrera.pack.wechatshot.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.wheelview.WheelView;
import com.jalrera.pack.wechatshot.views.wheelview.adapters.NumericWheelAdapter;

public class TypeChooseVideoActivity extends BaseActivity {
    /**
     * Set only by setActorName, which onCreate calls only for chat types 0, 1 and 2, so for any
     * other chat type it stays null and is saved as null.
     */
    String actorName;
    /**
     * Comes from the "choose_object" extra and defaults to 1; 1 selects the own-name preference
     * key and any other value selects the other-name key.
     */
    int actorId;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right)
    TextView mTvRightTitle;
    @BindView(R.id.rl_state_layout)
    RelativeLayout mRlStateLayout;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.rg_choose_type)
    RadioGroup mRgChooseType;
    @BindView(R.id.rl_time_layout)
    RelativeLayout mRlTimeLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Both adapters are fields so that the save listener in getDataPick can turn each wheel's
     * selected index back into text.
     */
    NumericWheelAdapter numericWheelAdapter3;
    NumericWheelAdapter numericWheelAdapter4;
    /**
     * Kept as a field so that the cancel and save listeners can dismiss it; each call to
     * chooseTime replaces it with a new popup.
     */
    PopupWindow popupWindow;
    /**
     * Assigned in showDialogForChange before the dialog is shown, so the item listener always
     * finds it set when it dismisses it.
     */
    AlertDialog dialog;
    /**
     * Chat type from the "chat_type" extra, default 0; it chooses the preference key prefix and is
     * also saved with the record.
     */
    private int mMessageType;
    /**
     * Stays 0 until the radio group reports a change, so a user who never touches the group saves
     * 0.
     */
    private int mVideoType;
    /**
     * Null when there is no default account; the null is then stored as the record's talker.
     */
    private String mAccountId;
    /**
     * Index of the chosen row in R.array.video_state; it starts at 0, the same value that shows
     * the time row.
     */
    private int state = 0;

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void clickSave() {
        // Content is always the current time label text, even when a non-zero state has hidden the
        // time row.
        ShotRecord record = new ShotRecord();
        record.setOwner(actorName);
        record.setActorType(actorId);
        record.setKind(7);
        record.setContent(mTvTime.getText().toString());
        record.setVideoState(state);
        record.setVideoType(mVideoType);
        record.setChatType(mMessageType);
        record.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(record);
        finish();
    }


    @OnClick(R.id.rl_state_layout)
    void changeState() {
        showDialogForChange();
    }

    /**
     * Each tap builds a fresh list dialog from R.array.video_state; the index of the tapped row
     * becomes state.
     */
    private void showDialogForChange() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_item_list_layout, null);
        ListView listView = dialogView.findViewById(R.id.list_view);
        String[] array = getResources().getStringArray(R.array.video_state);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                state = i;
                // Only index 0 keeps the time row visible. Indices 1 and 2 have their own labels,
                // and index 3 or higher falls through to the last branch.
                if (state == 0) {
                    mRlTimeLayout.setVisibility(View.VISIBLE);
                    mTvState.setText(getString(R.string.type_choose_video_state1_text));
                } else if (state == 1) {
                    mRlTimeLayout.setVisibility(View.GONE);
                    mTvState.setText(getString(R.string.type_choose_video_state_cancel_text));
                } else if (state == 2) {
                    mRlTimeLayout.setVisibility(View.GONE);
                    mTvState.setText(getString(R.string.type_choose_video_state_inject_text));
                } else {
                    mRlTimeLayout.setVisibility(View.GONE);
                    mTvState.setText(getString(R.string.type_choose_video_state2_text));
                }
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.rl_time_layout)
    void chooseTime() {
        // A new popup is built on every tap, and getDataPick also replaces both adapters, so the
        // selections always start from a fresh layout.
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(getDataPick());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty background drawable goes together with setOutsideTouchable, so a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Anchored to the bottom of the window that holds the time row, at full width.
        popupWindow.showAtLocation(mRlTimeLayout, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Both wheels run from 0 to 59, loop around, and pad to two digits with "%02d", so 5 is shown
     * as "05".
     */
    private View getDataPick() {
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_date_picker, null);
        final WheelView hour = view.findViewById(R.id.hour);
        hour.setWheelBackground(R.color.white);
        numericWheelAdapter3 = new NumericWheelAdapter(this, 0, 59, "%02d");
        hour.setViewAdapter(numericWheelAdapter3);
        hour.setCyclic(true);

        final WheelView min = view.findViewById(R.id.min);
        numericWheelAdapter4 = new NumericWheelAdapter(this, 0, 59, "%02d");
        min.setWheelBackground(R.color.white);
        min.setViewAdapter(numericWheelAdapter4);
        min.setCyclic(true);
        hour.setVisibleItems(7);
        min.setVisibleItems(7);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView save = view.findViewById(R.id.tv_save);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapters start at 0, so the index equals the value. Wheels at indices 9 and
                // 5 give "09:05", which clickSave stores as the record's content.
                mTvTime.setText(numericWheelAdapter3.getItemText(hour.getCurrentItem()) + ":" + numericWheelAdapter4.getItemText(min.getCurrentItem()));
                popupWindow.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_video);
        ButterKnife.bind(this);
        mTvLeftTitle.setText(getString(R.string.type_choose_video));
        mTvRightTitle.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // Without extras, actorId is 1 and the chat type is 0.
            actorId = getIntent().getIntExtra("choose_object", 1);
            mMessageType=getIntent().getIntExtra("chat_type",0);
        }
        Account account=AccountStore.getInstance().findDefault();
        if (account!=null){
            mAccountId=account.getAccountId();
        }
        // Chat types 1, 0 and 2 map to the "ali", "we" and "qq" key prefixes; any other value
        // leaves actorName unset.
        if (mMessageType==1){
            setActorName("ali_own_name","ali_other_name");
        }else if (mMessageType==0){
            setActorName("we_own_name","we_other_name");
        }else if (mMessageType==2){
            setActorName("qq_own_name","qq_other_name");
        }
        // The listener only records changes. rb_send gives 0, and any other checked id, including
        // -1 when the group is cleared, gives 1.
        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_send) {
                    mVideoType = 0;
                } else {
                    mVideoType = 1;
                }
            }
        });
    }

    /**
     * Reads the own-side key when actorId is 1 and the other-side key otherwise, and stores the
     * preference value in actorName.
     */
    private void setActorName(String own, String other) {
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(own);
        } else {
            actorName = PrefsHelper.getInstance().getString(other);
        }
    }
}
