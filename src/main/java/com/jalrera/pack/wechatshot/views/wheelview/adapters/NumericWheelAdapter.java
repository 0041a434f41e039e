package com.jalrera.pack.wechatshot.views.wheelview.adapters;

import android.content.Context;

/**
 * The numbers from minValue to maxValue as wheel items, each written with the given format
 * (for example "%02d").
 */
public class NumericWheelAdapter {
    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return format != null ? String.format(format, minValue + index) : String.valueOf(minValue + index);
    }
}
