/*
 * Builds the home screen of tool shortcuts: a banner slider, a scrolling notice line, four icon
 * grids and three chat-preview tiles. After onCreateView binds the views, onActivityCreated fills
 * the grids from parallel label and icon arrays and sends two requests through ResultRelay. The
 * home request reports to this fragment's own onNext and onError, which load the banner list,
 * while the notice request reports to NotificationCallback. Banner data sits in static lists
 * shared by every instance, so onResume asks again only while that list is still empty. Grid, tile
 * and banner taps open the matching activity, and member entries are checked against the stored
 * account first.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.activity.ActorListActivity;
import com.jalrera.pack.wechatshot.activity.AliChatPreviewActivity;
import com.jalrera.pack.wechatshot.activity.AliEnvelopeShotActivity;
import com.jalrera.pack.wechatshot.activity.AliTransferActivity;
import com.jalrera.pack.wechatshot.activity.AliYpActivity;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.jalrera.pack.wechatshot.activity.QqChatPreviewActivity;
import com.jalrera.pack.wechatshot.activity.QqRedActivity;
import com.jalrera.pack.wechatshot.activity.QqRemainActivity;
import com.jalrera.pack.wechatshot.activity.QqTransActivity;
import com.jalrera.pack.wechatshot.activity.QqYpActivity;
import com.jalrera.pack.wechatshot.activity.RegisterActivity;
import com.jalrera.pack.wechatshot.activity.UserHelperActivity;
import com.jalrera.pack.wechatshot.activity.VipPageActivity;
import com.jalrera.pack.wechatshot.activity.VipPayActivity;
import com.jalrera.pack.wechatshot.activity.WeChatPreviewActivity;
import com.jalrera.pack.wechatshot.activity.WeChatShotActivity;
import com.jalrera.pack.wechatshot.activity.WeEnvelopeShotActivity;
import com.jalrera.pack.wechatshot.activity.WeRemainShotActivity;
import com.jalrera.pack.wechatshot.activity.WeTransferActivity;
import com.jalrera.pack.wechatshot.activity.WeYpActivity;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.BannerInfo;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.RefreshRequest;
import com.jalrera.pack.wechatshot.request.HomeRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.MyGridView;
import com.jalrera.pack.wechatshot.views.SliderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the RequestCallback for the home banner request only; the notice text goes through the
 * separate inner callback.
 */
public class ShotToolsFragment extends BaseFragment implements RequestCallback {

    @BindView(R.id.main_layout_switch)
    SliderLayout sliderLayout;

    @BindView(R.id.gv_weixin_shot)
    MyGridView mGVWeixinShot;

    @BindView(R.id.gv_ali_shot)
    MyGridView mGVAliShot;

    @BindView(R.id.gv_qq_shot)
    MyGridView mGvQQShot;

    @BindView(R.id.gv_other_feature)
    MyGridView mGVOtherFeature;

    @BindView(R.id.rl_we_chat_layout)
    RelativeLayout mRlWeChatLayout;

    @BindView(R.id.rl_qq_chat_layout)
    RelativeLayout mRlQqChatLayout;

    @BindView(R.id.rl_ali_chat_layout)
    RelativeLayout mRlAliChatLayout;

    @BindView(R.id.tv_notification_info)
    TextView mTvNotificationInfo;

    /**
     * Host context saved in onAttach; every Intent and dialog uses it, and both request calls cast
     * it to MainActivity, so the fragment must be hosted by that activity or a ClassCastException
     * follows.
     */
    private Context mContext;
    /**
     * Banner entries parsed from the home response, in the same order as the slider images, so
     * slider position i is bannerInfos[i]; being static, a filled list survives a new fragment
     * instance and stops onResume from requesting again.
     */
    private static List<BannerInfo> bannerInfos = new ArrayList<>();
    /**
     * Slider images in banner order: image URL strings from the response, or the single default
     * drawable id when nothing has loaded.
     */
    private static List<Object> imageString = new ArrayList<>();
    /**
     * WeChat grid labels; index i pairs with weixinShotImage[i] and with position i in
     * onWeixinOnItemClick. The strings are read from WeChatApp.appContext while the fields
     * initialise, so that context must already be set when the fragment is constructed.
     */
    private String weixinShotValue[] = {WeChatApp.appContext.getString(R.string.weixin_shot_chat), WeChatApp.appContext.getString(R.string.weixin_shot_remain), WeChatApp.appContext.getString(R.string.weixin_shot_money), WeChatApp.appContext.getString(R.string.weixin_shot_lucky), WeChatApp.appContext.getString(R.string.weixin_shot_to), WeChatApp.appContext.getString(R.string.weixin_shot_up)};
    private int weixinShotImage[] = {R.mipmap.icon_weixin_chat, R.mipmap.icon_wexin_remain, R.mipmap.icon_weixin_value, R.mipmap.icon_weixin_envelope, R.mipmap.icon_weixin_trans, R.mipmap.icon_weixin_yp};

    /**
     * Alipay grid labels, paired by index with aliShotImage and with positions 0 to 4 in
     * onAliOnItemClick.
     */
    private String aliShotValue[] = {WeChatApp.appContext.getString(R.string.ali_shot_chat), WeChatApp.appContext.getString(R.string.ali_shot_to), WeChatApp.appContext.getString(R.string.ali_shot_lucky), WeChatApp.appContext.getString(R.string.ali_shot_remain), WeChatApp.appContext.getString(R.string.ali_shot_up)};
    private int aliShotImage[] = {R.mipmap.icon_ali_chat, R.mipmap.icon_ali_trans, R.mipmap.icon_ali_envelope, R.mipmap.icon_ali_remain, R.mipmap.icon_ali_yp};

    /**
     * QQ grid labels, paired by index with qqShotImage and with the cases of onQQItemClick.
     */
    private String qqShotValue[] = {WeChatApp.appContext.getString(R.string.qq_shot_chat), WeChatApp.appContext.getString(R.string.qq_shot_trans), WeChatApp.appContext.getString(R.string.qq_shot_red), WeChatApp.appContext.getString(R.string.qq_shot_remain), WeChatApp.appContext.getString(R.string.qq_shot_yp)};
    private int qqShotImage[] = {R.mipmap.icon_qq_shot_chat, R.mipmap.icon_qq_shot_trans, R.mipmap.icon_qq_shot_red, R.mipmap.icon_qq_shot_remain, R.mipmap.icon_qq_shot_yp};

    /**
     * Labels for the other-feature grid; positions 0, 1 and 2 lead to the actor list, payment and
     * the member page in onOtherOnItemClick.
     */
    private String otherValue[] = {WeChatApp.appContext.getString(R.string.other_users), WeChatApp.appContext.getString(R.string.other_pay), WeChatApp.appContext.getString(R.string.home_spec_text)};
    private int otherImage[] = {R.mipmap.icon_actor, R.mipmap.icon_pay, R.mipmap.icon_vip_doc};


    /**
     * Relay for the home banner request, reporting back to this fragment; replaced by a new one
     * when onResume asks again.
     */
    private ShareStarter plistener;

    /**
     * Page opened by the member entry of the other-feature grid, passed to startSpec with
     * VIPGRADE.
     */
    private static final String VIPURL = "http://www.vip-pages.example/app/activity/S03/index.html";

    /**
     * Relay for the notice request, reporting to NotificationCallback.
     */
    private ShareStarter mPNotificationListener;

    /**
     * Banner type that any VIP or SVIP account may open in startSpec; the member grid entry also
     * uses it.
     */
    private static final int VIPGRADE = 3;

    /**
     * Banner type that needs a nonzero SVIP level; an account that is only VIP gets nothing.
     */
    private static final int SVIPGRADE = 4;

    /**
     * Depends on mPNotificationListener, which is created in onActivityCreated just before this is
     * called.
     */
    private void getNotifications() {
        RefreshRequest req = new RefreshRequest();
        mPNotificationListener.startShare((MainActivity) mContext, req);
    }


    public static ShotToolsFragment newInstance() {
        return new ShotToolsFragment();
    }


    /**
     * Runs after onCreateView, so every bound view exists when the adapters and requests are set
     * up here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A TextView with marquee ellipsizing only scrolls while selected, so this lets a long
        // notice scroll.
        mTvNotificationInfo.setSelected(true);
        plistener = new ResultRelay(this);
        // Created before getNotifications at the end of this method, which needs it.
        mPNotificationListener = new ResultRelay(new NotificationCallback());
        HomeRequest port = new HomeRequest();
        plistener.startShare((MainActivity) mContext, port);
        setWeGridAdapter();
        setAliGridAdapter();
        setQQGridAdapter();
        setOtherGridAdapter();
        getNotifications();
    }


    /**
     * 通知文字请求的回调
     */
    private class NotificationCallback implements RequestCallback {

        @Override
        public void onNext(String strResult) {
        }

        @Override
        public void onNext(JSONObject jsonResult) {
            // Only a status of 200 changes the notice: empty content hides the view, other text is
            // shown. Any other status leaves it as it was.
            if (jsonResult.optInt("status") == 200) {
                String content = jsonResult.optString("content");
                if (TextUtils.isEmpty(content)) {
                    mTvNotificationInfo.setVisibility(View.GONE);
                } else {
                    mTvNotificationInfo.setVisibility(View.VISIBLE);
                    mTvNotificationInfo.setText(content);
                }
            }
        }

        /**
         * Failures are ignored, so the notice keeps whatever state the layout or an earlier
         * response gave it.
         */
        @Override
        public void onError(ApiException e) {

        }
    }

    /**
     * One map per entry, keyed "image" and "value", which SimpleAdapter binds to iv_photo and
     * tv_value in fragment_grid_view_item. The six entries fill all six cells, and
     * onWeixinOnItemClick has a screen for every position from 0 to 5.
     */
    private void setWeGridAdapter() {
        List<Map<String, Object>> aliInfo = new ArrayList<>();
        for (int i = 0; i < weixinShotValue.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", weixinShotImage[i]);
            map.put("value", weixinShotValue[i]);
            aliInfo.add(map);
        }
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(getActivity(), aliInfo, R.layout.fragment_grid_view_item, new String[]{"image", "value"}, new int[]{R.id.iv_photo, R.id.tv_value});
        mGVWeixinShot.setAdapter(mSimpleAdapter);
    }

    /**
     * Five Alipay entries plus one empty map, so the grid shows six cells. The empty cell has no
     * label or icon, and its position 5 matches no branch in onAliOnItemClick, so tapping it does
     * nothing.
     */
    private void setAliGridAdapter() {
        List<Map<String, Object>> aliInfo = new ArrayList<>();
        for (int i = 0; i < aliShotValue.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", aliShotImage[i]);
            map.put("value", aliShotValue[i]);
            aliInfo.add(map);
        }
        //末尾补一个空项
        Map<String, Object> addMap = new HashMap<>();
        aliInfo.add(addMap);
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(getActivity(), aliInfo, R.layout.fragment_grid_view_item, new String[]{"image", "value"}, new int[]{R.id.iv_photo, R.id.tv_value});
        mGVAliShot.setAdapter(mSimpleAdapter);
    }

    /**
     * Built the same way as the Alipay grid: five label and icon maps, then an empty padding cell
     * at position 5 that onQQItemClick skips.
     */
    private void setQQGridAdapter() {

        List<Map<String, Object>> aliInfo = new ArrayList<>();
        for (int i = 0; i < aliShotValue.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", qqShotImage[i]);
            map.put("value", qqShotValue[i]);
            aliInfo.add(map);
        }
        //末尾补一个空项
        Map<String, Object> addMap = new HashMap<>();
        aliInfo.add(addMap);
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(getActivity(), aliInfo, R.layout.fragment_grid_view_item, new String[]{"image", "value"}, new int[]{R.id.iv_photo, R.id.tv_value});
        mGvQQShot.setAdapter(mSimpleAdapter);
    }


    /**
     * The count comes from otherImage, so otherValue must hold at least as many labels; three
     * entries and no padding cell.
     */
    private void setOtherGridAdapter() {
        List<Map<String, Object>> aliInfo = new ArrayList<>();
        for (int i = 0; i < otherImage.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", otherImage[i]);
            map.put("value", otherValue[i]);
            aliInfo.add(map);
        }
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(getActivity(), aliInfo, R.layout.fragment_grid_view_item, new String[]{"image", "value"}, new int[]{R.id.iv_photo, R.id.tv_value});
        mGVOtherFeature.setAdapter(mSimpleAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shot_tools, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Keeps the host for intents, dialogs and the MainActivity casts used by the requests.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks only while no banner has loaded. onActivityCreated already sent one request, so if
        // it has not answered by the first resume, a second one goes out.
        if (bannerInfos.size() == 0) {
            plistener = new ResultRelay(this);
            HomeRequest port = new HomeRequest();
            plistener.startShare((MainActivity) mContext, port);
        }
    }

    /**
     * The home response is handled only as JSON; string results are ignored.
     */
    @Override
    public void onNext(String strResult) {
    }

    @Override
    public void onNext(JSONObject jsonResult) {
        // On status 200 both lists are rebuilt from the "data" array; each item gives image, link,
        // type and message. Two items, for example, give slider positions 0 and 1, which map to
        // bannerInfos[0] and [1].
        if (jsonResult.optInt("status") == 200) {
            // Clearing first keeps a repeated response from stacking duplicate banners behind the
            // old ones.
            bannerInfos.clear();
            imageString.clear();
            JSONArray array = jsonResult.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                BannerInfo info = new BannerInfo();
                JSONObject item = array.optJSONObject(i);
                info.image = item.optString("image");
                info.link = item.optString("link");
                info.type = item.optInt("type");
                info.message = item.optString("message");
                bannerInfos.add(info);
                imageString.add(info.image);
            }
            sliderLayout.setList(imageString);
            // Tapped banners dispatch by type: 1 opens the link titled with the message, 2 picks a
            // screen by the exact message text, 3 and 4 go through the membership check in
            // startSpec, and any other type does nothing.
            sliderLayout.setListener(new SliderLayout.OnSliderClickListener() {
                @Override
                public void onSliderClick(View view, int position) {
                    BannerInfo bannerInfo = bannerInfos.get(position);
                    if (bannerInfo.type == 1) {
                        startLinkPager(bannerInfo.link, bannerInfo.message);
                    } else if (bannerInfo.type == 2) {
                        // The message must equal one of these two fixed strings exactly; any other
                        // text opens nothing.
                        if (bannerInfo.message.equals("注册")) {
                            Intent intent = new Intent(mContext, RegisterActivity.class);
                            startActivity(intent);
                        } else if (bannerInfo.message.equals("会员专区")) {
                            Intent intent = new Intent(mContext, VipPageActivity.class);
                            startActivity(intent);
                        }
                    } else if (bannerInfo.type == 3 || bannerInfo.type == 4) {
                        startSpec(bannerInfo.link, bannerInfo.message, bannerInfo.type);
                    }
                }
            });
        } else {
            //如果请求失败则显示默认图片图片
            if (imageString.size() == 0) {
                // The default image is added only when nothing is shown, so a failed refresh keeps
                // banners loaded earlier.
                imageString.add(R.mipmap.ic_banner_default);
                sliderLayout.setList(imageString);
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        // Shows the error text, then falls back to the default banner exactly as a non-200 status
        // does.
        AppUtils.showToast(e.getErrorMessage());
        if (imageString.size() == 0) {
            imageString.add(R.mipmap.ic_banner_default);
            sliderLayout.setList(imageString);
        }
    }

    /**
     * Opens the page in UserHelperActivity, passing the address as "url" and the label as "title".
     */
    private void startLinkPager(String url, String message) {
        Intent intent = new Intent(mContext, UserHelperActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", message);
        startActivity(intent);
    }

    /**
     * Gates member pages on the stored account. No account shows the login dialog; an account that
     * is not VIP and has SVIP level 0 gets the VIP dialog. Otherwise type 3 opens the page, and
     * type 4 opens it only with a nonzero SVIP level. For example, a VIP with SVIP level 0 tapping
     * a type 4 banner matches neither branch, so nothing happens.
     */
    private void startSpec(String url, String message, int type) {
        Account account = AccountStore.getInstance().findDefault();
        //游客登录
        if (account == null || (!account.isVip() && account.getSvipLevel() == 0)) {
            if (account == null) {
                showLoginDialog(mContext);
            } else {
                showVipDialog();
            }
        } else {
            if (type == VIPGRADE) {
                startLinkPager(url, message);
            } else if (type == SVIPGRADE && account.getSvipLevel() != 0) {
                startLinkPager(url, message);
            }
        }
    }

    /**
     * 充值会员dialog
     */
    private void showVipDialog() {
        // Shows a custom layout whose start button opens VipPayActivity; the click does not
        // dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_spec_layout, null);
        TextView mTvStartVip = (TextView) view.findViewById(R.id.tv_start_vip);
        mTvStartVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VipPayActivity.class);
                startActivity(intent);
            }
        });
        builder.setView(view);
        builder.show();
    }

    /**
     * The three chat tiles each open their preview screen with no extras.
     */
    @OnClick(R.id.rl_we_chat_layout)
    void clickWeChat() {
        Intent intent = new Intent(mContext, WeChatPreviewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_qq_chat_layout)
    void clickQqChat() {
        Intent intent = new Intent(mContext, QqChatPreviewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_ali_chat_layout)
    void clickAliChat() {
        Intent intent = new Intent(mContext, AliChatPreviewActivity.class);
        startActivity(intent);
    }

    /**
     * Position 2 goes through the same membership check as type 3 banners, using the fixed member
     * page and a title from resources.
     */
    @OnItemClick(R.id.gv_other_feature)
    void onOtherOnItemClick(int position) {
        Intent intent = new Intent();
        if (position == 0) {
            intent.setClass(mContext, ActorListActivity.class);
            startActivity(intent);
        } else if (position == 1) {
            clickPay();
        } else if (position == 2) {
            startSpec(VIPURL, getString(R.string.spec_vip_title_text), VIPGRADE);
        }
    }

    /**
     * Payment needs a stored account; without one the login dialog appears instead.
     */
    void clickPay() {
        if (AccountStore.getInstance().findDefault() == null) {
            showLoginDialog(mContext);
        } else {
            Intent intent = new Intent(mContext, VipPayActivity.class);
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.gv_ali_shot)
    void onAliOnItemClick(int position) {
        // Extras go on this one Intent, so each branch adds only the keys its own target reads.
        Intent intent = new Intent();
        if (position == 0) {
            // chat_type 1 here and 0 in the WeChat grid tell the set-up screen which chat style
            // to show.
            intent.putExtra("chat_type", 1);
            intent.setClass(mContext, WeChatShotActivity.class);
            startActivity(intent);
        } else if (position == 1) {
            intent.setClass(mContext, AliTransferActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            intent.setClass(mContext, AliEnvelopeShotActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            // Value 3 reuses WeRemainShotActivity, which the WeChat grid opens with 1 and 2.
            intent.putExtra("we_preview_type", 3);
            intent.setClass(mContext, WeRemainShotActivity.class);
            startActivity(intent);
        } else if (position == 4) {
            intent.setClass(mContext, AliYpActivity.class);
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.gv_qq_shot)
    void onQQItemClick(int position) {
        Intent intent = new Intent();
        // Each case only sets the target, so one startActivity below serves them all; an unmatched
        // position leaves the component null.
        switch (position) {
            case 0:
                intent.setClass(mContext, QqChatPreviewActivity.class);
                break;
            case 1:
                intent.setClass(mContext, QqTransActivity.class);
                break;
            case 2:
                intent.setClass(mContext, QqRedActivity.class);
                break;
            case 3:
                intent.setClass(mContext, QqRemainActivity.class);
                break;
            case 4:
                intent.setClass(mContext, QqYpActivity.class);
                break;
        }
        // The padding cell at position 5 has no screen.
        if (intent.getComponent() != null) startActivity(intent);
    }

    @OnItemClick(R.id.gv_weixin_shot)
    void onWeixinOnItemClick(int position) {
        // Every position from 0 to 5 sets a target class, and the grid has exactly six cells, so
        // the startActivity at the end always has a destination.
        Intent intent = new Intent();
        if (position == 0) {
            intent.putExtra("chat_type", 0);
            intent.setClass(mContext, WeChatShotActivity.class);
        } else if (position == 1) {
            intent.putExtra("we_preview_type", 1);
            intent.setClass(mContext, WeRemainShotActivity.class);
        } else if (position == 2) {
            intent.putExtra("we_preview_type", 2);
            intent.setClass(mContext, WeRemainShotActivity.class);
        } else if (position == 3) {
            intent.setClass(mContext, WeEnvelopeShotActivity.class);
        } else if (position == 4) {
            intent.setClass(mContext, WeTransferActivity.class);
        } else if (position == 5) {
            intent.setClass(mContext, WeYpActivity.class);
        }
        startActivity(intent);
    }

}
