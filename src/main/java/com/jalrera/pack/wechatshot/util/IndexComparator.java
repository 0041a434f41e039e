/*
 * Sorts ShareData items by path in natural String order, placing any item whose path is exactly
 * "#" after all others.
 */
package com.jalrera.pack.wechatshot.util;

import com.jalrera.pack.wechatshot.presenter.ShareData;

import java.util.Comparator;

public class IndexComparator implements Comparator {
    // "#" 排在最后
    public int compareItems(ShareData a, ShareData b) {
        if(b.getPath().equals("#")){
            // Two "#" paths compare as equal, which keeps the ordering consistent.
            return a.getPath().equals("#") ? 0 : -1;
        }else if(a.getPath().equals("#")){
            return 1;
        }else{
            return a.getPath().compareTo(b.getPath());
        }

    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((ShareData) lhs, (ShareData) rhs);
    }
}
