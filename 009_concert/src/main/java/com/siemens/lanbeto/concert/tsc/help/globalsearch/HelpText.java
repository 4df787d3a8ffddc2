package com.siemens.lanbeto.concert.tsc.help.globalsearch;

/**
 * Holds one help entry. Searches run on normalizedText, while text keeps the original markup.
 * toString leaves normalizedText out.
 */
public class HelpText {

	private final HelpTextId id;

	/**
	 * Original Hilfetext
	 */
	private final String text;

	/**
	 * The normalizedText is used in searches. Bold or underline tags and
	 * escaped characters are replaced with ' '.
	 */
	private final String normalizedText;

	public HelpText(HelpTextId id, String text, String normalizedText) {
		this.id = id;
		this.text = text;
		this.normalizedText = normalizedText;
	}

	/**
	 * Getter
	 * 
	 * @return the id
	 */
	public HelpTextId getId() {
		return id;
	}

	/**
	 * Getter
	 * 
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Getter
	 * 
	 * @return the normalizedText
	 */
	public String getNormalizedText() {
		return normalizedText;
	}

	@Override
	public String toString() {
		return "HelpText [id=" + id + ", text=" + text + "]";
	}
}
