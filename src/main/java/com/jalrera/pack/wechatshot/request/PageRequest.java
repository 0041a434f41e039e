package com.jalrera.pack.wechatshot.request;

/**
 * One page of a list: keyword "ticket" (member zone) or "news", page from 1. Reply: total, data[].
 */
public class PageRequest extends BaseRequest {

    public void setKeyword(String keyword) {
        put("keyword", keyword);
    }

    public void setPage(int page) {
        put("page", page);
    }
}
