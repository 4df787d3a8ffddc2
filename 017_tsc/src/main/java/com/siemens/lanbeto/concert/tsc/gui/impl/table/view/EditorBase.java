package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * Helper class to evaluate JTable events to start cell editing. 
 */
public final class EditorBase {

    private EditorBase() {
    }
    
    //--- isCellEditable -------------------------------------------------------------------------
    
    public static boolean isCellEditable(EventObject event, boolean autoEdit) {
        // The key test reads the AWT event being dispatched right now, not the event passed in,
        // while the double-click test further down uses the passed event.
        AWTEvent currentEvent = EventQueue.getCurrentEvent();
        if(currentEvent instanceof KeyEvent) {
            // keyboard navigation: start editing at once if autoEdit is set, otherwise only on F2
            if(autoEdit == true) {
                return true;
            }
            KeyEvent keyEvent = (KeyEvent)currentEvent;
            if(keyEvent.getKeyCode() == KeyEvent.VK_F2) {
                return true;
            }
        }
        if(event instanceof MouseEvent) {
            MouseEvent mouseEvent = (MouseEvent)event;
            // Only an exact click count of two starts editing. Single and triple clicks do not.
            if(mouseEvent.getClickCount() == 2) {
                return true;
            }
        }
        return false;
    }
}
