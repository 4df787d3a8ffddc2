/*
 * Forwards a click on a server menu item to its WSMenuGuiItemIf, passing the subsystem the frame
 * has active at that moment.
 */
package com.siemens.lanbeto.ws;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WSMenuGuiActionListener implements ActionListener {
	WSMenuGui m_WSMenuGui = null;
	WSMenuGuiItemIf m_WSMenuGuiItem = null;
	public WSMenuGuiActionListener (WSMenuGui myWSMenuGui, WSMenuGuiItemIf myWSMenuGuiItem) {
	    m_WSMenuGui = myWSMenuGui;
	    m_WSMenuGuiItem = myWSMenuGuiItem;
	}
	public void actionPerformed(ActionEvent e) {
		// Reads the subsystem on each click, so a later subsystem switch is seen; it is null when
		// no subsystems were given.
		m_WSMenuGuiItem.select(m_WSMenuGui.getActSubsystem());
	    
	}
}
