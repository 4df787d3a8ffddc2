package com.siemens.lanbeto.concert.spellcheck.api;

/** Interface to manage the dictionaries and configuration.
 *   
 */
public interface SpellCheckAdminIF {

	/** Check if the spellchecking is active.
	 */
	boolean isActive();
	
	/** Activate or deactivate the spell checking.
	 *  @param active True for activate, false for deactivate
	 *  @return true iff success
	 */
	boolean setActive(boolean active);
	
	/** Get all known dictionary filenames.
	 *  @return Known dictionary filenames
	 */
	String[] getDictionaryFilenames();
	
	/** Request reloading a changed dictionary.
	 *  @param filename Dictionary filename, one from getDictionaryFilenames
	 */
	void reloadDictionary(String filename);
	
	/** Add a word to the global dictionary changes file.
	 *  @param word Word to add
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 *  @return true iff success
	 */
	boolean addWord(String word, String language, String country, String type);
	
	/** Get all words from the global dictionary changes file.
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 *  @return Global dictionary changes file words 
	 */
	String[] getWords(String language, String country, String type);
	
	/** Check if the given dictionary is read-only.
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 *  @return true iff read-only
	 */
	boolean isReadOnly(String language, String country, String type);
	
	/** Delete a word from the global dictionary changes file.
	 *  @param word Word to delete
	 *  @param language Language
	 *  @param country Country
	 *  @param type Dictionary type
	 */
	void deleteWord(String word, String language, String country, String type);
	
}
