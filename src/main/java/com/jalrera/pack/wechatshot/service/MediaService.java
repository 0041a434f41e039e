package com.jalrera.pack.wechatshot.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.listener2.VideoFileObserver;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards one file (extra forward_path; forward_video true for a video) to Moments. It watches
 * where the chat app writes what its camera takes, a video in each account folder's "video", a
 * photo in "WeiXin", and opens the app: the clip or photo the user takes there for a Moments post
 * is replaced by VideoFileObserver with the chosen file, and the user posts it.
 */
public class MediaService extends Service {
    private List<VideoFileObserver> mObservers = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new forward replaces the one still waiting.
        stopObservers();
        Intent launch = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launch == null) {
            AppUtils.showToast("请先安装微信");
            stopSelf();
            return START_NOT_STICKY;
        }
        String path = intent.getStringExtra("forward_path");
        boolean video = intent.getBooleanExtra("forward_video", false);
        String root = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
        List<String> dirs = new ArrayList<>();
        if (video) {
            File[] accounts = new File(root).listFiles();
            if (accounts != null) {
                for (File account : accounts) {
                    if (account.isDirectory() && account.getName().length() == 32) {
                        dirs.add(account.getPath() + "/video");
                    }
                }
            }
        } else {
            dirs.add(root + "/WeiXin");
        }
        for (String dir : dirs) {
            FileUtils.ensureDirectory(dir);
            VideoFileObserver observer = new VideoFileObserver(dir, path, video, new VideoFileObserver.SaveCallback() {
                @Override
                public void onSaved() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(getString(R.string.forward_circle_replaced));
                            stopSelf();
                        }
                    });
                }
            }, this);
            observer.startWatching();
            mObservers.add(observer);
        }
        AppUtils.showToast(getString(video ? R.string.forward_circle_video_tip : R.string.forward_circle_image_tip));
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launch);
        return START_NOT_STICKY;
    }

    private void stopObservers() {
        for (VideoFileObserver observer : mObservers) {
            observer.stopWatching();
        }
        mObservers.clear();
    }

    @Override
    public void onDestroy() {
        stopObservers();
        super.onDestroy();
    }
}
