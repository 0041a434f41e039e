/*
 * Runs the splash screen. It picks a launch image from the default account's membership level and
 * starts a login when no default account is stored. It then sends two server requests whose
 * callbacks write module-visibility and VIP-payment switches into PrefsHelper. Each onResume
 * replays a two-second fade-in, and the end of the fade opens either UserFirstIndicatorActivity or
 * MainActivity and finishes this activity. onPause stops the fade.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.DetailRequest;
import com.jalrera.pack.wechatshot.request.StatusRequest;
import com.jalrera.pack.wechatshot.util.AccountManager;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchActivity extends BaseActivity {

  @BindView(R.id.iv_launch)
  ImageView mIvLaunch;
  /**
   * Relay whose SwitchListener applies the module switches from the DetailRequest reply; set in
   * onCreate.
   */
  private ShareStarter plistenerSwitch;

  private ShareStarter mPlistenerPay;

  /**
   * Sends a StatusRequest whose reply PayListener compares against the installed version to set
   * "off_on_vip_pay".
   */
  private void checkPayOff() {
    mPlistenerPay = new ResultRelay(new PayListener());
    StatusRequest request = new StatusRequest();
    mPlistenerPay.startShare(this, request);
  }


  /**
   * Marks all five modules visible; used as the fallback when the server reply has no entry for
   * this package and version.
   */
  private void initModuleVisible() {
    PrefsHelper.getInstance().putBoolean("shot_fragment_visible", true);
    PrefsHelper.getInstance().putBoolean("zan_fragment_visible", true);
    PrefsHelper.getInstance().putBoolean("news_fragment_visible", true);
    PrefsHelper.getInstance().putBoolean("forward_fragment_visible", true);
    PrefsHelper.getInstance().putBoolean("mark_fragment_visible", true);
  }

  /**
   * SVIP takes precedence over plain VIP: a nonzero SVIP level gives the SVIP image, otherwise
   * isVip gives the VIP image, and a non-member or a missing default account gets the plain image.
   */
  private void setLaunchImg() {
    Account account = AccountStore.getInstance().findDefault();
    if (account == null) {
      mIvLaunch.setImageResource(R.mipmap.ic_launch);
    } else {
      if (account.getSvipLevel() != 0) {
        mIvLaunch.setImageResource(R.mipmap.ic_svip_launch);
      } else {
        if (account.isVip()) {
          mIvLaunch.setImageResource(R.mipmap.ic_vip_launch);
        } else {
          mIvLaunch.setImageResource(R.mipmap.ic_launch);
        }
      }
    }
  }

  private void startActivity() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    // Finishing removes the splash from the back stack, so pressing back in MainActivity does not
    // return here.
    finish();
  }

  // Hides the modules named in the "close" field of the entry matching this package and version;
  // without a matching entry all modules stay visible.
  private void updateModuleUI(JSONObject root) {
    boolean isNoTargetAvasSuccess = false;
    PackageManager packageManager = getPackageManager();
    String packageName = getPackageName();
    JSONArray array = root.optJSONArray("data");
    // Entries are skipped unless both name and version match the installed app; the first full
    // match is applied and the loop stops.
    for (int i = 0; i < array.length(); i++) {
      JSONObject childObj = array.optJSONObject(i);
      if (childObj.optString("name").equals(packageName)) {
        String versionName = childObj.optString("version");
        try {
          // If the package lookup throws, that entry is skipped, and unless another entry matches,
          // every module ends up visible.
          PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
          String localVersionName = packageInfo.versionName;
          if (versionName.equals(localVersionName)) {
            isNoTargetAvasSuccess = true;
            String closeModule = childObj.optString("close");
            // Membership is a substring test against the localized tool names. For example, a
            // "close" value containing the shot and news labels hides those two modules and sets
            // the other three visible. All five keys are written on a match, so a module hidden on
            // an earlier launch can reappear.
            if (closeModule.contains(getString(R.string.tool_shot_text))) {
              PrefsHelper.getInstance().putBoolean("shot_fragment_visible", false);
            } else {
              PrefsHelper.getInstance().putBoolean("shot_fragment_visible", true);
            }
            if (closeModule.contains(getString(R.string.tool_auto_text))) {
              PrefsHelper.getInstance().putBoolean("zan_fragment_visible", false);
            } else {
              PrefsHelper.getInstance().putBoolean("zan_fragment_visible", true);
            }
            if (closeModule.contains(getString(R.string.tool_forward_text))) {
              PrefsHelper.getInstance().putBoolean("forward_fragment_visible", false);
            } else {
              PrefsHelper.getInstance().putBoolean("forward_fragment_visible", true);
            }
            if (closeModule.contains(getString(R.string.tool_news_text))) {
              PrefsHelper.getInstance().putBoolean("news_fragment_visible", false);
            } else {
              PrefsHelper.getInstance().putBoolean("news_fragment_visible", true);
            }
            if (closeModule.contains(getString(R.string.tool_mark_text))) {
              PrefsHelper.getInstance().putBoolean("mark_fragment_visible", false);
            } else {
              PrefsHelper.getInstance().putBoolean("mark_fragment_visible", true);
            }
            break;
          }
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }
    }
    // With no matching entry all five keys are rewritten to true, so hidden modules are never left
    // hidden.
    if (!isNoTargetAvasSuccess) {
      initModuleVisible();
    }
  }

  private void vistualStartLogin() {
    Account account = AccountStore.getInstance().findDefault();
    // Login is started only when no default account is stored; an existing default account is left
    // as it is.
    if (account == null) {
      AccountManager accountManager = new AccountManager(this, null);
      accountManager.login();
    }

  }


  private void welcomeProcess() {

    // Fades from 30% to full opacity over 2000 ms.
    AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
    animation.setDuration(2 * 1000);
    mIvLaunch.startAnimation(animation);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // "first_use" defaults to true, so when no value has been stored yet the first-use screen
        // opens; this activity never writes the flag.
        if (PrefsHelper.getInstance().getBoolean("first_use", true)) {
          Intent intent = new Intent(LaunchActivity.this, UserFirstIndicatorActivity.class);
          startActivity(intent);
          finish();
        } else {
          startActivity();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    www.huluxia.com.huluxia(this);
    super.onCreate(savedInstanceState);

    // When this activity is not the root of its task, it finishes at once, with no layout, binding
    // or server requests.
    if (!isTaskRoot()) {
      finish();
    } else {
      setContentView(R.layout.activity_launch);
      ButterKnife.bind(this);
      setLaunchImg();
      vistualStartLogin();

      // The switch request is sent before checkPayOff; each request has its own relay and
      // listener.
      plistenerSwitch = new ResultRelay(new SwitchListener());
      DetailRequest request = new DetailRequest();
      plistenerSwitch.startShare(this, request);

      checkPayOff();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (mIvLaunch != null) {
      // Stops the fade while paused; onResume starts a new one from the beginning.
      mIvLaunch.clearAnimation();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    welcomeProcess();
  }

  private class SwitchListener implements RequestCallback {

    @Override
    public void onNext(JSONObject data) {
      // Only status 200 replies are applied; any other status leaves the stored visibility keys as
      // they were.
      int status = data.optInt("status");
      if (status == 200) {
        updateModuleUI(data);
      }
    }

    @Override
    public void onNext(String data) {

    }

    @Override
    public void onError(ApiException e) {
      // Errors go to analytics, tagged with the listener class and the message; the stored
      // switches are left untouched.
      MobclickAgent.reportError(LaunchActivity.this, this.getClass() + "----" + e.getErrorMessage());
    }
  }

  private class PayListener implements RequestCallback {

    // VIP payment stays enabled unless the server switches it off for this exact version.
    @Override
    public void onNext(JSONObject data) {
      PackageManager packageManager = getPackageManager();
      String packageName = getPackageName();
      String versionName = data.optString("version");
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        String localVersionName = packageInfo.versionName;
        // Example: if the reply version equals the installed one and "vip" is "off", or anything
        // other than exactly "on", payment is disabled; if the versions differ, payment is
        // enabled.
        if (versionName.equals(localVersionName)) {
          String payOff = data.optString("vip");
          if (payOff.equals("on")) {
            PrefsHelper.getInstance().putBoolean("off_on_vip_pay", true);
          } else {
            PrefsHelper.getInstance().putBoolean("off_on_vip_pay", false);
          }
        } else {
          PrefsHelper.getInstance().putBoolean("off_on_vip_pay", true);
        }
      } catch (PackageManager.NameNotFoundException e) {
        // If the package lookup fails, "off_on_vip_pay" keeps whatever value it had before.
        e.printStackTrace();
      }
    }

    @Override
    public void onNext(String data) {

    }

    @Override
    public void onError(ApiException e) {

    }
  }
}
