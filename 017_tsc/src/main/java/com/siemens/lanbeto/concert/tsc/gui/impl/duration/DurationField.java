/*
 * JSpinner for durations whose value is a digit string held by a DurationModel and edited through
 * a DurationEditor. The arrow keys and buttons step the field under the caret. The int and text
 * getters commit pending text first, so digits that were typed but not yet committed are counted.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.duration;

import java.awt.Component;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DurationField extends JSpinner {
	private final static Logger LOG = LoggerFactory.getLogger(DurationField.class.getName());
	private static final long serialVersionUID = 1L;

	public DurationField(DurationFormat durationFormat) {
		super(new DurationModel(durationFormat));

		// change button width
		for (int i = 0; i < getComponentCount(); i++) {
			Component child = getComponent(i);
			if (child instanceof JButton) {
				JButton button = (JButton) child;
				button.setPreferredSize(new Dimension(13, button.getPreferredSize().width));
			}
		}
	}

	public DurationFormat getDurationFormat() {
		return ((DurationModel) getModel()).getDurationFormat();
	}

    @Override
    protected JComponent createEditor(SpinnerModel model) {
        // The model argument is ignored; the editor reads the DurationModel back from this
        // spinner.
        return new DurationEditor(this);
    }

    // increment value depending on caret position
    @Override
    public Object getNextValue() {
        // The caret position selects the step unit, e.g. a caret on the hour digits of HH:mm steps
        // the value by one hour.
        int caretPosition = ((DurationEditor) getEditor()).getTextField().getCaretPosition();
        return ((DurationModel) getModel()).getNextValue(caretPosition);
    }

    // decrement value depending on caret position
    @Override
    public Object getPreviousValue() {
        int caretPosition = ((DurationEditor) getEditor()).getTextField().getCaretPosition();
        return ((DurationModel) getModel()).getPreviousValue(caretPosition);
    }

    public void setDuration(int seconds) {
    	// A negative input is logged and replaced by zero, so the model never receives it.
    	if (seconds >= 0) {
    		((DurationModel) getModel()).setDuration(seconds);
    	} else {
    		LOG.error("setDuration negative duration " + seconds);
    		((DurationModel) getModel()).setDuration(0);
    	}  
    }
    
    public int getDuration() {
		try {
			// Pushes the typed text into the model first; on a parse failure the last committed
			// value is returned.
			commitEdit();
		} catch (ParseException ex) {
			LOG.error("getDuration exception", ex);
		}
        return ((DurationModel) getModel()).getDuration();
    }

    public String getDurationAsText() {
		try {
			commitEdit();
		} catch (ParseException ex) {
			LOG.error("getDurationAsText exception", ex);
		}
        return ((DurationModel) getModel()).getDurationAsText();
    }
}
