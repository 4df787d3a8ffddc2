/*
 * Two no-argument operations, each able to fail with OperationFailedException.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;

public interface DaoPluginTest 
{
	public void disconnect4Test() 
		throws OperationFailedException;

	public void connect4Test() 
		throws OperationFailedException;
}
