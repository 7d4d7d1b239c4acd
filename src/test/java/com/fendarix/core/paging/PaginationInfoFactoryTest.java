/*
 * Tests the singleton PaginationInfoFactory. A numeric page string and explicit sizes are copied
 * into the returned OrderPaginationInfo, while an unparsable page falls back to page 1 with
 * PagingGlobal's default records per page.
 */
package com.fendarix.core.paging;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.common.PagingGlobal;

import org.junit.Test;

public class PaginationInfoFactoryTest {

	@Test
	public void setsPageSizesAndTotal() {
		// As the asserts show, the arguments are page number, total records, records per page and
		// page size.
		OrderPaginationInfo info = PaginationInfoFactory.getInstance().getPaginationInfo("3", 250, 20, 5);
		assertEquals(3, info.getCurrentPageNo());
		assertEquals(20, info.getRecordCountPerPage());
		assertEquals(5, info.getPageSize());
		assertEquals(250, info.getTotalRecordCount());
	}

	@Test
	public void pageThatIsNotANumberFallsBackToOne() {
		OrderPaginationInfo info = PaginationInfoFactory.getInstance().getPaginationInfo("x2", 10);
		assertEquals(1, info.getCurrentPageNo());
		assertEquals(PagingGlobal.RECORDCOUNT_PER_PAGE, info.getRecordCountPerPage());
	}
}
