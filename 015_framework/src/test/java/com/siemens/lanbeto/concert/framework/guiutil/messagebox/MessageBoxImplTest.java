/*
 * Checks without opening a window that a YES_NO_CANCEL message box panel holds three labelled
 * buttons, and that clicking the middle one sets NO as the result and fires the action listener
 * once.
 */
package com.siemens.lanbeto.concert.framework.guiutil.messagebox;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.Test;

/**
 * The buttons of the message box panel set the result and notify the listener (no window needed).
 */
public class MessageBoxImplTest {

    /**
     * Searches depth first and appends in component order, so a button's index follows its place
     * in the panel.
     */
    private static void buttons(Container container, List<JButton> out) {
        for (Component c : container.getComponents()) {
            // Buttons with empty text are not collected, so only labelled buttons are counted.
            if (c instanceof JButton && ((AbstractButton) c).getText().length() > 0) {
                out.add((JButton) c);
            }
            // Every Container is searched, JButton included, because buttons may sit inside nested
            // panels.
            if (c instanceof Container) {
                buttons((Container) c, out);
            }
        }
    }

    @Test
    public void aClickedButtonGivesItsResultAndClosesTheBox() {
        MessageBoxIF box = MessageBoxImpl.create();
        box.setTitle("Frage");
        box.setMessage("Speichern?");
        box.setButtonType(MessageBoxIF.ButtonType.YES_NO_CANCEL);
        final List<String> closed = new ArrayList<String>();
        box.addActionListener(e -> closed.add("closed"));

        List<JButton> buttons = new ArrayList<JButton>();
        buttons(box.getPanel(), buttons);
        assertEquals(3, buttons.size());
        // Index 1 is the middle button; the assertion below expects it to give NO, in the order
        // yes, no, cancel.
        buttons.get(1).doClick();
        assertEquals(MessageBoxIF.ResultType.NO, box.getResult());
        // One click must notify the listener exactly once.
        assertEquals(1, closed.size());
    }
}
