/*
 * Exception declared by Directory.addRef; each constructor only forwards its message, cause, error
 * level, rollback flag or ResultMessage array to the matching ApplicationException constructor.
 */
package com.siemens.lanbeto.csc.directory;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Exception if a reference already exists in the directory.
 */
public class RefAlreadyExistsException extends ApplicationException implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances compatible while the class shape is
	 * unchanged; incompatible field changes need a new value.
	 */
	private static final long serialVersionUID = 1L;

	public RefAlreadyExistsException(){
		super();
	}

	public RefAlreadyExistsException(String msg) {
		super(msg);
	}
	
	public RefAlreadyExistsException(Throwable t){
		super(t);
	}

	public RefAlreadyExistsException(String msg, boolean bRollback) {
		super(msg, bRollback);
	}

	public RefAlreadyExistsException(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public RefAlreadyExistsException(int errLevel, String msg, boolean bRollback) {
		super(errLevel, msg, bRollback);
	}
	public RefAlreadyExistsException(ResultMessage[] msg) {
		super(msg);
	}
	public RefAlreadyExistsException(ResultMessage[] msg, boolean bRollback) {
		super(msg,bRollback);
	}
}
