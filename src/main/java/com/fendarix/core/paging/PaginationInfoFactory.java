/*
 * Builds OrderPaginationInfo objects from a requested page string and a total record count.
 * Instances are obtained through getInstance, which creates one shared factory on first use and
 * returns it on every later call. Each overload parses the page the same way and then fills in
 * more or fewer sizing fields; values it is not given come from PagingGlobal. The no-argument form
 * gives a fixed first page of 100 records and sets no total count or page size.
 */
package com.fendarix.core.paging;

import com.fendarix.core.common.PagingGlobal;
import com.fendarix.core.util.NumberUtil;

public class PaginationInfoFactory {
	
	/**
	 * Stays null until the first getInstance call assigns it.
	 */
	private static PaginationInfoFactory paginationInfoFactory = null;
	
	private PaginationInfoFactory(){
		
	}
	
	public static PaginationInfoFactory getInstance() {
		if (paginationInfoFactory == null){
			paginationInfoFactory = new PaginationInfoFactory();
		}
		return paginationInfoFactory;
	}
	
	/**
	 * Page 1 is used unless NumberUtil.isNumber accepts pageNo: "3" gives page 3, while null or
	 * "abc" gives page 1. If isNumber accepts a string that is out of int range or not an integer,
	 * parseInt throws NumberFormatException. Both records per page and page size come from
	 * PagingGlobal.
	 */
	public OrderPaginationInfo getPaginationInfo(String pageNo, int totalCnt) {
		int currentPageNum = 1;
		
		if (NumberUtil.isNumber(pageNo)) {
			currentPageNum = Integer.parseInt(pageNo);
		} 
		
		OrderPaginationInfo paginationInfo = new OrderPaginationInfo();
		paginationInfo.setCurrentPageNo(currentPageNum);
		paginationInfo.setRecordCountPerPage(PagingGlobal.RECORDCOUNT_PER_PAGE);
		paginationInfo.setPageSize(PagingGlobal.PAGE_SIZE);
		paginationInfo.setTotalRecordCount(totalCnt);
		return paginationInfo;
	}
	
	/**
	 * Parses the page the same way as the two-argument form, but the caller sets the records per
	 * page; only the page size comes from PagingGlobal.
	 */
	public OrderPaginationInfo getPaginationInfo(String pageNo, int totalCnt, int recordCountPerPage) {
		int currentPageNum = 1;
		
		if (NumberUtil.isNumber(pageNo)) {
			currentPageNum = Integer.parseInt(pageNo);
		} 
		
		OrderPaginationInfo paginationInfo = new OrderPaginationInfo();
		paginationInfo.setCurrentPageNo(currentPageNum);
		paginationInfo.setTotalRecordCount(totalCnt);
		paginationInfo.setRecordCountPerPage(recordCountPerPage);
		paginationInfo.setPageSize(PagingGlobal.PAGE_SIZE);
		return paginationInfo;
	}
	
	
	/**
	 * Takes every sizing value from the caller, so PagingGlobal is not used at all.
	 */
	public OrderPaginationInfo getPaginationInfo(String pageNo, int totalCnt, int recordCountPerPage, int pageSize) {
		int currentPageNum = 1;
		
		if (NumberUtil.isNumber(pageNo)) {
			currentPageNum = Integer.parseInt(pageNo);
		} 
		
		OrderPaginationInfo paginationInfo = new OrderPaginationInfo();
		paginationInfo.setCurrentPageNo(currentPageNum);
		paginationInfo.setTotalRecordCount(totalCnt);
		paginationInfo.setRecordCountPerPage(recordCountPerPage);
		paginationInfo.setPageSize(pageSize);
		return paginationInfo;
	}
	
	public OrderPaginationInfo getPaginationInfo() {
		
		OrderPaginationInfo paginationInfo = new OrderPaginationInfo();
		paginationInfo.setCurrentPageNo(1);
		paginationInfo.setRecordCountPerPage(100);
		return paginationInfo;
	}
	
}
