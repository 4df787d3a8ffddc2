/*
 * Keeps a set of MODAL and BUSY states and, while any state is set, covers the content with a
 * glass pane that swallows mouse and key input. The first addState saves the current glass pane
 * and the focus owner and moves focus onto the blocking pane. The removeState that empties the set
 * puts the old pane back and returns focus. After every change, updateGlassPane sets the wait
 * cursor for BUSY and, when the showStatusPane property is on, draws a coloured debug border. Each
 * addState is meant to be matched by a removeState for the same state.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.common.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.util.EnumSet;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Special root pane for Swing dialogs and frames that sets a glass pane on top if a BUSY or MODAL state is set on this
 * object. The dynamic property TscClient.showStatusPane enables colored borders for debugging the applied states.
 */
public class StatusRootPane extends JRootPane
{
    private static final Logger LOG = LoggerFactory.getLogger(StatusRootPane.class.getName());

    private static final long serialVersionUID = 1L;

    /**
     * States that are applied.
     */
    public enum State
    {
        /**
         * Blocking input; shown with a blue border when status panes are enabled.
         */
        MODAL,

        /**
         * Drawing a waiting cursor.
         */
        BUSY;
    }

    /**
     * A glass pane that swallows input events.
     */
    private static class InhibitGlassPane extends JPanel
    {
        private static final long serialVersionUID = 1L;

        /**
         * Creates a glass pane that stops events.
         */
        public InhibitGlassPane()
        {
            // The pane is transparent, so the dialog stays visible, and the empty mouse listeners
            // make Swing deliver mouse events to it instead of to the components below.
            setOpaque(false);
            // sink events
            addMouseListener(new MouseAdapter()
            {
                // empty
            });
            addMouseMotionListener(new MouseMotionAdapter()
            {
                // empty
            });
            addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    e.consume();
                }


                @Override
                public void keyReleased(KeyEvent e)
                {
                    e.consume();
                }


                @Override
                public void keyTyped(KeyEvent e)
                {
                    e.consume();
                }
            });
            // Without this, Tab and Shift-Tab would be used for focus traversal and move focus off
            // the pane instead of reaching the consuming key listener.
            setFocusTraversalKeysEnabled(false);
        }
    }

    /**
     * The glass pane that was installed before blocking began; enableInput puts it back.
     */
    private Component originalGlassPane = null;
    /**
     * The component that had focus when input was blocked; it stays null if the window was not
     * active then.
     */
    private Component focusOwner = null;
    /**
     * Being a set, it stores a state added twice only once, so a single removeState clears it.
     */
    private EnumSet<State> states = EnumSet.noneOf(State.class);
    
    /**
     * Show colored status panes.
     */
    private static final boolean SHOW_STATUS_PANE = Util.getDynamicProperty("TscClient.showStatusPane", false);

    
    /**
     * Focus is taken only when the enclosing dialog is active and has a focus owner;
     * requestFocusInWindow moves it to the blocking pane so that keystrokes reach its consuming
     * listener.
     */
    private void disableInput()
    {
        originalGlassPane = this.getGlassPane();
        final InhibitGlassPane inhibitGlassPane = new InhibitGlassPane();
        this.setGlassPane(inhibitGlassPane);
        inhibitGlassPane.setVisible(true);
        
        focusOwner = null;

        // find the enclosing root pane container, if any
        RootPaneContainer rootPaneContainer = getRootPaneContainer();
        if (rootPaneContainer != null && isWindowActive(rootPaneContainer))
        {
            focusOwner = getFocusOwner(rootPaneContainer);
            if (focusOwner != null)
            {
                inhibitGlassPane.requestFocusInWindow();
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("disableInput remove focus from " + focusOwner.getClass().getSimpleName() + " root="
                            + rootPaneContainer);
                }
            }
        }
    }


    /**
     * Hides whatever glass pane is current before restoring the saved one. Focus is returned only
     * if the dialog is active at this moment; otherwise focusOwner is kept until the next
     * disableInput resets it.
     */
    private void enableInput()
    {
        final Component currentGlassPane = this.getGlassPane();
        currentGlassPane.setVisible(false);
        
        if (originalGlassPane != null)
        {
            this.setGlassPane(originalGlassPane);
        }

        // find the enclosing root pane container, if any
        RootPaneContainer rootPaneContainer = getRootPaneContainer();
        if (rootPaneContainer != null && isWindowActive(rootPaneContainer))
        {
            if (focusOwner != null)
            {
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("enableInput restore focus to " + focusOwner.getClass().getSimpleName() + " root="
                            + rootPaneContainer);
                }
                
                focusOwner.requestFocusInWindow();
                focusOwner = null;
            }
        }
    }


    private RootPaneContainer getRootPaneContainer()
    {
        // Walks up the parent chain and returns the nearest window, dialog or internal frame
        // holding this pane, or null if there is none.
        Container parent = getParent();
        while (parent != null)
        {
            if (parent instanceof RootPaneContainer)
            {
                return (RootPaneContainer) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }


    /**
     * Get if the window with the rootPaneContainer is the active window.
     * @param rootPaneContainer Container to check.
     * @return true, if it is active.
     */
    private boolean isWindowActive(RootPaneContainer rootPaneContainer)
    {
        boolean active = false;
        // Only the operation dialog types listed here can count as active; any other container
        // yields false, so focus is then neither taken nor restored.
        if ((rootPaneContainer instanceof OperationDialogFrame) || //
                (rootPaneContainer instanceof OperationDialogDialog) || //
                (rootPaneContainer instanceof OperationDialogExternalFrame) || //
                (rootPaneContainer instanceof OperationDialogExternalDialog))
        {
            active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow() == rootPaneContainer;
        }
        else if (rootPaneContainer instanceof OperationDialogInternal)
        {
            OperationDialogInternal operationDialogInternal = (OperationDialogInternal) rootPaneContainer;
            active = operationDialogInternal.isSelected();
        }
        if (LOG.isDebugEnabled())
        {
            LOG.debug("isWindowActive " + rootPaneContainer + " active=" + active);
        }
        return active;
    }


    /**
     * Get the dialogs focus owner.
     * @param rootPaneContainer the dialog.
     * @return if there is one.
     */
    private Component getFocusOwner(RootPaneContainer rootPaneContainer)
    {
        // A Window gives its focus owner only while it is focused, and a JInternalFrame only while
        // it is selected; any other container yields null.
        if (rootPaneContainer instanceof Window)
        {
            Window window = (Window) rootPaneContainer;
            if (window.isFocused())
            {
                return window.getFocusOwner();
            }
            else
            {
                return null;
            }
        }
        else if (rootPaneContainer instanceof JInternalFrame)
        {
            JInternalFrame internalFrame = (JInternalFrame) rootPaneContainer;
            if (internalFrame.isSelected())
            {
                return internalFrame.getFocusOwner();
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }


    /**
     * Add a state.
     * @param state to set.
     */
    public void addState(State state)
    {
        // disableInput runs only on the change from empty to non-empty; running it for a second
        // state would save the blocking pane itself as the original and lose the real one.
        if (states.isEmpty())
        {
            states.add(state);
            disableInput();
        }
        else
        {
            states.add(state);
        }
        updateGlassPane();
    }


    /**
     * Remove a state.
     * @param state to remove.
     */
    public void removeState(State state)
    {
        // enableInput runs whenever the set is empty after removal, even if the removed state was
        // not present.
        states.remove(state);
        if (states.isEmpty())
        {
            enableInput();
        }
        updateGlassPane();
    }


    private void updateGlassPane()
    {
        // After enableInput has restored the original pane there is nothing to update, so the
        // method returns here.
        if (!(getGlassPane() instanceof InhibitGlassPane))
        {
            return;
        }
        
        InhibitGlassPane inhibitGlassPane = (InhibitGlassPane) getGlassPane();
        
        if (states.contains(State.BUSY))
        {
            inhibitGlassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        else
        {
            inhibitGlassPane.setCursor(Cursor.getDefaultCursor());
        }

        // Debug colours are orange for MODAL plus BUSY, red for BUSY alone and blue for MODAL
        // alone.
        if (SHOW_STATUS_PANE)
        {
            Color color = null;
            if (states.contains(State.MODAL) && states.contains(State.BUSY))
            {
                color = Color.ORANGE;
            }
            else if (states.contains(State.BUSY))
            {
                color = Color.RED;
            }
            else if (states.contains(State.MODAL))
            {
                color = Color.BLUE;
            }

            ((InhibitGlassPane) getGlassPane()).setBorder(BorderFactory.createLineBorder(color, 4));
        }
    }

    /**
     * Test if the state is set.
     * @param state to test.
     * @return true, if it is.
     */
    public boolean containsState(State state)
    {
        return states.contains(state);
    }

    @Override
    public String toString()
    {
        // EnumSet prints states in declaration order, for example "[MODAL, BUSY]".
        return String.valueOf(states);
    }
}
