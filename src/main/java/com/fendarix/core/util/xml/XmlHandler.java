package com.fendarix.core.util.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class XmlHandler {

	/**
	 * Parses an XML file from the file system. Text and CDATA are coalesced, so the text of an
	 * element comes back as one node.
	 */
	public Document readXmlFile(String path) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setCoalescing(true);
		return factory.newDocumentBuilder().parse(new File(path));
	}
}
