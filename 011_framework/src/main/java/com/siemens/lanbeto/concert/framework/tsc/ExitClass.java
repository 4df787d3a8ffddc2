package com.siemens.lanbeto.concert.framework.tsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die Klasse ExitClass wird für die Terminierung der Java Virtual Maschine von
 * einer externen Applikation verwendet.
 *
 *
 */
public final class ExitClass
{
    // init logger
    private static final Logger LOG = LoggerFactory.getLogger( ExitClass.class.getName() );

    // no instance allowed
    private ExitClass()
    {
    }

    /**
     * beende die Applikation
     *
     * @param args Argumente (nicht benutzt)
     */
    public static void main( String[] args )
    {
        // Logged first, because System.exit does not return and nothing after it runs.
        LOG.info( "main, JVM terminated from " + ExitClass.class.getName() );
        // Status 0 reports a normal end to the caller.
        System.exit( 0 );
    }
}
