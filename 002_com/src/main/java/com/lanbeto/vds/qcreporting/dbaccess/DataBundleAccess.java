/*
 * Collects archived data from a data bundle provider and exposes it as per-intersection status
 * lists, per-intersection configuration lists, and intersection names and numbers.
 * getAllCentralData does the work behind both list methods: it registers one request per own IG
 * for a data type, polls until the data is ready, then gathers the records under their natural
 * keys. getKnotenName and getKnotenNr share one static configuration cache, which is only valid
 * for the interval in start and end. They refetch the cache when that interval changes.
 * getDataBundleProvider lazily creates the provider that every other call uses.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;
import com.siemens.lanbeto.ws.util.ser.AxisXmlParser;
import com.lanbeto.archive.databundle.Data;
import com.lanbeto.archive.databundle.DataBundleClient;
import com.lanbeto.archive.databundle.DataBundleProvider;
import com.lanbeto.archive.databundle.ElementStatusEnum;
import com.lanbeto.archive.databundle.TransferMode;
import com.lanbeto.archive.dto.Archivable;
import com.lanbeto.archive.dto.ArchivableOnlineKey;
import com.lanbeto.archive.dto.CentralDeviceKey;
import com.lanbeto.archive.dto.FieldDeviceKey;
import com.lanbeto.archive.dto.ObjectKey;
import com.lanbeto.archive.dto.RelknotenConfig;
import com.lanbeto.nkey.NkIg;
import com.lanbeto.nkey.NkRelKnoten;
import com.lanbeto.nkey.NkSystem;
import com.lanbeto.nkey.NkvRelKnotenConfig;
import com.lanbeto.util.DateUtil;
import com.lanbeto.util.Log;
import com.lanbeto.util.VdsTopoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DataBundleAccess 
{    
    private static final Log log = Log.log();

    /**
     * Provider created on first use by getDataBundleProvider; it stays null if creation failed, so
     * the next call tries again.
     */
    private static DataBundleProvider dbprovider;

    /**
     * Configuration lists for each intersection key, loaded for the interval [start, end]; only
     * valid while those two fields match the caller's interval.
     */
    private static Map<NkvRelKnotenConfig, List<RelknotenConfig>> cache; 
    /**
     * Interval bounds, in ms, that the cache was loaded for; compared with the caller's interval
     * to decide whether to refetch.
     */
    private static long start;
    private static long end;
        
    /**
     * Uses DataBundleClient to fetch the intersection status of all Knot
     * 
     * @param startTimestamp -
     *                sart time in ms since epoc
     * @param endTimestamp -
     *                end time in ms since epoc
     * @return Map<NkRelKnoten, List<IntersectionStatus>> with one entry
     *         For all NkRelKnoten, a list of IntersectionStatus that
     *         have been seen in the time interval closed -(startTimestamp-endTimestamp)
     *     
     * @throws InterruptedException 
     */
    static Map<NkRelKnoten, List<IntersectionStatus>> getAllIntersectionStatus(long startTimestamp,long endTimestamp) throws InterruptedException {
        DataBundleProvider p = getDataBundleProvider();
        Map<NkRelKnoten, List<IntersectionStatus>> result = new HashMap<NkRelKnoten, List<IntersectionStatus>>();

         // Use a DataBundleClient to get 
        // IntersectionStatus 
        //
        Map<NkSystem, List<Data>> map = getAllCentralData(p, startTimestamp, endTimestamp, Archivable.Type.dataBundleRelknotenStatus, 10000);

        for(Entry<NkSystem, List<Data>> e : map.entrySet()) {
            NkRelKnoten nkRelKnoten = (NkRelKnoten) e.getKey();
            List<Data> d = e.getValue();
            if (d.size() == 0) {
                continue;
            } 
            List<IntersectionStatus> knotenStatusList = result.get(nkRelKnoten);
            if (knotenStatusList == null) {
                knotenStatusList = new ArrayList<IntersectionStatus>();
                result.put(nkRelKnoten, knotenStatusList);
            }
            for (Data data : d) {
                // Only records whose status is OK are used; records with any other status are
                // dropped without logging.
                if (data.dataStatus() == ElementStatusEnum.OK) {
                    String value = data.value().toString();
                    long start = data.start();
                     // The stored value is XML text; it is parsed back into an object, and
                     // anything that does not parse to an IntersectionStatus is skipped.
                     Object valueObject = AxisXmlParser.fromString(value);
                     if( valueObject instanceof IntersectionStatus ){
                         IntersectionStatus is = (IntersectionStatus)valueObject;
                         knotenStatusList.add(is);
                         log.debug("Adding intersection status ts:%tF %tT.%tL to %s: %s",start,start,start,nkRelKnoten,value);
                     }
                }
            }
        }
        return result;
    }

    /**
     * Uses DataBundelClient to fetch the names of all Knot
     * 
     * @param startTimestamp -
     *                sart time in ms since epoc
     * @param endTimestamp -
     *                end time in ms since epoc
     * @return Map<NkRelKnoten, List<RelknotenConfig>> with one entry
     *   For all NkRelknotens, a list of RelknotenConfig instances that
     *   have been defined in the time interval closed -(startTimestamp - endTimestamp)
     *
     * @throws InterruptedException 
     */
    static Map<NkvRelKnotenConfig, List<RelknotenConfig>> getAllRelknotenConfig(long startTimestamp, long endTimestamp) throws InterruptedException {
        DataBundleProvider p = getDataBundleProvider();
        Map<NkvRelKnotenConfig, List<RelknotenConfig>> result = new HashMap<NkvRelKnotenConfig, List<RelknotenConfig>>();

       // Use a DataBundleClient to get 
        // names of the Knoten
        //
        Map<NkSystem, List<Data>> map = getAllCentralData(p, startTimestamp, endTimestamp, Archivable.Type.names, 10000);

        for(Entry<NkSystem, List<Data>> e : map.entrySet()) {
            if (!(e.getKey() instanceof NkvRelKnotenConfig))
                continue;
            NkvRelKnotenConfig nkRelKnoten = (NkvRelKnotenConfig) e.getKey();
            List<Data> d = e.getValue();
            if (d.size() == 0) {
                continue;
            } 
            List<RelknotenConfig> knotenStatusList = result.get(nkRelKnoten);
            if (knotenStatusList == null) {
                knotenStatusList = new ArrayList<RelknotenConfig>();
                result.put(nkRelKnoten, knotenStatusList);
            }
            for (Data data : d) {
                if (data.dataStatus() == ElementStatusEnum.OK) {
                    // For this data type the record value is already a RelknotenConfig object, so
                    // it is cast directly without any parsing.
                    RelknotenConfig value = (RelknotenConfig)data.value();
                    log.debug("Adding intersection name to %s: %s",nkRelKnoten,value);
                    knotenStatusList.add(value);
                }
            }
        }
        return result;
    }

    /**
     * @param provider
     * @param startTimestamp
     * @param endTimestamp
     * @param timeout - timeout in ms
     * @return 
     * @throws InterruptedException
     */
    static Map<NkSystem, List<Data>> getAllCentralData(DataBundleProvider provider, 
                                                       long startTimestamp, 
                                                       long endTimestamp, 
                                                       Archivable.Type type, 
                                                       long timeout) throws InterruptedException {
        // Without a provider an empty map is returned, so callers get no entries rather than an
        // exception.
        if (provider == null) {
            log.error("The DatabundleProvider has not been initialized during the startup.");
            return Collections.emptyMap();
        }
        
        Collection<NkIg> temp = null;
        try {
            temp = VdsTopoUtil.instance().getOwnIgs();
        } catch (Exception e) {
            log.error("getAllCentralData caught ",e);
        }
        Collection<NkIg> igs = temp;

        log.debug("igs = %s",igs);
        List<ArchivableOnlineKey> aok = new ArrayList<ArchivableOnlineKey>();

        // One key per IG, each pointing at the central device with field device number 0; the same
        // key list is used for registering, polling and reading.
        for(NkIg nkIg : igs  ){
            aok.add( ArchivableOnlineKey.create(type, FieldDeviceKey.create(CentralDeviceKey.create(nkIg),0)));
        }
        log.debug("aok = %s",aok);
        Map<NkSystem, List<Data>> result = new HashMap<NkSystem, List<Data>>();
        long timeoutWait = 0;
        // A fresh String instance identifies this call's registrations, so the finally block
        // unregisters exactly these.
        String context = new String("Context");
        try {
            for (ArchivableOnlineKey k : aok) {
                if (log.debugLevel())
                    log.debug( "registerForFieldDeviceArchivedData(%s, %s, %s)",k,DateUtil.toString(startTimestamp),DateUtil.toString(endTimestamp));
                provider.registerForFieldDeviceArchivedData(context, k, startTimestamp, endTimestamp);
                log.debug( "registerForFieldDeviceArchivedData finished");
            }
            // The timeout starts only after all registrations are done, so slow registration does
            // not eat into the wait.
            timeoutWait = System.currentTimeMillis() + timeout;
            // Polls every 100 ms until no key is outstanding or the deadline passes; with the
            // 10000 ms used here that is at most about 100 polls.
            while (System.currentTimeMillis() < timeoutWait) {
                Set<ArchivableOnlineKey> out = provider.isOutstanding(startTimestamp, endTimestamp, aok);
                log.debug( "out = %s",out);
                if (out.isEmpty())
                    break;
                Thread.sleep(100);
            }
            log.debug( "wait finished");
            // Data is read for every key even if some were still outstanding at the timeout, so
            // results may be incomplete.
            for (ArchivableOnlineKey k : aok) {
                log.debug( "retrieve %s",k );
                Map<ObjectKey, List<Data>> igResult = provider.data(k,startTimestamp, endTimestamp, TransferMode.online);

                log.debug( "retrieve returned result %s", igResult.keySet());

                for (Entry<ObjectKey, List<Data>> e : igResult.entrySet())  {
                    NkSystem naturalKey = e.getKey().naturalKey( k.fieldDevice() );
                    // Keys are converted to natural keys relative to the field device; a later
                    // entry with the same natural key replaces an earlier one.
                    result.put(naturalKey, e.getValue());
                }
            }
            return result;
        } finally {
            // Runs on every exit, including an InterruptedException from the sleep, so
            // registrations are never left behind.
            provider.unregisterForAll(context);
        }
    }

    
    /**
     * Returns the IG-Name; this is the real hostname of the machine.
     *  
     * @param systemKey
     * @return
     */
    static String getIgName(NkSystem systemKey, long timestamp) {
      // Both parameters are ignored; the result is always the host name of the machine this runs
      // on.
      return AppStarter.getRealHostname();
    }

    
    /**
     * Returns the IntersectionName for the given NkvRelKnotenConfig. The name is
     * retrieved from the DataBundleClient; a substitute name is used if none
     * could be obtained.
     *  
     * @param nk
     * @return
     */
    synchronized static String getKnotenName(NkvRelKnotenConfig nk, long msStart,long msEnd) {

        if (log.debugLevel()) 
            log.debug("getKnotenName nkey=" + nk.toStr() + 
                          " msStart="+DateUtil.toString(msStart) +
                          " msEnd="+DateUtil.toString(msEnd));
        final DataBundleProvider dbp = getDataBundleProvider();

        if( dbp == null ) {
            log.error("getKnotenName() DataBundleProvider==null substitute-name is used!!");
            return names(nk, null);
        }

        // Refetches when there is no cache yet or the requested interval differs. For example, a
        // call for [t0, t1] after one for [t0, t2] reloads the whole cache.
        if( cache == null || start != msStart || end != msEnd ) {
            if (log.debugLevel()) {
                if (cache == null)
                    log.debug("cache == null");
                else {
                    log.debug("getKnotenName start=" + DateUtil.toString(DataBundleAccess.start) +
                                  " end="+DateUtil.toString(DataBundleAccess.end));
                }
            }
            try {
                // On interruption the cache and the interval fields are left as they were, and the
                // substitute name is returned.
                cache = getAllRelknotenConfig( msStart, msEnd );
            } catch (InterruptedException e) {
                log.error("getKnotenName() InterruptedException caught substitute-name is used!!", e);
                return names(nk, null);
            }
            // The interval is recorded only after a successful load, so a failed load is retried
            // on the next call.
            start = msStart;
            end = msEnd;
        }

        // A key absent from the cache yields null here, which names turns into the substitute
        // name.
        return names(nk, cache.get(nk));
    }

    /**
     * Returns the intersection number from the shared cache, using the same refresh rule as
     * getKnotenName; both are synchronized on the class, so they never update the cache at the
     * same time.
     */
    synchronized static int getKnotenNr(NkvRelKnotenConfig nk, long msStart,long msEnd) {

        final DataBundleProvider dbp = getDataBundleProvider();

        if( dbp == null ) return nrs(nk, null);
        
        if( cache == null || start != msStart || end != msEnd ) {
            try {
                cache = getAllRelknotenConfig( msStart, msEnd );
            } catch (InterruptedException e) {
                return nrs(nk, null);
            }
            start = msStart;
            end = msEnd;
        }

        return nrs(nk, cache.get(nk) );
    }
    
    /**
     * Uses the last configuration in the list, unlike names, which uses the first; an empty or
     * null list falls back to the key's FNR.
     */
    private static int nrs(NkvRelKnotenConfig nk, List<RelknotenConfig> list) {
        if (list != null && list.size() != 0 ) {
            return list.get(list.size()-1).getNr();
        }
        return nk.getFNR();
    }

    /**
     * Uses the first configuration's name; an empty or null list gives the substitute name from
     * substCat.
     */
    private static String names(NkvRelKnotenConfig nk, List<RelknotenConfig> list) {
        if (list != null && list.size() != 0 ) {
            return list.get(0).getName();
        }
        return substCat(nk);
    }

    /**
     * Builds "(domain) ZNR.FNR"; for domain short name D, ZNR 3 and FNR 7 this gives "(D) 3.7".
     */
    private static String substCat(NkvRelKnotenConfig nk) {
        return "(" + nk.getDomainShortName() + ") " + nk.getZNR() + "." + nk.getFNR();
    }

    
    /**
     * get a DataBundleProvider if possible
     */
    static DataBundleProvider getDataBundleProvider() {
            
        if (dbprovider == null) {
            DataBundleProvider.Comm comm = DataBundleClient.getInstance();
            log.info("getDataBundleProvider("+comm.toString()+")");
            
            // The relative path resolves against the process working directory.
            File persistenceDirectory = new File("databundleclientcache");
            // Hours of data the provider keeps available online.
            int onlineHours = 2;
            
            // A NoSuchMethodError is caught here so a missing factory method only leaves
            // dbprovider null instead of failing the caller.
            try {
                dbprovider = DataBundleProvider.getDataBundleProvider(comm, persistenceDirectory, onlineHours);
            } catch ( NoSuchMethodError error) {
                log.error("DataBundleProvider.getDataBundleProvider: NoSuchMethodError", error);
            }
            if (dbprovider == null )
                log.error("no DataBundleProvider found!");
        }        
        return dbprovider;
    }
}
