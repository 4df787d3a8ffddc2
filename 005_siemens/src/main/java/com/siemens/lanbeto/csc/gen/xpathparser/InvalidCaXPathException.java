package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * thrown if a CaXPath is invalid or cannot be parsed.
 */
public class InvalidCaXPathException extends Exception {
    /**
     * Constructor
     */
    public InvalidCaXPathException() {
        super();
    }

    /**
     * creates a new InvalidCaXPathException with message
     *
     * @param msg
     */
    public InvalidCaXPathException(String msg) {
        super(msg);
    }

    /**
     * creates a new InvalidCaXPathException with message and nested exception
     *
     * @param msg
     * @param cause
     */
    public InvalidCaXPathException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * creates a new InvalidCaXPathException with a nested exception
     *
     * @param cause
     */
    public InvalidCaXPathException(Throwable cause) {
        super(cause);
    }


    /**
     * Fixed serial version, so serialized instances stay readable while the fields of this class
     * stay unchanged.
     */
    private static final long serialVersionUID = 1L;
}
