/*
 * Checks that OrderedListSelectionModel reports selected indices in the order they were selected,
 * not sorted, and that a vetoable change listener can keep rows out of the selection.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.beans.PropertyVetoException;

import org.junit.Test;

/** The table selection: indices in the order the user selected them, and rows that refuse to be selected. */
public class OrderedListSelectionModelTest {

    @Test
    public void selectedIndicesComeInSelectionOrder() {
        OrderedListSelectionModel model = new OrderedListSelectionModel();
        model.setSelectionInterval(5, 5);
        model.addSelectionInterval(2, 2);
        // The reversed interval 9 to 7 is added starting from its first end, giving 9, 8, 7.
        model.addSelectionInterval(9, 7);
        assertArrayEquals(new int[] {5, 2, 9, 8, 7}, model.getSelectedIndices());

        model.removeSelectionInterval(8, 8);
        // Reselecting 5 moves it to the end, so after 8 is removed the order is 2, 9, 7, 5.
        model.addSelectionInterval(5, 5);
        assertArrayEquals(new int[] {2, 9, 7, 5}, model.getSelectedIndices());

        // setSelectionInterval replaces the whole selection and its order.
        model.setSelectionInterval(1, 1);
        assertArrayEquals(new int[] {1}, model.getSelectedIndices());
    }

    @Test
    public void vetoedRowsStayUnselected() {
        OrderedListSelectionModel model = new OrderedListSelectionModel();
        // even rows are group rows of a tree table
        model.addVetoableChangeListener(evt -> {
            if ((Integer) evt.getNewValue() % 2 == 0) {
                throw new PropertyVetoException("node", evt);
            }
        });
        model.setSelectionInterval(1, 5);
        // Of rows 1 to 5 only the odd ones remain: 2 and 4 are vetoed, leaving 1, 3, 5.
        assertArrayEquals(new int[] {1, 3, 5}, model.getSelectedIndices());
        model.setSelectionInterval(4, 4);
        // Setting the selection to a single vetoed row leaves row 4 unselected.
        assertFalse(model.isSelectedIndex(4));
    }
}
