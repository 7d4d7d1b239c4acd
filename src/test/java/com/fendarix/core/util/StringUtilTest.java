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

	@Test
	public void cutStringByByteNeverKeepsMoreThanTheLimit() {
		assertEquals("가나...", StringUtil.cutStringByByte("가나다", 5, "..."));
		assertEquals("abc...", StringUtil.cutStringByByte("abc가나", 4, "..."));
		assertEquals("가나다", StringUtil.cutStringByByte("가나다", 6, "..."));
	}

	@Test
	public void compareGivesOneZeroOrMinusOne() {
		assertEquals(-1, StringUtil.compare("a", "c"));
		assertEquals(1, StringUtil.compare("kim", "KANG"));
	}
}
