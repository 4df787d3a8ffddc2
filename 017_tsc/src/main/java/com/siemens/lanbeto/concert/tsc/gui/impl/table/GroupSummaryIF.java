package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TreeNodeImpl;

/**
 * Summary text for a group node of the table.
 */
public interface GroupSummaryIF {
    /**
     * Returns the text shown for the given group node of the table.
     */
    String getSummaryText(TreeNodeImpl node);
}
