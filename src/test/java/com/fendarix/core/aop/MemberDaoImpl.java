/*
 * Maps MemberDto fields to upper-case query parameters and runs the Member query file's insert and
 * selectBySsn through the injected SqlHandlerDao. The select maps its rows back to MemberDto.
 */
package com.fendarix.core.aop;

import com.fendarix.core.database.SqlHandlerDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An application's DAO whose methods EncryptionAspect advises by name. */
public class MemberDaoImpl implements MemberDao {
	/**
	 * Must be set through the setter before either method runs; it is used without a null check.
	 */
	private SqlHandlerDao sqlHandlerDao;

	public void setSqlHandlerDao(SqlHandlerDao sqlHandlerDao) {
		this.sqlHandlerDao = sqlHandlerDao;
	}

	@Override
	public void encryptInsertMember(MemberDto member) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ID", member.getId());
		params.put("NAME", member.getName());
		params.put("SSN", member.getSsn());
		sqlHandlerDao.insert("Member", "insert", params);
	}

	@Override
	public List<MemberDto> decryptSelectMember(MemberDto search) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SSN", search.getSsn());
		return sqlHandlerDao.select("Member", "selectBySsn", params, MemberDto.class, null);
	}
}
