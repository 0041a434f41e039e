package com.jalrera.pack.wechatshot.util;

/**
 * Values shared across screens: the last ad's message (its pref key), the pref key set once the shot tab
 * has shown, and the auto mode chosen on a screen (xxxMode) with the run flag the floating control sets (xxxEnabled).
 */
public class AppConstants {
    public static final String SHOT_SHOWN_PREF = "shot_shown";
    public static String adMessage;

    public static boolean zanMode;
    public static boolean commentMode;
    public static boolean likeMode;
    public static boolean addFriendMode;

    public static boolean likeEnabled;
    public static boolean commentEnabled;
    public static boolean greetEnabled;
    public static boolean addFriendEnabled;
}
