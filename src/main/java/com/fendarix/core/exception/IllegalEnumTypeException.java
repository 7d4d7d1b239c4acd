/*
 * Service exception with code 701; when given, the int type becomes a message argument.
 */
package com.fendarix.core.exception;

public class IllegalEnumTypeException extends ServiceException {

	private static int code = 701;
	
	public IllegalEnumTypeException() {
		super(code);
	}
	
	public IllegalEnumTypeException(int type) {
		super(code, new Object[] {
				type
		});
	}
}
