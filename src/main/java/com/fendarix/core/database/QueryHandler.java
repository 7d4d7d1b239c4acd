package com.fendarix.core.database;

/**
 * SQL Query를 조작하기 위해 이용한다.<br/>
 * SQL Query가 실행되기 전에 입력받은 쿼리 문자열을 특정 규칙에 따라 재작성 한다.<br/>
 */
public interface QueryHandler {
	
	/**
	 * @param query
	 * @return query
	 * @throws Exception 
	 * String
	 */
	public String touchQuery( String query ) throws Exception;
}
