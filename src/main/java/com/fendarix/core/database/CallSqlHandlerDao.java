package com.fendarix.core.database;

import java.util.Map;

/**
 * stored procedure에 대한 처리를 할때 이용한다<br/>
 * 입력값을 map을 결과값을 map의 형식을 받는다.
 * @param calleName 호출한 {@link java.lang.String} procedure의 이름.
 * @param params stored procedure에 넣을 paramenter ({@link java.lang.Object} 배열으로).
 * @param returnType stored procedure에서 리턴되는 결과값의 {@link java.lang.String} object name와 {@link java.lang.Integer} SQL type의 Key-Value pair.
 * @return stored procedure에서 리턴되는 {@link java.util.Map}객체는 returnType 객체와 같은 {@link java.lang.String}객체로 이루어진 Map 객체.
 * 잘못된 설정이나 데이터를 찾을 수 없는 예외상황이 발생하면 {@link java.lang.Exception}예외를 발생시킨다.
 */


public interface CallSqlHandlerDao {
	
	/**
	 * @param procedureName
	 * @param params
	 * @return
	 * @throws Exception
	 * Map<String,Object>
	 */
	public Map<String, Object> select(String procedureName, Object[] params) throws Exception;

		/**
	 * @param procedureName
	 * @param params
	 * @param outParameter
	 * @return
	 * @throws Exception
	 * Map<String,Object>
	 */
	public Map<String, Object> select(String procedureName, Object[] params,
			Map<String, Integer> outParameter) throws Exception;

		/**
	 * @param catalogName
	 * @param procedureName
	 * @param params
	 * @param outParameter
	 * @return
	 * @throws Exception
	 * Map<String,Object>
	 */
	public Map<String, Object> select(String catalogName, String procedureName,
			Object[] params, Map<String, Integer> outParameter)
			throws Exception;

		/**
	 * @param procedureInfo
	 * @param params
	 * @return
	 * @throws Exception
	 * Map<String,Object>
	 */
	public Map<String, Object> select(ProcedureInfo procedureInfo,
			Object[] params) throws Exception;

		/**
	 * @param procedureInfo
	 * @param params
	 * @param outParameter
	 * @return
	 * @throws Exception
	 * Map<String,Object>
	 */
	public Map<String, Object> select(ProcedureInfo procedureInfo,
			Object[] params, Map<String, Integer> outParameter)
			throws Exception;

}
