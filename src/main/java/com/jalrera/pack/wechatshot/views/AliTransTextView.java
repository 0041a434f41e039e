package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Signed amount of a transfer bill, in the money number font drawn bold.
 */
public class AliTransTextView extends FontTextView {

    public AliTransTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
