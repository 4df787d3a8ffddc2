/*
 * Draws cells of a file table. File values show the system's display name and icon, and other
 * values show the default text with no icon. All cells use the Normal font of the configured
 * customer.
 */
package com.siemens.lanbeto.concert.tsc.gui.filechooser;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableCellRenderer;

/** Renders a file of the file table as its name with the system's file or folder icon, in the customer's font. */
public class FileTableRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 1L;
    private final String customerIds;

    public FileTableRenderer(String customerIds) {
        this.customerIds = customerIds;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        // The superclass sets the default text and the selection colors first; text, font and icon
        // are overridden below.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setFont(ClientConfig.getInstance(customerIds).getFont("Normal"));
        if (value instanceof File) {
            File file = (File) value;
            FileSystemView view = FileSystemView.getFileSystemView();
            String name = view.getSystemDisplayName(file);
            // An empty or missing display name falls back to the plain file name.
            setText(name == null || name.isEmpty() ? file.getName() : name);
            setIcon(view.getSystemIcon(file));
        } else {
            // One renderer component serves all cells, so the icon from an earlier file cell is
            // cleared here.
            setIcon(null);
        }
        return this;
    }
}
