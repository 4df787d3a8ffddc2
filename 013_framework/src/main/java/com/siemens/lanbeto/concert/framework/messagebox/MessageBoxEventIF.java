/*
 * Callbacks a MessageBox makes when its buttons are clicked or activated.
 */
package com.siemens.lanbeto.concert.framework.messagebox;

import javax.swing.JComponent;

public interface MessageBoxEventIF {
	
	public void mouseClicked(JComponent jcomp, int index);
	
	public void actionPerformed ();
}
