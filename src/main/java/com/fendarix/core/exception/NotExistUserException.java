package com.fendarix.core.exception;

/**
 * Code 702; the user ID is passed as a message argument.
 */
public class NotExistUserException extends ServiceException {

	private static int code = 702;

	public NotExistUserException() {
		super(code);
	}
	
	public NotExistUserException(String userID) {
		super(code, new Object[] {
			userID
		});
	}

}
