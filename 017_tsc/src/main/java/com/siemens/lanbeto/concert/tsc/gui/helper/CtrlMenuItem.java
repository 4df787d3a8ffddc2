/*
 * Creates menu items whose UI delegate checks how a click arrived. A mouse click with Ctrl held
 * fires only the item's own click, while any other activation takes the standard Basic UI route
 * with the MenuSelectionManager. Both factories install the same override, one on a plain item and
 * one on a checkbox item.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Helper class. Enables menu item selection when 'Ctrl'-Key is pressed.
 * 
 */
public final class CtrlMenuItem {
    /**
     * No instances are made; only the static factories are used.
     */
    private CtrlMenuItem() {
    }

    public static JMenuItem createMenuItem(final String item) {
        JMenuItem ret = new JMenuItem(item);
        ret.setUI(new BasicMenuItemUI() {
            @Override
            protected void doClick(MenuSelectionManager msm) {
                // getCurrentEvent gives null off the event-dispatch thread, which fails the
                // instanceof test and falls back to the default handling.
                AWTEvent ev = EventQueue.getCurrentEvent();
                if (ev instanceof MouseEvent) {
                    // Ctrl-Key =pressed =>perform Click on Item itself,
                    // nothing else
                    MouseEvent mouseEv = (MouseEvent) ev;

                    int modifiers = mouseEv.getModifiers();
                    // Masking keeps only the Ctrl bit, so a Ctrl+Shift click still counts as Ctrl.
                    int isCtrl = InputEvent.CTRL_MASK & modifiers;
                    if (isCtrl != 0) {
                        // menuItem is the item this delegate is installed on.
                        menuItem.doClick();
                        return;
                    }
                }
                super.doClick(msm);
            }
        });
        return ret;
    }

    public static JCheckBoxMenuItem createCheckBoxMenuItem(final String item) {
        JCheckBoxMenuItem ret = new JCheckBoxMenuItem(item);
        ret.setUI(new BasicCheckBoxMenuItemUI() {
            @Override
            protected void doClick(MenuSelectionManager msm) {
                AWTEvent ev = EventQueue.getCurrentEvent();
                if (ev instanceof MouseEvent) {
                    // Ctrl-Key =pressed =>perform Click on Item itself,
                    // nothing else
                    MouseEvent mouseEv = (MouseEvent) ev;

                    int modifiers = mouseEv.getModifiers();
                    int isCtrl = InputEvent.CTRL_MASK & modifiers;
                    // This is the same Ctrl test; on a checkbox item the direct click toggles its
                    // selection.
                    if (isCtrl != 0) {
                        menuItem.doClick();
                        return;
                    }
                }
                super.doClick(msm);
            }
        });
        return ret;
    }

}
