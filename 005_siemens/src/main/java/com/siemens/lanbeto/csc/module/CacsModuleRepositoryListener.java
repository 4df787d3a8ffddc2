package com.siemens.lanbeto.csc.module;

/**
 * The <code>CacsModuleRepositoryListener</code> defines
 * listener for module changes of the <code>CacsModuleRepository</code>.
 * 
 */
public interface CacsModuleRepositoryListener
{
	/**
	 * Called when a new CACS module is added.
	 * 
	 * @param m
	 *            CacsModule reported
	 */
	void cacsModuleAdded(CacsModule m);

	/**
	 * Called when the CACS module was changed.
	 * 
	 * @param m
	 *            CacsModule reported
	 */
	void cacsModuleChanged(CacsModule m);

	/**
	 * Called when a CACS module is removed.
	 * 
	 * @param m
	 *            CacsModule reported
	 */
	void cacsModuleRemoved(CacsModule m);
}
