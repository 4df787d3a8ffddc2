/*
 * Resolves the paths in the PathInfo enum into Java system properties when the component is
 * initialised. On Windows, onInit runs a REG Query for each enum entry, first against a primary
 * registry path and then against a fallback path. It takes the value column of the output and
 * passes it to setSystemProperty, which leaves an existing property alone unless the entry allows
 * overwriting. Keys named in IGNORE_REGISTRY_KEYS instead get paths derived from the jAppl
 * property as it stood before the registry pass. On every platform, the properties still missing
 * are then filled from PathInfo, and the jAppl property must exist afterwards.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * A one-step appstarter component whose work happens in onInit; onStartup only logs the resolved
 * paths again before delegating.
 */
public class RegistryPropertySetter extends OneStepAppstarterComponent {

  private static Logger log = Logger.getLogger(RegistryPropertySetter.class
      .getName());

  /**
   * Matched against parameter keys ignoring case. Its value is a comma-separated list of registry
   * key names, each trimmed and later compared case-sensitively; for example, " A , B" ignores
   * exactly "A" and "B".
   */
  private static final String PARAM_IGNORE_REGISTRY_KEYS = "IGNORE_REGISTRY_KEYS";

  /**
   * Called from AppStarterComponent.
   * <p>
   * This method checks all available properties of PathInfo enum.
   * <p>
   * On Windows it reads the registry key of each PathInfo and sets the
   * corresponding system property, unless the key is listed in the
   * IGNORE_REGISTRY_KEYS parameter. Afterwards all system properties that are
   * still missing are set to the PathInfo paths.
   */
  @Override
  protected void onInit(AppStarterComponentCfg cfg)
      throws AppStarterComponentException {
    log.info("onInit()");

    super.onInit(cfg);

    // Alias variable, only used internally, used to trace original
    // JApplicationRootPath
    String strApplicationRootPathOrg = null;
    // An empty string means nothing is ignored, because the matching step later only runs when the
    // length is above zero.
    String strIgnoreRegistryKeys = "";

    // extract param list, i.e. paramMap contents of appStarterComponentsCfg
    Iterator<String> it = cfg.getParamKeySet().iterator();
    // If more than one parameter key matches ignoring case, the value of the last one iterated
    // wins.
    while (it.hasNext()) {
      String paramKey = it.next().toString();
      String paramValue = cfg.getParam(paramKey);

      log.info("Found paramKey=" + paramKey + " paramValue=" + paramValue);

      if ((paramKey != null)
          && (paramKey.compareToIgnoreCase(PARAM_IGNORE_REGISTRY_KEYS) == 0)
          && (paramValue != null)) {
        strIgnoreRegistryKeys = paramValue;

        // Splitting and trimming here only feed the log; the actual matching splits the stored
        // string again for every registry value found.
        String[] astrRegistryKeys = paramValue.split(",");
        int countRegistryKeys = ((astrRegistryKeys == null) ? 0
            : astrRegistryKeys.length);
        for (int nRegistryKeyCounter = 0; nRegistryKeyCounter < countRegistryKeys; nRegistryKeyCounter++) {
          String strRegistryKey = astrRegistryKeys[nRegistryKeyCounter];

          strRegistryKey = strRegistryKey.trim();

          log.info("Registry Key=\"" + strRegistryKey + "\" will be ignored");
        }
      }
    }

    // access to that enum with PathInfo.values()
    final PathInfo[] aPathInfo = PathInfo.values();

    /*
     * read registry.
     */
    if (isWindows()) {
      // get the path from registry.
      log.info("isWindows()=True");
      log.info("****************** Environment before reading registry *********************");
      // Captured before any registry value is applied, so ignored keys are derived from the jAppl
      // value given at JVM startup even if the registry pass later replaces it.
      strApplicationRootPathOrg = System
          .getProperty(PathInfo.jAppl.propertyName);
      if (strApplicationRootPathOrg == null) {
        log.info("System Property \"" + PathInfo.jAppl.propertyName
            + "\" does not exist");
      } else {
        log.info("System Property \"" + PathInfo.jAppl.propertyName + "\" = \""
            + strApplicationRootPathOrg + "\"");
      }

      log.info("****************** Reading registry keys *********************");

      {
        // this is done only for Windows.

        for (int iPathInfoCounter = 0; iPathInfoCounter < aPathInfo.length; iPathInfoCounter++) {
          PathInfo myPathInfo = aPathInfo[iPathInfoCounter];
          String strSystemProperty = myPathInfo.propertyName;
          String strRegistryKey = myPathInfo.registryKeyPostfix;
          String strRegistryPath1 = myPathInfo.getRegistryPath1();
          String strRegistryPath2 = myPathInfo.getRegistryPath2();
          boolean bRegistryKeyFound = false;
          boolean bRegQueryFormatError = false;
          int nUsedRegistryKeyPath = 1;

          // Entries without a registry key or property name are skipped here; keyless entries are
          // handled by the BaseInstallDir derivation or by the final fill loop.
          if ((strRegistryKey == null) || (strRegistryKey.length() == 0)
              || (strSystemProperty == null)
              || (strSystemProperty.length() == 0))
            continue;

          String strRegQueryResultLine1 = "";
          String strRegQueryResultLine2 = "";
          String strRegQueryResultLine3 = "";
          String strRegQueryResultLine4 = "";
          String strRegQueryResultLine5 = "";

          final String strExec1 = "REG Query " + strRegistryPath1 + " /v "
              + strRegistryKey;
          final String strExec2 = "REG Query " + strRegistryPath2 + " /v "
              + strRegistryKey;

          try {
            Process regExecProcRegistryPath1 = Runtime.getRuntime().exec(
                strExec1);

            // A nonzero exit code is taken as key not found, and the same key is then queried
            // under the second path; nUsedRegistryKeyPath only selects which path the log messages
            // name.
            int exitValueREGQuery = regExecProcRegistryPath1.waitFor();

            BufferedReader regExecIn = new BufferedReader(
                new InputStreamReader(regExecProcRegistryPath1
                    .getInputStream()));
            if (exitValueREGQuery != 0) {
              // Error code is returned if registry key could not be found.
              // => Try backup registry key (for registry key
              // WOW6432Node<<...>>)
              nUsedRegistryKeyPath = 2;
              Process regExecProcRegistryPath2 = Runtime.getRuntime().exec(
                  strExec2);

              exitValueREGQuery = regExecProcRegistryPath2.waitFor();

              regExecIn = new BufferedReader(new InputStreamReader(
                  regExecProcRegistryPath2.getInputStream()));
            }

            if (exitValueREGQuery == 0) {
              // Set pessimistically and cleared only once a value has been applied, so a
              // successful query whose output cannot be parsed ends in the unknown-format error
              // below.
              bRegQueryFormatError = true;

              // Up to five output lines are read; readLine returns null past the end of output,
              // which the null checks below rely on.
              strRegQueryResultLine1 = regExecIn.readLine(); // Empty line or
              // second line
              // (Windows
              // 2000)
              strRegQueryResultLine2 = regExecIn.readLine(); // Second or third
              // line
              strRegQueryResultLine3 = regExecIn.readLine(); // Actual Registry
              // Value for
              // Win XP
              strRegQueryResultLine4 = regExecIn.readLine(); // Perhaps for
              // Win XP
              strRegQueryResultLine5 = regExecIn.readLine(); // Actual Registry
              // Value for
              // Win 7

              String strUsedRegQueryResultLine = strRegQueryResultLine3;

              // For Windows 7 the reg.exe version 3.0 is used. In this version
              // the REG Query command has another output
              if ((strRegQueryResultLine2 != null)
                  && (strRegQueryResultLine2.indexOf("REG.EXE VERSION 3.0") != -1)) {
                // When the second line reports reg.exe version 3.0, the value sits on the fifth
                // line instead of the third.
                strUsedRegQueryResultLine = strRegQueryResultLine5;
              }

              if ((strRegQueryResultLine1 != null)
                  && (strRegQueryResultLine2 != null)
                  && (strRegQueryResultLine3 != null)
                  && (strUsedRegQueryResultLine != null)
                  && (strUsedRegQueryResultLine.length() > 10)) {
                // The value line is trimmed and split on runs of whitespace with a limit of three,
                // so spaces inside the value survive; for example, "InstallDir    REG_SZ
                // C:\Program Files\X" gives the value "C:\Program Files\X".
                strUsedRegQueryResultLine = strUsedRegQueryResultLine.trim();

                // reg query produces line (as third line) as follows\n
                // <KEYNAME><TAB><REG_TYPE><TAB><VALUE>
                String astrColumns[] = strUsedRegQueryResultLine
                    .split("\\s+", 3);

                if (astrColumns.length == 3) {
                  // Test OK.
                  String strRegistryValue = astrColumns[2];

                  if (nUsedRegistryKeyPath == 1) {
                    log.info("Found Registry Value=\"" + strRegistryValue
                        + "\" for Key=\"" + strRegistryKey
                        + "\" (RegistryPath=\"" + strRegistryPath1 + "\")");
                  } else {
                    log.info("Found Registry Value=\"" + strRegistryValue
                        + "\" for Key=\"" + strRegistryKey
                        + "\" (RegistryPath=\"" + strRegistryPath2 + "\")");
                  }

                  if ((strRegistryValue != null)
                      && (strRegistryValue.length() > 0)) {
                    boolean bIgnoredRegistryKey = false;
                    if ((strIgnoreRegistryKeys != null)
                        && (strIgnoreRegistryKeys.length() > 0)) {
                      String[] astrRegistryKeys = strIgnoreRegistryKeys
                          .split(",");
                      int countRegistryKeys = ((astrRegistryKeys == null) ? 0
                          : astrRegistryKeys.length);
                      for (int nRegistryKeyCounter = 0; nRegistryKeyCounter < countRegistryKeys; nRegistryKeyCounter++) {
                        String strIgnoredRegistryKey = astrRegistryKeys[nRegistryKeyCounter];

                        strIgnoredRegistryKey = strIgnoredRegistryKey.trim();
                        // Exact, case-sensitive comparison after trimming each ignore-list entry.
                        if (strIgnoredRegistryKey.compareTo(strRegistryKey) == 0) {
                          log.warn("Registry Key=" + strRegistryKey
                              + " ignored by paramMap Entry \""
                              + PARAM_IGNORE_REGISTRY_KEYS + "\"");

                          // Ignoring a key requires the original jAppl value; without it the
                          // exception is thrown and passed on by the catch below, aborting onInit.
                          if ((strApplicationRootPathOrg != null)
                              && (strApplicationRootPathOrg.length() > 0)) {
                            log.warn("   ==> Using original "
                                + PathInfo.jAppl.propertyName + " = \""
                                + strApplicationRootPathOrg + "\"");

                            String strSystemPropertyValue = "";
                            // Set to default
                            if (myPathInfo == com.siemens.lanbeto.csc.gen.constants.PathInfo.BaseInstallDir) {
                              // The default path is derived from the original jAppl path. For
                              // jAppl "C:\inst\app", BaseInstallDir becomes "C:\inst"; a
                              // subdirectory entry named log becomes "C:\inst\app\log"; any other
                              // entry named log becomes "C:\inst\log".
                              strSystemPropertyValue = (new File(
                                  strApplicationRootPathOrg).getParent())
                                  .toString();
                            } else if (myPathInfo.defaultIsJApplSubdirectory) {
                              strSystemPropertyValue = (new File(
                                  strApplicationRootPathOrg)).toString()
                                  + File.separatorChar + myPathInfo.name();
                            } else {
                              strSystemPropertyValue = (new File(
                                  strApplicationRootPathOrg).getParent())
                                  .toString()
                                  + File.separatorChar + myPathInfo.name();
                            }

                            setSystemProperty(myPathInfo,
                                myPathInfo.propertyName, strSystemPropertyValue,
                                "");

                            // Leaves the ignore loop; the continue below then skips the registry
                            // value and the not-found logging for this entry.
                            bIgnoredRegistryKey = true;
                            break;
                          } else {
                            throw new AppStarterComponentException(
                                "Registry Key=" + strRegistryKey
                                    + " ignored by paramMap Entry \""
                                    + PARAM_IGNORE_REGISTRY_KEYS
                                    + "\" but system property "
                                    + PathInfo.jAppl.propertyName
                                    + " is missing");
                          }
                        }
                      }
                    }

                    if (bIgnoredRegistryKey == true) {
                      continue;
                    }

                    // May be refused without error if the property already exists and the entry
                    // does not allow overwriting.
                    setSystemProperty(myPathInfo, strSystemProperty,
                        strRegistryValue, "");

                    // Get remaining variables from single base install dir
                    if (myPathInfo == PathInfo.BaseInstallDir) {
                      // Variables for which no registry key was set are
                      // derived from base install directory
                      for (int iPathInfoCounterNoRegistryKey = 0; iPathInfoCounterNoRegistryKey < aPathInfo.length; iPathInfoCounterNoRegistryKey++) {
                        // Every entry without a registry key but with a property name gets the
                        // BaseInstallDir value joined with its enum name, for example "D:\base"
                        // plus log gives "D:\base\log"; setSystemProperty still keeps existing
                        // values.
                        final PathInfo myPathInfoNoRegistryKey = aPathInfo[iPathInfoCounterNoRegistryKey];
                        String strSystemPropertyNoRegistryKey = myPathInfoNoRegistryKey.propertyName;
                        String strRegistryKeyNoRegistryKey = myPathInfoNoRegistryKey.registryKeyPostfix;
                        String strNameNoRegistryKey = myPathInfoNoRegistryKey
                            .name();

                        if (((strRegistryKeyNoRegistryKey == null) || (strRegistryKeyNoRegistryKey
                            .length() == 0))
                            && (strSystemPropertyNoRegistryKey != null)) {
                          // Set to derived from original
                          String strSystemPropertyValue = (new File(
                              strRegistryValue, strNameNoRegistryKey))
                              .toString();

                          setSystemProperty(
                              myPathInfoNoRegistryKey,
                              strSystemPropertyNoRegistryKey,
                              strSystemPropertyValue,
                              " (Derived from " + PathInfo.BaseInstallDir + ")");
                        }
                      }
                    }

                    bRegistryKeyFound = true;
                    bRegQueryFormatError = false;
                  }

                }
              }
            }
          } catch (AppStarterComponentException e) {
            // Rethrown separately so the missing-jAppl error stops initialisation instead of being
            // logged by the generic catch.
            throw e;
          } catch (Exception e) {
            // Other failures are only logged, naming whichever query command was in use.
            if (nUsedRegistryKeyPath == 1)
              log.error("Exception while executing \"" + strExec1 + "\"", e);
            else
              log.error("Exception while executing \"" + strExec2 + "\"", e);
          }

          if (bRegistryKeyFound == false) {
            // Reached when a query succeeded but no value was applied, and all five raw lines are
            // logged for diagnosis.
            if (bRegQueryFormatError) {
              log.error("Unknown REG QUERY output format: Line1="
                  + strRegQueryResultLine1 + "Line2=" + strRegQueryResultLine2
                  + "Line3=" + strRegQueryResultLine3 + "Line4="
                  + strRegQueryResultLine4 + "Line5=" + strRegQueryResultLine5);

            } else if (nUsedRegistryKeyPath == 1) {
              log.warn("No Registry Value found for Key=\"" + strRegistryKey
                  + "\" (RegistryPath=\"" + strRegistryPath1 + "\")");

            } else {
              log.warn("No Registry Value found for Key=\"" + strRegistryKey
                  + "\" (RegistryPath=\"" + strRegistryPath1 + "\" & \""
                  + strRegistryPath2 + "\")");
            }
          }
        }
      }
    } else {
      // so you aren't under windows platform.
      log.info("isWindows()=False");
    }

    log.info("************* System properties not set by registry ***********");
    // set all system properties that are still missing
    for (int iPathInfoCounter = 0; iPathInfoCounter < aPathInfo.length; iPathInfoCounter++) {
      PathInfo myPathInfo = aPathInfo[iPathInfoCounter];
      String strSystemProperty = myPathInfo.propertyName;
      // Existing values are compared against PathInfo's path after separator normalisation; a
      // mismatch is only logged, never corrected.
      String strSystemPropertyValue = myPathInfo.getPath().toString();
      String strSystemPropertyValueFound = System.getProperty(strSystemProperty);

      if ((strSystemPropertyValueFound != null)
          && (strSystemPropertyValueFound.length() != 0)) {
        // because of absolute path given -> map possibly different separators
        strSystemPropertyValueFound = (new File(strSystemPropertyValueFound))
            .toString();
        if (strSystemPropertyValueFound.compareTo(strSystemPropertyValue) != 0) {
          log.error("System Property=\"" + strSystemProperty
              + "\": Current Value=\"" + strSystemPropertyValueFound
              + "\" differs from PathInfo Value=\"" + strSystemPropertyValue
              + "\"");
        }
      } else {
        log.info("Setting not existing System Property=\"" + strSystemProperty
            + "\" to Value=\"" + strSystemPropertyValue + "\"");
        // Missing or empty properties are set directly, bypassing setSystemProperty and its
        // overwrite rule.
        System.setProperty(strSystemProperty, strSystemPropertyValue);
      }
    }

    logResults();

    log.info("************* Check for existance of \""
        + PathInfo.jAppl.propertyName + "\" ***********");
    // Re-read after both the registry pass and the fill loop, so this check sees the final value.
    strApplicationRootPathOrg = System.getProperty(PathInfo.jAppl.propertyName);
    if (strApplicationRootPathOrg == null) {
      throw new AppStarterComponentException("System Property \""
          + PathInfo.jAppl.propertyName
          + "\" is neither set on Java VM startup nor by registry key!");
    }
    log.info("==> Log continued in log directory " + PathInfo.log.getPath());

  }

  @Override
  protected void onStartup() throws AppStarterComponentException {
    log.info("onStartup()");
    logResults();

    super.onStartup();

  }

  public RegistryPropertySetter() {
    super();
  }

  @Override
  protected void onShutdown() throws AppStarterComponentException {
    log.info("onShutdown()");
    super.onShutdown();
  }

  /**
   * Passes the startup period straight to the superclass.
   */
  public RegistryPropertySetter(int componentStartupPeriod) {
    super(componentStartupPeriod);

  }

  /**
   * Internal Configuration
   *
   * @return true, if the OS is windows, e.g. name contains windows.
   */
  private boolean isWindows() {
    // A case-insensitive substring test on os.name.
    if (System.getProperty("os.name").toLowerCase().indexOf("windows") > -1)
      return true;
    else
      return false;
  }

  /**
   * Logs the path and system property name of every PathInfo entry.
   */
  private void logResults() {
    log.info("****************** RegistryPropertySetter Results *********************");
    final PathInfo[] aPathInfo = PathInfo.values();
    for (int iPathInfoCounter = 0; iPathInfoCounter < aPathInfo.length; iPathInfoCounter++) {
      PathInfo myPathInfo = aPathInfo[iPathInfoCounter];
      String strName = myPathInfo.name();
      String strSystemProperty = myPathInfo.propertyName;
      // Logs, for each entry, the File that getPath(null) returns, alongside the property name.
      File fDefaultValue = myPathInfo.getPath(null);

      log.info("PathInfo." + strName + ": Path=\"" + fDefaultValue.toString()
          + "\" SystemProperty=\"" + strSystemProperty + "\")");
    }
  }

  /**
   * sets a system property if the system property does not already exist If
   * myPathInfo.overwriteExistingSystemProperty is true then the system property
   * will be set anyway, it will be overwritten
   *
   * @param pathInfo
   * @param strSystemProperty
   * @param strSystemPropertyValue
   * @param strAddLogText
   */
  private void setSystemProperty(PathInfo pathInfo, String strSystemProperty,
      String strSystemPropertyValue, String strAddLogText) {

    // Read before the new value is normalised; an empty existing value counts as absent and is
    // replaced.
    String strSystemPropertyValueFound = System.getProperty(strSystemProperty);

    // In all cases map the file path to a valid path for this operating system
    strSystemPropertyValue = (new File(strSystemPropertyValue)).toString();

    if ((strSystemPropertyValueFound != null)
        && (strSystemPropertyValueFound.length() != 0)) {

      // Only entries flagged overwriteExistingSystemProperty replace an existing value; all others
      // keep it and log a warning.
      if (!pathInfo.overwriteExistingSystemProperty) {
        // Property already exists. Display warning and leave it.
        log.warn("System Property=\"" + strSystemProperty
            + "\" not(!) set to Value=\"" + strSystemPropertyValue + "\""
            + strAddLogText + " because Property already exists"
            + " (Value=" + strSystemPropertyValueFound + ")");
        return;
      } else {
        log.warn("Replacing existing System Property=\"" + strSystemProperty
            + " Value=" + strSystemPropertyValueFound);
      }
    }

    log.info("Setting System Property=\"" + strSystemProperty
        + "\" to Value=\"" + strSystemPropertyValue + "\"" + strAddLogText);
    System.setProperty(strSystemProperty, strSystemPropertyValue);
  }
}
