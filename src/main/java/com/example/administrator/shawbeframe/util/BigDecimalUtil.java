/*
 * Rounds numbers to a fixed count of decimal places with BigDecimal, going through String.valueOf
 * so the rounding works on the printed decimal digits of a double or float.
 */
package com.example.administrator.shawbeframe.util;

import java.math.BigDecimal;

/**
 * @describe 小数点取值的处理工具
 */
public class BigDecimalUtil {

	public static String roundDouble(double value, int scale, int roundingMode) {
		// roundingMode takes BigDecimal's ROUND_ constants; ROUND_UNNECESSARY throws
		// ArithmeticException when digits would be dropped.
		return roundString(String.valueOf(value), scale, roundingMode);
	}

	public static String roundDoubleWithSuffix(double value, int scale, boolean scaleCharge, String suffix) {
		// Converting back to double drops trailing zeros, so 2.5 at scale 2 becomes 2.50 and then
		// "2.5" before the suffix is added.
		String s = String.valueOf(scaleDecimal(String.valueOf(value), scale, scaleCharge).doubleValue());
		return s + suffix;
	}

	public static String roundFloat(float value, int scale, int roundingMode) {
		return roundString(String.valueOf(value), scale, roundingMode);
	}

	public static String roundString(String doubleString, int scale, int roundingMode) {
		BigDecimal bg = new BigDecimal(doubleString).setScale(scale, roundingMode);
		return bg.toString();
	}

	/**
	 * scaleCharge为true时四舍五入，否则直接舍去多余小数位
	 * */
	private static BigDecimal scaleDecimal(String doubleString, int scale, boolean scaleCharge) {
		BigDecimal decimal = new BigDecimal(String.valueOf(doubleString)).setScale(scale, scaleCharge ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN);
		return decimal;
	}

}
