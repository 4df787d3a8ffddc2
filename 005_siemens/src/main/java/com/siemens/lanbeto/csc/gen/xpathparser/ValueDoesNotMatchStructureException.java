package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * This exception indicates, that a new value for an element which differs from the old one
 * in structure is assigned. E.g. something was between <> now not or something which was not in <>
 * is now programmed to be between <>. 
 */
public class ValueDoesNotMatchStructureException extends InvalidCaXPathException {
	/**
	 * Fixed serial version for this exception, which adds no state of its own.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public ValueDoesNotMatchStructureException() {
		super();
	}

	/**
	 * Constructor
	 * @param message a short message
	 */
	public ValueDoesNotMatchStructureException(final String message) {
		super(message);
	}

	/**
	 * Constructor
	 * @param message a short message
	 * @param cause a cause if present
	 */
	public ValueDoesNotMatchStructureException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructor
	 * @param cause a cause
	 */
	public ValueDoesNotMatchStructureException(final Throwable cause) {
		// All constructors pass their arguments unchanged to InvalidCaXPathException.
		super(cause);
	}
}
