package com.jalrera.pack.wechatshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 支付宝转账
 */
public class AliTransferActivity extends BaseActivity
{
	public static final int STYLE_GET = 0;
	public static final int STYLE_TO = 1;

	public static final int STATE_SUCCESS = 0;
	public static final int STATE_DEAL = 1;

	@BindView(R.id.tv_left_title)
	TextView mTvLeftTitle;
	@BindView(R.id.tv_show_text)
	TextView mTvShowText;
	@BindView(R.id.tv_create_preview)
	TextView mTvCreatePreview;
	@BindView(R.id.tv_name)
	TextView mTvSendName;
	@BindView(R.id.iv_icon)
	ImageView mIvUserIcon;
	@BindView(R.id.rl_style_layout)
	RelativeLayout mRlStyleLayout;
	@BindView(R.id.rl_grade_layout)
	RelativeLayout mRlGradeLayout;
	@BindView(R.id.rl_create_time_layout)
	RelativeLayout mRlCreateTimeLayout;
	@BindView(R.id.rl_state_layout)
	RelativeLayout mRlStateLayout;
	@BindView(R.id.rg_choose_type)
	RadioGroup mRgChooseType;
	@BindView(R.id.tv_style_text)
	TextView mTvStyleText;
	@BindView(R.id.et_name)
	EditText mEtName;
	@BindView(R.id.et_value)
	EditText mEtObejctAccount;
	@BindView(R.id.et_others)
	EditText mEtOthers;
	@BindView(R.id.tv_grade)
	TextView mTvGrade;
	@BindView(R.id.tv_style)
	TextView mTvStyle;
	@BindView(R.id.tv_create_time)
	TextView mTvCreateTime;
	@BindView(R.id.tv_state)
	TextView mTvState;
	@BindView(R.id.send_view)
	View view;

	//时间选择
	private CustomDatePicker mCustomDatePicker;
	//转账方向，发送还是获得
	private int mStyle;
	//联系人信息
	private String mSendName; //姓名
	private ActorStore mDbUtil; //数据库实例
	//支付宝账户
	private String mAccountId = "";
	//转账状态
	private int mState;

	private boolean checkActorNull()
	{
		mDbUtil = ActorStore.getInstance();
		if (mDbUtil.findAllByOwner(mAccountId).size() == 0) {
			AppUtils.showToast(getString(R.string.actor_null_error_tip));
			return true;
		}
		return false;
	}

	private void getObjectName()
	{
		int mRandom = new Random().nextInt(10);
		List<Actor> mActorList = mDbUtil.findAllByOwner(mAccountId);
		if(mActorList.size() == 0)
		{
			mSendName = "";
		}
		else
		{
			if(mRandom >= mActorList.size())
			{
				mSendName = mActorList.get(0).getName();
				setSendInfo();
			}
			else
			{
				mSendName = mActorList.get(mRandom).getName();
				setSendInfo();
			}
		}
	}

	private void setSendInfo()
	{
		Actor mActor = mDbUtil.findByKeys(mSendName,mAccountId);
		if(mActor.isResourceAvatar())
		{
			mIvUserIcon.setImageResource(Integer.parseInt(mActor.getAvatar()));
		}
		else
		{
			Glide.with(this).load(mActor.getAvatar()).placeholder(R.mipmap.ic_default).into(mIvUserIcon);
		}
	}

	@OnClick(R.id.send_view)
	void changeActor()
	{
		Intent mIntent = new Intent(this,ActorListActivity.class);
		mIntent.putExtra("update_actor",true);
		startActivityForResult(mIntent,1);
	}

	@OnClick(R.id.rl_grade_layout)
	void changeGrade()
	{
		AlertDialog.Builder mGrade = new AlertDialog.Builder(this);
		mGrade.setTitle("请选择对方会员等级");
		final String grades[] = getResources().getStringArray(R.array.ali_grade);
		mGrade.setSingleChoiceItems(grades, 0, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				mTvGrade.setText(grades[which]);
				dialog.dismiss();
			}
		});
		mGrade.setNegativeButton(getString(R.string.common_cancel),null);
		mGrade.show();
	}

	@OnClick(R.id.rl_style_layout)
	void changeStyle()
	{
		AlertDialog.Builder mStyle = new AlertDialog.Builder(AliTransferActivity.this);
		mStyle.setTitle("请输入收款方式");
		LayoutInflater mLayoutInflater = LayoutInflater.from(AliTransferActivity.this);
		View mInsertView = mLayoutInflater.inflate(R.layout.ali_trans_edittext_layout,null);
		final EditText etStyle = mInsertView.findViewById(R.id.et_style);
		mStyle.setView(mInsertView);

		mStyle.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(!TextUtils.isEmpty(etStyle.getText()))
				{
					String styleText = etStyle.getText().toString();
					mTvStyle.setText(styleText);
					dialog.dismiss();
				}
				else
				{
					AppUtils.showToast("请输入收款方式");
				}
			}
		});

		mStyle.setNegativeButton(getString(R.string.common_cancel),null);
		mStyle.show();
	}


	@OnClick(R.id.rl_create_time_layout)
	void setTime()
	{
		mCustomDatePicker.show(mTvCreateTime.getText().toString());
	}

	@OnClick(R.id.rl_state_layout)
	void changeState()
	{
		if(mState == STATE_SUCCESS)
		{
			mState = STATE_DEAL;
			mTvState.setText(getString(R.string.ali_trans_preview_status_deal));
		}
		else
		{
			mState = STATE_SUCCESS;
			mTvState.setText(getString(R.string.ali_trans_preview_status_text));
		}
	}

	@OnClick(R.id.tv_left_title)
	void clickBack()
	{
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1 && resultCode == RESULT_OK)
		{
			mSendName = data.getStringExtra("name_actor");
			mTvSendName.setText(mSendName);
			setSendInfo();
		}
	}

	@OnClick(R.id.tv_create_preview)
	void onClickPreview()
	{
		if(TextUtils.isEmpty(mEtObejctAccount.getText()))
		{
			AppUtils.showToast("请输入对方账户");
		}
		else if(TextUtils.isEmpty(mEtName.getText()) || ".".equals(mEtName.getText().toString()))
		{
			AppUtils.showToast("请输入金额");
		}
		else
		{
			Intent intent = new Intent(AliTransferActivity.this,AliTransferPreviewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("we_send_name",mSendName);
			bundle.putInt("ali_style",mStyle);
			bundle.putString("ali_account",mEtObejctAccount.getText().toString());
			bundle.putString("we_money_value",mEtName.getText().toString());
			if(TextUtils.isEmpty(mEtOthers.getText()))
			{
				bundle.putString("ali_bei_zhu","");
			}
			else
			{
				bundle.putString("ali_bei_zhu",mEtOthers.getText().toString());
			}
			bundle.putString("ali_grade",mTvGrade.getText().toString());
			bundle.putString("ali_get_style",mTvStyle.getText().toString());
			bundle.putString("ali_time",mTvCreateTime.getText().toString());
			bundle.putInt("ali_state",mState);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ali_transfer);
		ButterKnife.bind(this);
		AppUtils.addActivity(this);
		//获取默认支付宝账户
		Account mAccount = AccountStore.getInstance().findDefault();
		if (mAccount != null)
			mAccountId = mAccount.getAccountId();
		mTvLeftTitle.setText(getString(R.string.ali_trans_bar_text));
		mTvShowText.setText(getString(R.string.ali_trans_show_text));
		if (checkActorNull())
			finish();
		else {
			getObjectName();
			mTvSendName.setText(mSendName);
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
			mTvCreateTime.setText(now);
			/**
			 * 日期选择框设置
			 */
			mCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
				@Override
				public void handle(String time) { // 回调接口，获得选中的时间
					mTvCreateTime.setText(time);
				}
			}, "2010-01-01 00:00", "2020-12-30 23:59", "yyyy-MM-dd HH:mm", true);
			mCustomDatePicker.setCanShowPreciseTime(true); // 显示时和分
			mCustomDatePicker.setScrollLoop(true); // 允许循环滚动
			mCustomDatePicker.setCanShowAnim(false); // 不允许动画

			mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.rb_send) {
						mStyle = STYLE_GET;
						mTvStyleText.setText(getString(R.string.ali_trans_style_text));
					} else {
						mStyle = STYLE_TO;
						mTvStyleText.setText(getString(R.string.ali_trans_style_to_text));
					}
				}
			});
		}
	}
}
