package com.lanbeto.vds.qcreporting.web;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.lanbeto.util.Log;
import com.lanbeto.util.NLS;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static class to handle NLS (National Language Support) for the website. You
 * should use NlsParser to get a page printed, that has the correct content, and
 * uses the correct language.
 */
public class Messages {
	public static final String BUNDLE_NAME = "com.lanbeto.vds.qcreporting.web.messages"; //$NON-NLS-1$
	private static Log log = Log.log();
	/**
	 * Bundles cached by language_country. Locale("en") has an empty country, so its key is "en_".
	 */
	private static final HashMap<String, ResourceBundle> RSC_BUNDLES = new HashMap<String, ResourceBundle>();

	private Messages() {
	}

	/**
	 * 
	 * @param key
	 * @param locale
	 * @return value for given key, in given locale
	 */
	public static String getString(String key, Locale locale) {
		// Never throws for a missing bundle or key. The result is the key wrapped in '!', e.g.
		// "!a.b!" for key "a.b".
		String localeKey = "";
		try {
			localeKey = locale.getLanguage() + "_" + locale.getCountry();
			ResourceBundle bundle;
			synchronized (RSC_BUNDLES) {
				bundle = RSC_BUNDLES.get(localeKey);
			}
			if (bundle == null) {
				// A bundle is cached only when found, so a failed lookup is retried on the next
				// call.
				bundle = getBundle(BUNDLE_NAME, locale);
				if (bundle == null) {
					String warn = "Bundle " + BUNDLE_NAME + " for locale "
							+ localeKey + " not found.";
					throw new MissingResourceException(warn,
							Messages.class.getName(), key);
				}
				synchronized (RSC_BUNDLES) {
					RSC_BUNDLES.put(localeKey, bundle);
				}
			}
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			System.out.println("Missing resource key '" + key + "' for locale "
					+ localeKey);
			e.printStackTrace();
			log.error("caught", e);
			// wrap with '!' to make it easier to see this really is a missing
			// resource
			return '!' + key + '!';
		}
	}

	/**
	 * 
	 * @param key
	 * @return value for given key, in the default Locale (set by
	 *         Locale.setDefault())
	 * @see ResourceBundle.getBundle() for a nice description of how it works
	 */
	public static String getString(String key) {
		// Reads the JVM-wide default, so the result depends on the last Locale.setDefault() call,
		// e.g. the per-language switch in ReportBerichtsblatt.
		Locale locale = Locale.getDefault();
		try {
			String localeKey = locale.getLanguage() + "_" + locale.getCountry();
			ResourceBundle bundle;
			synchronized (RSC_BUNDLES) {
				bundle = RSC_BUNDLES.get(localeKey);
			}
			if (bundle == null) {
				bundle = getBundle(BUNDLE_NAME, locale);
				if (bundle == null) {
					String warn = "Bundle " + BUNDLE_NAME + " for locale "
							+ localeKey + " not found.";
					log.warn(warn);
					throw new MissingResourceException(warn,
							Messages.class.getName(), key);
				}
				synchronized (RSC_BUNDLES) {
					RSC_BUNDLES.put(localeKey, bundle);
				}
			}
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			log.error("caught", e);
			// wrap with '!' to make it easier to see this really is a missing
			// resource
			return '!' + key + '!';
		}
	}
	
	/**
	 * wrapper for resourcebundle because we want to try the nls directory of
	 * the filesystem first
	 * @param bundleName
	 * @param locale
	 * @return resourcebundle
	 */
	public static ResourceBundle getBundle(String bundleName, Locale locale){
		
		//FIRST TRY: filesystem in $JAPPL$/nls, added to the class path
		File nlsDir = PathInfo.JAppl.nls.getPath();
		ResourceBundle ret = null;
		try {
			// Runs on every call. The lookup then uses the fixed name
			// tmc.qcreporting.web.messages, not bundleName. Any Throwable, including Errors, falls
			// back to bundleName on the class path.
			NLS.addURLToClassPath(nlsDir.toURI().toURL());
			log.info("added dir to classpath %s",nlsDir);
			ret = ResourceBundle.getBundle("tmc.qcreporting.web.messages",locale);
			log.info("Using locale messages from %s","tmc.qcreporting.web.messages");
		} catch (Throwable e1) {
			log.error("Caught trying to load resource from flat filesystem %s to classpath",
					new Object[]{nlsDir,e1});
			log.info("Using locale messages from %s",bundleName);
			ret = ResourceBundle.getBundle(bundleName,locale);
		}
		return ret;
	}
	
	
}
