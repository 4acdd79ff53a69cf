/*
 * Filters typed text for a numeric field: only digits and one decimal point, no extra digits after
 * a lone leading zero, at most two digits after the point, and a value no greater than 2147483647.
 * Android passes the inserted text as source and the current content as dest; returning "" drops
 * the insertion, returning the replaced slice of dest keeps the old text, and returning source
 * accepts it.
 */
package com.example.administrator.shawbeframe.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 自定义输入框小数点后的长度
 */
public class DecimalInputFilter implements InputFilter {
    /**
     * Matches any run of digits and dots, including the empty string.
     */
    Pattern p;

    public DecimalInputFilter() {
        p = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(source.toString())) {
            return "";
        }

        Matcher matcher = p.matcher(source);

        //已经有小数点的情况
        if (destText.contains(".")) {

            if (!matcher.matches()) {
                //如果不是数字则直接返回
                return "";
            } else {
                if (sourceText.contains(".")) {
                    //只允许一个小数点
                    return "";
                }

                // dlen is how far the edit end lies past the point: dest "1.23" with the cursor at
                // the end gives 4 - 1 = 3, which is over 2, so the input is refused, while "1.2"
                // gives 2 and is allowed.
                int index = destText.indexOf(".");
                //当前光标开始位置

                int dlen = dend - index;

                //限定用户只能输入小数点后两位
                if (dlen > 2) {
                    // Putting back the replaced range of dest leaves the text unchanged.
                    CharSequence newText = dest.subSequence(dstart, dend);
                    return newText;

                }
            }
        } else {

            //没有小数点
            if (!matcher.matches()) {
                return "";
            } else {
                // A point can't be the first character.
                if (".".equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // After a single "0" only a point may follow, so "05" can't form.
                if ("0".equals(destText) && !".".equals(sourceText)) {
                    return "";
                }
            }
        }

        //限制最大数额
        double sumText = Double.parseDouble(destText + sourceText);
        // Checks dest with source appended; the insertion is refused when that value exceeds
        // Integer.MAX_VALUE.
        if (sumText > 2147483647) {
            CharSequence newText = dest.subSequence(dstart, dend);
            return newText;
        }


        // Returns the typed text, which replaces any selected range.
        return sourceText;
    }
}
