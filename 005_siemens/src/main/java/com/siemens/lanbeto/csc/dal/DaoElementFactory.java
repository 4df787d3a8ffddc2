/*
 * Declares the single callback that builds a DaoElement for a given key.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

public interface DaoElementFactory {

	public DaoElement createDaoElement(CaXPath key);

}
