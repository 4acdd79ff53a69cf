package com.example.administrator.learningdrops.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: payV2 blocks, so it runs on a worker thread and the result comes back to the main
 * thread. Only resultStatus "9000" counts as paid; every other status goes to onPayError.
 */
public class AlipayApi {
    private static AlipayApi instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AlipayApi getInstance() {
        if (instance == null) {
            synchronized (AlipayApi.class) {
                if (instance == null) {
                    instance = new AlipayApi();
                }
            }
        }
        return instance;
    }

    public void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(result.get("resultStatus"))) {
                            callback.onPaySuccess();
                        } else {
                            callback.onPayError(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
