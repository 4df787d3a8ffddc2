/*
 * Jini lookup entry naming the host and app starter of a service; Jini entries need public fields
 * and a no-arg constructor.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import net.jini.entry.AbstractEntry;

public class AppStarterIdent extends AbstractEntry
{
	private static final long serialVersionUID = 1L;
	public String host;
	public String name;
	
	public AppStarterIdent()
	{
	}
	
	public AppStarterIdent(String host, String name)
	{
		this.host = host;
		this.name = name;
	}
}
