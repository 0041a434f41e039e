package com.jalrera.pack.wechatshot.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.floatview.FloatWindowManager;

/**
 * Base of the automation screens: the accessibility and overlay permissions, the floating
 * start/stop control and the jump into WeChat.
 */
public class AutoBaseActivity extends BaseActivity {

    public static final String WE_PACKAGE = "com.tencent.mm";

    /**
     * AutoService counts as on when the system lists it among the enabled accessibility services.
     */
    public boolean isAccessibilitySettingOn() {
        if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        ComponentName service = new ComponentName(this, AutoService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        while (splitter.hasNext()) {
            if (service.equals(ComponentName.unflattenFromString(splitter.next()))) {
                return true;
            }
        }
        return false;
    }

    // 去开启无障碍服务
    public void requestAssistPermission() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        startActivity(intent);
    }

    public boolean isFloatingPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    /**
     * Shows the floating window when the overlay is allowed, else sends the user to allow it.
     */
    public void filterNeedFloatingPermission() {
        if (isFloatingPermission()) {
            setShowWindow(true);
        } else {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    // AutoService shows the floating window only while this is true
    public void setShowWindow(boolean show) {
        PrefsHelper.getInstance().putBoolean("show_float_window", show);
        if (!show) {
            FloatWindowManager.getInstance(this).hide();
        }
    }

    public void openWeApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(WE_PACKAGE);
        if (intent == null) {
            AppUtils.showToast("请先安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void createFloatButton() {
        if (isFloatingPermission() && PrefsHelper.getInstance().getBoolean("show_float_window", false)) {
            FloatWindowManager.getInstance(this).show();
        } else {
            AppUtils.showToast("请开启悬浮窗，点击悬浮窗开始");
        }
    }
}
