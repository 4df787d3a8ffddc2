/*
 * Ties a web table service to an app-starter lifecycle and adds a menu entry for it. On startup
 * the component starts the service singleton, then registers itself under "TSCWeb" so the registry
 * can ask getMenuEntries for a single "Table Cache" entry. Shutdown stops the same service, and
 * init only logs.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuEntry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.system.TSCWebTableService;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebTableAppStarter extends OneStepAppstarterComponent implements MenuIF {
    private static final Logger LOG = LoggerFactory.getLogger(WebTableAppStarter.class);

    @Override
    public ArrayList<MenuEntry> getMenuEntries() {
        // Each call builds a new list holding one entry that pairs a display label with a target
        // name.
        ArrayList<MenuEntry> menuEntries = new ArrayList<MenuRegistry.MenuEntry>();
        MenuEntry entry = new MenuEntry("Table Cache", "TSCWebTableCache");
        menuEntries.add(entry);
        return menuEntries;
    }

    @Override
    protected void onInit(final AppStarterComponentCfg cfg) {
        LOG.debug("onInit");
    }

    @Override
    protected void onStartup() {
        LOG.debug("onStartup");
        // The service is started before the menu registration, so it is already running when the
        // component is offered as a menu provider.
        TSCWebTableService.getInstance().startup();
        MenuRegistry.getInstance().register("TSCWeb", this);
    }

    @Override
    protected void onShutdown() {
        LOG.debug("onShutdown");
        TSCWebTableService.getInstance().shutdown();
    }

}
