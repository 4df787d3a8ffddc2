/*
 * Works out the server role name once per JVM and answers role questions about it by substring
 * matching. The single instance is built lazily through a holder class. Its constructor tries
 * sources in a fixed order: the SERVER_ROLE system property, then the environment variable, then
 * the data and cfg ServerRole.properties files, then the dynamic properties. Along the way it
 * moves a role found only in the cfg file into the data file and deletes the cfg file. The
 * MIGRATION flag is read separately from a system property.
 */
package com.siemens.lanbeto.concert.framework.util;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerRoleUtil {

	private static final Logger LOG = LoggerFactory.getLogger(ServerRoleUtil.class);

	private static final String SERVER_ROLE_FILENAME = "ServerRole.properties";
	private static final String PROPERTY_NAME_SERVER_ROLE = "SERVER_ROLE";
	private static final String PROPERTY_NAME_MIGRATION = "MIGRATION";

	/**
	 * Only the constant names are used, as case-sensitive substrings searched for inside a role
	 * name; there is no parsing or exact comparison.
	 */
	private enum StandardServerRole {
		AS_Role,
		GS_Role,
		CS_Role,
		Guide,
		OT,
		SERVER_SCALA,
		SERVER_SIMU,
		SERVER_SA,
		SERVER_TE,
		MIGRATION
	}

	/**
	 * Matching is by contains, so "Guide_1" makes isAS, isGS and isCS all true. A null roleName
	 * throws NullPointerException; the instance overloads check for null before calling these.
	 */
	public static boolean isAS(final String roleName) {
		return roleName.contains(StandardServerRole.AS_Role.name())
				|| roleName.contains(StandardServerRole.Guide.name())
				|| roleName.contains(StandardServerRole.OT.name());
	}

	public static boolean isGS(final String roleName) {
		return roleName.contains(StandardServerRole.GS_Role.name())
				|| roleName.contains(StandardServerRole.OT.name())
				|| roleName.contains(StandardServerRole.Guide.name());
	}

	public static boolean isCS(final String roleName) {
		return roleName.contains(StandardServerRole.CS_Role.name())
				|| roleName.contains(StandardServerRole.OT.name())
				|| roleName.contains(StandardServerRole.Guide.name());
	}

	/**
	 * True for any of the four SERVER_ roles; e.g. "SERVER_SA_2" is a core server, while "GS_Role"
	 * is not.
	 */
	public static boolean isCoreServer(final String roleName) {
		return roleName.contains(StandardServerRole.SERVER_SCALA.name())
				|| roleName.contains(StandardServerRole.SERVER_SIMU.name())
				|| roleName.contains(StandardServerRole.SERVER_SA.name())
				|| roleName.contains(StandardServerRole.SERVER_TE.name());
	}

	public static boolean isHelpServer(final String roleName) {

		// Help servers are GS, OT, Guide and every core server role. A name holding only "AS_Role"
		// or "CS_Role" returns false.
		final String[] helpServerRoles = {
				StandardServerRole.GS_Role.name(),
				StandardServerRole.OT.name(),
				StandardServerRole.Guide.name(),
				StandardServerRole.SERVER_SCALA.name(),
				StandardServerRole.SERVER_SIMU.name(),
				StandardServerRole.SERVER_SA.name(),
				StandardServerRole.SERVER_TE.name() 
		};

		for (final String role : helpServerRoles) {
			if (roleName.contains(role)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Uses the literal text, which is the same as the Guide constant's name, so it matches the
	 * same names that the other checks use for Guide.
	 */
	public static boolean isGuide(final String roleName) {		
		return roleName.contains("Guide");
	}
	
	/**
	 * Returns properties from file.
	 * 
	 * @param propertyFile
	 * @return properties, or null if the file does not exist or cannot be read
	 */
	private static Properties getPropertiesFromFile(final File propertyFile) {
		// Stays null when the file is null, missing or unreadable; callers must handle null, as
		// the constructor does by substituting empty Properties.
		Properties retVal = null;


		if (propertyFile != null && propertyFile.exists()) {
			FileInputStream propInFile = null;

			try {

				Properties prop = new Properties();
				propInFile = new FileInputStream(propertyFile);

				prop.load(propInFile);
				retVal = prop;

			} catch (FileNotFoundException e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("getPropertiesFromFile: properties file not found: file=" + propertyFile);
				}
			} catch (IOException e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("getPropertiesFromFile: error reading properties file: file=" + propertyFile);
				}
			} finally {

				// Closing in finally releases the stream even when load fails part way.
				if (propInFile != null) {
					try {
						propInFile.close();

					} catch (IOException e) {
						// NOWARN
					}
				}
			}
		}

		return retVal;
	}
	
	/**
	 * Replaces the whole file with prop's contents. Returns true only after store completed, and
	 * false for a null file or any I/O failure; those failures are logged only at debug level.
	 */
	private static boolean writePropertiesToFile(final File propertyFile, final Properties prop) {
		boolean retVal = false;

		if (propertyFile == null) {
			LOG.error("writePropertiesToFile: invalid file: file=" + propertyFile);
			return false;
		}
		
		if (propertyFile.exists()) {
			LOG.debug("writePropertiesToFile: overwriting existing properties: file=" + propertyFile);
		}
		
		FileOutputStream propOutFile = null;

		try {

			propOutFile = new FileOutputStream(propertyFile);

			prop.store(propOutFile, null);

			retVal = true;

		} catch (FileNotFoundException e) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("getPropertiesFromFile: properties file not found: file=" + propertyFile);
			}
		} catch (IOException e) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("getPropertiesFromFile: error reading properties file: file=" + propertyFile);
			}
		} finally {

			if (propOutFile != null) {
				try {
					propOutFile.close();

				} catch (IOException e) {
					// NOWARN
				}
			}
		}

		return retVal;
	}

	/**
	 * The JVM initialises this holder on the first getInstance call and only once, so construction
	 * is lazy and runs a single time without explicit locking.
	 */
	private static final class InstanceHolder {

		private final static ServerRoleUtil instance = new ServerRoleUtil();
	}

	public static ServerRoleUtil getInstance() {
		return InstanceHolder.instance;
	}

	private final String serverRoleName;
	private final boolean migrationModeEnabled;

	private ServerRoleUtil() {
		
		// Boolean.parseBoolean gives true only for "true" in any case, so a value such as "yes" or
		// "1" leaves migration disabled.
		String migrationEnabledStr = System.getProperty(PROPERTY_NAME_MIGRATION);
		if (migrationEnabledStr == null || migrationEnabledStr.isEmpty()) {
			migrationModeEnabled = false;
		} else {
			migrationModeEnabled = Boolean.parseBoolean(migrationEnabledStr);
		}
		
		String tmpServerRoleName = null;

		final DynamicProperties dynamicProperties = DynamicProperties.getDynamicProperties(SERVER_ROLE_FILENAME);

		// Precedence
		// (1) System property
		// (2) Environment variable
		// (3) File data/properties/ServerRole.properties
		// (4) File cfg/ServerRole.properties (moved to (3) if possible)
		// (5) Dynamic property (or null)
		
		boolean isSystempropertyUsed = true;
		
		// An empty system property is non-null and therefore still wins over every other source.
		tmpServerRoleName = System.getProperty(PROPERTY_NAME_SERVER_ROLE);
		
		if (tmpServerRoleName != null) {
			// intentionally empty
		} else {
			tmpServerRoleName = System.getenv(PROPERTY_NAME_SERVER_ROLE);
			isSystempropertyUsed = false;
		}

		if (tmpServerRoleName != null) {
			if (isSystempropertyUsed) {
				LOG.debug("ServerRoleUtil(): used SERVER_ROLE from System.properties (e.g. command line)");
			} else {
				LOG.debug("ServerRoleUtil(): used SERVER_ROLE from Environment");				
			}
		} else {
			
			// read ServerRole from data/properties/ServerRole.properties
			
			final File systemPropertyFileFromData = new File(dynamicProperties.getPropertyFilename());
			// A missing data file yields empty Properties, so serverRoleFromData is null and a
			// later write creates the file from scratch.
			Properties propFromData = getPropertiesFromFile(systemPropertyFileFromData);
			if (propFromData == null) {
				propFromData = new Properties();
			}

			final String serverRoleFromData = propFromData.getProperty(PROPERTY_NAME_SERVER_ROLE);
			
			// read ServerRole from cfg/ServerRole.properties
			
			File serverRoleFile = new File(Application.getCfgDir(Application.Root.APP), SERVER_ROLE_FILENAME);
			
			final Properties propFromCfgServerrole = getPropertiesFromFile(serverRoleFile);
			
			// The data file's value is only used when the cfg file could be read. If the cfg file
			// is absent, the result comes from the dynamic properties instead.
			if (propFromCfgServerrole != null) {

				final String serverRoleFromServerrole = propFromCfgServerrole.getProperty(PROPERTY_NAME_SERVER_ROLE);
				
				// The data file wins. The cfg file is deleted only when both hold the same role;
				// if they differ, it is kept so the values can be merged by hand.
				if (serverRoleFromData != null) {
					tmpServerRoleName = serverRoleFromData;
					LOG.debug("ServerRoleUtil(): used ServerRole from data/properties/"+SERVER_ROLE_FILENAME);
					
					if (serverRoleFromData.equals(serverRoleFromServerrole)) {
						if (serverRoleFile.delete()) {
							LOG.debug("ServerRoleUtil(): old properties file deleted: file="+serverRoleFile);
						}
						else {
							LOG.error("ServerRoleUtil(): error deleting properties file: file="+serverRoleFile);
						}
						
					} else {
						LOG.error("ServerRoleUtil(): both cfg/"+SERVER_ROLE_FILENAME+" and data/properties/"+SERVER_ROLE_FILENAME+":"+PROPERTY_NAME_SERVER_ROLE+" are set: ignoring cfg/"+SERVER_ROLE_FILENAME+". Please merge manually");
					}

				} else if (serverRoleFromServerrole != null) {
					tmpServerRoleName = serverRoleFromServerrole;
					LOG.debug("ServerRoleUtil(): used ServerRole from cfg/"+SERVER_ROLE_FILENAME);
					
					// The delete happens only after the write succeeded, so the role is never lost
					// from both files. If neither file sets the role, the name stays null.
					propFromData.setProperty(PROPERTY_NAME_SERVER_ROLE, tmpServerRoleName);
					if (writePropertiesToFile(systemPropertyFileFromData, propFromData)) {
						if (serverRoleFile.delete()) {
							LOG.debug("ServerRoleUtil(): old properties file deleted: file="+serverRoleFile);
						}
						else {
							LOG.error("ServerRoleUtil(): error deleting properties file: file="+serverRoleFile);
						}
					} else {
						LOG.error("ServerRoleUtil(): error updating properties file: file="+systemPropertyFileFromData);
					}					
				}
			} else {
			
				// May still be null if the dynamic properties have no SERVER_ROLE entry.
				tmpServerRoleName = dynamicProperties.getProperty(PROPERTY_NAME_SERVER_ROLE);	
				LOG.debug("ServerRoleUtil(): used ServerRole from dynamic properties");
			}
		}

		// May be null. The instance checks then default to true for AS, GS and help server, and to
		// false for CS, core server and Guide.
		this.serverRoleName = tmpServerRoleName;
	}

	public String getServerRoleName() {
		return this.serverRoleName;
	}

	public boolean isAS() {
		if (this.serverRoleName == null) {
			return true;
		}
		return isAS(this.serverRoleName);
	}

	public boolean isGS() {
		if (this.serverRoleName == null) {
			return true;
		}

		return isGS(this.serverRoleName);
	}

	public boolean isCS() {
		if (this.serverRoleName == null) {
			return false;
		}

		return isCS(this.serverRoleName);
	}

	public boolean isCoreServer() {
		if (this.serverRoleName == null) {
			return false;
		}

		return isCoreServer(this.serverRoleName);
	}

	public boolean isHelpServer() {
		if (this.serverRoleName == null) {
			return true;
		}

		return isHelpServer(this.serverRoleName);
	}
	
	
	public boolean isGuide() {
		if (this.serverRoleName == null) {
			return false;
		}

		return isGuide(this.serverRoleName);
	}

	
	/**
	 * Fixed at construction from the MIGRATION system property; later changes to that property are
	 * not seen.
	 */
	public boolean isMigration() {
		return this.migrationModeEnabled;
	}

}
