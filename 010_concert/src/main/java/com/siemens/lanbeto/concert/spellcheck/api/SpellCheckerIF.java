package com.siemens.lanbeto.concert.spellcheck.api;

/** Interface of the spell checker, provides client-visible spell checking functionality.
 *  The interface enables text splitting into words and spaces and word checking.
 */
public interface SpellCheckerIF {
	
	/** Split the text using given config values.
	 *  The text is scanned and split into a list of words and spaces.
	 *  The spaces are the separator sequences within the text. The words are the normal words within the text.
	 *  @param language Language
	 *  @param country Country
	 *  @param text Text to split
	 *  @return Words
	 */
	Word[] split(String language, String country, String text);
	
	/** Check the given word using dictionaries and config values.
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 *  @param word Word to check
	 *  @return True iff the word is known or accepted by configuration, else false
	 */
	boolean check(String language, String country, String type, String word);
	
	/** Get word suggestions from the dictionaries using a given word.
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 *  @param word Word to get suggestions for
	 *  @param addAltSpellings Flag to add a common alternative spelling value (e.g. "Ae" for "Ä")
	 *  @return Suggestions
	 */
	String[] getSuggestions(String language, String country, String type, String word, boolean addAltSpellings);
	
	/** Add a word to the changes dictionary file directory.
	 *  @param word Word to add
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 *  @return true iff success
	 */
	boolean addWordToChangesDirectory(String word, String language, String country, String type);
}
