/*
 * Checks that the ValidatorService bean rejects a Form with a null @NotNull name by throwing
 * ValidateException. The exception's binding result must name the field, and its message must
 * carry the constraint text.
 */
package com.fendarix.core.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fendarix.core.exception.ValidateException;
import com.fendarix.core.util.SpringServiceFactory;

import javax.validation.constraints.NotNull;

import org.junit.Test;

public class ValidatorServiceTest {

	public static class Form {
		/**
		 * new Form() leaves this null, so the constraint always fails.
		 */
		@NotNull(message = "name is required")
		private String name;
	}

	@Test
	public void invalidBeanRaisesValidateExceptionWithBindingResult() throws Exception {
		ValidatorService validatorService = (ValidatorService) SpringServiceFactory.getBean(ValidatorService.class);
		try {
			validatorService.validate(new Form());
			// Reached only if validate returns normally, which fails the test.
			fail();
		} catch (ValidateException e) {
			assertEquals("name", e.getBindingResult().getFieldError().getField());
			assertTrue(e.getMessage(), e.getMessage().contains("name is required"));
		}
	}
}
