package com.fendarix.core.ibsheet.view;

import com.fendarix.core.ibsheet.IBSheetDataset;
import com.fendarix.core.ibsheet.IBSheetResultService;
import com.fendarix.core.util.LogUtil;

import egovframework.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.view.AbstractView;

/**
 * Spring view that turns the model's "dataList" into an IBSheet result through
 * IBSheetResultService and writes it as UTF-8 XML; without a "dataList" it writes the RESULT
 * document of a save.
 */
public class IBSheetView      extends AbstractView {

	private static final Logger logger = LogUtil.getLoggerForThisClass();

	@Autowired
	private IBSheetResultService iBSheetResultService;
	
	public IBSheetView() {

		setContentType("text/xml;charset=UTF-8");
		

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void renderMergedOutputModel(Map<String, Object> model,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String result = null;
		PrintWriter writer = null;
		
		List<LinkedHashMap<String, Object>> dataList = null;

		
		try {
			
			// Without a "dataList" entry the dataset stays null, and the service gives the RESULT
			// document of a save.
			IBSheetDataset iBSheetDataset = null;
			dataList = (List<LinkedHashMap<String, Object>>) model.get("dataList");
			if (dataList != null) {
				PaginationInfo paginationInfo = (PaginationInfo) model.get("paginationInfo");
				String savename = (String) model.get("savename");

				iBSheetDataset = new IBSheetDataset(dataList,paginationInfo,savename);
			}
			
			result = iBSheetResultService.getResult(iBSheetDataset, request);
			if (response != null) {
				// The content type and encoding are set before getWriter because a writer's
				// charset is fixed once it has been obtained.
				response.setContentType(getContentType());
				response.setCharacterEncoding("UTF-8");
				writer = response.getWriter();
				writer.write(result);
				writer.flush();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, including one from getResult, is written as the service's error result,
			// reusing the writer if it was already obtained.
			// An exception without a message, such as a NullPointerException, is written by its name.
			String errMsg = iBSheetResultService.getErrorResult(ex.getMessage() != null ? ex.getMessage() : ex.toString());
			if (writer != null) {
				writer.write(errMsg);
			} else if (response != null) {
				writer = response.getWriter();
				writer.write(errMsg);
			}
			if (writer != null) {
				writer.flush();
			}
			// The finally block still runs after this return, so the writer is closed on both
			// paths.
			return;

		} finally {
			if (writer != null) {
				writer.close();
			}
			result = null;
			dataList = null;
		}

	}
}
