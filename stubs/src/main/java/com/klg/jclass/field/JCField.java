// Stand-in for the commercial JClass field library (not served by any registry): a text field whose text a validator turns
// into the value of a value model; what the spin and popup fields share.
package com.klg.jclass.field;

import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.ParseException;

import javax.swing.ComboBoxEditor;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public abstract class JCField extends JComponent {
    private static final long serialVersionUID = 1L;
    /** State after a commit whose text was not valid. */
    public static final int STATE_INVALID = 0;
    /** State after a commit whose text was valid. */
    public static final int STATE_VALID = 1;

    private final ComboBoxEditor editor = new BasicComboBoxEditor();
    protected final JTextField textField = (JTextField) editor.getEditorComponent();
    private final EventListenerList valueListeners = new EventListenerList();
    private JCValidator validator;
    private JCValueModel valueModel;
    private JCInvalidInfo invalidInfo = new JCInvalidInfo();
    private int state = STATE_VALID;

    protected JCField() {
        setLayout(new BorderLayout());
        textField.setBorder(UIManager.getBorder("TextField.border"));
        add(textField, BorderLayout.CENTER);
        textField.addActionListener(e -> commitEdit());
    }

    public ComboBoxEditor getEditor() {
        return editor;
    }

    public JCValidator getValidator() {
        return validator;
    }

    public void setValidator(JCValidator validator) {
        this.validator = validator;
        showValue();
    }

    public void setValueModel(JCValueModel valueModel) {
        this.valueModel = valueModel;
        showValue();
    }

    public Object getValue() {
        return valueModel == null ? null : valueModel.getValue();
    }

    /** Sets a Date or Calendar (null empties) and shows it; listeners hear of committed edits only. */
    public void setValue(Object value) {
        if (valueModel != null) {
            valueModel.setValue(value);
        }
        state = STATE_VALID;
        showValue();
    }

    public int getState() {
        return state;
    }

    public JCInvalidInfo getInvalidInfo() {
        return invalidInfo;
    }

    public void setInvalidInfo(JCInvalidInfo invalidInfo) {
        this.invalidInfo = invalidInfo;
        showState();
    }

    public void addValueListener(JCValueListener listener) {
        valueListeners.add(JCValueListener.class, listener);
    }

    public void removeValueListener(JCValueListener listener) {
        valueListeners.remove(JCValueListener.class, listener);
    }

    /** Parses the text into the value model; the state tells whether the text was valid. */
    public void commitEdit() {
        if (validator == null || valueModel == null) {
            return;
        }
        Object oldValue = valueModel.getValue();
        try {
            Object newValue = validator.parse(textField.getText());
            JCValueEvent event = new JCValueEvent(this, oldValue, newValue);
            for (JCValueListener l : valueListeners.getListeners(JCValueListener.class)) {
                l.valueChanging(event);
            }
            valueModel.setValue(newValue);
            state = STATE_VALID;
            showValue();
            event = new JCValueEvent(this, oldValue, valueModel.getValue());
            for (JCValueListener l : valueListeners.getListeners(JCValueListener.class)) {
                l.valueChanged(event);
            }
        } catch (ParseException ex) {
            state = STATE_INVALID;
            showState();
        }
    }

    protected void showValue() {
        if (validator != null && valueModel != null) {
            textField.setText(validator.format(valueModel.getValue()));
        }
        showState();
    }

    private void showState() {
        boolean mark = state == STATE_INVALID && invalidInfo.getInvalidPolicy() == JCInvalidInfo.SHOW_HIGHLIGHT;
        Color normal = UIManager.getColor("TextField.background");
        textField.setBackground(mark ? invalidInfo.getInvalidBackground() : normal);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
    }
}
