/*
 * Service exception with code 952, thrown when an Excel workbook fails to parse.
 */
package com.fendarix.core.exception;

public class ExcelParsingException extends ServiceException {
    private static final long serialVersionUID = 1L;
    private static int code = 952;
  
    public ExcelParsingException() {
        super(code);
    }
}
