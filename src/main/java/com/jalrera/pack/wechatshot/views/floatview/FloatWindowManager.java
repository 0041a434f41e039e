package com.jalrera.pack.wechatshot.views.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.service.AutoService;
import com.jalrera.pack.wechatshot.util.AppConstants;

/**
 * The floating start/stop control shown over WeChat. Start turns the mode the screen chose
 * (AppConstants.*Mode) into AutoService's running flag; stop clears it.
 */
public class FloatWindowManager implements View.OnClickListener {

    private static FloatWindowManager sInstance;
    private WindowManager mWindowManager;
    private View mFloatView;
    private TextView mTvSwitch;
    private boolean mShowing;

    private FloatWindowManager(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatView = LayoutInflater.from(context).inflate(R.layout.layout_float_window, null);
        mTvSwitch = mFloatView.findViewById(R.id.tv_float_switch);
        mTvSwitch.setOnClickListener(this);
    }

    public static FloatWindowManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FloatWindowManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public static void refreshView() {
        if (sInstance != null) {
            sInstance.show();
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        mTvSwitch.setText(isRunning() ? R.string.float_stop_text : R.string.float_start_text);
        if (mShowing) return;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mWindowManager.addView(mFloatView, params);
        mShowing = true;
    }

    public void hide() {
        if (!mShowing) return;
        mWindowManager.removeView(mFloatView);
        mShowing = false;
    }

    private static boolean isRunning() {
        return AutoService.likeRunning || AutoService.commentRunning || AutoService.nearbyGreetRunning
                || AutoService.addFriendActive;
    }

    @Override
    public void onClick(View v) {
        if (isRunning()) {
            AutoService.likeRunning = AppConstants.likeEnabled = false;
            AutoService.commentRunning = AppConstants.commentEnabled = false;
            AutoService.nearbyGreetRunning = AppConstants.greetEnabled = false;
            AutoService.addFriendActive = AppConstants.addFriendEnabled = false;
            AutoService.addFriendRunning = false;
        } else if (AppConstants.zanMode) {
            AutoService.likeRunning = AppConstants.likeEnabled = true;
        } else if (AppConstants.commentMode) {
            AutoService.commentRunning = AppConstants.commentEnabled = true;
        } else if (AppConstants.likeMode) {
            AutoService.nearbyGreetRunning = AppConstants.greetEnabled = true;
        } else if (AppConstants.addFriendMode) {
            AutoService.addFriendActive = AppConstants.addFriendEnabled = true;
        }
        mTvSwitch.setText(isRunning() ? R.string.float_stop_text : R.string.float_start_text);
    }
}
