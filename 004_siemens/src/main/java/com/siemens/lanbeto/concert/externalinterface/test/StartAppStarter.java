/*
 * Starts the AppStarter with a configuration file path. The path is the first command-line
 * argument, or a fixed default when none is given. Before that, it tries to switch Swing to the
 * system look and feel.
 */
package com.siemens.lanbeto.concert.externalinterface.test;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;

import javax.swing.UIManager;

public class StartAppStarter {
	private static final String DEFAULT_CFG_FILE = "N:/vtm/dvp/java/GUIRequestProcessor/test/TestExternalInterface.xml"; 

	public StartAppStarter( String appStarterCfgFile) {
		String[] param = {appStarterCfgFile};
		AppStarter.main( param);
	}
	
	public static void main(String[] args) {

		try {
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String appStarterCfg = DEFAULT_CFG_FILE;
		if (args.length > 0) {
			appStarterCfg = args[0];
		}
		
		new StartAppStarter( appStarterCfg);
	}
}
