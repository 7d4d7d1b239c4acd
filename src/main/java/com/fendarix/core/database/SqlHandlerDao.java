package com.fendarix.core.database;

import java.util.List;
import java.util.Map;

/**
 * SQL Handling Interface<p>
 * SQL Handling Component interface로서 다양한 SQL Handling을 위하여 이용한다.<p>
 */
public interface SqlHandlerDao {
	
	/**
	 * Configuration에 설정된 {@link SqlProvider}인스턴스를 주입한다.<br/><br/>
	 * @param handler
	 * @return void
	 */
	public void setHandler(Object handler);
	
	/**
	 * 현재 설정을 가져옵니다<br/><br/>
	 * 예)
	 * <pre>
	 * Object handler = sqlHandler.getHandler();
	 * </pre>
	 * @return handler
	 * Object
	 */
	public Object getHandler();
	
	/**
	 * SQL Query를 실행하고 결과값을 requiredType 객체로 반환한다.<br/><br/>
	 * 예)
	 * <pre>
	 * <code>
	 * Map<String,Object> param = new HashMap<String,Object>();
	 * param.put( "USER_ID", "test" );
	 * String userName = sqlHandler.selectForObject( "USER", "SELECTUSERBYID", param, String.class );
	 * </code>
	 * </pre>
	 * @param queryKey - 사용할 SQL문을 구분하는  {@link java.lang.String}
	 * @param params - SQL Query의 parameter를 위한  Map 객체(Key-Value Pair)
	 * @param requiredType T - 리턴되는 결과값의  {@link java.lang.Class}타입 객체
	 * @return 
	 * T
	 */
	public <T> T selectForObject( String queryKey, String queryId, Map<String,Object> params, Class<T> requiredType) throws Exception;
	public <T> T selectForObject( String queryKey, String queryId, Map<String,Object> params, Class<T> requiredType , QueryHandler queryHandler) throws Exception;
	
	public <T> T selectForObject( Object queryKey, String queryId, Map<String,Object> params, Class<T> requiredType) throws Exception;
	public <T> T selectForObject( Object queryKey, String queryId, Map<String,Object> params, Class<T> requiredType , QueryHandler queryHandler) throws Exception;
	
	/**
	 * SQL Query를 실행하고 그 결과를  {@link SqlResultSet}타입으로 반환한다.<br/><br/>
	 * 예)
	 * <pre>
	 * <code>
	 * Map<String,Object> param = new HashMap<String,Object>();
	 * param.put( "USER_ID", "test" );
	 * SqlResultSet resultSet = sqlHandler.select( "USER", "SELECTUSERBYID", param );
	 * </code>
	 * </pre>
	 * @param queryKey - 사용할 SQL문을 구분하는  {@link java.lang.String}
	 * @param params - SQL Query의 parameter를 위한  {@link java.util.Map}객체(Key-Value Pair)
	 * @return SqlResultSet - Table의 모든 레코드가 {@link java.util.LinkedHashMap} Key-Value Pair로 저장된 {@link java.util.List}객체
	 * 잘못된 설정이나 데이터를 찾을 수 없는 예외상황이 발생하면 Exception예외를 발생시킨다.
	 */
	public SqlResultSet select( Object queryKey, String queryId, Map<String,Object> params , QueryHandler queryHandler) throws Exception;
	public SqlResultSet select( Object queryKey, String queryId, Map<String,Object> params ) throws Exception;
	public <T> List<T>  select( Object queryKey, String queryId, Map<String,Object> params , Class<T> requiredType , QueryHandler queryHandler) throws Exception;
	
	public SqlResultSet select( String queryKey, String queryId, Map<String,Object> params ) throws Exception;
	public SqlResultSet select( String queryKey, String queryId, Map<String,Object> params , QueryHandler queryHandler ) throws Exception;
	public <T> List<T>  select( String queryKey, String queryId, Map<String,Object> params , Class<T> requiredType, QueryHandler queryHandler) throws Exception;
	
	/**
	 * DELETE SQL Query를 실행한다.<br/><br/>
	 * 예)
	 * <pre>
	 * <code>
	 * Map<String,Object> param = new HashMap<String,Object>();
	 * param.put( "USER_ID", "test" );
	 * sqlHandler.delete( "USER", "DELETEUSERBYID", param,  queryHandler );
	 * </code>
	 * </pre>
	 * @param queryKey - 사용할 SQL문을 구분하는  {@link java.lang.String}
	 * @param params - SQL Query의 parameter를 위한  Map객체(Key-Value Pair)
	 */
	public void delete( Object queryKey, String queryId, Map<String,Object> params , QueryHandler queryHandler) throws Exception;
	public void delete( String queryKey, String queryId, Map<String,Object> params , QueryHandler queryHandler) throws Exception;

	/**
	 * UPDATE SQL Query를 실행한다.<br/><br/>
	 * 예)
	 * <pre>
	 * <code>
	 * Map<String,Object> param = new HashMap<String,Object>();
	 * param.put( "USER_ID", "test" );
	 * sqlHandler.update( "USER", "UPDATEUSERBYID", param,  queryHandler );
	 * </code>
	 * </pre>
	 * @param queryKey - 사용할 SQL문을 구분하는  {@link java.lang.String}
	 * @param params - SQL Query의 parameter를 위한  Map객체(Key-Value Pair)
	 */
	public void update( Object queryKey, String queryId, Map<String,Object> params , QueryHandler queryHandler) throws Exception;
	public void update( String queryKey, String queryId, Map<String,Object> params , QueryHandler queryHandler) throws Exception;
	
	
	void insert( String key, String queryId, Map<String,Object> params ) throws Exception;
	public void insert( Object queryKey, String queryId, Map<String,Object> params ) throws Exception;
	
	/**
	 * {@link com.fendarix.core.database.InsertElement} 배열을 이용해 INSERT 쿼리를 실행한다.<br/><br/>
	 * 예)
	 * <pre>
	 * <code>
	 * int[] ret = ss.insert( preInsertElement );
	 * </code>
	 * </pre>
	 * @param preQuery - Table에 데이터를 입력하기 위해 사전 처리되는 {@link com.fendarix.core.database.InsertElement} 객체
	 * @return ret - Insert 처리건수
	 */
	int[] insert( InsertElement[] preQuery ) throws Exception;
	
	/**
	 * {@link com.fendarix.core.database.InsertElement} 객체를 이용해 배열로 입력받은 데이터를 Batch를 이용해 INSERT 쿼리를 실행한다.<br/><br/>
	 * 예)
	 * <pre>
	 * <code>
	 * int[] ret = ss.insertBatch( preInsertElement );
	 * </code>
	 * </pre>
	 * @param preQuery - Table에 데이터를 입력하기 위해 사전 처리되는 {@link com.fendarix.core.database.InsertElement} 객체
	 * @return ret - Batch Insert 처리건수
	 */
	int[] insertBatch( InsertElement[] preQuery ) throws Exception;

	
}
