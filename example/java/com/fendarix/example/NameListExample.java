/*
 * Command-line demo. With no arguments it prints usage and exits. Otherwise it gets the DAO bean
 * named sqlHandlerDao, runs the createTable query of the Names query file, and inserts each
 * argument as the NAME parameter. It then selects the rows and prints their count followed by each
 * row's ID and NAME.
 */
package com.fendarix.example;

import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.SqlResultSet;
import com.fendarix.core.database.impl.SqlHandlerDaoFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores the names given on the command line in Derby through the named queries of
 * query/Names.xml, then prints them back.
 */
public class NameListExample {

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("usage: mvn -q -Pexample compile exec:java -Dexec.args=\"NAME [NAME ...]\"");
			return;
		}
		SqlHandlerDao dao = SqlHandlerDaoFactory.getSqlHandlerDao("sqlHandlerDao");
		dao.update("Names", "createTable", null, null);
		for (String name : args) {
			// singletonMap gives a fresh read-only map for each name, holding the single NAME
			// entry.
			Map<String, Object> params = Collections.<String, Object>singletonMap("NAME", name);
			dao.insert("Names", "insertName", params);
		}
		SqlResultSet rows = dao.select("Names", "selectNames", null);
		System.out.println(rows.getRowCount() + " names stored:");
		for (LinkedHashMap<String, Object> row : rows.getResultList()) {
			System.out.println(row.get("ID") + " " + row.get("NAME"));
		}
	}
}
