/*
 * Tests StringUtil's number parsing, byte-limited truncation, date formatting and comparison.
 */
package com.fendarix.core.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void intNullCheckParsesOrFallsBackToTheDefault() {
		assertEquals(12, StringUtil.nullCheck("12", 5));
		// The literal string "null" and a string with a non-digit both give the default.
		assertEquals(5, StringUtil.nullCheck("null", 5));
		assertEquals(5, StringUtil.nullCheck("12a", 5));
	}

	@Test
	public void cutStringByByteNeverKeepsMoreThanTheLimit() {
		// The limit counts bytes, and these cases take each Hangul syllable as 2 bytes. "가나다" at 5
		// keeps 가나 (4 bytes), since 다 would make 6. The suffix is appended only when something was
		// cut.
		assertEquals("가나...", StringUtil.cutStringByByte("가나다", 5, "..."));
		assertEquals("abc...", StringUtil.cutStringByByte("abc가나", 4, "..."));
		assertEquals("가나다", StringUtil.cutStringByByte("가나다", 6, "..."));
	}

	@Test
	public void formatGivesEachThreadItsOwnDate() throws Exception {
		final AtomicInteger right = new AtomicInteger();
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			final int day = 10 + t;
			threads[t] = new Thread() {
				public void run() {
					// Thread t uses day 10+t and year 2000+day; for t = 0 the expected text is
					// "2010-03-10".
					Date date = new GregorianCalendar(2000 + day, Calendar.MARCH, day).getTime();
					for (int i = 0; i < 20000; i++) {
						if (StringUtil.format(date).equals((2000 + day) + "-03-" + day)) right.incrementAndGet();
					}
				}
			};
			threads[t].start();
		}
		for (Thread thread : threads) thread.join();
		assertEquals(4 * 20000, right.get());
	}

	@Test
	public void compareGivesOneZeroOrMinusOne() {
		assertEquals(-1, StringUtil.compare("a", "c"));
		// Only the sign is returned. "kim" against "KANG" gives 1 whether or not case is ignored,
		// since k sorts after K and i after a.
		assertEquals(1, StringUtil.compare("kim", "KANG"));
	}
}
