/*
 * Abstract carrier that subclasses implement to hand a SQL string and its bind parameters to the
 * executing DAO.
 */
package com.fendarix.core.database;

public abstract class TemplateParam {
	private String query;
	private Object parameter;
	
	public abstract String getQuery();
	public void setQuery(String query) {
		this.query = query;
	}
	
	public abstract Object getParameter();
	public void setParameter(Object parameter) {
		this.parameter = parameter;
	}
	
	
}
