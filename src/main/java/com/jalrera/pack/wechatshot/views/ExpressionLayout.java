package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of expressions: its children in a grid of numColumns by numRows square cells, row by
 * row, across the whole width it is given.
 */
public class ExpressionLayout extends ViewGroup {
    private int numColumns = 1;
    private int numRows = 1;

    public ExpressionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        requestLayout();
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / numColumns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, cell * numRows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / numColumns;
        for (int i = 0; i < getChildCount() && i < numColumns * numRows; i++) {
            View child = getChildAt(i);
            int left = (i % numColumns) * cell;
            int top = (i / numColumns) * cell;
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
