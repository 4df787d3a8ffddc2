package com.siemens.lanbeto.concert.framework.nls;

/**
 * A language with an optional country and a display name.
 */
public class Language {
    
    public Language(String language, String country, String name) {
        this.language = language;
        this.country = country;
        this.displayName = name;
    }

    private final String language;
    private final String country;
    private final String displayName;

    public String getLanguage() { return language; }
    public String getCountry() { return country; }
    public String getDisplayName() { return displayName; }
    public String getLocale() {
        // Concatenate language and country with underscore to get the locale
        if (country != null && country.length() > 0 ) {
            // Example: ("de", "AT") gives "de_AT". A null or empty country gives just "de".
            return language + "_" + country;
        }
        return language;
    }
    /**
     * Same text as getLocale.
     */
    public String toString() { return getLocale(); }
}
