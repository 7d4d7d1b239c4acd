/*
 * Tests bean lookup two ways: SqlHandlerDaoFactory by interface type, and SpringServiceFactory
 * loading an extra context file by classpath location.
 */
package com.fendarix.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.database.impl.JdbcTemplateSqlHandlerDaoImpl;
import com.fendarix.core.database.impl.SqlHandlerDaoFactory;

import org.junit.Test;

public class SpringServiceFactoryTest {

	@Test
	public void findsTheDaoByClass() throws Exception {
		assertTrue(SqlHandlerDaoFactory.getSqlHandlerDao(SqlHandlerDao.class) instanceof JdbcTemplateSqlHandlerDaoImpl);
	}

	@Test
	public void loadsAnAddedContextFile() throws Exception {
		// Loads the main context before the extra file is added; the later lookup checks its beans
		// are still served.
		SpringServiceFactory.getBean("sqlHandlerDao");
		assertEquals("hello from the extra file", SpringServiceFactory.getBean("classpath:extra-context.xml", "extraGreeting"));
		assertTrue(SpringServiceFactory.getBean("sqlHandlerDao") instanceof SqlHandlerDao);
	}
}
