/*
 * Holds one compile-time String constant; classes that read it have the value inlined when they
 * are compiled, so those classes must be recompiled after the value changes.
 */
package com.fendarix.core.security;

public class SecurityGlobal {
	
	public static final String SecurityKey = "SECURITY_KEY_PLACEHOLDER";

}
