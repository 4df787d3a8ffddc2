/*
 * Read-only data point whose value is the set of texts of the ArrElem children under a StringArray
 * element. Each extraction replaces the whole set, readers receive a copy taken under the set's
 * lock, and any attempt to write is refused with an exception.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessibleDPListener extends AccessibleDataPoint {

	public static final String UNIT_NAME = "DpList";
	
	//holds the content
	private Set<String> dpList = new HashSet<String>();
	
	private static final Logger LOG = LoggerFactory.getLogger(AccessibleDPListener.class);
	
    @Override
    protected String getUnitName() {
        return UNIT_NAME;
    }
    
	@Override
	protected boolean extractDataPointData(Element dpElement) {
		if(LOG.isDebugEnabled()) {
			LOG.debug("extractDataPointData("+dpElement.asXML()+")");
		}
		synchronized (dpList) {
			// Cleared first, so the new list replaces the old one rather than merging with it;
			// repeated texts collapse to one entry.
			dpList.clear();
			// dom4j's element returns null when no StringArray child exists, and the next call
			// then throws NullPointerException.
			Element array = dpElement.element("StringArray");
			Iterator it = array.elementIterator("ArrElem");
			while(it.hasNext()) {
				Element arrayElem = (Element)it.next();
				dpList.add(arrayElem.getText());
			}
		}
		return true;
	}

	/**
	 * @return a set which contains all datapoints of the Dp list
	 */
	public Set getDPList() {
		synchronized (dpList) {
			// The copy is taken under the lock, so callers can iterate or modify it without
			// affecting a concurrent extraction.
			return new HashSet<String>(dpList);
		}
	}

	@Override
	protected boolean applyDataPointData(Element dpElement) {
		if(LOG.isDebugEnabled()) {
			LOG.debug("applyDataPointData("+dpElement+")");
		}
		
		LOG.error("The data point can not be changed, just read method is allowed.");
		// Every write fails, after an error is logged.
		throw new UnsupportedOperationException("No write access is allowed by the data");
	}
	
}
