package com.fendarix.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void intNullCheckParsesOrFallsBackToTheDefault() {
		assertEquals(12, StringUtil.nullCheck("12", 5));
		assertEquals(5, StringUtil.nullCheck("null", 5));
		assertEquals(5, StringUtil.nullCheck("12a", 5));
	}
}
