package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Amount of a transfer details page, in the money number font.
 */
public class TransFontTextView extends FontTextView {

    public TransFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
