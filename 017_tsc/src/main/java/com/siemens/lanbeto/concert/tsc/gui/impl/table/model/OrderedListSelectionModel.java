/*
 * Extends the default selection model with a veto check per index and a record of the order of
 * selection. setSelectionInterval and addSelectionInterval walk the range one index at a time, ask
 * the veto listeners, select each allowed index and append it to the record. getSelectedIndices
 * then puts the recorded indices first. Clearing, inserting or removing indices empties the
 * record, after which indices come out in ascending order.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;

/**
 * A list selection model that hands out the selected indices in the order they were selected, and that lets
 * listeners veto an index: before an index is selected, a vetoable change with the index as new value is fired, and
 * a veto leaves that index unselected.
 */
public class OrderedListSelectionModel extends DefaultListSelectionModel {
    private static final long serialVersionUID = 1L;
    private final VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);
    /**
     * Indices in the order they were selected, latest last, each at most once. It may still hold
     * indices that were deselected since, which getSelectedIndices skips.
     */
    private final List<Integer> order = new ArrayList<Integer>();

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        vetoSupport.addVetoableChangeListener(listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        vetoSupport.removeVetoableChangeListener(listener);
    }

    private boolean isAllowed(int index) {
        try {
            // The old value is null, so the event is never skipped as unchanged; a veto from any
            // listener refuses the index.
            vetoSupport.fireVetoableChange("selectedIndex", null, Integer.valueOf(index));
            return true;
        } catch (PropertyVetoException ex) {
            return false;
        }
    }

    @Override
    public void setSelectionInterval(int index0, int index1) {
        // A negative index goes to the superclass with no veto and no record.
        if (index0 < 0 || index1 < 0) {
            super.setSelectionInterval(index0, index1);
            return;
        }
        boolean adjusting = getValueIsAdjusting();
        // The range is added in one adjusting phase, so listeners get the changes together.
        // Restoring the earlier flag keeps a caller's own adjusting phase open.
        setValueIsAdjusting(true);
        super.clearSelection();
        order.clear();
        addAllowed(index0, index1);
        setValueIsAdjusting(adjusting);
    }

    @Override
    public void addSelectionInterval(int index0, int index1) {
        if (index0 < 0 || index1 < 0) {
            super.addSelectionInterval(index0, index1);
            return;
        }
        boolean adjusting = getValueIsAdjusting();
        setValueIsAdjusting(true);
        addAllowed(index0, index1);
        setValueIsAdjusting(adjusting);
    }

    /** Selects the allowed indices from index0 to index1, in that direction; the lead ends at index1. */
    private void addAllowed(int index0, int index1) {
        int step = index1 >= index0 ? 1 : -1;
        // Example: index0 5 and index1 2 give step -1 and visit 5, 4, 3, 2; the loop stops at
        // index1 + step, which is 1.
        for (int i = index0; i != index1 + step; i += step) {
            if (isAllowed(i)) {
                // In single selection each allowed index replaces the selection, so the last
                // allowed index of the range is the one left selected.
                if (getSelectionMode() == SINGLE_SELECTION) {
                    super.setSelectionInterval(i, i);
                    order.clear();
                } else {
                    super.addSelectionInterval(i, i);
                }
                // Removing by value rather than by position, then appending, moves a reselected
                // index to the end; order [3, 1] with 3 selected again becomes [1, 3].
                order.remove(Integer.valueOf(i));
                order.add(i);
            }
        }
    }

    @Override
    public void clearSelection() {
        order.clear();
        super.clearSelection();
    }

    @Override
    public void insertIndexInterval(int index, int length, boolean before) {
        // Inserted indices shift the others, which would leave the record pointing at the wrong
        // rows, so it is dropped.
        order.clear();
        super.insertIndexInterval(index, length, before);
    }

    @Override
    public void removeIndexInterval(int index0, int index1) {
        // Removed indices shift the rest as well, so the record is dropped here too.
        order.clear();
        super.removeIndexInterval(index0, index1);
    }

    /** The selected indices, those selected through this model first in the order of selection. */
    @Override
    public int[] getSelectedIndices() {
        List<Integer> result = new ArrayList<Integer>();
        for (Integer index : order) {
            if (isSelectedIndex(index)) {
                result.add(index);
            }
        }
        // Example: order [7, 2] with 2, 5 and 7 selected gives [7, 2, 5].
        for (int index : super.getSelectedIndices()) {
            if (!result.contains(index)) {
                result.add(index);
            }
        }
        int[] indices = new int[result.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = result.get(i);
        }
        return indices;
    }
}
