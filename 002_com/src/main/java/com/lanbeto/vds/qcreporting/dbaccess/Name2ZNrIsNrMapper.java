/*
 * Builds a lookup from configuration data that maps domain, ig name and relKnoten name to a zone
 * number and a node number, plus a per-ig fallback holding only the zone number. Both maps start
 * empty and only init fills them, so init must run before lookup, lookupOrFallback or Dump return
 * anything. Keys are List<String> built with Arrays.asList, so a new list with the same strings
 * finds the entry by element equality.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoInvalidArgumentException;
import com.siemens.lanbeto.csc.dal.DaoInvalidKeyException;
import com.siemens.lanbeto.csc.dal.DaoKeyNotUniqueException;
import com.siemens.lanbeto.csc.dal.DaoObjectNotFoundException;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.InvalidCaXPathException;

import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class Name2ZNrIsNrMapper {
    private static Logger log = LogManager.getLogger(Name2ZNrIsNrMapper.class);
    static ZnrFnr Undefined = new ZnrFnr((short)0, 0);
    /**
     * Pair of a short znr and an int isnr; toString gives for example 5:17.
     */
    static class ZnrFnr {
        short znr;
        int isnr;
        ZnrFnr(short znr, int isnr) {
            this.znr=znr; this.isnr=isnr; 
        }
        ZnrFnr() {
            
        }

        @Override
        public String toString() {
            return Short.toString(znr)+':'+isnr;
        }
    }
    
    /**
     * Key is [domain, igName, relKnotenName].
     */
    protected Map<List<String>, ZnrFnr> name2ZnrFnr = new HashMap<List<String>, ZnrFnr>();
    /**
     * Key is [domain, igName]; init fills it and only lookupOrFallback reads it.
     */
    private final Map<List<String>,Short> domainIg2Znr = new HashMap<List<String>,Short>();
    /*
     * this creates a name->znr/fnr-mapping for each intersection
     */
    void init() 
        throws OperationFailedException, InvalidCaXPathException, DaoInvalidKeyException, DaoInvalidArgumentException, DaoObjectNotFoundException, DaoKeyNotUniqueException {

        DaoContext ctxt = Dal.createDaoContext("NORMAL");
        RootJob r=RootJob.instance();
        Job j=new JobImpl(r);
        j.logInfo(log, "init Name2ZNrIsMapper");
        DaoFactory f = Dal.getDaoFactory(new SyncDaoJob(j, 60000L, new TrafficRegion()), ctxt);
        CaXPath xpIgs = CaXPath.createFromString("/domain/HARDWARE/OCIT/igList/ig");
        // Lists every ig instance key under the igList; each key carries the domain and ig names
        // as attributes.
        CaXPath igs[]=f.getInstanceKeys(new SyncDaoJob(j), xpIgs);
        for (CaXPath xpig : igs) {
            String igname=xpig.getAttributeValue("ig", "igName");
            String domainname=xpig.getAttributeValue("domain", "domainShortName");
            Dao daoIg=f.getDaoObject(new SyncDaoJob(j), xpig.append("config"));
            // igZnr is narrowed with shortValue, so a value outside the short range wraps.
            short igznr=((Number)daoIg.getValue("igZnr", Integer.class)).shortValue();
            daoIg=null;
            String key1[]={domainname, igname};
            domainIg2Znr.put(Arrays.asList(key1), new Short(igznr));
            // All relKnoten configs of all field devices of this ig share its znr.
            CaXPath xpRK = xpig.append("fieldDeviceList/fieldDevice/relKnotenList/relKnoten/config");
            Dao daoRK[]=f.getDaoObjectList(new SyncDaoJob(j), xpRK);
            for (Dao fd : daoRK) {
                String isName=fd.getRef().getAttributeValue("relKnoten", "relKnotenName");
                ZnrFnr zf=new ZnrFnr();
                zf.znr=igznr;
                zf.isnr=((Number)fd.getValue("knotenNr", Integer.class)).intValue();
                String key[]={domainname, igname, isName};
                // A duplicate name replaces the earlier mapping; the warning logs the replaced
                // pair and the one kept.
                ZnrFnr prev=name2ZnrFnr.put(Arrays.asList(key), zf);
                if (prev!=null) {
                    log.warn("ignoring duplicate Mapping:"+key[0]+'/'+key[1]+'/'+key[2]+"--"+prev.znr+":"+prev.isnr+" using:"+zf);
                }
            }
        }
    }

    ZnrFnr lookup(String domain, String igname, String relKnotenName) {
        String key[]={domain, igname, relKnotenName};
        return name2ZnrFnr.get(Arrays.asList(key));
    }

    /**
     * Falls back when the node name is unknown. The negated sid becomes isnr, and znr comes from
     * the ig, or is 0 if the ig is unknown too. With sid 17 and ig znr 5 the result is 5:-17.
     */
    ZnrFnr lookupOrFallback(String domain, String igname, String relKnotenName, int sid) {
        ZnrFnr ret=lookup(domain, igname, relKnotenName);
        if (ret==null) {
            String key[]={domain, igname };
            Short znr=this.domainIg2Znr.get(Arrays.asList(key));
            if (znr!=null) {
                ret=new ZnrFnr(znr.shortValue(), -sid);
            } else {
                ret=new ZnrFnr((short)0, -sid);
            }
        }
        return ret;
    }
    
    /**
     * Writes one line per node mapping, such as " D/ig1/n1 -- 5:17", in unspecified HashMap order.
     */
    void Dump(Formatter f) {
        for (Map.Entry<List<String>, ZnrFnr> e : this.name2ZnrFnr.entrySet()) {
           f.format(" %s/%s/%s -- %d:%d\n", e.getKey().get(0), e.getKey().get(1), e.getKey().get(2),
                   e.getValue().znr, e.getValue().isnr );
        }
    }

}
