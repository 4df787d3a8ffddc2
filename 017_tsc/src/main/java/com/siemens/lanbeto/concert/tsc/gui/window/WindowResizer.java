package com.siemens.lanbeto.concert.tsc.gui.window;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Class to provide the option to resize an internal window by moving the mouse pointer across its frame.
 */
class WindowResizer extends MouseInputAdapter {
	/** True if resizing by moving mouse cursor across frame is enabled. */
	private boolean enabled = true;
	
	/** Reference to the window to be resized. */
	private final Component window;
	
	/** Margin from left, right, top and bottom where resize is enabled. */
	private final int margin;
	
	/** Corner size where resize is enabled. */
	private final int corner;
	
	/** Minimum window size. */
	private final int minimum;
	
	/** The window position where mouse button was pressed. */
	private Point startPosition;
	
	/** The window bounds when mouse button was pressed. */
	private Rectangle startBounds = null;
	
	/** The direction of the current resize operation. */
	private int direction = Cursor.DEFAULT_CURSOR;

	/**
	 * Create window resize support.
	 *
	 * @param component The window to be resized.
	 * @param margin Margin from left, right, top and bottom where resize is enabled.
	 * @param corner Corner size where resize is enabled.
	 * @param minimum Minimum target window size.
	 */
	public WindowResizer(Component component, int margin, int corner, int minimum) {
		this.window = component;
		this.margin = margin;
		this.corner = corner;
		this.minimum = minimum;

		this.window.addMouseListener(this);
		this.window.addMouseMotionListener(this);
	}

	/**
	 * Enable or disable resizing by moving the mouse cursor across window frame.
	 *
	 * @param enabled True to enable resizing, False to disable.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Return if resizing is currently enabled.
	 *
	 * @return True if moving the mouse cursor across the window frame is enabled, false to disable.
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Determine direction where to resize from the current cursor position.
	 *
	 * @param mouseEvent Mouse event containing cursor position.
	 */
	private void updateDirection(MouseEvent mouseEvent) {
		// Get the mouse position
		int x = mouseEvent.getX();
		int y = mouseEvent.getY();
		
		// Check which corner is selected
		if ((x <= this.corner) && (y <= this.corner)) {
			this.direction = Cursor.NW_RESIZE_CURSOR;
		} else if ((x >= (this.window.getWidth() - this.corner)) && (y <= this.corner)) {
			this.direction = Cursor.NE_RESIZE_CURSOR;
		} else if ((x >= (this.window.getWidth() - this.corner)) && (y >= (this.window.getHeight() - this.corner))) {
			this.direction = Cursor.SE_RESIZE_CURSOR;
		} else if ((x <= this.corner) && (y >= (this.window.getHeight() - this.corner))) {
			this.direction = Cursor.SW_RESIZE_CURSOR;
		}
		// Check which border is selected
		else if (y <= this.margin) {
			this.direction = Cursor.N_RESIZE_CURSOR;
		} else if (x >= (this.window.getWidth() - this.margin)) {
			this.direction = Cursor.E_RESIZE_CURSOR;
		} else if (y >= (this.window.getHeight() - this.margin)) {
			this.direction = Cursor.S_RESIZE_CURSOR;
		} else if (x <= this.margin) {
			this.direction = Cursor.W_RESIZE_CURSOR;
		} else {
			this.direction = Cursor.DEFAULT_CURSOR;
		}
	}

	/**
	 * Get direction text depending on current resize direction.
	 *
	 * @return Resize direction.
	 */
	private String getDirectionText(int d) {
		switch (d) {
			case Cursor.DEFAULT_CURSOR:   return "DEFAULT"; // Cursor not within resize area
			case Cursor.NW_RESIZE_CURSOR: return "NW"; // Top left corner of window
			case Cursor.NE_RESIZE_CURSOR: return "NE"; // Top right corner of window
			case Cursor.SE_RESIZE_CURSOR: return "SE"; // Bottom right corner of window
			case Cursor.SW_RESIZE_CURSOR: return "SW"; // Bottom left corner of window
			case Cursor.N_RESIZE_CURSOR:  return "N"; // Top of window
			case Cursor.W_RESIZE_CURSOR:  return "W"; // Left side of window
			case Cursor.S_RESIZE_CURSOR:  return "S"; // Bottom of window
			case Cursor.E_RESIZE_CURSOR:  return "E"; // Right side of window
			default:                      return "?"; // Unknown case
		}
	}

	/**
	 * See {@link MouseListener}.
	 */
	@Override
	public void mouseExited(MouseEvent e) {
		if (!isEnabled()) {
			return;
		}

		this.window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * See {@link MouseListener}.
	 *
	 * @param mouseEvent Mouse event.
	 */
	@Override
	public void mouseMoved(MouseEvent mouseEvent) {
		if (!isEnabled()) {
			return;
		}

		updateDirection(mouseEvent);
		
		// Mouse moves are not delivered during a drag, so the start point and bounds captured by
		// the last move before the press stay fixed for the whole drag.
		if (this.direction != Cursor.DEFAULT_CURSOR) {
			// Capture starting position in screen coordinates
			this.startPosition = mouseEvent.getPoint();
			this.startBounds = this.window.getBounds();
			// Screen coordinates are used because the window itself moves when it is resized from
			// the north or west, and that would shift component coordinates.
			SwingUtilities.convertPointToScreen(this.startPosition, this.window);
		}
		
		// The cursor constant doubles as the direction code, so it can be handed straight to
		// Cursor.
		this.window.setCursor(new Cursor(this.direction));
	}

	/**
	 * See {@link MouseInputListener}.
	 *
	 * @param mouseEvent Mouse event.
	 */
	@Override
	public void mouseDragged(MouseEvent mouseEvent) {
		if (!isEnabled()) {
			return;
		}

		// Get the current position in screen coordinates
		Point currentPosition = mouseEvent.getPoint();
		SwingUtilities.convertPointToScreen(currentPosition, this.window);

		// Determine how much the mouse moved since the initial press
		int x = currentPosition.x;
		int y = currentPosition.y;
		int deltaWidth = 0;
		int deltaHeight = 0;
		int deltaX = 0;
		int deltaY = 0;

        // For west and north resizing the origin moves and the size shrinks by the same amount, so
        // the opposite edge stays put. With x=100 and width=300, dragging the west edge 20 px left
        // gives x=80 and width=320.
        switch (this.direction) {
        	case Cursor.SW_RESIZE_CURSOR:
        		deltaX = x - this.startPosition.x;
        		deltaHeight = y - this.startPosition.y;
        		break;
        		
        	case Cursor.SE_RESIZE_CURSOR:
        		deltaWidth = x - this.startPosition.x;
        		deltaHeight = y - this.startPosition.y;
        		break;
        		
        	case Cursor.NW_RESIZE_CURSOR:
        		deltaX = x - this.startPosition.x;
        		deltaY = y - this.startPosition.y;
        		break;
        		
        	case Cursor.NE_RESIZE_CURSOR:
        		deltaY = y - this.startPosition.y;
        		deltaWidth = x - this.startPosition.x;
        		break;
        		
        	case Cursor.N_RESIZE_CURSOR:
        		deltaY = y - this.startPosition.y;
        		break;
        		
        	case Cursor.W_RESIZE_CURSOR:
        		deltaX = x - this.startPosition.x;
        		break;
        		
        	case Cursor.S_RESIZE_CURSOR:
        		deltaHeight = y - this.startPosition.y;
        		break;
        		
        	case Cursor.E_RESIZE_CURSOR:
        		deltaWidth = x - this.startPosition.x;
        		break;
        		
        	default:
        		break;
        }
        
        Rectangle bounds = null;
        // With direction DEFAULT, or with no movement, every delta stays 0 and startBounds is
        // never read.
        if ((deltaWidth != 0) || (deltaHeight != 0) || (deltaX != 0) || (deltaY != 0)) {
            bounds = (Rectangle) this.startBounds.clone();
            bounds.x += deltaX;
            bounds.y += deltaY;
            bounds.width += deltaWidth - deltaX;
            bounds.height += deltaHeight - deltaY;
        }

        // Both sizes must be strictly greater than minimum. A drag that would reach minimum is
        // ignored rather than clamped, so with minimum 100 a width of 100 keeps the last accepted
        // bounds.
        if ((bounds != null) && (bounds.width > this.minimum) && (bounds.height > this.minimum)) {
            if (!bounds.equals(this.startBounds)) {
            	this.window.setBounds(bounds);
            	// This lays out the children for the new size.
            	this.window.validate();
            }
        }
	}
	
	@Override
	public String toString() {
		// This returns the current direction as text, such as "NW" or "DEFAULT".
		return getDirectionText(this.direction);
	}
}
