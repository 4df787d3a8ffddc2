package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * Subclass for path terms
 */
public class InvalidCaXPathTermException extends InvalidCaXPathException {
    /**
     * This extends InvalidCaXPathException, so handlers for that type also catch errors in
     * combining terms.
     */
    private static final long serialVersionUID = 1L;

    public InvalidCaXPathTermException() {
        super();
    }

    /**
     * creates a new InvalidCaXPathTermException
     * @param msg
     */
    public InvalidCaXPathTermException(String msg) {
        super(msg);
    }

    /**
     * creates a new InvalidCaXPathTermException with message and nested exception
     * @param msg
     * @param cause
     */
    public InvalidCaXPathTermException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * creates a new InvalidCaXPathTermException with a nested exception
     * @param cause
     */
    public InvalidCaXPathTermException(Throwable cause) {
        super(cause);
    }
}
