package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * if an String was not correctly escaped then this error is thrown
 */
public class StringEscapeError extends Error {

	/**
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 1L;

}
