package com.siemens.lanbeto.concert.externalinterface;

import com.siemens.lanbeto.concert.guirequestprocessor.AccessDataConfig;

import org.dom4j.Element;

/**
 * File ExternalInterfaceDataConfig
 * A class for data config files for the external interface
 *
 */
public class ExternalInterfaceDataConfig 
    extends AccessDataConfig {

    /** 
     * {@inheritDoc}
     */
    @Override
	protected void loadFromXml(Element root) {
    	// Delegates unchanged to AccessDataConfig; this subclass adds no parsing of its own.
    	super.loadFromXml(root);
    }
}
