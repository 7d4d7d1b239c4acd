package com.fendarix.core.database;

import org.springframework.jdbc.core.RowMapper;

/**
 * 입력값을 SQL Query에 위한 Key-Value Pair이고 결과값을 {@link org.springframework.jdbc.core.RowMapper} 인스턴스
 */
public abstract class SelectTemplateParam extends TemplateParam {
	protected RowMapper rowMapper;

	/**
	 * @return rowMapper
	 * RowMapper
	 */
	public abstract RowMapper getRowMapper();

	/**
	 * @param rowMapper
	 * @return void
	 */
	public void setRowMapper(RowMapper rowMapper) {
		this.rowMapper = rowMapper;
	}

}
