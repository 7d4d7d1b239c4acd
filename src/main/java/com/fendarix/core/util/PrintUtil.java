package com.fendarix.core.util;

import java.util.List;

import org.apache.log4j.Logger;

public class PrintUtil {

	/**
	 * Logs each row of the list at debug level, one line a row.
	 */
	public static void print(Logger logger, List<?> list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				logger.debug("[" + i + "] " + list.get(i));
			}
		}
	}
}
