/*
 * Checks that getComboBox runs the named query of the tag's query file through the DAO and renders
 * the result through getHtmlTag. The select-box subclass here shows two stored members and selects
 * the one matching the given value.
 */
package com.fendarix.core.html;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.SqlResultSet;
import com.fendarix.core.database.impl.SqlHandlerDaoFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AppFormTagTest {

	/** An application's tag: a select box of the first two columns. */
	private static class SelectTag extends AppFormTag {
		@Override
		protected String getHtmlTag(SqlResultSet sqlRst, String[] column, String type, String first, String name,
				String[] value, String[] condName, String[] condValue, String prop) {
			StringBuilder html = new StringBuilder("<select name=\"" + name + "\" " + prop + ">");
			for (int i = 0; i < sqlRst.getRowCount(); i++) {
				// Column 0 is the code (ID) and column 1 the label (NAME), in the order selectAll
				// returns them.
				String code = sqlRst.getValue(i, 0);
				// Only value[0] is compared, so of the values passed only the first can mark an
				// option selected.
				html.append("<option value=\"").append(code).append('"')
						.append(code.equals(value[0]) ? " selected" : "").append('>')
						.append(sqlRst.getValue(i, 1)).append("</option>");
			}
			return html.append("</select>").toString();
		}
	}

	@Test
	public void comboBoxRendersTheRowsOfItsNamedQuery() throws Exception {
		SqlHandlerDao dao = SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao");
		dao.delete("Member", "deleteAll", null, null);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ID", 1);
		params.put("NAME", "Ann");
		params.put("SSN", "x");
		dao.insert("Member", "insert", params);
		// The same map is reused: changing ID and NAME makes Ben's row while SSN stays x.
		params.put("ID", 2);
		params.put("NAME", "Ben");
		dao.insert("Member", "insert", params);

		SelectTag tag = new SelectTag();
		tag.setSqlHandlerDao(dao);
		tag.setQueryFilename("Member");
		assertEquals("<select name=\"member\" class=\"combo\"><option value=\"1\">Ann</option>"
				+ "<option value=\"2\" selected>Ben</option></select>",
				tag.getComboBox("selectAll", null, "member", "2", "class=\"combo\""));
	}
}
