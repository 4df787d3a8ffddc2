package com.siemens.lanbeto.concert.tsc.gui.buttonbar;

/**
 * Listener für die Events der Buttonbar
 * 
 * 
 */
public interface ButtonBarListenerIF {
  /**
   * Called synchronously from ButtonBar.actionPerformed, inside the click handling.
   */
  public void onEvent(ButtonBarEvent evt);
}
