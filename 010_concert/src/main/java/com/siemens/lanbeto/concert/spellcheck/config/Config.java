package com.siemens.lanbeto.concert.spellcheck.config;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.spellcheck.config.xmlbind.XMLDictionary;
import com.siemens.lanbeto.concert.spellcheck.config.xmlbind.XMLDictionaryType;
import com.siemens.lanbeto.concert.spellcheck.config.xmlbind.XMLSpellCheckerConfig;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Spell Checker Configuration.
 *  Stores static configuration read from a resource file. 
 */
public final class Config {

	/** ClassName/Logger */
	private static final Logger LOG = LoggerFactory.getLogger(Config.class.getName());

	/** Config Filename, a resource filename */
	private static final String CONFIG_FILENAME = "SpellCheckerConfig.xml";

	/** Singleton instance */
	private static Config instance = null;

	/** Configuration as XML entity */
	private XMLSpellCheckerConfig xmlConfig = null;
	
	/** Config file */
	private File file = null;
	
	/** Word separators, initialized from config */
	private String wordSeparators = "";

	/** Switch symbols ignore, initialized from config */
	private boolean ignoreSymbols = false;

	/** Switch upper case ignore, initialized from config */
	private boolean ignoreUpperCase = false;

	/** Switch digit word ignore, initialized from config */
	private boolean ignoreDigitWords = false;

	/** Spell threshold, initialized from config */
	private int spellThreshold = 140;

	/** Max suggestions, initialized from config */
	private int maxSuggestions = 50;

	/** DictionaryTypes, initialized from config */
	private Map<String, DictionaryType> dictionaryTypes = new HashMap<String, DictionaryType>();

	/** Contructor try to initialize data from configuration file */
	private Config() {
		LOG.debug("ctor");
		// The name has no leading slash, so the resource is looked up in this class's package. The
		// stream is null if the resource is missing.
		try (InputStream is = Config.class.getResourceAsStream(CONFIG_FILENAME)) {

			xmlConfig = new XMLSpellCheckerConfig();
			if (xmlConfig.load(is)) {
				// Each switch falls back to the same default as its field initializer when the
				// text is null or unparseable.
				wordSeparators = StringUtil.unEscape(xmlConfig.getFirstWordSeparators(true).getText());
				ignoreSymbols = parseBoolean(xmlConfig.getFirstIgnoreSymbols(true).getText(), true);
				ignoreUpperCase = parseBoolean(xmlConfig.getFirstIgnoreUpperCase(true).getText(), false);
				ignoreDigitWords = parseBoolean(xmlConfig.getFirstIgnoreDigitWords(true).getText(), false);
				spellThreshold = parseInt(xmlConfig.getFirstSpellThreshold(true).getText(), 140);
				maxSuggestions = parseInt(xmlConfig.getFirstMaxSuggestions(true).getText(), 50);

				// The map is filled only from this file, so the types the file lists are the only
				// ones known.
				dictionaryTypes.clear();
				XMLDictionaryType[] xmlDictionaryTypes = xmlConfig.getFirstDictionaryTypes(true).getAllDictionaryType();
				for (XMLDictionaryType xmlDictionaryType: xmlDictionaryTypes) {
					DictionaryType dictionaryType = new DictionaryType(xmlDictionaryType.getType(), xmlDictionaryType.getDictionaries(), xmlDictionaryType.getChanges());
					// Types are keyed by name, so a later entry with the same type name replaces
					// an earlier one.
					dictionaryTypes.put(dictionaryType.getType(), dictionaryType);
				}
			} else {
				LOG.error("reload can't load configuration file " + file);
				// With xmlConfig null, getDictionaryConfigs and getDictionaryFilenames return
				// empty arrays. The switches keep their defaults.
				xmlConfig = null;
			}
		} catch (Exception ex) {
			// An exception is only logged. Values parsed before it keep their parsed values, the
			// rest keep their defaults, and xmlConfig may still be set.
			LOG.error("ctor exception", ex);
		}
	}

	/** Get singleton instance.
	 *  @return The instance
	 */
	public static synchronized Config getInstance() {
		// The file is read only once, on first use. A failed load is not retried, and later edits
		// to the file are not seen.
		if (instance == null) {
			instance = new Config();
		}
		return instance;
	}
	
	/** Parse a boolean text value.
	 *  @param text Text to parse, may be null
	 *  @param defaultValue Default value
	 *  @return Parsed boolean value, default value if none is parseable
	 */
	private boolean parseBoolean(String text, boolean defaultValue) {
		if (text != null) {
			// The match ignores case. Any other text, such as "yes" or "1", gives the default.
			if (text.equalsIgnoreCase("true")) {
				return true;
			}
			if (text.equalsIgnoreCase("false")) {
				return false;
			}
		}
		return defaultValue;
	}

	/** Parse an integer text value.
	 *  @param text Text to parse, may be null
	 *  @param defaultValue Default value
	 *  @return Parsed integer value, default value if none is parseable
	 */
	private int parseInt(String text, int defaultValue) {
		if (text != null) {
			try {
				// parseInt does not trim, so " 140" fails here. The failure is logged and the
				// default is returned.
				return Integer.parseInt(text);
			} catch (Exception ex) {
				LOG.error("parseInt exception " + text, ex);
			}
		}
		return defaultValue;
	}
	
	/** Get word separators, initialized from config */
	public String getWordSeparators() {
		return wordSeparators;
	}

	/** Switch symbols ignore, initialized from config */
	public boolean isIgnoreSymbols() {
		return ignoreSymbols;
	}

	/** Switch upper case ignore, initialized from config */
	public boolean isIgnoreUpperCase() {
		return ignoreUpperCase;
	}

	/** Switch digit word ignore, initialized from config */
	public boolean isIgnoreDigitWords() {
		return ignoreDigitWords;
	}

	/** Get spell threshold, initialized from config */
	public int getSpellThreshold() {
		return spellThreshold;
	}

	/** Get max suggestions, initialized from config */
	public int getMaxSuggestions() {
		return maxSuggestions;
	}

	/** Get configured DictionaryType for the given dictionary type from the config file.
	 *  @param type Type of the desired dictionary combination
	 */
	public DictionaryType getDictionaryType(String type) {
		// Returns null for a type not named in the config file.
		return dictionaryTypes.get(type);
	}

	/** Get available dictionary configuration objects.
	 *  The config is read from the configuration XML-file.
	 *  @return Dictionary Configs
	 */
	public DictionaryConfig[] getDictionaryConfigs() {
		// Returns an empty array rather than null, so callers can loop without a check.
		if ((xmlConfig == null) || xmlConfig.isNull()) {
			return new DictionaryConfig[0];
		}

		XMLDictionary[] xmlDictionaries = xmlConfig.getFirstDictionaries(true).getAllDictionary();
		DictionaryConfig[] configDictionaries = new DictionaryConfig[xmlDictionaries.length];
		for (int i = 0; i < xmlDictionaries.length; i++) {
			XMLDictionary xmlDictionary = xmlDictionaries[i];
			// A missing type attribute, or any value other than "streetlist", counts as TEXT.
			DictionaryConfig.Type type = DictionaryConfig.Type.TEXT;
			if (xmlDictionary.isTypeStreetlist()) {
				type = DictionaryConfig.Type.STREETLIST;
			}
			DictionaryConfig dictionaryConfig = new DictionaryConfig(xmlDictionary.getId(), type, xmlDictionary.getLanguage(), xmlDictionary.getCountry(), xmlDictionary.getFilename());
			configDictionaries[i] = dictionaryConfig;
		}
		return configDictionaries;
	}

	/** Get available dictionary file names.
	 *  @return Dictionary names
	 */
	public String[] getDictionaryFilenames() {
		ArrayList<String> filenames = new ArrayList<String>();
		DictionaryConfig[] dictionaryConfigs = getDictionaryConfigs();
		for (DictionaryConfig dictionaryConfig: dictionaryConfigs) {
			filenames.add(dictionaryConfig.getFilename());
		}
		// Filenames keep the order of the Dictionary elements in the config file.
		return filenames.toArray(new String[filenames.size()]);
	}
}
