/*
 * Renders a sheet dataset, or a failure message, as the XML text that a grid client reads.
 */
package com.fendarix.core.ibsheet;

import javax.servlet.http.HttpServletRequest;

public interface IBSheetResultService {

	public String getResult(IBSheetDataset iBSheetDataset,HttpServletRequest request) throws Exception;
	
	public String getErrorResult(String msg) throws Exception;
	
}
