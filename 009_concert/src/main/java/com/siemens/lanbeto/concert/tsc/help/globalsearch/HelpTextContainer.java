/*
 * Loads help texts for one language and country from property files under the help server's NLS
 * directory and answers text searches over them. Files and subdirectories whose names pass
 * HelpFileFilter are read in NLS_PROPERTY_FILE_SORTER order; each key that IdRelation maps to a
 * ComponentId becomes a HelpText in data, and each component's title text, found through
 * IdRelation's title key, is also kept in titles. findIds matches a pattern against the normalized
 * texts. Instances are built on demand per Locale and held in an access-ordered map capped at
 * MAX_ENTRIES, and the first one built also writes the titles to a relations file.
 */
package com.siemens.lanbeto.concert.tsc.help.globalsearch;

import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Container having all available HelpTexts.<p>
 * 
 * Reads the available property-files in the given language and region.<p>
 * 
 * Singleton and manages the instances for all locales, so that could has
 * a handful of instances.<p>
 * 
 * Uses a LRU cache and than automatically removes old instances if needed.
 */
public final class HelpTextContainer {
	
	private static final Logger LOG = LoggerFactory.getLogger(HelpTextContainer.class);

	private static final String CASE_INSENSITIVE = "(?iu)"; // flags for 'case Insensitive' and 'unicode'
	
	private static final class HelpFileFilter implements FileFilter {
		
		private final Pattern pattern;
		
		/**
		 * CTOR
		 * 
		 * @param language
		 * @param country
		 */
		HelpFileFilter( String language, String country ) {
			// For language "de" and country "DE" this accepts names ending "_help", "_help_de" or
			// "_help_de_DE", with or without ".properties"; since the extension is optional,
			// matching directories pass too and parseFiles descends into them. Language and
			// country enter the regex unquoted.
			pattern = Pattern.compile(".*_help(_"+language+"|_"+language+"_"+country+")?(\\.properties)?");
		}
		
		@Override
		public boolean accept( File pathname ) {
			return pattern.matcher( pathname.getName() ).matches();	
		}
		
	}
	
	/**
	 * Counts non-overlapping occurrences, since each hit moves past the whole substring:
	 * "a_help_de" with "_" gives 2. Null or empty inputs give 0.
	 */
	private static int countMatches( String str, String sub ) {
		if ( str == null || str.length() == 0 || sub == null || sub.length() == 0) {
	        return 0;
	    }
		int count = 0;
	    int pos = str.indexOf( sub );
	    while ( pos != -1 ) {
	        count++;
	        pos += sub.length();
	        pos = str.indexOf( sub, pos );
	    }		
	    return count;
	}

	/**
	 * Puts fewer underscores first, then orders by name: X_help.properties (1),
	 * X_help_de.properties (2), X_help_de_DE.properties (3). Later files replace earlier values
	 * for the same key in data, so the more specific locale's text wins. The subtraction cannot
	 * overflow, as both counts are bounded by name length.
	 */
	private static final Comparator<File> NLS_PROPERTY_FILE_SORTER = new Comparator<File>() {

		@Override
		public int compare(File o1, File o2) {
			int o1Matches = countMatches(o1.getName(),"_");
			int o2Matches = countMatches(o2.getName(),"_");
			if ( o1Matches != o2Matches ) {
				return ( o1Matches - o2Matches );
			}
			return ( o1.getName().compareTo(o2.getName()) );
		}
	};

	
	public static HelpTextContainer getInstance( String language, String country ) {
		Locale findLocale = new Locale(language,country);
		boolean writeRelation = false;
		HelpTextContainer container;
		// Construction, which reads every property file, runs while holding the map's lock, so
		// concurrent callers wait instead of building a second container for the same Locale.
		synchronized(allInstances) {
			container = allInstances.get( findLocale );
			if ( container == null ) {
				container = new HelpTextContainer(language,country);
				allInstances.put(findLocale, container);
				// relationsWritten is never reset, so only the first container created in the
				// process calls save, which runs after the lock is released.
				if (!relationsWritten) {
					writeRelation = true;
					relationsWritten = true;
				}
			}
		}
		if ( writeRelation ) {
			container.save();
		}
		return container;
	}
	
	public static HelpTextContainer getInstance() {
		Locale loc = Locale.getDefault();
		return getInstance(loc.getLanguage(), loc.getCountry());
	}

	private static final int MAX_ENTRIES = 2;
	
	/*
	 * size should ever be lower or equal two, but if three or more, then
	 * one of them will be removed by the LRU cache.
	 */
	private static Map<Locale,HelpTextContainer> allInstances = Collections.synchronizedMap( new LinkedHashMap<Locale,HelpTextContainer>(3/* initial capacity*/, 0.75f/*LOAD_FACTOR*/, true /* LRU*/) {
		
		private static final long serialVersionUID = 1L;

		// Called after each put; with access order on, the eldest entry is the locale least
		// recently got or put, so a third locale evicts the one unused longest. Callers still
		// holding an evicted container can use it, and a later getInstance for that locale
		// rebuilds it from the files.
		@Override
		protected boolean removeEldestEntry(Map.Entry<Locale, HelpTextContainer> eldest) {
			boolean retVal = size() > MAX_ENTRIES;
			if ( retVal ) {
				LOG.warn("HelpTextContainer eliminated from cache");
			}
			return retVal;
		}	
	});
	
	private static boolean relationsWritten = false;

	private final String language;
	
	private final String country;
	
	/**
	 * A synchronized wrapper, so findIds iterates it inside synchronized(data) as the wrapper
	 * requires.
	 */
	private final Map<HelpTextId,HelpText> data = Collections.synchronizedMap(new HashMap<HelpTextId, HelpText>());
	
	private final Map<ComponentId,HelpText> titles = Collections.synchronizedMap(new HashMap<ComponentId,HelpText>());
	
	private HelpTextContainer( String language, String country) {
		this.language = language;
		this.country = country;
		initContainer(TSCHelpServer.getInstance().getNlsDir());
		LOG.debug("created HelpTextContainer: language="+language+" country="+country);
	}

	private void initContainer(File directory) {
		// Without an NLS directory the container stays empty and every search returns no ids.
		if ( directory != null && directory.isDirectory() ) {
			IdRelation relation = IdRelation.getInstance();
			Set<ComponentId> foundCompIds = new HashSet<ComponentId>();
			FileFilter filter = new HelpFileFilter( language, country );
			File []files = directory.listFiles( filter );
			parseFiles( files, filter, foundCompIds, relation );
			// Titles are resolved only after all files are parsed, so a title is the value from
			// the last file that defined its key.
			for ( ComponentId componentId : foundCompIds)  {
				String titleKey = relation.getTitleKey(componentId);
				if ( titleKey != null ) {
					HelpTextId findId = new HelpTextId(componentId, titleKey);
					HelpText titleText = data.get(findId);
					if ( titleText != null ) {
						titles.put(componentId, titleText);
					}
				}
			}
		}
	}

	private void parseFiles(File[] files, FileFilter filter, Set<ComponentId> foundCompIds, IdRelation relation) {
		Arrays.sort(files,NLS_PROPERTY_FILE_SORTER);
		for ( File file : files) {
			if ( file.isDirectory() ) {
				File []subFiles = file.listFiles( filter );
				if ( subFiles != null && subFiles.length > 0 ) {
					parseFiles( subFiles, filter, foundCompIds, relation );
				}
			}
			else {
				parseFile( file, foundCompIds, relation );
			}
		}
	}
	private void parseFile( File file, Set<ComponentId> foundCompIds, IdRelation relation ) {
		if ( file != null && file.isFile() ) {
			if ( LOG.isDebugEnabled() ) {
				LOG.debug("parse: file="+file);
			}
			Properties props = new Properties();
			BufferedReader br = null;
			try {
				// FileReader decodes with the platform default charset.
				br = new BufferedReader( new FileReader(file));
				props.load(br);
				Set<Map.Entry<Object,Object>> entrySet = props.entrySet();
				if ( entrySet.size() > 0 ) {
					for ( Map.Entry<Object,Object> entry : entrySet ) {
						String key = (String) entry.getKey();
						if ( relation != null ) {
							ComponentId compId = relation.getCompId(key);
							// Keys with no ComponentId are logged and skipped; a null relation
							// skips every key.
							if ( compId != null ) {
								foundCompIds.add(compId);
								String line = (String) entry.getValue();
								String normLine = HelpTextUtility.normalizeHelpText(line);
								HelpTextId textId = new HelpTextId(compId, key);
								HelpText plainHelpText = new HelpText(textId, line, normLine);
								if ( data.put(textId,plainHelpText) != null && LOG.isDebugEnabled() ) {
									LOG.debug("replaced: "+key);
								}
							}
							else {
								LOG.debug("key not found (in TSCD file): key="+key+" propertyFile="+file);
							}
						}
					}
				}
				else {
					LOG.debug("empty property file: file="+file);
				}
			} catch (FileNotFoundException e) {
				LOG.warn("file not found: "+file);
			} catch (IOException e) {
				LOG.warn("IOException reading file: file="+file);
			}
			finally {
				if ( br != null ) {
					try {
						br.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
			
		}
	}
	
	/**
	 * find the ids where searchText was found.
	 * @param searchText
	 * @param isRegex if false and the <code>searchText</code> contains upper
	 *  case characters, then the search will be case sensitive.
	 * @return array of found ids or empty array.
	 */
	public HelpTextId[] findIds( String searchText, boolean isRegex ) {
		if ( LOG.isDebugEnabled() ) {
			LOG.debug("findIds: searchText="+searchText+" isRegEx="+isRegex);
		}
		// A literal search is quoted, and with no upper-case letter it also gets the
		// case-insensitive Unicode flags: "detektor" matches "Detektor", but "Detektor" does not
		// match "detektor". A regex is compiled as given and an invalid one throws
		// PatternSyntaxException; searchText must not be null.
		if (!isRegex) {
			if ( searchText.equals( searchText.toLowerCase() )) {
				searchText = CASE_INSENSITIVE + Pattern.quote(searchText);
			}
			else {
				searchText = Pattern.quote(searchText);
			}
		}
		Pattern searchPattern = Pattern.compile(searchText);
		List<HelpTextId> foundIds = new LinkedList<HelpTextId>();
		synchronized (data) {
			for ( HelpText entry : data.values() ) {
				Matcher m = searchPattern.matcher( entry.getNormalizedText() );
				// find succeeds on a match anywhere in the normalized text; result order follows
				// HashMap iteration.
				if ( m.find() ) {
					foundIds.add(entry.getId());
				}
			}
		}
		return foundIds.toArray(new HelpTextId[foundIds.size()]);
	}
	
	public HelpText getText( HelpTextId textId ) {
		return data.get(textId);
	}
	
	public HelpText getTitle( ComponentId compId ) {
		return titles.get(compId);
	}
	
	private void save() {
		File dataDir = TSCHelpServer.getInstance().getRootDir();
		File saveFile = new File( dataDir, "HelpTextRelations.properties" );
		// The old file is deleted first, and if that fails nothing is written.
		if (saveFile.exists() && saveFile.isFile() ) {
			if (!saveFile.delete() ) {
				LOG.error( "cannot delete: " + saveFile );
				return;
			}
		}
		IdRelation relation = IdRelation.getInstance();
		relation.save( saveFile, titles );		
	}
	
	public static void main(String []args) {
		// Runs a case-sensitive regex search for a fixed word in the default locale and prints the
		// hit count.
		boolean caseInsensitive = false;
		String testStr = "Detektor";
		if ( caseInsensitive ) {
			testStr = CASE_INSENSITIVE + testStr;
		}
		HelpTextContainer container = HelpTextContainer.getInstance();
		if (container != null) {
			HelpTextId []ids = container.findIds(testStr, true);
			System.out.println("<"+testStr+">: Ids gefunden: "+ids.length );
		}
	}
	
}
