package com.fendarix.core.common;

/* Keys of the paging response model in IBSheet 

map.put("paginationInfo", paginationInfo);
map.put("dataList", dataList);
*/
public class IBSheetGlobal {
    /**
     * These key names must match what the IBSheet paging response reads.
     */
    public static final String PAGINATION_INFO = "paginationInfo";
    public static final String DATALIST        = "dataList";
    public static final String SAVENAME        = "savename";
    
}
