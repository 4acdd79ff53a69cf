/*
 * Billing stand-in for the Alipay SDK (com.alipay.sdk.app): no registry serves it, and payment is
 * an outside service. Every payment answers unpaid: resultStatus 6001 (cancelled by the user) with
 * a memo saying why, and an empty result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS = "6001";
    private static final String MEMO = "Payment cancelled: no Alipay service on this host, nothing was paid";

    public PayTask(Activity activity) {
    }

    /**
     * The answer as a map with the keys resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }

    /**
     * The answer as text: resultStatus={6001};memo={...};result={}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }
}
