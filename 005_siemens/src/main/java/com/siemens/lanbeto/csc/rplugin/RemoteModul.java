package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoElementRepository;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.module.ModuleDalPlugin;
import com.siemens.lanbeto.csc.module.ModuleDatamodel;
import com.siemens.lanbeto.csc.module.ModuleGUI;
import com.siemens.lanbeto.csc.sal.client.JiniServiceAccess;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailabilityListener;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyInvocationHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.lookup.LookupCache;
import net.jini.lookup.ServiceDiscoveryEvent;
import net.jini.lookup.ServiceDiscoveryListener;
import net.jini.lookup.ServiceDiscoveryManager;
import net.jini.lookup.ServiceItemFilter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Module that offers Jini-discovered remote plugin services as DAO plugins. Per DaoContext it
 * keeps a map from serviceID to RemotePlugin, and every access to that map is synchronized on
 * this.
 */
public class RemoteModul implements CacsModule, ModuleDatamodel, ModuleDalPlugin, ServiceDiscoveryListener {
    ///////////////////// Member Variablen
    private LookupCache m_luc = null;
    private static Logger log = Logger.getLogger(RemoteModul.class);
    /**
     * Counter shared by all instances. Every new RemotePlugin gets the next number, starting at 1.
     */
    private static Integer m_pluginCount = new Integer(0);
    private static DaoPlugin sm_emptyPluginArray [] = new DaoPlugin [0];

    // Blockiere die RemoteServices der lokalen VM.
    private static BlockingLocalServices sm_blockingLocalServices = new BlockingLocalServices();

    /**
     * Key DaoContext, value HashMap of serviceID to RemotePlugin.
     */
    private HashMap m_ctx;
    ///////////////////// Member Methoden
    public RemoteModul() {
    	m_ctx = new HashMap();
    }

    /**
     * Caches every RemotePluginSvcAsync service with a TrafficRegion("*", "*") entry and reports
     * add, change and remove to this. A RemoteException is only logged, and m_luc then stays null.
     */
    public void initServiceLookup(AppStarterComponentCfg cfg) {
        try {
            ServiceDiscoveryManager sdm = JiniServiceAccess.getInstance().getServiceDiscoveryManager();
            TrafficRegion tr = new TrafficRegion("*", "*");
            Entry x = tr;
            ServiceTemplate svcTemp = new ServiceTemplate(null, new Class[] { RemotePluginSvcAsync.class }, new Entry[] { x });
            // A null filter means the cache holds all matches. The local-VM check happens at
            // lookup and in internalAddNewService.
            m_luc = sdm.createLookupCache(svcTemp, null, this);
            log.debug("Lookup Cache created");
        } catch (RemoteException ex) {
            log.error("Failed to create the LookupCache in the RemoteModul", ex);
        }
    }

    public ModuleGUI getModuleGUI() {
        return null;
    }


    public ModuleDatamodel getModuleDatamodel() {
        return this;
    }

    public ModuleDalPlugin getModuleDalPlugin() {
        return this;
    }

    /**
     * Only the first call for a context does a lookup and builds plugins. Later calls just attach
     * the new metadata to the existing plugins. If the lookup finds nothing, no entry is stored,
     * so the next call looks up again.
     */
    public synchronized void registerDatamodel(DaoContext context, MetaInfoRoot mir) {
        log.debug("Register the datamodels of the plugins");
        // ist dieser Context neu (generell/in die Hashmap)
        HashMap plugins = (HashMap) m_ctx.get(context);
        if (plugins != null) {
            // Neuregistrierung => einfach die metadaten hinzufügen
            log.debug("A context already exists for that context");
            Object [] array = plugins.values().toArray();
            for (int i = 0; i < array.length; i++) {
                ((RemotePlugin)array[i]).attach(mir);
            }
        }
        else {
            // der Context ist neu, ein lookupvorgang muss durchgeführt werden.
            log.debug("The context doesn't exist - make lookup");
            // Integer.MAX_VALUE means no limit on results. The filter drops services of this VM.
            ServiceItem [] svcItems = m_luc.lookup(sm_blockingLocalServices, Integer.MAX_VALUE);
            if (svcItems.length != 0) {
                log.debug("Found: "+svcItems.length+" items");
                // die Plugins werden mit der serviceID des Services abgelegt
                plugins = new HashMap();
                RemotePlugin remotePlugin = null;
                for (int i = 0; i < svcItems.length; i++) {
                    // nun erzeuge ein neues Plugin und füge die Daten hinzu
                    synchronized(m_pluginCount) {
                        // Increment and construction happen in one block, so each plugin gets its
                        // own number.
                        m_pluginCount = new Integer(m_pluginCount.intValue() + 1);
                        remotePlugin = new RemotePlugin(context, svcItems[i], m_pluginCount, this);
                    }
                    log.debug("register the data model from the new plugin");
                    remotePlugin.attach(mir);
                    log.debug("put the plugin in the hashtable");
                    // Keyed by serviceID so that addPlugin and removePlugins find the same plugin
                    // in every context.
                    plugins.put(svcItems[i].serviceID, remotePlugin);
                }
                log.debug("Put the plugins with the context in the hashmap; context: " + context.toString());
                m_ctx.put(context, plugins);
            }
        }
    }

    /**
     * For a context that is already known, this only attaches mir again to each existing plugin.
     * No new lookup is made.
     */
    public void updateDatamodel(DaoContext context, MetaInfoRoot mir) {
    	if (log.isDebugEnabled()){
    		log.debug("updateDatamodel("+context+", "+mir+")");
    	}
        // Aktualisiere im Prinzip nur den DatamodelContext, für diesen können jetzt neue Plugins hinzukommen.
        // Dazu muss man sich jedoch komplett anmelden (ansonsten kann man die Informationen schlecht zusammen werfen)
        registerDatamodel(context, mir);
    }
    
    public synchronized void unregisterDatamodel(DaoContext context, MetaInfoRoot mir) {
        // Removed from the map before detaching. An unknown context does nothing.
        HashMap plugins = (HashMap) m_ctx.remove(context);
        if (plugins != null) {
            Object [] array = plugins.values().toArray();
            for (int i = 0; i < array.length; i++) {
                ((RemotePlugin)array[i]).detach(mir);
            }
        }
    }
    
    public void registerDaoElementFactories(DaoContext context, DaoElementRepository repository) {
    }
    public void updateDaoElementFactories(DaoContext context, DaoElementRepository repository) {
    }
    public void unregisterDaoElementFactories(DaoContext context, DaoElementRepository repository) {
    }

    ///////////////////////////////////////// ServiceDiscoveryListener
    public void serviceAdded(ServiceDiscoveryEvent event) {
    	if (log.isInfoEnabled()){
    		log.info("A service has been added - event = "+getEventInfo(event));
            if (log.isDebugEnabled()){
                log.log(Level.DEBUG,"StackTrace:",new Throwable("for StackTrace only"));
            }
    	}
        // beim add können wir im PostItem hängen bleiben, das Pre ist null
        ServiceItem svcItem = event.getPostEventServiceItem();
        // New services go through the same local-VM check as the initial lookup.
        internalAddNewService(svcItem);
    }

    ////////////////////////////////////////// Internal Interface
    private void internalAddNewService(ServiceItem svcItem){
        // registriere zunächst auf den neuen Service
        // wenn dieser erreichbar wurde, erzeugen wir die Plugin instanz
        if (sm_blockingLocalServices.check(svcItem))
            new RModAvailabilityListener(svcItem);
    }

    /**
     * Delays plugin creation until the service reports it is available. Services without
     * ServiceAvailability are handled at once in the constructor.
     */
    private final class RModAvailabilityListener implements ServiceAvailabilityListener {
        ////////////////////////////////// private Member
        private ServiceItem m_si;
        // ist der Service keine ServiceAvailability, wird das Plugin sofort angelegt,
        // ansonsten erst nach der Verfügbarkeitsmeldung
        RModAvailabilityListener(ServiceItem si) {
            m_si = si;
            if (si.service instanceof ServiceAvailability)
                ((ServiceAvailability) si.service).addServiceAvailabilityListener(this);
            else
                onServiceAvailable();
        }
        private void onServiceAvailable(){
            log.debug("callback: onServiceAvailable - "+getItemInfo(m_si));
            addPlugin(m_si);
            // Sent after the plugin has been added to all known contexts.
            CacsModuleRepository.getInstance().cacsModuleChanged(RemoteModul.this);
        }
        /**
         * One-shot: the listener is removed after the first availability report.
         */
        public void serviceAvailabe(ServiceAvailability source) {
            onServiceAvailable();
            ((ServiceAvailability) m_si.service).removeServiceAvailabilityListener(this);
        }
        /**
         * A removal before availability creates no plugin, and the listener is dropped.
         */
        public void serviceRemoval(ServiceAvailability source) {
            log.warn("unexpected serviceRemoval "+source);
            ((ServiceAvailability) m_si.service).removeServiceAvailabilityListener(this);
        }
    }

    /**
     * Plugins of the old item are released only when the serviceID changed. For the same ID,
     * addPlugin finds the existing plugin and reconnects it.
     */
    public void serviceChanged(ServiceDiscoveryEvent event) {
        if (log.isInfoEnabled())
            log.info("A service has been changed - event = "+getEventInfo(event));
        // In der Regel sollte ein changed nur dann vorkommen, wenn der Proxy geändert wurde => remove Plugin
        // ansonsten wird der Service wieder angemeldet und ein neues Plugin wird übertragen
        ServiceItem svcItem = event.getPostEventServiceItem();
        // The proxy has changed we have to release the plugin
        if (!svcItem.serviceID.equals(event.getPreEventServiceItem().serviceID))
            removePlugins(event.getPreEventServiceItem());
        internalAddNewService(svcItem);
    }

    public void serviceRemoved(ServiceDiscoveryEvent event) {
        if (log.isInfoEnabled()){
            log.info("A service was removed - event = "+getEventInfo(event));
            if (log.isDebugEnabled()){
                log.log(Level.DEBUG,"StackTrace:",new Throwable("for StackTrace only"));
            }
        }
        // Plugins are only released, and their map entries stay. getPlugins hides released ones,
        // and a later add with the same serviceID reconnects instead of creating a new plugin.
        removePlugins(event.getPreEventServiceItem());
        // lande in der Warteschlange für Benachrichtigungen (so komme ich nicht in einen Reentrance-Konflikt)
        // (in der Queue sind die Module doppelt)
        CacsModuleRepository.getInstance().cacsModuleChanged(this);
    }

    /**
     * Never returns null. An unknown context gives the shared empty array, otherwise a fresh array
     * without released plugins.
     */
    public synchronized DaoPlugin[] getPlugins(DaoContext context) {
        // bei dem MetaIf finden wir einen Context
        HashMap plugins = (HashMap) m_ctx.get(context);
        if (plugins != null) {
            // nun müssen wir die Plugins zurückgeben. Da dies ein Array von Plugins ist
            // müssen wir sie der Signatur der Funktion anpassen. Jedoch bleiben die Plugins nicht statisch,
            // so dass wir nun noch prüfen müssen, ob das Plugin auch wirklich erreichbar ist.
            // Dazu gehen wir die Plugins durch und fragen nach, ob diese released sind.
            log.debug("plugins found for that context");
            ArrayList al = new ArrayList(plugins.values());
            Iterator i = al.iterator();
            while (i.hasNext()) { // Prüfe, ob die Plugins released oder aktiv sind
                if (((RemotePlugin) i.next()).isReleased())
                    i.remove();
            }
            // The zero-length argument only fixes the element type, so toArray allocates a new
            // array and the shared one is never written.
            return (DaoPlugin [])al.toArray(sm_emptyPluginArray);
        }
        log.debug("no plugins found for that context");
        return sm_emptyPluginArray;
    }

    /**
     * Fügt zu allen Contexts das PlugIn hinzu, falls es hinzugekommen ist
     * @param serviceItem der ServiceItem des Plugins
     */
    private synchronized void addPlugin(ServiceItem serviceItem) {
        // With no context registered yet the service is skipped here. registerDatamodel picks it
        // up later through the cache lookup.
        if (m_ctx.size()!=0) {
        	// iteriere über alle Contexts
            Iterator it = m_ctx.entrySet().iterator();
            DaoContext context = null;
            HashMap plugins = null;
            RemotePlugin remotePlugin = null;
            // und gitb immer das selbe plugin hinzu
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                context = (DaoContext)entry.getKey();
                plugins = (HashMap)entry.getValue();
                // An existing entry means the same service came back. It is reconnected and keeps
                // its plugin number.
                remotePlugin = (RemotePlugin)plugins.get(serviceItem.serviceID);
                if (remotePlugin == null) {
                    // gib das entsprechende Plugin zu den gespeicherten hinzu
                    synchronized(m_pluginCount) {
                        m_pluginCount = new Integer(m_pluginCount.intValue() + 1);
                        remotePlugin = new RemotePlugin(context, serviceItem, m_pluginCount, this);
                    }
                    plugins.put(serviceItem.serviceID, remotePlugin);
                }
                else {
                    // Reconnect, generiere kein neues Plugin. Intern wird dann eine neue Verbindung hergestellt.
                    log.info("Reconnect of RemotePlugin "+ remotePlugin.getPluginId() +" detected");
                    remotePlugin.reconnect(serviceItem);
                }
            }
        }
    }
    /**
     * Gibt in allen Contexts das Plugin des Services frei.
     * @param serviceItem der ServiceItem des Plugins
     */
    private synchronized void removePlugins(ServiceItem serviceItem) {
        // With no contexts, nothing is released and the ServiceAvailability is not closed either.
        if (m_ctx.size()!=0) {
        	
            Iterator it = m_ctx.keySet().iterator();
            Object context = null;
            HashMap plugins = null;
            RemotePlugin remotePlugin = null;
            while (it.hasNext()) {
                context = it.next();
                plugins = (HashMap) m_ctx.get(context);
                // hole das entsprechende Plugin aus den gespeicherten
                remotePlugin = (RemotePlugin) plugins.get(serviceItem.serviceID);
                if (remotePlugin != null){
                    remotePlugin.releasePlugin(false);
                    log.info("released Plugin for serviceId:"+getItemInfo(serviceItem));
                }
            }
            // schliesse die ServiceAvailability, um keine Probleme aufkommen zu lassen
            if (serviceItem.service instanceof ServiceAvailability)
                ((ServiceAvailability)serviceItem.service).closeServiceAvailability();
        }
    }
    
    /** erzeugt eine InfoString basierend auf einem ServiceDiscoveryEvent */
    private final String getEventInfo(ServiceDiscoveryEvent event){
        ServiceItem presvcItem = event.getPreEventServiceItem();
        ServiceItem postsvcItem = event.getPostEventServiceItem();
        return "Pre:"+getItemInfo(presvcItem)+" Post:"+getItemInfo(postsvcItem);
    }
    /** erzeugt einen InfoString basierend auf einem ServiceItem */
    private final String getItemInfo(ServiceItem svcItem){
        // A null item, such as the pre item of an add event, gives "null-item".
        if (svcItem==null)
            return "null-item";
        // die VmId ist nur über den InvocationHandler des dynamischen Proxys bestimmbar
        try {
            // Throws IllegalArgumentException when the service is not a dynamic proxy.
            InvocationHandler invocHandler = Proxy.getInvocationHandler(svcItem.service);
            if (invocHandler instanceof ServiceProxyInvocationHandler) {
                String invocHandlerVmId = ((ServiceProxyInvocationHandler)invocHandler).getVmId();
                return svcItem.serviceID+" "+invocHandlerVmId;
            }
            else
                return svcItem.serviceID+" "+"unknown VmID";
        } catch (IllegalArgumentException e) {
            log.error("The proxy is not a dynamic proxy");
            return new String(svcItem.serviceID+" not a dynamic proxy");
        }
    }

    /**
     * Accepts only dynamic proxies with a ServiceProxyInvocationHandler whose VM id does not start
     * with this VM's id. Any other proxy is rejected.
     */
    private static final class BlockingLocalServices implements ServiceItemFilter {
        public boolean check(ServiceItem svcItem) {
            try
            {
                InvocationHandler invHandler = Proxy.getInvocationHandler(svcItem.service);
                if (!(invHandler instanceof ServiceProxyInvocationHandler))
                    return false;
                // bestimme die VM-Id. Nur anhand der rootJobId lässt sich die VM erkennen.
                // Wie wir wissen besteht die RootJobId aus <VmId>/<ObjectId>. Die Zeichen / und : sind verboten.
                // Damit wir die VmId bekommen müssen wir einfach von der letzten / das erste : suchen.
                // Dieses ist ein Problem, da die VmIDs von 0-999 gehen und die ObjectId von CAFFEE9CC3B4000-CAFFEE9CC3BFFFF
                // => VmId ist ungültig
                // Problemumgehung: die VmId ist immer <Product>:<Version>:<IpAddresse>,<Port>,<VmCount>/ObjectId.
                // Diese Infos (ohne die VmCount) sind in der jobId enthalten, und genügen um die VM eindeutig zu
                // idenfizieren. => VmId endet mit der 2. : (jeweils vorangehenden)
                String myId = RootJob.instance().getJobIdString();
                // Own VM id is the job id up to the second colon, e.g. "a:b:c/x" gives "a:b". With
                // fewer than two colons, substring throws StringIndexOutOfBoundsException, which
                // is not caught here.
                int posOfSecondColon = myId.indexOf(':', myId.indexOf(':')+1);
                String myVmId = myId.substring(0, posOfSecondColon);
                String invHandlerVmId = ((ServiceProxyInvocationHandler) invHandler).getVmId();
                // Prefix comparison, because the handler's VM id carries more after the part kept
                // in myVmId.
                if (invHandlerVmId.startsWith(myVmId)) {
                    return false;           // have no service of myself
                }
                if (log.isInfoEnabled()){
                    log.info("The client vm id: "+myVmId+" is different to the service vm id: "+invHandlerVmId);
                }
                return true;
            } catch (IllegalArgumentException e) {
                log.error("The proxy is not a dynamic proxy - the vm check can't be done");
            }
            return false;
        }
    }
    /**
     * Releases every plugin with true, empties all maps and terminates the lookup cache. m_luc
     * must have been created.
     */
    synchronized void onShutdown() {
        log.info("onShutdown, releasing all Plugins");
    	Iterator iph=m_ctx.values().iterator();
    	while (iph.hasNext()) {
    		Map plugins=(Map)iph.next();
            Iterator ip=plugins.values().iterator();
            while (ip.hasNext()) {
                RemotePlugin p=(RemotePlugin) ip.next();
                p.releasePlugin(true);
            }
            plugins.clear();
        }
        m_ctx.clear();
        log.info("terminating lookupCache");
        m_luc.terminate();
    }
}
