/*
 * Service exception with code 702; when given, the user ID becomes the message argument.
 */
package com.fendarix.core.exception;

public class ExistedAlreadyUserException extends ServiceException {

	private static int code = 702;

	public ExistedAlreadyUserException() {
		super(code);
	}
	
	public ExistedAlreadyUserException(String userID) {
		super(code, new Object[] {
			userID
		});
	}

}
