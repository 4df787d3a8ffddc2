/*
 * Draws a JTable with alternating row backgrounds and no grid lines. Every cell gets the same
 * empty left and right border, even rows use the row color from ClientConfig for the given
 * customer ids, odd rows use the table background, and selected cells keep the renderer's colors.
 * setLookAndFeel runs in the constructor and again whenever the table is added to a hierarchy,
 * because the viewport parent exists only once the table sits in a scroll pane. Column min, max
 * and width values can be saved as an int[][] and applied again later.
 */
package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ColoredRowsTable extends JTable
{
    private static final long serialVersionUID = 7198978282227264295L;

    private Color rowColor = null;

    private Border border = null;

    public ColoredRowsTable(int horizontalCellMargin, String customerIds) 
    {
        super();

        // One border instance is shared by all cells and pads only the left and right sides.
        border = BorderFactory.createEmptyBorder(0, horizontalCellMargin, 0, horizontalCellMargin);

        rowColor = ClientConfig.getInstance(customerIds).getTableRowColor();

        setLookAndFeel(this);

        addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent event) {
                setLookAndFeel(ColoredRowsTable.this);
            }
            public void ancestorMoved(AncestorEvent event) {
            }
            public void ancestorRemoved(AncestorEvent event) {
            }
        });
    }

    public ColoredRowsTable(int horizontalCellMargin) 
    {
        this(horizontalCellMargin, "");
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component component = super.prepareRenderer(renderer, row, column);

        boolean isSelected = isCellSelected(row,column);

        if (component instanceof JComponent) {
            ((JComponent) component).setBorder(border);
        }

        if (isSelected) {
            return component;
        }

        // Row is a view index, so rows 0, 2, 4 on screen get rowColor whatever the sort order.
        if ((row % 2) == 0) {
            component.setBackground(rowColor);
        }
        else {
            // Set explicitly because a renderer component may be reused across cells, and a stripe
            // color would otherwise carry over to the next cell.
            component.setBackground(getBackground());
        }
        return component;
    }

    public static void setLookAndFeel(JTable table)
    {
        // Giving the viewport the table background makes the empty area below the last row match
        // the table.
        if (table.getParent() instanceof JViewport) {
            JViewport viewport = (JViewport) table.getParent();
            Color color = table.getBackground();
            viewport.setBackground(color);
        }

        table.setShowGrid(false);
        table.setIntercellSpacing(new Dimension(0, 0));
    }

    public Object saveConfiguration()
    {
        // One entry per view column holding min width, max width and current width, in that order.
        int[][] configuration = new int[getColumnCount()][3];
        for (int i=0; i<getColumnCount(); i++) {
            TableColumn viewColumn = getColumnModel().getColumn(i);
            int minWidth = viewColumn.getMinWidth();
            int maxWidth = viewColumn.getMaxWidth();
            int width = viewColumn.getWidth();
            configuration[i][0] = minWidth;
            configuration[i][1] = maxWidth;
            configuration[i][2] = width;
        }
        return configuration;
    }

    /**
     * Expects the array from saveConfiguration. Entries for columns beyond the current count are
     * ignored, and the saved width becomes the preferred width so that layout applies it.
     */
    public void loadConfiguration(Object configurationObj)
    {
        int[][] configuration = (int[][]) configurationObj;
        for (int i=0; i<configuration.length; i++) {
            int minWidth = configuration[i][0];
            int maxWidth = configuration[i][1];
            int width = configuration[i][2];
            if (i < getColumnModel().getColumnCount()) {
                TableColumn viewColumn = getColumnModel().getColumn(i);
                viewColumn.setMinWidth(minWidth);
                viewColumn.setMaxWidth(maxWidth);
                viewColumn.setPreferredWidth(width);
            }
        }
    }

}
