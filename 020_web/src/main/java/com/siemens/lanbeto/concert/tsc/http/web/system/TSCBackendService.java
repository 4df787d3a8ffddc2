/*
 * Holds the single backend service that wires HTTP request handlers to the backend router. startup
 * registers one handler per URL path on the router singleton and only then starts the router, so
 * every route exists before the router begins running. shutdown stops the router again, and
 * initialize does nothing but log. The class keeps no state of its own beyond its instance, so all
 * routing state lives in the router.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.DownloadHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.HelpHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.HelpNlsFileHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.InvokeHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.LocalizationHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.LoginHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.NlsHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.PrintAndExportHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.PrintTemplateHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.PropertiesHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.TocaHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.TocaMenuHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.UploadHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.handler.UserHandler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.TSCRouterBackend;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die TSCBackendService class.
 * 
 **/
public final class TSCBackendService {
    private static final Logger LOG = LoggerFactory.getLogger(TSCBackendService.class);
    private static TSCBackendService instance = null;

    /**
     * Der Konstruktor der Klasse.
     */
    private TSCBackendService() {
    }

    /**
     * Statische Methode über die Instanz abgerufen werden kann.
     * 
     * @return Gibt die Instanz zurück.
     */
    public static TSCBackendService getInstance() {
	// The instance is made on the first call and the same one is returned afterwards.
	if (instance == null) {
	    instance = new TSCBackendService();
	}
	return instance;
    }

    public void initialize() {
	LOG.debug("initialize");
    }

    /**
     * Registriert alle Handler am Router und startet ihn.
     */
    public void startup() {

	LOG.debug("startup");

	// Each handler is created with the URL path it is registered for. Most paths sit under
	// /tsc/service, while download, upload, login, token and logout sit directly below /tsc.
	TSCRouterBackend.getInstance().setHandler(new PropertiesHandler("/tsc/service/properties"));
	TSCRouterBackend.getInstance().setHandler(new TocaHandler("/tsc/service/toca"));
	TSCRouterBackend.getInstance().setHandler(new TocaMenuHandler("/tsc/service/menu"));
	TSCRouterBackend.getInstance().setHandler(new NlsHandler("/tsc/service/nls"));
	TSCRouterBackend.getInstance().setHandler(new UserHandler("/tsc/service/user"));
	TSCRouterBackend.getInstance().setHandler(new InvokeHandler("/tsc/service/invoke"));
	TSCRouterBackend.getInstance().setHandler(new LocalizationHandler("/tsc/service/localization"));
	TSCRouterBackend.getInstance().setHandler(new HelpNlsFileHandler("/tsc/service/datahelpnls"));
	TSCRouterBackend.getInstance().setHandler(new HelpHandler("/tsc/service/help"));
	TSCRouterBackend.getInstance().setHandler(new DownloadHandler("/tsc/download"));
	TSCRouterBackend.getInstance().setHandler(new UploadHandler("/tsc/upload"));
	TSCRouterBackend.getInstance().setHandler(new PrintTemplateHandler("/tsc/service/templates"));
	TSCRouterBackend.getInstance().setHandler(new PrintAndExportHandler("/tsc/service/print"));
	// Four separate LoginHandler instances cover the login, service login, token and logout paths,
	// so all four are served by the same handler class.
	TSCRouterBackend.getInstance().setHandler(new LoginHandler("/tsc/login"));
	TSCRouterBackend.getInstance().setHandler(new LoginHandler("/tsc/service/login"));
	TSCRouterBackend.getInstance().setHandler(new LoginHandler("/tsc/token"));
	TSCRouterBackend.getInstance().setHandler(new LoginHandler("/tsc/logout"));
	// Called last, so the router starts only after every handler above has been set.
	TSCRouterBackend.getInstance().start();
    }

    public void shutdown() {
	LOG.debug("shutdown");
	// Delegates entirely to the router, because this object holds nothing else to release.
	TSCRouterBackend.getInstance().shutdown();
    }
}
