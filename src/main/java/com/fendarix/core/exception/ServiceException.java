/*
 * Base checked exception carrying a numeric code and optional message arguments. getMessage is
 * overridden to build its text from ErrorCode, using the arguments when they are set, so a message
 * passed to a String constructor is kept as the Throwable detail but never returned. Every
 * constructor ends with doLog, which logs the code and the whole stack trace flattened to one line
 * at error level.
 */
package com.fendarix.core.exception;

import com.fendarix.core.common.code.ErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;

public class ServiceException extends Exception {

    /**
     * The no-argument, String and Throwable constructors keep this default of 900.
     */
    private int 				code = 900;
    private Object[] 			objs;
    
    private static Logger 		logger = Logger.getLogger(ServiceException.class);
    
    public ServiceException() {
        this.doLog();
    }
    
    public ServiceException(int code) {
    	super(ErrorCode.getMessage(code));
    	this.code = code;
    	this.doLog();
    }
    
    public ServiceException(int code, Object[] objs) {
    	super(ErrorCode.getMessage(code));
    	this.code = code;
    	// objs is set before doLog because the logged stack trace begins with toString, which
    	// calls getMessage; without this order the arguments would be missing from the log.
    	this.objs = objs;
    	this.doLog();
    }

    public ServiceException(String message) {
        super(message);
        this.doLog();
    }
    
    public ServiceException(int code, String message) {
        super(message);
    	this.code = code;
    	this.doLog();
    }
    
    public ServiceException(int code, String message, Throwable cause) {
        super(message, cause);
    	this.code = code;
    	this.doLog();
    }

    public ServiceException(Throwable cause) {
        // A null cause makes this line throw NullPointerException.
        super(cause.getMessage(), cause);
    	this.doLog();
    }
    
    public int getCode() {
		return code;
	}
    
	public Object[] getObjs() {
		return objs;
	}

	public void setObjs(Object[] objs) {
		this.objs = objs;
	}
	
	@Override
	public String getMessage() {
		String errMessage = null;
		
		if(this.getObjs() != null) {
			errMessage = ErrorCode.getMessage(this.getCode(), this.getObjs());
		} else {
			errMessage = ErrorCode.getMessage(this.getCode());
		}

		return errMessage;
	}

	public String getCodeString() {
		return Integer.toString(code);
	}

	public String getCauseMessage() {
		String retMessage = "[" + this.getCode() + "]";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		
		super.printStackTrace(ps);
		
		// Only "\n" is replaced, so a "\r" from a Windows line separator stays in the one-line
		// text.
		retMessage += baos.toString().replaceAll("\n", " ");
		
		return retMessage;
	}

	private void doLog() {
		logger.error("[" + this.getCode() + "] " + this.getCauseMessage());
	}

}
