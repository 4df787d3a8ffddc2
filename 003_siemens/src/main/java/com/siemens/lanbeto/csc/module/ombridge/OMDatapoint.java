package com.siemens.lanbeto.csc.module.ombridge;

import org.dom4j.Element;

/**
 * A datapoint of the object model: a named group of values of a unit, read and written as XML.
 */
public abstract class OMDatapoint extends OMObservable {

	/** @return the datapoint's name within its unit */
	public abstract String getName();

	/** @return a copy of the values as an element with one child a role */
	public abstract Element getAsXML();

	/** writes the values of the element's children (one a role) */
	public abstract void setAsXML(Element xmlValue);
}
