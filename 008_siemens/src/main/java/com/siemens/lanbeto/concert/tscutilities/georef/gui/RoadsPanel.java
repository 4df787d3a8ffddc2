package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.tscutilities.common.Util;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Container for a RoadsSelectionPanel, a JTextField for the selected road and two
*  JRadioButtons (single/double road direction).
 */
public class RoadsPanel extends JPanel
{
    /**
     * This is the outer listener. It is called after this panel has updated itself and may be
     * null.
     */
    private RoadsSelectionPanel.SelectionIF selectionIF = null;

    private RoadsSelectionPanel roadsSelectionPanel = null;  // roads rendering

    private JRadioButton directionSingle = null; // edit: single road direction
    private JRadioButton directionBoth = null;   // edit: both road directions

    private JTextField roadTextField = null; // edit: road text
    private Object selectedRoad = null;  // Road selected by user

    private final boolean webGIS;
    /**
     * Only "single" and "both" fix the direction, compared case-sensitively. Any other non-null
     * value still hides the direction controls, but isSingleDirection then falls back to the radio
     * buttons.
     */
    private final String defaultDirection; // typed Direction as per fuzzy definition

    private static final String DIRECTION_SINGLE = "single"; // single road direction
    private static final String DIRECTION_BOTH = "both";     // both road directions

    /**
     * Constructor
     * @param customerIds space separated customerIds
     * @param roadsModel the RoadsModel
     * @param webGIS true: web edit
     * @param defaultDirection
     *      "single" - force single road direction
     *      "both" - force both road directions
     *      null - user selection of road direction
     */
    public RoadsPanel(String customerIds, RoadsModel roadsModel, boolean webGIS, String defaultDirection)
    {
        this.webGIS = webGIS;
        this.defaultDirection = defaultDirection;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        setOpaque(false);

        JLabel roadLabel = new JLabel(Util.getNlsText("tscutilities.string.roadSection"));
        roadLabel.setAlignmentX(LEFT_ALIGNMENT);
        add(roadLabel);

        roadTextField = new JTextField();
        roadTextField.setEditable(false);
        // The field is display-only and takes the panel background so it reads as a label.
        roadTextField.setBackground((Color)UIManager.get("Panel.background"));

        // The height is pinned to 20 in all three sizes. The large maximum width lets BoxLayout
        // stretch the field to the panel width.
        roadTextField.setMinimumSize(new Dimension(100, 20));
        roadTextField.setPreferredSize(new Dimension(100, 20));
        roadTextField.setMaximumSize(new Dimension(30000, 20));

        roadTextField.setAlignmentX(LEFT_ALIGNMENT);
        add(roadTextField);

        add(Box.createVerticalStrut(5));

        // create RoadsSelectionPanel (web edit: without directory search)
        boolean enableDirectory = !this.webGIS;
        // In web edit the directory tab is disabled and only the search tab can be used.
        roadsSelectionPanel = new RoadsSelectionPanel(customerIds, roadsModel, enableDirectory, webGIS);
        roadsSelectionPanel.setAlignmentX(LEFT_ALIGNMENT);
        add(roadsSelectionPanel);
        add(Box.createVerticalStrut(5));

        // create Direction panel
        JLabel directionLabel = new JLabel(Util.getNlsText("tscutilities.string.direction"));
        directionLabel.setAlignmentX(LEFT_ALIGNMENT);
        Box directionBox = Box.createHorizontalBox();
        directionBox.setAlignmentX(LEFT_ALIGNMENT);
        directionSingle = new JRadioButton(Util.getNlsText("tscutilities.string.directionSingle"));
        directionSingle.setOpaque(false);
        directionBox.add(directionSingle);

        directionBoth = new JRadioButton(Util.getNlsText("tscutilities.string.directionBoth"));
        directionBoth.setOpaque(false);
        directionBoth.setAlignmentX(LEFT_ALIGNMENT);
        directionBox.add(directionBoth);

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(directionSingle);
        buttonGroup.add(directionBoth);

        // This preset is what isSingleDirection reports for an unrecognised defaultDirection,
        // because the hidden buttons can't be changed by the user.
        directionBoth.setSelected(true); // default is both

        // The direction controls are added only when no default direction is given. Otherwise they
        // are built but never shown, and their state is ignored for "single" and "both".
        if ( this.defaultDirection == null )
        {
            add(directionLabel);
            add(directionBox);
            add(Box.createVerticalStrut(5));
        }

        // set SelectionIF of RoadsSelectionPanel
        roadsSelectionPanel.setSelectionListener(new RoadsSelectionPanel.SelectionIF()
        {
            public void selectionChanged(String road, Object selectedRoad)
            {
                // Store the road before notifying, so a listener that calls getSelectedRoad
                // already sees the new value.
                RoadsPanel.this.selectedRoad = selectedRoad;

                // The text field changes only through this callback, so getSelection returns the
                // last text reported by a tab.
                roadTextField.setText(road);

                if ( selectionIF != null )
                {
                    selectionIF.selectionChanged(road, selectedRoad);
                }
            }
        });
    }


    /**
     * Sets the selection of the panel.
     * @param text text to be selected, e.g. a road name
     * @param selectDefault selects the default if the text cannot be selected
     */
    public void setSelection(String text, boolean selectDefault)
    {
        roadsSelectionPanel.setSelection(text, selectDefault);
    }

    /**
     * Gets the selected items.
     * @return text of selected item
     */
    public String getSelection()
    {
        return roadTextField.getText();
    }

    /**
     * Sets the selection listener.
     * @param selectionIF SelectionIF
     */
    public void setSelectionListener(RoadsSelectionPanel.SelectionIF selectionIF)
    {
        this.selectionIF = selectionIF;
    }

    /*
     * Sets the component read only.
     */
    public void setReadOnly(boolean readOnly)
    {
        // The road text field is left alone here because it is never editable.
        roadsSelectionPanel.setReadOnly(readOnly);

        directionSingle.setEnabled(!readOnly);
        directionBoth.setEnabled(!readOnly);

    }

    /**
     * Sets the road direction.
     * @param isSingleDirection true: single direction, false: both directions
     */
    public void setDirection(boolean isSingleDirection)
    {
        // If defaultDirection is "single" or "both", isSingleDirection ignores the buttons set
        // here.
        if ( isSingleDirection )
        {
            directionSingle.setSelected(true);
        }
        else
        {
            directionBoth.setSelected(true);
        }
    }

    /**
     * Gets the road direction.
     * @return true: single direction, false: both directions
     */
    public boolean isSingleDirection()
    {
        // If section is typed with direction according to fuzzy definition, Direction is set.
        if ( this.defaultDirection != null && this.defaultDirection.equals(DIRECTION_SINGLE) )
        {
            return true;
        }
        else if ( this.defaultDirection != null && this.defaultDirection.equals(DIRECTION_BOTH) )
        {
            return false;
        }
        else
        {
            // Get single/both direction as set from user
            return directionSingle.isSelected();
        }
    }

    /**
     * Gets the seleced item (Road).
     * @return the selected properties.
     */
    public Object getSelectedRoad()
    {
        return selectedRoad;
    }

    /**
     * Enable Directions
     */
    public void enableDirection(boolean enabled)
    {
        directionSingle.setEnabled(enabled);
        directionBoth.setEnabled(enabled);

        // A disabled choice is forced to both directions, so isSingleDirection returns false
        // afterwards unless defaultDirection says "single".
        if ( !enabled )
        {
            // disabling option means switching to both directions:
            directionBoth.setSelected(true);
        }
    }

    /**
     * Requests input focus for the crossing list.
     */
    public void setInitialFocus()
    {
        roadsSelectionPanel.setInitialFocus();
    }
}
