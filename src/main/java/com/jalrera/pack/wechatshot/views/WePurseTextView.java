package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Balance of the purse page, in the money number font.
 */
public class WePurseTextView extends FontTextView {

    public WePurseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
