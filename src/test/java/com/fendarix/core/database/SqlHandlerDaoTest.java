/*
 * Exercises the named queries of the Member file. Each test starts from two rows: Alice (ID 1),
 * inserted by file name, and Bob (ID 2), inserted by an object whose class names the file. The
 * tests then check select, bean mapping, update, delete, query rewriting and a missing parameter.
 */
package com.fendarix.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fendarix.core.database.impl.SqlHandlerDaoFactory;
import com.fendarix.core.exception.SQLParameterException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class SqlHandlerDaoTest {

	private SqlHandlerDao dao;

	private static Map<String, Object> params(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException
		// when the last key has no value.
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Before
	public void setUp() throws Exception {
		dao = SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao");
		dao.delete("Member", "deleteAll", null, null);
		dao.insert("Member", "insert", params("ID", 1, "NAME", "Alice", "SSN", "a"));
		// The test relies on these lower-case keys filling the same parameters as the upper-case
		// ones above, since Bob must come back with ID 2.
		dao.insert(new Member(), "insert", params("id", 2, "name", "Bob", "ssn", "b"));
	}

	/** Its simple name, "Member", names the query file. */
	private static class Member {
	}

	@Test
	public void namedQueriesRunWithTheirParameters() throws Exception {
		SqlResultSet rows = dao.select("Member", "selectAll", null);
		assertEquals(2, rows.getRowCount());
		assertEquals("Alice", rows.getValue(0, "NAME"));
		// Values come back as text: the second row's first column, ID 2, reads as "2".
		assertEquals("2", rows.getValue(1, 0));

		// B% matches only Bob, so the count is 1.
		assertEquals(Integer.valueOf(1), dao.selectForObject("Member", "count", params("NAME", "B%"), Integer.class));
		List<MemberBean> beans = dao.select(Member.class, "selectAll", null, MemberBean.class, null);
		assertEquals("Bob", beans.get(1).getName());
		assertEquals(2, beans.get(1).getId());

		dao.update("Member", "updateName", params("ID", 1, "NAME", "Carol"), null);
		// getValue without a row index reads the first row, which is Carol after the update.
		assertEquals("Carol", dao.select("Member", "selectAll", null).getValue("NAME"));
		dao.delete("Member", "delete", params("ID", 1), null);
		assertEquals(1, dao.select("Member", "selectAll", null).getRowCount());
		// No row matches, so selectForObject yields null rather than throwing.
		assertNull(dao.selectForObject("Member", "selectBySsn", params("SSN", "none"), MemberBean.class));
	}

	@Test
	public void queryHandlerRewritesTheQuery() throws Exception {
		QueryHandler descending = new QueryHandler() {
			@Override
			public String touchQuery(String query) {
				// Reversing the order makes Bob, ID 2, the first row.
				return query.replace("ORDER BY ID", "ORDER BY ID DESC");
			}
		};
		assertEquals("Bob", dao.select("Member", "selectAll", null, descending).getValue("NAME"));
	}

	@Test
	public void missingParameterRaisesSQLParameterException() throws Exception {
		try {
			dao.update("Member", "updateName", params("NAME", "Nobody"), null);
			fail();
		} catch (SQLParameterException e) {
			assertEquals(881, e.getCode());
		}
	}
}
