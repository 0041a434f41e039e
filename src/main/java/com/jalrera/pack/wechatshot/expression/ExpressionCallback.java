/*
 * Receives picked expressions and submit-attach visibility requests from ExpressionPanel.
 */
package com.jalrera.pack.wechatshot.expression;

public interface ExpressionCallback {

    void showSubmitAttach(boolean hide);

    void setExpression(String tag, int id, int type);
}
