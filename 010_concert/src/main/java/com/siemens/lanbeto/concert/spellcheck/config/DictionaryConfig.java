package com.siemens.lanbeto.concert.spellcheck.config;

/** Container to hold information about one dictionary. */
public class DictionaryConfig {

	/** DictionaryConfig types */
	public enum Type {
		/** Type of a text dictionary */
		TEXT,
		/** Type of a Street-list Dictionary */
		STREETLIST
	}

	/** Identification */
	private String id = null;

	/** Language */
	private String language = null;

	/** Country */
	private String country = null;

	/** Filename */
	private String filename = null;

	/** Type */
	private Type type = null;

	/** Contructor.
	 *  @param id Identification
	 *  @param type Type
	 *  @param language Language
	 *  @param country Country
	 *  @param filename Filename
	 */
	public DictionaryConfig(String id, Type type, String language, String country, String filename) {
		// Nothing is checked and any value may be null. Config always passes a non-null type, TEXT
		// by default.
		this.id = id;
		this.type = type;
		this.language = language;
		this.country = country;
		this.filename = filename;
	}

	/** Get identification */
	public String getId() {
		return id;
	}

	/** Get type */
	public Type getType() {
		return type;
	}

	/** Get language */
	public String getLanguage() {
		return language;
	}

	/** Get country */
	public String getCountry() {
		return country;
	}

	/** Get filename */
	public String getFilename() {
		return filename;
	}

	@Override
	public String toString() {
		// Returns the id only, so two configs with the same id print alike even when their files
		// differ.
		return id;
	}
}
