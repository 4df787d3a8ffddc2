/*
 * Test launcher that first starts the server-side components from an AppStarter configuration and
 * then opens a local client against them over RMI on localhost. main takes the resource name of
 * that configuration as its first argument and finishes AppStarter startup before it builds the
 * client parameters, so the components are running before Client.invoke runs.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.test;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.control.Client;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;

import javax.swing.UIManager;

/**
 * Start Rmi Server by AppStarter and start the local gui.
 * 
 *
 */
public class AppStarterStarter_LocalGui
{
	
	// Constructor
	public AppStarterStarter_LocalGui()
	{
		
	}	
	
	/**
	 * Start the rmi server with the given configuration.
	 * 
	 * @param args
	 */
	public static void main(final String[] args)
	{
				
		try 
		{
			try
			{
				// If the system look and feel cannot be set, the error is only printed and Swing
				// keeps its default.
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Without an argument this throws ArrayIndexOutOfBoundsException, which is caught
			// below.
			String appStarterCfg = args[0];
						
			// Start the appstarter with the given configuration.
			final AppStarter as = AppStarter.getInstance();	
			// A name without a leading slash is resolved relative to this class's package on the
			// classpath.
			as.startup(AppStarterStarter_LocalGui.class.getResourceAsStream(appStarterCfg), true);

			Params params = new Params();
			params.setProtocol("rmi");
			params.setServerName("Concert");
			params.setHost("localhost");
			params.setUserId("TestUser");
			params.setControlUserId("Admin");
			params.setControlPassword("CONTROL_PASSWORD");
			
			params.setCommand("menu");			
						
			params.setNoBema(true);
			
			//give all the permissions
			params.setPermissions("LSA_Visualize," +
										"LSA_Config," +
										"LSA_Control," +
										"Camera_Visualize," +
										"Camera_Config," +
										"Camera_Control," +
										"Picture_Visualize," +
										"Picture_Config," +
										"Program_Visualize," +
										"Program_Config," +
										"Group_Visualize," +
										"Group_Config," +
										"Sign_Visualize," +
										"Calendar_Visualize," +
										"Sign_Config," +
										"Sign_Control," +
										"OtherSign_Visualize," +
										"ResponseplanEdit," +
										"ResponseplanDetail," +
										"ResponseplanList," +
										"ResponseplanAdmin," +
										"TSC_PLC," + 
										"TSC_VSR," +
										"Library_Edit");
			
			// Any exception from startup or from the client prints its stack trace and ends the
			// JVM with status 1.
			Client.invoke(null, params);				
        
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
			System.exit(1);
		}				
	}
}
