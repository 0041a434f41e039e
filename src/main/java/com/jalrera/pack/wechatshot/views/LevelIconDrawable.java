package com.jalrera.pack.wechatshot.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.jalrera.pack.wechatshot.util.AppUtils;

/**
 * Page indicator: one dot per page in a row, the dot of the current level (page) drawn dark.
 */
public class LevelIconDrawable extends Drawable {
    private static final int DOT = AppUtils.dpToPx(6);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int count;

    public LevelIconDrawable(int count) {
        this.count = count;
    }

    @Override
    public void draw(Canvas canvas) {
        float left = getBounds().centerX() - (count * 2 - 1) * DOT / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getLevel() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + i * 2 * DOT + DOT / 2f, getBounds().centerY(), DOT / 2f, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.max(1, count * 2 - 1) * DOT;
    }

    @Override
    public int getIntrinsicHeight() {
        return DOT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
