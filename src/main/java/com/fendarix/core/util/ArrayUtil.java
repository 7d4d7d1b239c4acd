package com.fendarix.core.util;

import java.lang.reflect.Array;

public class ArrayUtil {

	/**
	 * A new array of the given component type holding the array's elements and then the element.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] addArray(T[] array, Class<T> type, T element) {
		T[] result = (T[]) Array.newInstance(type, array.length + 1);
		System.arraycopy(array, 0, result, 0, array.length);
		result[array.length] = element;
		return result;
	}
}
