/*
 * Stacks collapsible panels top to bottom and lets the mouse resize a panel by dragging its resize
 * zone, or reorder panels by dragging a header onto another panel. Mouse handling is a state
 * machine. Hovering a resize zone moves IDLE to RESIZING_CURSOR, a press there moves to RESIZING,
 * and the release moves back to IDLE. A press on a header moves IDLE to START_MOVING, a drag moves
 * to MOVING, and the release moves back to IDLE after reinserting the panel. Events arrive from
 * listeners on each added panel and from a toolkit-wide AWT listener that exists while the pane is
 * displayable; every point is mapped through screen coordinates into this pane. While resizing, a
 * black line marks the pending height, and a 100 ms one-shot timer cancels the resize once the
 * window is no longer active.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.tabbed;

import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;

import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MouseInputListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Vertical pane of collapse panels which can be resized and moved by the mouse.
 */
public class JVerticalPane extends JPanel implements MouseInputListener, AWTEventListener, HierarchyListener
{
    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(JVerticalPane.class.getName());

    /**
     * State type.
     */
    private static enum State
    {
        /**
         * RESIZING_CURSOR means the pointer hovers a resize zone with no button pressed;
         * START_MOVING means a header was pressed but not yet dragged, so a release in that state
         * still counts as a click.
         */
        IDLE, RESIZING_CURSOR, RESIZING, START_MOVING, MOVING
    }

    /**
     * Current state.
     */
    private State state = State.IDLE;

    /**
     * The panel which is resized by a drag operation.
     */
    private JCollapsePanel resizePanel = null;

    /**
     * The panel which is moved by a drag operation.
     */
    private JCollapsePanel movePanel = null;

    /**
     * The panel which is highlighted by a move operation.
     */
    private JCollapsePanel highlightPanel = null;

    /**
     * List of listeners for collapse panel header.
     */
    private ArrayList<MouseListener> listeners = new ArrayList<>();

    /**
     * Calculated resize height of a collapse panel.
     */
    private int y = 0;

    /**
     * Filler.
     */
    private JPanel filler = null;

    /**
     * Constructor.
     */
    public JVerticalPane()
    {
        this.setOpaque(false);
        // BoxLayout on the Y axis stacks children in component order, so a child's index is also
        // its vertical position, which the move and insert logic depends on.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Listening to its own hierarchy lets the pane register the global AWT listener when it
        // becomes displayable and drop it when it stops being displayable (see hierarchyChanged).
        this.addHierarchyListener(this);
    }

    /**
     * Gets the resizing panel of a Point.
     * 
     * @param e
     *            is the mouse event
     * 
     * @return JCollapsePanel
     */
    private JCollapsePanel getResizePanel(MouseEvent e)
    {
        final Point pt = this.pointRelativeToComponent(e);
        if (pt == null)
            return null;
        // getComponentAt returns the direct child under the point, so a hit inside a panel's
        // nested children still resolves to that panel; the filler or the pane itself fails the
        // instanceof test below.
        Component comp = this.getComponentAt(pt);
        if (comp instanceof JCollapsePanel)
        {
            JCollapsePanel panel = (JCollapsePanel) comp;
            // Only a panel whose isResizing() is true for the current pointer counts, so this
            // returns null everywhere outside a resize zone.
            if (panel.isResizing())
                return panel;
        }
        return null;
    }

    /**
     * Gets the panel of a Point.
     * 
     * @param e
     *            is the mouse event
     * 
     * @return JCollapsePanel
     */
    private JCollapsePanel getPanel(MouseEvent e)
    {
        // Same lookup as getResizePanel but without a zone filter: any panel under the pointer is
        // returned.
        final Point pt = this.pointRelativeToComponent(e);
        if (pt == null)
            return null;
        Component comp = this.getComponentAt(pt);
        if (comp instanceof JCollapsePanel)
        {
            return (JCollapsePanel) comp;
        }
        return null;
    }

    /**
     * Gets the point of a mouse event relative to the component.
     * 
     * @param e
     *            is the mouse event
     * 
     * @return Point
     */
    private Point pointRelativeToComponent(MouseEvent e)
    {
        // Points can only be converted from Component sources; any other source yields null, and
        // every caller then ignores the event.
        if (!(e.getSource() instanceof Component))
        {
            return null;
        }
        // getPoint is relative to the source component, not absolute; it is converted to screen
        // coordinates in place.
        final Point absolute = e.getPoint();
        SwingUtilities.convertPointToScreen(absolute, (Component) e.getSource());
        // getLocationOnScreen requires the pane to be showing, so the conversion is abandoned when
        // it is not.
        if (!this.isShowing())
            return null;
        final Point compCoords = this.getLocationOnScreen();
        // Example: a press at (5,10) inside a source located on screen at (100,200) becomes
        // (105,210); with this pane at screen (100,150) the result is (5,60).
        return new Point(absolute.x - compCoords.x, absolute.y - compCoords.y);
    }

    /**
     * Gets the panel header of a Point.
     * 
     * @param e
     *            is the mouse event
     * 
     * @return JCollapsePanel
     */
    private JCollapsePanel getHeaderPanel(MouseEvent e)
    {
        final Point pt = this.pointRelativeToComponent(e);
        if (pt == null)
            return null;
        Component comp = this.getComponentAt(pt);
        if (comp instanceof JCollapsePanel)
        {
            JCollapsePanel panel = (JCollapsePanel) comp;
            // A panel counts only while its isHeader() is true for the current pointer.
            if (panel.isHeader())
                return panel;
        }
        return null;
    }

    /**
     * Loads an image from the class resources.
     * 
     * @param image
     *            is the resource name
     * 
     * @return Image
     */
    private Image loadImage(String image)
    {
        // Without a leading slash the name is resolved relative to this class's package.
        InputStream stream = JVerticalPane.class.getResourceAsStream(image);
        if (stream == null)
        {
            // A missing resource is logged and null is returned instead of throwing.
            LOG.error("loadImage can't load " + image);
            return null;
        }
        SyncImageIcon imageIcon = new SyncImageIcon(stream);
        return imageIcon.getImage();
    }

    /**
     * Updates the cursor according to the state.
     */
    private void updateCursor()
    {
        // Both resize states share the south-resize cursor; in MOVING, mouseDragged later replaces
        // the move cursor with a before/after image cursor.
        if (this.state == State.RESIZING_CURSOR || this.state == State.RESIZING)
        {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
        }
        else if (this.state == State.MOVING)
        {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        }
        else
        {
            // This branch covers IDLE and START_MOVING, so returning there clears any drop-target
            // highlight left over from a move.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            if (this.highlightPanel != null)
            {
                this.highlightPanel.setMarked(false);
                this.highlightPanel = null;
            }
        }
    }

    /**
     * Gets the frame.
     * 
     * @return Window
     */
    private Window getFrame()
    {
        // getRoot yields the top-level ancestor; anything that is not a Window is logged and
        // reported as null, which onTimer treats as an inactive window.
        final Component root = SwingUtilities.getRoot(this);
        if (root instanceof Window)
        {
            return (Window) root;
        }
        LOG.error("getFrame can't get frame of " + this);
        return null;
    }

    /**
     * Sets the state.
     * 
     * @param state
     *            is the state
     */
    private void setState(State state)
    {
        // Every state transition goes through here, so the debug log traces the whole state
        // machine.
        LOG.debug("setState state=" + state);
        this.state = state;
    }

    /**
     * On timer: while resizing, resets the state and removes the resizing line if the main window
     * is no longer active, otherwise restarts the timer.
     */
    private void onTimer()
    {
        // Polls the window so a resize can end even when no release event arrives, for example
        // after the window loses activation mid-drag.
        final Window frame = this.getFrame();
        final boolean active = frame != null && frame.isActive();
        // The timer chain continues only while still RESIZING; once a release has moved the state
        // on, no new timer is started.
        if (this.state == State.RESIZING && active)
        {
            this.startTimer();
        }
        else if (this.state == State.RESIZING && !active)
        {
            // Returning to IDLE and repainting stops paintChildren from drawing the resize line.
            this.setState(State.IDLE);
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            this.repaint();
        }
    }

    /**
     * Starts the timer.
     */
    private void startTimer()
    {
        // Each call creates a new 100 ms one-shot Swing Timer; its action runs on the event
        // dispatch thread, so onTimer may touch components directly.
        final Timer timer = new Timer(100, new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                onTimer();
            }
        });
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * Adds a collapse panel.
     * 
     * @param panel
     *            is the collapse panel
     * @param height
     *            is the initial height
     */
    public void addPanel(final JCollapsePanel panel, final int height)
    {
        // Index -1 selects the append rule: directly after the filler if one exists, otherwise at
        // the end.
        this.addPanel(panel, -1, true);
        // Events sourced from the panel itself reach this pane through this registration; only
        // those can toggle collapse in mouseReleased.
        panel.addMouseListener(this);
        // Hiding or showing a panel changes the visible count, so the close buttons are
        // recomputed.
        panel.addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentHidden(ComponentEvent e)
            {
                updateCloseButtons();
            }

            @Override
            public void componentShown(ComponentEvent e)
            {
                updateCloseButtons();
            }
        });
        // Adding a panel can raise the visible count to two, so the buttons are recomputed now as
        // well.
        this.updateCloseButtons();
        // The initial height is applied in a later event-queue turn rather than during the add.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                panel.setHeight(height);
            }
        });
    }

    /**
     * Adds a collapse panel.
     * 
     * @param panel
     *            is the collapse panel
     * @param index
     *            is the reference index
     * @param after
     *            defines if the index is used as reference to insert the panel before or after.
     */
    private void addPanel(JCollapsePanel panel, final int index, boolean after)
    {
        // On an empty pane the reference index and side are ignored and the panel is simply
        // appended.
        if (this.getComponentCount() == 0)
        {
            this.add(panel);
            return;
        }
        // -1 means no reference panel: insert right after the filler, or append when there is no
        // filler.
        if (index == -1)
        {
            final int fillerIndex = this.getIndexOfPanel(this.filler);
            if (fillerIndex != -1)
                this.add(panel, fillerIndex + 1);
            else
                this.add(panel);
            return;
        }
        // Example: reference index 2 with after=true inserts at 3, below the reference; with
        // after=false it inserts at 2, pushing the reference down.
        if (after)
            this.add(panel, index + 1);
        else
            this.add(panel, index);
    }

    /**
     * Gets the index of a panel.
     * 
     * @param panel
     *            is the panel
     * 
     * @return int index
     */
    private int getIndexOfPanel(Component panel)
    {
        // Linear scan by identity; returns -1 when the component is absent, including when passed
        // a null filler.
        for (int index = 0; index < this.getComponentCount(); index++)
        {
            if (this.getComponent(index) == panel)
            {
                return index;
            }
        }
        return -1;
    }

    /**
     * Removes a collapse panel.
     * 
     * @param panel
     *            is the collapse panel
     */
    private void removePanel(JCollapsePanel panel)
    {
        final int index = this.getIndexOfPanel(panel);
        // A panel that is not a child is silently ignored.
        if (index != -1)
        {
            this.remove(index);
        }
    }

    /**
     * Adds a menu listener.
     * 
     * @param mouseListener
     *            is the mouse listener
     */
    public void addMenuListener(MouseListener mouseListener)
    {
        // Menu listeners receive header releases that are popup triggers (see mouseReleased);
        // adding one twice means it is called twice.
        this.listeners.add(mouseListener);
    }

    /**
     * Removes a menu listener.
     * 
     * @param mouseListener
     *            is the mouse listener
     */
    public void removeMenuListener(MouseListener mouseListener)
    {
        this.listeners.remove(mouseListener);
    }

    /**
     * Adds a filler at the end.
     */
    public void addFiller()
    {
        // Only one filler is ever created; later calls do nothing.
        if (this.filler == null)
        {
            this.filler = new JPanel();
            this.filler.setOpaque(false);
            // Zero preferred and minimum height with an unbounded maximum height lets BoxLayout
            // give the filler spare vertical space.
            this.filler.setPreferredSize(new Dimension(0, 0));
            this.filler.setMinimumSize(new Dimension(0, 0));
            this.filler.setMaximumSize(new Dimension(4, Short.MAX_VALUE));
            this.add(filler);
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#paintChildren(java.awt.Graphics)
     */
    @Override
    protected void paintChildren(Graphics g)
    {
        // The resize line is drawn after the children so it lies on top of them.
        super.paintChildren(g);
        if (this.state == State.RESIZING && this.resizePanel != null)
        {
            final Graphics2D g2 = (Graphics2D) g;
            g2.setColor(Color.BLACK);
            g2.setStroke(new BasicStroke(2));
            // The line sits at the panel's top plus y, where the bottom edge will land. Example:
            // panel top 40 and pointer at 160 give y = 120, so the line is drawn at 160.
            g2.drawLine(0, this.resizePanel.getLocation().y + this.y, this.getWidth(),
                    this.resizePanel.getLocation().y + this.y);
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e)
    {
        LOG.debug("mouseClicked " + e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e)
    {
        LOG.debug("mousePressed " + e);
        // All coordinates below are relative to this pane, whichever component produced the event.
        final Point pt = this.pointRelativeToComponent(e);
        if (pt == null)
            return;
        // A press starts a resize only when mouseMoved has already entered RESIZING_CURSOR over a
        // resize zone.
        if (this.state == State.RESIZING_CURSOR)
        {
            final JCollapsePanel tmpResizePanel = this.getResizePanel(e);
            if (tmpResizePanel != null)
            {
                // y holds the pointer's offset from the panel top, which becomes the candidate
                // height.
                this.y = pt.y - tmpResizePanel.getLocation().y;
                this.resizePanel = tmpResizePanel;
                this.setState(State.RESIZING);
                this.updateCursor();
                this.repaint();
                // Starts the activity polling that can cancel this resize.
                this.startTimer();
                // Consuming the event keeps other handlers from also acting on this press.
                e.consume();
                return;
            }
        }
        else if (this.state == State.IDLE)
        {
            final JCollapsePanel panel = this.getPanel(e);
            // Both lookups use the same point, so the header check decides whether the press
            // starts a move.
            final JCollapsePanel headerPanel = this.getHeaderPanel(e);
            if (panel != null && headerPanel != null)
            {
                // No panel is captured yet; movePanel is chosen on the first drag over a header.
                this.setState(State.START_MOVING);
                this.updateCursor();
                this.repaint();
                e.consume();
                return;
            }
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e)
    {
        LOG.debug("mouseReleased " + e);
        final Point pt = this.pointRelativeToComponent(e);
        if (pt == null)
            return;
        if (this.state == State.RESIZING)
        {
            if (this.resizePanel != null)
            {
                // The final height comes from the release point. Example: panel top 40 and release
                // at 200 set height 160.
                this.y = pt.y - this.resizePanel.getLocation().y;
                this.resizePanel.setHeight(this.y);
                this.resizePanel = null;
                this.setState(State.IDLE);
                this.updateCursor();
                this.repaint();
                e.consume();
                return;
            }
        }
        else if (this.state == State.MOVING)
        {
            JCollapsePanel panel = this.getPanel(e);
            if (panel != null && this.movePanel != null && panel != this.movePanel)
            {
                // Example: a target 100 high at y = 300 and a release at 360 give offset 60 > 50,
                // so the panel is inserted after the target.
                final int offset = pt.y - panel.getLocation().y;
                final boolean after = offset > panel.getHeight() / 2;
                // The moved panel is removed first so the target's index is read from the order
                // without it.
                this.removePanel(this.movePanel);
                final int index = this.getIndexOfPanel(panel);
                if (index != -1)
                {
                    this.removePanel(this.movePanel);
                    // Inserts next to the target using the index measured after removal.
                    this.addPanel(this.movePanel, index, after);
                }
                // Revalidation lays the children out again in their new order.
                this.revalidate();
            }
            // The move ends here whether or not a drop happened, for example on release over the
            // filler or over the dragged panel itself.
            this.movePanel = null;
            this.setState(State.IDLE);
            this.updateCursor();
            this.repaint();
            e.consume();
            return;
        }
        else if (this.state == State.IDLE || this.state == State.START_MOVING)
        {
            // Reached by a header press that was never dragged (START_MOVING), or by a release
            // with no prior handled press.
            final JCollapsePanel headerPanel = this.getHeaderPanel(e);
            if (headerPanel != null)
            {
                // A popup-trigger release is forwarded to every menu listener instead of toggling
                // the panel.
                if (e.isPopupTrigger())
                {
                    for (MouseListener listener : this.listeners)
                    {
                        listener.mouseReleased(e);
                    }
                    e.consume();
                }
                else if (e.getSource() instanceof JCollapsePanel)
                {
                    // Toggles only when the event source is a JCollapsePanel itself; other sources
                    // reach this branch but leave the collapse state unchanged.
                    headerPanel.collapse(!headerPanel.isCollapsed());
                    e.consume();
                }
            }
            // Any release handled here returns to IDLE, so a click never leaves the pane in
            // START_MOVING.
            this.setState(State.IDLE);
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e)
    {
        LOG.debug("mouseEntered " + e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e)
    {
        LOG.debug("mouseExited " + e);
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
     */
    public void mouseDragged(MouseEvent e)
    {
        LOG.debug("mouseDragged " + e);
        final Point pt = this.pointRelativeToComponent(e);
        if (pt == null)
            return;
        if (this.state == State.RESIZING)
        {
            if (this.resizePanel != null)
            {
                // While dragging, only the drawn line follows the pointer; the height changes on
                // release.
                this.y = pt.y - this.resizePanel.getLocation().y;
                this.repaint();
            }
        }
        else if (this.state == State.MOVING)
        {
            if (this.movePanel != null)
            {
                final JCollapsePanel panel = this.getPanel(e);
                // Over a gap or over the dragged panel, the previous cursor and highlight stay as
                // they are.
                if (panel == null || panel == this.movePanel)
                    return;
                final int offset = pt.y - panel.getLocation().y;
                String imageName = null;
                // Uses the same half-height rule as mouseReleased, so the cursor shows the side
                // the panel will be dropped on.
                if (offset > panel.getHeight() / 2)
                {
                    imageName = "CollapsePanelMoveAfter.png";
                }
                else
                {
                    imageName = "CollapsePanelMoveBefore.png";
                }
                final Toolkit tk = Toolkit.getDefaultToolkit();
                final Image image = this.loadImage(imageName);
                // The image is loaded again on every drag event, with the cursor hotspot at pixel
                // (15,15).
                final Cursor cursor = tk.createCustomCursor(image, new Point(15, 15), imageName);
                this.setCursor(cursor);
                // Unmarking the previous target keeps at most one panel highlighted.
                if (this.highlightPanel != null)
                    this.highlightPanel.setMarked(false);
                this.highlightPanel = panel;
                this.highlightPanel.setMarked(true);
                e.consume();
            }
        }
        else if (this.state == State.START_MOVING)
        {
            final JCollapsePanel panel = this.getPanel(e);
            final JCollapsePanel headerPanel = this.getHeaderPanel(e);
            if (panel != null && headerPanel != null)
            {
                // The first drag over a header captures the panel under the pointer as the one to
                // move.
                this.movePanel = panel;
                this.setState(State.MOVING);
                this.updateCursor();
                this.repaint();
                e.consume();
                return;
            }
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
     */
    public void mouseMoved(MouseEvent e)
    {
        LOG.debug("mouseMoved " + e);
        // The resize zone is checked on every move, but it changes state only from IDLE or
        // RESIZING_CURSOR.
        final JCollapsePanel tmpResizePanel = this.getResizePanel(e);
        // Hovering a zone switches to the resize cursor only from IDLE, so moves during other
        // states are ignored.
        if (this.state == State.IDLE && tmpResizePanel != null)
        {
            this.setState(State.RESIZING_CURSOR);
            this.updateCursor();
            return;
        }
        // Leaving the zone before pressing returns to IDLE and the default cursor.
        if (this.state == State.RESIZING_CURSOR && tmpResizePanel == null)
        {
            this.setState(State.IDLE);
            this.updateCursor();
            return;
        }
    }

    /**
     * Tests if the close buttons are visible in the panel headers, which is the case if at least two
     * collapse panels are visible.
     * 
     * @return boolean
     */
    public boolean isShowCloseButtons()
    {
        int visible = 0;
        for (Component component : this.getComponents())
        {
            // Only collapse panels count, so the filler is never included. Example: three panels
            // with one hidden give 2, so the result is true.
            if (component instanceof JCollapsePanel)
            {
                if (component.isVisible())
                    visible++;
            }
        }
        return visible >= 2;
    }

    /**
     * Updates close buttons in collapse panel headers.
     */
    private void updateCloseButtons()
    {
        // Computed once and applied to every panel, hidden ones included.
        final boolean showCloseButtons = this.isShowCloseButtons();
        for (Component component : this.getComponents())
        {
            if (component instanceof JCollapsePanel)
            {
                ((JCollapsePanel) component).setCloseButtonVisible(showCloseButtons);
            }
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.AWTEventListener#eventDispatched(java.awt.AWTEvent)
     */
    public void eventDispatched(AWTEvent event)
    {
        // Only mouse events are handled; the registration mask already limits delivery to mouse
        // and motion events.
        if (!(event instanceof MouseEvent))
            return;
        MouseEvent mouseEvent = (MouseEvent) event;
        // Routes toolkit-wide events by ID to the same handlers the panel listeners use; wheel
        // events match no branch and are ignored.
        if (event.getID() == MouseEvent.MOUSE_CLICKED)
        {
            this.mouseClicked(mouseEvent);
        }
        else if (event.getID() == MouseEvent.MOUSE_PRESSED)
        {
            this.mousePressed(mouseEvent);
        }
        else if (event.getID() == MouseEvent.MOUSE_RELEASED)
        {
            this.mouseReleased(mouseEvent);
        }
        else if (event.getID() == MouseEvent.MOUSE_ENTERED)
        {
            this.mouseEntered(mouseEvent);
        }
        else if (event.getID() == MouseEvent.MOUSE_EXITED)
        {
            this.mouseExited(mouseEvent);
        }
        else if (event.getID() == MouseEvent.MOUSE_DRAGGED)
        {
            this.mouseDragged(mouseEvent);
        }
        else if (event.getID() == MouseEvent.MOUSE_MOVED)
        {
            this.mouseMoved(mouseEvent);
        }
    }

    /**
     * Adds the AWT event listener
     */
    private void addAWTEventListener()
    {
        // Registration is skipped when the array returned by getAWTEventListeners already contains
        // this pane.
        AWTEventListener[] listeners = Toolkit.getDefaultToolkit().getAWTEventListeners();
        if (!Arrays.asList(listeners).contains(this))
        {
            // The mask limits delivery to button and motion events anywhere in the application.
            Toolkit.getDefaultToolkit().addAWTEventListener(this,
                    AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
            LOG.debug("addAWTEventListener AWTEventListener added");
        }
        else
        {
            LOG.debug("addAWTEventListener AWTEventListener ignored");
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.HierarchyListener#hierarchyChanged(java.awt.event.HierarchyEvent)
     */
    @Override
    public void hierarchyChanged(HierarchyEvent e)
    {
        // Reacts only when this pane itself is the changed component.
        if (e.getChanged() == this)
        {
            LOG.debug("hierarchyChanged " + e.paramString());
            if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0l)
            {
                // Becoming displayable registers the global listener, and losing displayability
                // removes it.
                if (this.isDisplayable())
                {
                    this.addAWTEventListener();
                }
                else
                {
                    Toolkit.getDefaultToolkit().removeAWTEventListener(this);
                    LOG.debug("hierarchyChanged AWTEventListener removed");
                }
            }
        }
    }

    /**
     * Expands or collapses all collapse panels.
     * 
     * @param collapse
     *            is the flag whether to panels are collapsed or not
     */
    public void expandOrCollapseAll(boolean collapse)
    {
        for (Component component : this.getComponents())
        {
            // Applies to every collapse panel, hidden ones included.
            if (component instanceof JCollapsePanel)
            {
                ((JCollapsePanel) component).collapse(collapse);
            }
        }
    }

    /**
     * Gets the collapse panels on this pane.
     * 
     * @return list of collapse panels
     */
    public ArrayList<JCollapsePanel> getPanels()
    {
        final ArrayList<JCollapsePanel> panels = new ArrayList<JCollapsePanel>();
        for (Component component : this.getComponents())
        {
            // Returns a new list in display order; the filler is excluded.
            if (component instanceof JCollapsePanel)
            {
                panels.add((JCollapsePanel) component);
            }
        }
        return panels;
    }

    /**
     * Set the enabled state at index.
     * 
     * @param index
     *            is the index of the collapse panel
     * @param enabled
     *            is the flag
     */
    public void setEnabledAt(int index, boolean enabled)
    {
        // The index counts collapse panels only, not the filler; an out-of-range index throws
        // IndexOutOfBoundsException.
        final JCollapsePanel collapsePanel = this.getPanels().get(index);
        collapsePanel.setEnabled(enabled);
    }

}
