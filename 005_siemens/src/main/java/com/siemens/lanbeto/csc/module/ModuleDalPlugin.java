package com.siemens.lanbeto.csc.module;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoPlugin;

/**
 * The <code>ModuleDalPlugin</code> provides
 * access to DaoPlugin instances of a CacsModule.
 */
public interface ModuleDalPlugin {

	/**
	 * Gets available plugins for DAL.
	 * 
	 * @param dc
	 *            DaoContext to refer to
	 * @return DaoPlugin[] array of available plugins
	 */
	DaoPlugin[] getPlugins(DaoContext dc);
}
