/*
 * Exception declared by Directory.addRef and Directory.removeRef; each constructor only forwards
 * its message, cause, error level, rollback flag or ResultMessage array to the matching
 * ApplicationException constructor.
 */
package com.siemens.lanbeto.csc.directory;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Exception if a region is not found in the directory.
 */
public class RegionNotFoundException extends ApplicationException implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public RegionNotFoundException(){
		super();
	}

	public RegionNotFoundException(String msg) {
		super(msg);
	}
	
	public RegionNotFoundException(Throwable t){
		super(t);
	}

	public RegionNotFoundException(String msg, boolean bRollback) {
		super(msg, bRollback);
	}

	public RegionNotFoundException(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public RegionNotFoundException(int errLevel, String msg, boolean bRollback) {
		super(errLevel, msg, bRollback);
	}
	public RegionNotFoundException(ResultMessage[] msg) {
		super(msg);
	}
	public RegionNotFoundException(ResultMessage[] msg, boolean bRollback) {
		super(msg,bRollback);
	}
}
