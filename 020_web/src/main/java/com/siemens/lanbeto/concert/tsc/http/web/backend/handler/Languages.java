/*
 * Picks a UI locale from a client's preferred locales, such as de_AT or en, by matching them
 * against the locales NLSAccess reports as available. Preferences are grouped by language in the
 * order each language first appears, and each group keeps its countries in order with an empty
 * country added as a language-only fallback. selectLanguage tries each language_country, then the
 * bare language, and returns the first available match, or en.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.nls.Language;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class Languages {
	
	private final static Logger LOG = LoggerFactory.getLogger(Languages.class.getName());
	
	private Languages() {
	}
	
	/**
	 * A null or empty country yields the bare language: (de, "") gives de and (de, AT) gives
	 * de_AT.
	 */
	private static String getLocale(final String language, final String country) {
		if ((country != null) && (country.length() > 0)) {
			return language + "_" + country;
		} else {
			return language;
		}
	}
	
	private static String getLanguage(final String locale) {
		final String[] parts = locale.split("_");
		return parts[0];
	}
	
	/**
	 * Only a two-part locale yields a country: de_AT gives AT, de gives the empty string, and a
	 * three-part value such as sr_RS_Latn also gives the empty string.
	 */
	private static String getCountry(final String locale) {
		final String[] parts = locale.split("_");
		if (parts.length == 2) {
			return parts[1];
		}
		return "";
	}
	
	/**
	 * All countries of a language are tried before the next language. For example, [de_AT, en_US]
	 * maps to {de: [AT, ""], en: [US, ""]}, so a bare de locale is preferred over en_US.
	 */
	private static Map<String, List<String>> getPreferredLanguageMap(final List<String> preferredLanguages) {
		final Map<String, List<String>> preferredLanguageMap = new LinkedHashMap<>();
		
		for (final String preferredLanguage : preferredLanguages) {
			final String language = getLanguage(preferredLanguage);
			final String country = getCountry(preferredLanguage);
			List<String> countries = preferredLanguageMap.get(language);
			if (countries == null) {
				countries = new ArrayList<>();
				preferredLanguageMap.putIfAbsent(language, countries);
			}
			countries.add(country);
		}
		
		// if a country is specified, fall back to "all country" for core language
		for (final List<String> countries : preferredLanguageMap.values()) {
			if (!countries.contains("")) {
				countries.add("");
			}
		}
		return preferredLanguageMap;
	}
	
	/**
	 * Returns the first available locale in map order. If nothing matches, it logs a warning and
	 * returns en, whether or not en is among the available locales.
	 */
	public static String selectLanguage(final List<String> preferredLanguages) {
		final Set<String> availableLocales = new HashSet<>();
		
		for (final Language language : NLSAccess.getAvailableLanguages()) {
			availableLocales.add(language.getLocale());
		}
		
		final Map<String, List<String>> preferredLanguageMap = getPreferredLanguageMap(preferredLanguages);
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("selectLanguage preferred=" + preferredLanguages + " map=" + preferredLanguageMap);
		}
		
		for (final Map.Entry<String, List<String>> entry : preferredLanguageMap.entrySet()) {
			final String language = entry.getKey();
			final List<String> countries = entry.getValue();
			for (final String country : countries) {
				final String locale = getLocale(language, country);
				if (availableLocales.contains(locale)) {
					LOG.debug("selectLanguage available=" + availableLocales + " selected=" + locale);
					return locale;
				}
			}
		}
		
		LOG.warn("selectLanguage language not supported, default to en, preferred=" + preferredLanguages + " available=" + availableLocales);
		return "en";
	}
}
