/*
 * Renders table cells whose value is a StaticBitmap as a label showing an image obtained from the
 * value's base64 string, with an optional caption and tooltip. One label is reused for every cell,
 * so each call resets icon, text and tooltip. It then applies the colors, font style and focus
 * border from RendererBase that the other cell renderers use.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the view class for columns that have cells with static bitmaps.
 */
public final class StaticBitmapView {
    private static final Logger LOG = LoggerFactory.getLogger(StaticBitmapView.class
        .getName());

    private StaticBitmapView() {
        // empty by intention
    }

    public static class Renderer extends RendererBase implements TableCellRenderer {
        private JLabel label = new JLabel();
        /**
         * Passed to ImageHandler for each image lookup.
         */
        private DialogLayoutImpl rootDialogLayoutImpl;
        private int horizontalCellMargin;
        private int horizontalAlignment;
        /**
         * When true, the bitmap's text is never shown, even if it is set.
         */
        private boolean hideText = false;

        public Renderer(DialogContext context,
                        DialogLayoutImpl rootDialogLayoutImpl,
                        int horizontalCellMargin,
                        int horizontalAlignment,
                        boolean useColoredRows,
                        boolean hideText) {
            super(context, useColoredRows);
            this.rootDialogLayoutImpl = rootDialogLayoutImpl;
            this.horizontalCellMargin = horizontalCellMargin;
            this.horizontalAlignment = horizontalAlignment;
            this.hideText = hideText;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int rowIndex,
                                                       int colIndex) {
            LOG.debug(
                "Renderer.getTableCellRendererComponent"
                    + " table=" + Integer.toHexString(table.hashCode())
                    + " value=" + value + " isSelected=" + isSelected
                    + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex
                    + " colIndex=" + colIndex
            );

            if (value != null) {
                label.setOpaque(true);

                if (value instanceof StaticBitmap) {
                    StaticBitmap bitmapData = (StaticBitmap)value;
                    String imageBase64encoded = bitmapData.getValue();
                    // The image is looked up from the base64 value through ImageHandler, together
                    // with the root layout, on every paint of the cell.
                    SyncImageIcon imageIcon = ImageHandler.getImageIcon(rootDialogLayoutImpl, imageBase64encoded);
                    label.setIcon(imageIcon);
                    // The tooltip is taken from the bitmap even when its text is hidden.
                    label.setToolTipText(bitmapData.getTooltip());
                    // Text shows only if it is not hidden and is present; otherwise it is cleared
                    // so the previous cell's caption does not remain on the shared label.
                    if (!hideText && bitmapData.isSetText()) {
                        label.setText(bitmapData.getText());
                    } else {
                        label.setText(null);
                    }
                } else {
                    LOG.error(
                        "Renderer.getTableCellRendererComponent wrong input type "
                            + value.getClass().getName()
                    );
                }
            } else {
                // A null value clears icon, text and tooltip so an empty cell shows nothing from
                // the last painted cell.
                label.setText(null);
                label.setToolTipText(null);
                label.setIcon(null);
            }

            label.setOpaque(true);
            // The alignment from the constructor applies to icon and text together.
            label.setHorizontalAlignment(horizontalAlignment);
            label.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
            label.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
            label.setFont(getContext().getClientConfig().getFont("Normal"));

            // set given font style for this table cell
            setFontStyle(label, table, value, rowIndex);

            // The horizontal margin is applied through the focus border from RendererBase.
            setFocusBorder(hasFocus, label, horizontalCellMargin);

            return label;
        }
    }
}
