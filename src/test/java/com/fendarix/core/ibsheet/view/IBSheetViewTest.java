/*
 * Renders models through the ibSheetView bean into mock responses and checks the XML. With a
 * dataList, the output holds rows of the columns named in savename, the pagination total, and a
 * LEVEL attribute when S_TREECOL names a column. Without one, it holds a RESULT block built from
 * the O_ request attributes.
 */
package com.fendarix.core.ibsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendarix.core.paging.PaginationInfoFactory;
import com.fendarix.core.util.SpringServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.View;

public class IBSheetViewTest {

	private static LinkedHashMap<String, Object> row(Object id, String name, int level) {
		LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("ID", id);
		row.put("NAME", name);
		row.put("LVL", level);
		return row;
	}

	private static String render(Map<String, Object> model, MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		((View) SpringServiceFactory.getBean("ibSheetView")).render(model, request, response);
		return response.getContentAsString();
	}

	@Test
	public void rendersRowsWithTheirSaveNamesAndTotal() throws Exception {
		List<LinkedHashMap<String, Object>> dataList = new ArrayList<LinkedHashMap<String, Object>>();
		dataList.add(row(1, "가", 0));
		dataList.add(row(2, "B", 1));
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("dataList", dataList);
		// The 25 passed here is what the view writes as TOTAL="25".
		model.put("paginationInfo", PaginationInfoFactory.getInstance().getPaginationInfo("1", 25));
		// Columns are written in savename order, NAME then ID, each followed by ‡; LVL is not
		// listed and is left out.
		model.put("savename", "NAME|ID");

		String xml = render(model, new MockHttpServletRequest());
		assertTrue(xml, xml.contains("<DATA TOTAL=\"25\""));
		// Rows are separated by a newline and their values sit in CDATA, so the Hangul name passes
		// unescaped.
		assertTrue(xml, xml.contains("<TR><![CDATA[가‡1‡]]></TR>\n<TR><![CDATA[B‡2‡]]></TR>"));

		MockHttpServletRequest tree = new MockHttpServletRequest();
		tree.setParameter("S_TREECOL", "LVL");
		// With S_TREECOL=LVL, a row's LVL value becomes its LEVEL attribute; the level-1 row is
		// checked here.
		assertTrue(render(model, tree).contains("<TR LEVEL=\"1\"><![CDATA[B‡2‡]]></TR>"));
	}

	@Test
	public void withoutDataListRendersTheSaveResult() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// O_ISERROR true makes TR-ALL read NO; without it TR-ALL reads OK, as the last assertion
		// checks.
		request.setAttribute("O_ISERROR", "true");
		request.setAttribute("O_MSG", "not saved");
		ArrayList<String[]> etc = new ArrayList<String[]>();
		// Each O_ETC entry is a key and value pair, written as an ETC element with that KEY.
		etc.add(new String[] { "KEY1", "v1" });
		request.setAttribute("O_ETC", etc);

		assertEquals("<RESULT>\n<ETC-DATA>\n<ETC KEY=\"KEY1\">\n<![CDATA[v1]]>\n</ETC>\n</ETC-DATA>\n"
				+ "<TR-ALL>NO</TR-ALL>\n<MESSAGE><![CDATA[not saved]]></MESSAGE>\n</RESULT>\n",
				render(new HashMap<String, Object>(), request));
		assertTrue(render(new HashMap<String, Object>(), new MockHttpServletRequest()).contains("<TR-ALL>OK</TR-ALL>"));
	}

	@Test
	public void setsTheViewsContentTypeOnTheResponse() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		((View) SpringServiceFactory.getBean("ibSheetView")).render(new HashMap<String, Object>(), new MockHttpServletRequest(), response);
		assertEquals("text/xml;charset=UTF-8", response.getContentType());
	}
}
