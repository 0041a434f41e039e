/*
 * Static helpers shared across the app: display sizes, date formatting and parsing, file hashing,
 * input checks, a registry of open activities, digit-run search in text, and toasts. Most date
 * helpers build a new SimpleDateFormat per call in the default locale and time zone, while
 * getDateFormat keeps one per thread. The parse helpers return 0 when the text does not match the
 * pattern. activityStack is shared static state: addActivity and removeActivity maintain it and
 * finishAllActivities empties it.
 */
package com.jalrera.pack.wechatshot.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Activities registered through addActivity. They stay referenced until they are destroyed or
     * finishAllActivities clears the list.
     */
    private static ArrayList<RxAppCompatActivity> activityStack = new ArrayList<>();
    /**
     * Holds one yyyy-MM-dd formatter per thread because SimpleDateFormat instances are not
     * thread-safe. The isToday, isYesterday and isThisYear checks use it.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();

    /**
     * 转换dp
     */
    public static int dpToPx(final int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dp * WeChatApp.appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static String getDateTimePattern(int accuracy) {
        String pattern = "";
        // Accuracy 1 gives a 24-hour pattern. Any other value gives a 12-hour pattern with no
        // AM/PM marker, so 14:05 prints as 02:05.
        if (accuracy == 1) {
            pattern = "yyyy-MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd hh:mm";
        }
        return pattern;
    }

    public static String formatByAccuracy(long time, int accuracy) {
        String pattern = getDateTimePattern(accuracy);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(Long.valueOf(time)));
    }

    /**
     * 计算文件的MD5，不是文件时返回null
     */
    public static String getFileMD5(File file) {
        // Returns null for a directory or a missing path, and also when reading or hashing throws,
        // because result stays null in that case.
        if (!file.isFile()) {
            return null;
        }
        String result = null;
        // Reads in 8 KB chunks so a large file is hashed without loading it whole.
        byte[] buffer = new byte[8192];
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 keeps the digest positive. %032x keeps leading zeros, so the result is
            // always 32 hex characters.
            result = String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the system status_bar_height dimension by name and returns 0 when the platform
        // has none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * HH:mm:ss
     */
    public static String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(new Date(Long.valueOf(time)));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static long parseDateTime(String time) {
        long result = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Only ParseException is caught, so text that does not match yyyy-MM-dd HH:mm gives 0,
            // the epoch.
            result = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(Long.valueOf(time)));
    }

    /**
     * 判断是否为6.0及以上
     */
    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns midnight of the given day in the default time zone, or 0 when the text does not
     * parse. AccountManager treats 0 as an expired date.
     */
    public static long parseDate(String time) {
        long result = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            result = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(Long.valueOf(time)));
    }

    public static SimpleDateFormat getDateFormat() {
        // Each thread creates its formatter on its first call. It uses a fixed Locale.CHINA,
        // unlike the per-call formatters.
        if (null == dateFormatCache.get()) {
            dateFormatCache.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatCache.get();
    }

    public static long parseDateTimeWithSeconds(String time) {
        long result = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            result = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDateCompact(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(new Date(Long.valueOf(time)));
    }

    /**
     * Returns true only when the text has at least one digit, at least one letter, and nothing but
     * ASCII letters and digits. abc123 passes, while abcdef, 123456, abc_12 and the empty string
     * fail.
     */
    public static boolean isValidPassword(String value) {
        boolean result = true;
        boolean hasNumber = false;
        boolean hasString = false;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                hasNumber = true;
            }
            if (Character.isLetter(value.charAt(i))) {
                hasString = true;
            }
        }
        if (!hasNumber || !hasString || !value.matches("^[a-zA-Z0-9]+$")) {
            result = false;
        }
        return result;
    }

    /**
     * Returns true only for a non-empty string of ASCII digits: 0123 passes, while 12a and the
     * empty string fail.
     */
    public static boolean isNumeric(String value) {
        boolean result = true;
        boolean hasNumber = false;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                hasNumber = true;
            }
        }
        if (!hasNumber || !value.matches("^[0-9]+$")) {
            result = false;
        }
        return result;
    }

    public static boolean isEmail(String value) {
        boolean result = true;
        String regEx = "^[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?@[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(regEx)) {
            result = false;
        }
        if (!value.matches(regEx)) {
            result = false;
        }
        return result;
    }

    public static boolean isToday(String time) throws ParseException {
        // Parses yyyy-MM-dd with the per-thread formatter and compares year and day of year with
        // the current clock, so the time of day plays no part. Text in another format throws
        // ParseException.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(time);
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isYesterday(String time) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(time);
        cal.setTime(date);

        // Moving the date one day forward lets it be compared with today, even across a year end.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the year is compared, so any parsable date in the current calendar year returns true.
     */
    public static boolean isThisYear(String time) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(time);
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            return true;
        }
        return false;
    }

    public static String formatChineseMonthDay(String[] time) {
        String result = "";
        // Expects the month in time[1] and the day in time[2], as from splitting yyyy-MM-dd on a
        // hyphen. Values under 10 lose their first character, so {y, 05, 07} gives 5月7日 and {y,
        // 11, 20} gives 11月20日.
        if (Integer.parseInt(time[1]) < 10) {
            result = time[1].substring(1, time[1].length()) + "月";
        } else {
            result = time[1] + "月";
        }

        if (Integer.parseInt(time[2]) < 10) {
            result += time[2].substring(1, time[1].length()) + "日";
        } else {
            result += time[2] + "日";
        }
        return result;
    }

    public static void finishAllActivities() {
        // Finishes each registered activity, then clears the list so the finished activities are
        // no longer referenced.
        for (int i = 0; i < activityStack.size(); i++) {
            activityStack.get(i).finish();
        }
        activityStack.clear();
    }

    public static void addActivity(RxAppCompatActivity activity) {
        // Callers pair this with removeActivity so destroyed activities leave the list.
        activityStack.add(activity);
    }

    public static void removeActivity(RxAppCompatActivity activity) {
        activityStack.remove(activity);
    }

    public static List<String> splitCommaList(String value) {
        List<String> result = new ArrayList<>();
        // Null or empty input gives a new empty ArrayList. Otherwise the result is a fixed-size
        // Arrays.asList view, so add and remove throw on it. a,,b gives [a, , b], and trailing
        // empty parts are dropped, so a,b, gives [a, b].
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        return Arrays.asList(value.split(","));
    }

    public static int[] findPhoneNumberSpan(String body) {
        // Returns the start and exclusive end of the first run of more than six consecutive ASCII
        // digits (codes 48 to 57), or null when there is none. For tel 12345678 x the run starts
        // at 4 and is 8 long, giving {4, 12}. A run of only six digits resets the count.
        int[] result = new int[2];
        int last = 0;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c >= 48 && c <= 57) {
                //0-9之间的字符
                if (last == 0) {
                    result[0] = i;
                }
                last++;
            } else {
                //非数字
                if (last > 6) {
                    // The first run longer than six ends the scan at its first non-digit, so later
                    // runs are never examined.
                    break;
                } else {
                    last = 0;
                }
            }
        }

        // This check also catches a run that reaches the end of the text, where the loop ends
        // without seeing a non-digit.
        if (last > 6) {
            result[1] = result[0] + last;
        } else {
            result = null;
        }
        return result;
    }

    public static void showToast(String msg) {
        try {
            // Uses the application context so no activity is needed. A BadTokenException is
            // reported to the analytics agent together with the message instead of being thrown.
            Toast.makeText(WeChatApp.appContext, msg, Toast.LENGTH_SHORT).show();
        } catch (WindowManager.BadTokenException e) {
            com.umeng.analytics.MobclickAgent.reportError(WeChatApp.appContext, msg + "---" + e.getMessage());
        }
    }
}
