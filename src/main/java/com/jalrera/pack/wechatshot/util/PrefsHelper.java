/*
 * Wraps one private SharedPreferences file in a lazily created singleton. All reads and writes go
 * through the static prefs field, which only the constructor assigns, so getInstance() must have
 * run before any static accessor is used. Writes commit immediately.
 */
package com.jalrera.pack.wechatshot.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrera.pack.wechatshot.WeChatApp;

public class PrefsHelper {
    private static SharedPreferences prefs;
    private String prefsName = "share_name";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PrefsHelper instance;

    private PrefsHelper() {
        prefs = WeChatApp.appContext.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }

    public static String getString(String key) {
        // A missing key returns an empty string.
        return prefs.getString(key, "");
    }


    public static void putInt(String name, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(name, value);
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

    public static void putString(String name, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, value);
        editor.commit();
    }

    public static void putBoolean(String name, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
