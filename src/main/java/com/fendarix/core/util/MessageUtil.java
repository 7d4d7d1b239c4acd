/*
 * Resolves message keys through one Spring MessageSourceAccessor held in a static field, using the
 * JVM default locale when none is given. The accessor must be set through setMessageSourceAccessor
 * before any getMessage call, since each lookup dereferences it.
 */
package com.fendarix.core.util;

import java.util.Locale;

import org.springframework.context.support.MessageSourceAccessor;

public class MessageUtil {
	private static MessageSourceAccessor messageSourceAccessor;
	
	private MessageUtil(){
		
	}
	
	public void setMessageSourceAccessor(MessageSourceAccessor msAcc) {
		messageSourceAccessor = msAcc;
	}

	public static String getMessage(String key) {
		return messageSourceAccessor.getMessage(key, Locale.getDefault());
	}
	
	public static String getMessage(String key, Object[] objs) {
		return messageSourceAccessor.getMessage(key, objs, Locale.getDefault());
	}
	
	public static String getMessage(String key, Locale locale) {
		String message = null;
		if (locale != null) {
			message = messageSourceAccessor.getMessage(key, locale);
		} else {
			message = getMessage(key);
		}

		return message;
	}
	
	/**
	 * A null locale falls back to the default locale only when objs is null; with arguments, the
	 * locale is passed on as given.
	 */
	public static String getMessage(String key, Object[] objs, Locale locale) {
		String message = null;
		if (objs != null) {
			message = messageSourceAccessor.getMessage(key, objs, locale);
		} else {
			message = getMessage(key, locale);
		}

		return  message;
	}
	
}
