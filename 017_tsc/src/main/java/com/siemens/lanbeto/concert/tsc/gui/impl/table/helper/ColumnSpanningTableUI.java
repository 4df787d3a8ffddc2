/*
 * Replaces the table painting so that a cell spanning several columns is painted once across its
 * whole width. For each visible row it walks the columns and asks the spanning source how many
 * columns the cell at that column covers. It then paints the renderer or places the editor in the
 * cell rectangle, draws the bottom and right grid lines, and jumps past the covered columns.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

/**
 * The table UI that paints merged cells: a cell that spans several columns (the table's getCellRect covers them all)
 * is painted once, with one grid frame.
 */
public class ColumnSpanningTableUI extends BasicTableUI {
    private final ColumnSpanningTableIF spanning;

    public ColumnSpanningTableUI(ColumnSpanningTableIF spanning) {
        this.spanning = spanning;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        Rectangle clip = g.getClipBounds();
        int rowCount = table.getRowCount();
        int columnCount = table.getColumnCount();
        if (rowCount == 0 || columnCount == 0) {
            return;
        }
        int firstRow = table.rowAtPoint(new Point(0, clip.y));
        // rowAtPoint gives -1 outside the rows; painting then starts at row 0 or ends at the last
        // row.
        int lastRow = table.rowAtPoint(new Point(0, clip.y + clip.height - 1));
        firstRow = firstRow < 0 ? 0 : firstRow;
        lastRow = lastRow < 0 ? rowCount - 1 : lastRow;
        Color gridColor = table.getGridColor();
        for (int row = firstRow; row <= lastRow; row++) {
            int column = 0;
            while (column < columnCount) {
                // The span is at least 1, so the walk always moves on. Example: with 5 columns and
                // a span of 3 at column 1, columns 0, 1 and 4 are painted, while 2 and 3 appear
                // only as part of column 1.
                int span = Math.max(1, spanning.getSpanCount(row, column));
                Rectangle cell = table.getCellRect(row, column, true);
                if (cell.intersects(clip)) {
                    paintCell(g, row, column, cell);
                    g.setColor(gridColor);
                    if (table.getShowHorizontalLines()) {
                        // Only the bottom and right edges of each cell are drawn, so a merged cell
                        // gets no vertical lines inside it.
                        g.drawLine(cell.x, cell.y + cell.height - 1, cell.x + cell.width - 1, cell.y + cell.height - 1);
                    }
                    if (table.getShowVerticalLines()) {
                        g.drawLine(cell.x + cell.width - 1, cell.y, cell.x + cell.width - 1, cell.y + cell.height - 1);
                    }
                }
                column += span;
            }
        }
        // Renderer components are taken off the renderer pane after painting, so none stays
        // attached between paints.
        rendererPane.removeAll();
    }

    private void paintCell(Graphics g, int row, int column, Rectangle cell) {
        int gapWidth = table.getIntercellSpacing().width;
        int gapHeight = table.getIntercellSpacing().height;
        // The cell is shrunk by the intercell spacing, half on each side; a spacing of 1 moves x
        // by 0 and cuts the width by 1.
        Rectangle inner = new Rectangle(cell.x + gapWidth / 2, cell.y + gapHeight / 2, cell.width - gapWidth,
                                        cell.height - gapHeight);
        // The cell being edited gets the editor component placed on it instead of a painted
        // renderer.
        if (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column) {
            Component editor = table.getEditorComponent();
            editor.setBounds(inner);
            editor.validate();
        } else {
            TableCellRenderer renderer = table.getCellRenderer(row, column);
            Component component = table.prepareRenderer(renderer, row, column);
            rendererPane.paintComponent(g, component, table, inner.x, inner.y, inner.width, inner.height, true);
        }
    }
}
