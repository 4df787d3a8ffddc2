/*
 * Loads the logging configuration from a file under the application's cfg directory and reapplies
 * it to Log4j2 whenever the monitor on that file's directory reports a change. initialize stores
 * the path, runs the first load, then starts the monitor whose events reach onEvent; shutdown
 * closes the monitor. A .properties file names a root file plus extra files that are merged, and
 * relative .File paths are moved under the log directory. A .yaml or .yml file is parsed directly.
 * Other endings are accepted but never applied.
 */
package com.siemens.lanbeto.concert.framework.logging;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileChangeEvent;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.DefaultConfiguration;
import org.apache.logging.log4j.core.config.properties.PropertiesConfiguration;
import org.apache.logging.log4j.core.config.properties.PropertiesConfigurationBuilder;
import org.apache.logging.log4j.core.config.yaml.YamlConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogConfigurator implements FileMonitor.FileMonitorListenerIF {
  private static final Logger LOG = LoggerFactory.getLogger(LogConfigurator.class.getName());
  private static LogConfigurator instance=null;

  private String configFilepath=null;
  private FileMonitor fileMonitor=null;
  /**
   * Set after the first load. Before that, missing files and bad counts are logged as errors;
   * later reloads stay quiet about them.
   */
  private boolean initialized=false;
  
  private LogConfigurator() {
  }
  
  public void initialize(String configFilepath) {
    // Only the first successful call takes effect. configFilepath is never cleared, so later calls
    // are refused.
    if (this.configFilepath!=null) {
      LOG.error("initialize already initialized: "+configFilepath);
      return;
    }
    File file=getFile(configFilepath);
    if (!file.exists()) {
      LOG.error("initialize file does not exist: "+file);
      return;
    }
    
    // configFilepath must be set before the first load because reloadConfiguration reads it.
    this.configFilepath=configFilepath;
    
    reloadConfiguration();
    
    initialized=true;
    
    String dir = file.getParentFile().getAbsolutePath();
    // The parent directory is watched, and onEvent reloads on every event without checking which
    // file changed.
    fileMonitor=FileMonitor.createDirMonitor(dir, true, 10);
    fileMonitor.addListener(this);
  }
  
  public void shutdown() {
    if (fileMonitor!=null) {
      fileMonitor.close();
    }
  }
  
  public synchronized static LogConfigurator getInstance() {
    if (instance==null) {
      instance=new LogConfigurator();
    }
    return instance;
  }
  
  @Override
  public void onEvent(FileChangeEvent event) {
    LOG.debug("OnEvent "+event);
    reloadConfiguration();
  }
  
  private File getFile(String filepath) {
    // all config files are located under app/cfg
    File cfgDir = Application.getCfgDir(Application.Root.APP);
    return new File(cfgDir, filepath);
  }
  
  private Properties loadProperties(String filepath) {
    Properties properties = new Properties();
    File file = getFile(filepath);
    // A missing file yields empty properties rather than an error.
    if (!file.exists()) {
      if (!initialized) {
        LOG.error("loadProperties file does not exist: "+file);
      }
      return properties;
    }
    
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(file);
      properties.load(fis);
      fis.close();
      LOG.debug("loadProperties log4j "+file.getAbsolutePath());
    } catch (Exception ex) {
      LOG.debug("loadProperties exception: "+filepath, ex);
    } finally {
      try {
        if (fis!=null) {
          fis.close();
        }
      } catch (Exception ex) {
        LOG.debug("loadProperties exception:"+filepath, ex);
      }
    }
    
    return properties;
  }
  
  /**
   * Resolves relative values of keys ending in .File against the log.rootpath system property, or
   * against the working directory when it is unset; absolute paths are kept. With log.rootpath
   * /data/log, x.File=app/a.log becomes /data/log/app/a.log.
   */
  void updateLogDir(Properties properties) {
    String logpath=System.getProperty("log.rootpath");
    if (logpath==null) {
      logpath=System.getProperty("user.dir");
    }
    final File logDir=new File(logpath);
    
    for (Object object : properties.keySet()) {
      String key=(String)object;
      if (key.endsWith(".File")) {
        String path=properties.getProperty(key);
        if (!new File(path).isAbsolute()) {
          File newPath=new File(logDir, path);
          properties.setProperty(key, newPath.getAbsolutePath());
        }
      }
    }
  }
  
  private void reloadConfiguration() {
    LOG.info("reloadConfiguration "+configFilepath);
    if (configFilepath.toLowerCase().endsWith(".properties")) {
    
    Properties configProperties=loadProperties(configFilepath);

    // The main file only points to others: RootConfigFile is loaded first and AddConfigFile.N
    // entries are merged over it, so a later file overrides keys of an earlier one.
    String rootConfigFilepath = configProperties.getProperty("InitLoggerProvider.RootConfigFile");

    String addConfigFileCountStr = configProperties.getProperty("InitLoggerProvider.AddConfigFileCount");
    int addConfigFileCount = 0;
    try {
      if (addConfigFileCountStr != null) {
        addConfigFileCount = Integer.parseInt(addConfigFileCountStr);
      }
    } catch (Exception ex) {
      if (!initialized) {
        LOG.error("reloadConfiguration excpetion", ex);
      }
    }

    Properties properties = loadProperties(rootConfigFilepath);

    for (int i = 1; i < addConfigFileCount; i++) {
      String key = "InitLoggerProvider.AddConfigFile." + i;
      String addConfigFilepath = configProperties.getProperty(key);
      Properties addProperties = loadProperties(addConfigFilepath);
      properties.putAll(addProperties);
    }
    
    updateLogDir(properties);
        
    if (!properties.isEmpty()) {
      LoggerContext context = (LoggerContext) LogManager.getContext(false);
      // NULL_SOURCE is used because the properties are assembled in memory rather than read from a
      // single file.
      PropertiesConfiguration configuration=new PropertiesConfigurationBuilder()
        .setConfigurationSource(ConfigurationSource.NULL_SOURCE)
        .setRootProperties(properties)
        .setLoggerContext(context)
        .build();
      Configurator.reconfigure(configuration);
    }
    else {
      Configurator.initialize(new DefaultConfiguration());
    }
    } else if(configFilepath.toLowerCase().endsWith(".yaml") || configFilepath.toLowerCase().endsWith(".yml")){
      File file=getFile(configFilepath);
      
      LoggerContext context = (LoggerContext) LogManager.getContext(false);
      try {
        FileInputStream fis = new FileInputStream(file);
        ConfigurationSource cs = new ConfigurationSource(fis);
        YamlConfiguration yConfiguration = new YamlConfiguration(context, cs);
        Configurator.reconfigure(yConfiguration);
      } catch (FileNotFoundException e) {
        Configurator.initialize(new DefaultConfiguration());
      } catch (IOException e) {
        Configurator.initialize(new DefaultConfiguration());
      }
    }
  }
}
