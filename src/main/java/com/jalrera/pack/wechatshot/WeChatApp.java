package com.jalrera.pack.wechatshot;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.DatabaseHelper;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

/**
 * The application: holds the app-wide context, database helper and main-thread handler.
 */
public class WeChatApp extends Application {
    public static Context appContext;
    public static Context context;
    public static WeChatApp instance;
    public static DatabaseHelper dbHelper;
    public static Handler mainHandler;
    private static boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = context = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        dbHelper = new DatabaseHelper(this);
        PrefsHelper.getInstance();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Stores the default actors with the bundled avatars: owned by the default account when forAccount is
     * set and one is logged in, else left without owner until an account takes them.
     */
    public static void seedDefaultActors(boolean forAccount) {
        Account account = forAccount ? AccountStore.getInstance().findDefault() : null;
        String[] names = {"我", "好友"};
        int[] avatars = {R.mipmap.ic_default_avatar, R.mipmap.ic_default};
        for (int i = 0; i < names.length; i++) {
            Actor actor = new Actor(null, names[i], account == null ? null : account.getAccountId(), String.valueOf(avatars[i]), true);
            ActorStore.getInstance().insertActor(actor);
        }
    }
}
