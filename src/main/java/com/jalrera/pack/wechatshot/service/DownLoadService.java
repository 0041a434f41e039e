package com.jalrera.pack.wechatshot.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.jalrera.pack.wechatshot.task.CancelableTask;
import com.jalrera.pack.wechatshot.task.TaskRunner;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file at the extra "version_link" into the data folder and hands it to the
 * package installer.
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String link = intent.getStringExtra("version_link");
        AppUtils.showToast("开始下载新版本");
        final File apk = new File(FileUtils.getDataDir(), Uri.parse(link).getLastPathSegment());
        final boolean[] done = new boolean[1];
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    connection.disconnect();
                }
                done[0] = true;
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                if (done[0]) {
                    install(apk);
                } else {
                    AppUtils.showToast("下载失败");
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.jalrera.pack.wechatshot.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
