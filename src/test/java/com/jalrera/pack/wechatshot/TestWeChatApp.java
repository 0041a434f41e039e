package com.jalrera.pack.wechatshot;

import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MarkInfoStore;
import com.jalrera.pack.wechatshot.dao.MarkTemplateStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric makes this in place of WeChatApp for every test: the stores and prefs are singletons that would keep
 * the previous test's database and preferences, so each test starts them anew.
 */
public class TestWeChatApp extends WeChatApp {
    @Override
    public void onCreate() {
        for (Class<?> c : new Class<?>[]{AccountStore.class, ActorStore.class, MessageStore.class, MarkInfoStore.class,
                MarkTemplateStore.class, PrefsHelper.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        // A click of the previous test may have left ButterKnife's debounce shut, its re-enable posted to a dead looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
