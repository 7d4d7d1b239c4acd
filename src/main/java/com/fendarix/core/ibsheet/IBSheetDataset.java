/*
 * Holds the rows for one sheet response, the total row count to report and the ordered column
 * names to write for each row. Every constructor funnels into the three-argument one. That
 * constructor takes the total from the pagination info when it is given and otherwise from the
 * list size. It leaves the total at -1 when both are null.
 */
package com.fendarix.core.ibsheet;

import egovframework.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class IBSheetDataset {

	private List<LinkedHashMap<String,Object>> dataList = null;
	
	private PaginationInfo paginationInfo = null;
	
	/**
	 * -1 means no count was known, because neither pagination info nor a list was given.
	 */
	private long totalCount = -1;
	
	private String[] saveNames = null;
	
	public IBSheetDataset(List<LinkedHashMap<String,Object>> dataList) throws Exception{
		this(dataList,null,null);
	}	
	
	public IBSheetDataset(List<LinkedHashMap<String,Object>> dataList,PaginationInfo paginationInfo) throws Exception{
		this(dataList,paginationInfo,null);
	}
	
	public IBSheetDataset(List<LinkedHashMap<String,Object>> dataList,String saveNames) throws Exception{
		this(dataList,null,saveNames);
	}
	
	public IBSheetDataset(List<LinkedHashMap<String,Object>> dataList,PaginationInfo paginationInfo,String saveNames) throws Exception{
		this.dataList = dataList;
		
		if(paginationInfo != null){
			this.paginationInfo = paginationInfo;
			this.totalCount = paginationInfo.getTotalRecordCount();
		}else if(dataList != null){
			this.totalCount = dataList.size();
		}
		
		// without explicit save names the columns of the first row are used
		if(!"".equals(saveNames) && saveNames != null){
			this.saveNames = saveNames.split("\\|");
		}else if(dataList != null && !dataList.isEmpty()){
			// The first row's key order sets the column order because LinkedHashMap keeps
			// insertion order; keys missing from later rows are written as empty cells.
			LinkedHashMap<String,Object> sampleData = dataList.get(0);
			Set<String> keys = sampleData.keySet();
			
			this.saveNames = new String[keys.size()];
			this.saveNames = keys.toArray(this.saveNames);
		}else{
			// An empty array rather than null, so callers can always take its length.
			this.saveNames = new String[0];
		}
	}

	public List<LinkedHashMap<String, Object>> getDataList() {
		return dataList;
	}

	public void setDataList(List<LinkedHashMap<String, Object>> dataList) {
		this.dataList = dataList;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public String[] getSaveNames() {
		return saveNames;
	}

	public void setSaveNames(String[] saveNames) {
		this.saveNames = saveNames;
	}
	
}
