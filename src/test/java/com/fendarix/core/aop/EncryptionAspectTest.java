/*
 * Checks that the @Encrypt ssn field is stored as cipher text and comes back decrypted. The test
 * clears the table and inserts through the memberDao bean. The raw row read through sqlHandlerDao
 * must differ from the clear text. A search by the clear SSN must still find the one member, with
 * its SSN and name restored.
 */
package com.fendarix.core.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fendarix.core.database.impl.SqlHandlerDaoFactory;
import com.fendarix.core.util.SpringServiceFactory;

import java.util.List;

import org.junit.Test;

public class EncryptionAspectTest {

	@Test
	public void storesCipherTextAndSelectsClearText() throws Exception {
		MemberDao memberDao = (MemberDao) SpringServiceFactory.getBean("memberDao");
		SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao").delete("Member", "deleteAll", null, null);
		MemberDto member = new MemberDto();
		member.setId(7);
		member.setName("Kim");
		member.setSsn("800101-1234567");
		memberDao.encryptInsertMember(member);

		String stored = SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao").select("Member", "selectAll", null).getValue("SSN");
		assertNotEquals("800101-1234567", stored);

		MemberDto search = new MemberDto();
		search.setSsn("800101-1234567");
		List<MemberDto> found = memberDao.decryptSelectMember(search);
		assertEquals(1, found.size());
		assertEquals("800101-1234567", found.get(0).getSsn());
		assertEquals("Kim", found.get(0).getName());
	}
}
