/*
 * JAXB adapter converting XML text to a java.util.Date and back, using the date-and-time routines
 * of the DateTime helper.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import com.siemens.lanbeto.concert.tsc.jaxb.util.DateTime;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, Date> {

	@Override
	public Date unmarshal(String value) {

		// Any checking of the input string is left to DateTime.
		return (DateTime.parseDateTime(value));
	}

	@Override
	public String marshal(Date value) {

		return (DateTime.printDateTime(value));
	}

}
