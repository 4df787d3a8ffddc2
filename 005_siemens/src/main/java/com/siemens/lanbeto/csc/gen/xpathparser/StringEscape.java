package com.siemens.lanbeto.csc.gen.xpathparser;

import org.apache.log4j.Logger;

/**
 * String Escaping for XPath-Strings
 */
public class StringEscape {
	private static final boolean debugActive = false;

	private static final Logger log = Logger.getLogger(StringEscape.class);

	/**
	 * Some tests.
	 * 
	 * @param args
	 *            ignored
	 */
	public static void main(final String[] args) {
		// test
		final String escapeNeeded = "Tom's Huette";
		final String escapeNeededEsc = StringEscape
				.escape(StringEscape.unescape(escapeNeeded));
		// The inner escaped text is escaped again, so its '&' becomes &amp; and unescape must be
		// applied twice to get back the raw text.
		final String escapeNeededOuter = "/aaa[desc='" + escapeNeededEsc + "']";
		final String escapeNeededOuterEsc = StringEscape
				.escape(escapeNeededOuter);
		System.out.println(escapeNeeded + " -> " + escapeNeededEsc + " -> "
				+ StringEscape.unescape(escapeNeededEsc));
		System.out.println(escapeNeededOuter + " -> " + escapeNeededOuterEsc
				+ " -> " + StringEscape.unescape(escapeNeededOuterEsc));

		// simple case...
		if (!escapeNeeded.equals(StringEscape.unescape(StringEscape
				.escape(escapeNeeded)))) {
			System.out.println("ERROR");
		}
		// performance test
		int i = 0;
		final long startTime = System.currentTimeMillis();
		for (i = 0; i < 100000; i++) {
			if (!escapeNeededOuter.equals(StringEscape.unescape(StringEscape
					.escape(escapeNeededOuter)))) {
				System.out.println("ERROR");
			}
		}
		// Average microseconds per round trip: 1000 * ms / i, e.g. 500 ms over 100000 rounds gives
		// 5.
		System.out.println("i = " + Integer.toString(i) + "  time = "
				+ Long.toString(1000L * (System.currentTimeMillis() - startTime)
						/ i));
	}

	/**
	 * Escape a string so that it can be used in between &quot; in an XPath
	 * expression. The first char of the result holds the length of the
	 * escaped text that follows.
	 * 
	 * @param s
	 *            a String
	 * @return a escaped String
	 */
	public static final char[] escapeIt(final String s) {
		if (s == null) {
			return null;
		}
		final int length = s.length();
		// Worst case is six chars per source char (&apos; or &quot;) plus slot 0 for the length,
		// so "''" needs 13 chars.
		char result[] = new char[6 * length + 1];
		int resultPtr = 1;

		char c;
		for (int srcPtr = 0; srcPtr < length; srcPtr++) {
			switch (c = s.charAt(srcPtr)) {
			case '<':
				result[resultPtr++] = '&';
				result[resultPtr++] = 'l';
				result[resultPtr++] = 't';
				result[resultPtr++] = ';';
				break;
			case '>':
				result[resultPtr++] = '&';
				result[resultPtr++] = 'g';
				result[resultPtr++] = 't';
				result[resultPtr++] = ';';
				break;
			case '\'':
				result[resultPtr++] = '&';
				result[resultPtr++] = 'a';
				result[resultPtr++] = 'p';
				result[resultPtr++] = 'o';
				result[resultPtr++] = 's';
				result[resultPtr++] = ';';
				break;
			case '"':
				result[resultPtr++] = '&';
				result[resultPtr++] = 'q';
				result[resultPtr++] = 'u';
				result[resultPtr++] = 'o';
				result[resultPtr++] = 't';
				result[resultPtr++] = ';';
				break;
			case '&':
				result[resultPtr++] = '&';
				result[resultPtr++] = 'a';
				result[resultPtr++] = 'm';
				result[resultPtr++] = 'p';
				result[resultPtr++] = ';';
				break;
			default:
				result[resultPtr++] = c;
			}
		}
		// Callers read result[0] chars starting at index 1. The rest of the array is unused
		// capacity.
		result[0] = (char) (resultPtr - 1);
		return result;
	}

	/**
	 * Append the escaped text to a buffer.
	 * 
	 * @param appendTo
	 *            the buffer to append to
	 * @param text
	 *            the text to escape
	 * @return the stringbuffer
	 */
	public static final StringBuffer appendEscaped(final StringBuffer appendTo,
			final String text) {
		final char[] result = StringEscape.escapeIt(text);
		// Copies only the counted chars, skipping the length slot and the unused tail.
		appendTo.append(result, 1, result[0]);
		return appendTo;
	}

	/**
	 * Escape a string so that it can be used in between &quot; in an XPath
	 * expression.
	 * 
	 * @param s
	 *            a String
	 * @return a escaped String
	 */
	public static final String escape(final String s) {
		if (s == null) {
			return null;
		}
		final char[] result = StringEscape.escapeIt(s);
		// Escaping never shrinks text and every special char grows it, so an equal length means
		// nothing was escaped and the same instance is returned.
		if (result[0] == s.length()) {
			return s;
		}
		return String.valueOf(result, 1, result[0]);
	}

	/**
	 * Parse a two digit depth.
	 * 
	 * @param ten
	 *            the tens digit
	 * @param one
	 *            the ones digit
	 * @return the depth, or -1 if a char is no digit
	 */
	private final static int getDepth(final char ten, final char one) {
		// Character.digit also accepts non-ASCII Unicode digits.
		final int digit1 = Character.digit(ten, 10);
		final int digit2 = Character.digit(one, 10);
		if (digit1 >= 0 && digit2 >= 0) {
			return 10 * digit1 + digit2;
		}
		return -1;
	}

	/**
	 * Unescape a string escaped by {@link #escapeIt(String)}. The first char
	 * of the result holds the length of the unescaped text that follows.
	 * 
	 * @param s
	 *            a string
	 * @return a unescaped string
	 */
	public static final char[] unescapeIt(final String s) {
		if (s == null) {
			return null;
		}
		final int length = s.length();
		// Output is never longer than the input: each entity shrinks to one char, and a depth
		// reduction such as &apos10; to &apos09; keeps the length. Slot 0 holds the count.
		char result[] = new char[length + 1];
		int resultPtr = 1;

		int srcPtr = 0;
		char c = 0;
		while (srcPtr < length) {
			c = s.charAt(srcPtr++);
			if (c != '&') {
				result[resultPtr++] = c;
				continue;
			}
			// An entity cut off at the end of s makes charAt throw
			// StringIndexOutOfBoundsException, not StringEscapeError.
			switch (c = s.charAt(srcPtr++)) {
			case 'a':
				switch (c = s.charAt(srcPtr++)) {
				case 'm':
					if (s.charAt(srcPtr) != 'p' || s.charAt(srcPtr + 1) != ';') {
						throw new StringEscapeError();
					}
					result[resultPtr++] = '&';
					srcPtr = srcPtr + 2;
					continue;
				case 'p':
					if (s.charAt(srcPtr) != 'o' || s.charAt(srcPtr + 1) != 's') {
						throw new StringEscapeError();
					}
					if (s.charAt(srcPtr + 2) == ';') {
						result[resultPtr++] = '\'';
						srcPtr = srcPtr + 3;
						continue;
					}
					// &aposNN; with a nesting depth: reduce the depth by one
					int errors;
					// NN must be two digits followed by ';'. Depth 00 or a non-digit is rejected.
					// Depth 01 yields a plain quote, and &apos03; yields &apos02;.
					if (s.charAt(srcPtr + 4) != ';'
							|| (errors = StringEscape.getDepth(s
									.charAt(srcPtr + 2), s
									.charAt(srcPtr + 3))) <= 0) {
						throw new StringEscapeError();
					}
					if (errors <= 1) {
						result[resultPtr++] = '\'';
					} else {
						result[resultPtr++] = '&';
						result[resultPtr++] = 'a';
						result[resultPtr++] = 'p';
						result[resultPtr++] = 'o';
						result[resultPtr++] = 's';
						// The depth is at most 99, so depth minus one always fits the two digits
						// written here.
						result[resultPtr++] = Character.forDigit(
								(errors - 1) / 10, 10);
						result[resultPtr++] = Character.forDigit(
								(errors - 1) % 10, 10);
						result[resultPtr++] = ';';
					}
					srcPtr = srcPtr + 5;
					continue;
				default:
					// accept only the above
					throw new StringEscapeError();
				}

			case 'g':
				if (s.charAt(srcPtr) != 't' || s.charAt(srcPtr + 1) != ';') {
					throw new StringEscapeError();
				}
				result[resultPtr++] = '>';
				srcPtr = srcPtr + 2;
				continue;
			case 'l':
				if (s.charAt(srcPtr) != 't' || s.charAt(srcPtr + 1) != ';') {
					throw new StringEscapeError();
				}
				result[resultPtr++] = '<';
				srcPtr = srcPtr + 2;
				continue;
			case 'q':
				if (s.charAt(srcPtr) != 'u' || s.charAt(srcPtr + 1) != 'o'
						|| s.charAt(srcPtr + 2) != 't'
						|| s.charAt(srcPtr + 3) != ';') {
					throw new StringEscapeError();
				}
				result[resultPtr++] = '"';
				srcPtr = srcPtr + 4;
				continue;
			default:
				// accept only the above
				throw new StringEscapeError();
			}
		}
		result[0] = (char) (resultPtr - 1);
		return result;
	}

	/**
	 * Append the unescaped text to a buffer.
	 * 
	 * @param appendTo
	 *            the buffer to append to
	 * @param text
	 *            the text to unescape
	 * @return the stringbuffer
	 */
	public static final StringBuffer appendUnescaped(
			final StringBuffer appendTo, final String text) {
		final char[] result = StringEscape.unescapeIt(text);
		appendTo.append(result, 1, result[0]);
		return appendTo;
	}

	/**
	 * Unescape a string escaped by {@link #escape(String)}.
	 * 
	 * @param s
	 *            a string
	 * @return a unescaped string
	 */
	public static final String unescape(final String s) {
		if (s == null) {
			return null;
		}
		final char[] result = StringEscape.unescapeIt(s);
		// a depth reduction (&aposNN;) keeps the length, so only a text without '&' is unchanged
		if (result[0] == s.length() && s.indexOf('&') < 0) {
			return s;
		}
		return String.valueOf(result, 1, result[0]);
	}
}
