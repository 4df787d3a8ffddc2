package com.siemens.lanbeto.csc.module;

import java.awt.Component;

/**
 * The main application component for the CacsModule GUI.
 */
public interface GuiComponent {

  /**
   * Is called if the Gui is first created. At this point the gui still does not have AWT attached.
   * @return true=ok, false=gui can not be used, it is not supported anymore
   * @throws GuiComponentException if the initialization fails, if the constructor threw an
   * exception than an GuiComponentException is thrown wrapping the original exception.
   */
  boolean init() throws GuiComponentException;

  /**
   * Is called if the Gui is shutdown. At this point the gui shall cleanup all listeners and so on.
   * @return the result of the shutdown
   */
  boolean shutdown();
  
  /**
   * Get the mainComponent.
   * @return the mainComponent
   */
  Component getMainComponent();

  /**
   * Get the statusBar.
   * @return the statusBar
   */
  Component getStatusBar();

  /**
   * Get the toolBar
   * @return the toolBar
   */
  Component getToolBar();

  /**
   * Notifies the Component to build up its interface.
   * @param data the data for this component
   * @param parent parent component
   * @throws GuiComponentException if the initialization fails
   */
  void create(Object data, Component parent) throws GuiComponentException;

}
