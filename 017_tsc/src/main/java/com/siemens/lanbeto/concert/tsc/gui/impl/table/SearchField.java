/*
 * A compact search row: an icon label, a fixed-size text field and a clear button, laid out left
 * to right. Every change to the field's text notifies the one registered listener and turns the
 * clear button on only while the field holds text. The clear button empties the field through its
 * document, so a reset reaches the listener the same way typing does. Callers read the current
 * query with getText rather than from the event.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GrayFilter;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Search field with label, textfield and button to reset search text.
 */
class SearchField extends JPanel {
    private static final long serialVersionUID = 1L;
    private final JTextField text = new JTextField();
    private final JButton clearButton = new JButton();
    /**
     * A single listener slot. setActionListener replaces any earlier listener, and null means no
     * one is notified.
     */
    private ActionListener actionListener = null;

    public SearchField() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setOpaque(false);
        
        JLabel searchLabel = new JLabel();
        SyncImageIcon searchIcon = Icons.getInstance().getSyncImageIconRes("Search.png");
        searchLabel.setIcon(searchIcon);
        searchLabel.setToolTipText(Util.getNlsText("tscclient.tooltip.searchInTable"));
        add(searchLabel);
        
        // Giving the same minimum, maximum and preferred size keeps BoxLayout from stretching the
        // field across the row.
        text.setMinimumSize(new Dimension(60, 20));
        text.setMaximumSize(new Dimension(60, 20));
        text.setPreferredSize(new Dimension(60, 20));
        text.setToolTipText(Util.getNlsText("tscclient.tooltip.searchInTable"));
        add(Box.createRigidArea(new Dimension(2, 0)));
        add(text);

        SyncImageIcon clearIcon = Icons.getInstance().getSyncImageIconRes("Clear.png");
        clearButton.setIcon(clearIcon);
        clearButton.setToolTipText(Util.getNlsText("tscclient.tooltip.clearSearchText"));
        // The gray variant is derived from the same clear icon and is shown while the button is
        // disabled.
        Image disabledImage = GrayFilter.createDisabledImage(clearIcon.getImage());
        SyncImageIcon disabledImageIcon = new SyncImageIcon(disabledImage);
        clearButton.setDisabledIcon(disabledImageIcon);
        clearButton.setContentAreaFilled(false);
        clearButton.setFocusPainted(false);
        clearButton.setBorderPainted(false);
        clearButton.setMargin(new Insets(0, 0, 0, 0));
        // Starts disabled because the field starts empty; onTextChanged keeps it in step
        // afterwards.
        clearButton.setEnabled(false);
        // The content area is filled only while the mouse is over the button, giving a flat button
        // with a hover highlight.
        clearButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                clearButton.setContentAreaFilled(true);
            };
            public void mouseExited(MouseEvent e) {
                clearButton.setContentAreaFilled(false);
            };
        });
        clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing goes through the document, so removeUpdate calls onTextChanged, which
                // notifies the listener and disables the button again.
                text.setText("");
            }
        });

        add(Box.createRigidArea(new Dimension(2, 0)));
        add(clearButton);

        // Every kind of document change goes to the same handler, so the listener fires on each
        // insert or removal.
        text.getDocument().addDocumentListener(new DocumentListener() {
            public void removeUpdate(DocumentEvent e) {
                onTextChanged();
            }

            public void insertUpdate(DocumentEvent e) {
                onTextChanged();
            }

            public void changedUpdate(DocumentEvent e) {
                onTextChanged();
            }
        });
    }

    private void onTextChanged() {
        if (actionListener != null) {
            // The event's source is this panel, with id 0 and no command string, so listeners must
            // call getText for the query.
            actionListener.actionPerformed(new ActionEvent(this, 0, null));
        }
        // Typing "a" gives length 1 and enables the button; clearing gives length 0 and disables
        // it.
        clearButton.setEnabled(text.getText().length() > 0);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public String getText() {
        return text.getText();
    }
}
