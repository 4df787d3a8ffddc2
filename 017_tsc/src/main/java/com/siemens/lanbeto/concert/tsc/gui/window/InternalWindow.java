package com.siemens.lanbeto.concert.tsc.gui.window;

import com.siemens.lanbeto.concert.tsc.gui.dialog.StatusRootPane;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.EnumSet;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Swing internal frame with custom UI to show our title bar
 *
 */
public class InternalWindow extends JInternalFrame {
   /** logger instance */
   private static final Logger LOG = LoggerFactory.getLogger(InternalWindow.class.getName());

   private static final long serialVersionUID = 1L;

   /** object with which modal dialogs are associated (frames or windows) */
   private final Object owner;
   /** TRUE if actual window is modal */
   private final boolean modal;
   /** a title bar instance, shared with the UI */
   private final TitleBar titleBar;

   /** TRUE if window can be moved */
   private boolean movable = true;
   /** window which is actually blocking the input for this window (or null) */
   private InternalWindow blockingWindow = null;
   /** TRUE if window should not be resizable, only moved */
   private boolean noResize = false;

   /** used if a window icon is set */
   private SyncImageIcon imageIcon = null;

   /**
    * Custom UI which uses our title bar as north pane.
    */
   private class InternalFrameUI extends BasicInternalFrameUI {
      public InternalFrameUI(final JInternalFrame frame) {
         super(frame);
      }

      @Override
      protected JComponent createNorthPane(final JInternalFrame w) {
         // Returns the one shared title bar instead of creating a new one, so every UI reinstall
         // uses the same instance.
         return titleBar;
      }

      @Override
      protected MouseInputAdapter createBorderListener(final JInternalFrame frame) {
         // Replaces the standard border listener so dragging can be blocked.
         return new MovableBorderListener();
      }

      /**
       * Specialized border listener. We override the dragging operation in case the window is marked as immovable.
       */
      protected class MovableBorderListener extends BasicInternalFrameUI.BorderListener {
         protected MovableBorderListener() {
            super();
         }

         @Override
         public void mouseDragged(final MouseEvent e) {
            // Drags on the title bar are ignored for immovable windows. Every drag, including a
            // border resize, is ignored while the window is disabled.
            if (e.getSource() == getNorthPane()) {
               if (!movable) {
                  return;
               }
            }
            if (isDisabled()) {
               return;
            }
            super.mouseDragged(e);
         }
      }

      /**
       * Returns the height of the title bar panel
       */
      public int getTitleBarHeight() {
         return getNorthPane().getHeight();
      }

   }

   /**
    * Constructor
    *
    * @param owner owner object; for modal windows, an owning {@link InternalWindow} gets its input blocked
    */
   public InternalWindow(final Object owner, final boolean modal, final EnumSet<TitleBarButton.Type> buttons, final String customerIds) {
      this.owner = owner;
      this.modal = modal;

      // Create the custom title bar panel
      titleBar = new TitleBar(buttons, true, customerIds);

      // The superclass constructor already ran updateUI while titleBar was still null. Running it
      // again installs the title bar as the north pane.
      updateUI();

      // reject selection while the window is disabled
      addVetoableChangeListener(new VetoableChangeListener() {
         @Override
         public void vetoableChange(final PropertyChangeEvent event) throws PropertyVetoException {
            // Only becoming selected is vetoed; a disabled window can still be deselected.
            if ((event.getPropertyName().equals(IS_SELECTED_PROPERTY)) && isDisabled()) {
               if (event.getNewValue().equals(Boolean.TRUE)) {
                  throw new PropertyVetoException("Window is disabled", event);
               }
            }
         }
      });

      if (modal) {
         // Only an InternalWindow owner is blocked; other owner types are left as they are.
         if (owner instanceof InternalWindow) {
            ((InternalWindow) owner).disableInput(this);
         }
      }

      // on close, dispose unless disabled; re-activate a modal window's owner when closed
      addInternalFrameListener(new InternalFrameAdapter() {
         @Override
         public void internalFrameClosing(final InternalFrameEvent e) {
            // A disabled window ignores close requests.
            if (isDisabled()) {
               return;
            }
            dispose();
         }

         @Override
         public void internalFrameClosed(final InternalFrameEvent e) {
            if (isModalDialog()) {
               if (getOwner() instanceof InternalWindow) {
                  LOG.debug("internalFrameClosed " + InternalWindow.this + " activate owner");
                  ((InternalWindow) getOwner()).enableInput();
                  ((InternalWindow) getOwner()).setSelected();
               }
            }
         }
      });

      if (modal) {
         // Modal windows get a visible border, darker than the inactive title background.
         setBorder(BorderFactory.createLineBorder(UIManager.getDefaults().getColor("InternalFrame.inactiveTitleBackground").darker()));
      }
      else {
         setBorder(BorderFactory.createEmptyBorder());
      }
   }

   /*
    * Overridden to install the custom UI.
    */
   @Override
   public void updateUI() {
      // The custom UI is required; getTitleBarHeight() casts getUI() to it.
      setUI(new InternalFrameUI(this));
      invalidate();
   }

   /*
    * Overridden, necessary together with the above.
    */
   @Override
   protected JRootPane createRootPane() {
      // Called from the superclass constructor, so the root pane is a StatusRootPane from the
      // start.
      return new StatusRootPane();
   }

   public Object getOwner() {
      return owner;
   }

   @Override
   public StatusRootPane getRootPane() {
      return (StatusRootPane) super.getRootPane();
   }

   public InternalWindow getBlockingWindow() {
      return blockingWindow;
   }

   public boolean isModalDialog() {
      return modal;
   }


   public boolean isDisabled() {
      final StatusRootPane statusRootPane = getRootPane();

      // A window counts as disabled exactly while its root pane carries the MODAL state.
      return statusRootPane.containsState(StatusRootPane.State.MODAL);
   }

   public void setMovable(final boolean movable) {
      this.movable = movable;
   }

   public boolean isMovable() {
      return movable;
   }

   public void setNoResize(final boolean noResize) {
      this.noResize = noResize;
   }

   public boolean isNoResize() {
      return noResize;
   }

   public TitleBar getTitleBar() {
      return titleBar;
   }

   public int getTitleBarHeight() {
      return ((InternalFrameUI) getUI()).getTitleBarHeight();
   }

   public void setImageIcon(final SyncImageIcon imageIcon) {
      this.imageIcon = imageIcon;
      setFrameIcon(imageIcon);
   }

   public SyncImageIcon getImageIcon() {
      return imageIcon;
   }

   /**
    * Updates the title bar icon
    *
    * @param icon new icon
    */
   @Override
   public void setFrameIcon(final Icon icon) {
      // These overrides can run from the superclass constructor, before titleBar is assigned.
      if (titleBar != null) {
         titleBar.setIcon(icon);
      }
   }

   @Override
   public Icon getFrameIcon() {
      if (titleBar != null) {
         return titleBar.getIcon();
      }
      return null;
   }

   /**
    * Updates the title bar title
    *
    * @param title new title
    */
   @Override
   public void setTitle(final String title) {
      if (titleBar != null) {
         titleBar.setTitle(title);
      }
   }

   @Override
   public String getTitle() {
      if (titleBar != null) {
         return titleBar.getTitle();
      }
      return null;
   }

   @Override
   public void setContentPane(final Container c) {
      // Set the content pane
      super.setContentPane(c);
   }

   /**
    * Set an action to be executed when the externalize button is pressed
    *
    * @param action Action to be executed
    */
   public void setExternalizeAction(final Action action) {
      if (titleBar != null) {
         titleBar.setExternalizeAction(action);
      }
   }

   /**
    * Set an action to be executed when the close button is pressed
    *
    * @param action Action to be executed
    */
   public void setCloseAction(final Action action) {
      if (titleBar != null) {
         titleBar.setCloseAction(action);
      }
   }

   /**
    * Set an action to be executed when the maximize button is pressed
    *
    * @param action Action to be executed
    */
   public void setMaximizeAction(final Action action) {
      if (titleBar != null) {
         titleBar.setMaximizeAction(action);
      }
   }

   /**
    * Executes the set close action
    */
   public void execCloseAction() {
      if (titleBar != null) {
         titleBar.execCloseAction();
      }
   }

   private void disableInput(final InternalWindow window) {
      blockingWindow = window;
      final StatusRootPane statusRootPane = getRootPane();

      statusRootPane.addState(StatusRootPane.State.MODAL);

      if (titleBar != null) {
         titleBar.setEnabled(false);
      }
   }

   public void enableInput() {
      // Clears blockingWindow and the MODAL state whether or not a window was blocking.
      blockingWindow = null;
      final StatusRootPane statusRootPane = getRootPane();

      statusRootPane.removeState(StatusRootPane.State.MODAL);

      if (titleBar != null) {
         titleBar.setEnabled(true);
      }
   }

   @Override
   public void setSelected(final boolean selected) throws PropertyVetoException {
      LOG.debug("setSelected " + this + " selected=" + selected);
      // If the change is vetoed, this throws before the title bar is updated.
      super.setSelected(selected);

      if (titleBar != null) {
         titleBar.setActive(selected);
      }
   }

   @Override
   public void dispose() {
      LOG.debug("dispose " + this);
      super.dispose();
   }

   public void setSelected() {
      try {
         setSelected(true);
      }
      catch (final PropertyVetoException ex) {
         // A vetoed selection is only logged.
         LOG.error("setSelected exception", ex);
      }
   }

   @Override
   public String toString() {
      // Used in log output; may be null if no title is set.
      return getTitle();
   }
}
