/*
 * Hands out one client object per subsystem short name, choosing between a local, a SOAP and an
 * RMI implementation. getTMCWebServices first checks that the topology knows the subsystem. It
 * then asks TMCWebServicesCfg in the order local, SOAP, RMI and delegates to the matching create
 * method; if none applies, it logs and returns null. Each create method consults the shared
 * hashTMCWebServices cache keyed by short name, so repeated calls for the same subsystem return
 * the same client, and a new one is built and stored only on a miss. The local path also replaces
 * a cached client of another kind with a local one.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.helper.topology.WebserviceParam;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServicesIF;

import java.util.Hashtable;

public class TMCWebServicesFactory
{
	/** log field */
	private static final InstanceLogger logTMCWebServicesFactory = InstanceLogger.getLogger(TMCWebServicesFactory.class.getName());

	/**
	 * Created lazily in getInstance; stays null until the first call.
	 */
	private static TMCWebServicesFactory	sm_TMCWebServicesFactory = null;
	/**
	 * Cache shared by all three create methods, mapping each short name to the client built for
	 * it, of whichever kind.
	 */
	private Hashtable		hashTMCWebServices = new Hashtable();

	public static TMCWebServicesFactory getInstance()
	{
		if (sm_TMCWebServicesFactory == null)
			sm_TMCWebServicesFactory = new TMCWebServicesFactory();
		return sm_TMCWebServicesFactory;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return TMCWebServices
	 */
	public TMCWebServicesIF getTMCWebServices(String strSubsystemShortName)
	{
		// No caching happens here; reuse is handled inside each create method.
		return createTMCWebServices(strSubsystemShortName);
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return TMCWebServices
	 */
	private TMCWebServicesIF createTMCWebServices(String strSubsystemShortName)
	{
		TMCWebServicesCfg myTMCWebServicesCfg = TMCWebServicesCfg.getInstance();
		TopologyIF myTopology = TopologyFactory.getTopology();

		//**** check topology ******
		if (myTopology.exists(strSubsystemShortName) == false)
		{
			// An unknown subsystem gets a logged error and null before any mode test runs.
			logTMCWebServicesFactory.error("TMCWebServicesFactory: Could not create TMCWebServices because Subsystem=\""+strSubsystemShortName+"\" does not exist in Topology");
			return null;
		}

		//**** create WebServices Client Communication ******
		if (myTMCWebServicesCfg.isLocalServiceType(strSubsystemShortName))
			return createTMCWebServicesLocal(strSubsystemShortName);
		// Reached only when the subsystem is not local, so a subsystem whose server runs in this
		// VM gets a local client even if ports are configured. SOAP is preferred over RMI.
		if (myTMCWebServicesCfg.isSoapServiceType(strSubsystemShortName))
			return createTMCWebServicesSoap(strSubsystemShortName);
		if (myTMCWebServicesCfg.isRMIServiceType(strSubsystemShortName))
			return createTMCWebServicesRMI(strSubsystemShortName);

		// Fehler
		logTMCWebServicesFactory.error("Could not create TMCWebServices for strSubsystemShortName="+strSubsystemShortName);
		return null;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return TMCWebServicesSoap
	 */
	private TMCWebServicesIF createTMCWebServicesSoap(String strSubsystemShortName)
	{
		TMCWebServicesSoap myTMCWebServicesSoap = (TMCWebServicesSoap)hashTMCWebServices.get(strSubsystemShortName);
		if (myTMCWebServicesSoap != null)
			return myTMCWebServicesSoap; // a Web-Service-Client already exists

		TMCWebServicesCfg myTMCWebServicesCfg = TMCWebServicesCfg.getInstance();

		// The URL is used only for the start log line. getUrl throws IllegalArgumentException if
		// the subsystem is neither SOAP nor RMI.
		String strUrl = myTMCWebServicesCfg.getUrl(strSubsystemShortName);

		TopologyIF myTopology = TopologyFactory.getTopology();
		WebserviceParam myWebserviceParam = myTopology.getWebserviceParam(strSubsystemShortName);
		// Extra notice for the case where the VM registry marker, not the port settings, is what
		// selected SOAP.
		if (myWebserviceParam.getRMIRegistryPortFromVM() == WebserviceParam.PortForServerRMIClientCommunicationIsSoap)
		{
			logTMCWebServicesFactory.startlog("******** RMI Services deactivated because RMI Registry port in VM is -2\" for Subsystem=\""+strSubsystemShortName+"\" ********");
		}

		// Say hello and show mode
		logTMCWebServicesFactory.startlog("******************* Client Communication Mode for Subsystem \""+strSubsystemShortName+"\" is SOAP (URL="+strUrl+") *************************");

		myTMCWebServicesSoap = new TMCWebServicesSoap(strSubsystemShortName);

		// Stored under the short name so the next call for this subsystem returns this same
		// instance.
		hashTMCWebServices.put(strSubsystemShortName, myTMCWebServicesSoap);

		return myTMCWebServicesSoap;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return TMCWebServicesRMI
	 */
	private TMCWebServicesIF createTMCWebServicesRMI(String strSubsystemShortName)
	{
		TMCWebServicesRMI myTMCWebServicesRMI = (TMCWebServicesRMI)hashTMCWebServices.get(strSubsystemShortName);
		if (myTMCWebServicesRMI != null)
			return myTMCWebServicesRMI; // a Web-Service-Client already exists

		TMCWebServicesCfg myTMCWebServicesCfg = TMCWebServicesCfg.getInstance();

		// Fetched only for the start log line, as in the SOAP path.
		String strUrl = myTMCWebServicesCfg.getUrl(strSubsystemShortName);

		// Say hello and show mode
		logTMCWebServicesFactory.startlog("******************* Client Communication Mode for Subsystem \""+strSubsystemShortName+"\" is RMI (URL="+strUrl+") *************************");

		myTMCWebServicesRMI = new TMCWebServicesRMI(strSubsystemShortName);

		hashTMCWebServices.put(strSubsystemShortName, myTMCWebServicesRMI);

		return myTMCWebServicesRMI;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return TMCWebServicesLocal
	 */
	private TMCWebServicesIF createTMCWebServicesLocal(String strSubsystemShortName)
	{
		//**** exception: no SubsystemShortName given ******
		if (strSubsystemShortName == null)
			return null;

		// The cache may already hold a SOAP or RMI client created for this name before the
		// subsystem counted as local.
		Object myObject = hashTMCWebServices.get(strSubsystemShortName);
		TMCWebServicesLocal myTMCWebServicesLocal = null;
		if (myObject != null)
		{
			if (myObject instanceof TMCWebServicesLocal)
			{
				myTMCWebServicesLocal = (TMCWebServicesLocal)myObject;
				return myTMCWebServicesLocal; // a Web-Service-Client already exists
			}
			// A client of another kind is only logged here; the put below overwrites the cache
			// entry for this name with the new local client.
			logTMCWebServicesFactory.error("!!! TMCWebServices for Subsystem="+strSubsystemShortName+" was created as "+myObject.getClass().toString()+", but should be created as TMCWebServicesLocal !!!!");
			logTMCWebServicesFactory.error("!!! This can happen if one subsystem trys to use the WebService Client Interface (TMCWebServicesHandler) to early during startup !!!");
			logTMCWebServicesFactory.error("!!! Check AppStarter startup sequence !!!");
			logTMCWebServicesFactory.error("!!! Your code will work, but some soap calls are executed as remote instead of local calls !!!");
			hashTMCWebServices.remove(myObject);
		}

		// Say hello and show mode
		logTMCWebServicesFactory.startlog("******************* Client Communication Mode for Subsystem \""+strSubsystemShortName+"\" is LOCAL *************************");

		myTMCWebServicesLocal = new TMCWebServicesLocal(strSubsystemShortName);

		hashTMCWebServices.put(strSubsystemShortName, myTMCWebServicesLocal);

		return myTMCWebServicesLocal;
	}
}
