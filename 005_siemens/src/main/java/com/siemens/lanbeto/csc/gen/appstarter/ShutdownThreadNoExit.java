package com.siemens.lanbeto.csc.gen.appstarter;

import org.apache.log4j.Logger;

public class ShutdownThreadNoExit extends Thread {

  private final static Logger log = Logger.getLogger( ShutdownThreadNoExit.class );

  public ShutdownThreadNoExit() {
    // Hier wird der Name des Threads festgelegt
    super( "AppstarterShutdownThreadNoExit" );

  }

  @Override
  public void run() {

    try {
      log.info( "starting shutdown-check forced by ShutdownHook" );
      // After a 2 s grace period, shutdown(false) is called only if the state is not FAILED, DOWN
      // or SHUTDOWN. A shutdown that has already finished or failed is not started again.
      Thread.sleep( 2000 );

      // check if we are already stopped, then we don't want to call shutdown again...
      AppStarter app = AppStarter.getInstance();
      AppStarter.State current = app.getState();
      switch ( current ) {
        case FAILED :
        case DOWN :
        case SHUTDOWN :
          break;
        default :
          log.info( "AppStarter not yet stopping, therefore now calling shutdown" );
          AppStarter.getInstance().shutdown( false );
      }

    } catch ( Exception e ) {
      log.error( e );
    }
  }

}
