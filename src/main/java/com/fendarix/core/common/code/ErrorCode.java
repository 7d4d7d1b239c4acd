/*
 * Singleton table of numeric error codes and their message keys, registered in init. The static
 * getMessage overloads resolve a code, with optional arguments, through the shared instance.
 */
package com.fendarix.core.common.code;

/**
 * The library's error codes and the keys of their messages.
 */
public class ErrorCode extends AbstractCode {

	protected ErrorCode() {
		super();
	}

	public static ErrorCode getInstance() {
		// instance is the shared field of the base class, so if another subclass's instance sits
		// there, it is replaced by an ErrorCode rather than cast.
		if (!(instance instanceof ErrorCode)) {
			instance = new ErrorCode();
		}
		return (ErrorCode) instance;
	}

	@Override
	protected void init() {
		setErrorCode(701, "error.enum.illegal");
		setErrorCode(702, "error.user.existed");
		setErrorCode(703, "error.user.notexist");
		setErrorCode(881, "error.sql.parameter");
		setErrorCode(882, "error.sql.batchinsert");
		setErrorCode(888, "error.database");
		setErrorCode(900, "error.service");
		setErrorCode(951, "error.excel.type");
		setErrorCode(952, "error.excel.parsing");
		setErrorCode(953, "error.validate");
	}

	public static String getMessage(int errorcode) {
		return getInstance().getMessage((Object) errorcode);
	}

	public static String getMessage(int errorcode, Object[] args) {
		return getInstance().getMessage((Object) errorcode, args);
	}
}
