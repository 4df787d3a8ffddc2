package com.siemens.lanbeto.concert.tsc.gui.window;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Button placed in the title bar of internal windows.
 */
public class TitleBarButton extends JLabel implements MouseListener {
	/** Serial Version unique identifier. */
	private static final long serialVersionUID = 1L;
	
	/** The current normal icon. */
	private Icon iconNormal;
	
	/** The current disabled icon. */
	private Icon iconDisabled;
	
	/** The current hover icon. */
	private Icon iconHover;
	
	/** The current pressed icon. */
	private Icon iconPressed;
	
	/** The registered action listener, or null if no listener. */
	private ActionListener listener = null;

	/** Close button icon. */
	private static final Icon CLOSE_NORMAL = Icons.getInstance().getSyncImageIconRes("WindowCloseNormal.png");
	/**
	 * Disabled icons are grey versions of the normal image, built once when the class loads.
	 */
	private static final Icon CLOSE_DISABLED = createDisabledIcon(Icons.getInstance().getSyncImageIconRes("WindowCloseNormal.png"));
	private static final Icon CLOSE_HOVER = Icons.getInstance().getSyncImageIconRes("WindowCloseHover.png");
	private static final Icon CLOSE_PRESSED = Icons.getInstance().getSyncImageIconRes("WindowClosePressed.png");

	/** Externalize button icon. */
	private static final Icon EXTERNALIZE_NORMAL = Icons.getInstance().getSyncImageIconRes("WindowExternalizeNormal.png");
	private static final Icon EXTERNALIZE_DISABLED = createDisabledIcon(Icons.getInstance().getSyncImageIconRes("WindowExternalizeNormal.png"));
	private static final Icon EXTERNALIZE_HOVER = Icons.getInstance().getSyncImageIconRes("WindowExternalizeHover.png");
	private static final Icon EXTERNALIZE_PRESSED = Icons.getInstance().getSyncImageIconRes("WindowExternalizePressed.png");

	/** Internalize button icon. */
	private static final Icon INTERNALIZE_NORMAL = Icons.getInstance().getSyncImageIconRes("WindowInternalizeNormal.png");
	private static final Icon INTERNALIZE_DISABLED = createDisabledIcon(Icons.getInstance().getSyncImageIconRes("WindowInternalizeNormal.png"));
	private static final Icon INTERNALIZE_HOVER = Icons.getInstance().getSyncImageIconRes("WindowInternalizeHover.png");
	private static final Icon INTERNALIZE_PRESSED = Icons.getInstance().getSyncImageIconRes("WindowInternalizePressed.png");

	/** Maximize button icon. */
	private static final Icon MAXIMIZE_NORMAL = Icons.getInstance().getSyncImageIconRes("WindowMaximizeNormal.png");
	private static final Icon MAXIMIZE_DISABLED = createDisabledIcon(Icons.getInstance().getSyncImageIconRes("WindowMaximizeNormal.png"));
	private static final Icon MAXIMIZE_HOVER = Icons.getInstance().getSyncImageIconRes("WindowMaximizeHover.png");
	private static final Icon MAXIMIZE_PRESSED = Icons.getInstance().getSyncImageIconRes("WindowMaximizePressed.png");

	/** Minimize button icon. */
	private static final Icon MINIMIZE_NORMAL = Icons.getInstance().getSyncImageIconRes("WindowMinimizeNormal.png");
	private static final Icon MINIMIZE_DISABLED = createDisabledIcon(Icons.getInstance().getSyncImageIconRes("WindowMinimizeNormal.png"));
	private static final Icon MINIMIZE_HOVER = Icons.getInstance().getSyncImageIconRes("WindowMinimizeHover.png");
	private static final Icon MINIMIZE_PRESSED = Icons.getInstance().getSyncImageIconRes("WindowMinimizePressed.png");

	/** Restore button icon. */
	private static final Icon RESTORE_NORMAL = Icons.getInstance().getSyncImageIconRes("WindowRestoreNormal.png");
	private static final Icon RESTORE_DISABLED = createDisabledIcon(Icons.getInstance().getSyncImageIconRes("WindowRestoreNormal.png"));
	private static final Icon RESTORE_HOVER = Icons.getInstance().getSyncImageIconRes("WindowRestoreHover.png");
	private static final Icon RESTORE_PRESSED = Icons.getInstance().getSyncImageIconRes("WindowRestorePressed.png");

	/**
	 * Enumeration of title bar button types.
	 */
	public static enum Type {
		CLOSE,
		EXTERNALIZE,
		INTERNALIZE,
		MAXIMIZE,
		MINIMIZE,
		RESTORE
	}

	/**
	 * Create disabled icon from normal icon.
	 *
	 * @param icon The normal icon.
	 *
	 * @return The disabled icon version.
	 */
	private static Icon createDisabledIcon(SyncImageIcon icon) {
		Image disabledImage = GrayFilter.createDisabledImage(icon.getImage());
		return new SyncImageIcon(disabledImage);
	}

	/**
	 * Create button with specified icon.
	 *
	 * @param type The kind of button.
	 */
	public TitleBarButton(Type type) {
		// This selects the type-specific overload, which sets all four icon states and the
		// tooltip.
		this.setIcon(type);
		this.addMouseListener(this);
	}

	/**
	 * Set the icon of the button using icons for the specified button type buttons.
	 *
	 * @param type The kind of button.
	 */
	public void setIcon(Type type) {
		// If the type matches no branch, the current icons are kept but the tooltip is cleared.
		String tooltip = null;

		if (type == Type.CLOSE) {
			iconNormal = CLOSE_NORMAL;
			iconDisabled = CLOSE_DISABLED;
			iconHover = CLOSE_HOVER;
			iconPressed = CLOSE_PRESSED;
			tooltip = Util.getNlsText("tscclient.tooltip.close");
		} else if (type == Type.EXTERNALIZE) {
			iconNormal = EXTERNALIZE_NORMAL;
			iconDisabled = EXTERNALIZE_DISABLED;
			iconHover = EXTERNALIZE_HOVER;
			iconPressed = EXTERNALIZE_PRESSED;
			tooltip = Util.getNlsText("tscclient.tooltip.externalize");
		} else if (type == Type.INTERNALIZE) {
			iconNormal = INTERNALIZE_NORMAL;
			iconDisabled = INTERNALIZE_DISABLED;
			iconHover = INTERNALIZE_HOVER;
			iconPressed = INTERNALIZE_PRESSED;
			tooltip = Util.getNlsText("tscclient.tooltip.internalize");
		} else if (type == Type.MAXIMIZE) {
			iconNormal = MAXIMIZE_NORMAL;
			iconDisabled = MAXIMIZE_DISABLED;
			iconHover = MAXIMIZE_HOVER;
			iconPressed = MAXIMIZE_PRESSED;
			tooltip = Util.getNlsText("tscclient.tooltip.maximize");
		} else if (type == Type.MINIMIZE) {
			iconNormal = MINIMIZE_NORMAL;
			iconDisabled = MINIMIZE_DISABLED;
			iconHover = MINIMIZE_HOVER;
			iconPressed = MINIMIZE_PRESSED;
			tooltip = Util.getNlsText("tscclient.tooltip.minimize");
		} else if (type == Type.RESTORE) {
			iconNormal = RESTORE_NORMAL;
			iconDisabled = RESTORE_DISABLED;
			iconHover = RESTORE_HOVER;
			iconPressed = RESTORE_PRESSED;
			tooltip = Util.getNlsText("tscclient.tooltip.restore");
		}

		this.setIcon(iconNormal);
		// JLabel paints the disabled icon on its own while the button is disabled, whatever the
		// current icon is.
		this.setDisabledIcon(iconDisabled);
		this.setToolTipText(tooltip);
	}

	/**
	 * See {@link MouseListener}.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * See {@link MouseListener}.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// Only the left button shows the pressed icon. Other buttons leave the current icon.
		if (SwingUtilities.isLeftMouseButton(e)) {
			setIcon(iconPressed);
		}
	}

	/**
	 * See {@link MouseListener}.
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		// Releasing any mouse button restores the normal icon, even if the pointer is still over
		// the button.
		this.setIcon(iconNormal);
		
		// The action fires on a left release over the button; a release after the pointer was
		// dragged off the button cancels the click.
		if (SwingUtilities.isLeftMouseButton(e) && contains(e.getPoint())) {
			// The event id is copied from the mouse event, whereas doClick uses ACTION_PERFORMED.
			fireActionPerformed(new ActionEvent(this, e.getID(), null, e.getWhen(), e.getModifiers()));
		}
	}

	/**
	 * See {@link MouseListener}.
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
		// A disabled button shows no hover feedback.
		if (this.isEnabled()) {
			setIcon(iconHover);
		}
		else {
			setIcon(iconNormal);
		}
	}
	
	/**
	 * See {@link MouseListener}.
	 */
	@Override
	public void mouseExited(MouseEvent e) {
		setIcon(iconNormal);
	}

	/**
	 * Set the action listener to be called if user clicks button.
	 *
	 * @param listener The action listener that is called on button click.
	 */
	public void setActionListener(ActionListener listener) {
		// This replaces any earlier listener. Passing null removes it.
		this.listener = listener;
	}

	/**
	 * Calls the action listener for the button.
	 *
	 * @param event The event for the action.
	 */
	private void fireActionPerformed(ActionEvent event) {
		// Both mouse clicks and doClick pass through here. A disabled button, or one without a
		// listener, ignores them.
		if (this.isEnabled() && this.listener != null) {
			this.listener.actionPerformed(event);
		}
	}

	/**
	 * Actually call the action listener, as if the user clicked on the button.
	 */
	public void doClick() {
		// A programmatic click has no modifiers and uses the time of the most recent event.
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null, EventQueue.getMostRecentEventTime(), 0);
		fireActionPerformed(event);
	}
}
