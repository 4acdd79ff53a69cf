package com.example.administrator.learningdrops.pay;

/**
 * 支付宝支付结果回调
 */
public interface PayCallback {

    void onPaySuccess();

    /**
     * @param msg the memo Alipay returned with the failed or cancelled payment
     */
    void onPayError(String msg);
}
