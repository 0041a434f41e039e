package com.jalrera.pack.wechatshot.pay;

import java.util.Map;

/**
 * The result map that PayTask.payV2 answers: resultStatus ("9000" = paid), result (the JSON the
 * server checks).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
