package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * thrown for an invalid XPath.
 */
public class InvalidXPathException extends Exception {
    /**
     * This is not a subclass of InvalidCaXPathException, so handlers for that type do not catch
     * it.
     */
    private static final long serialVersionUID = 1L;

    public InvalidXPathException() {
        super();
    }

    /**
     * creates a new InvalidXPathException with message
     *
     * @param msg
     */
    public InvalidXPathException(String msg) {
        super(msg);
    }
}
