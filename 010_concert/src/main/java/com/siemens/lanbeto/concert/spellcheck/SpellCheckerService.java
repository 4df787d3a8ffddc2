/*
 * Checks spelling and builds suggestions from word-list dictionaries, and lets callers manage
 * those word lists. initialize() must run first: it builds the single instance and loads every
 * configured dictionary into a map keyed by dictionary id and then by locale. Checks and
 * suggestions name a dictionary type, which the configuration resolves to a list of dictionary ids
 * plus one "changes" dictionary. Each id is then matched to a locale with fallback, and those
 * dictionaries are searched in turn. Admin calls instead find a dictionary by its file name across
 * all ids and locales.
 */
package com.siemens.lanbeto.concert.spellcheck;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.spellcheck.api.SpellCheckAdminIF;
import com.siemens.lanbeto.concert.spellcheck.api.SpellCheckerIF;
import com.siemens.lanbeto.concert.spellcheck.api.Word;
import com.siemens.lanbeto.concert.spellcheck.config.Config;
import com.siemens.lanbeto.concert.spellcheck.config.Data;
import com.siemens.lanbeto.concert.spellcheck.config.DictionaryConfig;
import com.siemens.lanbeto.concert.spellcheck.config.DictionaryType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
public final class SpellCheckerService implements SpellCheckerIF, SpellCheckAdminIF {

	private static final Logger LOG = LoggerFactory.getLogger(SpellCheckerService.class.getName());
	/**
	 * Holds the single service. It is null until initialize() runs, and is never replaced after
	 * that.
	 */
	private static SpellCheckerService instance = null;

	private WordSeparator wordSeparator = null;
	/**
	 * Maps a dictionary id to a map from locale key (see getLocale) to that dictionary. Entries
	 * are only added while initialize() runs.
	 */
	private Map<String, Map<String, SpellDictionaryFile>> dictionaries = new Hashtable<String, Map<String, SpellDictionaryFile>>();
	/**
	 * Type used when a caller passes a null type.
	 */
	private static final String DEFAULT_TYPE = "system";

	private SpellCheckerService() {

	}

	/**
	 * Builds the locale key: ("de", "AT") gives "de_AT" and ("de", null) gives "de". Any call with
	 * a null language gives "default", even if a country is set.
	 */
	private String getLocale(String language, String country) {
		if ((language != null) && (country != null)) {
			return language + "_" + country;
		}
		else if (language != null) {
			return language;
		}
		return "default";
	}

	/**
	 * Loads one configured dictionary file from the SpellCheck folder under the application data
	 * directory and registers it under its id and locale key.
	 */
	private void loadDictionary(String id, DictionaryConfig.Type type, String language, String country, String filename) {
		LOG.debug("loadDictionary id=" + id + " type=" + type + " language=" + language + " country=" + country + " filename=" + filename);

		try {
			File data = Application.getDataDir(Application.Root.APP);
			File dir = new File(data, "SpellCheck");
			// Creates the folder and an empty file when missing, so a new dictionary loads empty
			// instead of failing and can still take added words.
			dir.mkdirs();
			File file = new File(dir, filename);
			if (!file.exists()) {
				file.createNewFile();
				LOG.debug("loadDictionary created file " + file);
			}

			long start = System.currentTimeMillis();
			SpellDictionaryFile spellDictionary = null;
			// Street lists get a parser that reads only the name part of each line and refuses
			// edits.
			if (type == DictionaryConfig.Type.STREETLIST) {
				spellDictionary = new SpellDictionaryStreetlist();
			}
			else {
				spellDictionary = new SpellDictionaryFile();
			}

			boolean loaded = spellDictionary.load(file);
			long duration = System.currentTimeMillis() - start;
			LOG.debug("loadDictionary loaded " + filename + " in " + duration + "ms (size=" + file.length() + ")");
			// A failed load registers nothing, so lookups for that id and locale fall back or
			// return null. A second config with the same id and locale replaces the earlier entry.
			if (loaded) {
				Map<String, SpellDictionaryFile> localeDictionaries = dictionaries.get(id);
				if (localeDictionaries == null) {
					localeDictionaries = new Hashtable<String, SpellDictionaryFile>();
					dictionaries.put(id, localeDictionaries);
				}
				String locale = getLocale(language, country);
				localeDictionaries.put(locale, spellDictionary);
			}
		}
		catch (Exception ex) {
			LOG.error("loadDictionary exception", ex);
		}
	}

	/**
	 * A second call only logs an error and keeps the existing instance and its loaded
	 * dictionaries.
	 */
	public static synchronized void initialize() {
		LOG.debug("initialize");
		if (instance != null) {
			LOG.error("initialize already initialized");
			return;
		}
		instance = new SpellCheckerService();
		DictionaryConfig[] configs = Config.getInstance().getDictionaryConfigs();
		for (DictionaryConfig config : configs) {
			instance.loadDictionary(config.getId(), config.getType(), config.getLanguage(), config.getCountry(), config.getFilename());
		}
	}

	/**
	 * Returns null if initialize() has not run yet.
	 */
	public static synchronized SpellCheckerIF getInstance() {
		return instance;
	}

	public static synchronized SpellCheckAdminIF getAdmin() {
		return instance;
	}

	public static synchronized void shutdown() {
		LOG.debug("shutdown");
	}

	@Override
	public boolean isActive() {
		return Data.getInstance().isActive();
	}

	@Override
	public boolean setActive(boolean active) {
		return Data.getInstance().setActive(active);
	}

	@Override
	public String[] getDictionaryFilenames() {
		return Config.getInstance().getDictionaryFilenames();
	}

	/**
	 * Looks up an id with locale fallback. For language "de" and country "AT" it tries "de_AT",
	 * then "de", then "default". It returns null, and logs, when the id is unknown or all three
	 * keys are missing.
	 */
	private SpellDictionaryFile getDictionary(String id, String language, String country) {
		Map<String, SpellDictionaryFile> localeDictionaries = dictionaries.get(id);
		if (localeDictionaries == null) {
			LOG.error("getDictionary unknown dictionary id " + id);
			return null;
		}
		SpellDictionaryFile dictionary = localeDictionaries.get(getLocale(language, country));
		if (dictionary == null) {
			dictionary = localeDictionaries.get(getLocale(language, null));
		}
		if (dictionary == null) {
			dictionary = localeDictionaries.get(getLocale(null, null));
		}
		if (dictionary == null) {
			LOG.error("getDictionary can't find dictionary, id=" + id + " language=" + language + " country=" + country);
		}
		return dictionary;
	}

	/**
	 * Collects the dictionaries for a type in search order: the type's dictionary ids in
	 * configured order, then its changes dictionary last. An id with no match for the locale is
	 * skipped. An unknown type gives an empty list, so check() reports every word as wrong and
	 * getSuggestions() returns nothing.
	 */
	private ArrayList<SpellDictionaryFile> getDictionaries(String type, String language, String country) {
		if (type == null) {
			type = DEFAULT_TYPE;
		}
		ArrayList<SpellDictionaryFile> result = new ArrayList<SpellDictionaryFile>();
		DictionaryType dictionaryType = Config.getInstance().getDictionaryType(type);
		if (dictionaryType == null) {
			LOG.error("getDictionary unknown dictionary type " + type);
			return result;
		}
		String[] dictionaryIds = dictionaryType.getDictionaryIds();
		for (String dictionaryId : dictionaryIds) {
			SpellDictionaryFile dictionary = getDictionary(dictionaryId, language, country);
			if (dictionary != null) {
				result.add(dictionary);
			}
		}
		String changesDictionaryId = dictionaryType.getChanges();
		SpellDictionaryFile changesDictionary = getDictionary(changesDictionaryId, language, country);
		if (changesDictionary != null) {
			result.add(changesDictionary);
		}
		if (result.isEmpty()) {
			LOG.error("getDictionary can't find dictionaries, type=" + type + " language=" + language + " country=" + country);
		}
		return result;
	}

	/**
	 * Matches on the file name only, not the path, and returns the first hit across all ids and
	 * locales. Hashtable iteration order is not defined, so which dictionary wins when two share a
	 * name is not fixed.
	 */
	private SpellDictionaryFile getDictionary(String filename) {
		for (Map<String, SpellDictionaryFile> typeDictionaries : dictionaries.values()) {
			for (SpellDictionaryFile dictionary : typeDictionaries.values()) {
				File file = dictionary.getFile();
				if ((file != null) && (file.getName().equals(filename))) {
					return dictionary;
				}
			}
		}
		LOG.error("getDictionary can't find dictionary " + filename);
		return null;
	}

	@Override
	public void reloadDictionary(String filename) {
		SpellDictionaryFile dictionary = getDictionary(filename);
		if (dictionary != null) {
			dictionary.reload();
		}
	}

	@Override
	public Word[] split(String language, String country, String text) {
		// Built on first use from the configured separator characters and kept afterwards, so
		// later config changes are not seen. Language and country do not affect the split.
		if (wordSeparator == null) {
			wordSeparator = new WordSeparator(Config.getInstance().getWordSeparators());
		}
		return wordSeparator.getWords(text);
	}

	/**
	 * True when no character is a letter, e.g. "123" or "--".
	 */
	private boolean isSymbolic(String word) {
		for (int i = 0; i < word.length(); i++) {
			if (Character.isLetter(word.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Every character must be an upper-case letter, so "ABC" passes but "AB1" fails because a
	 * digit is not upper case.
	 */
	private boolean isUpperCase(String word) {
		for (int i = 0; i < word.length(); i++) {
			if (!Character.isUpperCase(word.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True only for letters and digits with at least one digit: "A4" and "42" pass, "4-2" and
	 * "abc" fail.
	 */
	private boolean isDigitWord(String word) {
		boolean containsDigit = false;
		for (int i = 0; i < word.length(); i++) {
			boolean digit = Character.isDigit(word.charAt(i));
			if (!Character.isLetter(word.charAt(i)) && !digit) {
				return false;
			}
			if (digit) {
				containsDigit = true;
			}
		}
		return containsDigit;
	}

	/**
	 * Stops at the first dictionary that knows the word, so search order only affects the debug
	 * log.
	 */
	private boolean isCorrect(String type, String language, String country, String word) {
		ArrayList<SpellDictionaryFile> typeDictionaries = getDictionaries(type, language, country);
		for (SpellDictionaryFile typeDictionary : typeDictionaries) {
			if (typeDictionary.isCorrect(word)) {
				LOG.debug("check " + word + " found in dictionary " + typeDictionary);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean check(final String type, final String language, final String country, final String word) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("check type=" + type + " word=" + word);
		}
		// An empty or null word counts as correct.
		if ((word == null) || (word.length() == 0)) {
			return true;
		}
		// Each ignore rule is read from the config on every call and accepts the word without
		// consulting any dictionary.
		if (Config.getInstance().isIgnoreSymbols() && isSymbolic(word)) {
			return true;
		}
		if (Config.getInstance().isIgnoreUpperCase() && isUpperCase(word)) {
			return true;
		}
		if (Config.getInstance().isIgnoreDigitWords() && isDigitWord(word)) {
			return true;
		}

		// check word as it is
		if (isCorrect(type, language, country, word)) {
			return true;
		}

		// check first letter upper case
		String upper = Character.toUpperCase(word.charAt(0)) + word.toLowerCase().substring(1);
		if (isCorrect(type, language, country, upper)) {
			return true;
		}

		return false;
	}

	private void addWords(List<?> words, ArrayList<com.swabunga.spell.engine.Word> list) {
		for (Object word : words) {
			if (word instanceof com.swabunga.spell.engine.Word) {
				list.add((com.swabunga.spell.engine.Word) word);
			}
		}
	}

	@Override
	public String[] getSuggestions(final String type, final String language, final String country, final String word, final boolean limit) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getSuggestions type=" + type + " word=" + word + " limit=" + limit);
		}
		if ((word == null) || (word.length() == 0)) {
			return new String[0];
		}
		// Gathers suggestions from every dictionary of the type using the configured threshold.
		// Duplicates from several dictionaries are kept.
		ArrayList<com.swabunga.spell.engine.Word> suggestions = new ArrayList<com.swabunga.spell.engine.Word>();
		ArrayList<SpellDictionaryFile> typeDictionaries = getDictionaries(type, language, country);
		for (SpellDictionaryFile typeDictionary : typeDictionaries) {
			List<?> words = typeDictionary.getSuggestions(word, Config.getInstance().getSpellThreshold());
			addWords(words, suggestions);
		}

		// Orders the merged list with the engine Word's own comparison before the words are taken
		// as strings.
		Collections.sort(suggestions, new Comparator<com.swabunga.spell.engine.Word>() {
			@Override
			public int compare(com.swabunga.spell.engine.Word o1, com.swabunga.spell.engine.Word o2) {
				return o1.compare(o1, o2);
			}
		});
		ArrayList<String> strings = new ArrayList<String>();
		for (com.swabunga.spell.engine.Word suggestionObject : suggestions) {
			strings.add(suggestionObject.getWord());
		}
		String[] array = strings.toArray(new String[strings.size()]);
		// With limit set, only the first maxSuggestions sorted entries are kept: with 5 allowed
		// and 8 found, entries 0 to 4 are returned.
		if (limit && (array.length > Config.getInstance().getMaxSuggestions())) {
			String[] limitedArray = new String[Config.getInstance().getMaxSuggestions()];
			System.arraycopy(array, 0, limitedArray, 0, limitedArray.length);
			return limitedArray;
		}
		return array;
	}

	@Override
	public boolean addWordToChangesDirectory(String type, String language, String country, String word) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("addWordToChangesDirectory type=" + type + " word=" + word);
		}
		if (type == null) {
			type = DEFAULT_TYPE;
		}
		DictionaryType dictionaryType = Config.getInstance().getDictionaryType(type);
		if (dictionaryType == null) {
			LOG.error("addWordToChangesDirectory unknown dictionary type " + type);
			return false;
		}
		String changesDictionaryId = dictionaryType.getChanges();
		SpellDictionaryFile changesDictionary = getDictionary(changesDictionaryId, language, country);
		if (changesDictionary == null) {
			LOG.error("addWordToChangesDirectory unknown dictionary " + changesDictionaryId);
			return false;
		}
		changesDictionary.addWord(word);
		return true;
	}

	@Override
	public boolean addWord(String filename, String language, String country, String word) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("addWord filename=" + filename + " word=" + word);
		}
		// Unlike check(), an empty word is refused here and returns false.
		if ((word == null) || (word.length() == 0)) {
			return false;
		}
		SpellDictionaryFile dictionary = getDictionary(filename);
		if (dictionary != null) {
			dictionary.addWord(word);
			return true;
		}
		return false;
	}

	@Override
	public String[] getWords(String filename, String language, String country) {
		LOG.debug("getWords filename=" + filename);
		SpellDictionaryFile dictionary = getDictionary(filename);
		// An unknown file name gives an empty list rather than null.
		if (dictionary == null) {
			return new String[0];
		}
		return dictionary.getWords();
	}

	@Override
	public boolean isReadOnly(String filename, String language, String country) {
		LOG.debug("isReadOnly filename=" + filename);
		SpellDictionaryFile dictionary = getDictionary(filename);
		// An unknown file name is reported as read-only.
		if (dictionary == null) {
			return true;
		}
		return dictionary.isReadOnly();
	}

	@Override
	public void deleteWord(String filename, String language, String country, String word) {
		LOG.debug("deleteWord filename=" + filename + " word=" + word);
		SpellDictionaryFile dictionary = getDictionary(filename);
		if (dictionary == null) {
			return;
		}
		dictionary.deleteWord(word);
	}

}
