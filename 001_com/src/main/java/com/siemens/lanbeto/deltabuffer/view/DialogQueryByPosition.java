/*
 * Builds a dialog that queries a DeltaBuffer for a fixed array of type names and shows the
 * returned History as a table. Each Swing component is created lazily by its getter on first call,
 * so the whole layout comes into being when initialize asks for the content pane. Both queries
 * fill a fresh DateSortedHistory, install a new HistoryTableModel over it, and write the position
 * of the returned last Value into the position field. queryChanges reads that same field as its
 * start position, so the field carries state from one query to the next.
 */
package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.hashing.DateSortedHistory;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Simple dialog to query a <code>deltaBuffer</code> by position.
 */
public class DialogQueryByPosition extends JDialog {

    private JPanel jContentPane = null;

    private JPanel jPanel = null;

    private JList jList = null;

    private JPanel jPanel2 = null;

    private JPanel jPanel3 = null;

    private JButton jButton = null;

    private JButton jButton1 = null;

    private JTextField jTextField = null;

    private JTable jTable = null;

    private JScrollPane jScrollPane = null;

    private JPanel jPanel4 = null;

    private Label label = null;

    /**
     * Buffer the queries run against; it is set once in the constructor and never replaced.
     */
    private final DeltaBuffer deltaBuffer;
    /**
     * Type names passed to every query and shown in the list; the constructor must assign it
     * before initialize runs, because getJList and both queries read it.
     */
    private final String[] types;

    /**
     * Runs a queryLastValues at once, so the table and position field are already filled when the
     * dialog first appears.
     */
    public DialogQueryByPosition(java.awt.Frame owner, boolean modal, DeltaBuffer deltaBuffer, String[] types) {
        super(owner, modal);
        this.deltaBuffer = deltaBuffer;
        this.types = types;
        initialize(types);
    }

    /**
     * The types parameter is not read here; getJList and the queries use the field instead.
     */
    private void initialize(String[] types) {
        setSize(524, 434);
        setContentPane(getJContentPane());
        this.setTitle("Query by Position");

        // Must come after setContentPane, since it replaces the model of the table that the
        // content pane has just created.
        queryLastValues();
    }

    /**
     * Puts the control column on the east side and the result table in the center; getJPanel
     * builds the list and button panels as a side effect.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new java.awt.BorderLayout());
            jContentPane.add(this.getJPanel(), java.awt.BorderLayout.EAST);
            jContentPane.add(getJScrollPane(), java.awt.BorderLayout.CENTER);
        }
        return jContentPane;
    }

    private JPanel getJPanel() {
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new BoxLayout(jPanel, javax.swing.BoxLayout.Y_AXIS));
            jPanel.add(getJPanel2(), null);
            jPanel.add(getJPanel3(), null);
            jPanel.setPreferredSize(new Dimension(200, 300));
        }
        return jPanel;
    }

    /**
     * Built from the types array as it is at first call; later changes to that array do not
     * rebuild the list.
     */
    private JList getJList() {
        if (jList == null) {
            jList = new JList(types);
            jList.setPreferredSize(new Dimension(150, 150));
            jList.setName("jList");
        }
        return jList;
    }

    private JPanel getJPanel2() {
        if (jPanel2 == null) {
            jPanel2 = new JPanel();
            jPanel2.setLayout(new FlowLayout());
            jPanel2.add(this.getJList(), null);
            jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "types", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
            jPanel2.setName("jPanel2");
        }
        return jPanel2;
    }

    /**
     * Holds both query buttons and the position box; its preferred size is small, so the
     * FlowLayout may wrap the buttons.
     */
    private JPanel getJPanel3() {
        if (jPanel3 == null) {
            jPanel3 = new JPanel();
            jPanel3.setLayout(new FlowLayout());
            jPanel3.add(getJButton(), null);
            jPanel3.add(getJButton1(), null);
            jPanel3.add(getJPanel4(), null);
            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "queries", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
            jPanel3.setPreferredSize(new Dimension(20, 36));
            jPanel3.setName("jPanel3");
        }
        return jPanel3;
    }

    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setText("queryLastValues");
            jButton.setName("jButton");
            jButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    queryLastValues();
                }
            });

        }
        return jButton;
    }

    private JButton getJButton1() {
        if (jButton1 == null) {
            jButton1 = new JButton();
            jButton1.setText("queryChanges");
            jButton1.setName("jButton1");
            jButton1.setPreferredSize(new Dimension(130, 26));
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    queryChanges();
                }
            });

        }
        return jButton1;
    }

    private JTextField getJTextField() {
        if (jTextField == null) {
            // Starts at "0", so a queryChanges before any successful queryLastValues asks for
            // changes from position 0.
            jTextField = new JTextField("0");
            jTextField.setPreferredSize(new Dimension(55, 20));
            jTextField.setName("jTextField");
        }
        return jTextField;
    }

    /**
     * Starts with an empty model; every query replaces it with a new HistoryTableModel instead of
     * changing the old one.
     */
    private JTable getJTable() {
        if (jTable == null) {
            jTable = new JTable();
            jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
        return jTable;
    }

    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getJTable());
            jScrollPane.setPreferredSize(new Dimension(300, 500));
            jScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "query result", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
            jScrollPane.setComponentOrientation(java.awt.ComponentOrientation.UNKNOWN);
            jScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane.setName("jScrollPane");
        }
        return jScrollPane;
    }

    private JPanel getJPanel4() {
        if (jPanel4 == null) {
            jPanel4 = new JPanel();
            jPanel4.add(getLabel(), null);
            jPanel4.add(getJTextField(), null);
            jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
            jPanel4.setPreferredSize(new Dimension(130, 37));
        }
        return jPanel4;
    }

    private Label getLabel() {
        if (label == null) {
            label = new Label();
            label.setText("Position");
        }
        return label;
    }

    /**
     * Collects the last known values for all types in the types array, with an empty array of ids
     * per type.
     */
    private void queryLastValues() {
        History  result = new DateSortedHistory();
        Value    lastValue =  deltaBuffer.queryLastValues(result, types, new String[0][]);
        getJTable().setModel(new HistoryTableModel(result));

        // A null result leaves the position field unchanged, so the next queryChanges uses the
        // earlier start.
        if (lastValue != null) {
            // actualize position
            long lastPos = lastValue.getPosition();
            getJTextField().setText(Long.toString(lastPos));
        }
    }

    private void queryChanges() {
        // Text that is not an integer, or one outside the int range, makes parseInt throw
        // NumberFormatException before any query runs.
        int fromPos = Integer.parseInt(getJTextField().getText());
        History  result = new DateSortedHistory();
        // Passes fromPos as the start position, with the same type list and empty ids array as
        // queryLastValues.
        Value lastValue = deltaBuffer.queryChangesByPosition(result, types, new String[0][], fromPos);
        getJTable().setModel(new HistoryTableModel(result));

        // For example, if the last returned Value has position 42, the field then shows 42, and a
        // second click on queryChanges starts from 42.
        if (lastValue != null) {
            // actualize position
            long lastPos = lastValue.getPosition();
            getJTextField().setText(Long.toString(lastPos));
        }
    }

}
