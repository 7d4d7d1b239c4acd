/*
 * Turns a SQL template with ${NAME} placeholders into a prepared-statement string and an ordered
 * list of bind values. init compiles varQuery, replacing each match of pattern with ? and
 * recording the uppercased names in parameterList in order of appearance. setParameter then fills
 * paramMap by uppercased name, and makePStmtParameter lines the values up with the ? marks in
 * parameterValueList. Calls must follow that order, because init creates the collections the later
 * steps read and discards any values set before it.
 */
package com.fendarix.core.database;

import com.fendarix.core.exception.SQLParameterException;
import com.fendarix.core.exception.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlStatementUtil {
	
	private String varQuery;
	private String stmtQuery;
	private HashMap<String, Object> paramMap;
	private Pattern pattern = Pattern.compile("\\$\\{([\\w|\\uac00-\\ud7a3]*)\\}");
	private ArrayList<String> parameterList;
	private ArrayList<Object> parameterValueList;
	
	public SqlStatementUtil() {
		super();
	}
	
	public SqlStatementUtil(String varQuery) {
		this(varQuery, null);
	}
	
	public SqlStatementUtil(String varQuery, String patternString) {
		this();
		this.varQuery = varQuery;
		if(patternString != null) {
			setPatternString(patternString);
		}
	}
	
	/**
	 * A null or empty varQuery throws ServiceException after the collections have been reset. For
	 * example, "WHERE ID = ${id} OR PID = ${id}" becomes "WHERE ID = ? OR PID = ?" with
	 * parameterList [ID, ID], so a repeated name is bound twice from one value.
	 */
	public void init() throws Exception {
		paramMap = new HashMap<String, Object>();
		parameterList = new ArrayList<String>();
		if(varQuery == null || "".equals(varQuery)) {
			throw new ServiceException();
		}
		stmtQuery = makePStmtQuery();
	}
	
	/**
	 * A pattern set after init leaves stmtQuery and parameterList unchanged until init runs again,
	 * but getQueryString uses it at once.
	 */
	public void setPattern(Pattern pattern) {
		this.pattern = pattern;
	}
	
	public Pattern getPattern() {
		return this.pattern;
	}
	
	public void setPatternString(String patternString) {
		this.pattern = Pattern.compile(patternString);
	}
	
	public void init(String varQuery) throws Exception {
		this.varQuery = varQuery;
		init();
	}
	
	/**
	 * Names are matched case-insensitively by uppercasing them. Names that are not in the query
	 * are ignored, and null is stored as an empty String.
	 */
	public void setParameter(String param, Object value) throws Exception {
		param = param.toUpperCase();
		if(parameterList.contains(param)) {
			if(value == null) {
				value = new String();
			}
			paramMap.put(param, value);
		}
	}
	
	/**
	 * With a null map, every placeholder is bound to an empty String. Otherwise each entry goes
	 * through the single-value setParameter.
	 */
	public void setParameter(Map<String, Object> paramMap) throws Exception {
		if(parameterList != null && paramMap != null) {
			Set<String> keys = paramMap.keySet();
			String param;
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()) {
				param = iterator.next();
				Object value = paramMap.get(param);
				setParameter(param, value);
			}
		} else {
			for(int i=0; i<parameterList.size(); i++) {
				String param = parameterList.get(i);
				this.paramMap.put(param, "");
			}
		}
	}
	
	private String makePStmtQuery() {
		Matcher matcher = pattern.matcher(varQuery);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(sb, "?");
			parameterList.add(matcher.group(1).toUpperCase());
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
	
	/**
	 * Throws SQLParameterException if any placeholder never got a value, so the gap is found
	 * before any statement runs.
	 */
	public void makePStmtParameter() throws Exception {
		if(parameterList != null) {
			parameterValueList = new ArrayList<Object>();
			String param = "";
			int sz = parameterList.size();
			for(int n=0; n<sz; n++) {
				param = parameterList.get(n).toString();
				if(!paramMap.containsKey(param)) throw new SQLParameterException();
				
				parameterValueList.add(paramMap.get(param));
			}
		}
	}
	
	public String getVarQuery() {
		return varQuery;
	}
	public void setVarQuery(String varQuery) {
		this.varQuery = varQuery;
	}
	public String getStmtQuery() {
		return stmtQuery;
	}
	public void setStmtQuery(String stmtQuery) {
		this.stmtQuery = stmtQuery;
	}
	public HashMap<String, Object> getParamMap() {
		return paramMap;
	}
	public void setParamMap(HashMap<String, Object> paramMap) {
		this.paramMap = paramMap;
	}
	public ArrayList<String> getParameterList() {
		return parameterList;
	}
	public void setParameterList(ArrayList<String> parameterList) {
		this.parameterList = parameterList;
	}
	public ArrayList<Object> getParameterValueList() {
		return parameterValueList;
	}
	public void setParameterValueList(ArrayList<Object> parameterValueList) {
		this.parameterValueList = parameterValueList;
	}
	
	// Renders the query with the current parameter values substituted inline.
	public String getQueryString() {
		Matcher matcher = pattern.matcher(varQuery);
		int prevEnd = 0;
		StringBuffer sb = new StringBuffer();
		Object value = null;
		String param = null;
		// Each value is rendered by its type: a Number bare, a String[] as :NAME, a never-set name
		// as null, and anything else quoted through toString. For example, ID=5 and NAME=abc give
		// "ID = 5 AND NAME = 'abc'".
		while(matcher.find()) {
			param = matcher.group(1).toUpperCase();
			value = paramMap.get(param);
			sb.append(varQuery.substring(prevEnd, matcher.start()));
			if(value instanceof Number) {
				sb.append(value.toString());
			} else {
				sb.append((value instanceof String[])?
						(new StringBuilder(":").append(param).toString()):
						((value==null)?"null":(new StringBuilder("'").append(value.toString()).append("'").toString())) );
			}
			prevEnd = matcher.end();
		}
		sb.append(varQuery.substring(prevEnd));
		
		return sb.toString();
	}
	
}
