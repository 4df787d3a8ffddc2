/*
 * Life-cycle contract for components the app starter loads: init with a configuration, then
 * startup and shutdown by level.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

public interface AppStarterComponent
{
	public static final String APPSTARTER_MSG = "AppStarterMsg";
	public void init(AppStarterComponentCfg cfg) throws AppStarterComponentException;

	public ExecState startup(int level) throws AppStarterComponentException;

	public ExecState shutdown(int level) throws AppStarterComponentException;
}
