/*
 * Seven fixed bill filter values, ALL first, with no fields or behaviour.
 */
package com.example.administrator.learningdrops.enums;

/**
 * 账单筛选类型
 */
public enum ScreenType {
    ALL, WITHDRAW, CONSUME, RECHARGE, SHAREHOLDER_DIVIDEND, EMPLOYEE_DIVIDEND, FANS_DIVIDEND
}
