/*
 * Collects the inputs for a red-packet preview and hands them to QqRedPreviewActivity. onCreate
 * loads the default account id first, because every actor query filters by it, and closes the
 * screen if that account owns no actors. Otherwise it fills a sender and a receiver with random
 * actors, and either can be swapped through ActorListActivity. The user also picks send or
 * receive, a time, an amount and a message. The displayed names link the steps: setActorPhoto
 * looks each one up again by name to show its avatar, and createPreview forwards the shown text.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.CustomDatePicker;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class QqRedActivity extends BaseActivity {
  @BindView(R.id.tv_left_title) TextView mTvLeftTitle;
  @BindView(R.id.rl_send_info_layout) RelativeLayout mRlSendInfoLayout;
  @BindView(R.id.rl_to_info_layout) RelativeLayout mRlToInfoLayout;
  @BindView(R.id.tv_name) TextView mTvName;
  @BindView(R.id.tv_other_name) TextView mTvOtherName;
  @BindView(R.id.iv_icon) ImageView mIvIcon;
  @BindView(R.id.iv_other_icon) ImageView mIvOtherIcon;
  @BindView(R.id.rg_choose_type) RadioGroup mRgChooseType;
  @BindView(R.id.tv_time) TextView mTvTime;
  @BindView(R.id.rl_yp_time_layout) RelativeLayout mRlYpTimeLayout;
  @BindView(R.id.tv_create_preview) TextView mTvCreatePreview;
  @BindView(R.id.et_others) EditText mEtOthers;
  @BindView(R.id.et_value) EditText mEtValue;
  /**
   * Actor store used by every lookup; checkActorNull reassigns it to the same singleton.
   */
  private ActorStore mDbUtil;
  /**
   * Values for mRedType, forwarded as qq_red_type; rb_send selects SEND_RED_TYPE and any other
   * checked id selects GET_RED_TYPE.
   */
  public static final int SEND_RED_TYPE = 1;
  public static final int GET_RED_TYPE = 2;
  private CustomDatePicker mCustomDatePicker;
  /**
   * Stays at sending until the radio group reports a change.
   */
  private int mRedType = SEND_RED_TYPE;
  /**
   * Owner id for all actor queries, taken from the default account in onCreate and left at its
   * initial value when there is none.
   */
  private String mAccountId = "";
  /**
   * Request codes for ActorListActivity that tell onActivityResult whether the returned actor
   * replaces the sender or the receiver.
   */
  public static final int SEND_ACTOR_TYPE = 1;
  public static final int TO_ACTOR_TYPE = 2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qq_red);
    ButterKnife.bind(this);
    mTvLeftTitle.setText(getString(R.string.qq_red_left_title));
    Account account = AccountStore.getInstance().findDefault();
    if (account != null) {
      mAccountId = account.getAccountId();
    }
    mDbUtil = ActorStore.getInstance();
    // With no actors there is nothing to put in the sender and receiver slots, so the screen
    // closes right after the tip toast.
    if (checkActorNull()) {
      finish();
    } else {
      getObjectName();
      getOtherName();
      mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        // Any checked id other than rb_send, including -1 when the group is cleared, maps to
        // GET_RED_TYPE.
        @Override public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
          if (checkId == R.id.rb_send) {
            mRedType = SEND_RED_TYPE;
          } else {
            mRedType = GET_RED_TYPE;
          }
        }
      });
      //设置当前日期
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
      // Formatted with the same pattern the picker is given below, so the text showTime passes
      // back is in the picker's format.
      String time = sdf.format(new Date());
      mTvTime.setText(time);
      // The picker is held to its two fixed bounds and writes its pick back into mTvTime, which is
      // both the display and the value sent to the preview.
      mCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
        @Override public void handle(String time) { // 回调接口，获得选中的时间
          mTvTime.setText(time);
        }
      }, "2010-01-01 00:00:00", "2020-12-30 23:59:59", "yyyy-MM-dd HH:mm:ss", true);
      mCustomDatePicker.setCanShowPreciseTime(true);
      mCustomDatePicker.setCanShowPreciseTime(true);
      mCustomDatePicker.setScrollLoop(true);
    }
  }

  /**
   * Returns true, after a toast, when the account owns no actors; onCreate then finishes the
   * activity.
   */
  private boolean checkActorNull() {
    mDbUtil = ActorStore.getInstance();
    List<Actor> list = mDbUtil.findAllByOwner(mAccountId);
    if (list.size() == 0) {
      AppUtils.showToast(getString(R.string.actor_null_error_tip));
      return true;
    }
    return false;
  }

  /**
   * Picks a random sender. nextInt(10) yields 0 to 9, and an index past the end of the list falls
   * back to the first actor. With three actors, index 7 selects list.get(0) and index 2 the third,
   * so only the first ten actors can ever be chosen.
   */
  private void getObjectName() {
    Random random = new Random();
    int index = random.nextInt(10);
    List<Actor> list = mDbUtil.findAllByOwner(mAccountId);
    String mActorName = "";
    if (list.size() == 0) {
      mActorName = "";
    } else if (index >= list.size()) {
      mActorName = list.get(0).getName();
    } else {
      mActorName = list.get(index).getName();
    }
    mTvName.setText(mActorName);
    setActorPhoto(mActorName, mIvIcon);
  }

  /**
   * Same choice as getObjectName, drawn independently, so the receiver can come out as the same
   * actor as the sender.
   */
  private void getOtherName() {
    Random random = new Random();
    int index = random.nextInt(10);
    List<Actor> list = mDbUtil.findAllByOwner(mAccountId);
    String otherName = "";
    if (list.size() == 0) {
      otherName = "";
    } else if (index >= list.size()) {
      otherName = list.get(0).getName();
    } else {
      otherName = list.get(index).getName();
    }
    mTvOtherName.setText(otherName);
    setActorPhoto(otherName, mIvOtherIcon);
  }

  /**
   * Looks the actor up again by display name and account, and an unknown name gets the default
   * icon. The parameter shadows the mIvIcon field, so the view passed in is the one updated.
   */
  private void setActorPhoto(String name, ImageView mIvIcon) {
    Actor actor = mDbUtil.findByKeys(name, mAccountId);
    if (actor == null) {
      mIvIcon.setImageResource(R.mipmap.ic_default);
    } else {
      if (actor != null && actor.isResourceAvatar()) {
        // Local photos keep a drawable resource id as text in avatar. parseInt throws if that
        // text is not numeric.
        mIvIcon.setImageResource(Integer.parseInt(actor.getAvatar()));
      } else {
        // Non-local photos are loaded from avatar through Glide, with ic_default as the error image.
        Glide.with(this).load(actor.getAvatar()).error(R.mipmap.ic_default).into(mIvIcon);
      }
    }
  }

  @OnClick(R.id.tv_left_title) void clickBack() {
    finish();
  }

  /**
   * Both pickers open ActorListActivity the same way and differ only in request code, which routes
   * the result.
   */
  @OnClick(R.id.rl_send_info_layout) void setSendInfo() {
    Intent intent = new Intent(this, ActorListActivity.class);
    intent.putExtra("update_actor", true);
    startActivityForResult(intent, SEND_ACTOR_TYPE);
  }

  @OnClick(R.id.rl_to_info_layout) void setToInfo() {
    Intent intent = new Intent(this, ActorListActivity.class);
    intent.putExtra("update_actor", true);
    startActivityForResult(intent, TO_ACTOR_TYPE);
  }

  /**
   * Only RESULT_OK results are applied: the returned name replaces the text and the avatar is
   * refreshed from it, while a cancelled pick leaves both sides unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SEND_ACTOR_TYPE && resultCode == RESULT_OK) {
      String selectActorName = data.getStringExtra("name_actor");
      mTvName.setText(selectActorName);
      setActorPhoto(selectActorName, mIvIcon);
    } else if (requestCode == TO_ACTOR_TYPE && resultCode == RESULT_OK) {
      String selectActorName = data.getStringExtra("name_actor");
      mTvOtherName.setText(selectActorName);
      setActorPhoto(selectActorName, mIvOtherIcon);
    }
  }

  /**
   * Opens the picker at the time currently shown.
   */
  @OnClick(R.id.rl_yp_time_layout) void showTime() {
    mCustomDatePicker.show(mTvTime.getText().toString());
  }

  @OnClick(R.id.tv_create_preview) void createPreview() {
    // The amount only has to be non-empty and not a lone ".". Its format is not checked further.
    if (TextUtils.isEmpty(mEtValue.getText().toString()) || ".".equals(mEtValue.getText().toString())) {
      AppUtils.showToast(getString(R.string.we_type_remain_error_text));
    } else {
      // A blank message falls back to a fixed greeting string.
      String des = "";
      if (TextUtils.isEmpty(mEtOthers.getText())) {
        des = "恭喜发财";
      } else {
        des = mEtOthers.getText().toString();
      }
      // Every value is sent as the string read from its view, except the type, which is the int
      // mRedType.
      Intent intent = new Intent(this, QqRedPreviewActivity.class);
      intent.putExtra("qq_red_des", des);
      intent.putExtra("qq_red_money_value", mEtValue.getText().toString());
      intent.putExtra("qq_red_send_name", mTvName.getText().toString());
      intent.putExtra("qq_red_to_name", mTvOtherName.getText().toString());
      intent.putExtra("qq_red_time", mTvTime.getText().toString());
      intent.putExtra("qq_red_type", mRedType);
      startActivity(intent);
    }
  }
}
