package com.siemens.lanbeto.concert.tsc.gui.window;

import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.RootPaneContainer;

/**
 * An interface for a window container. The window container can be either a frame or a dialog. Callers have to decide which
 * kind of window they need and call the appropriate constructor.
 */
public interface ExternalWindowIF extends RootPaneContainer {
   /**
    * Set the window title save in the container.
    *
    * @param title title to be set
    */
   void setTitle(String title);

   /**
    * Get the window title from the container.
    *
    * @return window title
    */
   String getTitle();

   /**
    * Set the window icon save in the container.
    *
    * @param icon icon to be set
    */
   void setIcon(Icon icon);

   /**
    * Get the window icon from the container.
    *
    * @return window icon
    */
   Icon getIcon();

   /**
    * Return a synchronized image icon, if it has been set.
    *
    * @return synchronized image icon or <code>null</code>
    */
   SyncImageIcon getImageIcon();

   /**
    * Returns the modal state supported by the external window.
    *
    * @return <code>true</code> if dialog is modal
    */
   boolean isModalDialog();

   /**
    * Returns if the dialog requested to be packed around a scroll pane.<br>
    * For packing the dialog correctly, this has to be known.
    */
   boolean isUseScrollPane();

   /**
    * Performs the showing of the dialog.
    */
   void showDialog();

   /**
    * Returns the number of pixels from the top/left position to place another dialog not exactly identical with each other.
    */
   int getCascadingOffset();

   /**
    * Set the window maximized state
    */
   void setMaximized(boolean maximized);

   /**
    * Returns the window maximized state
    */
   boolean isMaximized();

   /**
    * Set the window minimized
    */
   void setMinimized();

   /**
    * Set the action to be performed when the internalize button is pressed
    */
   void setInternalizeAction(Action action);

   /**
    * Executes the set close action
    */
   void execCloseAction();
}
