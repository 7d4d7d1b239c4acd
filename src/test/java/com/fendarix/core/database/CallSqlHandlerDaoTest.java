/*
 * Runs two Derby stored procedures through CallSqlHandlerDao, once by name and once by
 * ProcedureInfo. The static methods here are their Java bodies. Each OUT value is read from the
 * returned map.
 */
package com.fendarix.core.database;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.util.SpringServiceFactory;

import java.util.Map;

import org.junit.Test;

public class CallSqlHandlerDaoTest {

	/** Body of the Derby procedure ADDP (schema.sql). */
	public static void add(int a, int b, int[] sum) {
		// Derby passes an OUT parameter as a one-element array, so the result goes into slot 0.
		sum[0] = a + b;
	}

	/** Body of the Derby procedure MULP (schema.sql). */
	public static void multiply(int a, int b, int[] product) {
		product[0] = a * b;
	}

	@Test
	public void eachCallRunsTheProcedureItNames() throws Exception {
		CallSqlHandlerDao dao = (CallSqlHandlerDao) SpringServiceFactory.getBean("callSqlHandlerDao");
		Map<String, Object> sum = dao.select("ADDP", new Object[] { 2, 3 });
		assertEquals(5, ((Number) sum.get("S")).intValue());
		Map<String, Object> product = dao.select(new ProcedureInfo("MULP"), new Object[] { 2, 3 });
		assertEquals(6, ((Number) product.get("P")).intValue());
	}
}
