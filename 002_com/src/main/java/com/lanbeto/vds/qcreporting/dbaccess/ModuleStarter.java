/*
 * Application component that reads its settings in onInit and then manages a Module in the module
 * repository. On startup it builds the Module from the source VM ids, domain name, hosts and XSD
 * file name, and registers it. On shutdown it unregisters it, so onInit must run before onStartup.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ModuleStarter extends OneStepAppstarterComponent {
    
    private static Logger log = Logger.getLogger(ModuleStarter.class);
    
    /**
     * domain shortName for the topologyServices
     */
    protected String domainName;
    /**
     * VM ids the data is taken from
     */
    protected List<String> fromVmIds = new ArrayList<String>();    
    /**
     * hosts in this domain
     */
    protected List<String> hosts = new ArrayList<String>();

    /**
     * filename of the datamodel XSD
     */
    protected String datamodelXsdFilename = "XML/schema/qcResults.xsd"; 
    protected Module module;
    
    
    protected void onInit( AppStarterComponentCfg cfg ) throws AppStarterComponentException
    {
        super.onInit( cfg );
        
        // A single fromVmId setting takes precedence; otherwise fromVmId.1 to fromVmId.9 are read
        // until the first missing index, and "DataStorage" is used if none are set.
        String fromVmId = cfg.getParam( "fromVmId", null);
        if( fromVmId == null ) {
            for( int i=1; i< 10; i++) {
                fromVmId = cfg.getParam("fromVmId."+i, null);
                if (fromVmId == null)
                    break;
                fromVmIds.add(fromVmId);
            }
            if (fromVmIds.size() == 0)
                fromVmIds.add("DataStorage");
        } else 
            fromVmIds.add(fromVmId);
        
        // Config value overrides the default XSD path.
        datamodelXsdFilename = cfg.getParam( "datamodelXsd", datamodelXsdFilename);
        
        // without a configured domainName the region of the topology is used
        domainName = cfg.getParam( "domainName", null);
        TopologyIF myTopology = null;
        if (domainName == null) {
            myTopology = TopologyFactory.getTopology();
            // The topology object is kept so the host lookup below can use it again without a
            // second call.
            domainName = myTopology.getRegion();
        }
        if ( domainName == null ) {
            // Startup fails when neither the configuration nor the topology supplies a domain
            // name.
            throw new AppStarterComponentException( "domainName" );
        }
        
        // Reads host.1 to host.9 until the first missing index; with no hosts configured, the
        // local host name from the topology is used.
        for( int i=1; i< 10; i++) {
            final String host = cfg.getParam("host."+i, null);
            if ( host == null )
                break;
            hosts.add(host);
        }
        if (hosts.size() == 0) {
            if (myTopology == null)
                myTopology = TopologyFactory.getTopology();
            hosts.add(myTopology.getLocalHostname());            
        }
        if (hosts.size() == 0) {
            log.warn("no ZNRs found !" + fromVmIds + " domainName=" + domainName);
        }        
        
        StringBuilder sb = new StringBuilder("Module initialized domainName=");
        sb.append(domainName).append(" fromVmId=").append(fromVmIds).append(" hosts="); 
        for (Iterator<String> i = hosts.iterator(); i.hasNext();) {
            sb.append(' ').append(i.next());            
        }
        log.info(sb.toString());
    }
    
    
    protected void onShutdown() throws AppStarterComponentException {
        super.onShutdown();
        CacsModuleRepository.getInstance().unregisterCacsModule(module);
    }
    
    
    protected void onStartup() throws AppStarterComponentException
    {
        super.onStartup();
        // Created here from the values read in onInit; onShutdown unregisters this same instance.
        module = new Module(domainName, fromVmIds, hosts, datamodelXsdFilename);
        CacsModuleRepository.getInstance().registerCacsModule(module);
    }
}
