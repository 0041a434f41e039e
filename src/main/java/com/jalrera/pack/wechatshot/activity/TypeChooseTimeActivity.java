/*
 * Lets the user pick the text and optional period label of a time-divider entry, saves it as a
 * ShotRecord through MessageStore and closes. onCreate reads the intent extras first, then
 * setSelectedTime loads the display mode mType from PrefsHelper and builds the date picker.
 * initSwitch and initRg then set the switch and the period row from that mode. Flipping the switch
 * changes mType, saves it to preferences and updates the picker; the picker and the period dialog
 * write into mEtTimeValue, mTvTime and mTimeType, which clickRightTitle reads when saving.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks the timestamp for a time-divider entry and saves it as a ShotRecord. The kind is always 2
 * on this screen.
 */
public class TypeChooseTimeActivity extends BaseActivity {

    @BindView(R.id.switch_time)
    Switch mSwitchTime;

    @BindView(R.id.et_time_value)
    TextView mEtTimeValue;

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;

    @BindView(R.id.tv_right)
    TextView mTvRightTitle;

    @BindView(R.id.rl_time_layout)
    RelativeLayout mRlTimeLayout;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * The list position becomes mTimeType, so this order fixes the stored period: index 0 is the
     * first entry and index 6 is the last.
     */
    private String[] timeTypes = {"清晨", "早上", "上午", "中午", "下午", "晚上", "凌晨"};
    private ArrayAdapter<String> arrayAdapter;
    //时间显示模式，保存在 choose_time_type 中；为 1 时隐藏时段选择
    int mType;
    private CustomDatePicker mCustomDatePicker;
    String mCurrentTime;
    private int actorId;
    private int mMessageType;
    private int mTimeType;
    AlertDialog dialog;
    boolean isCLickSelectedTime;
    private String mAccountId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_choose_time);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            actorId = getIntent().getIntExtra("choose_object", 1);
            mMessageType = getIntent().getIntExtra("chat_type", 0);
        }

        mTvLeftTitle.setText(getString(R.string.type_choose_time));
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setText(getString(R.string.common_save));

        // Must run before initSwitch and initRg: it loads mType from preferences and creates
        // mCustomDatePicker, and the switch listener uses both.
        setSelectedTime();

        initSwitch();

        initRg();

        // With no default account, mAccountId stays null and the record is saved with a null
        // talker.
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }


    }


    private void initRg() {
        // Any mode other than 1, including 0, shows the period row.
        if (mType == 1) {
            mRlTimeLayout.setVisibility(View.GONE);
        } else {
            mRlTimeLayout.setVisibility(View.VISIBLE);
        }
    }


    private void initSwitch() {
        // setChecked runs before the listener is attached, so setting the initial state does not
        // write preferences or reset the shown time.
        if (mType == 1) {
            mSwitchTime.setChecked(true);
        } else {
            mSwitchTime.setChecked(false);
        }

        mSwitchTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mType = 0;
                    mRlTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    mType = 1;
                    mRlTimeLayout.setVisibility(View.GONE);
                }
                // Once the picker has been opened, a mode change keeps the user's chosen text even
                // if its format no longer matches the new pattern; before that, the current time
                // is reformatted for the new mode.
                if (!isCLickSelectedTime) {
                    String time = AppUtils.formatByAccuracy(System.currentTimeMillis(), mType);
                    mEtTimeValue.setText(time);

                }
                PrefsHelper.getInstance().putInt("choose_time_type", mType);
                // The picker keeps the pattern it was built with; only the minutes column follows
                // the mode, with the hour wheel.
                mCustomDatePicker.setCanShowPreciseTime(mType == 1);
            }
        });
    }


    private void setSelectedTime() {
        // With no saved value, the mode defaults to 1, which hides the period row.
        mType = PrefsHelper.getInstance().getInt("choose_time_type", 1);
        mCurrentTime = new SimpleDateFormat(AppUtils.getDateTimePattern(mType), Locale.CHINA).format(new Date());
        mEtTimeValue.setText(mCurrentTime);
        // The picker gets the fixed string "2010-01-01 12:00", the current time text, the mode's
        // pattern and whether mode 1 is active; its result replaces the shown text, and that text
        // is what gets saved.
        mCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mEtTimeValue.setText(time);
            }
        }, "2010-01-01 12:00", mCurrentTime, AppUtils.getDateTimePattern(mType), mType == 1);
        mCustomDatePicker.setScrollLoop(true);
        mCustomDatePicker.setCancelable(true);
        mCustomDatePicker.setCanShowAnim(false);
    }


    @OnClick(R.id.et_time_value)
    void chooseTime() {
        isCLickSelectedTime = true;
        // Passing the shown text makes the picker open at the value currently displayed.
        mCustomDatePicker.show(mEtTimeValue.getText().toString());

    }


    @OnClick(R.id.tv_left_title)
    void clickLeftTitle() {
        finish();
    }


    @OnClick(R.id.tv_right)
    void clickRightTitle() {
        // Chat type 1 uses the ali keys, 2 uses the qq keys, and 0 or any other value uses the we
        // keys; for example chat type 7 with actorId 1 reads "we_own_name".
        String name = null;
        if (mMessageType == 1) {
            name = setActorName();
        } else if (mMessageType == 0) {
            name = setWeName("we_own_name", "we_other_name");
        } else if (mMessageType == 2) {
            name = setWeName("qq_own_name", "qq_other_name");
        } else {
            name = setWeName("we_own_name", "we_other_name");
        }
        // True only when the period row is shown, that is, in mode 0.
        boolean active = mType == 0 ? true : false;
        ShotRecord record = new ShotRecord();
        record.setOwner(name);
        record.setActorType(actorId);
        record.setContent(mEtTimeValue.getText().toString());
        // If no period was picked, mTimeType keeps its default 0, so the first entry is saved.
        record.setPeriod(mTimeType);
        record.setShowPeriod(active);
        record.setChatType(mMessageType);
        record.setKind(2);
        record.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(record);

        finish();

    }


    private String setActorName() {
        return setWeName("ali_own_name", "ali_other_name");

    }

    /**
     * Shared by every chat type: actorId 1 reads the first key and any other id reads the second;
     * the result may be null if the preference is unset.
     */
    private String setWeName(String owner, String other) {
        String actorName = null;
        if (actorId == 1) {
            actorName = PrefsHelper.getInstance().getString(owner);
        } else {
            actorName = PrefsHelper.getInstance().getString(other);

        }
        return actorName;
    }


    @OnClick(R.id.rl_time_layout)
    void clickChooseTime() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        // Each click builds a new adapter, list and dialog, so no state is kept between openings.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_list_layout, null);
        ListView listView = view.findViewById(R.id.list_view);
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout
                .simple_list_item_1, timeTypes);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //点击一个item后
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes timeTypes directly and is kept as the period, from 0 to 6.
                mTvTime.setText(timeTypes[position]);
                mTimeType = position;
                dialog.dismiss();
            }
        });
        builder.setView(view);
        // Kept in a field so the item click listener can dismiss the dialog it belongs to.
        dialog = builder.create();
        dialog.show();
    }
}
