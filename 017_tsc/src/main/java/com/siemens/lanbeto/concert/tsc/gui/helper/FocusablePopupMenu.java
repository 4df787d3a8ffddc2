/*
 * Popup menu that, when shown, climbs from its first child to the enclosing JWindow and makes that
 * window focusable, marking it with a fixed name.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.JWindow;

/**
 * JPopupMenu with focus
 **/
public class FocusablePopupMenu extends JPopupMenu {
    private static final long serialVersionUID = 1L;
    private boolean first = true;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (first) {
			Component parentComponent = getComponent(0);
			while (parentComponent != null) {
				if (parentComponent instanceof JWindow) {
					JWindow wnd = (JWindow) parentComponent;
					if (!wnd.getFocusableWindowState()) {
					    wnd.setFocusableWindowState(true);
						wnd.setName("###focusableSwingPopup###");
					}
					return;
				}
				parentComponent = parentComponent.getParent();
			}
		}
		
		// Reached only when no JWindow was found, so later showings skip the walk.
		first = false;
	}
}
