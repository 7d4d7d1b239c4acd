/*
 * Looks up a named SQL query in an XML file. getQuery(Object, name) uses the simple class name of
 * the object, or of the Class itself, as the file name. getQuery(String, name) turns dots into the
 * platform file separator, puts queryPath in front ("/" when unset) and ".xml" after.
 * getQueryFromXml then reads that file with XmlHandler and evaluates an XPath for the text of the
 * matching query element.
 */
package com.fendarix.core.database.impl;

import com.fendarix.core.database.SqlProvider;
import com.fendarix.core.util.xml.XmlHandler;

import java.io.File;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;

public class XmlSqlProviderImpl implements SqlProvider {

    /**
     * 파일 분리 구분자
     */
    private final static char  _separator = File.separatorChar;

    private String queryPath;

    @Override
    public String getQuery(Object obj, String _queryname) throws Exception {
        String _instanceName = obj instanceof Class ? ((Class)obj).getSimpleName() : obj.getClass().getSimpleName();

        return getQuery(_instanceName, _queryname);
    }

    @Override
    public String getQuery(String queryFilename, String _queryname) throws Exception {
        String basepath = this.getQueryPath();

        if(basepath == null) {
            basepath = "/";
        }

        String _instanceName = queryFilename.replace('.', _separator);

        // No separator is inserted, so queryPath must end with one: with "/sql/" and "com.x.Foo"
        // on a '/' platform the file is "/sql/com/x/Foo.xml".
        _instanceName = basepath + _instanceName + ".xml";

        return getQueryFromXml(_instanceName, _queryname);
    }

    protected String getQueryFromXml(String instanceName, String queryname) throws Exception {
        XmlHandler     handler    = new XmlHandler();
        String         query      = "";
        Document     doc        = null;
        String _expression = "/SQLResource/query[@name='" + queryname + "']/text()";

        try {
            doc = handler.readXmlFile(instanceName);
        } catch (Exception e) {
            throw e;
        }

        // When readXmlFile returns null, the empty string is returned instead of a query.
        if (doc != null) {
            try {
                query = XPathAPI.eval(doc, _expression).toString();
            } catch (TransformerException e) {
                throw e;
            }
        }

        doc = null;

        return  query;
    }

    @Override
    public void setQueryPath(String queryPath) {
        this.queryPath = queryPath;
    }

    @Override
    public String getQueryPath() {
        return queryPath;
    }
}
