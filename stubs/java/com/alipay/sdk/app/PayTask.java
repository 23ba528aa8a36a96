/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), a billing service. The
 * served SDK sends the order to Alipay's own gateway on the internet, which no run or test here may
 * reach, and billing is not rebuilt: every payment answers unpaid (result status 4000, failed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment service not available here");
        return result;
    }
}
