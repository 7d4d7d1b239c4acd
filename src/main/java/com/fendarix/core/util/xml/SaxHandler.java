package com.fendarix.core.util.xml;

import com.fendarix.core.util.StringUtil;

import java.io.CharArrayWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @파일명 : SaxHandler.java
 * @설명 : Sax 기본 핸들러
 */
public class SaxHandler extends DefaultHandler {
	
	private String strParentN = null;
	private String strParentK = null;
	private String strParentV = null;

	private String strChildN = null;
	private String strChildK = null;
	private String strChildV = null;

	private String strType = null;
	private String strItemNm = null;
	
	private String strFindValue = null;
	
	private boolean isPrFindOk = false;
	private boolean isCdFindOk = false;
	private boolean isFindOk = false;
	private boolean isDataIn = false;
	
	private SaxDataSet objXmlDs = new SaxDataSet();
	private CharArrayWriter objEvtBff = new CharArrayWriter();

	/**
	 * @메소드명 : SaxHandler
	 * @설명 : 생성자
	 */
	public SaxHandler(){}
	
	/**
	* @메소드명 : SaxHandler
	* @설명 : Sax 핸들러
	*/
	public SaxHandler(String _prNdNm, String _prNdKey, String _prNdValue, String _cdNdNm, String _cdNdKey, String _cdNdValue, String _type, String _itemNm)
	{
		strParentN = _prNdNm;
		strParentK = _prNdKey;
		strParentV = _prNdValue;

		strChildN = _cdNdNm;
		strChildK = _cdNdKey;
		strChildV = _cdNdValue;
		
		strType = StringUtil.isNull(_type) ? "NODE" : _type.toUpperCase();
		strItemNm = _itemNm;
	}
	
	/**
	* @메소드명 : startElement
	* @설명 : 시작 태그
	*/
	@Override
	public void startElement(String _namespaceUri, String _localNm, String qName, Attributes _attr) throws SAXException
	{
		// Cleared at every start tag, so in NODE mode only text after the last opening tag before
		// the first matching end tag is kept.
		objEvtBff.reset();
		
		if(!this.isFindOk)
		{
			// Each parent-name tag resets both flags, so a later parent whose key does not match
			// clears an earlier partial match.
			if(_localNm.equals(strParentN))
			{
				isPrFindOk = false;
				isCdFindOk = false;
				if(StringUtil.isNotNull(strParentK))
				{
					String strTemp = _attr.getValue(strParentK);
					if(strTemp != null && strTemp.equals(strParentV)) isPrFindOk = true;
				}else
				{
					isPrFindOk = true;
				}
				
				// With no child name, a parent match also counts as the child match.
				if(isPrFindOk && StringUtil.isNull(strChildN))
				{
					isCdFindOk = true;
					// Without an item name, or in ATTR mode, the match is final here and the next
					// end tag records the value; in ATTR mode that is the item attribute read here.
					if(StringUtil.isNull(strItemNm) || strType.equals("ATTR")) isFindOk = true;
					if(strType.equals("ATTR")) strFindValue = _attr.getValue(strItemNm);
				}
			}else if(isPrFindOk && !isCdFindOk && StringUtil.isNotNull(strChildN))
			{
				if(_localNm.equals(strChildN))
				{
					if(StringUtil.isNotNull(strChildK))
					{
						String strTemp = _attr.getValue(strChildK);
						if(strTemp != null && strTemp.equals(strChildV)) isCdFindOk = true;
					}else
					{
						isCdFindOk = true;
					}
				}
				
				// Runs for any tag inside the matched parent, so the child match is final as soon
				// as it is set.
				if(isCdFindOk && (StringUtil.isNull(strItemNm) || strType.equals("ATTR"))) isFindOk = true;
				if(isCdFindOk && strType.equals("ATTR")) strFindValue = _attr.getValue(strItemNm);
			}else if(isPrFindOk && isCdFindOk)
			{ 
				if(_localNm.equals(strItemNm))
				{
					this.isFindOk = true;
					strFindValue = _attr.getValue(strItemNm);
				}
			} 
		}
	}
	
	/**
	* @메소드명 : endElement
	* @설명 : 끝 태그
	*/
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException 
	{
		// isDataIn makes the first end tag after a match fix the result; later end tags cannot
		// overwrite it.
		if(this.isFindOk && !isDataIn)
		{
			isDataIn = true;
			if(strType.equals("ATTR"))
			{
				objXmlDs.setValue(strFindValue);
			}else
			{
				objXmlDs.setValue(objEvtBff.toString());
			}
		}else if(!this.isFindOk)
		{
			// A match ends with the matched child or parent, so an item that it lacks is not
			// taken from a later element.
			if(isCdFindOk && localName.equals(strChildN)) isCdFindOk = false;
			else if(isPrFindOk && localName.equals(strParentN))
			{
				isPrFindOk = false;
				isCdFindOk = false;
			}
		}
    } 
    
	/**
	* @메소드명 : characters
	* @설명 : 문자 데이터 저장
	*/
	@Override
    public void characters (char [] _char, int _start, int _length) throws SAXException 
    {
    	// Text can arrive in several chunks for one element, so chunks are appended rather than
    	// replaced.
    	objEvtBff.write(_char, _start, _length);
	} 
    
    /**
    * @메소드명 : getDataSet
    * @설명 : 데이터셋 반환
    */
    public SaxDataSet getDataSet()
    {
    		return objXmlDs;
    }
}
