/*
 * Service exception with code 882; the one-argument constructor passes its text as the message's
 * only argument.
 */
package com.fendarix.core.exception;

public class BatchInsertException extends ServiceException {

	private static final long serialVersionUID = 5408603838593327568L;

	private static int code = 882;

	public BatchInsertException() {
		super(code);
	}

	public BatchInsertException(String cause) {
		super(code, new Object[] { 
				cause
		});
	}

}
