/*
 * Lays out a vertical panel for choosing one road of a crossing and a distance from it. It holds a
 * from/to label, a read-only field that shows the chosen road, a RoadsSelectionPanel that lists
 * the roads, and two grouped radio buttons. The buttons choose between a distance in meters and a
 * house number, and each has its own integer field. The selection panel's listener copies each
 * chosen name into the read-only field, and getSelection returns that field's text. setDistance
 * and getDistance route the value through whichever radio button is selected.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.tscutilities.common.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class CrossingsPanel extends JPanel {
    private RoadsSelectionPanel crossingSelectionPanel = null;
    private JTextField crossingTextField = null;
    private JRadioButton distanceRadioButton = null;
    private JRadioButton numberRadioButton = null;
    private IntegerTextField meterTextField = null;
    private IntegerTextField numberTextField = null;
    private final boolean webGIS;

    /**
     * customerIds and webGIS are passed on to the RoadsSelectionPanel, and isFrom only chooses the
     * label text.
     */
    public CrossingsPanel(String customerIds, boolean isFrom, boolean webGIS) {
        super();
        this.webGIS = webGIS;
        // set layout for panel
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);

        // set label "from road" or "to road"
        JLabel roadLabel = new JLabel();
        if(isFrom) {
            roadLabel.setText(Util.getNlsText("tscutilities.string.fromRoad"));
        }
        else {
            roadLabel.setText(Util.getNlsText("tscutilities.string.toRoad"));
        }
        roadLabel.setAlignmentX(LEFT_ALIGNMENT);
        add(roadLabel);

        // set text field with 20 pixel height to show the selected road
        crossingTextField = new JTextField();
        // The field is not editable and takes the panel background, so the road text changes only
        // through the selection listener or loadCrossings.
        crossingTextField.setEditable(false);
        crossingTextField.setBackground((Color)UIManager.get("Panel.background"));
        crossingTextField.setMinimumSize(new Dimension(100, 20));
        crossingTextField.setPreferredSize(new Dimension(100, 20));
        // A wide maximum width with a fixed height of 20 lets BoxLayout stretch the field
        // horizontally but never vertically.
        crossingTextField.setMaximumSize(new Dimension(30000, 20));
        crossingTextField.setAlignmentX(LEFT_ALIGNMENT);
        add(crossingTextField);
        add(Box.createVerticalStrut(5));

        // set panel to select road
        crossingSelectionPanel = new RoadsSelectionPanel(customerIds, new DefaultListModel(), true, webGIS);
        crossingSelectionPanel.setAlignmentX(LEFT_ALIGNMENT);
        add(crossingSelectionPanel);
        add(Box.createVerticalStrut(5));

        // create horizontal left box for distance
        Box distanceBox = Box.createHorizontalBox();
        distanceBox.setAlignmentX(LEFT_ALIGNMENT);
        add(distanceBox);

        // create box for distance in meter
        Box meterBox = Box.createVerticalBox();
        meterBox.setAlignmentY(TOP_ALIGNMENT);
        distanceBox.add(meterBox);

        // distance will be set in first radio button
        distanceRadioButton = new JRadioButton(Util.getNlsText("tscutilities.string.distance"));
        distanceRadioButton.setAlignmentX(LEFT_ALIGNMENT);
        distanceRadioButton.setOpaque(false);
        meterBox.add(distanceRadioButton);


        Box meterInputBox = Box.createHorizontalBox();
        meterInputBox.setAlignmentX(LEFT_ALIGNMENT);
        meterBox.add(meterInputBox);

        // A 20-pixel rigid area indents the input under the radio button's text.
        meterInputBox.add(Box.createRigidArea(new Dimension(20,0)));
        meterTextField = new IntegerTextField(0);
        meterTextField.setAlignmentY(0.5f);
        // Setting the minimum, preferred and maximum sizes to the same value fixes the field at 50
        // by 20, so the box does not stretch it.
        meterTextField.setMinimumSize(new Dimension(50, 20));
        meterTextField.setPreferredSize(new Dimension(50, 20));
        meterTextField.setMaximumSize(new Dimension(50, 20));
        meterInputBox.add(meterTextField);

        meterInputBox.add(Box.createRigidArea(new Dimension(4,0)));
        JLabel meterLabel = new JLabel(Util.getNlsText("tscutilities.string.meter"));
        meterLabel.setAlignmentY(0.5f);
        meterInputBox.add(meterLabel);

        // create box for distance as number
        Box numberBox = Box.createVerticalBox();
        numberBox.setAlignmentY(TOP_ALIGNMENT);
        distanceBox.add(numberBox);

        // distance by house number will be set in second radio button
        numberRadioButton = new JRadioButton(Util.getNlsText("tscutilities.string.houseNumber"));
        numberRadioButton.setOpaque(false);
        numberRadioButton.setAlignmentX(LEFT_ALIGNMENT);
        numberBox.add(numberRadioButton);

        Box numberInputBox = Box.createHorizontalBox();
        numberInputBox.setAlignmentX(LEFT_ALIGNMENT);
        numberBox.add(numberInputBox);

        numberInputBox.add(Box.createRigidArea(new Dimension(20,0)));
        numberTextField = new IntegerTextField(0);
        numberTextField.setAlignmentX(LEFT_ALIGNMENT);
        numberTextField.setMinimumSize(new Dimension(50, 20));
        numberTextField.setPreferredSize(new Dimension(50, 20));
        numberTextField.setMaximumSize(new Dimension(50, 20));
        numberInputBox.add(numberTextField);

        // connect the two radio buttons to a button group
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(distanceRadioButton);
        buttonGroup.add(numberRadioButton);
        distanceRadioButton.setSelected(true);

        // listen on selection panel and show the selected road
        crossingSelectionPanel.setSelectionListener(new RoadsSelectionPanel.SelectionIF() {
            @Override
            public void selectionChanged(String selection, Object object) {
                crossingTextField.setText(selection);
            }
        });
    }


    /**
     * An index of -1 also clears the shown road, so a previously chosen name does not stay in the
     * field; getSelection then returns an empty string.
     */
    public void loadCrossings(ArrayList crossingNames, int selectionIndex) {
        crossingSelectionPanel.loadCrossings(crossingNames, selectionIndex);
        if(selectionIndex == -1) {
            crossingTextField.setText(null);
        }
    }

    /**
     * The road text field is left alone because it is never editable.
     */
    public void setReadOnly(boolean readOnly) {
        crossingSelectionPanel.setReadOnly(readOnly);
        distanceRadioButton.setEnabled(!readOnly);
        numberRadioButton.setEnabled(!readOnly);
        meterTextField.setEnabled(!readOnly);
        numberTextField.setEnabled(!readOnly);
    }

    /**
     * The shown road text changes only if the selection panel reports the new selection to the
     * listener set in the constructor.
     */
    public void setSelection(String selection, boolean selectDefault) {
        crossingSelectionPanel.setSelection(selection, selectDefault);
    }

    /**
     * Returns the read-only field's text rather than asking the selection panel.
     */
    public String getSelection() {
        return crossingTextField.getText();
    }

    /**
     * The field of the unchosen mode is set to 0, so only one mode holds a value; for example,
     * setDistance(false, 12) selects the house-number button, puts 12 there and 0 in meters.
     */
    public void setDistance(boolean isDistanceInMeter, int distance) {
        if(isDistanceInMeter) {
            distanceRadioButton.setSelected(true);
            meterTextField.setValue(distance);
            numberTextField.setValue(0);
        }
        else {
            numberRadioButton.setSelected(true);
            numberTextField.setValue(distance);
            meterTextField.setValue(0);
        }
    }

    public boolean isDistanceInMeter() {
        return distanceRadioButton.isSelected();
    }

    /**
     * Returns the value of whichever field belongs to the selected button, so the caller must
     * check isDistanceInMeter to know the unit.
     */
    public int getDistance() {
        if(distanceRadioButton.isSelected()) {
            return meterTextField.getValue();
        }
        else {
            return numberTextField.getValue();
        }
    }
}
