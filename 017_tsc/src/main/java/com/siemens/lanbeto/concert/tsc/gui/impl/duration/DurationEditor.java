/*
 * Spinner editor that turns the text field into a fixed digit mask built from the DurationFormat
 * of the spinner's DurationModel. It keeps the caret where the user left it, across focus changes
 * and model updates, because the caret position picks the field that the spinner arrows change.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.duration;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DurationEditor extends JSpinner.DefaultEditor {
	private final static Logger LOG = LoggerFactory.getLogger(DurationEditor.class.getName());
	private static final long serialVersionUID = 1L;

	private final DurationFormat durationFormat;
	private int lastCaretPosition = -1;

	public DurationEditor(final JSpinner spinner) {
		super(spinner);
		// The spinner's model must be a DurationModel, otherwise construction fails at this cast.
		DurationModel model = (DurationModel) spinner.getModel();
		durationFormat = model.getDurationFormat();

		try {
			MaskFormatter formatter = new MaskFormatter(durationFormat.getMask());
			// With literals excluded the value holds digits only, e.g. 01:30 in an HH:mm mask
			// becomes 0130, which stringToSeconds reads by position without colons.
			formatter.setValueContainsLiteralCharacters(false); // exclude literals(:) from value
			formatter.setPlaceholderCharacter('0'); // set place holder
			
			DefaultFormatterFactory factory = new  DefaultFormatterFactory(formatter);
			
			JFormattedTextField textfield = getTextField();
			textfield.setEditable(true); // allow manual editing
			textfield.setFormatterFactory(factory); // set format mask
			// PERSIST keeps partly edited text when focus is lost instead of reverting it; the
			// text is committed when DurationField calls commitEdit.
			textfield.setFocusLostBehavior(JFormattedTextField.PERSIST); // set focus lost behaviour

			textfield.addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
                    lastCaretPosition = getTextField().getCaretPosition();
				}

				@Override
				public void focusGained(FocusEvent e) {
                    if (lastCaretPosition != -1) {
                        // Deferred with invokeLater so the restore runs after the events already
                        // queued by the focus change.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                getTextField().setCaretPosition(lastCaretPosition);
                            }
                        });
                    }
				}
			});

		} catch (ParseException ex) {
			// If the mask fails to parse, the field keeps the default editor formatting and the
			// error is only logged.
			LOG.error("ctor exception", ex);
		}
	}
 
    @Override
    public void stateChanged(ChangeEvent e) {
    	// keep caret position
        int pos = getTextField().getCaretPosition();
        // The super call rewrites the text from the new value, which can move the caret, so the
        // saved position is set back afterwards.
        super.stateChanged(e);
        getTextField().setCaretPosition(pos);
    }
}
