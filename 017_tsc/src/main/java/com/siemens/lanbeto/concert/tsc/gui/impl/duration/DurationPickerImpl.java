/*
 * Connects a DurationInput data object and a DurationPicker layout object to a DurationField
 * spinner. createView builds the field from the input's format string. loadDialogData and
 * loadDialogLayout fill in the value and the tooltip, and saveData writes the committed number of
 * seconds back into the input.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.duration;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationPicker;

import java.awt.Component;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DurationPickerImpl extends ComponentImpl {
	private static final Logger LOG = LoggerFactory.getLogger(DurationPickerImpl.class.getName());

	public DurationPickerImpl(DialogContext context, DurationPicker durationPicker, String parentId) {
		super(context, "DurationPickerImpl", durationPicker, parentId);
	}

	@Override
	public void createView(Component container) {
		LOG.debug("createView");
		// The cast has no type check, and the format is passed straight to DurationFormat, which
		// throws IllegalArgumentException for any pattern outside its fixed list, so no view is
		// created in that case.
		DurationInput durationInput = (DurationInput) dialogdataRef;
		final String format = durationInput.getFormat();

		final DurationFormat durationFormat = new DurationFormat(format);
		create(container, new DurationField(durationFormat), true);
	}

	@Override
	public void loadDialogData(boolean firstUpdate, UserSettings userSettings){
		LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
		
		final DurationField durationField = (DurationField) component;
		
		// get data from dialogdataRef
		if (dialogdataRef != null && dialogdataRef instanceof DurationInput) {
			DurationInput durationInput = (DurationInput)dialogdataRef;			
			// The value is taken as seconds; a negative value is turned into zero by setDuration.
			durationField.setDuration(durationInput.getValue());
			
			// tooltip
			if (durationInput.isSetTooltip()) {
                // The layout also sets a tooltip, so whichever of this method and loadDialogLayout
                // runs later decides the tooltip.
                durationField.setToolTipText(durationInput.getTooltip());
            }
		}
	}

	@Override
	public void loadDialogLayout(Hashtable<String,IdButtonGroup> buttonGroups) {
        DurationPicker durationPicker = (DurationPicker) dialogLayout;
        final DurationField durationField = (DurationField) component;

        // tooltip
        if (durationPicker.isSetTooltip()) {
            durationField.setToolTipText(durationPicker.getTooltip());
        } else {
            // set default tooltip with format
            final String format = durationField.getDurationFormat().getFormat();
            // Without a layout tooltip, the pattern itself, e.g. HH:mm, is shown as the tooltip.
            durationField.setToolTipText(format);
        }
        
	}

	@Override
	public void saveData(){
		LOG.debug("saveData");
		DurationField durationField = (DurationField)component;

		// set dialogdataRef from component
		if ((dialogdataRef != null) && (dialogdataRef instanceof DurationInput)) {
			DurationInput durationInput = (DurationInput) dialogdataRef;
			// getDuration commits pending edits first, so digits that were typed but not yet
			// committed are saved too.
			durationInput.setValue(durationField.getDuration());
		}
	}
}
