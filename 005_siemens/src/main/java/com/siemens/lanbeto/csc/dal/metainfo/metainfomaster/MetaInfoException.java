/*
 * Checked exception for meta info errors, with the usual message and cause constructors passing
 * straight to Exception.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

public class MetaInfoException extends Exception {
    private static final long serialVersionUID = 1L;

    public MetaInfoException() {
	super();
    }

    public MetaInfoException(String message, Throwable cause) {
	super(message, cause);
    }

    public MetaInfoException(Throwable cause) {
	super(cause);
    }

    public MetaInfoException(String msg) {
	super(msg);
    }
}
