/*
 * Runs the SqlHandlerDao calls against the iBATIS implementation, built straight from
 * sqlmap-config.xml. The MEMBER and ITEM tables are created through JdbcTemplate on the client's
 * DataSource. It covers inserts by namespace string and by class, selects to rows and beans,
 * count, update, delete and InsertElement inserts.
 */
package com.fendarix.core.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fendarix.core.database.impl.SqlMapSqlHandlerDaoImpl;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class SqlMapSqlHandlerDaoTest {

	private static Map<String, Object> member(int id, String name) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ID", id);
		params.put("NAME", name);
		return params;
	}

	@Test
	public void runsTheCallsOnTheSqlMapClient() throws Exception {
		SqlMapClient client = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("sqlmap/sqlmap-config.xml"));
		JdbcTemplate jdbc = new JdbcTemplate(client.getDataSource());
		jdbc.execute("CREATE TABLE MEMBER (ID INT NOT NULL PRIMARY KEY, NAME VARCHAR(100))");
		jdbc.execute("CREATE TABLE ITEM (ID INT NOT NULL PRIMARY KEY, NAME VARCHAR(100))");
		// The DAO needs only the SqlMapClient handed to setHandler; no Spring context is involved.
		SqlHandlerDao dao = new SqlMapSqlHandlerDaoImpl();
		dao.setHandler(client);

		dao.insert("Member", "insert", member(1, "Alice"));
		dao.insert(new Member(), "insert", member(2, "Bob"));
		SqlResultSet rows = dao.select("Member", "selectAll", null);
		assertEquals(2, rows.getRowCount());
		assertEquals("Bob", rows.getValue(1, "NAME"));
		List<MemberBean> beans = dao.select(Member.class, "selectBeans", null, MemberBean.class, null);
		assertEquals(2, beans.get(1).getId());
		// member(0, "A%") supplies the NAME pattern; only Alice starts with A, so the count is 1.
		assertEquals(Integer.valueOf(1), dao.selectForObject("Member", "count", member(0, "A%"), Integer.class));

		dao.update("Member", "updateName", member(1, "Carol"), null);
		// A null NAME is enough here; the row removed is the one with ID 2, leaving only Carol.
		dao.delete("Member", "delete", member(2, null), null);
		rows = dao.select("Member", "selectAll", null);
		assertEquals(1, rows.getRowCount());
		assertEquals("Carol", rows.getValue("NAME"));

		InsertElement item = new InsertElement();
		item.setTablename("ITEM");
		item.addValue("ID", 1);
		item.addValue("NAME", "first");
		assertArrayEquals(new int[] { 1 }, dao.insert(new InsertElement[] { item }));
		// Putting ID again turns the same element into ID 2 while NAME stays "first". The batch
		// therefore inserts a second row, and the JDBC count of "first" rows reaches 2.
		item.addValue("ID", 2);
		assertArrayEquals(new int[] { 1 }, dao.insertBatch(new InsertElement[] { item }));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM ITEM WHERE NAME = 'first'", Integer.class));
	}

	@Test
	public void selectHoldsTheColumnValuesAsText() throws Exception {
		SqlHandlerDao dao = new SqlMapSqlHandlerDaoImpl();
		dao.setHandler(SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("sqlmap/sqlmap-config.xml")));
		SqlResultSet rows = dao.select("Member", "selectLiterals", null);
		// The literal 7 comes back as the string "7", and a NULL column as null rather than text.
		assertEquals("7", rows.getValue(0, "ID"));
		assertNull(rows.getValue(0, "NOTE"));
	}

	/** Its simple name, "Member", is the sqlMap's namespace. */
	private static class Member {
	}
}
