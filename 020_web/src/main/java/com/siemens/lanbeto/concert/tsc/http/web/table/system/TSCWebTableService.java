/*
 * Wires the web table feature into the running TSC server through one shared instance. startup
 * installs a request interceptor and a response interceptor, routes table requests under the table
 * context path to a TableHandler, and sets the print-and-export callback. It then registers the
 * table control driver with its copied resources and starts the cache cleaner. shutdown stops that
 * cleaner and empties the cache, so it belongs after startup; initialize only logs.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.system;

import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.TSCRouterBackend;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.PrintAndExportService;
import com.siemens.lanbeto.concert.tsc.http.web.table.RequestTableProcessor;
import com.siemens.lanbeto.concert.tsc.http.web.table.ResponseTableProcessor;
import com.siemens.lanbeto.concert.tsc.http.web.table.TableHandler;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.gui.WebTableControlDriver;
import com.siemens.lanbeto.concert.tsc.http.web.table.print.WebTablePrintCallback;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TSC WebTable Service.
 */
public final class TSCWebTableService {

    private static final Logger LOG = LoggerFactory.getLogger(TSCWebTableService.class);

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static TSCWebTableService instance = null;

    /**
     * Both processors are created and registered in startup and stay null until then.
     */
    private ResponseTableProcessor tablePostProcessor;
    private RequestTableProcessor tablePreProcessor;

    private static final String TABLE_CONTEXT_PATH = "/tsc/service/table";

    /**
     * private constructor.
     */
    private TSCWebTableService() {
    }

    /**
     * Get the instance.
     *
     * @return the service instance
     */
    public static TSCWebTableService getInstance() {

        if (instance == null) {
            instance = new TSCWebTableService();
        }
        return instance;
    }

    /**
     * Initialize the service.
     */
    public void initialize() {

        LOG.debug("initialize");
    }

    /**
     * Start the service.
     */
    public void startup() {

        LOG.debug("startup");

        TSCServer server = TSCServer.getServer();

        tablePreProcessor = new com.siemens.lanbeto.concert.tsc.http.web.table.RequestTableProcessor();
        server.addRequestInterceptor(tablePreProcessor);

        tablePostProcessor = new ResponseTableProcessor();
        server.addResponseInterceptor(tablePostProcessor);

        // Requests under TABLE_CONTEXT_PATH on the router backend go to this handler.
        TSCRouterBackend.getInstance().setHandler(new TableHandler(TABLE_CONTEXT_PATH));

        PrintAndExportService.setTablePrintCallback(new WebTablePrintCallback());
        // copy resources
        String tscd = ResourceCopy.copyTscdResource(WebTableControlDriver.class, "TSCWebTableCache.tscd.xml");
        String nls = ResourceCopy.copyAllNlsResources(WebTableControlDriver.class, "tscwebtable_controldriver.properties");
        WebTableControlDriver controldDriver = new WebTableControlDriver();

        // A failed registration is only logged; startup goes on and still starts the cache
        // cleaner.
        if (!server.registerControlDriver("TSCWebTable", tscd, nls, controldDriver)) {
            LOG.error("startup registration failed");
        }

        WebTableCacheManager.getInstance().initCleaner();
    }

    /**
     * shutdown the service.
     */
    public void shutdown() {

        LOG.debug("shutdown");

        WebTableCacheManager cacheManager = WebTableCacheManager.getInstance();
        // Stops the cleaner started in startup, then drops all cached tables.
        cacheManager.stopCleaner();
        cacheManager.clear();
    }
}
