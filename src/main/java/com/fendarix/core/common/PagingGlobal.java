/*
 * Paging defaults of 50 and 10 plus two map key names; none of them are final.
 */
package com.fendarix.core.common;

public class PagingGlobal{
    public static int RECORDCOUNT_PER_PAGE         = 50;
    public static int PAGE_SIZE                                 = 10;
    public static String FIRSTRECORD_INDEX          = "FIRSTRECORD_INDEX";
    public static String RECORDCOUNT_PERPAGE  = "RECORDCOUNT_PERPAGE";

}
