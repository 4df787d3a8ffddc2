/*
 * Sets Log4j 2 logger levels from the "Logging.properties" dynamic properties and sets them again
 * each time the file monitor reports a change to that file. Each property key is taken as a logger
 * name and its value as a level name. initialize builds the single instance, which reads the
 * properties, registers itself with a monitor on their file and applies the levels once. shutdown
 * closes the monitor and clears the instance, so a later initialize builds a fresh one.
 */
package com.siemens.lanbeto.concert.framework.logging;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileChangeEvent;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileMonitor;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicPropertyConfigurator implements FileMonitor.FileMonitorListenerIF
{
	private static final Logger LOG = LoggerFactory.getLogger( DynamicPropertyConfigurator.class.getName() );

	private static DynamicPropertyConfigurator instance = null;

	private final DynamicProperties properties;

	private final FileMonitor fileMonitor;


	private DynamicPropertyConfigurator()
	{
		properties = DynamicProperties.getDynamicProperties( "Logging.properties" );

		String filename = properties.getPropertyFilename();

		fileMonitor = FileMonitor.createFileMonitor( filename, 15 );
		// The listener is registered before the first setLevels, so a change made after
		// construction begins is still reported through onEvent.
		fileMonitor.addListener( this );

		setLevels();

	}


	public void onEvent( FileChangeEvent event )
	{
		setLevels();
	}


	public static synchronized void initialize()
	{
		if ( instance == null )
		{
			instance = new DynamicPropertyConfigurator();
		}
	}


	public static synchronized void shutdown()
	{
		if ( instance != null )
		{
			instance.fileMonitor.close();
			instance = null;
		}
	}


	/**
	 * Level and Configurator are looked up by reflection at each call. Any failure ends in the
	 * catch, where it is logged only at debug and that logger keeps its current level: a class
	 * that cannot be loaded, or a level name that Level.valueOf rejects.
	 */
	private void setLevel( String name, String level )
	{
		LOG.info( "setLevel " + name + "=" + level );

		try
		{
			Class<?> classLevel = Class.forName( "org.apache.logging.log4j.Level" );
			Method methodValueOf = classLevel.getMethod( "valueOf", String.class );
			Object log4jLevel = methodValueOf.invoke( null, level );

			Class<?> classConfigurator = Class.forName( "org.apache.logging.log4j.core.config.Configurator" );
			Method methodSetLevel = classConfigurator.getMethod( "setLevel", String.class, classLevel );
			methodSetLevel.invoke( null, name, log4jLevel );
		}
		catch ( Exception ex )
		{
			LOG.debug( "exception", ex );
		}
	}


	private void setLevels()
	{
		// Every key is applied on every call, so a reload sets all listed loggers again, including
		// unchanged ones.
		for ( Object key : properties.keySet() )
		{
			String name = String.valueOf( key );
			String level = properties.getProperty( name );

			setLevel( name, level );
		}
	}

}
