/*
 * Gives local names to the Fault constants none, unknown, warning, error and alarm. The protected
 * constructor lets subclasses wrap a string as an NMToken fault value.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.Fault;

import org.apache.axis.types.NMToken;

public class StatusWrapper extends Fault
{
	public static final transient Fault OK =  Fault.none;
	public static final transient Fault UNBEKANNT =  Fault.unknown;
	public static final transient Fault WARNUNG =  Fault.warning;
	public static final transient Fault FEHLER =  Fault.error;
	public static final transient Fault ALARM =  Fault.alarm;

	protected StatusWrapper(String value)
	{
		super(new NMToken(value));
	}
}
