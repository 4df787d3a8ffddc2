package com.siemens.lanbeto.concert.framework.messaging;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

public final class MsgConfig
{
	private static MsgConfig instance = null;

	private final DynamicProperties properties;


	public static synchronized MsgConfig getInstance()
	{
		if ( instance == null )
		{
			instance = new MsgConfig();
		}

		return instance;
	}


	private MsgConfig()
	{
		properties = DynamicProperties.getDynamicProperties( "TscServer.properties" );
	}


	public String getFrontendBrokerUrl()
	{
		int port = properties.getPropertyAsInteger( "TSCBrokerService.port", 8086 );
		String hostname = properties.getProperty( "TSCBrokerService.hostname", "localhost" );

		return "tcp://" + hostname + ":" + port;
	}


	public String getBackendBrokerUrl()
	{
		// Reads the same two keys as getFrontendBrokerUrl, so both methods return the same URL.
		int port = properties.getPropertyAsInteger( "TSCBrokerService.port", 8086 );
		String hostname = properties.getProperty( "TSCBrokerService.hostname", "localhost" );

		return "tcp://" + hostname + ":" + port;
	}
}
