package com.jalrera.pack.wechatshot.views.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;

/**
 * A short message shown over the other app while the automation runs.
 */
public class ToastWindowManager {

    private static final long SHOW_MILLIS = 2000;
    private static ToastWindowManager sInstance;
    private WindowManager mWindowManager;
    private View mToastView;
    private TextView mTvMessage;
    private boolean mShowing;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private ToastWindowManager(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mToastView = LayoutInflater.from(context).inflate(R.layout.layout_toast_window, null);
        mTvMessage = mToastView.findViewById(R.id.tv_toast_message);
    }

    public static ToastWindowManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ToastWindowManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void showMessage(String message) {
        mTvMessage.setText(message);
        if (mShowing) return;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        mWindowManager.addView(mToastView, params);
        mShowing = true;
    }

    public void showThenDismiss() {
        mHandler.removeCallbacks(mDismiss);
        mHandler.postDelayed(mDismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        if (!mShowing) return;
        mWindowManager.removeView(mToastView);
        mShowing = false;
    }
}
