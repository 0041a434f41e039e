/*
 * Hosts the app's main screen, which switches tool pages through a bottom radio group and a side
 * drawer and shows membership status in the title bar. On creation it checks for an app update,
 * asks for runtime permissions and then derives a device id, which it saves to a file and to
 * preferences before an automatic login runs. On every resume it loads the default account from
 * AccountStore, clears a lapsed VIP flag, refreshes the title bar and drawer and requests
 * promotional dialogs. Preferences keyed by version string or ad message make the update and ad
 * dialogs appear once each.
 */
package com.jalrera.pack.wechatshot.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.fragment.AutoCircleFragment;
import com.jalrera.pack.wechatshot.fragment.MarkFragment;
import com.jalrera.pack.wechatshot.fragment.NewsFragment;
import com.jalrera.pack.wechatshot.fragment.SettingsFragment;
import com.jalrera.pack.wechatshot.fragment.ShotToolsFragment;
import com.jalrera.pack.wechatshot.fragment.WeChatForwardFragment;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.CancelRequest;
import com.jalrera.pack.wechatshot.request.HomeRequest;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.service.DownLoadService;
import com.jalrera.pack.wechatshot.util.AccountManager;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主要功能页面
 */
public class MainActivity extends BaseActivity {

    /**
     * Shared by the permission request and onActivityResult, so a result with this code and
     * RESULT_OK goes to the drawer instead of the share SDK.
     */
    private static final int REQUEST_PERMISSION_RITE_EXTERNAL_STORAGE_CODE = 1;
    private static final int CLOSE_MODULE = 3;
    private static final int UPLOAD_PHONE_TYPE = 2;
    private static final int VERSION_TYPE = 1;
    @BindView(R.id.rb_forward_layout)
    RadioButton mRbForward;
    @BindView(R.id.left_menu_layout)
    SettingsFragment mLeftMenuLayout;
    @BindView(R.id.rl_menu_layout)
    RelativeLayout mRlMenuLayout;
    @BindView(R.id.tv_action_bar_title)
    TextView mTvActionBarTitle;
    @BindView(R.id.navigation_draw)
    DrawerLayout mDrawLayout;
    @BindView(R.id.tv_vip_grade)
    TextView mTvVipGrade;
    @BindView(R.id.tv_dead_line)
    TextView mTvDeadLine;
    @BindView(R.id.rl_right_title_layout)
    RelativeLayout mRlRightTitleLayout;
    @BindView(R.id.rg_choose_fragment)
    RadioGroup mRgChooseFragment;
    @BindView(R.id.rb_shot_layout)
    RadioButton mRbShot;
    @BindView(R.id.rb_auto_layout)
    RadioButton mRbAuto;
    @BindView(R.id.rb_news_layout)
    RadioButton mRbNews;
    @BindView(R.id.rb_settings_layout)
    RadioButton mRbMark;
    @BindView(R.id.iv_first)
    ImageView mIvFirst;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first press always shows the toast.
     */
    private long mExitTime;
    /**
     * Relays home-page ad requests to AdsListeners; created in onCreate before onResume first uses
     * it.
     */
    private ShareStarter mPAdsListeners;
    private boolean isFirst;
    /**
     * True when the launching intent carried login_to_main, which stops vistualStartLogin from
     * starting its own login.
     */
    private boolean isFromLogin;
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    private static final int PHONES_NUMBER_INDEX = 1;
    private static final int PHONES_CONTACT_ID_INDEX = 2;
    /**
     * All five are requested together, so the first missing one triggers a request for the whole
     * list.
     */
    String[] mPermissionList = new String[]{Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission
            .READ_PHONE_STATE, Manifest.permission
            .READ_EXTERNAL_STORAGE, Manifest.permission
            .READ_CONTACTS, Manifest.permission
            .WRITE_CONTACTS};

    private Account mAccount;
    /**
     * The last ad dialog built; while it is non-null, later ad responses in this activity's life
     * show nothing.
     */
    AlertDialog dialog;
    /**
     * Relays the version-check request to UpgradeListener.
     */
    private ShareStarter plistenerUpgrade;
    private int mNetType = 3;
    /**
     * The 36 symbols, digits then lowercase letters, that randomDeviceId picks from.
     */
    private String[] deviceChar = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d",
            "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
            "w", "x", "y", "z"};
    /**
     * Set only when the mark tab is chosen in the radio group listener.
     */
    private MarkFragment markFragment;
    private int mFragmentPage;
    private static final String[] PHONE_PROJECTION = new String[]{
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    @OnClick(R.id.iv_first)
    void clickFirstImage() {

    }

    /**
     * Opens the side drawer from the start edge, where the settings menu lives.
     */
    @OnClick(R.id.rl_menu_layout)
    void clickMenuLayout() {
        mDrawLayout.openDrawer(Gravity.START);
    }

    /**
     * Tapping the membership label sends a user with no account to login; one that is not VIP, or
     * has SVIP level 0, goes to the VIP payment page; any other account gets no action.
     */
    @OnClick(R.id.rl_right_title_layout)
    void clickRightTitle() {
        if (mAccount == null) {
            Intent loginIntent = new Intent(this, LoginInActivity.class);
            startActivity(loginIntent);
        } else if (!mAccount.isVip() || mAccount.getSvipLevel() == 0) {
            Intent intentVip = new Intent(this, VipPayActivity.class);
            startActivity(intentVip);
        }
    }


    /**
     * Public so drawer content can close the drawer after handling a tap.
     */
    public void closeDraw() {
        mDrawLayout.closeDrawers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 goes to the drawer; every other result,
        // including a cancelled code 1, is passed to the share SDK so its login and share
        // callbacks complete.
        if (requestCode == REQUEST_PERMISSION_RITE_EXTERNAL_STORAGE_CODE && resultCode == RESULT_OK) {
            mLeftMenuLayout.setActivityResultInfo(data);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        // Both relays must exist before the version check below and before onResume requests ads.
        plistenerUpgrade = new ResultRelay(new UpgradeListener());
        mPAdsListeners = new ResultRelay(new AdsListeners());
        // The version check is sent once per creation under the request id version3;
        // UpgradeListener handles the reply.
        CancelRequest cancelRequest = new CancelRequest();
        cancelRequest.setRequestId("version3");
        plistenerUpgrade.startShare(this, cancelRequest);
        // Read before permissions are requested, because granting them leads to vistualStartLogin,
        // which checks this flag.
        if (getIntent() != null) {
            isFromLogin = getIntent().getBooleanExtra("login_to_main", false);
        }
        // Runtime permissions exist only from API 23; below that, onCreate never calls
        // readDeviceIdAndLogin, so no device id is written here.
        if (AppUtils.isMarshmallowOrAbove()) {
            requestPermiss();
        }
        // When the user logs out from the drawer, the title bar is rebuilt from the store.
        mLeftMenuLayout.setExitClick(new OnExitLoginListener());


        // Each tab check builds a new fragment instance and replaces the container, so a page's
        // state is not kept when leaving and returning.
        mRgChooseFragment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_shot_layout:
                        ShotToolsFragment shotToolsFragment = ShotToolsFragment.newInstance();
                        replaceFragment(shotToolsFragment);
                        setActionBarTitle(getString(R.string.tool_shot_text));
                        break;
                    case R.id.rb_auto_layout:
                        AutoCircleFragment autoCircleFragment = AutoCircleFragment.newInstance();
                        replaceFragment(autoCircleFragment);
                        setActionBarTitle(getString(R.string.tool_auto_text));
                        break;
                    case R.id.rb_news_layout:
                        NewsFragment newsFragment = NewsFragment.newInstance();
                        replaceFragment(newsFragment);
                        setActionBarTitle(getString(R.string.tool_news_text));
                        break;
                    case R.id.rb_forward_layout:
                        WeChatForwardFragment weChatForwardFragment = WeChatForwardFragment.newInstance();
                        replaceFragment(weChatForwardFragment);
                        setActionBarTitle(getString(R.string.tool_forward_text));
                        break;
                    case R.id.rb_settings_layout:
                        markFragment = MarkFragment.newInstance();
                        replaceFragment(markFragment);
                        setActionBarTitle(getString(R.string.tool_mark_text));
                        break;
                }
            }
        });
        // Runs after the listener is attached, chooses which tabs are visible and opens the first
        // page.
        updateModuleUI();
    }

    /**
     * Back needs two presses within two seconds to quit; pressing at 0 ms shows the toast, and a
     * second press at 1500 ms exits, while one at 2500 ms only shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A gap over 2000 ms counts as a first press and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                AppUtils.showToast(getString(R.string.press_back_exit_app));
                mExitTime = System.currentTimeMillis();
            } else {
                // Clears the automation service's running flags before every activity is finished,
                // so its comment, nearby-greeting and like tasks stop.
                AutoService.commentRunning = false;
                AutoService.nearbyGreetRunning = false;
                AutoService.likeRunning = false;
                AppUtils.finishAllActivities();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A permission result only drives the device-id step; the system delivers it after
     * requestPermiss asks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_RITE_EXTERNAL_STORAGE_CODE) {//存储权限的请求返回
            // One toast is shown if any permission was refused, no matter how many were.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showToast(getString(R.string.write_external_storage_permiss_inject));
                    break;
                }
            }
            // Runs whether or not permissions were granted; readDeviceIdAndLogin handles a refused
            // phone-state permission by catching SecurityException.
            readDeviceIdAndLogin();
        }

    }

    /**
     * Runs on each return to the screen, so account changes made elsewhere (login, payment,
     * logout) show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isPayNeed comes from the base class; when it is false the membership label is hidden
        // entirely.
        if (!isPayNeed) {
            mRlRightTitleLayout.setVisibility(View.GONE);
        } else {
            mRlRightTitleLayout.setVisibility(View.VISIBLE);
        }
        // Tries the automatic login first, so the account loaded below can be one it has just
        // created.
        vistualStartLogin();
        getFirstDialogAds();
        // Reloaded from the store rather than kept, since other screens may have changed the
        // default account.
        mAccount = AccountStore.getInstance().findDefault();
        // VIP expiry is checked here on the client: a due date earlier than now clears the VIP
        // flag and writes the account back, so the title shows the register prompt.
        if (mAccount != null && mAccount.isVip() && !TextUtils.isEmpty(mAccount.getDueDate())) {
            if (AppUtils.parseDate(mAccount.getDueDate()) < System.currentTimeMillis()) {
                mAccount.setVip(false);
                AccountStore.getInstance().updateAccount(mAccount);
            }
        }
        // Must follow the expiry check so the label reflects the corrected VIP flag.
        setActionBarUI();
        mLeftMenuLayout.updateAccountUI(); // the drawer shows what other screens changed (invite code, login)
    }


    /**
     * Called by the drawer after logout; it reloads the account, which may now be null, so the
     * title shows the login prompt.
     */
    private class OnExitLoginListener implements SettingsFragment.ExitListener {

        @Override
        public void exitClick() {
            mAccount = AccountStore.getInstance().findDefault();
            setActionBarUI();
        }
    }


    /**
     * Handles the version-check reply; failures are only reported to analytics, with nothing shown
     * to the user.
     */
    private class UpgradeListener implements RequestCallback {

        @Override
        public void onError(ApiException error) {
            MobclickAgent.reportError(MainActivity.this, getClass() + "--" + error.getErrorMessage());
        }

        @Override
        public void onNext(String s) {

        }

        /**
         * Only status 200 is compared; any other status is ignored.
         */
        @Override
        public void onNext(JSONObject jsonObject) {
            if (jsonObject.optInt("status") == 200) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                compareUpgrade(jsonData);
            }
        }
    }

    /**
     * Offers an update when the server version is newer by major number, or by minor number at an
     * equal major; later parts are ignored, so 3.0 against 2.9 and 2.3 against 2.1 prompt, but
     * 2.1.5 against 2.1.0 does not.
     */
    private void compareUpgrade(JSONObject jsonObject) {
        String version = jsonObject.optString("version");
        // The dot is escaped because split takes a regular expression.
        String[] upGradeVersion = version.split("\\.");
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(packageName, 0);
            String thisVersion = packInfo.versionName;
            // Each version is split into its numeric parts, which are parsed as integers.
            String[] currentVersion = thisVersion.split("\\.");
            //拿大版本比较
            if (Integer.parseInt(String.valueOf(upGradeVersion[0])) > Integer.parseInt(
                    String.valueOf(currentVersion[0]))) {
                // A newer major version prompts even if the server's minor number is lower.
                updateVersion(jsonObject, version);
            } else if (Integer.parseInt(
                    String.valueOf(upGradeVersion[0])) == Integer.parseInt(String.valueOf(currentVersion[0]))
                       && Integer.parseInt(
                    String.valueOf(upGradeVersion[1])) > Integer.parseInt(String.valueOf(currentVersion[1]))) {
                // Reached only when the majors are equal and the server's minor number is higher.
                updateVersion(jsonObject, version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the update prompt once per server version: the preference keyed by the version string
     * defaults to true and is set to false by either button.
     */
    private void updateVersion(final JSONObject jsonObject, final String version) {
        // A version the user has already answered is skipped, so a later check for the same
        // version stays silent.
        if (PrefsHelper.getInstance().getBoolean(version, true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("更新提醒");
            builder.setMessage(jsonObject.optString("message"));
            // Confirming records the answer and starts DownLoadService with the link from the
            // reply; the download itself runs in that service.
            builder.setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Written before the download starts, so the prompt is not shown again even if
                    // the download fails.
                    PrefsHelper.getInstance().putBoolean(version, false);
                    String link = jsonObject.optString("link");
                    Intent intent = new Intent(MainActivity.this, DownLoadService.class);
                    intent.putExtra("version_link", link);
                    startService(intent);
                }
            });
            // Declining also records the answer, so this version is never offered again.
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrefsHelper.getInstance().putBoolean(version, false);
                    dialog.dismiss();
                }
            });
            // Not cancelable-restricted, so a back press or outside tap dismisses it without
            // recording an answer, and it appears again next check.
            builder.show();
        }
    }

    /**
     * 请求所需权限
     */
    private void requestCameraPermission() {
        // Requests the whole permission list under code 1; the answer arrives in
        // onRequestPermissionsResult.
        requestPermissions(mPermissionList, REQUEST_PERMISSION_RITE_EXTERNAL_STORAGE_CODE);
    }

    /**
     * Checks the permissions in order and stops at the first that is missing; if all are held, the
     * device-id step runs at once instead of waiting for a result callback.
     */
    private void requestPermiss() {
        boolean mRequestAllPermiss = false;
        // Breaking after the first missing permission ensures the system dialog is requested only
        // once.
        for (int i = 0; i < mPermissionList.length; i++) {
            //检查权限是否已经授权过
            int hasWritePermission = checkSelfPermission(mPermissionList[i]);
            // The flag records that a request was sent, so the direct call at the end is skipped
            // and the result callback runs the device-id step instead.
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                mRequestAllPermiss = true;
                //没有授过权再判断一遍是否是第一次申请
                if (shouldShowRequestPermissionRationale(mPermissionList[i])) {
                    AppUtils.showToast("Please grant the permission this time");
                }
                //申请授权操作
                requestCameraPermission();
                // Without this, one request would be sent for every missing permission.
                break;
            }

        }
        // Reached with the flag false only when every permission was already granted.
        if (!mRequestAllPermiss) {
            readDeviceIdAndLogin();
        }
    }

    //获取设备ID并写入本地共享以及文件夹中
    private void readDeviceIdAndLogin() {
        // Uses the telephony device id when allowed; without phone-state permission the call
        // throws SecurityException, and the id falls back to the file, the preference or a random
        // value.
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(
                TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException se) {
            AppUtils.showToast("请先到权限管理界面打开文件存储权限");
            deviceId = null; // a random id is made then, as when the system gives none
        }
        // Writes the id before logging in so the login can read it from preferences.
        writeDeviceIdToLocalFile(deviceId);
        vistualStartLogin();
    }

    /**
     * 虚拟启动一次登录
     */
    private void vistualStartLogin() {
        // Logs in with no user action when the screen was not opened from the login page and no
        // default account exists; afterwards the callback refreshes the title and the drawer.
        mAccount = AccountStore.getInstance().findDefault();
        // Both conditions must hold: a stored account or a recent manual login makes this a no-op.
        if (!isFromLogin && mAccount == null) {
            new AccountManager(this, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    setActionBarUI();
                    mLeftMenuLayout.updateAccountUI();
                }
            })
                    .login();
        }
    }

    /**
     * 将获取到的deviceId写入文件和share中,若share中已有设备id，则写到文件中去
     */
    private void writeDeviceIdToLocalFile(String deviceId) {
        // The file content takes priority over a fresh telephony id, and the preference is written
        // only when it is empty, so the id stays stable across runs.
        File virtualInfoFile = FileUtils.getVirtualInfoFile();
        // No telephony id: reuse the file's id, else the preference's id, else a new random one.
        if (deviceId == null) {
            String result = FileUtils.readFile(virtualInfoFile);
            String shareDeviceId = PrefsHelper.getInstance().getString("device_id");
            // Content of 12 characters or fewer is taken to hold no id.
            if (TextUtils.isEmpty(result) || result.length() <= 12) {
                // With no stored id anywhere, a random 15-character id is written to both the file
                // and the preference.
                if (TextUtils.isEmpty(shareDeviceId)) {
                    String randomDeviceId = randomDeviceId();
                    // An empty file is deleted and fetched again before the append; a short
                    // non-empty one keeps its content and the line is added after it.
                    File file = reCreateVistualInfo(virtualInfoFile, result);
                    FileUtils.appendLine("deviceId:" + randomDeviceId, file);
                    writeDeviceIdIntoShare(randomDeviceId);
                } else {
                    File file = reCreateVistualInfo(virtualInfoFile, result);
                    FileUtils.appendLine("deviceId:" + shareDeviceId, file);
                }
            } else {
                // Skips the 9-character deviceId: prefix and drops the final character; for a
                // 25-character content that is substring(9, 24), which gives the 15 characters of
                // the id.
                String committedDeviceId = result.substring(9, result.length() - 1);
                writeDeviceIdIntoShare(committedDeviceId);
            }
        } else {
            // A telephony id exists, but a usable id already in the file still wins over it.
            String result = FileUtils.readFile(virtualInfoFile);
            // Here the threshold is under 12, so exactly 12 characters counts as a stored id,
            // unlike the no-telephony branch above.
            if (TextUtils.isEmpty(result) || result.length() < 12) {
                File file = reCreateVistualInfo(virtualInfoFile, result);
                FileUtils.appendLine("deviceId:" + deviceId, file);
            } else {
                // The file's id replaces the telephony id, so the preference receives the same
                // value the file holds.
                deviceId = result.substring(9, result.length() - 1);
            }
            // Has an effect only if the preference is still empty.
            writeDeviceIdIntoShare(deviceId);
        }

    }

    /**
     * 将获取到的设备id写入share
     */
    private void writeDeviceIdIntoShare(String deviceId) {
        // Only an empty preference is written, so the first id stored is never replaced by a later
        // one.
        if (TextUtils.isEmpty(PrefsHelper.getInstance().getString("device_id"))) {
            PrefsHelper.getInstance().putString("device_id", deviceId);
        }

    }

    /**
     * 内容为空时删除文件并重新获取
     */
    private File reCreateVistualInfo(File file, String content) {
        // Only empty content leads to deletion; FileUtils.getVirtualInfoFile is then asked for the
        // file again, and the caller appends to whichever File is returned.
        if (TextUtils.isEmpty(content)) {
            file.delete();
            file = FileUtils.getVirtualInfoFile();
        }
        return file;
    }


    /**
     * 随机生成一个15位的设备ID
     */
    private String randomDeviceId() {
        // Draws 15 symbols independently from deviceChar, so any digit or lowercase letter can
        // repeat.
        StringBuilder strBuilder = new StringBuilder();
        Random random = new Random();
        // The count of 15 matches the length that the substring in writeDeviceIdToLocalFile takes
        // back out.
        for (int i = 0; i < 15; i++) {
            int ranNum = random.nextInt(deviceChar.length);
            strBuilder.append(deviceChar[ranNum]);
        }
        return strBuilder.toString();
    }


    /**
     * Sends the home-page request on every resume; AdsListeners decides whether anything is shown.
     */
    private void getFirstDialogAds() {
        HomeRequest homeRequest = new HomeRequest();
        mPAdsListeners.startShare(this, homeRequest);
    }


    /**
     * Turns the ad list in the reply into dialogs; both errors and plain-string replies are shown
     * as toasts.
     */
    private class AdsListeners implements RequestCallback {
        @Override
        public void onError(ApiException error) {
            AppUtils.showToast(error.getErrorMessage());
        }

        @Override
        public void onNext(String s) {
            AppUtils.showToast(s);
        }

        /**
         * Shows a dialog for each ad whose message has not been dismissed before; once one dialog
         * exists, later replies are ignored for the life of the activity.
         */
        @Override
        public void onNext(JSONObject jsonObject) {
            int status = jsonObject.optInt("status");
            if (status == 200) {
                // The check is made once, before the loop, so every unseen ad in a single reply
                // gets its own dialog, stacked over one another.
                if (dialog == null) {
                    final JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // If the reply has no data array the call below fails, so the server must send
                    // one with status 200.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject ad = jsonArray.optJSONObject(i);
                        final String imageUrl = ad.optString("image");
                        final String directorUrl = ad.optString("link");
                        final int type = ad.optInt("type");
                        // The message is the title passed on, the key of the shown-once
                        // preference, and the value stored in AppConstants.adMessage, which ends
                        // up holding the last ad's message.
                        final String title = AppConstants.adMessage = ad.optString("message");

                        // An ad is shown only until the user has dismissed it once; the dismiss
                        // listener below sets this key to false.
                        if (PrefsHelper.getInstance().getBoolean(AppConstants.adMessage, true)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,
                                    R.style.BlackDialogTheme);
                            View view = LayoutInflater.from(MainActivity.this)
                                    .inflate(R.layout.dialog_ads_layout, null);
                            ImageView ivAds = view.findViewById(R.id.iv_ads);
                            ImageView ivClose = view.findViewById(R.id.iv_close);
                            // The close button reads its dialog from the view tag, set after the
                            // dialog is created below.
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((AlertDialog) view.getTag()).dismiss();
                                }
                            });
                            Glide.with(MainActivity.this).load(
                                    imageUrl).error(
                                    R.mipmap.ic_ads_default).into(ivAds);
                            // Tapping the image acts by ad type: 1 opens the link page, 2 opens
                            // registration, 3 and 4 go through the membership check in startSpec;
                            // any other type only closes the dialog.
                            ivAds.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // type is final and captured per iteration, so each dialog
                                    // keeps its own ad's action.
                                    if (type == 1) {
                                        startLinkPager(directorUrl, title);
                                    } else if (type == 2) {
                                        Intent intent = new Intent(MainActivity.this, RegisterActivity.class);
                                        startActivity(intent);
                                    } else if (type == 3 || type == 4) {
                                        startSpec(directorUrl, title, type);
                                    }
                                    ((AlertDialog) v.getTag()).dismiss();
                                }
                            });
                            builder.setView(view);
                            dialog = builder.create();
                            ivClose.setTag(dialog); // each ad's buttons close their own dialog
                            ivAds.setTag(dialog);
                            // The dialog can close only through its buttons, which is why both
                            // buttons call dismiss.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            // Any dismissal marks this ad's message as seen, so the same ad is not
                            // shown on the next resume.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    PrefsHelper.getInstance().putBoolean(title, false);
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a members-only link: type 3 needs VIP or any SVIP level, type 4 needs an SVIP level
     * above 0; a VIP user without SVIP tapping type 4 gets nothing.
     */
    private void startSpec(String url, String title, int type) {
        Account account = AccountStore.getInstance().findDefault();
        // Without an account the login dialog is shown; an account without VIP or SVIP gets the
        // VIP dialog, both of which the base class supplies.
        if (account != null && (account.isVip() || account.getSvipLevel() != 0)) {
            if (type == 3) {
                startLinkPager(url, title);
            } else if (type == 4) {
                // Reached by a VIP user too, so the SVIP level is checked again here.
                if (account.getSvipLevel() != 0) {
                    startLinkPager(url, title);
                }
            }
        } else {
            if (account == null) {
                showLoginDialog(MainActivity.this);
            } else {
                showVipDialog();
            }
        }
    }

    /**
     * Opens the given URL in UserHelperActivity with the ad title as the page title.
     */
    private void startLinkPager(String url, String title) {
        Intent intent = new Intent(MainActivity.this, UserHelperActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Fills the title-bar membership label; SVIP takes priority over VIP, so an account at SVIP
     * level 2 shows SVIP2 with the SVIP due date whatever its VIP flag.
     */
    private void setActionBarUI() {
        mAccount = AccountStore.getInstance().findDefault();
        // Any SVIP level other than 0 counts as SVIP.
        if (mAccount != null && mAccount.getSvipLevel() != 0) {
            setVipRightTitle("SVIP" + mAccount.getSvipLevel(), mAccount.getSvipDueDate());
        } else if (mAccount != null && mAccount.isVip()) {
            setVipRightTitle("VIP", mAccount.getDueDate());
        } else {
            // No account shows a login prompt, an account without VIP shows a register prompt, and
            // the due-date line is hidden in both cases.
            if (mAccount == null) {
                mTvVipGrade.setText("点我登录");
            } else if (!mAccount.isVip()) {
                mTvVipGrade.setText("点我注册VIP");
            }
            mTvVipGrade.setVisibility(View.VISIBLE);
            mTvDeadLine.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新actionBar的样式
     */
    private void setVipRightTitle(String gradeTyope, String dadLine) {
        // Both views are made visible because the non-member branch of setActionBarUI hides the
        // due-date line.
        mTvVipGrade.setVisibility(View.VISIBLE);
        mTvDeadLine.setVisibility(View.VISIBLE);
        mTvVipGrade.setText(gradeTyope);
        mTvDeadLine.setText(String.format(getString(R.string.vip_dead_line_time), dadLine));
    }

    /**
     * 替换本身的fragment
     */
    public void replaceFragment(Fragment fragment) {
        // Swaps the fragment held in the R.id.fragment container; commit is not immediate, so the
        // new fragment's views do not exist right after this returns.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }


    /**
     * 显示主功能的fragment
     */
    private void showFragment() {
        // Always opens the shot page.
        showShotFragment();
    }

    /**
     * 加载拍照功能
     */
    private void showShotFragment() {
        // Also checks the shot tab and sets the title, so the tab bar matches the opened page.
        ShotToolsFragment fragment = ShotToolsFragment.newInstance();
        replaceFragment(fragment);
        mRbShot.setChecked(true);
        setActionBarTitle(getString(R.string.tool_shot_text));
        // Records in preferences that the shot page has been shown.
        PrefsHelper.getInstance().putBoolean(AppConstants.SHOT_SHOWN_PREF, true);
    }


    /**
     * 展示资讯页面
     */
    private void showForwardFragment() {

        // Used as the start page when the shot tab is hidden; it opens the news page and checks
        // the news tab to match.
        replaceFragment(NewsFragment.newInstance());
        mRbNews.setChecked(true);
        setActionBarTitle(getString(R.string.tool_news_text));

    }


    /**
     * 设置设置标题
     */
    private void setActionBarTitle(String title) {
        // The title is the text view in the custom action bar layout, not the system action bar.
        mTvActionBarTitle.setText(title);
    }


    /**
     * 弹窗提示注册登录
     */
    private void showRegister() {
        // Asks the user to register or keep browsing; the register button opens RegisterActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage(getString(R.string.new_user_push_text));
        builder.setPositiveButton(getString(R.string.register_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MainActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("我先看看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 选择功能展示的模块样式
     */
    private void updateModuleUI() {
        // Each tab's visibility comes from its own preference, default true, so with no stored
        // values all five tabs show.
        boolean shot = PrefsHelper.getInstance().getBoolean("shot_fragment_visible", true);
        boolean zan = PrefsHelper.getInstance().getBoolean("zan_fragment_visible", true);
        boolean news = PrefsHelper.getInstance().getBoolean("news_fragment_visible", true);
        boolean forward = PrefsHelper.getInstance().getBoolean("forward_fragment_visible", true);
        boolean mark = PrefsHelper.getInstance().getBoolean("mark_fragment_visible", true);
        // When the shot tab is hidden, the start page becomes news instead of shot.
        if (!shot) {
            mRbShot.setVisibility(View.GONE);
            showForwardFragment();
        } else {
            mRbShot.setVisibility(View.VISIBLE);
            //展示拍照功能
            showShotFragment();
        }
        // The remaining flags only hide or show their tabs; none of them changes the start page.
        if (!zan) {
            mRbAuto.setVisibility(View.GONE);
        } else {
            mRbAuto.setVisibility(View.VISIBLE);
        }
        if (!forward) {
            mRbForward.setVisibility(View.GONE);
        } else {
            mRbForward.setVisibility(View.VISIBLE);
        }
        if (!news) {
            mRbNews.setVisibility(View.GONE);
        } else {
            mRbNews.setVisibility(View.VISIBLE);
        }
        if (!mark) {
            mRbMark.setVisibility(View.GONE);
        } else {
            mRbMark.setVisibility(View.VISIBLE);
        }
    }

}
