/*
 * JAXB adapter converting XML text to a java.util.Date and back, using the date-only routines of
 * the DateTime helper.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import com.siemens.lanbeto.concert.tsc.jaxb.util.DateTime;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter3 extends XmlAdapter<String, Date> {

	@Override
	public Date unmarshal(String value) {
		return (DateTime.parseDate(value));
	}

	@Override
	public String marshal(Date value) {
		// Must stay paired with parseDate so that values survive a round trip.
		return (DateTime.printDate(value));
	}

}
