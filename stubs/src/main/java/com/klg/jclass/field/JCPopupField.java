// Stand-in for the commercial JClass field library (not served by any registry): a field with a button that opens the
// validator's popup (a month calendar for dates); a click on a day takes that day.
package com.klg.jclass.field;

import com.klg.jclass.field.validate.JCDateTimeValidator;
import com.klg.jclass.field.validate.PopupFieldEditor;
import com.klg.jclass.util.calendar.DayTable;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class JCPopupField extends JCField {
    private static final long serialVersionUID = 1L;
    private JPopupMenu popup;

    public JCPopupField() {
        BasicArrowButton button = new BasicArrowButton(SwingConstants.SOUTH);
        button.setFocusable(false);
        button.addActionListener(e -> showPopup());
        add(button, BorderLayout.EAST);
    }

    /** Opens the popup of the validator below the field. */
    public void showPopup() {
        if (getValidator() == null || !isEnabled()) {
            return;
        }
        commitEdit();
        final PopupFieldEditor editor = getValidator().createPopupComponent();
        if (editor == null) {
            return;
        }
        Object value = getValue();
        if (value instanceof Date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime((Date) value);
            value = cal;
        }
        editor.setValue((Calendar) value);
        popup = new JPopupMenu();
        popup.add(editor.getEditorComponent());
        final DayTable days = ((JCDateTimeValidator.DateTimeChooser) editor.getEditorComponent())
            .getDateChooser().getDayComponent();
        days.getTable().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (days.getSelectedDay() > 0) {
                    setValue(editor.getValue());
                    commitEdit();
                }
            }
        });
        popup.show(this, 0, getHeight());
    }

    /** Also closes an open popup. */
    @Override
    public void setValue(Object value) {
        super.setValue(value);
        if (popup != null && popup.isVisible()) {
            popup.setVisible(false);
        }
    }
}
