package com.siemens.lanbeto.ocitc.israwvalue.algo;

import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMEvent;
import com.siemens.lanbeto.concert.omaccess.OMEventType;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitEvent;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.ngs.gen.ServerFramework.ServerFrameworkWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the AP and SG values from the intersection raw data units and forwards the values as
 * given in the configured data file to their destinations.
 */
public class AlgoCopyAPvalue extends ServerFrameworkWrapper implements EventIF<OMEvent>
{
   private static final Logger LOG = LoggerFactory.getLogger(AlgoCopyAPvalue.class);
    
    private static final String CONFIG_PARAM = "DataFileName";
    
    /** file name of the data XML file */
    private String dataFileName = null;
    /** name of this component */
    private String myName = null;
    
    /** access to OM */
    private OMAccessIF omAccess = null;
    
    
    /** Map of TSS short name to AP value definition list */
    private Map<String, List<ApvalueType>> mapApValueType = null;
    /** Map of TSS short name to SG value definition list */
    private Map<String, List<SgvalueType>> mapSgValueType = null;
    
    /** Map of valuemap name to the Map of value to values. */
    private Map<String, Map<String, String>> valuesMap = null;
    
    /** Map of role (unit name and datapoint name) to the processor of that AP or SG value. */   
    private Map<String, RawDatapointProcessor> registeredListeners = null;
    
    
    /**
     * Collects the AP value names per raw data unit
     * @param cp  The data representation
     */
    private void createLookupMaps(Copy cp)
    {
        // split the value and store them in a Map
        for (ApvalueType apType : cp.getApvalue())
        {
            // Several apvalue entries may share a short name. They are grouped in file order under
            // it, and that name must match the raw unit's short name read in attachAPToRawUnit.
            String shortName = apType.getShortName();
            List<ApvalueType> apList = mapApValueType.get(shortName);
            if (apList == null)
            {
                apList = new ArrayList<ApvalueType>();
                mapApValueType.put(shortName, apList);
            }
            apList.add(apType);
        }
        
        // split the SG values and store them in a Map
        for (SgvalueType sgType : cp.getSgvalue())
        {
            // This is the same grouping as for AP values, kept in its own map so a TSS can have SG
            // entries without any AP entries.
            String shortName = sgType.getShortName();
            List<SgvalueType> sgList = mapSgValueType.get(shortName);
            if (sgList == null)
            {
                sgList = new ArrayList<SgvalueType>();
                mapSgValueType.put(shortName, sgList);
            }
            sgList.add(sgType);
        }
        
        // store the valuemaps in our own type
        for (ValuemapType valMap : cp.getValuemap())
        {
            // A second valuemap with the same name replaces the first. Inside one map a repeated
            // from value keeps the last to value.
            String mapName = valMap.getName();
            List<ValuemapType.Map> fromToList = valMap.getMap();
            Map<String, String> fromToMap = new HashMap<String, String>();
            for (ValuemapType.Map fromTo : fromToList)
            {
                fromToMap.put(fromTo.getFrom(), fromTo.getTo());
            }
            valuesMap.put(mapName, fromToMap);
        }
    }
    
    
    /**
     * Attaches the AP value forwarding to a raw TSS unit. 
     * @param rawTssName OM unit name of a raw TSS unit
     * @throws OMAccessException Error accessing OM 
     */
    private void attachAPToRawUnit(String rawTssName) throws OMAccessException
    {
        // read the raw data unit and all associated AP value names
        OMUnitIF rawUnit = omAccess.getUnit(rawTssName);
        // The lookup key must equal the shortName attribute of the data file. A unit without
        // matching entries gets no processor.
        String shortName = rawUnit.getShortName(true);
        List<ApvalueType> apValues = mapApValueType.get(shortName);
        if (apValues == null)
        {
            LOG.debug("Raw values not of interest for TSS " + shortName);
            return;
        }
        
        // read the mapping of AP number to datapoint name for this unit
        OMCollectionReadIF descrRead = rawUnit.getReadCollection("DescriptionDP");
        OMSubCollectionReadIF apDescrRead = descrRead.getReadSubCollection("APDescriptions");
        Set<String> apEntryList = apDescrRead.getChildNames("");
        // A unit without AP descriptions gets no AP processors, but SG attaching still runs for
        // it.
        if (apEntryList.size() == 0)
        {
            LOG.debug("No AP values for TSS " + shortName);
            return;
        }
        
        // map the internal id to the datapoint name
        Map<String, String> toDpName = new HashMap<String, String>();
        // If two descriptions share an InternalId, the later one wins.
        for (String apIndex : apEntryList)
        {
            OMSubCollectionReadIF apEntry = apDescrRead.getReadSubCollection(apIndex);
            String apName = apEntry.getValueString("InternalId");
            String dpName = apEntry.getValueString("DatapointName");
            toDpName.put(apName, dpName);
        }
        
        // for each AP value of interest attach a listener
        for (ApvalueType apValue : apValues)
        {
            // apId from the data file is matched against InternalId, not against the datapoint
            // name.
            String dpName = toDpName.get(apValue.getApId());
            if (dpName == null)
            {
                LOG.debug("AP not of interest for TSS " + apValue.getApId());
                continue;
            }
            // Role key, e.g. unit R1 and datapoint D7 give R1.D7. The removal code in unitChanged
            // and onEvent relies on this exact format.
            String role = rawTssName + "." + dpName;
            // This makes repeated attach calls idempotent, because DP_ADDED re-attaches the whole
            // unit. AP is always attached before SG, so an AP processor keeps a role shared with
            // an SG value.
            if (registeredListeners.containsKey(role))
            {
                LOG.debug("Found an already registered listener for " + role + ". Skip new registering");
                continue;
            }
            ApDatapointProcessor dpListener = new ApDatapointProcessor(omAccess, apValue, valuesMap);
            // The processor is registered before the initial transfer. If that transfer throws, it
            // stays registered and the rest of this unit is skipped.
            registeredListeners.put(role, dpListener);
            OMCollectionReadIF apCollection = rawUnit.getReadCollection(dpName);
            // provoke initial transfer of AP values
            dpListener.processAPCollection(apCollection);
        }
    }
    
    /**
     * Attaches the SG value forwarding to a raw TSS unit. 
     * @param rawTssName OM unit name of a raw TSS unit
     * @throws OMAccessException Error accessing OM 
     */
    private void attachSgToRawUnit(String rawTssName) throws OMAccessException
    {
        // read the raw data unit and all associated SG value names
        OMUnitIF rawUnit = omAccess.getUnit(rawTssName);
        String shortName = rawUnit.getShortName(true);
        List<SgvalueType> sgValues = mapSgValueType.get(shortName);
        if (sgValues == null)
        {
            LOG.debug("Raw values not of interest for TSS " + shortName);
            return;
        }
        
        // read the mapping of SG number to datapoint name for this unit
        OMCollectionReadIF descrRead = rawUnit.getReadCollection("DescriptionDP");
        OMSubCollectionReadIF sgDescrRead = descrRead.getReadSubCollection("SgDescriptions");
        Set<String> sgEntryList = sgDescrRead.getChildNames("");
        if (sgEntryList.size() == 0)
        {
            LOG.debug("No SG values for TSS " + shortName);
            return;
        }
        
        // map the internal id to the datapoint name
        Map<String, String> toDpName = new HashMap<String, String>();
        for (String sgIndex : sgEntryList)
        {
            OMSubCollectionReadIF sgEntry = sgDescrRead.getReadSubCollection(sgIndex);
            String apName = sgEntry.getValueString("InternalId");
            String dpName = sgEntry.getValueString("DatapointName");
            toDpName.put(apName, dpName);
        }
        
        // for each SG value of interest attach a listener
        for (SgvalueType sgValue : sgValues)
        {
            // sgId is matched against InternalId from SgDescriptions.
            String dpName = toDpName.get(sgValue.getSgId());
            if (dpName == null)
            {
                LOG.debug("AP not of interest for TSS " + sgValue.getSgId());
                continue;
            }
            String role = rawTssName + "." + dpName;
            // SG processors share the role map with AP processors, so a role is registered at most
            // once across both.
            if (registeredListeners.containsKey(role))
            {
                LOG.debug("Found an already registered listener for " + role + ". Skip new registering");
                continue;
            }
            SgDatapointProcessor dpListener = new SgDatapointProcessor(omAccess, sgValue, valuesMap);
            registeredListeners.put(role, dpListener);
            OMCollectionReadIF sgCollection = rawUnit.getReadCollection(dpName);
            // provoke initial transfer of SG values
            dpListener.processAPCollection(sgCollection);
        }
    }


//
// EventIF<OMUnitEvent> implementation, for handling AP and SG raw data 
// at unit and value level.
//

    /**
     * Callback for OM unit event for a raw TSS unit.
     * @param event Service type event
     */
    protected void unitChanged(OMUnitEvent event)
    {
        // All access here uses the EXT_IF source, the same one the OM instance in onStartup uses.
        OMUnitIF unit = event.getUnit(OMAccessSource.EXT_IF);
        String unitName = unit.getName();
        Map<String, OMEventType> changedTypes = event.getChangedTypes();
        // One event may report several datapoints, and each is handled on its own.
        for (Entry<String, OMEventType> typeEntry : changedTypes.entrySet())
        {
            String dpName = typeEntry.getKey();
            String role = unitName + "." + dpName;
            OMEventType evType = typeEntry.getValue();
            switch (evType)
            {
                case DP_CHANGED:
                    // only values of interest have a processor
                    RawDatapointProcessor processor = registeredListeners.get(role);
                    if (processor != null)
                    {
                        try
                        {
                            OMCollectionReadIF collection = event.getCollection(OMAccessSource.EXT_IF, dpName);
                            processor.processAPCollection(collection);
                        }
                        catch (OMAccessException e)
                        {
                            // The failure is logged without a stack trace and only affects this
                            // datapoint. Other entries of the same event are still handled.
                            LOG.warn("Failed to process AP raw value of role " + role);
                        }
                    }
                    break;

                case DP_ADDED:
                    try
                    {
                        // This re-attaches the whole unit. Roles already registered are skipped,
                        // so only datapoints without a processor get one.
                        attachAPToRawUnit(unitName);
                        attachSgToRawUnit(unitName);
                    }
                    catch (OMAccessException e)
                    {
                        LOG.warn("Failed to attach new TSS raw value unit " + unitName);
                    }
                    break;
                    
                case DP_REMOVED:
                    // Only this role's processor is dropped, and the unit's other datapoints keep
                    // theirs.
                    if (registeredListeners.remove(role) != null)
                    {
                        LOG.debug("Removed datapoint processor for " + role);
                    }
                    break;
                
                default:
                    break;
            }
        }
    }
    
    
//
// EventIF<OMEvent> implementation, for handling raw data units of any TSS
//

    @Override
    public void onEvent(OMEvent event)
    {
        String unitId = event.getUnitName();
        switch (event.getType())
        {
            case UNIT_ADDED:
                try
                {
                    // If attaching throws, no unit listener is added for this unit.
                    attachAPToRawUnit(unitId);
                    attachSgToRawUnit(unitId);
                    // monitor AP and SG collections
                    omAccess.addUnitListener(unitId, new EventIF<OMUnitEvent>()
                    {
                        @Override
                        public void onEvent(OMUnitEvent unitEvent)
                        {
                            unitChanged(unitEvent);
                        }
                    });
                }
                catch (OMAccessException e)
                {
                    LOG.warn("Failed to attach new TSS raw value unit " + unitId);
                }
                break;
                
            case UNIT_REMOVED:
            {
                // The trailing dot keeps removal of unit R1 from also removing roles of unit R10.
                final String unitDotId = unitId + ".";
                // Entries are removed through the iterator, since removing from the HashMap
                // directly while iterating throws ConcurrentModificationException.
                Iterator<Entry<String, RawDatapointProcessor>> iter = registeredListeners.entrySet().iterator();
                while (iter.hasNext())
                {
                    Entry<String, RawDatapointProcessor> entry = iter.next();
                    String key = entry.getKey();
                    if (key.startsWith(unitDotId))
                        // remove from map
                        iter.remove();
                }
            }
            break;
            
            
            // not of interest: UNIT_ACTIVATED, and UNIT_INACTIVATED
            default:
                break;
                
        }
    }
    
    
//
// ServerFrameworkWrapper implementation 
//

    /**
     * Called from the framework to initialize this component  
     * @param cfg  Configuration
     * @throws AppStarterComponentException Not started
     */
    // Interface method
    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
    {
        // This only stores the setting. A null file name is rejected in onStartup.
        dataFileName = cfg.getParam(CONFIG_PARAM);
        LOG.info("Data file name from config file: " + dataFileName);
        myName = cfg.getName();
    }

    /**
     * The framework callback to start our work
     * @throws AppStarterComponentException Not started
     */
    // Interface method
    @Override
    protected void onStartup() throws AppStarterComponentException
    {
        if (dataFileName == null)
        {
            throw new AppStarterComponentException("No data file name defined.");
        }
        
        File dataFile = new File(dataFileName);
        // Returning here leaves omAccess and all maps null. No listeners are registered, so the
        // callbacks that use them never run.
        if (!dataFile.canRead())
        {
            Logger appLog = org.slf4j.LoggerFactory.getLogger("AppStarterMsg");
            appLog.info("---------> No data file, don't initialize " + myName + " <---------");
            return;
        }
        
        // parse the file
        Copy cp;
        try 
        {
            
            // With a package name, JAXB builds the context from the ObjectFactory in this package.
            // No schema is set on the unmarshaller, so required attributes are not enforced.
            JAXBContext jc = JAXBContext.newInstance("com.siemens.lanbeto.ocitc.israwvalue.algo");

            Unmarshaller unmarsh = jc.createUnmarshaller();
            // The cast assumes the file's root element is copy.
            cp = (Copy) unmarsh.unmarshal(dataFile);
        } 
        catch (JAXBException e) 
        {
            throw new AppStarterComponentException("Failed to parse configuration file " + dataFile.getAbsolutePath(), e);
        }
        // A file holding only valuemap entries counts as empty, since valuemaps alone forward
        // nothing.
        if (cp.getApvalue().isEmpty() && cp.getSgvalue().isEmpty())
        {
            Logger appLog = org.slf4j.LoggerFactory.getLogger("AppStarterMsg");
            appLog.info("---------> Empty data file, don't initialize " + myName + " <---------");
            return;
        }
        
        // do the work now ...
        
        omAccess = OMAccess.getInstance(OMAccessSource.EXT_IF);
        // prepare our lookup maps
        mapApValueType = new HashMap<String, List<ApvalueType>>();
        mapSgValueType = new HashMap<String, List<SgvalueType>>();
        valuesMap = new HashMap<String, Map<String, String>>();
        // The lookup maps must be filled before any attach call reads them.
        createLookupMaps(cp);
        
        // This must exist before the first attach, which stores processors in it.
        registeredListeners = new HashMap<String, RawDatapointProcessor>();
        
        // Only units existing now are attached here. Later units arrive through the type listener
        // registered below.
        Set<String> rawTssUnitNames = omAccess.getUnits("KnotenRawData", 
                        "None", false);
        // for each OM unit of interest attach the AP value forwarding
        for (String rawTssName : rawTssUnitNames)
        {
            try
            {
                attachAPToRawUnit(rawTssName);
                attachSgToRawUnit(rawTssName);
                // monitor AP and SG collections
                omAccess.addUnitListener(rawTssName, new EventIF<OMUnitEvent>()
                {
                    @Override
                    public void onEvent(OMUnitEvent unitEvent)
                    {
                        unitChanged(unitEvent);
                    }
                });
            }
            catch (OMAccessException e)
            {
                // A failing unit is logged and skipped, and the remaining units are still
                // attached.
                LOG.warn("Exception accessing raw TSS unit " + rawTssName, e);
            }
        }
        try
        {
            // If this fails, startup still completes, but units added or removed later are not
            // handled.
            omAccess.addUnitTypeListener("KnotenRawData", "None", this);
        }
        catch (OMAccessException e)
        {
            LOG.warn("Failed to add unit type tistener for KnotenRawData",
                            e);
        }
    }

}
