package com.fendarix.core.database;

import com.fendarix.core.util.LogUtil;
import com.fendarix.core.util.PrintUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * JDBC를 통해 조회된 테이블 결과를 저장하기 위한 데이터구조<p>
 * 데이터를 넘겨받아 데이터 처리 작업을 수행한다<br>
 * 처리기능은 생성자에서 호출받은 데이터구조형식 별로 각각 만들어져있다<br>
 */
public class SqlResultSet {
	/** 쿼리로 받은 전체 결과셋 */
	private List<LinkedHashMap<String, Object>> resultList = null;
	/** JDBC를 통해 ResultSet을 받았을 경우  전체 Row 개수 */
	private long rowCount = 0;
	/** JDBC를 통해 ResultSet을 받았을 경우  전체 Column 개수 */
	private int columnCount = 0;
	/** JDBC를 통해 ResultSet을 받았을 경우  전체 Column name 배열 */
	private String[] columnNames = null;
	
	private static final Logger logger = LogUtil.getLoggerForThisClass();
	
	/**
	 * 빈 resultList 생성
	 */
	public SqlResultSet() {
		resultList = new ArrayList<LinkedHashMap<String, Object>>();
		columnNames = new String[resultList.size()];
	}
	
	/**
	 * JDBC를 통하지 않고 List를 받았을 경우에 생성자 <p>
	 * 넘겨 받은 결과 셋의 상태를 초기화 한다
	 * @param resultList 처리할 결과 셋
	 */
	public SqlResultSet(List<LinkedHashMap<String, Object>> resultList) {
		this.setResultList(resultList);
		this.init();
	}
	/**
	 * JDBC  ResultSet을 받았을 경우 결과셋을 list형태로 변환후 초기화 한다<br>
	 * @param resultSet JDBC를 통해 넘겨 받은 ResultSet
	 * @throws Exception
	 */
	public SqlResultSet(ResultSet resultSet) throws Exception {
		this.setResultList(rsToSqlResultSetList(resultSet));
		this.init();
	}
	
	/**
	 * SqlResultSet의 Instance멤버 변수로 생성된 query로 조회된 결과셋을 저장한다<br>
	 * @param resultList 결과셋 
	 */
	public void setResultList(List<LinkedHashMap<String, Object>> resultList) {
		this.resultList = resultList;
		this.init();
	}
	
	/**
	 * List로 저장된 결과셋을 분석해서 Row, Column수를 계산한다<br>
	 */
	private void init() {
		// 이전 결과셋의 Row, Column 정보는 남기지 않는다
		this.rowCount = 0;
		this.columnCount = 0;
		this.columnNames = null;
		if (resultList != null) {
			this.rowCount = resultList.size();
			
			if (rowCount>0) {
				LinkedHashMap<String, Object> sampleData = resultList.get(0);
				Set<String> keys = sampleData.keySet();
				this.columnCount = keys.size();
				columnNames = new String[columnCount];
				columnNames = keys.toArray(columnNames);
			}
		}
	}
	
	/**
	 * 저장된 List결과셋을 반환한다<br>
	 */
	public List<LinkedHashMap<String, Object>> getResultList() {
		return this.resultList;
	}
	
	/**
	 * 저장된 결과셋의 rowCnt반환 <br>
	 */
	public long getRowCount() {
		return this.rowCount;
	}
	
	/**
	 * 저장된 결과셋의 ColumnCnt반환 <br>
	 */
	public int getColumnCount() {
		return this.columnCount;
	}
	
	/**
	 * 저장된 결과셋의 ColumnName String[] 반환 <br>
	 */
	public String[] getColumn() {
		return columnNames;
	}
	
	/**
	 * 지정된 결과셋 배열내에 인덱스로 해당 ColumnName반환 <br>
	 * @param index columnName이 저장된 배열의 인덱스
	 * @return columnName 지정된 인덱스로 매칭된 columnName
	 */
	public String getColumn(int index) {
		String columnName = "";
		if (columnNames!=null && index<columnNames.length) {
			columnName = columnNames[index];
		}
		
		return columnName;
	}
	
	/**
	 * 저장된 결과셋의 ResultList의 첫번째 Row 에서 특정 ColumnName의 값을 반환한다<br>
	 * @param columnName ResultColumn의 Name
	 * @return String type 결과값 반환
	 */
	public String getValue(String columnName) {
		return getValue(0, columnName);
	}
	
	/**
	 * 저장된 결과셋의 ResultList의 해당 Row 에서 특정 ColumnName의 값을 반환한다<br>
	 * @param rowNumber  결과셋의 row index
	 * @param columnName ResultColumn의 Name
	 * @return String type 결과값 반환
	 */
	public String getValue(int rowNumber, String columnName) {
		String value = "";
		if (resultList != null && resultList.size() > 0) {
			LinkedHashMap<String, Object> resultMap = resultList.get(rowNumber);
			value = (String) resultMap.get(columnName);
		}
		
		return value;
	}
	
	/**
	 * 저장된 결과셋의 ResultList의 해당 Row 에서 특정 columnNumber의 값을 반환한다<br>
	 * @param rowNumber  결과셋의 row index
	 * @param columnNumber ResultColumn의 index
	 * @return String type 결과값 반환
	 */
	public String getValue(int rowNumber, int columnNumber) {
		String value = "";
		if (resultList != null) {
			LinkedHashMap<String, Object> resultMap = resultList.get(rowNumber);
			Set<String> keys = resultMap.keySet();
			int resultMapSize = keys.size();
			if (columnNumber<resultMapSize) {
				String[] keyNames = new String[keys.size()];
				keyNames = keys.toArray(keyNames);
				String key = keyNames[columnNumber];
				
				value = (String) resultMap.get(key);	
			}
		}
		
		return value;
	}
	
	/**
	 * 지정된 sql문의 결과셋을 받아 처리 한다 
	 * Clob이나 Blob타입의 조회 결과를 String 타입으로
	 * 저장한다 그리고 sql문에서 만들어진 Column명을
	 * 저장해 그 Column명 순서대로 String타입으로 저장한다
	 * @param resultSet 조회 결과셋
	 * @return LinkedHashMap 현재 row의 Column명-값 Map
	 * @throws Exception
	 */
	public static LinkedHashMap<String, Object> rsToSqlResultSet(ResultSet resultSet) throws Exception {
		ResultSetMetaData objRsMeta = resultSet.getMetaData();
		
		int intColCnt = objRsMeta.getColumnCount();
		String strColType;
		StringBuffer sbfData;
		
		char[] chrBuffer;
		int intByteRead;

		LinkedHashMap<String, Object> resultMap = new LinkedHashMap<String, Object>();
		
		for (int i=0; i<intColCnt; i++) {
			
			strColType = objRsMeta.getColumnTypeName(i + 1);
			String columnName = objRsMeta.getColumnName(i + 1);
			if (strColType.compareTo("NUMBER") == 0) {
				resultMap.put(columnName, resultSet.getString(columnName));
				
			} else if (strColType.compareTo("CLOB") == 0) {
				sbfData = new StringBuffer();
				Reader objReader = null;
				
				try {
					objReader = resultSet.getCharacterStream(i + 1);
					
					chrBuffer = new char[1024];
					while((intByteRead = objReader.read(chrBuffer, 0, 1024)) != -1) {
						sbfData.append(chrBuffer, 0, intByteRead);
					}
					resultMap.put(columnName, sbfData.toString());
				} catch(Exception ex){
					logger.error(ex.toString(), ex);
					resultMap.put(columnName, "");
				} finally {
					if(objReader != null) {
						objReader.close();
						
					}
					
					sbfData = null;
				}
				
			} else if (strColType.compareTo("BLOB") == 0) {
				sbfData = new StringBuffer();
				BufferedReader objBufferedReader = null;
				
				try {
					objBufferedReader = new BufferedReader(new InputStreamReader(resultSet.getBinaryStream(i+1)));
					chrBuffer = new char[1024];
					
					while((intByteRead = objBufferedReader.read(chrBuffer, 0, 1024)) != -1) {
						sbfData.append(chrBuffer, 0, intByteRead);
					}
					resultMap.put(columnName, sbfData.toString());
					
				} catch(Exception ex){
					logger.error(ex.toString(), ex);
					resultMap.put(columnName, "");
				} finally {
					if(objBufferedReader != null) {
						objBufferedReader.close();
					}
				}
				
			} else {

				resultMap.put(columnName, resultSet.getString(columnName));
			}
		}
		return resultMap;
	}
	
	/**
	 * 해당 JDBC ResultSet 객체를  rsToSqlResultSet메소드를 사용해  List객체로 만들어 반환한다<br>
	 * @param resultSet
	 * @return List<LinkedHashMap<String, Object>> resultList
	 * @throws Exception 
	 * List<LinkedHashMap<String, Object>>
	 */
	public static List<LinkedHashMap<String, Object>> rsToSqlResultSetList(ResultSet resultSet) throws Exception {
		
		List<LinkedHashMap<String, Object>> sqlResultSetList = null;
		
		if (resultSet!=null) {
			sqlResultSetList = new ArrayList<LinkedHashMap<String,Object>>();
			while (resultSet.next()) {
				sqlResultSetList.add(rsToSqlResultSet(resultSet));
			}
		} else {
			return sqlResultSetList;
		}
			
		return sqlResultSetList;
	}
	
	/**
	 * 해당 SqlResultSet 객체의  resultList 를 Log4j를 이용해 출력 한다<br>
	 */
	public void print() {
		PrintUtil.print( logger, this.resultList );
	}
}
