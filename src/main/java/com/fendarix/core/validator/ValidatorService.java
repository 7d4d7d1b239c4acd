package com.fendarix.core.validator;

/**
 * Single validation method, implemented by ValidatorServiceImpl.
 */
public interface ValidatorService {
	
	/**
	* @메소드명 : validate
	* @설명 : validate  
	*/
	public void validate(Object targetObj) throws Exception;

}
