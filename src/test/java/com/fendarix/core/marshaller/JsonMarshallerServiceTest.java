/*
 * Checks that the Spring bean named jsonMarshallerService round-trips a map. A map holding a
 * Korean string and a list is marshalled into a byte buffer, then read back from those bytes as a
 * Map.
 */
package com.fendarix.core.marshaller;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.util.SpringServiceFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JsonMarshallerServiceTest {

	@Test
	public void marshalThenUnmarshalGivesAnEqualObject() throws Exception {
		MarshallerService marshaller = (MarshallerService) SpringServiceFactory.getBean("jsonMarshallerService");
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("name", "한글 name");
		data.put("rows", Arrays.asList(1, 2));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		marshaller.marshal(data, out);
		// Map equality ignores entry order, but the list must come back with Integer elements,
		// because Integer.equals is false for a Long.
		assertEquals(data, marshaller.unmarshal(Map.class, new ByteArrayInputStream(out.toByteArray())));
	}
}
