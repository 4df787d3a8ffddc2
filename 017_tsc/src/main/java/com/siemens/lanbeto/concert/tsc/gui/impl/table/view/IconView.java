/*
 * Draws each JList entry as a label whose text, tooltip and icon come from named columns of the
 * row in the list's ListModelImpl. The text column may hold StaticText, TextInput or StaticBitmap.
 * The tooltip column may hold any InputType with a set tooltip; when none is found and
 * showTextAsTooltip is on, the label text is used instead. The icon column must hold a
 * StaticBitmap, whose value string ImageHandler turns into an icon using the root dialog layout.
 * Selection and enabled state follow the list's own colors and state.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.ListModelImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * To support icons/images in list boxes this view is used to display them.
 */
public final class IconView {

    private static final Logger LOG = LoggerFactory.getLogger(IconView.class.getName());

    private IconView() {
    }
    //--- Renderer -------------------------------------------------------------------------------
    public static class Renderer implements ListCellRenderer {
        /**
         * Passed to ImageHandler along with each bitmap value; it is not otherwise used here.
         */
        private DialogLayoutImpl rootDialogLayoutImpl;
        private String textColName = null;
        /**
         * When null, no tooltip column is read, and only the showTextAsTooltip fallback can supply
         * a tooltip.
         */
        private String tooltipColName = null;
        /**
         * When null, the label shows no icon.
         */
        private String iconColName = null;
        private boolean showTextAsTooltip = false;
        private int leftCellMargin;
        private int rightCellMargin;
        /**
         * One label is reused for every row, so text, tooltip, icon, colors and border are all set
         * on each call.
         */
        private JLabel label = new JLabel();

        public Renderer(DialogLayoutImpl rootDialogLayoutImpl,
                String textColName, 
                String tooltipColName, 
                String iconColName,
                boolean showTextAsTooltip,
                int leftCellMargin,
                int rightCellMargin) {
            this.rootDialogLayoutImpl = rootDialogLayoutImpl;
            this.textColName = textColName;
            this.tooltipColName = tooltipColName;
            this.iconColName = iconColName;
            this.showTextAsTooltip = showTextAsTooltip;
            this.leftCellMargin = leftCellMargin;
            this.rightCellMargin = rightCellMargin;
        }

        @Override
        public Component getListCellRendererComponent(
                JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {
            
            // The list model must be a ListModelImpl, because values are looked up by row index
            // and column name; any other model makes this cast throw ClassCastException.
            ListModelImpl listModel = (ListModelImpl)list.getModel(); 
            
            label.setEnabled(list.isEnabled());
            label.setFont(list.getFont());
            label.setOpaque(true);
            // The empty border carries the left and right margins, with zero top and bottom.
            label.setBorder(BorderFactory.createEmptyBorder(0, leftCellMargin, 0, rightCellMargin));

            String text = null;
            // The text column is always read, even when it is null.
            Object colValue = listModel.getElementAt(index, textColName);
            if(colValue instanceof StaticText) {
                StaticText staticText = (StaticText) colValue;
                text = staticText.getValue();
            }
            else if(colValue instanceof TextInput) {
                TextInput textInput = (TextInput) colValue;
                text = textInput.getValue();
            }
            else if(colValue instanceof StaticBitmap) {
                StaticBitmap staticBitmap = (StaticBitmap) colValue;
                text = staticBitmap.getText();
            }
            else {
                // For any other type the text stays null, and the label then shows no text.
                LOG.error("getListCellRendererComponent invalid text column type for column " + textColName);
            }
            String tooltip = null;
            if(tooltipColName != null) {
                colValue = listModel.getElementAt(index, tooltipColName);
                // A tooltip column value that is not an InputType, or has no tooltip set, leaves
                // the tooltip null.
                if(colValue instanceof InputType) {
                    InputType inputType = (InputType) colValue;
                    if(inputType.isSetTooltip() == true) {
                        tooltip = inputType.getTooltip();
                    }
                }
            }
            // Example: with tooltipColName null and showTextAsTooltip true, a row whose text is
            // "Pump" also gets "Pump" as its tooltip; with showTextAsTooltip false it gets no
            // tooltip.
            if((tooltip == null) && (showTextAsTooltip == true)) {
                tooltip = text;
            }
            Icon icon = null;
            if(iconColName != null) {
                colValue = listModel.getElementAt(index, iconColName);
                if(colValue instanceof StaticBitmap) {
                    StaticBitmap theBitmap = (StaticBitmap) colValue;
                    String imageBase64encoded = theBitmap.getValue();
                    // The StaticBitmap's value string and the root layout go to ImageHandler,
                    // which supplies the icon drawn next to the text.
                    icon = ImageHandler.getImageIcon(rootDialogLayoutImpl, imageBase64encoded);
                }
                else {
                    LOG.error("getListCellRendererComponent invalid icon column type for column " + iconColName);
                }
            }

            // Colors come from the list, so a selected row uses the list's selection colors.
            if(isSelected) {
                label.setBackground(list.getSelectionBackground());
                label.setForeground(list.getSelectionForeground());
            }
            else {
                label.setBackground(list.getBackground());
                label.setForeground(list.getForeground());
            }
            
            // All three are set on every call, and null values clear what the previous row left on
            // the shared label.
            label.setText(text);
            label.setToolTipText(tooltip);
            label.setIcon(icon);
            return label;
        }

        /**
         * Exposes the configured text column name.
         */
        public String getTextColName() {
            return textColName;
        }
    }
}
