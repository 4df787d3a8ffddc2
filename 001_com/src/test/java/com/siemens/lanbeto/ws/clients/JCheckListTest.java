/*
 * Checks that the check list's mouse adapter flips the tick of the entry under the click point and
 * leaves the other entries as they are.
 */
package com.siemens.lanbeto.ws.clients;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** The check list of the test-data dialog: a click on an entry ticks it, a second click clears it. */
public class JCheckListTest
{
    @Test
    public void clickTogglesTheEntryUnderTheMouse()
    {
        JCheckList list = new JCheckList();
        list.addCheckListItem("IntersectionStatus", false);
        list.addCheckListItem("IsCmd", true);
        // Gives the cells a width, so the bounds of the second entry contain the click point five
        // pixels in from its left edge.
        list.setSize(200, 100);
        Rectangle second = list.getCellBounds(1, 1);
        MouseEvent click = new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, second.x + 5, second.y + 2, 1, false);

        // The adapter is built without the list, so the event's source ties the click to it; a
        // fresh adapter per click shows the tick is kept by the entries.
        new CheckListMouseAdapter().mouseClicked(click);
        assertFalse(((CheckListItem) list.getModel().getElementAt(1)).isSelected());
        assertFalse(((CheckListItem) list.getModel().getElementAt(0)).isSelected());
        new CheckListMouseAdapter().mouseClicked(click);
        assertTrue(((CheckListItem) list.getModel().getElementAt(1)).isSelected());
    }
}
