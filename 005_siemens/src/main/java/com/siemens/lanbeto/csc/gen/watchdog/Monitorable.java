/*
 * Lets a component report through isAlive whether it is still working.
 */
package com.siemens.lanbeto.csc.gen.watchdog;

public interface Monitorable
{
	boolean isAlive();
}
