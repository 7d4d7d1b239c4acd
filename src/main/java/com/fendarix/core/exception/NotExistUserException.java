package com.fendarix.core.exception;

/**
 * Code 703; the user ID is passed as a message argument.
 */
public class NotExistUserException extends ServiceException {

	private static int code = 703;

	public NotExistUserException() {
		super(code);
	}
	
	public NotExistUserException(String userID) {
		super(code, new Object[] {
			userID
		});
	}

}
