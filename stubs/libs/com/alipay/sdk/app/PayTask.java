// Stand-in for the Alipay SDK's PayTask (not served): there is no Alipay app to pay in, so every
// payment answers unpaid (resultStatus 6001, cancelled by the user) unless a test sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid = false;

    /**
     * The activity is ignored and nothing is shown, where the SDK opens its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: makes later payments answer paid (9000). */
    public static void setPaidForTest(boolean paid) {
        PayTask.paid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "cancelled");
        return result;
    }
}
