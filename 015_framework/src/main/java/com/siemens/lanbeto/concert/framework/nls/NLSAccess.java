package com.siemens.lanbeto.concert.framework.nls;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * NLS access class.
 * </p>
 */
public class NLSAccess
{
  /** The problems logger of this class. */
  static Logger LOG
      = LoggerFactory.getLogger( NLSAccess.class.getName() );

  /** The locale. */
  private Locale locale = null;

  /** The bundle cache */
  private Hashtable<String, Properties> bundleCache = new Hashtable<String, Properties>();

  /**
   * The last file modification time for each bundle. This is a map of maps. First level key is the bundle cache key, second level key is
   * the file
   */
  private Map<String, Map<File, NlsFileCheck> > lastFileCheck = new HashMap<String, Map<File, NlsFileCheck>>();

  /**
   * Test mode flag: if set, the texts get a marker prefix.
   */
  private boolean isTestMode = false;

  /**
   * Locale dependent date formatting
   */
  private DateFormat dateFormat = null;

  /**
   * Locale dependent time formatting.
   */
  private DateFormat timeFormat = null;

  /**
   * Locale dependent date and time formatting.
   */
  private DateFormat dateTimeFormat = null;

  /**
   * The NLS project default name
   */
  private static final String NLS_PROJECT = "framework";

  private static final Locale DEFAULT_LOCALE = new Locale( "en" );

  private static final Locale ENGLISH_US = new Locale( "en", "US" );
  
  private static final Locale ENGLISH_UK = new Locale( "en", "UK" );

  /**
   * One NLS file description
   */
  private static class NlsFileCheck
  {
    /** file modification */
    private long lastModifiedTime = 0;

    private long lastModifiedTimeData = 0;

    private final File file;

    private final File fileData;

    /** create and evaluate modification time */
    public NlsFileCheck( final File file )
    {
      this.lastModifiedTime = file.lastModified();
      this.file = file;
      // The data-dir file with the same name is the override file read by
      // fillProjectSpecificResources. Tracking it here is the only way a change to an override is
      // noticed. It is watched only for variants whose base file loaded.
      final File nlsDir = new File( Application.getDataDir( Application.Root.APP ), "nls" );
      this.fileData = new File( nlsDir, file.getName() );
      if ( this.fileData.exists() )
      {
        this.lastModifiedTimeData = this.fileData.lastModified();
      }
    }

    /** true, if file has changed */
    public synchronized boolean hasChanged()
    {
      boolean modified = false;
      if ( this.file.lastModified() != this.lastModifiedTime )
      {
        this.lastModifiedTime = this.file.lastModified();
        modified = true;
      }
      if ( this.fileData.exists() )
      {
        if ( this.fileData.lastModified() != this.lastModifiedTimeData )
        {
          this.lastModifiedTimeData = this.fileData.lastModified();
          modified = true;
        }
      }
      else if ( this.lastModifiedTimeData > 0 )
      {
        this.lastModifiedTimeData = 0;
        modified = true;
      }
      return modified;
    }

    /** @return the file */
    public File getFile()
    {
      return this.file;
    }

    @Override
    public String toString()
    {
      return "NlsFileCheck [lastModifiedTime="
          + this.lastModifiedTime + ", lastModifiedTimeData=" + this.lastModifiedTimeData
          + ", file=" + this.file + ", fileData=" + this.fileData
          + "]";
    }
  }

  /**
   * the NLS access class singleton holder
   */
  private static class NLSAccessHolder
  {
    /** The timer */
    private static final Timer timerInstance = new Timer("NLSAccessUpdateTimer");
    
    /** The singleton instance */
    private static final NLSAccess theInstance = new NLSAccess();
  }

  /** Timer task for the update check */
  private static class NLSAccessUpdateCheck extends TimerTask
  {
    private NLSAccess nlsAccess;
    
    public NLSAccessUpdateCheck( final NLSAccess nlsAccess)
    {
      this.nlsAccess = nlsAccess;
    }

    @Override
    public void run()
    {
      // Only the outer map is copied, under the instance lock. The inner maps and the NlsFileCheck
      // objects are shared. hasChanged guards itself with its own lock.
      Map<String, Map<File, NlsFileCheck> > copy;
      // Locks the NLSAccess instance, the same monitor that the synchronized lookup methods use.
      synchronized ( this.nlsAccess )
      {
        copy = new HashMap<>( this.nlsAccess.lastFileCheck );
      }
      Set<String> changedBundles = new HashSet<>();
      for ( Map.Entry<String, Map<File, NlsFileCheck> > entry : copy.entrySet() )
      {
        Map<File, NlsFileCheck> map = entry.getValue();
        if ( map != null )
        {
          for ( NlsFileCheck nlsFileCheck : map.values() )
          {
            if ( nlsFileCheck.hasChanged() )
            {
              changedBundles.add( entry.getKey() );
              break;
            }
          }
        }
      }
      if ( !changedBundles.isEmpty() )
      {
        for ( String bundleName : changedBundles )
        {
          synchronized ( this.nlsAccess )
          {
            // Only the cached Properties is dropped. The next lookup reloads the files and
            // lastFileCheckPut replaces each tracked file with a fresh timestamp snapshot.
            this.nlsAccess.bundleCache.remove( bundleName );
          }
          LOG.info( "timestamp changed: bundle removed from cache: " + bundleName );
        }
      }
      // The task is one-shot and reschedules itself. The interval is read again each round from
      // framework.CheckNlsFileChanged, in seconds, defaulting to 60.
      scheduleUpdateCheck( this.nlsAccess, NLSAccessHolder.timerInstance, Duration.ofSeconds( DynamicProperties.getDynamicProperties()
          .getPropertyAsInteger( "framework.CheckNlsFileChanged", 60 ) ).toMillis() );
    }
  }

  static void scheduleUpdateCheck( final NLSAccess nlsAccess, final Timer timer, long delay)
  {
    // Each call creates a new task, because a TimerTask cannot be scheduled twice.
    timer.schedule( new NLSAccessUpdateCheck( nlsAccess ), delay );
  }

  /**
   * Constructor of this class.
   */
  private NLSAccess()
  {
    LOG.debug( "NLSAccess instance created" );
    reset();
    // The first change check runs 10 minutes after creation. Later checks use the configured
    // interval.
    scheduleUpdateCheck( this, NLSAccessHolder.timerInstance, Duration.ofMinutes( 10 ).toMillis() );
  }

  /**
   * Returns a reference to the singleton.
   * 
   * @return A NLS access object reference.
   */
  public static NLSAccess getNLSAccess()
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNLSAccess" );
    }

    return NLSAccessHolder.theInstance;
  }

  /**
   * Reset the nlsaccess instance
   * 
   * Use this if the language setting has changed.
   * @synchronized
   */
  public synchronized void reset(final String guiLanguage)
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "reset guiLanguage=" + guiLanguage );
    }

    Properties nlsConfigProperties = new Properties();

    // A non-empty guiLanguage takes precedence over nls_config.properties. null or "" falls
    // through to the file.
    Locale guiLocale = localeFromString( guiLanguage );
    if ( guiLocale != null )
    {
      this.locale = guiLocale;
      // Changes the JVM-wide default locale, not just this instance's locale.
      Locale.setDefault( this.locale );
    }
    else
    {
      try
      {
        File cfgDir = Application.getCfgDir(Application.Root.APP);
        String nlsConfigFile = new File(cfgDir, "nls_config.properties").getPath();
        // If the file is missing or "language" is absent, the catch keeps the JVM default locale.
        // A missing "country" also ends up in the catch.
        nlsConfigProperties.load( new FileInputStream( nlsConfigFile ) );
        String language = nlsConfigProperties.getProperty( "language" );
        String country = nlsConfigProperties.getProperty( "country" );
        this.locale = new Locale( language, country );
        Locale.setDefault( this.locale );
      }
      catch ( Exception e )
      {
        this.locale = Locale.getDefault();
      }
    }

    // These formats are replaced on every reset. DateFormat is not thread-safe, so they are only
    // used inside synchronized methods.
    this.dateFormat = DateFormat.getDateInstance( DateFormat.SHORT, this.locale );
    this.timeFormat = DateFormat.getTimeInstance( DateFormat.LONG, this.locale );
    this.dateTimeFormat = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.LONG, this.locale );

    // 0-> no testmode
    // otherwise -> test mode (add the mark to the text)
    final int testMode = Integer.parseInt( nlsConfigProperties.getProperty( "testMode", "0" ) );
    if ( testMode == 0 )
    {
      this.isTestMode = false;
    }
    else
    {
      this.isTestMode = true;
    }

    // clear bundle cache
    this.bundleCache.clear();
  }

  /**
   * Reset the nlsaccess instance
   * 
   * Use this if the language setting has changed.
   * @synchronized
   */
  public synchronized void reset()
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "reset" );
    }

    reset(null);
  }

  /**
   * Returns the translated text for the given key inside the given resource file name using the given locale and the given properties for the text format.
   * If formating is not needed use <code>null</code> as value for the arguments parameter.
   * 
   * @param language
   *                The language of the nls-text.
   * @param country
   *                The country of the nls-text.
   * @param projectName
   *                The name of the project the resource belongs to.
   * @param resourceName
   *                The name of the resource file.
   * @param key
   *                The key to get the value from the resource.
   * @param arguments
   *                The arguments for formating if needed. If no formating is needed use <code>null</code>.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsTextExt( String language, String country, String projectName, String resourceName, String key, String[] arguments )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsTextExt (1)" );
    }

    String result = key;
    final Properties bundleProperties = getResourceBundle( language, country, projectName, resourceName );

    try
    {
      if ( bundleProperties != null )
      {
        // A missing key sets result to null, so the caller gets null rather than the key. If
        // formatting throws, result keeps the unformatted text, without the test-mode prefix.
        result = bundleProperties.getProperty( key );

        if ( result != null )
        {
          result = getFormatedString( result, arguments );
        }
        else
        {
          LOG.debug( "There is no value for this key: " + key );
        }
      }
      else
      {
        LOG.warn( "There are no property files available for this bundle (" + resourceName + ")" );
      }
    }
    catch ( Exception e )
    {
      LOG.debug( "Exception: There is no value for this key: " + key );
    }

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( String.format( "getNlsTextExt (1) : Value = %s (Language = %s, Country %s)"
          , result
          , language
          , country ) );
    }

    return result;
  }

  /**
   * Returns the translated text for the given key inside the given resource file name using the given locale and the given properties for the text format.
   * If you want to use the default locale use the <em>getNlsText</em> method instead.
   * <br>
   * <b>Note:</b> The third parameter of this method is a bundle resource file path without the locale suffix and extension.<br>
   * If formating is not needed use <code>null</code> as value for the arguments parameter.
   * 
   * @param language
   *                The language of the nls-text.
   * @param country
   *                The country of the nls-text.
   * @param NLSPropertiesFileBase
   *                The bundle resource name
   * @param key
   *                The key to get the value from the resource.
   * @param arguments
   *                The arguments for formating if needed. If no formating is needed use <code>null</code>.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsTextExt( String language, String country, String NLSPropertiesFileBase, String key, String[] arguments )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsTextExt (2)" );
    }

    String result = key;
    Properties bundleProperties = getResourceBundle( language, country, NLSPropertiesFileBase );

    try
    {
      if ( bundleProperties != null )
      {
        result = bundleProperties.getProperty( key );

        if ( result != null )
        {
          result = getFormatedString( result, arguments );
        }
        else
        {
          LOG.debug( "There is no value for this key: " + key );
        }
      }
      else
      {
        LOG.warn( "There are no property files available for this bundle (" + NLSPropertiesFileBase + ")" );
      }
    }
    catch ( Exception e )
    {
      LOG.warn( "Exception: There is no value for this key: " + key );
    }

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( String.format( "getNlsTextExt (2) : Value = %s (Language = %s, Country %s)"
          , result
          , language
          , country ) );
    }

    return result;
  }

  /**
   * Returns the translated text for the given key inside the given resource file name using the default locale and the given properties for the text format.
   * <br>
   * <b>Note:</b> The resource is searched in the <code>nls/[projectName]</code> folder of the application root directory.<br>
   * If formating is not needed use <code>null</code> as value for the arguments parameter.
   * 
   * @param projectName
   *                The name of the project the resource belogs to.
   * @param resourceName
   *                The name of the resource array
   * @param key
   *                The key to get the value from the resource.
   * @param arguments
   *                The arguments for formating if needed. If no formating is needed use <code>null</code>.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsText( String projectName, String resourceName, String key, String[] arguments )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsText (1)" );
    }

    String result = key;
    Properties bundleProperties = getResourceBundle( projectName, resourceName );

    try
    {
      if ( bundleProperties != null )
      {
        result = bundleProperties.getProperty( key );

        if ( result != null )
        {
          result = getFormatedString( result, arguments );
        }
        else
        {
          LOG.debug( "There is no value for this key: " + key );
        }
      }
      else
      {
        LOG.warn( "There are no property files available for this bundle (" + resourceName + ")" );
      }
    }
    catch ( Exception e )
    {
      LOG.warn( "Exception: There is no value for this key: " + key );
    }
    return result;
  }

  /**
   * Returns the translated text for the given key inside the given resource file name without arguments.
   * If you need the text with arguments use the other <em>getNlsText</em> methods.
   * 
   * @param projectName
   *                The name of the project the resource belogs to.
   * @param resourceName
   *                The name of the resource array
   * @param key
   *                The key to get the value from the resource.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsText( String projectName, String resourceName, String key )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsText (2)" );
    }

    // An empty array skips MessageFormat, so the text is returned exactly as stored.
    return getNlsText( projectName, resourceName, key, new String[0] );
  }

  /**
   * Returns the translated text for the given key inside the given resource file name with one argument and replace the place holder inside the text with the
   * given parameter.<br>
   * If you need more parameters use <em>getNlsText</em> with an argument array, resp. <em>getNlsTextExt</em> if the locale must defined explicitly.
   * 
   * @param projectName
   *                The name of the project the resource belogs to.
   * @param resourceName
   *                The name of the resource array
   * @param key
   *                The key to get the value from the resource.
   * @param param1
   *                The parameter to replace the first place holder inside the text.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsText( String projectName, String resourceName, String key, String param1 )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsText (3)" );
    }

    return getNlsText( projectName, resourceName, key, new String[] { param1 } );
  }

  /**
   * Returns the translated text for the given key inside the given resource file name with two argument and replace the place holder inside the text with the
   * given parameters.<br>
   * If you need more parameters use <em>getNlsText</em> with an argument array, resp. <em>getNlsTextExt</em> if the locale must defined explicitly.
   * 
   * @param projectName
   *                The name of the project the resource belogs to.
   * @param resourceName
   *                The name of the resource array
   * @param key
   *                The key to get the value from the resource.
   * @param param1
   *                The parameter to replace the first place holder inside the text.
   * @param param2
   *                The parameter to replace the second place holder inside the text.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsText( String projectName, String resourceName, String key, String param1, String param2 )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsText (4)" );
    }

    return getNlsText( projectName, resourceName, key, new String[] { param1, param2 } );
  }

  /**
   * Returns the translated text for the given key inside the given resource file name with three arguments and replace the place holder inside the text with the
   * given parameters.<br>
   * If you need more parameters use <em>getNlsText</em> with an argument array, resp. <em>getNlsTextExt</em> if the locale must defined explicitly.
   * 
   * @param projectName
   *                The name of the project the resource belogs to.
   * @param resourceName
   *                The name of the resource array
   * @param key
   *                The key to get the value from the resource.
   * @param param1
   *                The parameter to replace the first place holder inside the text.
   * @param param2
   *                The parameter to replace the second place holder inside the text.
   * @param param3
   *                The parameter to replace the third place holder inside the text.
   * @return The value for the existing key from the resource file.
   * @synchronized
   */
  public synchronized String getNlsText( String projectName, String resourceName, String key, String param1, String param2, String param3 )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getNlsText (4)" );
    }

    return getNlsText( projectName, resourceName, key, new String[] { param1, param2, param3 } );
  }

  /**
   * Returns the language-dependent string representation of the date.
   * 
   * @param date
   *                The date to format.
   * @return The language-dependent string representation of the date.
   * @synchronized
   */
  public synchronized String getFormatedDate( Date date )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getFormatedDate" );
    }

    // The format comes from the locale at the last reset: SHORT style for dates.
    return this.dateFormat.format( date );
  }

  /**
   * Returns the language-dependent string representation of the time.
   * 
   * @param date
   *                The date to format.
   * @return The language-dependent string representation of the time.
   * @synchronized
   */
  public synchronized String getFormatedTime( Date date )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getFormatedTime" );
    }

    // LONG style for times.
    return this.timeFormat.format( date );
  }

  /**
   * Returns the language-dependent string representation of the date and the time.
   * 
   * @param date
   *                The date to format.
   * @return The language-dependent string representation of the date and the time.
   * @synchronized
   */
  public synchronized String getFormatedDateTime( Date date )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getFormatedDateTime" );
    }

    // SHORT style for the date part and LONG style for the time part.
    return this.dateTimeFormat.format( date );
  }

  /**
   * Returns whether the test mode is set in the NLS configuration.
   * 
   * @return true/false
   * @synchronized
   */
  public synchronized boolean isTestMode()
  {
    return this.isTestMode;
  }

  /**
   * Remove all cached properties. This can be used for testing but it could also be used internally if the current locale is changed.
   * 
   * @synchronized
   */
  public synchronized void clear()
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "clear" );
    }

    this.bundleCache.clear();
  }

  /**
   * Return true if a value exists the key for the given {@link java.util.ResourceBundle resourceBundle} name and the key.
   * 
   * @param projectName
   *                The name of the project the resource belogs to.
   * @param resourceName
   *                The name of the resource array
   * @param key
   *                The key to get the value from the resource.
   * @return <code>true</code> if a value exists the key.
   * @synchronized
   */
  public synchronized boolean existKey( final String projectName, final String resourceName, final String key )
  {
    boolean isKeyExists = true;

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "existKey" );
    }

    Properties bundleProperties = getResourceBundle( projectName, resourceName );

    try
    {
      // Uses get, so only keys stored directly in the merged bundle count.
      if ( ( bundleProperties == null ) || ( bundleProperties.get( key ) == null ) )
      {
        isKeyExists = false;
      }
    }
    catch ( final Exception e )
    {
      LOG.debug( "There are no value for this key: " + key );
      isKeyExists = false;
    }

    return isKeyExists;
  }

  /**
   * returns the formmated String
   * 
   * @param value
   * @param params
   * @return
   */
  private String getFormatedString( String value, String[] params )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getFormatedString" );
    }

    String result = "";
    // MessageFormat runs only when arguments are given. Without them, quotes and braces stay
    // literal. With them, MessageFormat rules apply, for example "Value {0}" with {"5"} gives
    // "Value 5", and a literal apostrophe must be written as ''.
    if ( ( params != null ) && ( params.length > 0 ) )
    {
      final Object[] paramClone = new Object[params.length];
      System.arraycopy( params, 0, paramClone, 0, params.length );
      value = MessageFormat.format( value, paramClone );
    }

    if ( this.isTestMode )
    {
      // The "@@" marker is added at lookup time, so cached bundles need no reload when test mode
      // changes.
      result = "@@" + value;
    }
    else
    {
      result = value;
    }

    return result;
  }

  /**
   * Getting appropriate resource bundle for the given resource name.
   * 
   * @param language
   *                The language
   * @param country
   *                The country
   * @param nlsPropertiesFileBase
   *                The resource file name.
   * @return The Properties object of appropriate resource bundle for the given resource name
   */
  private Properties getResourceBundle( final String language, final String country, final String nlsPropertiesFileBase )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getResourceBundle (1) : Parameter: Language = " + language + " Country = " + country + " nlsPropertiesFileBase = " + nlsPropertiesFileBase );
    }

    Properties result = null;

    // Tries the backslash first, so a path with both separators is cut at its last backslash.
    int startIdx = nlsPropertiesFileBase.lastIndexOf( "\\" );

    if ( startIdx == -1 )
    {
      startIdx = nlsPropertiesFileBase.lastIndexOf( "/" );
    }

    // The bundle name is the part after the last backslash, or after the last slash if there is no
    // backslash. The folder part before it is reused to build each variant's path.
    final String bundleName = nlsPropertiesFileBase.substring( startIdx + 1 );
    final String newLocale = language + '_' + country;
    // Only the locale part is lowercased, so "de","DE" and "de","de" share one entry. The key
    // holds no folder or project name, so same-named bundles from different folders share one
    // cache entry.
    final String bundleCacheKey = bundleName + '_' + newLocale.toLowerCase();

    // Every miss caches a Properties object, empty if no file loaded. So this method always
    // returns a non-null result.
    if ( this.bundleCache.containsKey( bundleCacheKey ) )
    {
      // already cached

      result = this.bundleCache.get( bundleCacheKey );
    }
    else
    {
      ArrayList<String> propertiesVariants = getPropertiesVariants( bundleName, newLocale );
      Properties newResourceProperties = new Properties();

      // add all possible variants
      for ( int idx = 0; idx < propertiesVariants.size(); idx++ )
      {
        final String propertiesVariant = propertiesVariants.get( idx );

        // A variant file that cannot be opened is skipped, and the other variants still load.
        final String filePath = ( startIdx == -1 ? "" : nlsPropertiesFileBase.substring( 0, startIdx ) + '/' ) + propertiesVariant + ".properties";
        Properties resourceProperties = null;

        try
        {
          resourceProperties = new Properties();
          resourceProperties.load( new FileInputStream( filePath ) );
          lastFileCheckPut( bundleCacheKey, new NlsFileCheck( new File( filePath ) ) );
        }
        catch ( final Exception e )
        {
          continue;
        }

        fillNewResourceProperties( newResourceProperties, resourceProperties );
      }

      // Must run after the loop. The data-dir files are applied last, in the same short-to-long
      // order, so any data-dir override wins over every base file. For example, a data-dir
      // main.properties still overrides a key from the base main_de_DE.
      fillProjectSpecificResources( newResourceProperties, propertiesVariants );

      this.bundleCache.put( bundleCacheKey, newResourceProperties );
      result = newResourceProperties;
    }

    return result;
  }

  /**
   * Getting appropriate resource bundle for the given resource name.
   * 
   * @param language
   *                The language
   * @param country
   *                The country
   * @param projectName
   *                The project name.
   * @param bundleName
   *                The resource file name.
   * @return The Properties object of appropriate resource bundle for the given resource name.
   * @synchronized
   */
  public synchronized Properties getResourceBundle( final String language, final String country, final String projectName, final String bundleName )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getResourceBundle (2)" );
    }

    final String newLocale = language + '_' + country;
    final String bundleCacheKey = bundleName + '_' + newLocale.toLowerCase();
    Properties result = null;

    if ( this.bundleCache.containsKey( bundleCacheKey ) )
    {
      // already cached

      result = this.bundleCache.get( bundleCacheKey );
    }
    else
    {
      ArrayList<String> propertiesVariants = getPropertiesVariants( bundleName, newLocale );
      Properties newResourceProperties = new Properties();

      // add all possible variants
      for ( int idx = 0; idx < propertiesVariants.size(); idx++ )
      {
        final String propertiesVariant = propertiesVariants.get( idx );
        // Base files are read from the app root under nls/<projectName>/.
        final String appRoot = Application.getRootDir(Application.Root.APP).getPath();
        final String filePath = appRoot + "/nls/" + projectName + '/' + propertiesVariant + ".properties";
        Properties resourceProperties;

        try
        {
          resourceProperties = new Properties();
          resourceProperties.load( new FileInputStream( filePath ) );
          lastFileCheckPut( bundleCacheKey, new NlsFileCheck( new File( filePath ) ) );
        }
        catch ( Exception e )
        {
          continue;
        }

        fillNewResourceProperties( newResourceProperties, resourceProperties );
      }

      fillProjectSpecificResources( newResourceProperties, propertiesVariants );

      this.bundleCache.put( bundleCacheKey, newResourceProperties );
      result = newResourceProperties;
    }

    return result;
  }

  /**
   * Getting appropriate resource bundle for the given resource name and current locale.
   * 
   * @param projectName
   *                The project name.
   * @param bundleName
   *                The resource file name.
   * @return The Properties object of appropriate resource bundle for the given resource name.
   */
  private Properties getResourceBundle( final String projectName, final String bundleName )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getResourceBundle (2)" );
    }

    // Uses the locale set by reset, so the cache key follows Locale.toString, for example
    // "main_de_de". The key ignores projectName.
    final String bundleCacheKey = bundleName + '_' + this.locale.toString().toLowerCase();
    Properties result = null;

    if ( this.bundleCache.containsKey( bundleCacheKey ) )
    {
      // already cached

      result = this.bundleCache.get( bundleCacheKey );
    }
    else
    {
      ArrayList<String> propertiesVariants = getPropertiesVariants( bundleName, locale.toString() );
      Properties newResourceProperties = new Properties();

      // add all possible variants
      for ( int idx = 0; idx < propertiesVariants.size(); idx++ )
      {
        final String propertiesVariant = propertiesVariants.get( idx );
        final String appRoot = Application.getRootDir(Application.Root.APP).getPath();
        final String filePath = appRoot + "/" + "nls" + '/' + projectName + '/' + propertiesVariant + ".properties";
        Properties resourceProperties;

        try
        {
          resourceProperties = new Properties();
          resourceProperties.load( new FileInputStream( filePath ) );
          lastFileCheckPut( bundleCacheKey, new NlsFileCheck( new File( filePath ) ) );
        }
        catch ( final Exception e )
        {
          continue;
        }

        fillNewResourceProperties( newResourceProperties, resourceProperties );
      }

      fillProjectSpecificResources( newResourceProperties, propertiesVariants );

      this.bundleCache.put( bundleCacheKey, newResourceProperties );
      result = newResourceProperties;
    }

    return result;
  }

  /**
   * Adds all resource Properties to the existing Properties object.
   * 
   * @param newResourceProperties
   *                The existing Properties object.
   * @param resourceProperties
   *                The Properties object to add.
   */
  private void fillNewResourceProperties( Properties newResourceProperties, Properties resourceProperties )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "fillNewResourceProperties" );
    }

    final Enumeration<Object> resourceKeyEnums = resourceProperties.keys();

    while ( resourceKeyEnums.hasMoreElements() )
    {
      final String resourcePropertiesKey = (String) resourceKeyEnums.nextElement();
      final String resourcePropertiesValue = resourceProperties.getProperty( resourcePropertiesKey );
      // Put overwrites an existing key, so the caller's loading order decides which file wins.
      newResourceProperties.put( resourcePropertiesKey, resourcePropertiesValue );
    }

    return;
  }

  /**
   * Creates an ArrayList with the possible properties variants sorted by name length ([bundlename] -> [bundlename]_[language] -> [bundlename]_[language]_[country]
   * -> [bundlename]_[language]_[country]_[variant]).
   * 
   * @param bundleName
   *                The name of the used resource bundle eg. "main".
   * @param propertiesLocale
   *                The current locale.
   * @return The ArrayList with the possible properties variants.
   */
  private ArrayList<String> getPropertiesVariants( String bundleName, String propertiesLocale )
  {
    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "buildPropertiesVariants" );
    }

    ArrayList<String> result = new ArrayList<String>();
    String nl = propertiesLocale;
    int lastSeparator = -1;

    // Builds the candidate names by cutting the locale at its last underscore, one step per loop.
    // For "main" and "de_DE" this gives main_de_DE and main_de, and line 1038 then adds main. A
    // locale with no underscore adds just one suffixed name.
    while ( true )
    {
      String propertiesVariant = bundleName + '_' + nl;
      result.add( propertiesVariant );
      lastSeparator = nl.lastIndexOf( '_' );
      if ( lastSeparator == -1 )
      {
        break;
      }
      nl = nl.substring( 0, lastSeparator );
    }

    result.add( bundleName );
    result.trimToSize();

    // Sorts from shortest to longest name, so the generic file loads first and the most specific
    // loads last. Since every later put overwrites, main_de_DE beats main_de, which beats main.
    // The sort is stable, so names of equal length keep the order they were built in.
    Collections.sort( result, new Comparator<String>()
    {
      public int compare( String value1, String value2 )
      {
        int length1 = value1.length();
        int length2 = value2.length();
        if ( length1 < length2 )
        {
          return -1;
        }
        else if ( length1 > length2 )
        {
          return 1;
        }
        else
        {
          return 0;
        }
      }
    } );

    return result;
  }

  /**
   * Return the keys of the given resource bundle which start with the given prefix.
   * 
   * @param projectName
   *                The project name
   * @param resourceName
   *                The name of the resource array
   * @param prefix
   *                The keys prefix
   * @synchronized
   */
  public synchronized Set<String> getKeys( final String projectName, final String resourceName, final String prefix )
  {
    final Set<String> keys = new LinkedHashSet<String>();

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug( "getKeys projectName=" + projectName + " resourceName=" + resourceName + " prefix=" + prefix );
    }

    try
    {
      final Properties properties = getResourceBundle( projectName, resourceName );
      if ( properties != null )
      {
        // The order follows the Hashtable enumeration, not the file order. A null prefix throws
        // inside the try, so the result is an empty set.
        final Enumeration<?> i = properties.propertyNames();
        while ( i.hasMoreElements() )
        {
          final Object name = i.nextElement();
          if ( name instanceof String )
          {
            if ( ( (String) name ).startsWith( prefix ) )
            {
              keys.add( (String) name );
            }
          }
        }
      }
    }
    catch ( Exception ex )
    {
      LOG.error( "getKeys exception", ex );
    }

    return keys;
  }

  /**
   * Return available locales for given resource bundle name
   * 
   * @param projectName
   *                The name of the project the resource belongs to
   * @param resourceName
   *                The name of the resource bundle
   */
  public static Locale[] getAvailableLocales( String projectName, String resourceName )
  {
    final Set<Locale> locales = new LinkedHashSet<Locale>();

    final File nlsRoot = Application.getNlsDir( Application.Root.APP );
    // The directory is read freshly on each call. The result is not cached.
    final File nlsProject = new File( nlsRoot, projectName );

    // listFiles returns null for a missing folder, which gives an empty result.
    final File[] files = nlsProject.listFiles();
    if ( files != null )
    {
      for ( final File file : files )
      {
        String name = file.getName();

        // found .properties
        if ( name.toLowerCase().endsWith( ".properties" ) )
        {
          // Strips the ".properties" extension before parsing the locale part.
          name = name.substring( 0, name.length() - ".properties".length() );

          // right resource bundle
          if ( name.toLowerCase().startsWith( resourceName.toLowerCase() ) )
          {
            // Cut by the length of the resource name.
            name = name.substring( resourceName.toLowerCase().length() );

            // Removes the separator left after the bundle name.
            if ( name.startsWith( "_" ) )
            {
              name = name.substring( 1 );
            }

            // Splits at the first underscore, so "en_US_x" gives country "US_x".
            int pos = name.indexOf( '_' );
            if ( pos != -1 )
            {
              String language = name.substring( 0, pos );
              String country = name.substring( pos + 1 );
              locales.add( new Locale( language, country ) );
            }
            else if ( name.length() > 0 )
            {
              // A non-empty rest without an underscore is a language-only locale.
              locales.add( new Locale( name ) );
            }
          }
        }
      }
    }

    // The array keeps the order of the directory listing, without duplicates.
    return locales.toArray( new Locale[locales.size()] );
  }

  /**
   * Reads framework.allowedLocales and falls back to the built-in list when it is not set.
   */
  public static List<Locale> getAllowedLocales()
  {
    String defaultAllowedLanguages = "cs,de,en,en_US,es,fr,it,pl";
    String allowedLocalesString = DynamicProperties.getDynamicProperties().getProperty( "framework.allowedLocales", defaultAllowedLanguages );

    // Entries are not trimmed, so "de, fr" yields a language " fr". Empty entries are skipped.
    String[] allowedLocales = allowedLocalesString.split( "," );

    List<Locale> locales = new ArrayList<Locale>();
    for ( String locale : allowedLocales )
    {
      int pos = locale.indexOf( '_' );
      if ( pos != -1 )
      {
        String language = locale.substring( 0, pos );
        String country = locale.substring( pos + 1 );
        // The part after the first underscore becomes the country.
        locales.add( new Locale( language, country ) );
      }
      else if ( locale.length() > 0 )
      {
        // A language-only locale.
        locales.add( new Locale( locale ) );
      }
    }

    return locales;
  }

  /**
   * Returns the available languages.
   *
   * @return The available languages.
   */
  public static List<Language> getAvailableLanguages()
  {
    Locale[] availableLocalesArr = getAvailableLocales( NLS_PROJECT, NLS_PROJECT );
    List<Locale> locales = getAllowedLocales();
    // Keeps the configured order, limited to locales that actually have a framework bundle file.
    locales.retainAll( Arrays.asList( availableLocalesArr ) );

    List<Language> languages = new ArrayList<Language>();
    // When nothing matches, a fixed three-entry list is returned instead.
    if ( locales.isEmpty() )
    {
      // The fallback entries carry no country.
      languages.add( new Language( "en", "", "English" ) );
      languages.add( new Language( "de", "", "Deutsch" ) );
      // The fallback's third entry uses the code "cz".
      languages.add( new Language( "cz", "", "Čeština" ) );
    }
    else
    {
      boolean containsEnglish = false;
      for ( Locale availableLocale : locales )
      {
        // Any country counts, so en_US alone suppresses the appended plain English entry.
        if ( availableLocale.getLanguage() != null && "en".equals( availableLocale.getLanguage() ) )
        {
          containsEnglish = true;
          break;
        }
      }

      // An English entry is always offered. DEFAULT_LOCALE is appended only when no "en" locale
      // survived the filter.
      if ( !containsEnglish )
      {
        // Appended after the allowed locales, so it comes last in the list.
        locales.add( DEFAULT_LOCALE );
      }

      for ( Locale availableLocale : locales )
      {
        // An identity check, true only for the DEFAULT_LOCALE instance appended above. A
        // configured plain "en" takes the last branch and is named through getDisplayLanguage.
        if ( availableLocale == DEFAULT_LOCALE )
        {
          // The fixed label for the appended English entry.
          String displayName = "English";
          Language entry = new Language( availableLocale.getLanguage(), availableLocale.getCountry(), displayName );
          languages.add( entry );
        }
        else if ( availableLocale.equals( ENGLISH_US ) )
        {
          // The label for en_US.
          String displayName = "English (US)";
          Language entry = new Language( availableLocale.getLanguage(), availableLocale.getCountry(), displayName );
          languages.add( entry );
        }
        else if ( availableLocale.equals( ENGLISH_UK ) )
        {
          // The label for en_UK.
          String displayName = "English (UK)";
          Language entry = new Language( availableLocale.getLanguage(), availableLocale.getCountry(), displayName );
          languages.add( entry );
        }
        else
        {
          // Each language is named in its own language, for example "Deutsch" for de.
          String displayName = availableLocale.getDisplayLanguage( availableLocale );

          // Keeps both the language and the country of the locale.
          Language entry = new Language( availableLocale.getLanguage(), availableLocale.getCountry(), displayName );
          languages.add( entry );
        }
      }
    }

    // The list is never empty.
    return languages;
  }

  /**
   * Returns the available languages.
   * 
   * @param displayLanguage
   *                The language which should be used to translate the language names. At the moment this is ignored!!
   * @param displayCountry
   *                The country is ignored!!
   * 
   * @return The available languages.
   */
  public static List<Language> getAvailableLanguages( String displayLanguage, String displayCountry )
  {
    // TODO: support languages which can be translated into differnt languages
    return getAvailableLanguages();
  }

  /**
   * Omits the variant. For en_US it gives "en_US", and for de it gives "de".
   */
  public static String localeToString( Locale locale )
  {
    String str = locale.getLanguage();
    if ( locale.getCountry().length() > 0 )
    {
      str = str + "_" + locale.getCountry();
    }
    // A locale without a country gives the language alone.
    return str;
  }

  public static Locale localeFromString( String str )
  {
    if ( str == null || str.length() == 0 )
    {
      return null;
    }

    // Splits at the first underscore. "de_DE" gives language de and country DE, and "en" gives a
    // language-only locale. null or "" returns null, which reset takes as "read the config file".
    int pos = str.indexOf( '_' );
    if ( pos != -1 )
    {
      String language = str.substring( 0, pos );
      String country = str.substring( pos + 1 );
      // Everything after the first underscore becomes the country, for example "en_US_x" gives
      // country "US_x".
      return new Locale( language, country );
    }

    // A string without an underscore gives a language-only locale.
    return new Locale( str );
  }

  /**
   * Fill new resources with globally defined properties from ${AppData}/nls/ folder.
   */
  private void fillProjectSpecificResources( Properties newResourceProperties, ArrayList<String> propertiesVariants )
  {
    final File nlsDir = new File( Application.getDataDir(Application.Root.APP), "nls" );
    // Applies the overrides in the same short-to-long order as the base files.
    for ( int idx = 0; idx < propertiesVariants.size(); idx++ )
    {
      final String propertiesVariant = propertiesVariants.get( idx );
      // getName() drops any folder part of the variant, so the override is always looked up
      // directly in the data-dir nls folder.
      final File file = new File( nlsDir, new File( propertiesVariant ).getName() + ".properties" );
      if ( file.exists() )
      {
        try
        {
          final Properties resourceProperties = new Properties();
          // Override files are read as UTF-8 with the simple parser below, not with
          // Properties.load. A read failure is ignored, and the keys read before it stay merged.
          loadUtfProperties( resourceProperties, file );
          fillNewResourceProperties( newResourceProperties, resourceProperties );
        }
        catch ( final Exception e )
        {
          // ignore
        }
      }
    }
  }
  
  /**
   * Callers hold the instance lock, which is the same lock the timer task takes to copy the outer
   * map. Entries are keyed by file, so reloading a bundle replaces its checks rather than adding
   * to them.
   */
  private void lastFileCheckPut( String bundleCacheKey, NlsFileCheck nlsFileCheck )
  {
    Map<File, NlsFileCheck> map = this.lastFileCheck.get( bundleCacheKey );
    if ( map == null )
    {
      map = new HashMap<>();
      // The first tracked file of a bundle creates its map.
      this.lastFileCheck.put( bundleCacheKey, map );
    }
    // Keyed by file, so the same path is tracked only once per bundle.
    map.put( nlsFileCheck.getFile(), nlsFileCheck );
  }
  
  /**
   * null input gives null.
   */
  private String unescape( String escaped )
  {
    if ( escaped == null )
    {
      return null;
    }
    
    final StringBuilder str = new StringBuilder();
    boolean isEscaped = false;
    for ( int i = 0; i < escaped.length(); i++ )
    {
      char c = escaped.charAt( i );
      
      // A backslash escapes the next character, and that character is kept as is. So "\#a" gives
      // "#a" and "\n" gives "n", not a newline. A trailing lone backslash is dropped.
      if ( !isEscaped && c == '\\' )
      {
        /* Escape sequences */
        isEscaped = true;
        continue;
      }
      
      if ( isEscaped )
      {
        switch ( c )
        {
          case '#':
            str.append( '#' );
            break;
          case '\\':
            str.append( '\\' );
            break;
          default:
            str.append( c );
        }
        isEscaped = false;
      }
      else
      {
        str.append( c );
      }
    }
    // Characters outside escapes are copied unchanged.
    return str.toString();
  }

  private void loadUtfProperties( Properties resourceProperties, File file ) throws IOException
  {
    // Accepts only "key=value" lines. The split is at the first '=', even one after a backslash.
    // Only the key is unescaped. The value is kept as written, including any leading spaces. Lines
    // starting with '#', lines without '=', and lines starting with '=' are skipped. ':'
    // separators and continuation lines are not recognised.
    final BufferedReader in = new BufferedReader( new InputStreamReader( new FileInputStream( file ), "UTF8" ) );
    String line = null;
    
    while ( ( line = in.readLine() ) != null )
    {
      final int indexOf = line.indexOf( '=' );
      // indexOf > 0 also rejects lines with an empty key.
      if ( indexOf > 0 && !line.startsWith( "#" ) )
      {
        final String key = line.substring( 0, indexOf );
        // Only the key goes through unescape.
        final String unescaped = unescape( key );
        final String value = line.substring( indexOf+1 );
        // A later line with the same key overwrites the earlier one.
        resourceProperties.put( unescaped, value );
      }
    }
    
    // Closes the reader only when no exception occurred.
    in.close();
  }
}
