/*
 * Writes a received JMS message to the debug log and does nothing when debug is off. All
 * properties are logged, sorted by name. For a BytesMessage it also logs the body length and, for
 * three exact content-type strings, the body decoded as UTF-8. Any exception is logged as an
 * error, not thrown.
 */
package com.siemens.lanbeto.concert.framework.messaging;

import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import javax.jms.BytesMessage;
import javax.jms.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class LogMessage
{
	private static final Logger LOG = LoggerFactory.getLogger(LogMessage.class.getName());


	private LogMessage()
	{
	}


	public static void log( Message message )
	{
		if ( !LOG.isDebugEnabled() )
		{
			return;
		}

		try
		{
			// TreeSet sorts the names, so the log order does not depend on the provider's
			// enumeration order.
			Set<String> propertyNames = new TreeSet<String>();

			@SuppressWarnings( "rawtypes" )
			Enumeration enumeration = message.getPropertyNames();

			while ( enumeration.hasMoreElements() )
			{
				propertyNames.add( String.valueOf( enumeration.nextElement() ) );
			}

			for ( String propertyName : propertyNames )
			{
				LOG.debug( "message: " + propertyName + "=" + message.getStringProperty( propertyName ) );
			}

			if ( message instanceof BytesMessage )
			{
				BytesMessage bytesMessage = ( BytesMessage ) message;

				// The body is read in full into one array sized from getBodyLength.
				byte[] bytes = new byte[ ( int ) bytesMessage.getBodyLength() ];

				bytesMessage.readBytes( bytes );
				// reset rewinds the body after readBytes, so a later reader such as onMessage sees
				// the whole body again.
				bytesMessage.reset();

				LOG.debug( "message: bytes=" + bytes.length );

				String contentType = message.getStringProperty( "contentType" );

				// Matches are exact, case and spacing included, so "application/json" without the
				// charset suffix is not printed.
				if ( ( contentType != null ) &&
				     ( contentType.equals( "application/json;charset=UTF-8" ) ||
				       contentType.equals( "application/xml" ) ||
				       contentType.equals( "text/html; charset=UTF-8" ) )
					)
				{
					String string = new String( bytes, "UTF-8" );
					LOG.debug( "message: " + string );
				}
			}
		}
		catch ( Exception ex )
		{
			LOG.error( "exception", ex );
		}
	}
}
