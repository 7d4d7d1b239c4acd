/*
 * Holds the two Excel format names, XLS and XLSX, and the MIME content type for each of them.
 */
package com.fendarix.core.common;

public class ExcelGlobal {
    
    /** xls */
    public static final String XLS = "XLS"; 
    
    /** xlsx */
    public static final String XLSX = "XLSX";
    
    /** xls ContentType */
    public static final String XLS_CONTENTTYPE = "application/vnd.ms-excel";
    
    /** xlsx ContentType */
    public static final String XLSX_CONTENTTYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
}
