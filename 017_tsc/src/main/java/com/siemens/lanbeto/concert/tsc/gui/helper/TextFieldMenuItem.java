/*
 * Combines a label and a text field in one menu item laid out with BorderLayout. Text calls go to
 * the field and icon calls to the label. Enter in the field becomes this item's action, and the
 * preferred size comes from the layout instead of the menu item look.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

/**
 * A menu item holding a label and a text field: getText and setText are the field's text, and Enter in the field
 * fires the item's action listeners.
 */
public class TextFieldMenuItem extends JMenuItem {
    private static final long serialVersionUID = 1L;
    private final JLabel label;
    private final JTextField field = new JTextField(12);

    public TextFieldMenuItem(String labelText, boolean editable, Font font) {
        setLayout(new BorderLayout(4, 0));
        label = new JLabel(labelText);
        label.setFont(font);
        field.setFont(font);
        field.setEditable(editable);
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(label, BorderLayout.WEST);
        add(field, BorderLayout.CENTER);
        // The field's action event is fired again through this item, so listeners added to the
        // item are told of Enter.
        field.addActionListener(e -> fireActionPerformed(e));
    }

    @Override
    public String getText() {
        // The superclass constructor runs before the fields are set, so during it field is null
        // and the item's own text is used.
        return field == null ? super.getText() : field.getText();
    }

    @Override
    public void setText(String text) {
        if (field == null) {
            super.setText(text);
        } else {
            field.setText(text);
        }
    }

    @Override
    public void setIcon(Icon icon) {
        // label is null during the superclass constructor; the item's own icon is never set.
        if (label != null) {
            label.setIcon(icon);
        }
    }

    @Override
    public java.awt.Dimension getPreferredSize() {
        return getLayout().preferredLayoutSize(this);
    }

}
