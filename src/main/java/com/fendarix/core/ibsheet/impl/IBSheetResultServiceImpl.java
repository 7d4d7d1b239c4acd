/*
 * Turns a dataset plus request attributes into sheet XML. When the dataset has a non-null list, it
 * writes a SHEET document with extra key-value data, one TR per row and a message. Otherwise it
 * writes a RESULT document whose TR-ALL is OK or NO, depending on the O_ISERROR attribute. Any
 * exception while building is logged and returned as an ERROR document instead.
 */
package com.fendarix.core.ibsheet.impl;

import com.fendarix.core.ibsheet.IBSheetDataset;
import com.fendarix.core.ibsheet.IBSheetResultService;
import com.fendarix.core.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class IBSheetResultServiceImpl implements IBSheetResultService {

	private static final Logger logger = LogUtil.getLoggerForThisClass();

	@Override
	public String getResult(IBSheetDataset iBSheetDataset,HttpServletRequest request ) throws Exception {

		StringBuffer sb = new StringBuffer("");
		String resultXml = "";

		try {

			String[] saveNames = iBSheetDataset != null ? iBSheetDataset.getSaveNames() : null;

			
			sb = new StringBuffer();
			
			// A non-empty S_TREECOL request parameter names the column whose value becomes each
			// row's LEVEL attribute.
			String S_TREECOL = request.getParameter("S_TREECOL");
			
			// Only the exact string "true" marks an error, so a Boolean attribute would not.
			boolean iserror = "true".equals(request.getAttribute("O_ISERROR"));
			
			@SuppressWarnings("unchecked")
			ArrayList<String[]> etcList = (ArrayList<String[]>)request.getAttribute("O_ETC");
			
			if(etcList == null){
				etcList = new ArrayList<String[]>();
			}
			
			String msg = (String)request.getAttribute("O_MSG");
			
			if(msg == null){
				msg = "";
			}
		
			
			if (iBSheetDataset != null && iBSheetDataset.getDataList() != null) {

				// A TOTROWS attribute overrides the dataset's count, for example "120" while the
				// list holds one page of 20 rows.
				String totRows = (String)request.getAttribute("TOTROWS");
				
				if(totRows == null) totRows = Long.toString(iBSheetDataset.getTotalCount());
				
				sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append("\n");
				
				sb.append("<SHEET>").append("\n");
				
				sb.append(getEtcDataTag(etcList));
				
				if (totRows == null) {
					sb.append("<DATA>").append("\n");
				} else {
					// The separator declared here must match the one appended after each cell
					// below.
					sb.append("<DATA TOTAL=\"").append(totRows).append("\" COLSEPARATOR='‡' >").append("\n"); 
				}
				
				boolean isTree = (S_TREECOL != null && S_TREECOL.length() > 0);

				int colLen = saveNames.length;
				
				List<LinkedHashMap<String,Object>> dataList = iBSheetDataset.getDataList();
				
				logger.debug("$$$$$$$$$$$$$$\t\tdataList size:"+dataList.size());
				
				for (Iterator it = dataList.iterator(); it.hasNext();) {

					LinkedHashMap<String,Object> columnData = (LinkedHashMap<String,Object>)it.next();
					
					// A row whose tree column is missing gets LEVEL="null", because string
					// concatenation renders the null value that way.
					sb.append("<TR").append(isTree ? " LEVEL=\"" + columnData.get(S_TREECOL) + "\"" : "");  
					sb.append("><![CDATA[");

					
					// one row: column values joined by the separator declared in COLSEPARATOR
					for (int n = 0; n < colLen; n++) {
						String dataString = "";
						
						Object dataObj = columnData.get(saveNames[n]);
						if(dataObj != null){
							dataString = dataObj.toString();
						}	
						sb.append(dataString);					
																
						// Every cell, including the last, is followed by the separator, so three
						// columns a, b and c give "a‡b‡c‡".
						sb.append("‡");
					}

					sb.append("]]></TR>").append("\n");
				}				
				
				sb.append("</DATA>").append("\n");
				
				sb.append(getMessageTag(msg));				
				
				sb.append("</SHEET>").append("\n");
				
				
			} else {
				
				sb.append("<RESULT>").append("\n");
				
				sb.append(getEtcDataTag(etcList));
				
				sb.append("<TR-ALL>").append(iserror ? "NO" : "OK").append("</TR-ALL>").append("\n");
				
				sb.append(getMessageTag(msg));
				
				
				sb.append("</RESULT>").append("\n");
			}
			
			
			resultXml = sb.toString();
			

		} catch (Exception e) {
			
			logger.error(e.toString(),e); 
			
			
			// The error document replaces any partial output that was built before the failure.
			return getErrorResult(e.toString());
			
		} finally {

			iBSheetDataset = null;
			
			sb = null;

		}
		
		return resultXml;
	}
	
	@Override
	public String getErrorResult(String msg) {
		
		// Angle brackets are stripped, so "x<y>" becomes "xy", and all other characters pass
		// through unchanged.
		msg = msg.replaceAll("<", "");
		msg = msg.replaceAll(">", "");
		
		StringBuffer sb = new StringBuffer("");
		sb.append("<ERROR>").append("\n<![CDATA[");
		sb.append(msg);
		sb.append("]]></ERROR>").append("\n");
		return sb.toString();
	}	

	private String getMessageTag(String msg){
		StringBuffer sb = new StringBuffer("<MESSAGE><![CDATA[").append(msg).append("]]></MESSAGE>").append("\n");
	
		return sb.toString();
	}
	
	private String getEtcDataTag(ArrayList etcList){
		StringBuffer sb = new StringBuffer("");
		
		sb.append("<ETC-DATA>").append("\n");
		
		for(Iterator it = etcList.iterator();it.hasNext();){
			String[] keyValue = (String[])it.next();
						
			// Element 0 becomes the KEY attribute and element 1 the CDATA text, and any further
			// entries are ignored.
			sb.append("<ETC KEY=\"").append(keyValue[0]).append("\">").append("\n");
			sb.append("<![CDATA[").append(keyValue[1]).append("]]>").append("\n");
			sb.append("</ETC>").append("\n");
			
		}
		
		sb.append("</ETC-DATA>").append("\n");
		
		return sb.toString();
	}
}
