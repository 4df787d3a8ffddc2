/*
 * Shows a list whose elements are JCheckBox objects and toggles one on each mouse press. The
 * renderer styles the element component itself from the list's state and returns it. A mouse
 * listener flips that checkbox's selected flag and repaints only its cell. The model must
 * therefore contain only JCheckBox instances.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class CheckBoxList extends JList {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Shared by all instances; unselected cells get this border in place of the look-and-feel
     * focus highlight border.
     */
    protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    
    /**
     * The Class CellRenderer.
     */
    protected static class CellRenderer implements ListCellRenderer {
        
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            
            // The model element itself is returned as the renderer, so its selected state persists
            // between paints.
            JCheckBox checkbox = (JCheckBox) value;
            checkbox.setEnabled(list.isEnabled());
            checkbox.setFont(list.getFont());
            checkbox.setFocusPainted(false);
            checkbox.setBorderPainted(true);
            
            if (isSelected) {
                checkbox.setBackground(list.getSelectionBackground());
                checkbox.setForeground(list.getSelectionForeground());
                checkbox.setBorder(UIManager.getBorder("List.focusCellHighlightBorder"));
            }
            else {
                checkbox.setBackground(list.getBackground());
                checkbox.setForeground(list.getForeground());
                checkbox.setBorder(noFocusBorder);
            }
            
            return checkbox;
            
        }
    }
    
    /**
     * Instantiates a new check box list.
     *
     * @param vector the vector
     */
    public CheckBoxList(Vector<?> vector) {
        super(vector);
        init();
    }
    
    /**
     * Sets the renderer, the toggle-on-click listener and single selection.
     */
    protected void init() {
        
        setCellRenderer(new CellRenderer());
        
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                JList list = (JList) evt.getSource();
                int index = list.locationToIndex(evt.getPoint());
                // locationToIndex gives -1 for an empty list, and for a point past the last cell
                // it gives the nearest index, so a press below the items toggles the last one.
                if (index < 0) {
                    return;
                }
                JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt(index);
                checkbox.setSelected(!checkbox.isSelected());
                checkbox.grabFocus(); // update GUI!
                // The checkbox is drawn only through the renderer, so the list must repaint that
                // cell to show the new state.
                list.repaint(list.getCellBounds(index, index));
            }
        });
        
        // Single selection limits the selection highlight to one row, while checked states stay
        // independent.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
    }

}
