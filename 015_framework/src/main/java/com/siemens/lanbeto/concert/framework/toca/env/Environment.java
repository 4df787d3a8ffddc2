package com.siemens.lanbeto.concert.framework.toca.env;

import com.siemens.lanbeto.concert.framework.toca.env.xmlbind.XMLEnvironment;
import com.siemens.lanbeto.concert.framework.toca.env.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.framework.toca.env.xmlbind.XMLSystemProperty;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Environment hält alle Variablen des Projektes
 * 
 */
public class Environment {

	private static final Logger LOG = LoggerFactory.getLogger(Environment.class.getName());
	private Hashtable<String, String> variables = new Hashtable<>();
	private ArrayList<SystemProperty> properties = new ArrayList<>();
	// Set, welches alle Variablen enthält, die auch im Web gebraucht werden
	private Set<String> web = new HashSet<String>();
	
	private static final String ENV = "env.";
	private static final String SYS = "sys.";

	/**
	 * Konstruktor von Environment
	 * 
	 */
	public Environment() {
	}

	/**
	 * Liest die beiden Dateien, welche alle Variablendefinitionen beinhalten.
	 * 
	 * @param cfgFile Default Variablendefinition des Produktes
	 * @param dataFile Variablendefinition des Projektes
	 */
	public void load(File cfgFile, File dataFile) {
		
		// A missing default file leaves the environment empty, and the project file is then not
		// read either.
		if(!cfgFile.exists())
		{
			LOG.debug("load default file " + cfgFile.getPath() + " does not exist");
			return;
		}

		Hashtable<String, XMLParam> xmlParams = new Hashtable<String, XMLParam>();
		Hashtable<String, XMLSystemProperty> xmlProperties = new Hashtable<String, XMLSystemProperty>();

		// lese Default Variablendefinitionen
		XMLEnvironment xmlEnvironment = new XMLEnvironment();
		boolean bLoaded = xmlEnvironment.load(cfgFile.getPath());
		if (bLoaded) {
			XMLParam[] defaultParams = xmlEnvironment.getAllParam();
			for (int i = 0; i < defaultParams.length; i++) {
				XMLParam defaultParam = defaultParams[i];
				xmlParams.put(defaultParam.getName(), defaultParam);
				if (defaultParam.getWeb())
					web.add(defaultParam.getName());
			}
			XMLSystemProperty[] defaultProperties = xmlEnvironment
					.getAllSystemProperty();
			for (int i = 0; i < defaultProperties.length; i++) {
				XMLSystemProperty defaultProperty = defaultProperties[i];
				xmlProperties.put(defaultProperty.getName(), defaultProperty);
			}
		} else {
			LOG.error("load can't" + " load default file " + cfgFile);
		}

		if (dataFile.exists()) {
			// lese projekt spezifische Variablendefinitionen
			XMLEnvironment xmlProjectEnvironment = new XMLEnvironment();
			bLoaded = xmlProjectEnvironment.load(dataFile.getPath());
			if (bLoaded) {
				XMLParam[] projectParams = xmlProjectEnvironment.getAllParam();
				for (int i = 0; i < projectParams.length; i++) {
					XMLParam projectParam = projectParams[i];
					String paramName = projectParam.getName();
					// A project entry replaces the default entry of the same name.
					xmlParams.put(paramName, projectParam);
					// Names are only ever added to web, so a project entry without the web flag
					// does not clear a default's flag.
					if (projectParam.getWeb())
						web.add(projectParam.getName());
				}
				XMLSystemProperty[] projectProperties = xmlProjectEnvironment
						.getAllSystemProperty();
				for (int i = 0; i < projectProperties.length; i++) {
					XMLSystemProperty projectParam = projectProperties[i];
					String paramName = projectParam.getName();
					xmlProperties.put(paramName, projectParam);
				}
			} else {
				LOG.error("load can't" + " load project file " + dataFile);
			}
		}

		// wir machen 3 runs gegen umbekannte reihenfolge
		for (int loop = 0; loop < 3; loop++) {
			Set<Map.Entry<String, XMLParam>> paramSet = xmlParams.entrySet();
			Iterator<Map.Entry<String, XMLParam>> paramIt = paramSet
					.iterator();
			while (paramIt.hasNext()) {
				Map.Entry<String, XMLParam> paramPair = paramIt.next();
				String key = paramPair.getKey();
				XMLParam param = paramPair.getValue();
				String value = param.getValue();
				value = replacePercentVariables(value);
				variables.put(key, value);
			}
		}

		// Properties are resolved only after the variables are final, and the resolved value is
		// written back into the XML element before it is copied.
		Set<Map.Entry<String, XMLSystemProperty>> propertySet = xmlProperties
				.entrySet();
		Iterator<Map.Entry<String, XMLSystemProperty>> propertyIt = propertySet
				.iterator();
		while (propertyIt.hasNext()) {
			Map.Entry<String, XMLSystemProperty> propertyPair = propertyIt.next();
			XMLSystemProperty xmlSystemProperty = propertyPair.getValue();
			String value = xmlSystemProperty.getValue();
			if (value != null) {
				value = replacePercentVariables(value);
				xmlSystemProperty.setValue(value);
			}
			SystemProperty systemProperty = new SystemProperty(xmlSystemProperty);
			properties.add(systemProperty);
		}

		if (LOG.isDebugEnabled()) {
			ArrayList<String> keys = new ArrayList<>(variables.keySet());
			Collections.sort(keys);
			for (int i = 0; i < keys.size(); i++) {
				String key = keys.get(i);
				LOG.debug("Environment: " + key + "=" + variables.get(key));
			}
		}
	}

	/**
	 * Ersetzt Arrayvariablen
	 * 
	 * @param text Text, welcher die Variablen enthält
	 * @param useDefaultArrayVariable ob Defaultvariable statt leerem Ergebnis verwendet werden soll
	 * @return Text, bei welchem die Variablen ersetzt worden sind
	 */
	public String replaceArrayVariables(String text,
			boolean useDefaultArrayVariable) {
		if (LOG.isDebugEnabled())
			LOG.debug("replaceArrayVariables text=" + text + " default="
					+ useDefaultArrayVariable);

		if (text == null)
			return null;

		// Wir suchen nach "@<Index>,<Variable1>,<Variable2>@
		StringBuffer result = new StringBuffer();

		// Replaces @index,indexVar,valueVar@ by picking from valueVar the entry at the position of
		// index in indexVar. Example: indexVar="a,b,default", valueVar="1,2,3":
		// "@b,indexVar,valueVar@" gives "2"; with defaults enabled, "@z,indexVar,valueVar@" gives
		// "3".
		int lastRight = 0;
		int index = 0;
		int left = text.indexOf('@', index);
		while (left != -1 && index < text.length()) {
			result.append(text.substring(lastRight, left));
			int right = text.indexOf('@', left + 1);
			// An unmatched '@' drops it and all text after it.
			if (right == -1) {
				// missing right at sign
				LOG.error("replaceArrayVariables missing right at sign in "
						+ text);
				return result.toString();
			}

			// get and resolve variable name
			String definition = text.substring(left + 1, right);
			// extra mechanism to replace at signs
			if (definition.equals("AtSign")) {
				result.append('@');
			} else {
				// Any definition that cannot be resolved is left in the output unchanged, with its
				// at signs.
				String replacementText = "@" + definition + "@";

				String parts[] = definition.split(",");
				if (parts.length == 3) {
					String indexString = parts[0];
					String indexArrayName = parts[1];
					String variableArrayName = parts[2];
					// format und auflösen der Indexvariable
					String indexArrayString = getVariable(indexArrayName);
					if (indexArrayString != null) {
						String indexArray[] = indexArrayString.split(",");
						int pos = -1;
						for (int i = 0; i < indexArray.length; i++) {
							// "default" only sets pos; an exact match later in the list still wins
							// because only an exact match stops the loop.
							if (useDefaultArrayVariable
									&& indexArray[i].equals("default"))
								pos = i;
							if (indexArray[i].equals(indexString)) {
								pos = i;
								break;
							}
						}
						if (pos != -1) {
							// format und auflösen der Variablenvariable
							String variableArrayString = getVariable(variableArrayName);
							if (variableArrayString != null) {
								String variableArray[] = variableArrayString
										.split(",");
								if (pos < variableArray.length) {
									replacementText = variableArray[pos];
								} else {
									LOG.error("replaceArrayVariables"
											+ " can't find" + " position " + pos
											+ " in " + variableArrayString);
								}
							} else {
								LOG.error("replaceArrayVariables" + " invalid"
										+ " variableArrayName "
										+ variableArrayName);
							}
						} else {
							LOG.error("replaceArrayVariables" + " can't find "
									+ indexString + " in " + indexArrayString);
						}
					} else {
						LOG.error("replaceArrayVariables" + " invalid"
								+ " indexArrayName " + indexArrayName);
					}
				} else {
					LOG.error("replaceArrayVariables" + " invalid" + " syntax"
							+ " in " + definition);
				}
				result.append(replacementText);
			}
			index = right + 1;
			left = text.indexOf('@', index);
			lastRight = right + 1;
		}
		// Appends the text after the last closing at sign.
		if (index < text.length())
			result.append(text.substring(index));
		return result.toString();
	}

	/**
	 * Ersetzt Variablen (%Var%)
	 * 
	 * @param text Text, welcher die Variablen enthält
	 * @return Text, bei welchem die Variablen ersetzt worden sind
	 */
	public String replacePercentVariables(String text) {
		return replacePercentVariables(text, new HashSet<String>());
	}

	private String replacePercentVariables(String text, Set<String> resolving) {
		if (text == null)
			return null;

		// Wir suchen nach "%Variable%"
		StringBuffer result = new StringBuffer();

		int lastRight = 0;
		int index = 0;
		int left = text.indexOf('%', index);
		while (left != -1 && index < text.length()) {
			result.append(text.substring(lastRight, left));
			int right = text.indexOf('%', left + 1);
			// As with at signs, an unmatched '%' drops it and the text after it.
			if (right == -1) {
				// Rechtes % fehlt
				LOG.error("replacePercentVariables"
						+ " missing right percent sign in " + text);
				return result.toString();
			}

			// get and resolve variable name
			String variableName = text.substring(left + 1, right);
			// Mechanismus um Prozentzeichen zu ersetzen
			if (variableName.equals("PercentSign")) {
				result.append('%');
			}
			// Mechanismus um das Office Password zu ersetzen
			else if (variableName.equals("OfficePassword")) {
				// Passwort ist Datum: YYYY+MM+DD
				Calendar now = Calendar.getInstance();
				int month = now.get(Calendar.MONTH) + 1;
				int day = now.get(Calendar.DAY_OF_MONTH);
				int year = now.get(Calendar.YEAR);
        int officePassword = (year + (month - 0) + day);
        result.append(officePassword);
			}
			// Mechanismus um das Office Datum zu ersetzen
			else if (variableName.equals("OfficeDate")) {
				// The double quotes are literal pattern characters, so the result carries them
				// around the date.
				DateFormat officeDateTimeFormat = new SimpleDateFormat("\"dd.MM.yyyy-HH:mm:ss\"");
				String officeDateTime = officeDateTimeFormat.format(new Date());
				result.append(officeDateTime);
			}
			else {
				// The value is resolved recursively, so variables may refer to other variables.
				String originalValue = resolving.contains(variableName) ? null : getVariable(variableName);
				if (originalValue != null) {
					resolving.add(variableName);
					String value = replacePercentVariables(originalValue, resolving);
					resolving.remove(variableName);
					result.append(value);
				} else {
					// Die Variable ist nicht definiert, daher wird das alles beibehalten
					result.append('%');
					result.append(variableName);
					result.append('%');
				}
			}
			index = right + 1;
			left = text.indexOf('%', index);
			lastRight = right + 1;
		}
		if (index < text.length())
			result.append(text.substring(index));
		return result.toString();
	}

	/**
	 * @return Variablen
	 */
	public Hashtable<String, String> getVariables() {
		// Returns the table itself, so changes by callers affect later lookups.
		return variables;
	}

	
	/**
	 * Liefert den zum Namen gehörenden Variablenwert
	 * Reihenfolge der Suche nach Variable:
	 * 1. System Property toca.env.<name>
	 * 2. Environment Variable bei Name env.<variable>
	 * 3. System Property bei Name sys.<property>
	 * 4. geladene Variable <name>
	 * 
	 * @param name Name nach dem gesucht wird
	 * @return zum Namen gehörender Variablenwert
	 */
	public String getVariable(String name) {
		if (name == null)
			return null;

		//Erste Quelle: das Property "toca.env.<name>"
		String value = System.getProperty("toca.env." + name);
		if (value != null) {
			LOG.debug("getVariable from system property toca.env.{}={}", name, value);
			return value;
		}
		
		//Zweite Quelle: <name>  startet mit "env."
		if(name.startsWith(ENV)) {
			String env = name.substring(ENV.length());
			// env. and sys. names never fall back to loaded variables; an unset name gives null.
			return System.getenv().get(env);
		}

		//Dritte Quelle: <name>  startet mit "sys."
		if(name.startsWith(SYS)) {
			String sys = name.substring(SYS.length());
			return System.getProperty(sys);
		}

		//Vierte Quelle: Variable
		return variables.get(name);
	}

	/**
	 * Gibt zurück, ob die übergebene Variable im Web benötigt wird
	 * 
	 * @param key Name der gesuchten Variable
	 * @return ob die Variable im Web benötigt wird
	 */
	public boolean isWeb(String key) {
		return web.contains(key);
	}
	
	/**
	 * @return System Properties aus den geladenen Dateien
	 */
	  public ArrayList<SystemProperty> getProperties() {
	    // Returns the list itself, not a copy.
	    return properties;
	  }

}
