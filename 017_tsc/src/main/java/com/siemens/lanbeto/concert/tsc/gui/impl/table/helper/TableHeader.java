/*
 * Measures the header height once, as the tallest preferred height of the header renderers over
 * all columns, and keeps it until ressetPreferredHeight clears it. The width is always the
 * superclass's.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The header of the dialog tables: as high as its highest column header (headers may have several lines). The height
 * is kept until ressetPreferredHeight, which a change of the header texts calls.
 */
public class TableHeader extends JTableHeader {
    private static final long serialVersionUID = 1L;
    /**
     * -1 means not measured; any other value is reused by getPreferredSize.
     */
    private int preferredHeight = -1;

    public TableHeader(TableColumnModel columnModel) {
        super(columnModel);
    }

    /** Forgets the kept height, so the next layout measures the header texts again. */
    public void ressetPreferredHeight() {
        preferredHeight = -1;
        resizeAndRepaint();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        // Measuring waits until a table is set, because the renderers are called with the table.
        if (preferredHeight < 0 && getTable() != null) {
            int height = 0;
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
                TableColumn column = columnModel.getColumn(i);
                TableCellRenderer renderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer() : getDefaultRenderer();
                Component c = renderer.getTableCellRendererComponent(getTable(), column.getHeaderValue(), false, false, -1, i);
                height = Math.max(height, c.getPreferredSize().height);
            }
            preferredHeight = height;
        }
        // With no columns the measured height is 0. The superclass's height is then used, and it
        // is still not measured again.
        if (preferredHeight > 0) {
            size.height = preferredHeight;
        }
        return size;
    }
}
