package com.fendarix.core.util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class StringUtil  {
	static private FastDateFormat defaultDateFormat = null;
	static private DecimalFormat defaultDecimalFormat = null;
	static {
		defaultDateFormat = FastDateFormat.getInstance("yyyy-MM-dd"); //$NON-NLS-1$
		defaultDecimalFormat = new DecimalFormat("#,##0.#####"); //$NON-NLS-1$
	}
	
	/** 
	 * null을 공백으로 변경시켜주는 함수 (null이 아니면 trim 한 값)
	 * @param str 비교대상
	 * @param nl 공백 null 일 경우 바꿀 문자열
	 */
	public static String nvl(Object str, String nl){
		// Non-null values come back trimmed, so "  a " gives "a".
		return str==null ? nl : str.toString().trim();
	}
	
	/** 
	 * null을 공백으로 변경시켜주는 함수 (null이 아니면 trim 한 값)
	 * @param str 비교대상
	 */
	public static String nvl(Object str){
		return nvl(str, ""); //$NON-NLS-1$
	}
		
	/**
	 * Moves one position past each match because the target is a single character. A null str
	 * throws.
	 */
	static public String replace(String str, int ch, String replacement) {
		StringBuffer ret = new StringBuffer("");
		int p = 0;
		int oldp = 0;
		while ((p = str.indexOf(ch, oldp)) >= 0) {
			ret.append(str.substring(oldp, p));
			ret.append(replacement);
			oldp = p + 1;
		}
		ret.append(str.substring(oldp));
		return ret.toString();
	}

	static public String replace(String str, String old, String replacement) {
		StringBuffer ret = new StringBuffer();
		// A null source gives "" rather than null.
		if (str == null) { 
			return ""; //$NON-NLS-1$
		}
		int p = 0;
		int oldp = 0;
		int oldlen = old.length();
		while ((p = str.indexOf(old, oldp)) >= 0) {
			ret.append(str.substring(oldp, p));
			ret.append(replacement);
			oldp = p + oldlen;
		}
		ret.append(str.substring(oldp));
		return ret.toString();
	}
	
	/** 
	 * 문자열을 byte로 환산하여 넘어온 값 만큼 return 해주는 함수
	 * @param str 원문자열
	 * @param len int형
	 */
	static public String leftByte(String str, int len) {
		StringBuffer sb = new StringBuffer();
		int j;
		int l = 0;
		for(j = 0; j < str.length(); j++) {
			char ch = str.charAt(j);
			// A character outside ASCII counts as two bytes. Copying stops before the first
			// character that would pass len, so ("ab가", 3) gives "ab".
			if(ch < 0x0000 || ch > 0x007f) l++;// 아스키 범위가 아닌경우는 두바이트로 취급한다.
			if(++l > len) {
				break;
			}
			sb.append(ch);
		}
		
		return sb.toString();
		
	}
	
	/*
	 * 스트링을 해당 문자로 분리하여 배열로 리턴한다.(split사용하지 말것)
	 * call: split('102',',');
	 */
	static public String[] split(String str, int ch) {
		int lp = 0, p;
		ArrayList al = new ArrayList();
		while (true) {
			p = str.indexOf(ch, lp);
			if (p < 0)
				break;
			al.add(str.substring(lp, p));
			lp = p + 1;
		}
		al.add(str.substring(lp));
		return toStringArray(al);
	}

	/**
	 * Each element must be a String, or the cast throws ClassCastException.
	 */
	static public String[] toStringArray(Collection cl) {
		Object al[] = cl.toArray();

		int sz = al.length;
		String r[] = new String[sz];
		for (int i = 0; i < sz; i++)
			r[i] = (String) al[i];

		return r;
	}
	
	/*
	 * Date를 default DateFormat(yyyy-MM-dd) 으로 format 한다. 
	 */
	static public String format(Date d) {
		if (d == null) {
			return ""; //$NON-NLS-1$
		}
		return defaultDateFormat.format(d);
	}

	static public String nl2br(String str)  {
		// Only '\n' is replaced, so any '\r' is left in place.
		return replace(str, 0x0a, "<br>\n"); //$NON-NLS-1$
	}
	    
    /**
     * 현재일자 구하기
     * @return String
     */
    public static String getCurrentDate() {
        String date = "";
        date = DateFormatUtils.format(new java.util.Date() , "yyyyMMdd");
        return date;
    }
    
    /**
     * null 여부 확인
     * @param strParam
     * @return 값이 null 이면 true, 아니면 false
     */
    public static boolean isNull(String strParam) {
        // "null" only counts as null in this exact lowercase form, while nullCheck ignores case.
        if(strParam == null || strParam.trim().length() == 0) return true;
        return strParam.equals("null");
    }
    
    /**
     * null 여부 확인
     * @param strParam
     * @return 값이 null 이면 false, 아니면 true
     */
    public static boolean isNotNull(String strParam) {
        if(strParam == null || strParam.trim().length() == 0) return false;
        return !strParam.equals("null");
    }
    
    /**
     * null 여부 확인
     *
     * @param strValue - 체크할 값
     * @param strDefault - 디폴트 값
     * @return 값이 null 이면 디폴트값 만약 아니면 값
     */
    public static String nullCheck(String strValue, String strDefault) {
        if(strValue == null || strValue.trim().length() == 0 || strValue.toLowerCase().equals("null")) {
            return strDefault;
        }
        return strValue;
    }
    
    /**
     * null 여부 확인
     *
     * @param strValue - 체크할 값
     * @param intDefault - 디폴트 값
     * @return int 값이 null 이면 디폴트값 만약 아니면 값
     */
    public static int nullCheck(String strValue, int intDefault) {
        try{
            if(strValue == null || strValue.trim().length() == 0 || strValue.toLowerCase().equals("null")) {
                return intDefault;
            }
            // Any parse failure, such as "12a", returns intDefault, as in the long overload.
            return Integer.parseInt(strValue);
        }catch(Exception ex) {
            return intDefault;
        }
    }
    
    /**
     * null 여부 확인
     *
     * @param strValue - 체크할 값
     * @param lngDefault - 디폴트 값
     * @return long 값이 null 이면 디폴트값 만약 아니면 값
     */
    public static long nullCheck(String strValue, long lngDefault) {
        try{
            if(strValue == null || strValue.trim().length() == 0 || strValue.toLowerCase().equals("null")) {
                return lngDefault;
            }
            // Any parse failure, including surrounding spaces such as " 12", returns lngDefault.
            return Long.parseLong(strValue);
        }catch(Exception ex) {
            return lngDefault;
        }
    }
    
    /**
     * String 동일 여부 확인
     * 두 값이 모두 null일 경우 false를 반환한다.
     */
    public static boolean equalsString(String source, String compare) {
        boolean isOk = false;
        if(source != null && compare != null) isOk = source.equals(compare);       
        return isOk;
    }
    
    /**
     * String 합치기
     */
    public static String addUp(String argText1, String argText2) {
        StringBuffer sbfText = new StringBuffer();
        // A null argument is appended as the text "null".
        sbfText.append(argText1);
        sbfText.append(argText2);      
        return sbfText.toString();
    }
    
    /**
     * String 합치기
     */
    public static String addUp(String argText1, String argText2, String argText3) {
        StringBuffer sbfText = new StringBuffer();
        sbfText.append(argText1);
        sbfText.append(argText2);
        sbfText.append(argText3);        
        return sbfText.toString();
    }
    
    /**
     * String 합치기
     */
    public static String addUp(String argText1, String argText2, String argText3, String argText4) {
        StringBuffer sbfText = new StringBuffer();
        sbfText.append(argText1);
        sbfText.append(argText2);
        sbfText.append(argText3);
        sbfText.append(argText4);        
        return sbfText.toString();
    }

    /**
     * String 합치기
     */
    public static String addUp(String argText1, String argText2, String argText3, String argText4, String argText5) {
        StringBuffer sbfText = new StringBuffer();
        sbfText.append(argText1);
        sbfText.append(argText2);
        sbfText.append(argText3);
        sbfText.append(argText4);
        sbfText.append(argText5);
        return sbfText.toString();
    }
    
    /**
     * String 합치기
     */
    public static String addUp(String[] argText) {
        StringBuffer sbfText = new StringBuffer();
        if(argText != null) {
            for(int i=0; i<argText.length; i++) {
                sbfText.append(argText[i]);
            }
        }
        return sbfText.toString();
    }
    
    /**
     * Database에서 가져온 null 값을 Blank('') 값으로 Return 한다.<br>
     * (ex: datbaase에 저장되는 일정 > 값을 Compare 해야 하는 부분에서 null값이 있을 경우 <br>
     * 이를 Blank Type으로 처리할 경우 사용)
     * @param strParam Blank 값으로 처리할 parameter
     */
    public static String toBlank(String strParam){
    	if(strParam==null || strParam.trim().length()==0 ) return ""; 
        if(strParam.equals("null")) return "";
        // A non-blank value is returned untrimmed.
        return strParam;
    }

	public static String brankToSpace(String strParam) {
		String strChar = "";
		String strNewString = "";
		int intLength = 0;
		int intCheck = 0;

		// Tabs become spaces first, then each run of spaces collapses to one. A leading run
		// becomes a single space and trailing spaces are dropped, so "a \t b  " gives "a b".
		strParam = replace(strParam, "\t", " ");

		intLength = strParam.length();
		intCheck = 0;

		for(int i = 0; i < intLength; i++) { 
			strChar = strParam.substring(i, i + 1);

			if(" ".equals(strChar)) {
				intCheck = intCheck + 1;
			}
			else {
				if(intCheck > 0) {
					strNewString = strNewString + " ";
					intCheck = 0;
				}

				strNewString = strNewString + strChar;
			}
		}

		return strNewString;
	}
	
	public static String textToHtml(String strParam) {
		// '&' must be escaped first, or the '&' in the entities added later would be escaped
		// again.
		strParam = replace(strParam, "&", "&amp;");
		strParam = replace(strParam, "<", "&lt;");
		strParam = replace(strParam, ">", "&gt;");
		// Newlines are turned into <br> after the '<' and '>' escapes, so the inserted tags
		// survive.
		strParam = replace(strParam, "\n", "<br>");
		strParam = replace(strParam, "  ", "&nbsp;&nbsp;");
		strParam = replace(strParam, "\t", "&nbsp;&nbsp;&nbsp;");

		return strParam;
	}
	
	public static String enterToBr(String strParam){
        String strBr = replace(strParam, "\n", "<br>");
        return strBr;
    }

    /**
     * 문자열의 오름차순을 비교<br/>
     *
     * @param String strCompare1 비교데이터1
     * @param String strCompare2 비교데이터2
     * @return 1 strCompare1 이 strCompare2 보다 크다. <br/>
     *             0 두 raw date가 같다.<br/>
     *             -1 strCompare1 이 strCompare2 보다 작다
     */
    public static int compare(String strCompare1, String strCompare2) {
		// Nulls sort after non-null values. Two non-null strings are compared case-insensitively.
		if(strCompare1 == null && strCompare2 != null) return 1;
		else if(strCompare1 != null && strCompare2 == null) return -1;
		else if(strCompare1 == null && strCompare2 == null) return 0;
		else{
			return Integer.signum(strCompare1.toUpperCase().compareTo(strCompare2.toUpperCase()));
		}
    }
    public static String decrease( String strDecrease, int intLength, String strTail  ) {        
        if ( strDecrease.length() > intLength ) {
            // Keeps intLength-1 characters and then adds the tail, so ("abcdef", 4, "..") gives
            // "abc..".
            return strDecrease.substring(0, intLength-1) + strTail;
        } else {
            return strDecrease;
        }
    }

    /**
     * 문자열 오른쪽에 채우기
     *
     * @param string _string - 원본 문자열
     * @param string _char   - 채우고자하는 문자
     * @param int    _length - 채우고자하는 길이
     * @return String return - 변환된 문자열
     */
    public static String keepRight( String _string, String _char, int _length) {
        String strReturn = _string;

        // Adds one _char per missing position. With a multi-character _char the result can be
        // longer than _length.
        for(int i = strReturn.length(); i < _length; i++)
            strReturn += _char;

        return strReturn;
    }

    /**
     * 문자열 왼쪽에 채우기
     *
     * @param string _string - 원본 문자열
     * @param string _char   - 채우고자하는 문자
     * @param int    _length - 채우고자하는 길이
     * @return String return - 변환된 문자열
     */
    public static String keepLeft( String _string, String _char, int _length) {
        String strReturn = _string;

        // For example, ("7", "0", 3) gives "007".
        for(int i = strReturn.length(); i < _length; i++)
            strReturn = _char + strReturn;

        return strReturn;
    }
    
    /**
      * 주어진 문자열의 첫글자만 대문자로 만들기
     *
      * @param String strValue - 대문자로 바꾸고자 하는 문자열
     *
      * @return String strData - 대문자로 변환한 문자열을 반환
     *
      * <pre function=""><b>Example :</b>
      * String strTemp = firstUpper("database");
     *       strTemp = "Database";
      */
    public static String firstUpper(String strValue) {
        String strData = strValue;
        
        if(strData.length() < 1) {
            strData = strData.toUpperCase();
        } else {
            // The rest of the string is lowercased, so "dataBASE" gives "Database". An empty
            // string is returned as is.
            strData = strData.substring(0, 1).toUpperCase() + strData.substring(1, strData.length()).toLowerCase();
        }
        return strData;
    }
    
    /**
     * 주어진 문자열 왼쪽에 특정문자 채우기
     *
     * @param String _value - 원본 문자열
     * @param int    _len   - 채우고자 하는 길이
     * @param String _char  - 채우고자 하는 문자
     *
     * @returns String strValue - 변환한 문자열
     *
     * <pre function=""><b>Example :</b>
     * String strTemp = appendCharFront("123",5,"*")
     *        strTemp = "**123";
     * </pre> 
     */
    public static String appendCharFront(String _value, int _len, String _char) {
        String strValue = _value;
         
        // Steps by the length of _char, so ("123", 5, "ab") adds one "ab" and gives "ab123".
        for(int i = _value.length(); i < _len; i += _char.length()) {
            strValue = _char + strValue;
        }
        return strValue; 
    }

    /**
     * 주어진 문자열 오른쪽에 특정문자 채우기
     *
     * @param String _value - 원본 문자열
     * @param int    _len   - 채우고자 하는 길이
     * @param String _char  - 채우고자 하는 문자
     *
     * @returns String strValue - 변환한 문자열
     *
     * <pre function=""><b>Example :</b>
     * String strTemp = appendCharRear("123",5,"*")
     *        strTemp = "123**";
     * </pre> 
     */
    public static String appendCharRear(String _value, int _len, String _char) {
        String strValue = _value;
         
        for(int i = _value.length(); i < _len; i += _char.length()) {
            strValue = strValue + _char;
        }
        return strValue; 
    }
    
    /**
     * 주어진 문자열을 byte로 환산하여 주어진 길이만큼 필요한 문자열만 반환한다.<br>
     * 영문은 1byte 한글은 2byte로 환산한다.
     *
     * @param argText 해당하는 문자열
     * @param argLimit 필요한 byte를 지정한다.(ASCII코드가 아닌 2 Byte 문자의 양은 2의 배수로 절삭한다.)
     * @param strAppend 문자열 추가('...'와 같이 생략을 표현시 '...'을 추가시킨다.)
     * @return 주어진 문자열을 주어진 길이만큼으로 절삭한다.
     */
    public static String cutStringByByte(String argText, int argLimit, String strAppend) {
        // Limits below 4 return the text unchanged.
        if(argText == null || argLimit < 4) return argText;

        int intLen = argText.length();
        int intCnt = 0;
        int intIndex = 0;

        while(intIndex < intLen) {
            // Here a character below 256 counts as one byte, a wider threshold than leftByte's
            // 0x7f. A character that would take the count past argLimit is not kept.
            if(argText.charAt(intIndex) < 256) {
                intCnt += 1;
            } else {
                intCnt += 2;
            }
            if(intCnt > argLimit) break;
            intIndex++;
        }
        // strAppend is added only when the text was actually cut.
        if (intIndex < intLen) {
            argText = argText.substring(0, intIndex) + strAppend;
        }
        return argText;
    }

    /**
     *
     * 해당 문자열이 Byte 얼마 만큼의 크기를 가지는지 반환된다.
     *
     * @param argText 해당하는 문자열
     * @return Byte 길이
     */
    public static int byteLength( String argText ) {
        int intLen = argText.length();
        int intCnt = 0;
        int intIndex = 0;

        while(intIndex < intLen) {
            // Same counting rule as cutStringByByte, with no null check.
            if(argText.charAt(intIndex++) < 256) {
                intCnt += 1;
            } else {
                intCnt += 2;
            }
        }
        
        return intCnt;
    }
    
    /**
     * DEC(28)인 스트링을 스트링 배열로 반환함.
     *
     * @param _text - 변환될 스트링
     * @return 변환될 스트링 배열
     */
    public static String[] streamToArray(String _text) {
        // The default separator is character code 28.
        return streamToArray(_text, String.valueOf( (char) 28) );
    }
    
    /**
     * DEC(28)인 스트링을 스트링 배열로 반환함.
     *
     * @param _text - 변환될 스트링
     * @param _divide - 나누어질 문자열
     * @return 변환될 스트링 배열
     */
    public static String[] streamToArray(String _text, String _divide) {
        Vector vctValue = streamToVector(_text, _divide);
        String strValue[] = new String[vctValue.size()];
        for(int i = 0; i < vctValue.size(); i++) {
            if(i == 0) {
                strValue[0] = vctValue.firstElement().toString();
            }else {
                strValue[i] = vctValue.elementAt(i).toString();
            }
        }
        return strValue;
    }
    
    /**
     * No separator is added after the last element. An empty array gives "".
     */
    public static String arrayToStream(String[] arrIn) {
        return arrayToStream(arrIn, String.valueOf( (char) 28) );
    }
    
    public static String arrayToStream(String[] arrIn, String strDivide) {
        String strReturn = "";
        for(int i = 0; i < arrIn.length; i++) {
            if(i == 0) {
                strReturn = arrIn[i]; 
            }else {
                strReturn += strDivide + arrIn[i];
            }
        }
        return strReturn;
    }
    
    /**
     * DEC(28)인 스트링을 vector로 반환함.
     *
     * @param strIn - 변환될 스트링
     * @return 변환될 벡터
     */
    public static Vector streamToVector(String strIn) {
        return streamToVector(strIn, String.valueOf( (char) 28) );
    } 
   
    /**
     * DEC(28)인 스트링을 vector로 반환함.
     *
     * @param strIn - 변환될 스트링
     * @param String strDivide - 나누어질 문자열
     * @return 변환될 벡터
     */
    public static Vector streamToVector(String strIn, String strDivide) {
        int intPosition = 0;
        int intLength = strDivide.length();
        String strElement = null;
        Vector vctReturn = new Vector();
        
        while (strIn != null) {
            // Every element except the last is trimmed, and empty middle fields are kept as "". A
            // final piece that is blank or "null" is dropped, so a trailing separator adds no
            // element. A null input gives an empty Vector.
            intPosition = strIn.indexOf(strDivide);
            if (intPosition > -1) {
                strElement = strIn.substring(0, intPosition);
                vctReturn.addElement(strElement.trim());
                strIn = strIn.substring(intPosition + intLength, strIn.length());
            } else {
                if (isNotNull(strIn)) {
                    vctReturn.addElement(strIn);
                }
                break;
            }
        }
        return vctReturn;
    }

    public static String vactorToStream(Vector vctIn) {
        return vactorToStream(vctIn, String.valueOf( (char) 28) );
    }

    public static String vactorToStream(Vector vctIn, String strDivide) {
        String strReturn = "";
        for(int i = 0; i < vctIn.size(); i++) {
            if(i == 0) {
                // A null element throws when toString() is called on it.
                strReturn = vctIn.firstElement().toString();
            }else {
                strReturn += strDivide + vctIn.elementAt(i).toString();
            }
        }
        return strReturn;
    }
    public static String removeMinusChar( final String str ) {
        // For example, "12-34-5" gives "12345".
        return remove(str,'-');
    }
    public static String remove( final String str, final char remove ) {
        // When there is nothing to remove, the same instance is returned.
        if (isEmpty(str) || str.indexOf(remove) == -1) {
            return str;
        }
        final char[] chars = str.toCharArray();
        int pos = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != remove) {
                // Kept characters are compacted into the front of the copied array, and pos marks
                // where the result ends.
                chars[pos++] = chars[i];
            }
        }
        return new String(chars, 0, pos);
    }
    public static boolean isEmpty( final String str ) {
        return (str == null || str.length() == 0);
    }
     

}
