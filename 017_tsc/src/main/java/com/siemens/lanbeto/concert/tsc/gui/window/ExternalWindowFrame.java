package com.siemens.lanbeto.concert.tsc.gui.window;

import com.siemens.lanbeto.concert.tsc.gui.dialog.DialogPane;
import com.siemens.lanbeto.concert.tsc.gui.dialog.StatusRootPane;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.EnumSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Undecorated frame implementation, based on {@link JFrame}.
 */
public class ExternalWindowFrame extends JFrame implements ExternalWindowIF {

   private static final long serialVersionUID = 1L;

   /** panel whose title bar and content panel are added to */
   private JPanel windowPanel;

   private TitleBar titleBar;
   /** dialog's content panel */
   private Container contentPanel;
   /** modal flag */
   private final boolean modal;
   /** TRUE if dialog can be moved by dragging the mouse on the title bar */
   private boolean moveEnabled = true;
   /** current mouse position */
   private Point pos;

   /** size of the window's resize border */
   private static final int THICKNESS = 6;

   /** TRUE if dialog is maximized */
   private boolean maximized = false;

   /** dialog location and size before the dialog was maximized */
   private Point restoreLocation = null;
   private Dimension restoreSize = null;

   /** used if a window icon is set */
   private SyncImageIcon imageIcon = null;

   /** window resize handler (resize only in the border area) */
   private final WindowResizer windowResizer = new WindowResizer(this, THICKNESS, THICKNESS + 12, THICKNESS + 24);

   /**
    * Constructor
    *
    * @param modal TRUE if dialog is modal
    */
   public ExternalWindowFrame(final boolean modal, final EnumSet<TitleBarButton.Type> buttons, final String customerIds) {
      // Set first so getRootPane() can cast to StatusRootPane and the content pane below goes into
      // this root pane.
      this.setRootPane(new StatusRootPane());

      this.modal = modal;

      // hide the window decorations of the frame, we'll create our own.
      setUndecorated(true);

      // Create the main content panel and set the layout manager to a border layout
      windowPanel = new JPanel();
      windowPanel.setLayout(new BorderLayout());

      // Create the custom title bar panel
      titleBar = new TitleBar(buttons, false, customerIds);
      titleBar.setAlignmentX(JComponent.LEFT_ALIGNMENT);

      // Add a mouse motion listener to the title bar
      // to support moving the frame when the user
      // drags the mouse
      titleBar.addMouseMotionListener(new MouseMotionAdapter() {
         @Override
         public void mouseDragged(final MouseEvent e) {
            if (moveEnabled) {
               final Point newPos = getLocation();
               // pos is in title bar coordinates, which move with the window, so this moves the
               // frame by the pointer's travel. Frame at (100,50), press at (20,5), drag at (30,8)
               // gives (110,53).
               final int x = newPos.x + e.getX() - pos.x;
               final int y = newPos.y + e.getY() - pos.y;
               setLocation(x, y);
            }
         }
      });

      // Add a mouse listener to the title bar
      // to save the mouse pos
      titleBar.addMouseListener(new MouseAdapter() {
         @Override
         public void mousePressed(final MouseEvent e) {
            // Save the current mouse position
            if (moveEnabled) {
               pos = new Point(e.getX(), e.getY());
            }
         }
      });

      // Setup the button listeners allowing them to
      // maximise the window and
      // iconify the window.
      titleBar.setMaximizeAction(new AbstractAction() {
         private static final long serialVersionUID = 1L;

         @Override
         public void actionPerformed(final ActionEvent e) {
            setMaximized(!isMaximized());
         }
      });
      titleBar.setMinimizeAction(new AbstractAction() {
         private static final long serialVersionUID = 1L;

         @Override
         public void actionPerformed(final ActionEvent e) {
            setMinimized();
         }
      });

      // add listener to handle window activation and deactivation
      addWindowListener(new WindowAdapter() {
         @Override
         public void windowActivated(final WindowEvent e) {
            setActive(true);
         }

         @Override
         public void windowDeactivated(final WindowEvent e) {
            setActive(false);
         }
      });

      contentPanel = new JPanel();

      windowPanel.add(titleBar, BorderLayout.NORTH);
      windowPanel.add(contentPanel, BorderLayout.CENTER);

      super.setContentPane(windowPanel);
   }

   @Override
   public void setMaximized(final boolean maximized) {
      this.maximized = maximized;

      if (maximized) {
         // The bounds are saved before they are overwritten. Calling this again while maximized
         // replaces them with the maximized bounds.
         restoreLocation = getLocation();
         restoreSize = getSize();

         final GraphicsConfiguration gc = getGraphicsConfiguration();
         // Uses the current screen's bounds minus its insets: 1920x1080 with a bottom inset of 40
         // gives (0,0,1920,1040).
         final Rectangle bounds = gc.getBounds();
         final Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
         bounds.x += insets.left;
         bounds.y += insets.top;
         bounds.width -= (insets.right + insets.left);
         bounds.height -= (insets.top + insets.bottom);
         setLocation(bounds.getLocation());
         setSize(bounds.getSize());
         windowResizer.setEnabled(false);
         moveEnabled = false;
      }
      else {
         // Without earlier saved bounds, only the flag and the title bar change.
         if ((restoreLocation != null) && (restoreSize != null)) {
            setLocation(restoreLocation);
            setSize(restoreSize);
            windowResizer.setEnabled(true);
            moveEnabled = true;
         }
      }
      titleBar.setMaximized(maximized);
   }

   @Override
   public boolean isMaximized() {
      return maximized;
   }

   @Override
   public void setMinimized() {
      // Unlike the dialog, a frame can be iconified.
      setState(+JFrame.ICONIFIED);
   }

   public void setImageIcon(final SyncImageIcon imageIcon) {
      this.imageIcon = imageIcon;
      setIcon(imageIcon);
   }

   @Override
   public SyncImageIcon getImageIcon() {
      return imageIcon;
   }

   @Override
   public void setIcon(final Icon icon) {
      titleBar.setIcon(icon);
   }

   @Override
   public Icon getIcon() {
      return titleBar.getIcon();
   }

   @Override
   public void setTitle(final String title) {
      titleBar.setTitle(title);
      // Also sets the frame's own title, which the platform may show outside the window, while
      // getTitle() still reads the title bar.
      super.setTitle(title);
   }

   @Override
   public String getTitle() {
      return titleBar.getTitle();
   }

   public int getTitleBarHeight() {
      return titleBar.getHeight();
   }

   @Override
   public int getCascadingOffset() {
      return titleBar.getHeight() + THICKNESS;
   }

   @Override
   public boolean isModalDialog() {
      return modal;
   }

   @Override
   public boolean isUseScrollPane() {
      // Throws ClassCastException unless the content pane is a DialogPane.
      return ((DialogPane) getContentPane()).isUseScrollPane();
   }

   @Override
   public void setContentPane(final Container contentPane) {
      // contentPanel tracks the current center component so the next call removes the right one.
      windowPanel.remove(contentPanel);
      windowPanel.add(contentPane, BorderLayout.CENTER);
      contentPanel = contentPane;
   }

   @Override
   public Container getContentPane() {
      // Relies on the title bar being child 0 and the content being child 1.
      return (Container) windowPanel.getComponent(1);
   }

   @Override
   public StatusRootPane getRootPane() {
      return (StatusRootPane) super.getRootPane();
   }

   public void setCloseAction(final Action action) {
      titleBar.setCloseAction(action);
   }

   @Override
   public void execCloseAction() {
      titleBar.execCloseAction();
   }

   @Override
   public void setInternalizeAction(final Action action) {
      titleBar.setInternalizeAction(action);
   }

   /**
    * Sets the active state of the title bar
    *
    * @param active The state
    */
   private void setActive(final boolean active) {
      // Apply to title bar
      titleBar.setActive(active);

      // The same border is used whether the frame is active or inactive.
      windowPanel.setBorder(new LineBorder(Color.DARK_GRAY.brighter()));
   }

   /**
    * Pack the frame. This method adds in the size of the frame border to the size of the inner panel and calls the
    * Swing version
    */
   @Override
   public void pack() {
      super.pack();
      final Dimension size = getPreferredSize();
      // Adds the resize border on both sides: 400x300 becomes 412x312.
      size.height = size.height + 2 * THICKNESS;
      size.width = size.width + 2 * THICKNESS;
      setSize(size);
      validate();
   }

   /**
    * Shows the window and disables the owner window if the window is modal.
    */
   @Override
   public void showDialog() {
      // Showing does not block; a modal frame only disables its owner after it becomes visible.
      setVisible(true);
      if (modal) {
         final Window owner = getOwner();
         if (owner != null) {
            owner.setEnabled(false);
         }
      }
   }

   /**
    * Closes the dialog, disposes the dialog and re-enables the parent window if the dialog is modal.
    */
   public void closeDialog() {
      if (modal) {
         final Window owner = getOwner();
         // The owner is re-enabled and brought to front before dispose.
         if (owner != null) {
            owner.setEnabled(true);
            owner.toFront();
         }
      }
      super.dispose();
   }

   /*
    * Closes the window unconditionally.
    */
   public void closeConditional() {
      closeDialog();
   }

   @Override
   protected void processWindowEvent(final WindowEvent event) {
      if (event.getID() == WindowEvent.WINDOW_CLOSING) {
         // Close requests bypass the default handling, so windowClosing listeners are not called.
         closeConditional();
      }
      else {
         super.processWindowEvent(event);
      }
   }
}
