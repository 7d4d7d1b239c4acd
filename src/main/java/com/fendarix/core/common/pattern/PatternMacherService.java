package com.fendarix.core.common.pattern;

import java.util.Map;

/**
 * 메시지 패턴을 받아서 해당 메시지 형식을 구성하는 인터페이스
 * 처리되는 메시지 패턴은 java.text.MessageFormat의 방식과 동일하게 
 * pattern에서 {name} 형식으로 치환될 key값들을 지정한다.
 */
public interface PatternMacherService {
	
	/**
	 * 현재 시간을 기준으로 처리되어 메시지로 치환된 값을 반환한다.
	 * @param pattern
	 * @param values
	 * @return 
	 * @throws Exception
	 * String
	 */
	public String getMachingMessage(String pattern,
			Map<String, String> values)throws Exception;
	
	/**
	 * 시간을 기준으로 처리되어 메시지로 치환된 값을 반환한다.
	 * @param pattern
	 * @param values
	 * @param format
	 * @return
	 * @throws Exception
	 * String
	 */
	public String getMachingMessage(String pattern,
			Map<String, String> values, String format)throws Exception;

}
