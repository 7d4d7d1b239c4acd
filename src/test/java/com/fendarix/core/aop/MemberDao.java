/*
 * The type the test casts the memberDao bean to.
 */
package com.fendarix.core.aop;

import java.util.List;

public interface MemberDao {
	void encryptInsertMember(MemberDto member) throws Exception;
	List<MemberDto> decryptSelectMember(MemberDto search) throws Exception;
}
