package com.fendarix.core.database;

import com.fendarix.core.common.AbstractBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * {@link com.fendarix.core.database.SqlHandlerDao#insert(InsertElement[] queryKey)} interface 처리를 위하여 이용된다.<br/>
 * Table에 데이터를 입력하기 위한 SQL Query를 만들기 위하여 Table 명칭과 컬럼에 입력될 데이터의 Key-Value pair 를 가지도록 구성된다.<br/>
 */
public class InsertElement extends AbstractBean {

	/**
	 * Insert 문을 실행할 테이블 명
	 */
	private String tablename;
	/**
	 * Insert할 데이터
	 */
	private Map<String,Object> values = new HashMap<String,Object>();
	/** 사용하는 쿼리에서 쓰이는 키워드 리스트. for문으로 순회하면서, 가장 많이 쓰이는 키워드부터 먼저 나오게 할 것 */
	private static final String[] KEY_WORD = {"TO_CHAR","DECODE", "SYSDATE"};
	
	/**
	 * Table 이름을 반환한다.
	 * @return 
	 * String
	 */
	public String getTablename() {
		return tablename;
	}
	/**
	 * Table 이름을 설정한다.
	 * @param tablename
	 * void
	 */
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	
	/**
	 * table의 값들을 반환한다.
	 * @return values
	 */
	@JsonIgnore
	public Map<String, Object> getValues() {
		return values;
	}
	/**
	 * table값들을 설정한다.
	 * @param values
	 */
	@JsonIgnore
	public void setValues(Map<String, Object> values) {
		this.values = values;
	}
	
	/**
	 * String key, Object value의 map 형태로 table의 값을 추가한다.
	 * @param key
	 * @param value
	 * void
	 */
	public void addValue(String key, Object value) {
		if( values != null){
			this.values.put(key, value);
		}
	}
	
	/**
	 * key값에 해당하는 value를 제거한다.
	 * @param key
	 * void
	 */
	public void remove(String key){
		if( values != null){
			this.values.remove(key);
		}
	}
	
	/**
	 * 쿼리문을 리턴한다.
	 * insert문 형태를 갖춘 sql 문을 만들어 리턴한다.
	 * @return query
	 * String
	 */
	@JsonIgnore
	public String getQuery(){
		StringBuffer queryBuffer = new StringBuffer();
		if( values != null){
			queryBuffer.append( " INSERT INTO " );
			queryBuffer.append( this.tablename );
			queryBuffer.append( " (" );
			queryBuffer.append( this.getColumnQuery() );
			queryBuffer.append( ") VALUES (" );
			queryBuffer.append( this.getValueQuery() );
			queryBuffer.append( ")" );
		}
		
		
		return queryBuffer.toString();
	}
	
	/**
	 * @return
	 * String
	 */
	private String getValueQuery(){
		Collection<Object> valueElements = this.values.values();
		Object[] valuesArray = valueElements.toArray(new Object[valueElements.size()]);
		String valueQuery = getPieceQuery( valuesArray );
		
		return valueQuery;
	}
	/**
	 * @return
	 * String
	 */
	private String getColumnQuery(){
		Set<String> keys = this.values.keySet();
		String columns[] = keys.toArray(new String[keys.size()]);
		String columnQuery = getPieceQuery( columns );
		
		return columnQuery;
	}
	
	/**
	 * 쿼리문 조각을 만들어주는 메소드.(String type);
	 * String 배열을 이용해 쉼표를 이용한 쿼리문 조각을 만들어 준다.
	 * @param elements
	 * @return 
	 * String
	 */
	private String getPieceQuery(String[] elements){
		StringBuffer pieceQuery = new StringBuffer();
		for( int i=0; i<elements.length; i++){
			pieceQuery.append( elements[i] );
			if( i < elements.length -1 ){
				pieceQuery.append( ", " );
			}
		}
		
		return pieceQuery.toString();
	}

	/**
	 * 쿼리문 조각을 만들어주는 메소드.(Object type);
	 * Object 배열을 이용해 쉼표를 이용한 쿼리문 조각을 만들어 준다.
	 * @param elements
	 * @return 
	 * String
	 */
	private String getPieceQuery(Object[] elements){
		StringBuffer pieceQuery = new StringBuffer();
		for( int i=0; i<elements.length; i++){
			if(elements[i]!=null){
				if(elements[i] instanceof Number)
					pieceQuery.append(elements[i]);
				else if(elements[i] instanceof String){
					if(isKeyword((String)elements[i])){
						pieceQuery.append(elements[i]);
					}
					else{
						// 문자열 리터럴 안의 작은따옴표는 이스케이프한다
						pieceQuery.append("'").append(((String)elements[i]).replace("'", "''")).append("'");	
					}
				}
				else
					pieceQuery.append(elements[i]);
			}
			else{
				pieceQuery.append("NULL");
			}	
			if( i < elements.length -1 ){
				pieceQuery.append( ", " );
			}
		}
	
		return pieceQuery.toString();
	}

	/**
	 * 처리하고자 하는 키워드가 {@link KEY_WORD}에 존재하는지 확인해 여부를 Boolean으로 리턴하는 메소드
	 * 값이 키워드 자체이거나 키워드 함수 호출("TO_CHAR(...") 일 때만 키워드로 본다. 키워드로 시작할 뿐인 글은 문자열이다.
	 * @param 
	 * String element
	 * @return 
	 * boolean
	 */
	private boolean isKeyword(String element) {
		boolean isKeyword = false;
		String upperElement = element.toUpperCase();
		
		for(int i = 0 ; i< KEY_WORD.length; i++){
			if(upperElement.equals(KEY_WORD[i]) || upperElement.startsWith(KEY_WORD[i] + "(")){
				isKeyword = true;
				break;
			}
		}
		return isKeyword;
	}

}
