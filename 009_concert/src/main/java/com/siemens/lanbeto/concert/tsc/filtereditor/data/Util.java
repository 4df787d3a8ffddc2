package com.siemens.lanbeto.concert.tsc.filtereditor.data;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

/**
 * Class of static utility methods.
 */
public final class Util {

    /**
     * Hidden constructor. A private constructor helps us to prevent call for code like "new Util()".
     */
    private Util() {
    }

    /**
     * Returns the NLS text for an NLS key/id.
     * @param language language code, e.g. "en"
     * @param country country code, e.g. "US"
     * @param nlsId NLS key/id
     * @param params array of NLS parameters
     * @return NLS text
     */
    public static String getNlsText(String language, String country, String nlsId, String [] params) {
        // Both the bundle base name and the loader name are fixed to "tscfilter_editor", so every
        // lookup through this class reads the filter editor's own texts.
        NLSAccess nlsAccess = NLSAccess.getNLSAccess();
        return nlsAccess.getNlsTextExt(language, country,
                                    "tscfilter_editor", // localizedProperties.basename
                                    "tscfilter_editor", // class name to load local NLS file from
                                    nlsId, params);
    }

    /**
     * Returns the NLS text for an NLS key/id.
     * @param language language code, e.g. "en"
     * @param country country code, e.g. "US"
     * @param nlsId NLS key/id
     * @param param1 NLS parameter
     * @return NLS text
     */
    public static String getNlsText(String language, String country, String nlsId, String param1) {
        // A null param1 becomes a one-element array holding null, not a null array.
        return getNlsText(language, country, nlsId, new String [] {param1});
    }

    /**
     * Returns the NLS text for an NLS key/id.
     * @param language language code, e.g. "en"
     * @param country country code, e.g. "US"
     * @param nlsId NLS key/id
     * @return NLS text
     */
    public static String getNlsText(String language, String country, String nlsId) {
        // The cast selects the array overload. A bare null would be ambiguous between the String
        // and String[] overloads and would not compile.
        return getNlsText(language, country, nlsId, (String [])null);
    }

}
