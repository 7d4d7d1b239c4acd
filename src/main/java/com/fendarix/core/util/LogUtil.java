package com.fendarix.core.util;

import org.apache.log4j.Logger;

public class LogUtil {

	/**
	 * The log4j Logger named after the class whose code calls this method.
	 */
	public static Logger getLoggerForThisClass() {
		return Logger.getLogger(new Throwable().getStackTrace()[1].getClassName());
	}
}
