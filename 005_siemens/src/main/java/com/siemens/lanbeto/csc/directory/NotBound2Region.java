/*
 * Exception declared by Directory.getRegionNames; each constructor hands its arguments unchanged
 * to the matching ApplicationException constructor, so message, cause, level and rollback handling
 * all live there.
 */
package com.siemens.lanbeto.csc.directory;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

public class NotBound2Region extends ApplicationException implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public NotBound2Region(){
		super();
	}

	public NotBound2Region(String msg) {
		super(msg);
	}
	
	public NotBound2Region(Throwable t){
		super(t);
	}

	public NotBound2Region(String msg, boolean bRollback) {
		super(msg, bRollback);
	}

	public NotBound2Region(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public NotBound2Region(int errLevel, String msg, boolean bRollback) {
		super(errLevel, msg, bRollback);
	}
	public NotBound2Region(ResultMessage[] msg) {
		super(msg);
	}
	public NotBound2Region(ResultMessage[] msg, boolean bRollback) {
		super(msg,bRollback);
	}
}
