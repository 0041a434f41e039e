// Stand-in for the Alipay SDK's PayTask (not served by any registry; billing is not rebuilt).
// payV2 answers unpaid: resultStatus "6001" (the user left the payment), in the result map that
// pay.PayResult reads (resultStatus, result). Only a test's own call to answerPaid, from this
// package, makes the next payments answer paid ("9000") with the result the test gives.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String paidResult;

    static void answerPaid(String result) {
        paidResult = result;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidResult == null ? "6001" : "9000");
        result.put("result", paidResult == null ? "" : paidResult);
        return result;
    }
}
