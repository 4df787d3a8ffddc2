/*
 * Wraps a Swing slider as a dialog component whose range and position come from a bound
 * NumberInput. loadDialogLayout applies orientation and tick and label options from the layout.
 * loadDialogData sets the minimum, maximum and converted value, and saveData writes the slider's
 * integer back through the unit conversion helper. A bound value of any other type is ignored in
 * both directions.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Slider;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JSlider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UI component implementation for Slider
 */
public class SliderImpl extends ComponentImpl {
	
	private final static Logger LOG = LoggerFactory.getLogger(SliderImpl.class.getName());
	
	public SliderImpl(DialogContext context, Slider layoutSlider, String parentId) {
		super(context, "SliderImpl", layoutSlider, parentId);
	}

	@Override
	public void createView(Component parent) {
		LOG.debug("createView");
		JSlider component = new JSlider();
		component.setFont(context.getClientConfig().getFont("Normal"));
		
		create(parent, component, true);
	}
	
	
	
	@Override
	public void loadDialogData(boolean update, UserSettings userSettings) {
		LOG.debug("loadDialogData firstUpdate=" + update);
		
		JSlider slider = (JSlider) component;
		
		// take the display value and min/max values from the NumberInput
		if (dialogdataRef != null && dialogdataRef instanceof NumberInput) {
			NumberInput numberInput = (NumberInput) dialogdataRef;
			if (numberInput.isSetTooltip()) {
				slider.setToolTipText(numberInput.getTooltip());
			}

			// When the NumberInput has no value, the slider is positioned at 0, which the range
			// below may clamp.
			int value = 0;
			if (numberInput.isSetValue()) {
				value = UnitConversionHelper.getValue(numberInput, (NumberInput) dialogdataRef);
			}

			// The range is set before the value so that the value is checked against the new
			// bounds. For example, with the default 0..100 and a value of 300 in a range of
			// 200..500, setting the value first would clamp it to 100. The model also clamps any
			// value outside the range, so 0 with a minimum of 200 shows as 200.
			slider.setMinimum(InputTypeHelper.getMinValue(numberInput));
			slider.setMaximum(InputTypeHelper.getMaxValue(numberInput));
			slider.setValue(value);

			LOG.debug("loadDialogLayout value=" + value + " minValue=" + slider.getMinimum() + " maxValue=" + slider.getMaximum());
			
		}
		
	}
	
	
	@Override
	public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout " + buttonGroups.size());
		
		Slider data = (Slider) dialogLayout;
		JSlider slider = (JSlider) component;
		
		if (data.isSetTooltip()) {
			slider.setToolTipText(data.getTooltip());
		}
		
		// The orientation is horizontal unless the layout explicitly sets vertical to true.
		boolean verticalAligned = false;
		if (data.isSetVerticalOrientation()) {
			verticalAligned = data.isVerticalOrientation();
		}

		if (verticalAligned) {
			// vertical alignment
			slider.setOrientation(JSlider.VERTICAL);
		} else {
			// horizontal alignment (default)
			slider.setOrientation(JSlider.HORIZONTAL);
		}
		
		// Each slider option is applied only when the layout sets it; otherwise the JSlider
		// default remains.
		if (data.isSetMajorTickSpacing()) {
			slider.setMajorTickSpacing(data.getMajorTickSpacing());
		}
		if (data.isSetMinorTickSpacing()) {
			slider.setMinorTickSpacing(data.getMinorTickSpacing());
		}
		if (data.isSetPaintLabels()) {
			slider.setPaintLabels(data.isPaintLabels());
		}
		if (data.isSetPaintTicks()) {
			slider.setPaintTicks(data.isPaintTicks());
		}
		if (data.isSetInverted()) {
			slider.setInverted(data.isInverted());
		}
		if (data.isSetSnapToTicks()) {
			slider.setSnapToTicks(data.isSnapToTicks());
		}
		
	}


	@Override
	public void saveData() {
		LOG.debug("saveData");
		
		// take value and save it back the dialogdataRef
		JSlider slider = (JSlider) component;
		
		int value = slider.getValue();
		// Only a NumberInput receives the value, which is converted by the helper rather than
		// stored raw.
		if (dialogdataRef != null && dialogdataRef instanceof NumberInput) {
			NumberInput numberInput = (NumberInput) dialogdataRef;
			UnitConversionHelper.setValue(numberInput, (NumberInput) dialogdataRef, value);
		}
		
	}

}
