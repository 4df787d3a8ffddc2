/*
 * Resolves the application's directory layout from system properties. Every directory derives from
 * application.rootpath unless data.rootpath, log.rootpath or tmp.rootpath overrides it. The Root
 * argument is accepted, but every root resolves to the same path. When application.rootpath is
 * missing, getRootDir logs an error and each getter built on it returns null. setDefaultProperties
 * fills the data and log overrides from the root, which changes what later getLogDir calls return,
 * so call order matters.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application directory structure helper methods
 */
public final class Application {
  private static final Logger LOG = LoggerFactory.getLogger(Application.class.getName());

  /*
   * Constants
   */
  private static final String PROP_APPLICATION_ROOTPATH = "application.rootpath";
  private static final String PROP_DATA_ROOTPATH        = "data.rootpath";
  private static final String PROP_LOG_ROOTPATH         = "log.rootpath";
  private static final String PROP_TMP_ROOTPATH         = "tmp.rootpath";

  /*
   * Data subdirectory name
   */
  private static final String CONCERT = "Concert";

  /*
   * Root
   */
  public static enum Root {
    APP, PRJ, FTP
  }

  /*
   * Private constructor
   */
  private Application() {
  }

  /*
   * Get data subdirectory name
   */
  public static String getDataSubDir() {
    // Name appended to the override-based data, log and tmp paths.
    return CONCERT;
  }

  /*
   * Get root directory (all roots use the application root path)
   */
  public static File getRootDir(Root root) {
    // The root argument is not used; APP, PRJ and FTP all read application.rootpath.
    String propertyName = PROP_APPLICATION_ROOTPATH;
    String path = System.getProperty(propertyName);
    if (path == null) {
      LOG.error("getRootDir undefined System Property " + propertyName);
      return null;
    }

    return new File(path);
  }
  
  /*
   * Get application root directory
   */
  public static File getRootDir() {
    return getRootDir(Root.APP);
  }

  /*
   * Get data directory
   */
  public static File getDataDir(Root root) {
    // With root /opt/app and no override this yields /opt/app/data/Concert, the same path that
    // setDefaultProperties produces through the override.
    String dataPath = System.getProperty(PROP_DATA_ROOTPATH);
    if (dataPath != null) {
      return new File(new File(dataPath), CONCERT);
    }
    File rootDir = getRootDir(root);
    if (rootDir != null) {
      return new File(rootDir, "data" + File.separator + CONCERT);
    }
    return null;
  }

  /*
   * Get data directory
   */
  public static File getDataDir() {
    return getDataDir(Root.APP);
  }

  /*
   * Get data subdirectory
   */
  public static File getDataDir(Root root, String dir) {
    File dataDir = getDataDir(root);
    if (dataDir != null) {
      return new File(dataDir, dir);
    }
    return null;
  }

  /*
   * Get data subdirectory
   */
  public static File getDataDir(String dir) {
    return getDataDir(Root.APP, dir);
  }

  /*
   * Get configuration directory
   */
  public static File getCfgDir(Root root) {
    File rootDir = getRootDir(root);
    if (rootDir != null) {
      return new File(rootDir, "cfg");
    }
    return null;
  }

  /*
   * Get configuration directory
   */
  public static File getCfgDir() {
    return getCfgDir(Root.APP);
  }

  /*
   * Get configuration subdirectory
   */
  public static File getCfgDir(Root root, String dir) {
    File cfgDir = getCfgDir(root);
    if (cfgDir != null) {
      return new File(cfgDir, dir);
    }
    return null;
  }

  /*
   * Get configuration subdirectory
   */
  public static File getCfgDir(String dir) {
    return getCfgDir(Root.APP, dir);
  }

  /*
   * Get logging directory
   */
  public static File getLogDir(Root root) {
    // The override adds the Concert subdirectory but the fallback does not: with root /opt/app
    // this gives /opt/app/log before setDefaultProperties and /opt/app/log/Concert after it.
    String logPath = System.getProperty(PROP_LOG_ROOTPATH);
    if (logPath != null) {
      return new File(new File(logPath), getDataSubDir());
    }
    File rootDir = getRootDir(root);
    if (rootDir != null) {
      return new File(rootDir, "log");
    }
    return null;
  }

  /*
   * Get logging directory
   */
  public static File getLogDir() {
    return getLogDir(Root.APP);
  }

  /*
   * Get temporary directory
   */
  public static File getTmpDir(Root root) {
    // tmp.rootpath is never set by setDefaultProperties, so without it the result is root/tmp.
    String tmpPath = System.getProperty(PROP_TMP_ROOTPATH);
    if (tmpPath != null) {
      return new File(new File(tmpPath), getDataSubDir());
    }
    File rootDir = getRootDir(root);
    if (rootDir != null) {
      return new File(rootDir, "tmp");
    }
    return null;
  }

  /*
   * Get temporary directory
   */
  public static File getTmpDir() {
    return getTmpDir(Root.APP);
  }

  /*
   * Get NLS directory
   */
  public static File getNlsDir(Root root) {
    File rootDir = getRootDir(root);
    if (rootDir != null) {
      return new File(rootDir, "nls");
    }
    return null;
  }

  /*
   * Get NLS directory
   */
  public static File getNlsDir() {
    return getNlsDir(Root.APP);
  }

  /*
   * Get NLS subdirectory
   */
  public static File getNlsDir(String dir) {
    // Always resolves under the APP root.
    File nlsDir = getNlsDir();
    if (nlsDir != null) {
      return new File(nlsDir, dir);
    }
    return null;
  }

  /*
   * Get help directory
   */
  public static File getHelpDir(Root root) {
    File rootDir = getRootDir(root);
    if (rootDir != null) {
      return new File(rootDir, "help");
    }
    return null;
  }

  /*
   * Get help directory
   */
  public static File getHelpDir() {
    return getHelpDir(Root.APP);
  }

  /**
   * Set default properties
   */
  public static void setDefaultProperties() {
    // Existing overrides are kept and only missing ones are filled; nothing is set when the root
    // property is absent.
    String rootPath = System.getProperty(PROP_APPLICATION_ROOTPATH);
    if (rootPath == null) {
      LOG.error("setDefaultProperties missing system property " + PROP_APPLICATION_ROOTPATH);
    }
    else {
      if (System.getProperty(PROP_DATA_ROOTPATH) == null) {
        System.setProperty(PROP_DATA_ROOTPATH, rootPath + File.separator + "data");
      }
      if (System.getProperty(PROP_LOG_ROOTPATH) == null) {
        System.setProperty(PROP_LOG_ROOTPATH, rootPath + File.separator + "log");
      }
    }
  }
}
