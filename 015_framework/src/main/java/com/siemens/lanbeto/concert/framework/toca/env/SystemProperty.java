package com.siemens.lanbeto.concert.framework.toca.env;

import com.siemens.lanbeto.concert.framework.toca.env.xmlbind.XMLSystemProperty;

/**
 * Systemproperty enthält Name, Wert und Overwrite-Flag eines XML System Property Elements
 * 
 */
public class SystemProperty {

    private String name = null;
    private String value = null;
    private boolean overwrite = false;

	/**
	 * Konstruktor von SystemProperty
	 * @param xmlSystemProperty Manager zum Lesen und schreiben der Variablenwerte
	 */
	public SystemProperty(XMLSystemProperty xmlSystemProperty) {
		// Values are copied once, so later changes to the XML element are not seen here; value may
		// be null.
		this.name = xmlSystemProperty.getName();
		this.value = xmlSystemProperty.getValue();
		this.overwrite = xmlSystemProperty.getOverwrite();
	}

	/**
	 * Liefert den Variablennamen
	 * 
	 * @return Variablennamen
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Liefert den Wert der Variablen
	 * 
	 * @return Wert der Variablen
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Liefert ob overwrite aktiv ist
	 * 
	 * @return ob overwrite aktiv ist
	 */
	public boolean isOverwrite() {
		return overwrite;
	}
	
	/**
	 * Liefert den String von SystemProperties
	 * 
	 * @return Variablenname=Variablenwert
	 */
	@Override
	public String toString() {
		// A null value prints as "name=null".
		return name + "=" + value;
	}

}
