/*
 * Wraps a Swing single-line text field, or a password field, as a dialog component that is tied to
 * a layout description and an optional bound input value. createView builds the field, and
 * loadDialogLayout applies the static layout settings. loadDialogData copies the bound value, and
 * optionally a saved caret position, into the field, and saveData writes both back. Between advise
 * and unadvise the instance listens to the field's document, so every edit recomputes enablement
 * from whether any text is present. validateData checks the layout's input pattern before the
 * value's own rules, and the instance serves as its own spell check component.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.DragDropHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SingleLineText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleLineTextImpl extends ComponentImpl
		implements DocumentListener, SpellCheckComponentIF {

	private final static Logger LOG = LoggerFactory.getLogger(SingleLineTextImpl.class.getName());

	public SingleLineTextImpl(DialogContext context, SingleLineText layoutSingleLineText, String parentId) {
		super(context, "SingleLineTextImpl", layoutSingleLineText, parentId);
	}

	@Override
	public void createView(Component parent) {
		LOG.debug("createView");

		JTextField rc = new JTextField();
		rc.setFont(context.getClientConfig().getFont("Normal"));

		SingleLineText sct = (SingleLineText) dialogLayout;
		// A password field is used only when the flag is both present and true; in every other
		// case the plain text field stays.
		if (sct.isSetPasswordField() && sct.isPasswordField()) {
			rc = new JPasswordField();
		}

		create(parent, rc, true);

	}

	@Override
	public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout " + buttonGroups.size());

		SingleLineText sct = (SingleLineText) dialogLayout;

		JTextField tf = (JTextField) component;

		if (sct.isSetText()) {
			tf.setText(sct.getText());
		}
		if (sct.isSetEditable()) {
			tf.setEditable(sct.isEditable());
			// The background is captured after editability has been applied, so the stored colour
			// is the one the field shows with that setting.
			defaultBackgroundColor = component.getBackground();
		}
		if (sct.isSetTooltip()) {
			tf.setToolTipText(sct.getTooltip());
		}
		if (sct.isSetHorizontalAlignment()) {
			tf.setHorizontalAlignment(convertHorizontalAlignment(sct));
		}
		// A transfer handler is installed when dragging is enabled or drop sources are listed. For
		// example, if drag is unset but drop sources are given, the handler is built with drag
		// false: the field accepts drops but cannot start a drag.
		boolean drag = (sct.isSetDrag() && sct.isDrag());
		if (drag || sct.isSetAllowedDropSources()) {
			tf.setTransferHandler(new DragDropHandler(this, drag, sct.getDropActionId(), sct.getAllowedDropSources()));
			tf.setDragEnabled(drag);
		}

	}

	@Override
	public void loadDialogData(boolean update, UserSettings userSettings) {
		LOG.debug("loadDialogData firstUpdate=" + update);

		JTextField tf = (JTextField) component;

		if (dialogdataRef != null) {
			InputType it = dialogdataRef;
			String value = InputTypeHelper.inputTypeToString(it, null, true);
			tf.setText(value);

			if (dialogdataRef.isSetTooltip()) {
				tf.setToolTipText(it.getTooltip());
			}
			if (it instanceof TextInput) {
				TextInput ti = (TextInput) it;
				SingleLineText lc = (SingleLineText) dialogLayout;
				if (lc.isSetUsePos() && lc.isUsePos()) {
					// restore saved cursor position from TextInput
					if (ti.isSetPos() && ti.getPos() >= 0 && ti.getPos() <= tf.getDocument().getLength()) {
						tf.setCaretPosition(ti.getPos());
					}
				}
			}
		}
		// Enablement follows whether the field has text: an empty string gives false, and this
		// runs even when no value is bound.
		setEnabledFromGui(tf.getText().length() > 0);

	}

	@Override
	public void saveData() {
		LOG.debug("saveData");

		JTextField tf = (JTextField) component;

		String value = tf.getText();

		if (dialogdataRef != null) {
			InputType it = dialogdataRef;
			// set the data back to the input type
			InputTypeHelper.saveStringToInput(value, it, it);

			SingleLineText sct = (SingleLineText) dialogLayout;
			// The caret offset is stored only when the layout asks for it and the bound value is a
			// TextInput, which mirrors the restore in loadDialogData.
			if (sct.isSetUsePos() && sct.isUsePos()) {
				// save cursor position to TextInput
				if (dialogdataRef instanceof TextInput) {
					TextInput ti = (TextInput) dialogdataRef;
					ti.setPos(tf.getCaretPosition());
				}
			}
		}

	}

	@Override
	public ErrorItem validateData() {
		LOG.debug("validateData");
		JTextField tf = (JTextField) component;
		String value = tf.getText();
		// The pattern check runs first, and its error returns at once with the raw text. Only if
		// it passes are the bound value's rules applied, and null comes back when neither check
		// reports anything.
		String regexpError = verifyInput();
		if (regexpError != null) {
			return ErrorItem.createErrorInvalidInput(this, regexpError, value);
		}
		if (dialogdataRef != null) {
			return InputTypeHelper.validateString(value, dialogdataRef, this, null);
		}
		return null;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		e.getClass();
		JTextField tf = (JTextField) component;
		// Each document callback recomputes from the whole current text rather than from the
		// event, so deleting the last character reports false.
		updateEnabledFromGUI(tf.getText().length() > 0);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		e.getClass();
		JTextField tf = (JTextField) component;
		updateEnabledFromGUI(tf.getText().length() > 0);
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		e.getClass();
		JTextField tf = (JTextField) component;
		updateEnabledFromGUI(tf.getText().length() > 0);
	}

	@Override
	public void advise(ViewEventIF view, Object data, boolean enableFlag) {
		super.advise(view, data, enableFlag);

		JTextField tf = (JTextField) component;
		Document doc = tf.getDocument();
		// The listener stays on the document until unadvise removes it, so each advise should be
		// paired with one unadvise or edits are reported more than once.
		doc.addDocumentListener(this);
	}

	@Override
	public void unadvise() {
		super.unadvise();

		JTextField tf = (JTextField) component;
		Document doc = tf.getDocument();
		doc.removeDocumentListener(this);
	}

	private String verifyInput() {

		JTextField tf = (JTextField) component;

		// Read-only and disabled fields skip the pattern check entirely.
		if (!tf.isEditable()) {
			return null; // OK
		}

		if (!tf.isEnabled()) {
			return null; // OK
		}

		SingleLineText slt = (SingleLineText) dialogLayout;
		if (slt.isSetInputPattern()) {
			return InputTypeHelper.verifyInput(slt.getInputPattern(), tf.getText());
		} else {
			return null;
		}
	}

	@Override
	public SpellCheckComponentIF[] getSpellCheckComponents() {

		JTextField tf = (JTextField) component;
		// Spell checking is offered only for an enabled, editable field, and the one-element array
		// holds this component; otherwise null is returned.
		if (tf.isEnabled() && tf.isEditable()) {
			// I have just one spell check component that can return here
			SpellCheckComponentIF[] rc = new SpellCheckComponentIF[1];
			rc[0] = this;
			return rc;
		} else {
			return null; // no spell checking necessary
		}

	}

	@Override
	public String getSpellCheckDictionaryType() {
		SingleLineText data = (SingleLineText) dialogLayout;
		return data.getSpellCheckDictionaryType();
	}

	@Override
	public SpellCheckModeEnum getSpellCheckMode() {
		SingleLineText data = (SingleLineText) dialogLayout;
		return data.getSpellCheckMode();
	}

	@Override
	public String getText() {
		JTextField tf = (JTextField) component;
		return tf.getText();
	}

	@Override
	public void setText(String value) {
		JTextField tf = (JTextField) component;
		tf.setText(value);
	}

	@Override
	public String getLabel() {
		JTextField tf = (JTextField) component;
		// JLabel.setLabelFor stores the label under the "labeledBy" client property, so the
		// caption is found without a direct reference; without such a label this returns null.
		Object labelObject = tf.getClientProperty("labeledBy");
		if (labelObject instanceof JLabel) {
			JLabel label = (JLabel) labelObject;
			return label.getText();
		}
		return null;
	}

}
