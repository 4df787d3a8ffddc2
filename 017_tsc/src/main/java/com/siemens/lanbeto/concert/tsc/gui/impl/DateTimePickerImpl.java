/*
 * Connects a date/time picker, built and driven by DateTimePickerControl, to the dialog's
 * InputType data. Each method hands the helper the component and dialogdataRef. createView builds
 * the picker from the data, loadDialogLayout applies tooltip, alignment and duration mode, and
 * loadDialogData sets the data tooltip and value. saveData and validateData write back and check
 * the value. advise registers this object as value listener so that a completed change fires the
 * submit-on-select action when configured.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimePicker;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateTimePickerImpl extends ComponentImpl implements JCValueListener {

	private static final Logger LOG = LoggerFactory.getLogger(DateTimePickerImpl.class.getName());

	public DateTimePickerImpl(DialogContext context, DateTimePicker dialogLayout, String id) {
		super(context, "DateTimePickerImpl", dialogLayout, id);
	}
	
	@Override
	public void createView(Component parent) {
		LOG.debug("createView");
		// The picker is built from the dialog data before it is placed in the parent.
		JComponent component = DateTimePickerControl.getComponent(dialogdataRef);
		create(parent, component, true);
	}

	@Override
	public void loadDialogLayout(Hashtable<String,IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout "+buttonGroups.size());
		
		DateTimePicker timeFieldLayout = (DateTimePicker)dialogLayout;
		if (timeFieldLayout.isSetTooltip())
			DateTimePickerControl.setTooltip(component, timeFieldLayout.getTooltip());
		if (timeFieldLayout.isSetHorizontalAlignment())
			DateTimePickerControl.setHorizontalAlignment(component, convertHorizontalAlignment(timeFieldLayout));
		// Duration mode needs a data reference and a layout flag that is both set and true.
		if (dialogdataRef != null && timeFieldLayout.isSetDurationInput() && timeFieldLayout.isDurationInput()) {
			DateTimePickerControl.setDurationInput(component, dialogdataRef);
		}
	}

	@Override
	public void loadDialogData(boolean refresh, UserSettings userSettings) {
		LOG.debug("loadDialogData firstUpdate=" + refresh);
		if (dialogdataRef != null) {
			// The data's own tooltip is applied when present. The value is set below even when
			// dialogdataRef is null.
			InputType inputType = dialogdataRef;
			if (inputType.isSetTooltip())
				DateTimePickerControl.setTooltip(component, inputType.getTooltip());
		}
		DateTimePickerControl.setValue(component, dialogdataRef);
	}

	@Override
	public void saveData() {
		LOG.debug("saveData");
		DateTimePickerControl.saveValue(component, dialogdataRef);
	}

	@Override
	public ErrorItem validateData() {
		LOG.debug("validateData");
		// Validation is delegated with true as an extra flag, along with this host and the data
		// reference.
		return DateTimePickerControl.validateData(this, component, true, dialogdataRef);
	}

	@Override
	public void setFocus(Object target) {
		DateTimePickerControl.setFocus(component);
	}
	
	@Override
	public void advise(ViewEventIF eventHandler, Object eventParam, boolean preview) {
		super.advise(eventHandler, eventParam, preview);
		DateTimePickerControl.addValueListener(component, this);
	}
	
	@Override
	public void unadvise() {
		super.unadvise();
		DateTimePickerControl.removeValueListener(component, this);
	}

	/**
	 * Intermediate changes are ignored; only a completed change reaches valueChanged.
	 */
	@Override
	public void valueChanging(JCValueEvent evt) {
	}

	@Override
	public void valueChanged(JCValueEvent evt) {
		// Every completed value change submits when submit-on-select is on; there is no
		// event-state filter as in the combo box.
		if (isSubmitOnSelect()) {
	        ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
	        String actionId = dialogLayout.getSubmitOnSelectActionId();
	        eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, false, false);
		}
	}

}
