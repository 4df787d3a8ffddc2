package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * A set of integer constants used for format specifier in formating functions.
 */
public interface CaXPathConst {

	/**
	 * Shortest absolute XPath format.
	 */
	public static final int FORMAT_SHORT = 2;

	/**
	 * Shortest relative XPath format.
	 */
	public static final int FORMAT_SHORT_REL = 4;

}
