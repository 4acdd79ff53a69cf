package com.example.administrator.learningdrops.entity.response;

/**
 * 发送短信验证码返回
 */
public class RpSendSmsEntity extends BaseEntity {
}
