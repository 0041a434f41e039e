package com.jalrera.pack.wechatshot.data;

import com.jalrera.pack.wechatshot.R;

/**
 * The expressions of the chat input panel by section. Section 5 holds emoji, named by their code
 * point in hex after a two-character prefix ("0x1F600"), with an image each; section 3 holds
 * symbols that are inserted as written and have no image.
 */
public class AppInitializer {
    private static final String[] EMOJI_NAMES = {
            "0x1F600", "0x1F601", "0x1F602", "0x1F603", "0x1F604", "0x1F605", "0x1F606", "0x1F609",
            "0x1F60A", "0x1F60B", "0x1F60D", "0x1F60E", "0x1F618", "0x1F61C", "0x1F61D", "0x1F622",
            "0x1F62D", "0x1F621", "0x1F620", "0x1F631", "0x1F633", "0x1F634", "0x1F637", "0x1F44D",
            "0x1F44C", "0x1F64F", "0x1F339", "0x2764"};
    private static final int[] EMOJI_IMAGES = {
            R.mipmap.emoji_1f600, R.mipmap.emoji_1f601, R.mipmap.emoji_1f602, R.mipmap.emoji_1f603,
            R.mipmap.emoji_1f604, R.mipmap.emoji_1f605, R.mipmap.emoji_1f606, R.mipmap.emoji_1f609,
            R.mipmap.emoji_1f60a, R.mipmap.emoji_1f60b, R.mipmap.emoji_1f60d, R.mipmap.emoji_1f60e,
            R.mipmap.emoji_1f618, R.mipmap.emoji_1f61c, R.mipmap.emoji_1f61d, R.mipmap.emoji_1f622,
            R.mipmap.emoji_1f62d, R.mipmap.emoji_1f621, R.mipmap.emoji_1f620, R.mipmap.emoji_1f631,
            R.mipmap.emoji_1f633, R.mipmap.emoji_1f634, R.mipmap.emoji_1f637, R.mipmap.emoji_1f44d,
            R.mipmap.emoji_1f44c, R.mipmap.emoji_1f64f, R.mipmap.emoji_1f339, R.mipmap.emoji_2764};
    private static final String SYMBOLS = "☺☹♥♡★☆✿❀☀☁☂☃♪♫✔✘→←↑↓♂♀✌☎✉✈☕♨※〇△□◇○●◎◆■▲▼¥$€£°℃";

    public static int getExpressionCount(int section) {
        return section == 3 ? SYMBOLS.length() : EMOJI_NAMES.length;
    }

    public static String getExpressionName(int section, int index) {
        return section == 3 ? String.valueOf(SYMBOLS.charAt(index)) : EMOJI_NAMES[index];
    }

    /**
     * 0 for a symbol, which is drawn as text.
     */
    public static int getExpressionResId(int section, int index) {
        return section == 3 ? 0 : EMOJI_IMAGES[index];
    }
}
