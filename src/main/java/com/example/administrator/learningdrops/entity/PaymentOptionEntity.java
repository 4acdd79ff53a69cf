package com.example.administrator.learningdrops.entity;

/**
 * 支付方式选项: the pay method id (1 WeChat, 2 Alipay, 3 balance, 5 offline) with its text
 * (string resource) and icon (drawable resource).
 */
public class PaymentOptionEntity {
    private int optionId;
    private int optionText;
    private int optionIconId;

    public PaymentOptionEntity(Integer optionId, int optionText, int optionIconId) {
        this.optionId = optionId;
        this.optionText = optionText;
        this.optionIconId = optionIconId;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getOptionText() {
        return optionText;
    }

    public int getOptionIconId() {
        return optionIconId;
    }
}
