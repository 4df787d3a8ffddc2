/*
 * Builds a DeltaBuffer with two types and wraps it in a DeltaBufferTreeNode. It checks that each
 * child is a leaf pointing back to the root and reads the IsCmd history through a
 * HistoryTableModel. It then adds a third type and expects refresh to show it.
 */
package com.siemens.lanbeto.deltabuffer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.deltabuffer.DeltaBuffer;

import java.util.HashMap;

import org.junit.Test;

/**
 * Headless: the viewer's tree holds one node per object type of the buffer, and
 * the table of a selected node shows that type's history of values.
 */
public class DeltaBufferTreeNodeTest
{
    @Test
    public void treeHasOneNodePerTypeWhoseTableShowsItsValues() throws Exception
    {
        DeltaBuffer buffer = new DeltaBuffer();
        buffer.addType("IntersectionStatus", new HashMap<>(), 3600000L, 3600000L);
        buffer.addType("IsCmd", new HashMap<>(), 3600000L, 3600000L);
        // Only IsCmd gets a value, so its history has one row while IntersectionStatus has none.
        buffer.put("IsCmd", "K1_cmd", null, "command");

        DeltaBufferTreeNode root = new DeltaBufferTreeNode(buffer);
        assertEquals(2, root.getChildCount());
        // Stays null if no child reports type IsCmd, and the table step would then throw
        // NullPointerException.
        HistoryTreeNode isCmd = null;
        for (int i = 0; i < root.getChildCount(); i++)
        {
            HistoryTreeNode node = (HistoryTreeNode) root.getChildAt(i);
            assertSame(root, node.getParent());
            assertTrue(node.isLeaf());
            if (node.getNodeType().equals("IsCmd"))
                isCmd = node;
        }
        HistoryTableModel table = new HistoryTableModel(isCmd.getNodeHistory());
        assertEquals(1, table.getRowCount());
        assertEquals("K1_cmd", table.getRowValue(0).getId());

        buffer.addType("Message", new HashMap<>(), 3600000L, 3600000L);
        // refresh is called before counting, because the new type is only expected to appear after
        // it.
        root.refresh();
        assertEquals(3, root.getChildCount());
    }
}
