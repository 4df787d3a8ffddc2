package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>
 *      Class to provide access to resource bundle
 * </code>
 *
 */
public class NlsAccess {

    /**
     * Logger is named after this class, so its output is configured with the other server loggers.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NlsAccess.class.getName());

    /**
     * <code>nlsPropertiesFileBase</code>
     * NLS properties file base of form "${dir}/${sub_dir}/${locale_name}"
     */
    private String nlsPropertiesFileBase = null;

    /**
     * Constructor
     *
     * @param nlsPropertiesFileBase of form "${dir}/${sub_dir}/${locale_name}"
     */
    public NlsAccess( String nlsPropertiesFileBase )
    {
        this.nlsPropertiesFileBase = nlsPropertiesFileBase;
    }

    /**
     * Get the property file base name
     *
     * @return the base name
     */
    public String getNlsPropertiesFileBase()
    {
        return nlsPropertiesFileBase;
    }

    /**
     * Get a resource string
     *
     * @param language
     * @param country
     * @param nlsId
     * @return the resource string
     */
    public String getNlsText( String language, String country, String nlsId )
    {
        try {
            // Any exception is logged with the id and turned into a null result, so callers must
            // handle null. A null params array marks the call as unparameterized.
            return NLSAccess.getNLSAccess().getNlsTextExt( language, country, nlsPropertiesFileBase, nlsId, null );

        } catch (Exception e) {
            LOG.error("getNlsText exception accessing nls string " + nlsId);
        }
        return null;
    }

    /**
     * Get a parameterized resource string
     *
     * @param language
     * @param country
     * @param nlsId
     * @param params
     * @return the resource string
     */
    public String getNlsText(String language, String country, String nlsId, String[] params)
    {
        try {
            return NLSAccess.getNLSAccess().getNlsTextExt( language, country, nlsPropertiesFileBase, nlsId, params );

        } catch (Exception e) {
            LOG.error("getNlsText exception accessing nls string " + nlsId);
        }
        return null;
    }

    /**
     * Get a parameterized resource string
     *
     * @param language
     * @param country
     * @param nlsId
     * @param param
     * @return the resource string
     */
    public String getNlsText(String language, String country, String nlsId, String param)
    {
        // A single parameter becomes a one-element array; a null param gives an array holding
        // null, not a null array.
        return getNlsText( language, country, nlsId, new String[]{param} );
    }

    /**
     *  Reset the NLS cache.
     *  Forces the properties files to be reloaded on the next NLS query
     */
    public void reset()
    {
        LOG.debug("reset");
        // clear() takes no file base, so it empties the cache of the shared NLSAccess object, not
        // just entries for this base.
        NLSAccess.getNLSAccess().clear();
    }

}
