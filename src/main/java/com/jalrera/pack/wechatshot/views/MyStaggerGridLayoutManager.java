package com.jalrera.pack.wechatshot.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for the forward lists. Their static list is cleared and refilled by a background
 * scan while the grid still shows it; a layout pass caught in between is dropped instead of
 * crashing, and the notify that follows the scan lays the grid out again.
 */
public class MyStaggerGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggerGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
