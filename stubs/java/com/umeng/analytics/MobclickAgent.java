// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by any registry).
// Analytics is an outside reporting service: every call here does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void reportError(Context context, String error) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
