package com.jalrera.pack.wechatshot.request;

/**
 * Redeems invitations: startDate "member", endDate the user id, keyword the tier (10, 20, 30), status its term (3, 6, infinity).
 */
public class FilterRequest extends BaseRequest {

    public void setStartDate(String startDate) {
        put("startDate", startDate);
    }

    public void setEndDate(String endDate) {
        put("endDate", endDate);
    }

    public void setKeyword(String keyword) {
        put("keyword", keyword);
    }

    public void setStatus(String status) {
        put("status", status);
    }
}
