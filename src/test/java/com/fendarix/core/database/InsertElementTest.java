/*
 * Builds InsertElement rows for the ITEM table and inserts them singly and as a batch. It then
 * checks the stored values: a quote, nulls, and text that only begins with an SQL function word.
 */
package com.fendarix.core.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fendarix.core.database.impl.SqlHandlerDaoFactory;

import org.junit.Test;

public class InsertElementTest {

	private static InsertElement item(int id, String name, String note) {
		InsertElement element = new InsertElement();
		element.setTablename("ITEM");
		element.addValue("ID", id);
		element.addValue("NAME", name);
		element.addValue("NOTE", note);
		return element;
	}

	@Test
	public void insertsElementsOneByOneAndAsABatch() throws Exception {
		SqlHandlerDao dao = SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao");
		dao.delete("Item", "deleteAll", null, null);
		// Each result array holds one update count per element: one row gives {1}, the batch of
		// two gives {1, 1}.
		assertArrayEquals(new int[] { 1 }, dao.insert(new InsertElement[] { item(1, "O'Brien", null) }));
		assertArrayEquals(new int[] { 1, 1 }, dao.insertBatch(new InsertElement[] { item(2, "b", "n"), item(3, null, "m") }));

		SqlResultSet rows = dao.select("Item", "selectAll", null);
		assertEquals(3, rows.getRowCount());
		// A name containing a quote is stored and read back unchanged.
		assertEquals("O'Brien", rows.getValue(0, "NAME"));
		assertNull(rows.getValue(0, "NOTE"));
		// Row 2 is item 3, whose null NAME stays null rather than becoming text.
		assertNull(rows.getValue(2, "NAME"));
	}

	@Test
	public void textThatOnlyBeginsWithAFunctionWordIsStoredAsText() throws Exception {
		SqlHandlerDao dao = SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao");
		dao.delete("Item", "deleteAll", null, null);
		dao.insert(new InsertElement[] { item(1, "Decode the note", "sysdate is today") });
		SqlResultSet rows = dao.select("Item", "selectAll", null);
		assertEquals("Decode the note", rows.getValue(0, "NAME"));
		assertEquals("sysdate is today", rows.getValue(0, "NOTE"));

		InsertElement element = new InsertElement();
		element.setTablename("T");
		element.addValue("D", "SYSDATE");
		// A value that is exactly SYSDATE is written into the SQL bare, not as quoted text, unlike
		// the longer texts above.
		assertEquals(" INSERT INTO T (D) VALUES (SYSDATE)", element.getQuery());
	}
}
