/*
 * Checks strings against fixed regular expressions and checks card numbers by their Luhn check
 * digit. getPattern compiles a fresh Pattern for a type code on every call. The format checks
 * treat null or empty input as invalid before matching, and they match with matches(), so the
 * whole string must fit the pattern.
 */
package com.example.administrator.shawbeframe.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 输入数据的校验
 */
public class Validator {

    /**
     * Keys for the switch in getPattern.
     */
    private final static int EMAIL = 0;
    private final static int IMAGE = 1;
    private final static int URL   = 2;
    private final static int PHONE = 3;
    private final static int IDENTITY_CARD = 4;
    private final static int NUMBER = 5;
    private final static int PHONE_OR_TEL = 6;
    private final static int CHINESE = 7;



    private static Pattern getPattern(int type) {
        // A type with no case leaves the pattern empty, which under matches() accepts only an
        // empty string.
        String pattern = "";
        switch (type) {
            case EMAIL:
                pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                break;

            case IMAGE:
                pattern = ".*?(gif|jpeg|png|jpg|bmp)";
                break;

            case URL:
                pattern = "^(https|http)://.*?$(net|com|.com.cn|org|me|)";
                break;

            case PHONE:
                // Eleven digits in all: a three-digit prefix from the alternatives (for 15, any
                // third digit but 4) followed by eight digits.
                pattern = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
                break;

            case IDENTITY_CARD:
                // The first branch takes 18 characters with a four-digit year, the second 15
                // characters with a two-digit year; both end in a digit or X.
                pattern = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
                break;

            case NUMBER:
                pattern = "[0-9]*";
                break;

            case PHONE_OR_TEL:
                pattern = "(^(\\d{2,4}[-_－—]?)?\\d{3,8}([-_－—]?\\d{3,8})?([-_－—]?\\d{1,7})?$)|(^0?1[35]\\d{9}$)";
                break;

            case CHINESE:
                pattern = "[\\u4e00-\\u9fa5]";
                break;
        }
        // Compiled anew on each call, nothing is cached.
        return Pattern.compile(pattern);
    }


    /**
     * 检查对象是否不为null.
     *
     * @param obj
     * @return 
     */
    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * 判断字符串是否为null或长度为0
     * @param    s    待校验字符串
     * @return   {true: 空字符串; false: 非空字符串}
     */
    public static boolean isEmpty(String s){
        return TextUtils.isEmpty(s);
    }

    /**
     * 检查对象是否为null.
     *
     * @param obj
     * @return 
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Check if the string is neither null nor 0-length
     *
     * @param s the string to be examined
     * @return true if s is neither null nor zero length
     */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 判断字符串是否为合法URL地址
     * @param s   待校验字符串
     * @return {true: 合法; false: 非法}
     */
    public static boolean isUrl(String s){
        boolean isvalid = false;
        if(!isEmpty(s)){
            Matcher matcher = getPattern(URL).matcher(s);
            if(matcher.matches()){
                isvalid = true;
            }
        }
        return isvalid;
    }

    /**
     * 判断字符串是否是有效的电话号码（只针对手机号）
     * @param    phone     待校验字符串
     * @return   {true: 合法; false: 非法}
     */
    public static boolean isPhone(String phone){
        boolean flag = false;
        if (!isEmpty(phone)) {
            Matcher matcher = getPattern(PHONE).matcher(phone);
            if (matcher.matches()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断字符串是否是有效的电话号码（可以是座机）
     * @param    phone     待校验字符串
     * @return   {true: 合法; false: 非法}
     */
    public static boolean isPhoneOrTel(String phone){

        boolean flag = false;

        if (!isEmpty(phone)) {
            Matcher matcherMobile = getPattern(PHONE).matcher(phone);
            Matcher matcherTel = getPattern(PHONE_OR_TEL).matcher(phone);

            // Either the mobile pattern or the landline pattern is enough.
            if (matcherMobile.matches() || matcherTel.matches()) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * 判断字符串是否是有效的身份证号码
     * @param    cardId    待校验字符串
     * @return   {true: 合法; false: 非法}
     */
    public static boolean isIdCard(String cardId){
        boolean flag = false;
        if (!isEmpty(cardId)) {
            Matcher matcher = getPattern(IDENTITY_CARD).matcher(cardId);
            if (matcher.matches()) {
                flag = true;
            }
        }
        return flag;
    }


    /**
     * 检查字符串是否是无效的电话号码
     * @param cellphone
     * @return 
     */
    public static boolean isNotPhone(String cellphone) {
        return !isPhone(cellphone);

    }

    /**
     * 检查字符串, 是否为最后一位数字为校验码的数字，通过 Luhn算法 ，检测最后一位数字是否合法。
     * 通过这种算法检验后的字符串，才可以是银行卡账号或者信用卡账号
     *
     * @param bankCard
     * @return 
     */
    public static boolean isLuhnValid(String bankCard) {

        boolean isValid = false;

        if (Validator.isNotEmpty(bankCard)) {

            // Recomputes the check digit from all but the last character and compares it with the
            // last one; a one-character input passes an empty string, which returns 'N', so the
            // result is false.
            char check = calculateLuhnCheckDigit(bankCard.substring(0, bankCard.length() - 1));

            if (check != 'N') {

                isValid = (bankCard.charAt(bankCard.length() - 1) == check);

            }

        }

        return isValid;

    }

    /**
     * 根据Luhn算法计算校验位。
     * 从最后一位向前，从最后一位开始隔位的数字都*2，并把乘以2之后的数字每位相加，例如 14，是 1+4 = 5。
     * 所有位上的数字相加得到总和，校验位为 (10 - 总和 % 10) % 10。
     *
     * @param bankCard 不含校验位的卡号
     * @return 返回银行卡号最后校验位，如果存在就就会返回对应字符。 否则返回N
     */
    public static char calculateLuhnCheckDigit(String bankCard) {

        // Doubling starts at the rightmost digit because the check digit, which goes to its right,
        // is not part of the input.
        boolean purgeIfTwo = true; // 第一次计数的时候，本位上的数要*2
        int sum = 0;

        if (bankCard != null && bankCard.trim().length() != 0 && bankCard.matches("\\d+")) {
            char[] array = bankCard.trim().toCharArray(); // 拆成数组

            for (int i = (array.length - 1); i >= 0; i--) {

                // 48 is the character code of '0', so this turns a digit character into its value.
                int value = array[i] - 48; // 转成数字

                if (purgeIfTwo) {

                    value *= 2;
                    // Adds the two digits of the doubled value, so 9 doubles to 18 and counts as
                    // 9.
                    value = (value / 10) + (value % 10);

                }

                sum += value;
                purgeIfTwo = !purgeIfTwo;

            }

            // For "7992739871" the sum is 67, so the check digit is 10 - 7 = 3; a sum ending in 0
            // gives '0'.
            int i = sum % 10;

            if (i != 0) {

                i = 10 - i;

            }

            // Adding 48 turns the value 0 to 9 back into its digit character.
            return (char) (i + 48);

        } else {

            return 'N';

        }

    }

}
