package com.alipay.sdk.app;

/** A test's own switch of the Alipay stand-in: PayTask answers paid with this result until it is set back to null. */
public class PaidAnswer {
    public static void set(String result) {
        PayTask.answerPaid(result);
    }
}
