package com.fendarix.core.exception;

import org.springframework.validation.BindingResult;

/**
 * Code 953; the first error's text is passed as a message argument, and the caller reads every
 * error back from the BindingResult.
 */
public class ValidateException extends ServiceException {

	private static final long serialVersionUID = 1L;

	private static int code = 953;

	private BindingResult bindingResult;

	public ValidateException(String message, BindingResult bindingResult) {
		super(code, new Object[] {
			message
		});
		this.bindingResult = bindingResult;
	}

	public BindingResult getBindingResult() {
		return bindingResult;
	}
}
