/*
 * Boots the backend in one process. It fixes the application root path, sets up default properties
 * and logging, and deletes the root directory if asked to. It then writes the backend flags into
 * the server properties file and starts the backend services one after another. main runs this
 * with the host name "service" and logs any exception instead of letting it escape.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.siemens.lanbeto.concert.framework.logging.DynamicPropertyConfigurator;
import com.siemens.lanbeto.concert.framework.print.templateeditor.system.PrintConfigService;
import com.siemens.lanbeto.concert.framework.properties.DataProperties;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.system.FrameworkUtilService;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.BuildInfo;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.tsc.help.system.TSCHelpService;
import com.siemens.lanbeto.concert.tsc.http.web.table.system.TSCWebTableService;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSCBackendBaseStarter {
	
	private static final Logger LOG = LoggerFactory.getLogger(TSCBackendBaseStarter.class.getName());
	private String hostname = null;
	

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	
	public void start() {

	// When no root path is given, "root" under the current working directory is used. It is
	// written back as a system property so that code run later reads the same path.
	String applicationRootpath = System.getProperty("application.rootpath");
	if (applicationRootpath == null) {
	    File file = new File("root");
	    applicationRootpath = file.getAbsolutePath();
	    System.setProperty("application.rootpath", applicationRootpath);
	}
	Application.setDefaultProperties();

	LOG.info("starting tsc backend services application.rootpath=" + applicationRootpath + " hostname=" + hostname);
	DynamicPropertyConfigurator.initialize();


	// parseBoolean is true only for "true" in any letter case; an unset property gives false, so
	// the directory is deleted only on request.
	if (Boolean.parseBoolean(System.getProperty("deleteRoot"))) {
	    FileUtil.deleteDirectory(applicationRootpath, false);
	}

	File tscServerFile = new File(DynamicProperties.getDynamicProperties("TscServer.properties").getPropertyFilename());
	DataProperties tscServerProperties = new DataProperties();
	tscServerProperties.load(tscServerFile);
	// Marks the frontend as not standalone. The host name is written only when it is set, so a
	// null host name leaves any earlier value in the file.
	tscServerProperties.setProperty("TscFrontend.standalone", "false");
	if (hostname != null) {
	    tscServerProperties.setProperty("TscBackend.hostname", hostname);
	}
	tscServerProperties.save(tscServerFile);

	// TSCService is the only service that is initialized, and it is started before the others; the
	// rest are only started, in the order below.
	TSCService.getInstance().initialize();
	TSCService.getInstance().startup();

	TSCBackendService.getInstance().startup();
	TSCWebTableService.getInstance().startup();

	TSCUtilitiesService.getInstance().startup();
	FrameworkUtilService.getInstance().startup();

	TSCHelpService.getInstance().startup();

	PrintConfigService.getInstance().startup();
    }

    public static void main(String[] args) {
	try {
	    // An empty option array is passed, so the build info is read with no options.
	    LOG.info("starting application, build info: " + BuildInfo.getBuildInfo(TSCBackendService.class, ", ", new BuildInfo.Option[0]));
	    TSCBackendBaseStarter starter = new TSCBackendBaseStarter();
	    starter.setHostname("service");
	    starter.start();
	} catch (Exception ex) {
	    LOG.error("exception", ex);
	}
    }
}
