package com.siemens.lanbeto.csc.gen.text;

import com.siemens.lanbeto.csc.gen.cfg.PropertyLoader;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

/**
 * The <code>Translator</code> class is used for translation of application texts.
 * It provides several methods for requesting the translation of a specific entry in
 * a specific source (usually a NLS properties file). 
 * 
 * It requires that
 * all <code>Locale</code>specific properties files comply to the same set of keys.
 * 
 * The properties-file "Translator.properties" is written like this:
 * 
 * Translator.DefaultTranslationMarker=#
 * Translator.DefaultTranslationMarkerKey=##
 * 
 */
public class Translator{

	/** the file containing the translator configuration items */
	private static final String PROP_FILE = "Translator.properties";
	
	/** the key for the default translation marker as the String item has in Translator.properties */
	private static final String PROP_DEFAULTTRANSLATIONMARKER = "Translator.DefaultTranslationMarker";
	
	/** the key for the default translation marker key as the String item has in Translator.properties */
	private static final String PROP_DEFAULTTRANSLATIONMARKERKEY = "Translator.DefaultTranslationMarkerKey";
	
	/** the directory root for the nls directory*/
	private static final String NLS_ROOT = "cfg.nls.";
	
	/** the symbol for the default translation marker */
	private static String DEFAULT_MARKER = "#";
		
	/** the symbol for the default translation marker key*/
	private static String DEFAULT_MARKER_KEY = "##";

	/** path to translation files*/
    private String appRoot;

    /** Caregory */
	private Category cat;
	
	/** hashtable to hold language dependent MessageBundleFiles*/
	private Hashtable htFiles;
	
	/** instance of class*/
	private static Translator instance = null;
	
	/**
     * Constructor - resets the translator. This attempts to (re-)load the file "Translator.properties"
     *  to access the configuration items for custom translation markers.
	 */
	protected Translator()
	{
		// The cache must exist before reset, which clears it.
		htFiles = new Hashtable();
		cat = Category.getInstance(Translator.class);
		reset();
	}

	/**
	 * Translates this <code>TranslatableString</code>; if no translation is found, the plain key
	 * is returned without the marker prefix.
	 */
	public synchronized String translateWithoutPrefix( TranslatableString ts )
	{
		String sSource = null;
		String sKey = null;
		String sRet = null;
		if(null == ts)
			return (DEFAULT_MARKER_KEY+"???");
	
		sSource = ts.getSource();
		sKey = ts.getKey();
		ResourceBundle rb = getResourceBundle( sSource );
		// Without a bundle the plain key is returned, whereas translate prefixes the marker.
		if( rb == null )
		{
			return ts.getKey();
		}
		else
		{
			try
			{
				sRet = rb.getString( sKey );
			}
			catch(MissingResourceException e)
			{
				cat.warn("MissingResourceException");
				return ts.getKey();				
			}
			// Parameters are formatted into the bundle text. If formatting fails, the unformatted
			// text comes back.
			sRet = translateString( ts, sRet );
		return (sRet == null) ? ts.getKey().toString() : sRet;	
		}		
	}
	
	/**
     * Translates this TranslatableString
     * @param ts TranslatableString to be translated
     * @return translation result, the marked key if translation result cannot be determined
     **/
	public synchronized String translate( TranslatableString ts )
	{
		String sSource = null;
		String sKey = null;
		String sRet = null;
		if(null == ts)
			return (DEFAULT_MARKER_KEY+"???");
		sSource = ts.getSource();
		sKey = ts.getKey();
		ResourceBundle rb = getResourceBundle( sSource );
		// A missing bundle yields DEFAULT_MARKER_KEY plus the key: with the default "##", key
		// "MyKey" gives "##MyKey".
		if( rb == null ){
			StringBuffer sb = new StringBuffer();
			sb.append( sKey );
			return( DEFAULT_MARKER_KEY+sb.toString());
		}
		else
			try{
				sRet = rb.getString( sKey );
			}catch(MissingResourceException e){
				cat.warn("MissingResourceException");
				StringBuffer sb = new StringBuffer();
				sb.append( sKey );
				return( DEFAULT_MARKER_KEY+sb.toString());
			}
			sRet = translateString( ts, sRet );
			
			return (sRet == null) ? (DEFAULT_MARKER_KEY+sKey.toString()) : sRet;
	}

	/**
	 * Formats only when there is text and at least one parameter. Otherwise the text is returned
	 * as found, with placeholders such as {0} left in place.
	 */
	private String translateString(TranslatableString ts, String sRet)
	{
		Object[] param = ts.getParam();
		if ((null != sRet) && (null != param) && (param.length>0))
		{
			try
			{
				int[] iaTransParam = ts.getTranslatableParamIndex();
				
				if (iaTransParam != null)
				{
					try
					{
						// Translated parameters go into a copy, so the TranslatableString keeps
						// its original objects and can be translated again later.
						Object oaParamClone[] = new Object[param.length];
						System.arraycopy( param, 0, oaParamClone, 0, param.length );
						for (int i=0; i<iaTransParam.length; i++)
						{
							// Recursive: nested entries follow the same rules, including
							// marker-prefixed keys when missing. The call re-enters this object's
							// monitor, which Java locks allow.
							oaParamClone[iaTransParam[i]] = translate((TranslatableString)oaParamClone[iaTransParam[i]]);
						}
						String sRetWithParam = MessageFormat.format( sRet, oaParamClone );
						sRet = sRetWithParam;
					} 
					catch (ClassCastException ex)
					{
						// On a cast or index error the text is returned without any parameters
						// inserted.
						cat.error("Cannot cast a parameter to TranslatableString : " + ts.getKey());
					}
					catch (IndexOutOfBoundsException ex)
					{
						cat.error("Invalid index for translatable parameter : " + ts.getKey());
					}
				}
				else
				{
					// Without an index array, parameters are formatted as they are, so a
					// TranslatableString parameter still appears translated through its toString.
					String sRetWithParam = MessageFormat.format( sRet, param );
					sRet = sRetWithParam;
				}
			} catch(IllegalArgumentException e){
				// A malformed pattern or unsuitable argument leaves the text unformatted.
				cat.error("Cannot insert parameters into translated message " + ts.getKey(), e );
			}
		}
		return sRet;
	}
	
	/**
     * Translates the given source and key into a String
     * @param source is the product code according to the CAS (blank-separated if several producs)
     * @param key is the key according to the CAS
     * @return translation result, the marked key if translation cannot be determined
     **/
	public synchronized String translate( String source, String key )
	{
		String sRet = null;
		// A null source or key gives the marker followed by "???".
		if( null == source || null == key )
			return(DEFAULT_MARKER_KEY+"???");
		
		ResourceBundle rb = getResourceBundle( source );
		if( rb == null ){
			StringBuffer sb = new StringBuffer();
			sb.append( key );
			return( DEFAULT_MARKER_KEY + sb.toString());
		}
		else
			try
			{
				sRet = rb.getString( key );
			} catch(MissingResourceException e){
				cat.warn("MissingResourceException source=" + source + " key=" + key);
			}
			// Unlike translate(TranslatableString), this overload never inserts parameters.
			return (sRet == null) ? (DEFAULT_MARKER_KEY + key) : sRet;
	}
	

	
	
	/**
     * Translates the given ResultMessage into a String
     * @param msg is the resultmessage account be translated
     * @return translation result as String.
     **/
	public synchronized String translate( ResultMessage msg )
	{
		// A null message gives "". Subclasses other than ResultMessageNLS return their own
		// getMessage.
		if( msg == null ){
			cat.warn("Trying to translate NULL ResultMessage");
			return "";
		}else
			if( msg instanceof ResultMessageNLS )
				return this.translate( ((ResultMessageNLS)msg).getTranslatableString() );
			else
				return msg.getMessage();
}

	/**
	 * Clears the table of resource bundles and rereads the property so that they are newly loaded.
	 */
	public synchronized void reset()
	{
		// With the cache cleared, the next lookup per source calls getBundle again, and the
		// markers are read anew.
		htFiles.clear();
		ResourceBundle.clearCache();
		loadConfigFile();
	}

    /**
     * Returns the MessageBundle for the given source
     * @param source is the product code according to the CAS (blank-separated if several producs)
     * @return Translationoutput is ResouceBundle
     **/
    public ResourceBundle getResourceBundle( String source )
    {
    	if( null == source ){
    		cat.error("Source MUST NOT be null -> cannot get ResourceBundle !");
    		return null;
    	}
    	if( htFiles.containsKey( source ))
	            return (ResourceBundle) htFiles.get( source );
	    // The base name is "cfg.nls." plus source, e.g. source "ABC" gives "cfg.nls.ABC", looked
	    // up for the default locale.
	    StringBuffer sbFile = new StringBuffer(NLS_ROOT);
        sbFile.append( source );
		PropertyResourceBundle propRes = null;
		try{
			// The bundle for a source must be backed by a properties file for this cast to
			// succeed.
			propRes = (PropertyResourceBundle) PropertyResourceBundle.getBundle( sbFile.toString() );
		}catch(MissingResourceException e){
			cat.error("Cannot get ResourceBundle for source="+source,e);
			cat.warn("MissingResourceException");
		}
		// Failures are not cached, so each later call for that source retries the lookup and logs
		// again.
		if( null != propRes ) htFiles.put( source, propRes );
		return propRes;
    }
    
    
    private void loadConfigFile()
    {
    	String file = PROP_FILE;
		Properties prop = PropertyLoader.load(file);
		// The markers are static, so loading sets them for every user of the class. Missing keys
		// fall back to "#" and "##".
		DEFAULT_MARKER = prop.getProperty(PROP_DEFAULTTRANSLATIONMARKER, "#");
		DEFAULT_MARKER_KEY = prop.getProperty(PROP_DEFAULTTRANSLATIONMARKERKEY, "##");	
    }
    
    /**
     * @return the instance of this class
     */
    public static Translator getTranslator()
    {
    	// Created on first use. The constructor loads the configuration and starts with an empty
    	// bundle cache.
    	if (instance == null)
    	{
    		instance = new Translator();
    	}
    	
    	return instance;
    }    
}
