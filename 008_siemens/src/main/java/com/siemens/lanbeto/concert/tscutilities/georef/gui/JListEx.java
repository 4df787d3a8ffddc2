/*
 * A JList that, after its own key handling, scrolls the selected row into view whenever a plain
 * key is typed.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;

public class JListEx extends JList {

	public JListEx() {
	}

	public JListEx(ListModel dataModel) {
		super(dataModel);
	}

	// keeps the selected entry visible after a key was typed
    @Override
    protected void processKeyEvent(KeyEvent kE){
    	super.processKeyEvent(kE);
    	// Only KEY_TYPED events on a non-empty list qualify; presses, releases and keys typed with
    	// Alt, Ctrl or Meta leave scrolling to the superclass.
    	if ((0 == this.getModel().getSize())
        		|| (kE.isAltDown() || kE.isControlDown() || kE.isMetaDown())
        		|| kE.getID() != java.awt.event.KeyEvent.KEY_TYPED) {
        	return;
        }
    	int index = this.getSelectedIndex();
    	if (index != -1) {
    		this.ensureIndexIsVisible(index);
    	}
    }

}
