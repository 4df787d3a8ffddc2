package com.siemens.lanbeto.concert.tsc.spellcheck;

/**
 * A text block with identifying parameters.
 * Used for the content of the spell check dialog.
 */
public class TextBlock {
	/**
	 * All values are stored as given, nulls included, so callers must check for null or empty
	 * values themselves.
	 */
	private String dictionaryType;
	private String mode;
	private String label;
	private String name;
	private String text;
	/**
	 * Not set by the constructor, so it stays false until setMisspelled is called.
	 */
	private boolean misspelled;

	/** Constructor for one text block of a spell check. */
	public TextBlock(String dictionaryType, String mode, String label, String name, String text) {
		this.dictionaryType = dictionaryType;
		this.mode = mode;
		this.label = label;
		this.name = name;
		this.text = text;
	}

	public String getDictionaryType() {
		return dictionaryType;
	}

	public String getMode() {
		return mode;
	}

	public String getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setMisspelled(boolean misspelled) {
		this.misspelled = misspelled;
	}

	public boolean isMisspelled() {
		return misspelled;
	}
}
