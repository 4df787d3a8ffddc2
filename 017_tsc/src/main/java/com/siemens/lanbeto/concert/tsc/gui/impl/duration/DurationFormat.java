/*
 * Describes one pattern from a fixed list and converts between seconds and the colon-free digit
 * string used as the spinner value. Each pattern letter stands for one digit (H hours, m minutes,
 * s seconds), so the letter counts give the field widths and the largest duration. increment
 * parses the string, adds a step sized by the field under the caret and formats the result back,
 * keeping the old string when the result falls out of range.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.duration;

import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DurationFormat {
	private final static Logger LOG = LoggerFactory.getLogger(DurationFormat.class.getName());
	/**
	 * Insertion-ordered, so getFormats returns the patterns in the order they are added.
	 */
	private static final Set<String> FORMATS = new LinkedHashSet<String>();

	static {
		FORMATS.add("HH:mm");
		FORMATS.add("HHH:mm");
		FORMATS.add("HHHH:mm");
		FORMATS.add("HHHHH:mm");
		FORMATS.add("mm:ss");
		FORMATS.add("mmm:ss");
		FORMATS.add("HH:mm:ss");
		FORMATS.add("HHH:mm:ss");
	}

	private final String format;
	private final int hoursLen;
	private final int minutesLen;
	private final int secondsLen;
	private final int minSeconds;
	private final int maxSeconds;

	public DurationFormat(String format) throws IllegalArgumentException {
		// Only the listed patterns are accepted; any other string, e.g. HH:ss, throws.
		if (!FORMATS.contains(format)) {
			throw new IllegalArgumentException("invalid format " + format);
		}
		this.format = format;
		this.hoursLen = count(format, 'H');
		this.minutesLen = count(format, 'm');
		this.secondsLen = count(format, 's');
		
		this.minSeconds = 0;
		
		if(hoursLen > 0) {
			// Exclusive upper bound: HH:mm gives 10^2 * 3600 = 360000, and mm:ss gives 10^2 * 60 =
			// 6000, so the largest shown value is 99:59 in both cases.
			this.maxSeconds = (int)Math.pow(10, hoursLen) * 3600;
		} else {
			this.maxSeconds = (int)Math.pow(10, minutesLen) * 60;
		}
	}

	public static String[] getFormats() {
		return FORMATS.toArray(new String[FORMATS.size()]);
	}

	private int count(String text, char c) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == c) {
				count++;
			}
		}
		return count;
	}

	public String getFormat() {
		return format;
	}

	public String getMask() {
		// Each letter becomes a MaskFormatter digit slot and colons stay literal, e.g. HH:mm gives
		// ##:##.
		return format.replaceAll("[Hms]", "#");
	}

	public String getInit() {
		// Supplies the starting value of DurationModel before any value is set.
		return format.replaceAll("[Hms:]", "0");
	}

	public int stringToSeconds(String duration) {
		int seconds = 0;
		int baseSec = 1;
		int baseMin = 1;
		int baseHour = 1;
		// Digits are matched to pattern letters by index while walking from the right, and each
		// letter kind keeps its own power of ten, e.g. HH:mm with 0130 gives 3*10*60 + 1*3600 =
		// 5400.
		String textMask = format.replaceAll(":", "");

		for (int i = duration.length() - 1; i >= 0; i--) {
			int digit = (duration.charAt(i) - '0');
			// Positions past the end of the colon-free pattern add nothing.
			if (i < textMask.length()) {
				switch (textMask.charAt(i)) {
				case 'H':
					seconds += digit * baseHour * 3600;
					baseHour *= 10;
					break;
				case 'm':
					seconds += digit * baseMin * 60;
					baseMin *= 10;
					break;
				case 's':
					seconds += digit * baseSec;
					baseSec *= 10;
					break;
				default:
					break;
				}
			}
		}
		return seconds;
	}

	public String secondsToString(int seconds, boolean includeColon) {
		String colon = "";
		if (includeColon) {
			colon = ":";
		}
		
		// Each branch covers one group of the listed patterns; patterns without seconds drop
		// leftover seconds, e.g. 5430 seconds in HH:mm gives 0130.
		if (hoursLen > 0 && minutesLen > 0 && secondsLen == 0) {
			// hours and minutes
			int hour = seconds / 3600;
			int min = (seconds - hour * 3600) / 60;
			String formatString = "%0" + hoursLen + "d" + colon + "%0" + minutesLen + "d";
			return String.format(formatString, hour, min);
		} else if (hoursLen == 0 && minutesLen > 0 && secondsLen > 0) {
			// mm:ss or mmm:ss
			int min = seconds / 60;
			int sec = seconds - (min * 60);
			String formatString = "%0" + minutesLen + "d" + colon + "%0" + secondsLen + "d";

			return String.format(formatString, min, sec);
		} else if (hoursLen > 0 && minutesLen > 0 && secondsLen > 0) {
			// HH:mm:ss or HHH:mm:ss
			int hour = seconds / 3600;
			int min = (seconds - hour * 3600) / 60;
			int sec = seconds - hour * 3600 - min * 60;
			String formatString = "%0" + hoursLen + "d" + colon + "%0" + minutesLen + "d" + colon + "%0" + secondsLen + "d";

			return String.format(formatString, hour, min, sec);
		} else {
			LOG.error("secondsToString invalid format");
			// Never reached for the listed patterns, because each has minutes together with hours
			// or seconds.
			return null;
		}
	}

	public String increment(String duration, int caretPosition, int step) {
		int multiplier = 1;
		
		if(secondsLen == 0) {
			// Without a seconds field a step defaults to one minute.
			multiplier = 60; // each change is minute based if no seconds shown
		}
		if (caretPosition >= 0 && caretPosition < format.length()) {
			char c = format.charAt(caretPosition);
			// A caret on a colon, just after a field, steps that field; e.g. position 2 in HH:mm
			// steps the hours.
			if ((c == ':') && (caretPosition > 0)) {
				// take previous
				c = format.charAt(caretPosition - 1);
			}

			switch (c) {
			case 'H':
				multiplier = 3600;
				break;
			case 'm':
				multiplier = 60;
				break;
			// Seconds digits keep the base multiplier of 1.
			default:
				break;
			}
		}

		int seconds = stringToSeconds(duration);
		seconds += step * multiplier;
		// A result outside the range returns the input unchanged, so stepping down from zero keeps
		// the old string; a result inside it is returned without colons.
		if (seconds >= minSeconds && seconds<maxSeconds) {
			return secondsToString(seconds, false);
		}
		return duration;
	}

	public String toString() {
		return format;
	}
}
