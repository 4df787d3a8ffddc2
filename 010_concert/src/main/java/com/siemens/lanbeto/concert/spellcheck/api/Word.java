package com.siemens.lanbeto.concert.spellcheck.api;

import java.io.Serializable;

/** Spell Checker Word entity. */
public class Word implements Serializable {
	
	/** Serial Version UID */
	private static final long serialVersionUID = -5070518216381044368L;

	/** Flag if this entity is a word or a separator */
	private boolean word;
	
	/** Word or separator text value */
	private String text;
	
	/** Contructor.
	 *  @param word If this entity is a word
	 *  @param text Word text value
	 */
	public Word(boolean word, String text) {
		// No checks are made: text may be null, and toString then returns null too.
		this.word = word;
		this.text = text;
	}
	
	/** Check if this entity is a word. If it isn't, this entity is a separator.
	 *  @return Flag if this entity is a word
	 */
	public boolean isWord() {
		return word;
	}
	
	/** Get the entity text.
	 *  @return Word text
	 */
	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		// Words and separators print the same way, so toString alone does not tell which kind an
		// entity is.
		return text;
	}
}
