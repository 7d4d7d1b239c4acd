/*
 * Service exception with code 951; when given, the content type becomes the message argument.
 */
package com.fendarix.core.exception;

public class NotSupportExcelTypeException extends ServiceException {

	private static int code = 951;

	public NotSupportExcelTypeException() {
		super(code);
	}

	public NotSupportExcelTypeException(String contentType) {
		super(code, new Object[] {
			contentType
		});
	}

}
