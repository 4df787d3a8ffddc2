package com.siemens.lanbeto.deltabuffer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.siemens.lanbeto.deltabuffer.DeltaBuffer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Headless: the viewer's tree holds one node per object type of the buffer, and
 * the table of a selected node shows that type's history of values. Under a display:
 * the query-by-position dialog shows the last values of all types and their changes.
 */
public class DeltaBufferTreeNodeTest
{
    @Test
    public void treeHasOneNodePerTypeWhoseTableShowsItsValues() throws Exception
    {
        DeltaBuffer buffer = new DeltaBuffer();
        buffer.addType("IntersectionStatus", new HashMap<>(), 3600000L, 3600000L);
        buffer.addType("IsCmd", new HashMap<>(), 3600000L, 3600000L);
        buffer.put("IsCmd", "K1_cmd", null, "command");

        DeltaBufferTreeNode root = new DeltaBufferTreeNode(buffer);
        assertEquals(2, root.getChildCount());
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
        root.refresh();
        assertEquals(3, root.getChildCount());
    }

    @Test
    public void queryByPositionDialogShowsTheValuesOfAllTypes() throws Exception
    {
        assumeFalse(GraphicsEnvironment.isHeadless());
        DeltaBuffer buffer = new DeltaBuffer();
        buffer.addType("IntersectionStatus", new HashMap<>(), 3600000L, 3600000L);
        buffer.addType("IsCmd", new HashMap<>(), 3600000L, 3600000L);
        buffer.put("IntersectionStatus", "K1", null, "status");
        buffer.put("IsCmd", "K1_cmd", null, "command");

        SwingUtilities.invokeAndWait(() -> {
            DialogQueryByPosition dialog = new DialogQueryByPosition(null, false, buffer,
                    new String[] { "IntersectionStatus", "IsCmd" });
            JTable table = find(dialog.getContentPane(), JTable.class, null);
            assertEquals(2, table.getRowCount());
            JTextField position = find(dialog.getContentPane(), JTextField.class, null);
            assertEquals("2", position.getText());
            position.setText("1");
            find(dialog.getContentPane(), JButton.class, "jButton1").doClick();
            assertEquals(1, table.getRowCount());
            dialog.dispose();
        });
    }

    /** The first component of the type (of that name, if one is given) in the container. */
    private static <T> T find(Container container, Class<T> type, String name)
    {
        for (Component c : container.getComponents())
        {
            if (type.isInstance(c) && (name == null || name.equals(c.getName())))
                return type.cast(c);
            if (c instanceof Container)
            {
                T found = find((Container) c, type, name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
