/*
 * Tests SaxManager lookups over the classpath file sax/codes.xml. The arguments name an element, a
 * key attribute and its value, optionally a child item or a further element, attribute and value
 * step. getAttribute takes an attribute name last.
 */
package com.fendarix.core.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SaxManagerTest {

	private final SaxManager sax = new SaxManager("sax/codes.xml");

	@Test
	public void getValueFindsTheTextByParentItemAndChild() {
		assertEquals("Hello world", sax.getValue("message", "id", "hello"));
		assertEquals("Color codes", sax.getValue("group", "id", "color", "name"));
		// Two steps: the group with id color, then its code child with id G, whose text is
		// returned.
		assertEquals("green", sax.getValue("group", "id", "color", "code", "id", "G"));
	}

	@Test
	public void getAttributeReadsTheNamedAttributeOfTheMatch() {
		assertEquals("Colors", sax.getAttribute("group", "id", "color", "title"));
		assertEquals("Green", sax.getAttribute("group", "id", "color", "code", "id", "G", "label"));
	}

	@Test
	public void anItemTheMatchLacksIsNotTakenFromALaterElement() {
		// A lookup stays within the matched element, so an item the match lacks gives null rather
		// than a value from a later element.
		assertNull(sax.getValue("group", "id", "color", "note"));
		assertNull(sax.getValue("group", "id", "color", "code", "id", "R", "hex"));
	}
}
