/*
 * Builds HTML form controls from the results of SQL queries, and subclasses do the actual
 * rendering. The query-based combo box overloads run a named query from the configured query file
 * through the DAO. They pass the rows with type "COMBO" to getHtmlTag. Its single-value form wraps
 * the value in a one-element array and then calls the abstract array form that subclasses
 * implement. The DAO and the query file name must both be set before any query-based overload is
 * called.
 */
package com.fendarix.core.html;

import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.SqlResultSet;
import com.fendarix.core.util.LogUtil;

import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AppFormTag {

	private static final Logger logger = LogUtil.getLoggerForThisClass();
	
	/**
	 * Label style class names for search, edit and view screens; this class only declares them and
	 * never uses them itself.
	 */
	public static final String SEARCH_LABEL_CLASS = "label_search";
	public static final String EDIT_LABEL_CLASS = "label_edit";
	public static final String VIEW_LABEL_CLASS = "label_view";	
	
	
	private SqlHandlerDao sqlHandlerDao;
	private String queryFilename;

	public SqlHandlerDao getSqlHandlerDao() {
		return sqlHandlerDao;
	}
	public void setSqlHandlerDao(SqlHandlerDao sqlHandlerDao) {
		this.sqlHandlerDao = sqlHandlerDao;
	}
	public void setQueryFilename(String queryFilename) {
		this.queryFilename = queryFilename; 
	}
	public String getQueryFilename() {
		return queryFilename;
	}	
	
	public String getComboBox(String queryName, Map<String,Object> sqlParameter , String name, String value, String prop)  throws Exception{
		return this.getHtmlTag(this.getSqlResultSet(queryName, sqlParameter),null,"COMBO",null,name,value,null,null,prop);
	}	

	/**
	 * The first argument goes to the subclass unchanged, and the subclass decides what to render
	 * for it.
	 */
	public String getComboBox(String queryName, Map<String,Object> sqlParameter , String first ,String name, String value, String prop)  throws Exception{
		return this.getHtmlTag(this.getSqlResultSet(queryName, sqlParameter),null,"COMBO",first,name,value,null,null,prop);
	}

	/**
	 * Skips the query and renders a result set the caller has already fetched.
	 */
	public String getComboBox(SqlResultSet _sqlRst, String _name, String _value, String _prop) throws Exception {
		return this.getHtmlTag(_sqlRst,null,"COMBO",null,_name,_value,null,null,_prop);
	}
		
	public String getHtmlTag(SqlResultSet sqlRst, String[] column, String type, String first , String name, String value, String[] condName, String[] condValue, String prop) throws Exception {
		// A single selected value becomes a one-element array, so "03" gives {"03"}, and a null
		// value gives {null}, not an empty array.
		String[] sarValues = {value};
		return this.getHtmlTag(sqlRst, column, type, first , name, sarValues, condName, condValue, prop);
	}

	private SqlResultSet getSqlResultSet(String queryName, Map<String,Object> sqlParameter) throws Exception {
		// The query name is looked up within the file set by setQueryFilename, so that setter must
		// have been called first.
		SqlResultSet sqlResultSet = sqlHandlerDao.select(getQueryFilename(), queryName, sqlParameter);
		return sqlResultSet;
	}	
	
	protected abstract String getHtmlTag(SqlResultSet sqlRst, String[] column, String type, String first, String name,
			String[] value, String[] condName, String[] condValue, String prop) throws Exception;
	
	
}
