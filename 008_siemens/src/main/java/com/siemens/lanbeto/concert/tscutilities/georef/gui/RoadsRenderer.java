/*
 * Draws each list cell with one shared, opaque JLabel that is set up again on every call. The road
 * comes from the cell value when it is a Road; otherwise it is looked up by index when the list's
 * model is a RoadsModel. A road shows its name with the special or normal icon, depending on
 * isSpecialCaseRoad. Any other non-null value shows its toString text with no icon. Background and
 * foreground colors are copied from the list's selection or normal colors.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.tscutilities.streetlist.Road;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders the roads.
 * Differentiates between normal and a special case (used icons for this purpose).
 */
public class RoadsRenderer implements ListCellRenderer
{
    private JLabel label = null;    // Label

    private Icon normalIcon = null; // Icon  'normal road color'
    private Icon specialIcon = null; // Icon 'special road color'

    /**
     * Constructor
     */
    public RoadsRenderer()
    {
        label = new JLabel();
        // The label must be opaque, or the background colors set per cell would not be painted.
        label.setOpaque(true);

        normalIcon = new ImageIcon(RoadsRenderer.class.getResource("Normal.gif"));
        specialIcon = new ImageIcon(RoadsRenderer.class.getResource("Special.gif"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        String text = null;
        Icon icon = null;

        Road road = null;

        if ( value instanceof Road )
        {
            road = (Road) value;
        }
        else if ( list.getModel() instanceof RoadsModel )
        {
            RoadsModel roadsModel = (RoadsModel) list.getModel();
            road = roadsModel.getRoad(index);
        }

        if ( road != null )
        {
            text = road.getRoadName();

            if ( road.isSpecialCaseRoad() )
            {
                icon = specialIcon;
            }
            else
            {
                icon = normalIcon;
            }
        }
        else if ( value != null )
        {
            text = value.toString();
        }

        if ( isSelected )
        {
            label.setBackground(list.getSelectionBackground());
            label.setForeground(list.getSelectionForeground());
        }
        else
        {
            label.setBackground(list.getBackground());
            label.setForeground(list.getForeground());
        }

        // The label is reused for every cell, so icon, text and tooltip are all overwritten here;
        // a null icon clears the icon left by a previous road cell.
        label.setIcon(icon);
        label.setText(text);
        label.setToolTipText(text);

        return label;
    }
}
