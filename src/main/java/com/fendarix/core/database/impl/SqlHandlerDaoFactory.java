package com.fendarix.core.database.impl;

import com.fendarix.core.database.SqlHandlerDao;
import com.fendarix.core.util.SpringServiceFactory;

public class SqlHandlerDaoFactory {
	/**
	 * Fetches the bean named beanName. A bean that is not a SqlHandlerDao fails the cast.
	 */
	public static SqlHandlerDao getSqlHandlerDao(String beanName) throws Exception {
		return (SqlHandlerDao)SpringServiceFactory.getBean(beanName);
	}
	
	@SuppressWarnings("rawtypes")
	public static SqlHandlerDao getSqlHandlerDao(Class classType) throws Exception {
		return (SqlHandlerDao)SpringServiceFactory.getBean(classType);
	}
}
