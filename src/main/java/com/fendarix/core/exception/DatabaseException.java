/*
 * Service exception with code 882's neighbour code 888 and ErrorCode's message for it.
 */
package com.fendarix.core.exception;

public class DatabaseException extends ServiceException {

    private static int code = 888;

    public DatabaseException() {
        super(code);
    }

}
