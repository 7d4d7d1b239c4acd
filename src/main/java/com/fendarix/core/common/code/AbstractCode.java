package com.fendarix.core.common.code;

import com.fendarix.core.util.MessageUtil;

import java.util.HashMap;

/**
 * 공통 에러 코드 관리 추상 클래스
 * singleton pattern 구현.
 * init 메소드를 구현하여 에러코드를 추가한다.
 */
public class AbstractCode {
	/**
	 * 에러 메시지를 담을 해시 테이블
	 */
	private HashMap<Object, String> errmsg = new HashMap<Object, String>();
	protected static AbstractCode instance = null;
	
	protected AbstractCode() {
		init();
	}
	
	/**
	 * singleton pattern
	 * 같은 클래스의 메소드는 모두 생성자와 instnace를 오버라이드 해준다.
	 * @return instance
	 */
	public static AbstractCode getInstance() {

		if (instance == null) {
			instance = new AbstractCode();
		}

		return instance;
	}

	/**
	 * 에러코드-에러메시지 대응관계를 추가하는 메소드
	 * 서브 클래스에서 구현하여 에러코드를 추가한다.
	 */
	protected void init(){
		
	}
	
	/**
	 * 코드와 메시지를 추가한다.
	 * @param code 추가할 코드
	 * @param message 추가할 메시지
	 */
	protected void setErrorCode(Object code, final String message){
		errmsg.put( code, message );
	}
	
	public String getMessageKey(Object errorcode){
		return errmsg.get( errorcode );
	}
	
	/**
	 * 에러 코드에 해당하는 메시지 구현
	 * @param errorcode ref code in AbstractCode's class
	 * @return error message
	 */
	public String getMessage(Object errorcode){
		String messageKey = errmsg.get( errorcode );
		return MessageUtil.getMessage( messageKey );
	}
	
	public String getMessage(Object errorcode, Object[] args){
		String messageKey = errmsg.get( errorcode );
		return MessageUtil.getMessage( messageKey, args );
	}
	
}
