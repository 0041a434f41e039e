package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Amount text in the narrow number font of the money screens (assets/fonts/money_number.ttf).
 */
public class FontTextView extends TextView {
    private static Typeface sTypeface;

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/money_number.ttf");
        }
        setTypeface(sTypeface);
    }
}
