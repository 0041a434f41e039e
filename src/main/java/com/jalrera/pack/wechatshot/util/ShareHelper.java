/*
 * Shares a local file with other apps through an ACTION_SEND intent shown in a chooser. On Android
 * N and later the file goes out as a FileProvider content URI, and on earlier versions as a plain
 * file URI. A package name, and optionally an activity class, can narrow the target. A missing
 * file only produces a toast.
 */
package com.jalrera.pack.wechatshot.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public class ShareHelper {
    private Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    private Uri getShareUri(File file) {
        Uri contentUri = null;
        // FileProvider.getUriForFile needs an authority that matches a declared provider, and it
        // throws IllegalArgumentException for a file outside that provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(context,
                    "com.jalrera.pack.wechatshot.fileprovider", file);

        } else {
            contentUri = Uri.fromFile(file);
        }
        return contentUri;
    }


    public static boolean isNotEmpty(String packageName) {
        // Returns false for null or an empty string. A string of spaces counts as not empty.
        return packageName != null && !TextUtils.isEmpty(packageName);
    }

    public void shareImage(String packageName, String activityClass, File file) {
        if (file.exists()) {
            Uri contentUri = getShareUri(file);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            if (isNotEmpty(packageName) && isNotEmpty(activityClass)) {
                shareIntent.setComponent(new ComponentName(packageName, activityClass));
            } else if (isNotEmpty(packageName)) {
                shareIntent.setPackage(packageName);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            Intent chooserIntent = Intent.createChooser(shareIntent, "分享到:");
            context.startActivity(chooserIntent);
        } else {
            AppUtils.showToast("文件不存在");
        }
    }

    /**
     * Follows the same flow as shareImage but takes the MIME type from the caller, and builds the
     * URI inline by the same version rule as getShareUri.
     */
    public void shareFile(String mimeType, String packageName, String activityClass, File file) {
        if (file.exists()) {
            Uri contentUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(context,
                        "com.jalrera.pack.wechatshot.fileprovider", file);
            } else {
                contentUri = Uri.fromFile(file);
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            if (isNotEmpty(packageName) && isNotEmpty(activityClass)) {
                shareIntent.setComponent(new ComponentName(packageName, activityClass));
            } else if (isNotEmpty(packageName)) {
                shareIntent.setPackage(packageName);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            Intent chooserIntent = Intent.createChooser(shareIntent, "分享到:");
            context.startActivity(chooserIntent);
        } else {
            AppUtils.showToast("文件不存在");
        }
    }

    public void shareVideo(String packageName, String activityClass, File file) {
        shareFile("video/*", packageName, activityClass, file);
    }
}
