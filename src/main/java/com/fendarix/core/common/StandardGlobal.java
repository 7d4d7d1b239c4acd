/*
 * Holds the character encoding name UTF-8 as a single constant.
 */
package com.fendarix.core.common;

public class StandardGlobal {

    public static final String ENCODING = "UTF-8";

}
