/*
 * Encrypts and decrypts String fields marked @Encrypt on the arguments and results of methods
 * whose names begin with encryptInsert, encryptUpdate, encryptDelete or decryptSelect. Before any
 * of these four kinds of call, each argument's marked fields are replaced with
 * SecurityUtil.encrypt of their value, so a decryptSelect lookup compares against stored
 * ciphertext. After a decryptSelect call returns normally, the result, or each element of a
 * returned Collection or array, gets SecurityUtil.decrypt applied to its marked fields. Both
 * directions change objects in place through public getters and setters, so callers keep seeing
 * their own arguments in encrypted form after the call.
 */
package com.fendarix.core.aop;

import com.fendarix.core.annotations.Encrypt;
import com.fendarix.core.security.SecurityUtil;
import com.fendarix.core.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Aop Encryption Class 
 *
 */
@Aspect
@Component
public class EncryptionAspect {
    
    /**
     * Every message in this class is logged at debug level.
     */
    private static final Logger log = LogUtil.getLoggerForThisClass();

    /**
     * Pointcut : Encryption when saving
     */
    @Pointcut("execution(* *.encryptInsert*(..))")
    public void encryptInsert() {
    }
    /**
     * Runs before the matched method, so the target receives arguments whose marked fields already
     * hold ciphertext.
     */
    @Before("encryptInsert()")
    @Order(1) 
    public void encryptionBefore(JoinPoint joinPoint) throws Throwable {
        log.debug("encryptBeforeSaving..."+"The method " + joinPoint.getSignature().getName() + "() begins with " + Arrays.toString(joinPoint.getArgs()));  
        log.debug("encryptBeforeSaving...Target class : "+joinPoint.getTarget().getClass().getName());
        // The array holds the same objects the target will receive, so changing their fields
        // reaches the target; a call with no arguments is left untouched.
        Object[] args = joinPoint.getArgs();  
        if (args != null && args.length > 0) {  
            encryptField(args);
        }  
        
    }

    
    /**
     * Pointcut : Decryption when finding  
     */
	@Pointcut("execution(* *.decryptSelect*(..))")
	public void decryptSelect() {
	}
	// encrypt the search arguments so they match the encrypted stored values
	@Before("decryptSelect()")
	@Order(1) 
	public void decryptionBefore(JoinPoint joinPoint) throws Throwable {
	    log.debug("encryptBeforeSaving..."+"The method " + joinPoint.getSignature().getName() + "() begins with " + Arrays.toString(joinPoint.getArgs()));  
		log.debug("encryptBeforeSaving...Target class : "+joinPoint.getTarget().getClass().getName());
        Object[] args = joinPoint.getArgs();  
        if (args != null && args.length > 0) {  
            encryptField(args);
        }  
	}

	/**
	 * Runs only when the method returns normally. The result is changed in place, and the value
	 * this method returns does not replace the caller's result.
	 */
	@AfterReturning(
			pointcut="decryptSelect()", 
			returning="result"
	)
	@Order(1)
	public Object decryptionAfter(JoinPoint joinPoint,
			Object result) throws Throwable {
	    
	    log.debug("decryptAfterFinding..."+"The method " + joinPoint.getSignature().getName() + "() begins with " + Arrays.toString(joinPoint.getArgs()));  
		log.debug("decryptAfterFinding...Target class : "+joinPoint.getTarget().getClass().getName());
	
		try {
			 // Check whether there's any field annotated with @Encrypt, then decrypt that field
			 if (result != null) {
			            // Collections and arrays are walked one level deep; any other object,
			            // including a Map or a nested collection, is passed whole to decryptField.
			            if (result instanceof Collection<?>) {
			                for (Object dto : (Collection<?>) result) {
			                    decryptField(dto);
			                }
			            } else if (result instanceof Object[]) {
			                Object[] resultArray = (Object[])result;
			                for (int i = 0; i < resultArray.length; i++) {
			                    decryptField(resultArray[i]);
			                }
			            } else {
			                decryptField(result);
			            }
			  }
			  	log.debug("decryptAfterFinding..."+"The method " + joinPoint.getSignature().getName() + "() ends with " + result);  
			  	return result; 
		  }catch (IllegalArgumentException e) {
			  	// IllegalArgumentException is logged with the call's arguments and rethrown
			  	// unchanged; other exceptions pass through without this log.
			  	log.debug("decryptAfterFinding...Illegal argument " + Arrays.toString(joinPoint.getArgs()) + " in " + joinPoint.getSignature().getName() + "()");  
				throw e;  
		  }
	 }
	
	
	/**
     * Pointcut : Encryption when deleting
     */ 
	@Pointcut("execution(* *.encryptDelete*(..))")
    public void encryptDelete() {
    }
	/**
	 * Same treatment as insert: the arguments are encrypted before the delete method runs.
	 */
	@Before("encryptDelete()")
	@Order(1) 
	public void encryptDeleteBefore(JoinPoint joinPoint) throws Throwable {
	    log.debug("encryptBeforeSaving..."+"The method " + joinPoint.getSignature().getName() + "() begins with " + Arrays.toString(joinPoint.getArgs()));  
		log.debug("encryptBeforeSaving...Target class : "+joinPoint.getTarget().getClass().getName());
        Object[] args = joinPoint.getArgs();  
        if (args != null && args.length > 0) {  
            encryptField(args);
        }     
	}
	
	
	/**
     * Pointcut : Encryption when updating
     */
	@Pointcut("execution(* *.encryptUpdate*(..))")
    public void encryptUpdate() {
    }
	/**
	 * Same treatment as insert: the arguments are encrypted before the update method runs.
	 */
	@Before("encryptUpdate()")
	@Order(1) 
	public void encryptUpdateBefore(JoinPoint joinPoint) throws Throwable {
	    log.debug("encryptBeforeSaving..."+"The method " + joinPoint.getSignature().getName() + "() begins with " + Arrays.toString(joinPoint.getArgs()));  
		log.debug("encryptBeforeSaving...Target class : "+joinPoint.getTarget().getClass().getName());
        Object[] args = joinPoint.getArgs();  
        if (args != null && args.length > 0) {  
            encryptField(args);
        }   
	}
	

	
	/**
	 * encrypt the @Encrypt String fields of each argument dto
	 */
	private void encryptField(Object[] args){
		
        // Each argument is handled on its own. The same object passed twice, as in [dto, dto], is
        // encrypted twice.
        for (int i = 0; i < args.length; i ++) {
            Object argObj = args[i];            
            if (argObj != null ) {
                // Only fields declared by the runtime class itself are checked, so marked fields
                // inherited from a superclass are not encrypted. The exact type name check below
                // admits only String fields.
                Field[] fields = argObj.getClass().getDeclaredFields();
                for (Field f : fields) 
                if (f.isAnnotationPresent(Encrypt.class)) {
                	// have to be a String
                	if(f.getType().getName().equalsIgnoreCase("java.lang.String")){
                	    // Declared outside the try block so the catch can tell whether the getter
                	    // had already produced a value.
                	    String clearText = null;
                	    try {
                	    	log.debug("encryptBeforeSaving...@Encrypt annotation field name: "+f.getName());
    		    	        // get the get, set methods of the field
    			    		 String getMethodName = new StringBuilder("get")
    			    		 .append(Character.toUpperCase(f.getName().charAt(0)))
    			    		 .append(f.getName().substring(1)).toString();
    			    	     // Accessor names upper-case the first character of the field name: a
    			    	     // field named cardNo gives getCardNo and setCardNo, and a field named
    			    	     // x gives getX and setX.
    			    	     String setMethodName = new StringBuilder("set")
    	    		 		 .append(Character.toUpperCase(f.getName().charAt(0)))
    	    		 		 .append(f.getName().substring(1)).toString();
    			    	    log.debug("encryptBeforeSaving...getMethodName: "+getMethodName);
    			    	    log.debug("encryptBeforeSaving...setMethodName: "+setMethodName);
    			    	    
    				    	Object parms[] = null;
    				    	// getMethod finds only public methods; a missing or non-public
    				    	// accessor raises NoSuchMethodException, which is caught below.
    				    	Method gm = f.getDeclaringClass().getMethod(getMethodName);
    				    	// A null argument array invokes the getter with no arguments.
    				    	clearText = (String)gm.invoke(argObj, parms);
    				    	log.debug("encryptBeforeSaving...getMethodName value read");
    				    	// encrypt the string dto data
    				    	String cipherText = SecurityUtil.encrypt(clearText);
    				    	
    				    	log.debug("cipherText:"+cipherText);
    				    	// set encrypted value to the field value of Dto
    				    	parms = new Object[1];
    				    	// The setter must take exactly a String parameter; a setter taking
    				    	// Object is not found.
    				    	Class par[] = new Class[1];
    				    	par[0] = String.class;
    				    	Method sm = f.getDeclaringClass().getMethod(setMethodName, par);
    				    	parms[0] = cipherText;
    				    	sm.invoke(argObj, parms);
                    	} catch (NoSuchMethodException ex) {
                    		// When an accessor is missing, the field keeps its value and the
                    		// remaining fields are still processed.
                    		log.debug("encryptBeforeSaving...ex:"+ex.getMessage());
                    	} catch (Throwable ex) {
                    		log.debug("encryptBeforeSaving...ex:"+ex.getMessage());
                    		// Any other failure that occurs after the getter returned a non-null
                    		// value aborts the advice, so the target method does not run. A
                    		// failure while the value is still null, because the getter threw or
                    		// returned null, is only logged.
                    		if (clearText != null) {
                    			throw new IllegalStateException("encryptBeforeSaving...field " + f.getName() + " could not be encrypted", ex);
                    		}
                    	}
                	}
                	
                }
            }
                       
        }
		
	}
	
	/**
	 * decrypt the @Encrypt String fields of the returned dto
	 */
	private void decryptField(Object result){
		   // a null element of a returned list or array has nothing to decrypt
		   if (result == null) {
			   // Null elements of a returned list or array are skipped.
			   return;
		   }
		   // loop fields in each return object
	            Field[] fields = result.getClass().getDeclaredFields();
	            // The same rules as in encryptField apply: only declared fields, only String
	            // fields, and only public accessors.
	            for (Field f : fields) {
	                if (f.isAnnotationPresent(Encrypt.class)) {
	                	 // have to be a String
	                	if(f.getType().getName().equalsIgnoreCase("java.lang.String")){
	                		  // Every failure here, whether a missing accessor or a decrypt error,
	                		  // is only logged. The field keeps its stored value, the remaining
	                		  // fields are still processed, and the caller never sees the
	                		  // exception.
	                		  try {
	                			    log.debug("encryptBeforeSaving...@Encrypt annotation field name: "+f.getName());
	                	    	    // get the get, set methods of the field
	    			    		 String getMethodName = new StringBuilder("get")
	    			    		 .append(Character.toUpperCase(f.getName().charAt(0)))
	    			    		 .append(f.getName().substring(1)).toString();
	    			    	     String setMethodName = new StringBuilder("set")
	    	    		 		 .append(Character.toUpperCase(f.getName().charAt(0)))
	    	    		 		 .append(f.getName().substring(1)).toString();
	    			    	     
	    			    	    log.debug("decryptAfterFinding...getMethodName: "+getMethodName);
	    			    	    log.debug("decryptAfterFinding...setMethodName: "+setMethodName);
	    			    	    
	    				    	Object parms[] = null;
	    				    	// get the cipher-encrypted value
	    				    	Method gm = f.getDeclaringClass().getMethod(getMethodName);
	    				    	String cipherText = (String)gm.invoke(result, parms);
	    				    	log.debug("decryptAfterFinding...getMethodName value: "+cipherText);
	    				    	
	    				    	// The decrypt call receives whatever the getter returned, null
	    				    	// included.
	    				    	String decryptedText = SecurityUtil.decrypt(cipherText);
	    				    	log.debug("decryptedText read");
	    				    	// set decrypted value to the field value of Dto
	    				    	parms = new Object[1];
	    				    	Class par[] = new Class[1];
	    				    	par[0] = String.class;
	    				    	Method sm = f.getDeclaringClass().getMethod(setMethodName, par);
	    				    	parms[0] = decryptedText;
	    				    	// Writes the plaintext back into the returned object that the
	    				    	// caller receives.
	    				    	sm.invoke(result, parms);
	    				    	
	               	           
	                        } catch (Throwable ex) {
	                            log.debug("decryptAfterFinding...ex:"+ex.getMessage());
	                        }
	                	}
	                	
	                  
	                }
	            }
	}
	
}
