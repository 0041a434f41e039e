/*
 * Shows the default account's invitation list and lets the user share an invite through social
 * platforms, a copied link or a QR code, or redeem membership based on how many people they
 * invited. onCreate loads the account, closes the screen if there is none, and sends an
 * "invitation" SearchRequest through a ResultRelay. Replies reach onNext or onError, which use the
 * type field to tell a list load (1) from a redemption (2). The parsed list fills mInviteInfos for
 * InfoAdapter, and its size is saved to the account store as the invitation count. payThreeVip
 * reads that stored count to enable membership tiers, and getVip sends the tier held in mPayType.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.entity.InviteInfo;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.FilterRequest;
import com.jalrera.pack.wechatshot.request.SearchRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.views.MyGridView;
import com.jalrera.pack.wechatshot.views.MyListView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request it starts passes the activity itself as callback, so one onNext/onError pair
 * serves both request kinds.
 */
public class InviteInfoActivity extends BaseActivity implements RequestCallback {

	@BindView(R.id.tv_left_title)
	TextView mTvLeftTitle;
	@BindView(R.id.info_list)
	MyListView mListView;
	@BindView(R.id.tv_info_tips)
	TextView mTvInfoTips;
	@BindView(R.id.tv_invite_num)
	TextView mTvInviteNum;
	@BindView(R.id.tv_open_invite)
	TextView mTvOpenInvite;
	@BindView(R.id.rl_open_pay_layout)
	RelativeLayout mRlOpenPayLayout;
	/**
	 * Only onNext appends here, one entry per element of the response's data array.
	 */
	private List<InviteInfo> mInviteInfos;
	private InfoAdapter mAdapter;
	private AlertDialog dialog;
	private ShareStarter shareStarter;
	private Account mAccount;
	/**
	 * Set to 1 before the list request and to 2 in getVip. It must be set before each startShare
	 * call, because the reply handlers branch on it.
	 */
	private int type;//1-list 2-获取会员
	int inviteNum;
	/**
	 * getVip maps 1 to keyword 10 with status 3, 2 to 20 with status 6, and 3 to 30 with status
	 * infinity.
	 */
	private int mPayType;//开通会员方式 1-三个月，2-半年，3-一年

	private static final int INVITE_LIST = 1;
	private static final int PAY_MEMBER = 2;

	/**
	 * Grid positions in the invite dialog, matching the order of typeChooseValue and
	 * typeChooseInviteImage, which openInvite pairs by index.
	 */
	private static final int WE_CIRCLE = 0;
	private static final int WE_FRIEND = 1;
	private static final int QQ_FRIENDS = 2;
	private static final int QQ_QZONE = 3;
	private static final int COPY_LINK = 4;
	private static final int SHARE_CODE = 5;

	private String[] typeChooseValue;
	private int[] typeChooseInviteImage;

	/**
	 * Labels come from the application context because the activity has no base context while its
	 * constructor runs. Both arrays must keep the same length and order as the position constants.
	 */
	public InviteInfoActivity() {
		mInviteInfos = new ArrayList<>();
		typeChooseValue = new String[]{
				WeChatApp.appContext.getString(R.string.settings_invite_we_circle),
				WeChatApp.appContext.getString(R.string.settings_invite_friends),
				WeChatApp.appContext.getString(R.string.settings_invite_QQ),
				WeChatApp.appContext.getString(R.string.settings_invite_QZone),
				WeChatApp.appContext.getString(R.string.settings_invite_link),
				WeChatApp.appContext.getString(R.string.settings_invite_code)
		};
		typeChooseInviteImage = new int[]{
				R.mipmap.icon_we_circle,
				R.mipmap.icon_we_friends,
				R.mipmap.icon_qq_friends,
				R.mipmap.icon_qzone,
				R.mipmap.icon_invite_link,
				R.mipmap.icon_code
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_info);
		ButterKnife.bind(this);

		mTvLeftTitle.setText(getString(R.string.setting_invite_friends));

		shareStarter = new ResultRelay(this);

		mAccount = AccountStore.getInstance().findDefault();
		// Without a default account none of the requests or share titles can be built, so the
		// screen closes. The return stops the rest of onCreate from running.
		if (mAccount == null){
			finish();
			return;
		}

		String string = getString(R.string.invite_info_tips);
		SpannableString spannableString = new SpannableString(string);
		// Two span objects are needed: setting the same span object a second time on one text
		// moves it instead of adding another.
		ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#f26868"));
		ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f26868"));
		// Colors the last seven characters and characters 4 to 5 of the tip text. These indexes
		// depend on the resource string's layout, so they must move if the text changes.
		spannableString.setSpan(span1,spannableString.length() - 7, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(span2,4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		mTvInfoTips.setText(spannableString);

		mAdapter = new InfoAdapter();
		mListView.setAdapter(mAdapter);

		SearchRequest searchRequest = new SearchRequest();
		searchRequest.setAction("invitation");
		searchRequest.setUserId(mAccount.getAccountId());
		type = 1;
		shareStarter.startShare(this,searchRequest);

	}

	@OnClick(R.id.tv_back)
	void clickBack(){
		finish();
	}

	@Override
	public void onNext(String string) {

	}

	@Override
	public void onNext(JSONObject jsonObject) {
		// Any status other than 200 shows the server's msg field, whatever type is set.
		int status = jsonObject.optInt("status");
		if (status == 200){
			if (type == 1){
				JSONArray array = jsonObject.optJSONArray("data");
				// Each element becomes an InviteInfo holding its username and time. An element
				// that is not an object is logged and skipped, and the adapter refreshes after
				// every add.
				for (int i = 0;i < array.length();i++) {
					try {
						JSONObject jsonObject1 = array.getJSONObject(i);
						String telephone = jsonObject1.optString("username");
						String time = jsonObject1.optString("time");
						InviteInfo info = new InviteInfo();
						info.username = telephone;
						info.time = time;
						mInviteInfos.add(info);
						mAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The saved invitation count is the number of rows parsed, so payThreeVip's tiers
				// follow this list. For example, 12 rows store 12.
				int inviteNum = mInviteInfos.size();
				mAccount.setInvitationCount(inviteNum);
				AccountStore.getInstance().updateAccount(mAccount);

				String string = getString(R.string.invite_info_num);
				string = String.format(string,inviteNum + "");
				SpannableString spannableString = new SpannableString(string);
				ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fec855"));
				// The color and the 48dp size cover the text from index 6 up to the last three
				// characters, where the formatted count sits. The end index is counted from the
				// end, so a count with more digits still falls inside the span.
				spannableString.setSpan(span,6, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AppUtils.dpToPx(48));
				spannableString.setSpan(span1,6, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				mTvInviteNum.setText(spannableString);
				// Ten is the least count that unlocks the membership entry; below that the layout
				// shows the disabled background and delivers no clicks. For example, 9 rows
				// disable it and 10 enable it.
				if (inviteNum < 10){
					mRlOpenPayLayout.setBackgroundResource(R.mipmap.ic_invite_unable);
					mRlOpenPayLayout.setEnabled(false);
				}else {
					mRlOpenPayLayout.setBackgroundResource(R.mipmap.bg_open_invite);
					mRlOpenPayLayout.setEnabled(true);
				}

			}else if (type == 2){
				// A successful redemption only shows a toast; the list and count are not reloaded.
				AppUtils.showToast("兑换成功");
			}
		}else {
			String msg = jsonObject.optString("msg");
			AppUtils.showToast(msg);
		}
	}

	/**
	 * When the invite list fails to load, the count shows as 0 and the membership entry is
	 * disabled, the same as having fewer than 10 invites.
	 */
	@Override
	public void onError(ApiException e) {
		AppUtils.showToast(e.getErrorMessage());
		// A failed redemption leaves the screen as it was; only a failed list load resets the
		// count display.
		if (type == 2){
			return;
		}
		String string = getString(R.string.invite_info_num);
		string = String.format(string,"0");
		SpannableString spannableString = new SpannableString(string);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fec855"));
		spannableString.setSpan(span,6, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AppUtils.dpToPx(48));
		spannableString.setSpan(span1,6, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		mTvInviteNum.setText(spannableString);
		mRlOpenPayLayout.setBackgroundResource(R.mipmap.ic_invite_unable);
		mRlOpenPayLayout.setEnabled(false);
	}

	/**
	 * Reads mInviteInfos directly, so notifyDataSetChanged is all it needs after the list grows.
	 */
	class InfoAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mInviteInfos.size();
		}

		@Override
		public InviteInfo getItem(int i) {
			return mInviteInfos.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ViewHolder viewHolder;
			// A recycled row view carries its ViewHolder in its tag, so each row view is inflated
			// and bound only once.
			if(view == null){
				view = LayoutInflater.from(InviteInfoActivity.this).inflate(R.layout.item_invite_info,viewGroup,false);
				viewHolder = new ViewHolder(view);
				view.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) view.getTag();
			}

			InviteInfo item = getItem(i);
			// Shows the 1-based position, e.g. position 0 shows "1". The sum is evaluated first
			// and then turned into text, so setText never sees an int that it would take for a
			// resource id.
			viewHolder.mTvSec.setText(i + 1 + "");
			viewHolder.mTvTel.setText(item.username);
			viewHolder.mTvTime.setText(item.time);
			return view;
		}
	}

	/**
	 * Bound by the generated binding class, which throws if the row layout lacks any of these
	 * three ids.
	 */
	class ViewHolder{
		@BindView(R.id.tv_sec)
		TextView mTvSec;
		@BindView(R.id.tv_tel)
		TextView mTvTel;
		@BindView(R.id.tv_register_time)
		TextView mTvTime;

		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}

	@OnClick(R.id.tv_open_invite)
	void inviteFriends(){
		openInvite();
	}

	/**
	 * Builds a grid of six share choices from the two parallel arrays and shows it in a dialog. A
	 * tapped position goes to setInviteStyle along with the dialog, so each case decides whether
	 * to close it.
	 */
	private void openInvite(){
		//先弹出一个对话框，再分别实现复制和分享等功能
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View dialog_invite = LayoutInflater.from(this).inflate(R.layout.dialog_invite_layout, null);
		MyGridView myGridView = dialog_invite.findViewById(R.id.gv_choose_type);
		List<Map<String,Object>> listItem = new ArrayList<>();
		for (int i = 0;i < typeChooseValue.length;i++){
			Map<String,Object> map = new HashMap<>();
			map.put("image",typeChooseInviteImage[i]);
			map.put("value",typeChooseValue[i]);
			listItem.add(map);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(this,listItem, R.layout.dialog_gv_item,
				new String[]{"image","value"},
				new int[]{R.id.iv_photo,R.id.tv_value});
		myGridView.setAdapter(simpleAdapter);
		builder.setView(dialog_invite);
		final AlertDialog dialog = builder.create();
		dialog.show();

		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				setInviteStyle(i, dialog);
			}
		});
	}

	/**
	 * A platform case closes the dialog only if the needed app is installed; otherwise it shows a
	 * toast and leaves the dialog open for another choice. The link and code cases close it first.
	 * Both WEIXIN cases check SHARE_MEDIA.WEIXIN, and both QQ cases check SHARE_MEDIA.QQ.
	 */
	private void setInviteStyle(int position,final AlertDialog dialog){
		if (mAccount == null){
			AppUtils.showToast("请先登录");
			return;
		}
		switch (position){
			case WE_CIRCLE:
				if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
					shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
					dialog.dismiss();
				}else {
					AppUtils.showToast("请先安装微信");
				}
				break;
			case WE_FRIEND:
				if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
					shareWeb(SHARE_MEDIA.WEIXIN);
					dialog.dismiss();
				}else {
					AppUtils.showToast("请先安装微信");
				}
				break;
			case QQ_FRIENDS:
				if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
					shareWeb(SHARE_MEDIA.QQ);
					dialog.dismiss();
				}else {
					AppUtils.showToast("请先安装QQ");
				}
				break;
			case QQ_QZONE:
				if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
					shareWeb(SHARE_MEDIA.QZONE);
					dialog.dismiss();
				}else {
					AppUtils.showToast("请先安装QQ");
				}
				break;
			case COPY_LINK:
				dialog.dismiss();
				ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboardManager.setPrimaryClip(ClipData.newPlainText("Label","http://www.dialogmaker.example/"));
				AppUtils.showToast("复制成功");
				break;
			case SHARE_CODE:
				dialog.dismiss();
				openCodeShare();
		}
	}

	UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			AppUtils.showToast("开始分享");
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			AppUtils.showToast("分享成功了");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			AppUtils.showToast("分享失败"+t.getMessage());
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			AppUtils.showToast("分享取消了");
		}
	};

	//网络分享
	private void shareWeb(SHARE_MEDIA platform) {
		// Shares a web link card with the app logo as thumbnail. The title embeds the account
		// name, which is why setInviteStyle checks mAccount before calling here.
		String cover = "http://www.dialogmaker.example/";
		UMImage image = new UMImage(this,R.mipmap.ic_logo);
		UMWeb web = new UMWeb(cover);
		web.setThumb(image);
		web.setDescription("快来下载呀");
		web.setTitle(mAccount.getName() + "向你分享了对话生成器");
		new ShareAction(this).withMedia(web)
				.setPlatform(platform)
				.setCallback(shareListener).share();
	}

	/**
	 * Opens a second dialog with the QR image from generate and the account's invitation code
	 * formatted into a resource string. builder.show creates and shows the dialog in one call, and
	 * no field keeps it.
	 */
	private void openCodeShare(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View share = LayoutInflater.from(this).inflate(R.layout.dialog_invite_code, null);
		builder.setView(share);
		ImageView ivShare = share.findViewById(R.id.iv_code);
		//生成二维码
		generate(ivShare);
		//邀请码
		TextView tvInviteCode = share.findViewById(R.id.tv_invite_code);
		String string = getString(R.string.invite_code_text);
		String key = mAccount.getInvitationCode();
		String invite_code = String.format(string, key);
		tvInviteCode.setText(invite_code);
		builder.show();
	}

	/**
	 * Renders a 177dp square QR code for the share link, overlays the app logo through ImageUtils,
	 * and sets the result on the given view.
	 */
	public void generate(ImageView ivQr) {
		Bitmap QRCode = ImageUtils.createQrCode("http://www.dialogmaker.example/", AppUtils.dpToPx(177), AppUtils.dpToPx(177));
		Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
		Bitmap resultQrCode = ImageUtils.overlayBitmap(QRCode, iconBitmap);
		ivQr.setImageBitmap(resultQrCode);
	}

	/**
	 * Builds the membership dialog from the count stored on the account, not from the rows on
	 * screen. That is the value onNext last saved, or the account's earlier value if no list load
	 * has succeeded.
	 */
	@OnClick(R.id.rl_open_pay_layout)
	void payThreeVip(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View pay_vip_info = LayoutInflater.from(this).inflate(R.layout.dialog_get_vip, null);

		builder.setView(pay_vip_info);

		TextView tvFriendsNum = (TextView) pay_vip_info.findViewById(R.id.tv_friends_num);
		inviteNum = mAccount.getInvitationCount();
		String string = getString(R.string.dialog_invite_info_num);
		String friendsNum = String.format(string, inviteNum + "");
		SpannableString spannableString = new SpannableString(friendsNum);
		AbsoluteSizeSpan span = new AbsoluteSizeSpan(AppUtils.dpToPx(35));
		// Sets 35dp on the text from index 7 up to the last five characters, where the formatted
		// count sits.
		spannableString.setSpan(span,7, friendsNum.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvFriendsNum.setText(spannableString);

		LinearLayout llThree = (LinearLayout) pay_vip_info.findViewById(R.id.ll_three_layout);
		LinearLayout llHalf = (LinearLayout) pay_vip_info.findViewById(R.id.ll_half_layout);
		LinearLayout llYear = (LinearLayout) pay_vip_info.findViewById(R.id.ll_year_layout);
		TextView tvThree = (TextView) pay_vip_info.findViewById(R.id.tv_three_vip);
		String get_vip_three = getString(R.string.get_vip_three);
		SpannableString spannable_get_three = new SpannableString(get_vip_three);
		// Each tier label gets its last five characters at 8dp; the three blocks differ only in
		// string and views.
		AbsoluteSizeSpan threeSpan = new AbsoluteSizeSpan(AppUtils.dpToPx(8));
		spannable_get_three.setSpan(threeSpan,get_vip_three.length() - 5, get_vip_three.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvThree.setText(spannable_get_three);

		TextView tvHalf = (TextView) pay_vip_info.findViewById(R.id.tv_half_vip);
		String get_vip_half = getString(R.string.get_vip_half_year);
		SpannableString spannable_get_half = new SpannableString(get_vip_half);
		AbsoluteSizeSpan halfSpan = new AbsoluteSizeSpan(AppUtils.dpToPx(8));
		spannable_get_half.setSpan(halfSpan,get_vip_half.length() - 5, get_vip_half.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvHalf.setText(spannable_get_half);

		TextView tvYear = (TextView) pay_vip_info.findViewById(R.id.tv_year_vip);
		String get_vip_year = getString(R.string.get_vip_year);
		SpannableString spannable_get_year = new SpannableString(get_vip_year);
		AbsoluteSizeSpan yearSpan = new AbsoluteSizeSpan(AppUtils.dpToPx(8));
		spannable_get_year.setSpan(yearSpan,get_vip_year.length() - 5, get_vip_year.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvYear.setText(spannable_get_year);

		final View view_three = pay_vip_info.findViewById(R.id.view_three_vip);
		final View view_half = pay_vip_info.findViewById(R.id.view_half_vip);
		final View view_year = pay_vip_info.findViewById(R.id.view_year_vip);

		final TextView tvThreeStr = (TextView) pay_vip_info.findViewById(R.id.tv_three_vip_str);
		final TextView tvHalfStr = (TextView) pay_vip_info.findViewById(R.id.tv_half_vip_str);
		final TextView tvYearStr = (TextView) pay_vip_info.findViewById(R.id.tv_year_vip_str);

		ImageView ivClose = (ImageView) pay_vip_info.findViewById(R.id.iv_close);
		// Uses the dialog field, which is assigned near the end of this method; the listener reads
		// it at click time, after the assignment.
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		// Tiers unlock by count: under 10 none, 10–19 the first tier, 20–29 adds the second, 30
		// and up adds the third. For example, 25 enables the first two. Each case that enables a
		// tier starts mPayType at 1.
		if (inviteNum < 10){
			setVipEnableFalse(llThree, tvThree, tvThreeStr);
			setVipEnableFalse(llHalf, tvHalf, tvHalfStr);
			setVipEnableFalse(llYear, tvYear, tvYearStr);
		}else if (inviteNum >= 10 && inviteNum < 20){
			setVipEnableTrue(llThree, tvThree, view_three, tvThreeStr);
			setVipEnableFalse(llHalf, tvHalf, tvHalfStr);
			setVipEnableFalse(llYear, tvYear, tvYearStr);
			mPayType = 1;
		}else if (inviteNum >= 20 && inviteNum < 30){
			setVipEnableTrue(llThree, tvThree, view_three, tvThreeStr);
			setVipEnableTrue(llHalf, tvHalf, view_half, tvHalfStr);
			setVipEnableFalse(llYear, tvYear, tvYearStr);
			mPayType = 1;
		}else {
			setVipEnableTrue(llThree, tvThree, view_three, tvThreeStr);
			setVipEnableTrue(llHalf, tvHalf, view_half, tvHalfStr);
			setVipEnableTrue(llYear, tvYear, view_year, tvYearStr);
			mPayType = 1;
		}

		// A click marks its tier selected and resets the other tiers. Resets only touch tiers the
		// count has enabled, using the same thresholds as above.
		llThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setSelectedTrue(llThree,tvThree,view_three,tvThreeStr);
				if (inviteNum >= 20){
					setThreeSelected(llHalf,tvHalf,view_half,tvHalfStr);
				}
				if (inviteNum >= 30){
					setThreeSelected(llYear,tvYear,view_year,tvYearStr);
				}
				mPayType = 1;
			}
		});

		llHalf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setSelectedTrue(llHalf,tvHalf,view_half,tvHalfStr);
				mPayType = 2;
				setThreeSelected(llThree,tvThree,view_three,tvThreeStr);
				if (inviteNum >= 30){
					setThreeSelected(llYear,tvYear,view_year,tvYearStr);
				}
			}
		});

		llYear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setSelectedTrue(llYear,tvYear,view_year,tvYearStr);
				mPayType = 3;
				setThreeSelected(llThree,tvThree,view_three,tvThreeStr);
				setThreeSelected(llHalf,tvHalf,view_half,tvHalfStr);
			}
		});

		TextView tvToGet = (TextView) pay_vip_info.findViewById(R.id.tv_to_get);
		tvToGet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				getVip();
			}
		});

		// Assigning the field here lets the close and get listeners above dismiss this dialog.
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Disabled views also ignore the click listeners that payThreeVip sets later.
	 */
	private void setVipEnableFalse(LinearLayout ll,TextView tv,TextView tvStr){
		ll.setEnabled(false);
		tv.setEnabled(false);
		tvStr.setEnabled(false);
	}

	/**
	 * Also paints the tier's underline view in the dialog text color, the same color
	 * setThreeSelected uses for an unselected tier.
	 */
	private void setVipEnableTrue(LinearLayout ll,TextView tv,View view,TextView tvStr){
		ll.setEnabled(true);
		tv.setEnabled(true);
		view.setBackgroundColor(getResources().getColor(R.color.dialog_invite_text_color));
		tvStr.setEnabled(true);
	}

	/**
	 * Sets type to 2 before sending, so the reply is handled as a redemption. The request carries
	 * "member" as start date, the account id as end date, and the tier's keyword and status. The
	 * String named type below is separate from the field.
	 */
	private void getVip(){
		type = 2;
		FilterRequest request = new FilterRequest();
		request.setStartDate("member");
		request.setEndDate(mAccount.getAccountId());
		String type = "";//会员类型 10,20,30
		String status = "";// 标识 3,6,infinity
		if (mPayType == 1){
			type = String.valueOf(10);
			status = "3";
			request.setKeyword(type);
			request.setStatus(status);
		}else if (mPayType == 2){
			type = String.valueOf(20);
			status = "6";
			request.setKeyword(type);
			request.setStatus(status);
		}else if (mPayType == 3){
			type = String.valueOf(30);
			status = "infinity";
			request.setKeyword(type);
			request.setStatus(status);
		}
		shareStarter.startShare(this, request);
	}

	private void setSelectedTrue(LinearLayout ll,TextView tv,View v,TextView tvStr){
		ll.setSelected(true);
		tv.setSelected(true);
		v.setBackgroundColor(getResources().getColor(R.color.white));
		tvStr.setSelected(true);
	}

	/**
	 * Reverses setSelectedTrue: clears the selected state and returns the underline to the text
	 * color.
	 */
	private void setThreeSelected(LinearLayout ll,TextView tv,View v,TextView tvStr){
		ll.setSelected(false);
		tv.setSelected(false);
		v.setBackgroundColor(getResources().getColor(R.color.dialog_invite_text_color));
		tvStr.setSelected(false);
	}
}
