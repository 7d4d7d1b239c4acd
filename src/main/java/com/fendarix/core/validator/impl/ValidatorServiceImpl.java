/*
 * Validates any object with the injected Spring Validator through a DataBinder and, on failure,
 * throws a ValidateException carrying the binding result.
 */
package com.fendarix.core.validator.impl;

import com.fendarix.core.exception.ValidateException;
import com.fendarix.core.validator.ValidatorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.ObjectError;
import org.springframework.validation.Validator;

@Service
public class ValidatorServiceImpl implements ValidatorService {

	/** autowired: validator */
	@Autowired
	private Validator validator;
	
	@Override
	public void validate(Object targetObj) throws Exception 
	{
		
		DataBinder binder = new DataBinder(targetObj);
		binder.setValidator(validator);
		binder.validate();

		BindingResult bindingResult = binder.getBindingResult();
		if (bindingResult.hasErrors()) 
		{
			
			List<ObjectError> errorList = bindingResult.getAllErrors();
			// Only the first error, in its toString form, becomes the message.
			String errMessage = errorList.get(0).toString();
			// Also adds that text as a global error code, so the binding result passed on holds
			// one more error.
			bindingResult.reject(errMessage);
			

			throw new ValidateException(errMessage, bindingResult);
		}
	}

}
