/*
 * Renders a one-entry model through the Spring bean "jsonView" into mock request and response
 * objects, then checks the content type and the body; the non-ASCII value makes the body check
 * fail if the view writes another encoding.
 */
package com.fendarix.core.json.view;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.util.SpringServiceFactory;

import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.View;

public class JsonViewTest {

	@Test
	public void rendersTheModelAsUtf8Json() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		((View) SpringServiceFactory.getBean("jsonView")).render(
				Collections.<String, Object>singletonMap("name", "한글"), new MockHttpServletRequest(), response);
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		// The body is read as raw bytes and decoded as UTF-8, so the check covers the bytes the
		// view actually wrote.
		assertEquals("{\"name\":\"한글\"}", new String(response.getContentAsByteArray(), "UTF-8"));
	}
}
