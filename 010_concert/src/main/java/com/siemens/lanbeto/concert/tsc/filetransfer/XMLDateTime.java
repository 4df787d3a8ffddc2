/*
 * Converts between a Calendar-backed timestamp and XML date-time text with a literal T. It is
 * built from a Calendar, Date, epoch milliseconds or text, and its toString writes text that the
 * String constructor parses back.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class XMLDateTime {
	private static final String DATE_TIME_MS = "yyyy-MM-ddTHH:mm:ss.SSS";
	private static final String DATE_TIME = "yyyy-MM-ddTHH:mm:ss";
	private static final Logger LOG = LoggerFactory.getLogger(XMLDateTime.class.getName());
	/**
	 * Starts at the current time, so text that fails to parse leaves this value unchanged.
	 */
	private Calendar dateTime = Calendar.getInstance();

	public XMLDateTime(Calendar calendar)
	{
		// The caller's Calendar is kept by reference, so later changes to it show up here.
		dateTime = calendar;
	}
	
	public XMLDateTime(Date date)
	{
		dateTime.setTime(date);
	}
	
	public XMLDateTime(long date)
	{
		dateTime.setTimeInMillis(date);

	}
	
	public Calendar getCalendar()
	{
		return dateTime;
	}
	
	public Date getDate()
	{
		return dateTime.getTime();
	}
	
	private String getEscapedPattern(String pattern) {
		// SimpleDateFormat rejects an unquoted letter T, so it is quoted as a literal.
		return pattern.replaceAll("T", "'T'");
	}
	
	private DateFormat getFormat(String text) {
		String[] patterns = {DATE_TIME, DATE_TIME_MS};
		String pattern;
		if(text == null) {
			LOG.error("getFormat text is null");
			return null;
		}
		for(int i=0;i<patterns.length;i++) {
			pattern = patterns[i];
			// The text length picks the pattern: 19 characters selects the seconds pattern and 23
			// the milliseconds pattern. The length is compared before T is quoted.
			if(text.length() == pattern.length()) {
				pattern = pattern.replaceAll("T", "'T'");
				return new SimpleDateFormat(pattern);
			}
		}
		LOG.error("getFormat no pattern for "+text);
		return null;
	}

	public XMLDateTime(String text) {
		DateFormat format = getFormat(text);
		if(format == null) {
			return;
		}
		try {
			Date date = format.parse(text);
			dateTime.setTime(date);
		} catch (ParseException ex) {
			LOG.error("ctor exception", ex);
		}
	}

	public String toString()
	{
		// Output always includes milliseconds, so parsing it back selects the 23-character
		// pattern.
		SimpleDateFormat format = new SimpleDateFormat (getEscapedPattern(DATE_TIME_MS));
		return format.format(dateTime.getTime());
	}
}
