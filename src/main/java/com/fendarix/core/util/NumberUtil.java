package com.fendarix.core.util;

public class NumberUtil {

	/**
	 * True only for text that Integer.parseInt accepts.
	 */
	public static boolean isNumber(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
