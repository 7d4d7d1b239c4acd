/*
 * Calls stored procedures through Spring's SimpleJdbcCall. Every select overload builds a
 * ProcedureInfo and funnels into the three-argument ProcedureInfo overload. That overload creates
 * a fresh call on the injected JdbcTemplate, declares the requested OUT parameters and executes
 * with positional IN values. The OUT values come back as a map, and cursor results become lists of
 * LinkedHashMap rows through CursorRowMapper and SqlResultSet.
 */
package com.fendarix.core.database.impl;

import com.fendarix.core.database.CallSqlHandlerDao;
import com.fendarix.core.database.ProcedureInfo;
import com.fendarix.core.database.SqlResultSet;
import com.fendarix.core.util.LogUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

public class CallSqlHandlerDaoImpl implements CallSqlHandlerDao {

	/**
	 * Converts each cursor row into an ordered column map. Any conversion failure is logged and
	 * rethrown as SQLException, so it surfaces through Spring's normal JDBC error handling.
	 */
	private class CursorRowMapper implements RowMapper<LinkedHashMap<String, Object>> {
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
		
	}
	
	private static final Logger logger = LogUtil.getLoggerForThisClass();
	
	/**
	 * Only its JdbcTemplate is used, so it must be set before any select runs.
	 */
	private SimpleJdbcCall simpleJdbcCall;
	
	public void setSimpleJdbcCall(SimpleJdbcCall simpleJdbcCall) {
		this.simpleJdbcCall = simpleJdbcCall;
	}
	
	@Override
	public Map<String, Object> select(String callName, Object[] sqlParameter)
			throws Exception {
		return select(new ProcedureInfo(callName), sqlParameter, null);
	}
	
	@Override
	public Map<String, Object> select(String callName,
			Object[] sqlParameter, Map<String, Integer> sqlOutParameter)
			throws Exception {
		return select(new ProcedureInfo(callName), sqlParameter, sqlOutParameter);
	}
	
	@Override
	public Map<String, Object> select(String catalogName, String callName,
			Object[] sqlParameter, Map<String, Integer> sqlOutParameter)
			throws Exception {
		ProcedureInfo procedureInfo = new ProcedureInfo(catalogName, callName);
		return select(procedureInfo, sqlParameter, sqlOutParameter);
	}
	
	@Override
	public Map<String, Object> select(ProcedureInfo procedureInfo, Object[] sqlParameter)
			throws Exception {
		return select(procedureInfo, sqlParameter, null);
	}
	
	@Override
	public Map<String, Object> select(ProcedureInfo procedureInfo,
			Object[] sqlParameter, Map<String, Integer> sqlOutParameter) throws Exception {
		Map<String, Object> resultMap = null;
		// A null procedureInfo returns null without touching the database.
		if(procedureInfo != null) {
			// A SimpleJdbcCall is compiled on its first execute, so each call gets its own on the
			// injected one's JdbcTemplate, with its names and OUT parameters applied here.
			SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(this.simpleJdbcCall.getJdbcTemplate());
			simpleJdbcCall.withCatalogName(procedureInfo.getCatalogName());
			simpleJdbcCall.withProcedureName(procedureInfo.getProcedureName());
			
			if(sqlOutParameter != null) {
				Set<String> key = sqlOutParameter.keySet();
				Iterator<String> it = key.iterator();
				while(it.hasNext()) {
					String keyString = it.next();
					Integer type = sqlOutParameter.get(keyString);
					// The Integer type is unboxed for this comparison, so a null type throws
					// NullPointerException. A CURSOR OUT parameter gets CursorRowMapper, so its
					// entry in the result map is a list of row maps.
					if(type == oracle.jdbc.OracleTypes.CURSOR) {
						simpleJdbcCall.declareParameters(
							new SqlParameter[] { 
									new SqlOutParameter(keyString, type.intValue(), 
										new CursorRowMapper()
									)
							}
						);
					} else {
						simpleJdbcCall.declareParameters(
							new SqlParameter[] { 
									new SqlOutParameter(keyString, type.intValue())
							}
						);
					}
				}
			}
			// Values bind to the procedure's IN parameters in order, and the returned map holds
			// the OUT parameters by name.
			resultMap = simpleJdbcCall.execute(sqlParameter);
		}
		
		return resultMap;
	}

	/**
	 * Splits on the last dot: "A.B.PROC" gives catalog "A.B" and procedure "PROC". A name without
	 * a dot sets only the procedure name, and a null name yields null.
	 */
	protected ProcedureInfo getProcedureInfo(String callName) {
		ProcedureInfo procedureInfo = null;
		if(callName != null) {
			procedureInfo =  new ProcedureInfo();
			int index = callName.lastIndexOf(".");
			if(index != -1 ) {
				procedureInfo.setCatalogName(callName.substring(0, index));
				procedureInfo.setProcedureName(callName.substring(index+1));
			} else {
				procedureInfo.setProcedureName(callName);
			}
		}

		return procedureInfo;
	}

}
