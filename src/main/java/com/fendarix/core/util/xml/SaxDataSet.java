package com.fendarix.core.util.xml;

/**
 * @파일명 : SaxDataSet.java
 * @설명 : Sax 데이터셋
 */
public class SaxDataSet {
	/**
	 * Holds one result and stays null until setValue is called.
	 */
	String strValue = null;
	
	/**
	* @메소드명 : setValue
	* @설명 : 값 설정
	*/
	public void setValue(String _value)
	{
		strValue = _value;
	}
	/**
	* @메소드명 : getValue
	* @설명 : 값 조회
	*/
	public String getValue()
	{
		return strValue;
	}
}
