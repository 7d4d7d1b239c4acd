/*
 * Service exception with code 881, no message arguments, text taken from ErrorCode.
 */
package com.fendarix.core.exception;

public class SQLParameterException extends ServiceException {
    private static final long serialVersionUID = 1L;
    private static int code = 881;
  
    public SQLParameterException() {
        super(code);
    }
}
