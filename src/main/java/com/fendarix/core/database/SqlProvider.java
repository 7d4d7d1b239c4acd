package com.fendarix.core.database;

import java.io.File;

/**
 * SQL구문을 관리하는 System의 Component을 위해 이용한다.<br/>
 * SQL구문의 ID를 입력받고 실제 SQL구문을 리턴한다.<br/>
 */
public interface SqlProvider {
	
	final char separator = File.separatorChar;
	
	/**
	 * Query구문을 검색한다.<br/>
	 * @param masterId - Query를 등록한 Master ID.
	 * 이식성과 확장을 위해 다양한 Object 타입을 제공한다.<br>
	 * @param queryId - Query를 식별할 ID.
	 * @return Query 구문
	 * String
	 */
	
	 public String getQuery(Object masterId, String queryId) throws Exception;
	/**
	 * Query구문을 검색한다.<br/>
	 * @param masterId  - Query를 등록한 Master ID.
	 * @param queryId - Query를 식별할 ID.
	 * @return Query 구문
	 * String
	 */
	public String getQuery(String masterId, String queryId) throws Exception;
	
	/**
	 * Query가 저장되는 위치를 설정한다.<br/>
	 * @param queryPath  - 경로에 대한  {@link java.lang.String} 객체
	 */
	public void setQueryPath(String queryPath);
	
	/**
	 * 현재 설정된 Query가 저장되는 위치를 {@link java.lang.String} 객체로 반환한다.<br/><br/>
	 * @return queryPath
	 */
	
	public String getQueryPath();

}
