/*
 * Looks up one value in an XML file on the classpath by streaming the file through a SaxHandler
 * built for each request. Every public lookup stores a new handler in objHandler and then calls
 * the private getValue, which points the shared parser at that handler, parses the file from the
 * start and reads the value the handler left in its SaxDataSet. NODE lookups return element text
 * and ATTR lookups return an attribute value.
 */
package com.fendarix.core.util.xml;

import java.io.IOException;

import org.apache.xerces.parsers.SAXParser;
import org.springframework.core.io.ClassPathResource;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SaxManager {

	//default configuration
	String strFileNm = null;

	//common setting
	SaxHandler objHandler = null;
	/**
	 * Created once and reused by every lookup on this manager; its features and content handler
	 * are set again before each parse.
	 */
	SAXParser objParser = new SAXParser();
	
	/**
	 * @메소드명 : SaxManager
	 * @설명 : Sax 기본 매니저
	 */
	public SaxManager(String _file)
	{
		strFileNm = _file;
	}
	
	/**
	 * @메소드명 : getValue
	 * @설명 : 값 조회
	 */
	public String getValue(String _prNdNm, String _prNdKey, String _prNdValue)
	{
		objHandler = new SaxHandler(_prNdNm, _prNdKey, _prNdValue, null, null, null, "NODE", null);
		return getValue();
	}
	/**
	 * @메소드명 : getValue
	 * @설명 : 값 조회
	 */
	public String getValue(String _prNdNm, String _prNdKey, String _prNdValue, String _itemNm)
	{
		// Returns the text of the first element named _itemNm inside a matching parent.
		objHandler = new SaxHandler(_prNdNm, _prNdKey, _prNdValue, null, null, null, "NODE", _itemNm);
		return getValue();
	}

	/**
	 * @메소드명 : getValue
	 * @설명 : 값 조회
	 */
	public String getValue(String _prNdNm, String _prNdKey, String _prNdValue, String _cdNdNm, String _cdNdKey, String _cdNdValue)
	{
		objHandler = new SaxHandler(_prNdNm, _prNdKey, _prNdValue, _cdNdNm, _cdNdKey, _cdNdValue, "NODE", null);
		return getValue();
	}
	/**
	 * @메소드명 : getValue
	 * @설명 : 값 조회
	 */
	public String getValue(String _prNdNm, String _prNdKey, String _prNdValue, String _cdNdNm, String _cdNdKey, String _cdNdValue, String _itemNm)
	{
		objHandler = new SaxHandler(_prNdNm, _prNdKey, _prNdValue, _cdNdNm, _cdNdKey, _cdNdValue, "NODE", _itemNm);
		return getValue();
	}
	
	public String getAttribute(String _prNdNm, String _prNdKey, String _prNdValue, String _itemNm)
	{
		// ATTR mode reads attribute _itemNm from the matching parent element itself.
		objHandler = new SaxHandler(_prNdNm, _prNdKey, _prNdValue, null, null, null, "ATTR", _itemNm);
		return getValue();
	}
	
	public String getAttribute(String _prNdNm, String _prNdKey, String _prNdValue, String _cdNdNm, String _cdNdKey, String _cdNdValue, String _itemNm)
	{
		objHandler = new SaxHandler(_prNdNm, _prNdKey, _prNdValue, _cdNdNm, _cdNdKey, _cdNdValue, "ATTR", _itemNm);
		return getValue();
	}
	
	/**
	* @메소드명 : getValue
	* @설명 : 파일을 파싱하여 값 조회
	*/
	private String getValue()
	{
		SaxDataSet objDtSet = null;
		String strReturn = null;
		
		try {
			objParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			objParser.setContentHandler(objHandler);
			objParser.parse(new InputSource(new ClassPathResource(strFileNm).getInputStream()));
			
			objDtSet = objHandler.getDataSet();
			strReturn = objDtSet.getValue();
		}catch(SAXException ex)
		{
			ex.printStackTrace();
		}catch(IOException ex)
		{
			ex.printStackTrace();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Null when nothing matched, since the data set starts empty, or when parsing failed,
		// since errors are only printed.
		return strReturn;
	}
	
}
