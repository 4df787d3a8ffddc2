package com.siemens.lanbeto.concert.tscutilities.wildcardcompare;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WildcardCompare {

	private static final Logger LOG = LoggerFactory.getLogger(WildcardCompare.class);

	private Set<String> idSet = new HashSet<String>();
	private List<Pattern> idPatternList = new LinkedList<Pattern>();
	private boolean doCompare = true;

	// characters which are escaped for patterns, \ first
	private static final String ESCAPES = "\\[].^?+()";

	public WildcardCompare(String text) {
		if ((text == null) || (text.length() == 0)) {
			// An empty text disables filtering. Null returns at once, while "" splits into one
			// empty entry that is skipped.
			doCompare = false;
			if (text == null) {
				return;
			}
		}
		String[] textArr = text.split(",");
		if (textArr != null) {
			for (int i = 0; i < textArr.length; ++i) {
				String idVal = textArr[i];
				if ((idVal != null) && (idVal.length() > 0)) {
					idVal = idVal.trim();
					if (idVal.contains("$") || idVal.contains("*")) {
						// we interpret the value as a reg ex pattern
						// and compile it
						// quote everything which normally should be escaped
						for (int j = 0; j < ESCAPES.length(); ++j) {
							// Backslash is escaped first, so the backslashes added for the other
							// characters are not doubled again. "$" and "*" stay unescaped for the
							// wildcard step.
							idVal = idVal.replace(String.valueOf(ESCAPES.charAt(j)), "\\" + ESCAPES.charAt(j));
						}
						// replace the wild cards to make it working with a
						// regex
						// pattern
						// * -> .*, $ -> .
						idVal = idVal.replaceAll("\\*", ".*");
						// This runs before the anchors are added, so the closing "$" anchor stays
						// an anchor. Example: "a*b$" becomes "^a.*b.$".
						idVal = idVal.replaceAll("\\$", ".");
						idVal = "^" + idVal + "$";
						try {
							idPatternList.add(Pattern.compile(idVal));
						} catch (Exception e) {
							// An entry that cannot compile is only logged and dropped; the other
							// entries still apply.
							LOG.error("Can't compile pattern " + idVal, e);
						}
					} else {
						idSet.add(idVal);
					}
				}
			}
		}
	}

	/**
	 * Checks if the passed text matches by a string in a set or a pattern in a
	 * list. If no filter text was passed to the constructor, it returns with
	 * true.
	 * 
	 * @param text
	 *            text to be matched
	 * @return true if the text matches by an entry
	 */
	public boolean match(String text) {
		if (!doCompare) {
			return true;
		}
		if (idSet.contains(text)) {
			return true;
		}
		for (int i = 0; i < idPatternList.size(); ++i) {
			Matcher m = idPatternList.get(i).matcher(text);
			if (m.find()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if the passed number matches by a string in a set or a pattern in
	 * a list. The number is represented as a string just for the check. If no
	 * filter text was passed to the constructor, it returns with true.
	 * 
	 * @param num
	 *            number to be matched
	 * @return true if the number matches by an entry
	 */
	public boolean match(int num) {
		// For example, 42 is checked as "42" and matches "4*" or "4$".
		return match(String.valueOf(num));
	}

}
