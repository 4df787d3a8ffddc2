/*
 * Minimal web-service object for the tests: a single string is both the data put and read back and
 * the external id, with source test and always visible.
 */
package com.siemens.lanbeto.concert.externalinterface.ws;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.container.CustomerIF;

import java.io.Serializable;

/**
 * A container object published to the web service: a tag whose name is its data and its external id.
 */
public class Tag implements WSObjectIF<Object>, CustomerIF, Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String customerIds;

	@Override
	public boolean isExternalVisible() {
		return true;
	}

	@Override
	public String getExternalId() {
		return name;
	}

	@Override
	public String getWSSource() {
		// The same source the test's identifiers carry.
		return "test";
	}

	@Override
	public boolean putWSData(String internalName, Object data) {
		// Data that is not a String throws ClassCastException.
		name = (String) data;
		return true;
	}

	@Override
	public Object getWSData() {
		return name;
	}

	@Override
	public String getCustomerIds() {
		return customerIds;
	}

	@Override
	public void setCustomerIds(String customerIds) {
		this.customerIds = customerIds;
	}
}
