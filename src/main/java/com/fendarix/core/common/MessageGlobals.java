/*
 * Key names and status values for result maps; the fields are not final, so any code can reassign
 * them.
 */
package com.fendarix.core.common;

public class MessageGlobals {
    
    public static String RESULT         = "RESULT";
    public static String RESULT_SUCCESS = "SUCCESS";
    public static String RESULT_FAIL    = "FAIL";
    public static String MESSAGE        = "MESSAGE";
    public static String ERR_CODE    = "ERR_CODE";
    public static String ERR_MESSAGE        = "ERR_MESSAGE";

}
