/*
 * Builds a red-envelope mock-up form and opens RedEnvelopeDetailsActivity with the result in a
 * Bundle. The user picks send or receive mode, an amount, an optional remark and a sender, plus a
 * recipient and time in receive mode. onCreate loads the default account's id, which scopes every
 * actor lookup, and closes the screen when that account owns no actors; otherwise it draws a
 * random sender. Actor choices come back from ActorListActivity through onActivityResult, keyed by
 * request code, and each update redraws the matching name and avatar. The time starts as the
 * current formatted time and can be changed through a three-wheel popup.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.wheelview.WheelView;
import com.jalrera.pack.wechatshot.views.wheelview.adapters.NumericWheelAdapter;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

public class WeEnvelopeShotActivity extends BaseActivity {

    /**
     * Values of type, passed on as "we_details_type". Because type starts at 0, SEND holds until
     * the radio group changes.
     */
    public static final int SEND = 0;
    public static final int TO = 1;
    int type;

    @BindView(R.id.rg_choose_type) RadioGroup mRgChooseType;
    @BindView(R.id.et_value) EditText mEtValue;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.create_preview) TextView mTvPreview;
    @BindView(R.id.tv_name) TextView mTvSendName;
    @BindView(R.id.iv_icon) ImageView mIvUserIcon;
    @BindView(R.id.user_name) TextView mTvToName;
    @BindView(R.id.ll_get_envelope) LinearLayout mLLGetEnvelope;
    @BindView(R.id.tv_left_title) TextView mTvLeftTitle;
    @BindView(R.id.send_view) View mSendView;
    @BindView(R.id.iv_to_user_avatar) ImageView mIvToUserAvatar;
    @BindView(R.id.rl_to_view) RelativeLayout mRLToView;
    @BindView(R.id.rl_to_time) RelativeLayout mRlTime;
    @BindView(R.id.et_others) EditText mEtOthers;
    private String mSendName;
    private String mToName;
    private ActorStore mDbUtil;
    /**
     * Owner key for every ActorStore query on this screen. It keeps its initial value when
     * findDefault returns null.
     */
    private String mAccountId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_envelope_shot);
        ButterKnife.bind(WeEnvelopeShotActivity.this);
        AppUtils.addActivity(WeEnvelopeShotActivity.this);

        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }

        mTvLeftTitle.setText(getString(R.string.we_red_envelope_shot));
        // mCurrentTime is assigned only here. getDataPick splits it on ':' into three integers, so
        // formatTime must return colon-separated hour, minute and second.
        mCurrentTime = AppUtils.formatTime(System.currentTimeMillis());
        mTvTime.setText(mCurrentTime);
        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The mode is chosen by comparing the checked button's label with the send string,
                // not by its id. Any label other than that string selects TO.
                int id = radioGroup.getCheckedRadioButtonId();
                RadioButton tempRb = WeEnvelopeShotActivity.this.findViewById(id);
                if (tempRb.getText().equals(getResources().getString(R.string.we_red_envelope_send))) {
                    type = SEND;
                    mLLGetEnvelope.setVisibility(View.GONE);
                } else {
                    type = TO;
                    mLLGetEnvelope.setVisibility(View.VISIBLE);
                    // Each switch to receive mode draws a new random recipient. When the list is
                    // empty, getObjectToName only sets mToName, so the call below is what shows
                    // that name with the default avatar.
                    getObjectToName();
                    updateToUserInfo();
                }
            }
        });

        // checkActorNull also assigns mDbUtil, so it must run before getObjectName, which reads
        // that field.
        if (checkActorNull()) {
            this.finish();
        } else {
            getObjectName();
        }
    }

    @OnClick(R.id.send_view)
    void changeActor() {
        // Request code 1 tells onActivityResult to replace the sender; changeToActor uses 2 for
        // the recipient.
        Intent intent = new Intent(WeEnvelopeShotActivity.this, ActorListActivity.class);
        intent.putExtra("update_actor", true);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.rl_to_view)
    void changeToActor() {
        Intent intent = new Intent(WeEnvelopeShotActivity.this, ActorListActivity.class);
        intent.putExtra("update_actor", true);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the list, leave both names as they
        // were. The chosen name arrives in "name_actor".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mSendName = data.getStringExtra("name_actor");
            updateSendUserInfo();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            mToName = data.getStringExtra("name_actor");
            updateToUserInfo();
        }
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        WeEnvelopeShotActivity.this.finish();
    }

    @OnClick(R.id.create_preview)
    void clickCreatePreview() {
        if (!TextUtils.isEmpty(mEtValue.getText())) {
            String temp = mEtValue.getText().toString();
            // A lone "." is caught before parsing. The accepted range is above 0 up to 200: "0.5"
            // and "200" pass, while "0" and "200.01" show the error toast. Text that
            // Double.parseDouble rejects throws NumberFormatException here.
            boolean bDouble = ".".equals(temp) || Double.parseDouble(temp) <= 0;
            if (bDouble || Double.parseDouble(temp) > 200) {
                AppUtils.showToast(getString(R.string.we_shot_value_error_text));
            } else {
                Intent intent = new Intent(WeEnvelopeShotActivity.this, RedEnvelopeDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("we_details_type", type);
                bundle.putString("we_money_value", temp);
                // The sender is read back from the TextView, so it is whatever updateSendUserInfo
                // last displayed.
                bundle.putString("we_send_name", mTvSendName.getText().toString());
                // The remark key is added only when the field has text.
                if (!TextUtils.isEmpty(mEtOthers.getText())) {
                    bundle.putString("we_red_others", mEtOthers.getText().toString());
                }
                // Recipient and time go out only in receive mode, so in send mode the details
                // screen gets neither key.
                if (type == TO) {
                    bundle.putString("we_to_name", mTvToName.getText().toString());
                    bundle.putString("we_to_time", mTvTime.getText().toString());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            AppUtils.showToast(getString(R.string.we_shot_input_error_text));
        }
    }

    private String mCurrentTime;

    @OnClick(R.id.rl_to_time)
    void setGetTime() {
        // Each tap builds a new popup and a new wheel view. The background drawable is set
        // together with setOutsideTouchable(true) so that a tap outside the popup dismisses it.
        popupWindow = new PopupWindow(WeEnvelopeShotActivity.this);
        popupWindow.setContentView(getDataPick());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(mRLToView, Gravity.BOTTOM, 0, 0);
    }

    NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;
    NumericWheelAdapter secondAdapter;
    /**
     * Holds the popup most recently opened by setGetTime; both buttons in getDataPick dismiss
     * through this field.
     */
    PopupWindow popupWindow;
    /**
     * Three cyclic wheels. The first lists 00–23, the other two 00–59, and a wheel position is the
     * value itself, so "09:05:30" selects items 9, 5 and 30. The adapters are fields so the save
     * listener can read the chosen texts back.
     */
    private View getDataPick() {
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_date_picker, null);

        // The layout ids are used as they stand: R.id.time carries the hour wheel, R.id.hour the
        // minutes and R.id.min the seconds.
        final WheelView hourWheel = view.findViewById(R.id.time);
        hourWheel.setWheelBackground(R.color.white);
        final WheelView minuteWheel = view.findViewById(R.id.hour);
        minuteWheel.setWheelBackground(R.color.white);
        hourWheel.setVisibility(View.VISIBLE);
        hourAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCyclic(true);
        minuteAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCyclic(true);
        final WheelView secondWheel = view.findViewById(R.id.min);
        secondAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        secondWheel.setWheelBackground(R.color.white);
        secondWheel.setViewAdapter(secondAdapter);
        secondWheel.setCyclic(true);
        // The wheels always open at the screen's start time, not at the last saved value, because
        // saving writes only mTvTime.
        String[] times = mCurrentTime.split(":");
        hourWheel.setVisibleItems(7);
        hourWheel.setCurrentItem(Integer.parseInt(times[0]));
        minuteWheel.setVisibleItems(7);
        minuteWheel.setCurrentItem(Integer.parseInt(times[1]));
        secondWheel.setVisibleItems(7);
        secondWheel.setCurrentItem(Integer.parseInt(times[2]));

        final TextView cancel = view.findViewById(R.id.tv_cancel);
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
                // Rebuilds the text from each adapter's "%02d" label; for example, items 14, 0 and
                // 7 give "14:00:07". clickCreatePreview later sends this text as "we_to_time".
                mTvTime.setText(hourAdapter.getItemText(hourWheel.getCurrentItem())+ ":" + minuteAdapter.getItemText(minuteWheel.getCurrentItem())
                        + ":" + secondAdapter.getItemText(secondWheel.getCurrentItem()));
                popupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Returns true after showing a toast when the account owns no actors, and onCreate then closes
     * the screen. It also stores the store instance in mDbUtil for the random pickers.
     */
    private boolean checkActorNull() {
        mDbUtil = ActorStore.getInstance();
        if (mDbUtil.findAllByOwner(mAccountId).size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            return true;
        }
        return false;
    }

    /**
     * 随机生成发红包人名字
     */
    private void getObjectName() {
        // nextInt(10) yields 0–9, and any index past the list falls back to the first actor. With
        // 3 actors, draws 3 to 9 all pick index 0, giving it an 8-in-10 chance, and actors past
        // index 9 are never drawn.
        int number = new Random().nextInt(10);
        List<Actor> nameList = mDbUtil.findAllByOwner(mAccountId);
        // The list is queried again here; an empty result clears the name but leaves the avatar
        // unchanged.
        if (nameList.size() == 0) {
            mSendName = "";
            mTvSendName.setText(mSendName);
            return;
        } else {
            if (number >= nameList.size()) {
                mSendName = nameList.get(0).getName();
                updateSendUserInfo();
            } else {
                mSendName = nameList.get(number).getName();
                updateSendUserInfo();
            }
        }
    }

    private void getObjectToName() {
        // Draws the recipient the same way as the sender, independently, so both can be the same
        // actor. An empty list only clears mToName and leaves redrawing to the caller.
        int number = new Random().nextInt(10);
        List<Actor> nameList = mDbUtil.findAllByOwner(mAccountId);
        if (nameList.size() == 0) {
            mToName = "";
            return;
        } else {
            if (number >= nameList.size()) {
                mToName = nameList.get(0).getName();
                updateToUserInfo();
            } else {
                mToName = nameList.get(number).getName();
                updateToUserInfo();
            }
        }
    }

    private void updateSendUserInfo() {
        mTvSendName.setText(mSendName);
        // The actor is looked up by display name plus account id. A resource avatar stores a
        // drawable id that is parsed as an int; otherwise Glide loads the avatar string and shows
        // ic_default on failure. No match also shows ic_default.
        Actor actor = ActorStore.getInstance().findByKeys(mSendName, mAccountId);
        if (actor != null) {
            if (actor.isResourceAvatar()) {
                mIvUserIcon.setImageResource(Integer.parseInt(actor.getAvatar()));
            } else {
                Glide.with(WeEnvelopeShotActivity.this).load(actor.getAvatar()).error(R.mipmap.ic_default).into(mIvUserIcon);
            }
        } else {
            mIvUserIcon.setImageResource(R.mipmap.ic_default);
        }
    }

    private void updateToUserInfo() {
        mTvToName.setText(mToName);
        // Same lookup and avatar rules as updateSendUserInfo, applied to the recipient's name and
        // avatar views.
        Actor actor = ActorStore.getInstance().findByKeys(mToName, mAccountId);
        if (actor != null) {
            if (actor.isResourceAvatar()) {
                mIvToUserAvatar.setImageResource(Integer.parseInt(actor.getAvatar()));
            } else {
                Glide.with(WeEnvelopeShotActivity.this).load(actor.getAvatar()).error(R.mipmap.ic_default).into(mIvToUserAvatar);
            }
        } else {
            mIvToUserAvatar.setImageResource(R.mipmap.ic_default);
        }
    }
}
