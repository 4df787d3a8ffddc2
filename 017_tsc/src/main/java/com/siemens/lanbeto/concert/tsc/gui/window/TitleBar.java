package com.siemens.lanbeto.concert.tsc.gui.window;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.window.TitleBarButton.Type;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EnumSet;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * This is the title bar of internal windows.
 */
public class TitleBar extends JPanel {
	/** Serial version unique identifier. */
	private static final long serialVersionUID = 1L;
	
	/** The icon of the title bar. */
	private final JLabel titleIcon = new JLabel();
	
	/** The title of the title bar. */
	private final JLabel titleLabel = new JLabel(" ");
	
	/** Button to close the window. */
	private TitleBarButton closeButton = null;

	/** Button to externalize the window. */
	private TitleBarButton externalizeButton = null;

	/** Button to internalize the window. */
	private TitleBarButton internalizeButton = null;

	/** Button to minimize the window. */
	private TitleBarButton minimizeButton = null;

	/** Button to maximize the window. */
	private TitleBarButton maximizeButton = null;

	/** The space between the title and the buttons. */
	private final static int BUTTON_SPACE = 2;

	/** True if the title bar is internal. */
	private final boolean internal;
	
	/** Ids of customers. */
	private final String customerIds;

	/**
	 * Create title bar.
	 *
	 * @param buttons Which buttons should be within the title bar.
	 * @param internal True if the title bar is internal, false if not.
	 * @param customerIds Ids of customers.
	 */
	public TitleBar(EnumSet<Type> buttons, boolean internal, String customerIds) {
		this.internal = internal;
		this.customerIds = customerIds;
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// A zero minimum size lets BoxLayout shrink the title below its text width, so the label
		// is clipped instead of pushing the buttons out of a narrow bar.
		this.titleLabel.setMinimumSize(new Dimension(0, 0));
		
		Font font = ClientConfig.getInstance(customerIds).getFont("Normal");
		this.titleLabel.setFont(font);

		this.add(this.titleIcon);
		this.add(Box.createRigidArea(new Dimension(4, 0)));
		this.add(this.titleLabel);
		this.add(Box.createRigidArea(new Dimension(4, 0)));
		// The glue takes all spare width, which keeps the buttons at the right edge. The rigid
		// areas keep a 4 px gap on each side of the title.
		this.add(Box.createHorizontalGlue());
		if (buttons.contains(Type.INTERNALIZE)) {
			// The order of these blocks sets the button order from left to right: internalize,
			// externalize, minimize, maximize, close. Each button gets a BUTTON_SPACE gap before
			// it.
			this.add(Box.createRigidArea(new Dimension(BUTTON_SPACE, 0)));
			this.internalizeButton = new TitleBarButton(Type.INTERNALIZE);
			this.add(this.internalizeButton);
		}
		if (buttons.contains(Type.EXTERNALIZE)) {
			this.add(Box.createRigidArea(new Dimension(BUTTON_SPACE, 0)));
			this.externalizeButton = new TitleBarButton(Type.EXTERNALIZE);
			this.add(this.externalizeButton);
		}
		if (buttons.contains(Type.MINIMIZE)) {
			this.add(Box.createRigidArea(new Dimension(BUTTON_SPACE, 0)));
			this.minimizeButton = new TitleBarButton(Type.MINIMIZE);
			this.add(this.minimizeButton);
		}
		if (buttons.contains(Type.MAXIMIZE)) {
			this.add(Box.createRigidArea(new Dimension(BUTTON_SPACE, 0)));
			this.maximizeButton = new TitleBarButton(Type.MAXIMIZE);
			this.add(this.maximizeButton);
		}
		if (buttons.contains(Type.CLOSE)) {
			this.closeButton = new TitleBarButton(Type.CLOSE);
			this.add(Box.createRigidArea(new Dimension(BUTTON_SPACE, 0)));
			this.add(this.closeButton);

			// This listener is registered only when a close button exists, so closeButton is never
			// null inside it. A double click on the icon closes the window.
			this.titleIcon.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent event) {
					if (event.getClickCount() == 2) {
						TitleBar.this.closeButton.doClick();
					}
				}
			});
		}

		// This call must stay after the fields are set. The earlier call through updateUI ran
		// before internal and customerIds were assigned, so it built the border as non-internal.
		setActive(false);

		// A double click on the bar goes through the maximize button. Without that button it does
		// nothing.
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				if (event.getClickCount() == 2 && TitleBar.this.maximizeButton != null) {
					TitleBar.this.maximizeButton.doClick();
				}
			}
		});
	}

	/**
	 * True if the title bar is active.
	 */
	private boolean active = false;
	
	/**
	 * Update user interface.
	 */
	@Override
	public void updateUI() {
		// Reinstalling the UI can reset the panel colours, so the title colours and border are
		// applied again for the stored active state.
		super.updateUI();
		setActive(this.active);
	}

	/**
	 * Update the border of the title bar depending on if it is internal or not.
	 */
	private void updateBorder() {
		Border insideBorder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		
		if (this.internal) {
			Color color = ClientConfig.getInstance(this.customerIds).getColor("Border");
			// The line covers the top, left and right sides but not the bottom, in the configured
			// "Border" colour.
			Border outsideBorder = BorderFactory.createMatteBorder(1, 1, 0, 1, color);
			this.setBorder(BorderFactory.createCompoundBorder(outsideBorder, insideBorder));
		}
		else {
			this.setBorder(insideBorder);
		}
	}
	
	/**
	 * Set window title.
	 * 
	 * @param title Window title.
	 */
	public void setTitle(String title) {
		this.titleLabel.setText(title);
	}

	/**
	 * Get window title.
	 * 
	 * @return Window title.
	 */
	public String getTitle() {
		return this.titleLabel.getText();
	}

	/**
	 * Set window icon, at the probably requested size of 16x16.
	 *
	 * @param icon The icon to be shown.
	 */
	public void setIcon(Icon icon) {
		// A null icon clears the icon.
		if (icon == null) {
			this.titleIcon.setIcon(null);
			return;
		}

		// If the size of the image is more than 16x16 scale to that size
		if ((icon.getIconWidth() > 16) || (icon.getIconHeight() > 16)) {
			SyncImageIcon syncImageIcon;
			if (icon instanceof SyncImageIcon) {
				syncImageIcon = (SyncImageIcon) icon;
			}
			else {
				syncImageIcon = new SyncImageIcon(icon);
			}

			Image scaledImage = syncImageIcon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH);
			SyncImageIcon scaledImageIcon = new SyncImageIcon(scaledImage);
			this.titleIcon.setIcon(scaledImageIcon);
		}
		else {
			this.titleIcon.setIcon(icon);
		}
	}

	/**
	 * Get the window icon.
	 *
	 * @return The icon of the window.
	 */
	public Icon getIcon() {
		return this.titleIcon.getIcon();
	}

	/**
	 * Set the close button action.
	 *
	 * @param action The action for the close button.
	 */
	public void setCloseAction(Action action) {
		// Each action setter does nothing when the bar was built without that button type.
		if (this.closeButton != null) {
			this.closeButton.setActionListener(action);
		}
	}

	/**
	 * Execute the close action as if the user clicked close.
	 */
	public void execCloseAction() {
		if (this.closeButton != null) {
			this.closeButton.doClick();
		}
	}

	/**
	 * Set the externalize action.
	 *
	 * @param action The action for the externalize button.
	 */
	public void setExternalizeAction(Action action) {
		if (this.externalizeButton != null) {
			this.externalizeButton.setActionListener(action);
		}
	}
	
	/**
	 * Set the internalize action.
	 *
	 * @param action The action for the internalize button.
	 */
	public void setInternalizeAction(Action action) {
		if (this.internalizeButton != null) {
			this.internalizeButton.setActionListener(action);
		}
	}

	/**
	 * Set the minimize action.
	 *
	 * @param action The action for the minimize button.
	 */
	public void setMinimizeAction(Action action) {
		if (this.minimizeButton != null) {
			this.minimizeButton.setActionListener(action);
		}
	}

	/**
	 * Set the maximize action.
	 *
	 * @param action The action for the maximize button.
	 */
	public void setMaximizeAction(Action action) {
		if (this.maximizeButton != null) {
			this.maximizeButton.setActionListener(action);
		}
	}
	
	/**
	 * Set the maximize button icon according to the restore state.
	 *
	 * @param maximized True if window is maximized, false if not.
	 */
	public void setMaximized(boolean maximized) {
		if (this.maximizeButton != null) {
			if (maximized) {
				// While the window is maximized the same button shows the restore icons, so its
				// single action handles both maximize and restore.
				this.maximizeButton.setIcon(Type.RESTORE);
			} else {
				this.maximizeButton.setIcon(Type.MAXIMIZE);
			}
		}
	}
	
	/**
	 * Enable or disable the whole title bar.
	 *
	 * @param enabled True if the title bar should be enabled, false if not.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Only the close, externalize and internalize buttons follow this state. The minimize and
		// maximize buttons keep their own.
		if (this.closeButton != null) {
			this.closeButton.setEnabled(enabled);
		}
		
		if (this.externalizeButton != null) {
			this.externalizeButton.setEnabled(enabled);
		}
		
		if (this.internalizeButton != null) {
			this.internalizeButton.setEnabled(enabled);
		}
		
		super.setEnabled(enabled);
	}

	/**
	 * Set the active state of the title bar.
	 *
	 * @param active True if the title bar should be active, false if not.
	 */
	public void setActive(boolean active) {
		if (active) {
			this.setBackground(UIManager.getDefaults().getColor("InternalFrame.activeTitleBackground"));
			this.setForeground(UIManager.getDefaults().getColor("InternalFrame.activeTitleForeground"));
		}
		else {
			this.setBackground(UIManager.getDefaults().getColor("InternalFrame.inactiveTitleBackground"));
			this.setForeground(UIManager.getDefaults().getColor("InternalFrame.inactiveTitleForeground"));
		}
		
		// updateUI is called from the JPanel constructor before this class's field initialisers
		// run, so titleLabel can still be null on that first call.
		if (this.titleLabel != null) {
			this.titleLabel.setForeground(getForeground());
		}
		
		updateBorder();
		// The state is stored last. updateUI reads it to reapply colours.
		this.active = active;
	}
}
