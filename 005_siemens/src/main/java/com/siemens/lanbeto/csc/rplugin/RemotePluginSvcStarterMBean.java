/*
 * The JMX management interface that RemotePluginSvcStarter registers: restart and stop,
 * configuration and cost-increment access, and DAO diagnostics.
 */
package com.siemens.lanbeto.csc.rplugin;

public interface RemotePluginSvcStarterMBean {

	public void Startup();

	public void Shutdown();
	
	public String getCfg();

	public void setCfgCostIncrement(int costIncrement);
	
	public int getCfgCostIncrement();
	
	public String getAllFactorieContexts();
	
	public String getMetainfoDebug(String objType, boolean normalOrArchive);
}
