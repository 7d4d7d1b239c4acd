/*
 * Runs named SQL statements through a JdbcTemplate. Each parameterized call follows the same path:
 * sqlProvider.getQuery(filename, queryName), then an optional QueryHandler.touchQuery rewrite,
 * then SqlStatementUtil turns ${NAME} placeholders into ? marks and orders the values, and a
 * TemplateParam carries the result to JdbcTemplate. Overloads that take an Object derive the
 * filename from a class's simple name. InsertElement calls run their query strings as-is with no
 * bind values. setHandler must supply the JdbcTemplate before any query runs.
 */
package com.fendarix.core.database.impl;

import com.fendarix.core.database.InsertElement;
import com.fendarix.core.database.QueryHandler;
import com.fendarix.core.database.SelectTemplateParam;
import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.SqlProvider;
import com.fendarix.core.database.SqlResultSet;
import com.fendarix.core.database.SqlStatementUtil;
import com.fendarix.core.database.TemplateParam;
import com.fendarix.core.util.LogUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class JdbcTemplateSqlHandlerDaoImpl implements SqlHandlerDao {
	/**
	 * Assigned only through setHandler. setFetchSize changes this template itself, so the setting
	 * also affects every other user of the same instance.
	 */
	private JdbcTemplate jdbcTemplate;
	private SqlProvider sqlProvider;
	
	/**
	 * Applied to the template before selects and updates, and it stays in effect for later calls.
	 */
	private int fetchSize = 50;
	
	private static final Logger logger = LogUtil.getLoggerForThisClass();
	
	public JdbcTemplateSqlHandlerDaoImpl() {
		// Starts with an XML-backed provider. setQueryPath writes to whichever provider is
		// current, so calling setSqlProvider afterwards drops the path set earlier.
		this.sqlProvider = new XmlSqlProviderImpl();
	}
	
	public void setQueryPath(String queryPath) {
		this.sqlProvider.setQueryPath(queryPath);
	}
	
	public String getQueryPath() {
		return this.sqlProvider.getQueryPath();
	}
	public SqlProvider getSqlProvider() {
		return sqlProvider;
	}

	public void setSqlProvider(SqlProvider sqlProvider) {
		this.sqlProvider = sqlProvider;
	}
	
	@Override
	public void setHandler(Object jdbcTemplate) {
		// Anything other than a JdbcTemplate fails here with ClassCastException.
		this.jdbcTemplate = (JdbcTemplate)jdbcTemplate;
	}
	
	@Override
	public Object getHandler() {
		return this.jdbcTemplate;
	}
	
	@Override
	public <T> T selectForObject(Object obj, String queryName,
			Map<String, Object> sqlParameter, Class<T> requiredType)
			throws Exception {

		// A Class or an instance resolves to the same filename; for example, both
		// OrderService.class and an OrderService object give "OrderService".
		String instanceName = getInstanceName(obj);
		
		return selectForObject(instanceName, queryName, sqlParameter, requiredType, null);
	}
	
	@Override
	public <T> T selectForObject(Object obj, String queryName,
			Map<String, Object> sqlParameter, Class<T> requiredType,
			QueryHandler queryHandler) throws Exception {
		
		String instanceName = getInstanceName(obj);
		return selectForObject(instanceName, queryName, sqlParameter, requiredType, queryHandler);
	}
	
	@Override
	public <T> T selectForObject(String filename, String queryName,
			Map<String, Object> sqlParameter, Class<T> requiredType)
			throws Exception {
		return selectForObject(filename, queryName, sqlParameter, requiredType, null);
	}
	
	@Override
	public <T> T selectForObject(String filename, String queryName,
			Map<String, Object> sqlParameter, Class<T> requiredType,
			QueryHandler queryHandler) throws Exception {
		
		T result = null;
		TemplateParam templateParam = getSelectTemplateParam(filename, queryName, sqlParameter, queryHandler);
		try {
			// Number and String results map a single column directly. Any other type is filled by
			// matching column names to bean properties.
			if(Number.class.isAssignableFrom(requiredType) || 
					String.class.isAssignableFrom(requiredType)) {
				result = jdbcTemplate.queryForObject(templateParam.getQuery(), (Object[])templateParam.getParameter(), requiredType);
			} else {
				result = jdbcTemplate.queryForObject(templateParam.getQuery(), (Object[])templateParam.getParameter(), new BeanPropertyRowMapper<T>(requiredType));
			}
		} catch(EmptyResultDataAccessException e) {
			result = null;
		}
		
		return result;
	}

	@Override
	public SqlResultSet select(Object obj, String queryName,
			Map<String, Object> sqlParameter) throws Exception {
		
		String instanceName = getInstanceName(obj);
		
		return select(instanceName, queryName, sqlParameter, null);
	}

	@Override
	public SqlResultSet select(String filename, String queryName,
			Map<String, Object> sqlParameter) throws Exception {

		return select(filename, queryName, sqlParameter, null);
	}


	@Override
	public SqlResultSet select(String filename, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		
		TemplateParam templateParam = getSelectTemplateParam(filename, queryName, sqlParameter, queryHandler);
		jdbcTemplate.setFetchSize(fetchSize);
		
		// The cast holds because getSelectTemplateParam always builds a SelectTemplateParam. Each
		// row becomes a LinkedHashMap that keeps column order.
		List<LinkedHashMap<String, Object>> resultList = jdbcTemplate.query(templateParam.getQuery(), (Object[])templateParam.getParameter(), ((SelectTemplateParam)templateParam).getRowMapper());
		
		return new SqlResultSet(resultList);
	}
	
	@Override
	public SqlResultSet select(Object obj, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		String instanceName = getInstanceName(obj);
		
		return select(instanceName, queryName, sqlParameter, queryHandler);
	}

	@Override
	public <T> List<T> select(Object obj, String queryName,
			Map<String, Object> sqlParameter, Class<T> requiredType,
			QueryHandler queryHandler) throws Exception {
		
		String instanceName = getInstanceName(obj);
		
		return select(instanceName, queryName, sqlParameter, requiredType, queryHandler);
	}
	
	@Override
	public <T> List<T> select(String filename, String queryName,
			Map<String, Object> sqlParameter, Class<T> requiredType,
			QueryHandler queryHandler) throws Exception {
		TemplateParam templateParam = getSelectTemplateParam(filename, queryName, sqlParameter, queryHandler);
		jdbcTemplate.setFetchSize(fetchSize);
		// No rows give an empty list rather than null.
		return jdbcTemplate.query(templateParam.getQuery(), (Object[])templateParam.getParameter(), new BeanPropertyRowMapper<T>(requiredType));
	}

	@Override
	public void insert(String filename, String queryName, Map<String, Object> sqlParameter) throws Exception {
		// Inserts share the update path but never apply a QueryHandler.
		TemplateParam templateParam = getUpdateTemplateParam(filename, queryName, sqlParameter, null);
		jdbcTemplate.update(templateParam.getQuery(), (Object[])templateParam.getParameter());
	}
	
	@Override
	public void insert(Object obj, String queryName, Map<String, Object> sqlParameter) throws Exception {
		String instanceName = getInstanceName(obj);
		insert(instanceName, queryName, sqlParameter);
	}
	
	/**
	 * The query runs with no bind parameters, and the affected row count is returned.
	 */
	public int insert(InsertElement element) throws Exception {
		String query = element.getQuery();
		return jdbcTemplate.update(query);
	}
	
	@Override
	public int[] insert(InsertElement[] elements) throws Exception {
		// A null array returns null. Statements run one at a time, so those before a failing one
		// have already executed when the exception propagates.
		int[] result = null;
		if(elements != null) {
			result = new int[elements.length];
			for(int i=0; i<result.length; i++) {
				String query = elements[i].getQuery();
				result[i] = jdbcTemplate.update(query);
			}
		}
		
		return result;
	}


	@Override
	public int[] insertBatch(InsertElement[] elements) throws Exception {
		// Sends all strings as one JDBC batch and returns one update count per statement.
		String[] batchQuery = generateBatchQuery(elements);
		return jdbcTemplate.batchUpdate(batchQuery);
	}

	
	@Override
	public void delete(Object obj, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		String instanceName = getInstanceName(obj);
		delete(instanceName, queryName, sqlParameter, queryHandler);
	}

	@Override
	public void delete(String filename, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		TemplateParam templateParam = getUpdateTemplateParam(filename, queryName, sqlParameter, queryHandler);
		jdbcTemplate.update(templateParam.getQuery(), (Object[])templateParam.getParameter());
	}

	@Override
	public void update(Object obj, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		String instanceName = getInstanceName(obj);
		update(instanceName, queryName, sqlParameter, queryHandler);
	}

	@Override
	public void update(String filename, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		TemplateParam templateParam = getUpdateTemplateParam(filename, queryName, sqlParameter, queryHandler);
		jdbcTemplate.setFetchSize(fetchSize);
		jdbcTemplate.update(templateParam.getQuery(), (Object[])templateParam.getParameter());
	}
	
	private String[] generateBatchQuery(InsertElement[] elements) {
		String[] batchQuery = null;
		if(elements != null) {
			batchQuery = new String[elements.length];
			for(int i=0; i<elements.length; i++) {
				batchQuery[i] = elements[i].getQuery();
			}
		}
		
		return batchQuery;
	}
	
	/**
	 * init must come before setParameter, which must come before makePStmtParameter. A placeholder
	 * with no value throws SQLParameterException before any database call. For example, "SET A =
	 * ${a} WHERE ID = ${id}" with {a=1, id=7} yields "SET A = ? WHERE ID = ?" and [1, 7].
	 */
	private TemplateParam getUpdateTemplateParam(String filename, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		TemplateParam templateParam = null;
		
		String query = sqlProvider.getQuery(filename, queryName);
		if(queryHandler != null) {
			query = queryHandler.touchQuery(query);
		}
		SqlStatementUtil statementUtil = getSqlStatementUtil(query, null);
		statementUtil.init();
		statementUtil.setParameter(sqlParameter);
		statementUtil.makePStmtParameter();
		
		// Reads statementUtil on demand. getParameter returns a new array on each call, in ?
		// order.
		templateParam = new TemplateParam() {
			@Override
			public String getQuery() {
				String stmtQuery = statementUtil.getStmtQuery();
				return stmtQuery;
			}
			
			@Override
			public Object[] getParameter() {
				ArrayList<Object> parameterValueList = statementUtil.getParameterValueList();
				return parameterValueList.toArray();
			}
		};
		return templateParam;
	}

	/**
	 * Protected hook through which a subclass can supply its own SqlStatementUtil; both callers
	 * here pass null for patternString.
	 */
	protected SqlStatementUtil getSqlStatementUtil(String query, String patternString) {
		return new SqlStatementUtil(query);
	}
	
	/**
	 * Same steps as getUpdateTemplateParam, plus a row mapper for map-shaped results.
	 */
	private TemplateParam getSelectTemplateParam(String filename, String queryName,
			Map<String, Object> sqlParameter, QueryHandler queryHandler) throws Exception {
		TemplateParam templateParam = null;
		
		String query = sqlProvider.getQuery(filename, queryName);
		if(queryHandler != null) {
			query = queryHandler.touchQuery(query);
		}
		SqlStatementUtil statementUtil = getSqlStatementUtil(query, null);
		statementUtil.init();
		statementUtil.setParameter(sqlParameter);
		statementUtil.makePStmtParameter();
		
		templateParam = new SelectTemplateParam() {
			@Override
			public String getQuery() {
				String stmtQuery = statementUtil.getStmtQuery();
				return stmtQuery;
			}
			
			@Override
			public Object[] getParameter() {
				ArrayList<Object> parameterValueList = statementUtil.getParameterValueList();
				return parameterValueList.toArray();
			}
			@Override
			public RowMapper<LinkedHashMap<String, Object>> getRowMapper() {
				return new RowMapper<LinkedHashMap<String, Object>>() {
					@Override
					public LinkedHashMap<String, Object> mapRow(ResultSet rs, int rowCnt) throws SQLException {
						LinkedHashMap<String, Object> resultMap = null;
						try {
							resultMap = SqlResultSet.rsToSqlResultSet(rs);
						} catch(Exception ex) {
							logger.error(ex.toString(), ex);
							throw new SQLException(ex);
						}
						
						return resultMap;
					}
					
				};
			}
		};
		return templateParam;
	}
	
	/**
	 * A null obj yields a null filename, which is passed to the provider unchanged.
	 */
	private String getInstanceName(Object obj) {
		String instanceName = null;
		if(obj != null) {
			instanceName = ( (obj instanceof Class) ? ((Class<?>)obj).getSimpleName() : obj.getClass().getSimpleName());
		}
		
		return instanceName;
	}
}
