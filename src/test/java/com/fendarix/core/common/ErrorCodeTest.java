/*
 * Checks the codes and message text of service exceptions, whose messages come from the message
 * source of the Spring context.
 */
package com.fendarix.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendarix.core.exception.DatabaseException;
import com.fendarix.core.exception.ExistedAlreadyUserException;
import com.fendarix.core.exception.NotExistUserException;
import com.fendarix.core.exception.NotSupportExcelTypeException;
import com.fendarix.core.util.SpringServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

public class ErrorCodeTest {

	@BeforeClass
	public static void loadContext() throws Exception {
		// Fetching messageUtil loads the Spring context before any exception builds its message
		// text.
		SpringServiceFactory.getBean("messageUtil");
	}

	@Test
	public void serviceExceptionsGiveTheirCodedMessages() {
		assertEquals("A database error occurred.", new DatabaseException().getMessage());
		NotSupportExcelTypeException e = new NotSupportExcelTypeException("text/csv");
		assertEquals(951, e.getCode());
		// Only containment is checked: the type given to the constructor must appear somewhere in
		// the longer message.
		assertTrue(e.getMessage(), e.getMessage().contains("text/csv"));
	}

	@Test
	public void missingAndExistingUsersHaveTheirOwnCodes() {
		assertEquals("The user kim does not exist.", new NotExistUserException("kim").getMessage());
		// The no-argument constructor still carries code 703, the error.user.notexist entry of
		// ErrorCode.
		assertEquals(703, new NotExistUserException().getCode());
		assertEquals("The user kim already exists.", new ExistedAlreadyUserException("kim").getMessage());
	}
}
