/*
 * Waits two seconds, renames itself, then calls AppStarter shutdown(true); any exception,
 * including interruption, is logged and ends the thread.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import org.apache.log4j.Logger;

public class ShutdownThread extends Thread {

  private final static Logger log = Logger.getLogger( ShutdownThread.class );

  /**
   * Waits briefly, then shuts down the AppStarter.
   */
  @Override
  public void run() {

    try {
      Thread.sleep( 2000 );
      // The name is set only after the sleep, so the thread keeps its default name while waiting.
      Thread.currentThread().setName( "AppstarterShutdownThread" );
      AppStarter.getInstance().shutdown( true );
    } catch ( Exception e ) {
      log.error( e );
    }
  }
}
