package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * a {@link InvalidCaXPathException},
 * if calling the
 * {@link com.siemens.lanbeto.csc.gen.xpathparser.CaXPathStructureTerm#getPkAttributes()}
 * or {@link com.siemens.lanbeto.csc.gen.xpathparser.CaXPathStructureTerm#getPkTerms()}
 * failed.
 */
public class NoPkCandidateException extends InvalidCaXPathException {
    /**
     * This extends InvalidCaXPathException, so callers that already handle that type also cover a
     * failed primary key lookup.
     */
    private static final long serialVersionUID = 1L;

    /**
     * getPkAttributes and getPkTerms of simple terms throw through this constructor, without a
     * message.
     */
    public NoPkCandidateException() {
        super();
    }

    /**
     * creates a new NoPkCandidateException with msg
     * @param msg
     */
    public NoPkCandidateException(String msg) {
        super(msg);
    }

    /**
     * creates a new NoPkCandidateException with message and nested exception
     * @param msg
     * @param cause
     */
    public NoPkCandidateException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public NoPkCandidateException(Throwable cause) {
        super(cause);
    }
}
