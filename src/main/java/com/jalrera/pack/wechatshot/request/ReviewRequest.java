package com.jalrera.pack.wechatshot.request;

/**
 * Password reset: sourceId "resetpwd", score the e-mail, targetId the code, remark the new password.
 */
public class ReviewRequest extends BaseRequest {

    public void setSourceId(String sourceId) {
        put("sourceId", sourceId);
    }

    public void setScore(String score) {
        put("score", score);
    }

    public void setTargetId(String targetId) {
        put("targetId", targetId);
    }

    public void setRemark(String remark) {
        put("remark", remark);
    }
}
