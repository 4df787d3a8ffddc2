/*
 * Spinner model whose value is a duration digit string in the layout of its DurationFormat.
 * Conversions to and from seconds are delegated to that format. The stepping methods only compute
 * the neighbouring value and do not store it.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.duration;

import javax.swing.AbstractSpinnerModel;

public class DurationModel extends AbstractSpinnerModel {
	private static final long serialVersionUID = 1L;

	private final DurationFormat durationFormat;
	private String duration = null;

	public DurationModel(DurationFormat durationFormat) {
		this.durationFormat = durationFormat;
		duration = durationFormat.getInit();
	}

	public DurationFormat getDurationFormat() {
		return durationFormat;
	}

	@Override
	public void setValue(Object value) {
		// Only non-null strings are accepted; an equal string is ignored, so listeners hear only
		// real changes.
		if ((value == null) || (value instanceof String == false)) {
			throw new IllegalArgumentException("illegal value");
		}
		if (!value.equals(duration)) {
			duration = (String) value;
			fireStateChanged();
		}
	}

	@Override
	public Object getValue() {
		return duration;
	}

	public Object getNextValue(int caretPosition) {
		return durationFormat.increment(duration, caretPosition, 1);
	}

	@Override
	public Object getNextValue() {
		// Caret -1 lies outside the pattern, so the step is the base unit: one second, or one
		// minute for patterns without seconds.
		return getNextValue(-1);
	}

	public Object getPreviousValue(int caretPosition) {
		return durationFormat.increment(duration, caretPosition, -1);
	}

	@Override
	public Object getPreviousValue() {
		return getPreviousValue(-1);
	}

	public void setDuration(int seconds) {
		// Stores the colon-free string, e.g. 90 seconds in mm:ss becomes 0130.
		setValue(durationFormat.secondsToString(seconds, false));
	}

	public int getDuration() {
		return durationFormat.stringToSeconds(duration);
	}
	
    public String getDurationAsText() {
        int seconds = durationFormat.stringToSeconds(duration);
        // Formats through seconds again so that the colons are added for display.
        return durationFormat.secondsToString(seconds, true);
    }


	@Override
	public String toString() {
		return String.valueOf(duration);
	}
}
