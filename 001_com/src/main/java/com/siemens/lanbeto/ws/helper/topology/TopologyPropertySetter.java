package com.siemens.lanbeto.ws.helper.topology;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.topology.RDSMode;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;

import java.util.HashSet;
import java.util.Set;

/**
 * StarterKit component that, during onInit, reads values from the topology and publishes each one
 * twice: as a JVM system property and as a parameter in the component's configuration. Later
 * components can then read them from either place.
 */
public class TopologyPropertySetter extends OneStepAppstarterComponent {

	/**
	 * The region property name is written in two places: inside the RDS subsystem loop and in the
	 * fallback used when there are no subsystems.
	 */
	private static final String RDS_REGION = "RDS_REGION";
	private static final InstanceLogger log = InstanceLogger.getLogger( TopologyPropertySetter.class.getName() );

    /**
     * Der StarterKit-Constructor
     * VOR Methode onInit
     */
    public TopologyPropertySetter() {
       super();
    }
    
    /**
     * Der StarterKit-Constructor
     * VOR Methode onInit
     * @param nPriority Priorität, die an die Basisklasse weitergegeben wird
     */
    public TopologyPropertySetter(int nPriority) {
       super(nPriority);
    }    
    
    
	/**
	 * Setzt die aus der Topology gelesenen Werte als System-Properties und
	 * Konfigurationsparameter.
	 */
	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException { 
		log.info( "onInit()" );
		// Base class initialisation runs before any property is set from the topology.
		super.onInit(cfg);
		TopologyIF myTopology = TopologyFactory.getTopology();
	    // -------------- RMI start  --------------
	    // 
	    int nRMIRegistryPort = myTopology.getLocalRMIRegistryPort();
        
	    // A port of zero or below counts as "no port". Nothing is published, an error is logged,
	    // and initialisation continues.
	    if ( nRMIRegistryPort > 0)
	        {
	        // Set system property RMI Port number
	        {
	            // The same registry port is published under four names ("port", "RMI_PORT",
	            // "RMI_PORT_HOST_TOPOLOGY", "RMIREGISTRY_PORT_SYSTEM"). For example, port 1099
	            // gives all four the value "1099".
	            String strPropertyName = "port";
	            String strPropertyValue = Integer.toString(nRMIRegistryPort);
                log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);
	            // Setzte Property in System und Konfiguration
	            System.setProperty(strPropertyName, strPropertyValue);
	            cfg.putParam(strPropertyName, strPropertyValue);
	            // Test: Request Property from Config
	            cfg.getParam(strPropertyName, null);	            
	        }
            // Set system property RMI Port number compatible to Topology-Config
            {
                String strPropertyName = "RMI_PORT";
                String strPropertyValue = Integer.toString(nRMIRegistryPort);
                log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);              
                // Setzte Property in System und Konfiguration
                System.setProperty(strPropertyName, strPropertyValue);
                cfg.putParam(strPropertyName, strPropertyValue);
                // Test: Request Property from Config
                cfg.getParam(strPropertyName, null);                
            }
            // Set system property RMI Port number compatible to Topology-Config
            {
                String strPropertyName = "RMI_PORT_HOST_TOPOLOGY";
                String strPropertyValue = Integer.toString(nRMIRegistryPort);
                log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);              
                // Setzte Property in System und Konfiguration
                System.setProperty(strPropertyName, strPropertyValue);
                cfg.putParam(strPropertyName, strPropertyValue);
                // Test: Request Property from Config
                cfg.getParam(strPropertyName, null);                
            }
            // Set system property RMI Port number compatible ExtRmiModuleControl-Config
            {
                String strPropertyName = "RMIREGISTRY_PORT_SYSTEM";
                String strPropertyValue = Integer.toString(nRMIRegistryPort);
                log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);              
                // Setzte Property in System und Konfiguration
                System.setProperty(strPropertyName, strPropertyValue);
                cfg.putParam(strPropertyName, strPropertyValue);
                // Test: Request Property from Config
                cfg.getParam(strPropertyName, null);                
            }
	        }
	    else
	        {
	        // Logged only; no exception is thrown, so the remaining topology values are still
	        // processed.
	        String strErrorMessage = "Error getting RMI registry port from Topology: Found RMIRegistryPort=" + nRMIRegistryPort;
            log.error(strErrorMessage);
	        }
	    // -------------- RMI end --------------
        
		// 
        // -------------- Local Host name  --------------
        //
		
		
		// get Local Hostname
		String strLocalHostname = myTopology.getLocalHostname();
		//
		if ( strLocalHostname != null && strLocalHostname.length() > 0 )
			{
			// A null or empty hostname leaves HOST_NAME unset. The same value is still passed to
			// the subsystem lookup further down.
			String strPropertyName = "HOST_NAME";
			String strPropertyValue = strLocalHostname;
            log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);
			//
			// Setzte Property in System und Konfiguration
			System.setProperty(strPropertyName, strPropertyValue);
			cfg.putParam(strPropertyName, strPropertyValue);
			// Test: Request Property from Config
			cfg.getParam(strPropertyName, null);
			//
			}
		else
			{
            String strErrorMessage = "Error setting local Hostname as Property";
            // Although logged as fatal, initialisation carries on without throwing.
            log.fatal(strErrorMessage);
			}
		// -------------- Local Host name end --------------
		
        // 
	    // -------------- JINI Group --------------
	    //
	    String strJiniGroup = myTopology.getJiniGroup();
	    //
	    if ( strJiniGroup != null && strJiniGroup.length() > 0 )
			{
			String strPropertyName = "JINI_GROUP";
			String strPropertyValue = strJiniGroup;
            log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);  			
			// Setzte Property in System und Konfiguration
			System.setProperty(strPropertyName, strPropertyValue);
			cfg.putParam(strPropertyName, strPropertyValue);
			// Test: Request Property from Config
			cfg.getParam(strPropertyName, null);
			//
			}
		else
			{
            String strErrorMessage = "Error getting JINI Group from Topology: Found JiniGroup=" + strJiniGroup;
            log.fatal(strErrorMessage);
			}
		//
        // -------------- JINI Group end --------------
		
		// -------------- RDS server for master request --------------
	    // 
	    String[] astrRDSMasterHosts = myTopology.getCentralConfigRDSHostnames( RDSMode.MASTER );
	    //
	    int nLenHostList = (astrRDSMasterHosts == null) ? 0 :  astrRDSMasterHosts.length;
        //
	    if ( nLenHostList == 1 )
	        {
            {
                // RDS_MASTER_HOST is set only when the topology returns exactly one master host.
                // Zero hosts, several hosts or a null array leave it unset.
                String strPropertyName = "RDS_MASTER_HOST";
                String strPropertyValue = astrRDSMasterHosts[0];
                log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);                
                // Setzte Property in System und Konfiguration
                System.setProperty(strPropertyName, strPropertyValue);
                cfg.putParam(strPropertyName, strPropertyValue);
                // Test: Request Property from Config
                cfg.getParam(strPropertyName, null);
            }

	        }
	    else
	        {
	        // Logged at info level only: having no unique master host is not treated as an error.
	        String strInfoMessage = "RDS MASTER not found in Topology!";
            log.info(strInfoMessage);	        }
        // -------------- RDS master host end --------------
	    
        // -------------- RDS-SUBREGION --------------
	    // VMId
	    String[] astrSubsystems = myTopology.getSubsystemsByVMIdandHost( myTopology.getMyVMId(), strLocalHostname );
	    //
	    
	    // Auf null initialisieren, damit exist anzeigt keine Config vorhanden
	    String strSubregion = null;
        // Auf null initialisieren, damit exist anzeigt keine Config vorhanden
	    String strRegionSubsystem = null;
	    // Region-Global lesen
	    String strRegionGlobal = myTopology.getRegion();
	    // Finde heraus, ob einer der Subsysteme RDS ist, wenn es der erste RDS ist => sein Subregion und Region nehmen
	    // ein VM hat nur ein RDS!!!
	    boolean bRDSFound = false;
	    // A null subsystem array is handled like an empty one, which triggers the global-region
	    // fallback below.
	    int nLenSubsystems = (astrSubsystems == null) ? 0 :  astrSubsystems.length;
	    for (int i=0; i < nLenSubsystems; i++)
	        {
	        String strSubsystem = astrSubsystems[i];
	        // Analyse
	        if ( myTopology.isSubsystemFromType( strSubsystem, SubsystemType.RDS) )
	            {
	            // RDS gefunden
	            if (bRDSFound)
	                {
	                // A second RDS is logged but processed like the first. The properties
	                // therefore end up holding the subregion and region of the last RDS in the
	                // array.
	                log.error( "Found another RDS Subsystem=\"" + strSubsystem + "\". " + "Only one RDS per VM allowed!" );
	                }
	            bRDSFound = true;
	            // Subregion auslesen
	            strSubregion = myTopology.getSubregion(strSubsystem);
	            //
	            if (strSubregion == null)
	                {
	                // Only a null subregion becomes the wildcard "*". An empty string is published
	                // unchanged.
	                strSubregion = "*";
                    log.warn( "Found RDS Subsystem \"" + strSubsystem + "\" with empty Subregion" );	                
	                }
	            // Setze Property RDS_SUBREGION
	            {
                    String strPropertyName = "RDS_SUBREGION";
                    String strPropertyValue = strSubregion;
                    log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);                    
                    // Setzte Property in System und Konfiguration
                    System.setProperty(strPropertyName, strPropertyValue);
                    cfg.putParam(strPropertyName, strPropertyValue);
                    // Test: Request Property from Config
                    cfg.getParam(strPropertyName, null);
	            }
                // -------------- Region --------------
                // 
	            strRegionSubsystem  = myTopology.getRegion( strSubsystem );
	            // Region fallback order: the subsystem's own region, then the global region read
	            // before the loop, then "*".
	            String strRegionUsed = null;
	            // Wenn Subsystem Region gefunden, verwende Localregion, 
	            // sonst Global, wenn es wiederum nicht geht, dann "*"
	            if ( strRegionSubsystem != null)
	                {
	                strRegionUsed = strRegionSubsystem;
	                }
	            else
	                {
	                if ( strRegionGlobal != null)
	                    {
	                    strRegionUsed = strRegionGlobal;
	                    }
	                else
	                    {
	                    strRegionUsed = "*";
	                    }
	                }
	            // Setze Property RDS_REGION
                {
                    String strPropertyName = RDS_REGION;
                    String strPropertyValue = strRegionUsed;
                    log.info("Setting Property \"" + strPropertyName + "\" to value=" + strPropertyValue);                    
                    //
                    // Setzte Property in System und Konfiguration
                    System.setProperty(strPropertyName, strPropertyValue);
                    cfg.putParam(strPropertyName, strPropertyValue);
                    // Test: Request Property from Config
                    cfg.getParam(strPropertyName, null);
                }
                // -------------- Region end --------------
	            // Host ermitteln
	            myTopology.getHost(strSubsystem);

	            }
	        }
	    // Keine Subsysteme: globale Region als Fallback setzen
	    if (nLenSubsystems == 0)
	        {
            // This runs only when no subsystems exist at all. If subsystems exist but none is of
            // type RDS, neither RDS_REGION nor RDS_SUBREGION is set.
            log.warn( "No Subsystems found for VMId=\"" + myTopology.getMyVMId() + "\" setting RegionGlobal as fallback" );
            // Info: RDS_REGION, because RDS needs this property!
            log.info("Setting Property \"" + RDS_REGION + "\" to value=" + myTopology.getRegion() );

            String strPropertyName = RDS_REGION;
            // The global region is fetched again here; a null value is replaced by "*", because
            // System.setProperty rejects a null value with a NullPointerException.
            String strPropertyValue = myTopology.getRegion();
            if (strPropertyValue == null)
                {
                strPropertyValue = "*";
                }
            // Uebernehme RegionGlobal als fallback
            System.setProperty(strPropertyName, strPropertyValue);
            cfg.putParam(RDS_REGION, strPropertyValue);
            cfg.getParam(strPropertyName, null);
	        }
	    // -------------- RDS-SUBREGION end  --------------
            
            
        //
        //
        // -------------- LookupLocators  --------------
        //
        
        StringBuffer lookupLocatorsBuffer = new StringBuffer("jini://configsrv/");

        // A set is used so that several RDS subsystems on one host yield a single locator. The
        // order of the appended locators follows HashSet iteration and is not fixed.
        Set<String> hostnames = new HashSet<String>();
        
        /* nimm alle RDS Hostnames in LookupLocators auf */
        String[] rdses = myTopology.getSubsystemsBySubsystemType(SubsystemType.RDS);
        if ( rdses != null ) {
			for (String string : rdses) {
				String hostname = myTopology.getHost(string);
				hostnames.add(hostname);
			}
        	if ( hostnames != null ) {
     			for (String string : hostnames) {
     				lookupLocatorsBuffer.append(String.format(" jini://%s/", string));
     			}
          	}
        }
        
        log.info(String.format("Setting Property \"LookupLocators\" to value=%s", lookupLocatorsBuffer));
        

        System.setProperty("LookupLocators", lookupLocatorsBuffer.toString());
        
        //
        // -------------- LookupLocators End --------------
        //        
        
        
	 }

    /**
     * Shutdown and startup only log and delegate to the base class.
     */
    @Override
    protected void onShutdown() throws AppStarterComponentException {
    	log.info( "onShutdown()" );
        super.onShutdown();
    }

    @Override
    protected void onStartup() throws AppStarterComponentException {
    	log.info( "onStartup()" );
        super.onStartup();
    }
    
	 
}
