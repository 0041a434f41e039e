/*
 * Lets the user set up a voice-message entry and saves it as a ShotRecord of kind 3, with a read
 * flag and a duration. onCreate reads the actor side and chat type from the intent, hides the
 * unread row for actor 1, and resolves the actor name from preferences. The seek bar writes time
 * and its label, and the switch writes isRead. clickSave puts these into a new record, adds the
 * default account's id as talker, stores the record and finishes.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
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

public class TypeChooseVoiceActivity extends BaseActivity {
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right)
    TextView mTvRightTitle;
    @BindView(R.id.switch_read)
    Switch mSwitchRead;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_voice_time)
    TextView mTvVoiceTime;
    @BindView(R.id.rl_unread_layout)
    RelativeLayout mRlUnreadLayout;
    @BindView(R.id.view_line)
    View viewLine;

    String actorName;
    int actorId;
    /**
     * Starts true to match the switch, which onCreate checks before attaching its listener.
     */
    boolean isRead = true;
    /**
     * Stays 25 unless the seek bar reports a progress change.
     */
    private long time = 25;
    private int mMessageType;


    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void clickSave() {
        ShotRecord record = new ShotRecord();
        record.setOwner(actorName);
        record.setActorType(actorId);
        record.setKind(3);
        record.setVoiceRead(isRead);
        record.setDuration(time);
        record.setChatType(mMessageType);
        // The default account is looked up at save time. If there is none, the talker is simply
        // not set.
        Account currentAccount= AccountStore.getInstance().findDefault();
        if (currentAccount!=null){
            record.setTalker(currentAccount.getAccountId());
        }
        MessageStore.getInstance().insertMessage(record);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_voice);
        ButterKnife.bind(this);
        mTvLeftTitle.setText(getString(R.string.type_choose_voice));
        mTvRightTitle.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            actorId = getIntent().getIntExtra("choose_object", 1);
            mMessageType=getIntent().getIntExtra("chat_type",0);
        }
        // For actor 1 the unread row is hidden, but isRead is still saved, so it keeps its
        // starting value of true.
        if (actorId == 1) {
            viewLine.setVisibility(View.GONE);
            mRlUnreadLayout.setVisibility(View.GONE);
        }
        if (mMessageType==1){
            setActorName("ali_own_name","ali_other_name");
        }else if (mMessageType==0){
            setActorName("we_own_name","we_other_name");
        }else if (mMessageType==2){
            setActorName("qq_own_name","qq_other_name");
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is used directly as the duration, so progress 40 stores 40 and shows
                // "40" followed by the unit suffix.
                time = i;
                mTvVoiceTime.setText(time + "秒");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // It is checked before the listener is attached, so this initial change does not call it;
        // isRead is already true.
        mSwitchRead.setChecked(true);
        mSwitchRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isRead = b;
            }
        });
    }
    /**
     * Resolves actorName the same way as in the video activity: the own-side key for actorId 1,
     * otherwise the other-side key.
     */
    private void setActorName(String own, String other) {
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(own);
        } else {
            actorName = PrefsHelper.getInstance().getString(other);
        }
    }
}
