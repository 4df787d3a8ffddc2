/*
 * Exception declared by Directory.getKeys; each constructor hands its arguments unchanged to the
 * matching ApplicationException constructor, so all behaviour lives there.
 */
package com.siemens.lanbeto.csc.directory;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

public class UnknownRegion extends ApplicationException implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public UnknownRegion(){
		super();
	}

	public UnknownRegion(String msg) {
		super(msg);
	}
	
	public UnknownRegion(Throwable t){
		super(t);
	}

	public UnknownRegion(String msg, boolean bRollback) {
		super(msg, bRollback);
	}

	public UnknownRegion(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public UnknownRegion(int errLevel, String msg, boolean bRollback) {
		super(errLevel, msg, bRollback);
	}
	public UnknownRegion(ResultMessage[] msg) {
		super(msg);
	}
	public UnknownRegion(ResultMessage[] msg, boolean bRollback) {
		super(msg,bRollback);
	}
}
