package com.fendarix.core.paging;

import egovframework.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;

/**
 * The PaginationInfo that PaginationInfoFactory builds.
 */
public class OrderPaginationInfo extends PaginationInfo {
}
