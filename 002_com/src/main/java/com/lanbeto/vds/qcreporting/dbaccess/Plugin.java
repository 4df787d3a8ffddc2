/*
 * Data access plugin that answers daily quality report queries for this module's domain and host,
 * in three kinds under an archQueries step: QcResults, LsaStateResults and MvQcResults. estimate
 * matches a key against the three path patterns, prices it, and hands over either a Context or a
 * path string as plugin context. The async methods read that context back from
 * job.getPluginContext(). A Context wraps one ArchiveQuery built from the key's tstart, duration
 * and aggregation interval; it reads the archive files and turns the results into a BeanDaoValue.
 * Failures reach the job callback as the result instead of being thrown.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat.MemoryMappedFileException;
import com.siemens.lanbeto.csc.dal.AbstractDaoPlugin;
import com.siemens.lanbeto.csc.dal.AsyncPluginJob;
import com.siemens.lanbeto.csc.dal.BeanDaoValue;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoObjectNotFoundException;
import com.siemens.lanbeto.csc.dal.DaoValue;
import com.siemens.lanbeto.csc.dal.EstimateJob;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.ValueDoesNotMatchStructureException;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;
import com.lanbeto.nkey.NkRelKnoten;
import com.lanbeto.nkey.NkvRelKnotenConfig;
import com.lanbeto.vds.qcreporting.jaxb.IntersectionStateType;

import java.nio.BufferUnderflowException;
import java.nio.charset.CharacterCodingException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Plugin extends AbstractDaoPlugin {
    static Logger log = LogManager.getLogger(Plugin.class);

    /**
     * Key attribute names: index 0 belongs to the domain step, indexes 1 to 3 to the archQueries
     * step.
     */
    public final static String pks[] = {"domainShortName", "duration", "host", "tstart"};

    /**
     * Step names, used both to build the patterns and to read attributes back from keys.
     */
    public final static String steps[] = {"domain", "archQueries", "QcResults"};

    /**
     * Positional format arguments are domain, duration in ms, host and tstart in ms. For example
     * D, 86400000, h and 0 give domain[domainShortName='D']/archQueries[duration='86400000' and
     * host='h' and tstart='0']/QcResults.
     */
    public static final String CAXPATHPATTERN_QcResults = steps[0] + '[' + pks[0] + "='%1$s']/" + steps[1] + '['
            + pks[1] + "='%2$d' and " + pks[2] + "='%3$s' and " + pks[3] + "='%4$d']/" + steps[2];
    public static final String CAXPATHPATTERN_LsaStateResults = steps[0] + '[' + pks[0] + "='%1$s']/" + steps[1] + '['
            + pks[1] + "='%2$d' and " + pks[2] + "='%3$s' and " + pks[3] + "='%4$d']/LsaStateResults";
    /**
     * Adds a fifth argument, the aggr intervall, before MvQcResults. getKey passes five arguments
     * to all three patterns, and the two without %5$d ignore the fifth.
     */
    public static final String CAXPATHPATTERN_MvQcResults = steps[0] + '[' + pks[0] + "='%1$s']/" + steps[1] + '['
                + pks[1] + "='%2$d' and " + pks[2] + "='%3$s' and " + pks[3] + "='%4$d']/aggr[intervall='%5$d']/MvQcResults";
    final String fromVmId;
    final String host;
    /**
     * Today's QcResults key for this domain and host. It stays null if applying the values fails;
     * getCpFormat and toString read it.
     */
    CaXPath m_cp;
    private final CaXPath m_cpLsaState;    
    private final CaXPath m_cpMvQcResults;    

    public Plugin(DaoContext context, Module cacsModule, String hostname, String fromVmId) {
        super(context, cacsModule);
        log.info(String.format("creating Plugin context=%s host=%s fromVmId=%s", context.toString(), hostname,
                fromVmId));
        this.fromVmId = fromVmId;
        this.host = hostname;
        CaXPath p = CaXPath.createFromString(CAXPATHPATTERN_QcResults);
        Calendar c = Calendar.getInstance();
        // Keeps the current date and sets hour, minute and second to zero; 86400000 is one day in
        // milliseconds.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        String[] values = { getMyModule().getDomainName(), Long.toString(86400000L), hostname,
                Long.toString(c.getTimeInMillis()) };
        m_cpLsaState = CaXPath.createFromString(CAXPATHPATTERN_LsaStateResults);
        try {
            m_cp = p.applyValues(values);
        } catch (ValueDoesNotMatchStructureException e) {
            log.fatal("cannot create plugin for Context:" + context + " ignoring", e);
        }
        m_cpMvQcResults= CaXPath.createFromString(CAXPATHPATTERN_MvQcResults);
    }

    /**
     * Serves a single region read from the regionName and subRegionName system properties; a
     * missing property gives null.
     */
    public TrafficRegion[] getRegionList() {
        String region = System.getProperty("regionName");
        String subregion = System.getProperty("subRegionName");
        log.debug("Region: " + region + "    subRegion: " + subregion);
        TrafficRegion[] ret = { new TrafficRegion(region, subregion) };
        return ret;
    }

    /**
     * Maps a key to its pattern by comparing its object type with the three stored paths. It
     * returns the constant itself, which Context later compares by reference; null means no
     * pattern matches.
     */
    protected String getCpFormat(CaXPath key) {
        if (key.getObjectType() == m_cp.getObjectType())
            return CAXPATHPATTERN_QcResults;
        else if (key.getObjectType() == m_cpLsaState.getObjectType())
            return CAXPATHPATTERN_LsaStateResults;
        else if (key.getObjectType() == m_cpMvQcResults.getObjectType()) 
            return CAXPATHPATTERN_MvQcResults;
        return null;
    }
    /**
     * Costs start at Integer.MAX_VALUE, which stays for anything not handled. getKeys on a
     * matching key costs 100 with no context, so getInstanceKeysAsync returns m_cp. get and
     * getList cost the query duration in seconds. Other keys with a domain step get only a getKeys
     * offer at 142, with a domain path string as context.
     */
    public void estimate(EstimateJob job) {
        int costs = Integer.MAX_VALUE;
        Object myEstimationContext = null;
        CaXPath key = job.getKey();
        String cpFormat;
        if (null!=(cpFormat=getCpFormat(key))) {
            if ("getKeys".equals(job.getOperation())) {
                // More than one hop is refused at MAX_VALUE.
                if (getHopCount(job) > 1) {
                    costs = Integer.MAX_VALUE;
                } else {
                    costs = 100;
                }
            } else if ("get".equals(job.getOperation()) || "getList".equals(job.getOperation())) {
                if (getHopCount(job) > 1) {
                    costs = Integer.MAX_VALUE;
                } else {
                    String kds = key.getAttributeValue(steps[0], pks[0]);
                    String khost = key.getAttributeValue(steps[1], pks[2]);
                    // By operator precedence, a key without a domain is accepted whatever its
                    // host. With a domain, it must equal this module's domain ignoring case, and
                    // the host must be absent or equal.
                    if (kds == null || kds.equalsIgnoreCase(getMyModule().getDomainName())
                            && (khost == null || khost.equalsIgnoreCase(host)))
                    {
                        try {
                            //cpFormat was set by condition above 
                            myEstimationContext = new Context( job, key, cpFormat);
                            costs = ((Context) myEstimationContext).getCosts();
                        } catch (NullPointerException e) {
                            job.logWarn(log, "Attribute missing in " + key);
                        } catch (NumberFormatException e) {
                            job.logError(log, "wrong Format in " + key, e);
                        }
                    }
                }
            }
        } else if (key.containsStep(steps[0])) {
            // return List-Only capability for all non-specific Instances of this Plugin
            if ("getKeys".equals(job.getOperation())) {
                // For example, domain D gives domain[domainShortName='D'].
                myEstimationContext = String.format(steps[0]+"[%s='%s']", pks[0],getMyModule().getDomainName());
                costs = 142;
            }
        }
        job.estimated(this, costs, myEstimationContext);
    }

    /**
     * Counts the colons in the job id, halves the count and subtracts one: 3 colons give 0, 4 give
     * 1, 6 give 2.
     */
    private int getHopCount(Job job) {
        String jobIdString = job.getJobIdString();
        int c = 0;
        for (int i = 0; i < jobIdString.length(); i++) {
            if (jobIdString.charAt(i) == ':') {
                c++;
            }
        }
        return (c / 2) - 1;
    }

    /**
     * Returns m_cp, or the path from a String context that estimate set for non-specific keys.
     */
    public void getInstanceKeysAsync(AsyncPluginJob job, CaXPath key) {
        CaXPath ret[] = { m_cp };
        if (job.getPluginContext() instanceof String) {
            ret[0] = CaXPath.createFromString((String) job.getPluginContext());
        }
        job.callback(ret);
    }

    final Module getMyModule() {
        return (Module) getCacsModule();
    }

    /**
     * Holds one query and the pattern that estimate chose; one is created for each estimated get
     * or getList.
     */
    private class Context {
        ArchiveQuery m_query;
        final String cpFormat;

        Context(Job job, CaXPath key, String cpFormat) {
            this.cpFormat=cpFormat;
            // Defaults apply when the key lacks tstart or duration. Duration defaults to one day
            // and intervall to 1440, and intervall is read only for MvQcResults.
            long tstart = 1159308000984L;
            long duration = 86400000L;
            int intervall=1440;
            String s;
            if (null != (s = key.getAttributeValue(steps[1], pks[3])))
                tstart = Long.parseLong(s);
            if (null != (s = key.getAttributeValue(steps[1], pks[1])))
                duration = Long.parseLong(s);
            ArchiveQuery.QueryType qt;
            // Reference comparison works because cpFormat is one of the constants returned by
            // getCpFormat; any other value falls through to MvQcResult.
            if (cpFormat==CAXPATHPATTERN_QcResults) {
                qt=ArchiveQuery.QueryType.QcResult;
            }
            else if (cpFormat==CAXPATHPATTERN_LsaStateResults) {
                qt=ArchiveQuery.QueryType.LsaState;
            }
            else {
                s=key.getAttributeValue("aggr","intervall");
                if (s!=null)
                    intervall=Integer.parseInt(s);
                qt=ArchiveQuery.QueryType.MvQcResult;
            }
            m_query = new ArchiveQuery(job, qt, fromVmId, tstart, duration, intervall);
        }

        /**
         * @return the "costs" of this estimation.
         */
        int getCosts() {
            // Cost is the duration in seconds, so 86400000 ms gives 86400; a non-positive duration
            // gives Integer.MAX_VALUE.
            long duration = m_query.msEnd - m_query.msStart;
            if (duration > 0)
                return (int) (duration / 1000L);
            return Integer.MAX_VALUE;
        }

        /**
         * Rebuilds the key text from the query's msStart, msEnd and m_aggrIntervall rather than
         * from the incoming key.
         */
        String getKey() {
            return String.format(cpFormat, 
                    getMyModule().getDomainName(), m_query.msEnd-m_query.msStart, host,
                    m_query.msStart, m_query.m_aggrIntervall);
        }

        Object getDaoObjectResult(CaXPath key) throws CharacterCodingException, BufferUnderflowException,
                MemoryMappedFileException, InterruptedException {
            Object result;
            // Reads the archive files before any result is built, for every query type including
            // LsaState.
            m_query.readArchiveFiles();
            
            CaXPath cp = CaXPath.createFromString(getKey());
            switch (m_query.qt) {
            case QcResult:
                Collection<QcResult> coll = m_query.getResults();
                result = new BeanDaoValue(cp, m_query.msEnd, coll.toArray(new QcResult[0]));
                break;
            case LsaState:
                Map<NkRelKnoten, List<IntersectionStatus>> isMap = DataBundleAccess.getAllIntersectionStatus(
                        m_query.msStart, m_query.msEnd);
                Collection<IntersectionStateType> coll2 = getLsaStateResult(m_query, isMap);
                result = new BeanDaoValue(cp, m_query.msEnd, coll2.toArray(new IntersectionStateType[0]));
                break;
            case MvQcResult:
                List<MvQcQResult> val=m_query.getMvQcResults();
                // A worst count of 0 or more keeps only the bottom intersections; -1 keeps them
                // all.
                int worstCnt=getWorstCount(key);
                if (worstCnt>=0) {
                    m_query.filter4bottomQualityIntersections(worstCnt, val);
                }
                result = new BeanDaoValue(cp, m_query.msEnd, val.toArray(new MvQcQResult[0]));
                break;
            default:
                // An unknown type yields the exception as the value instead of throwing it.
                result = new DaoObjectNotFoundException("unexpected key:"+cp);
            }
            return result;
        }

        /**
         * Builds one surrogate entry per relKnoten with the placeholder ig name <igname> and feeds
         * each of its status faults into two FaultCounters. It then merges them into one
         * IntersectionStateType per Fault: begin/end counts first, then new/gone counts, each call
         * returning the map for the next.
         */
        public Collection<IntersectionStateType> getLsaStateResult(ArchiveQuery aQuery,
                Map<NkRelKnoten, List<IntersectionStatus>> isMap) {
            FaultCounter fc = new FaultCounter();
            FaultCounter fcStartEnd = new FaultCounter();
            int nLsaStateSe=0;
            for (Map.Entry<NkRelKnoten, List<IntersectionStatus>> e : isMap.entrySet()) {
                NkRelKnoten rk = e.getKey();
                List<IntersectionStatus> l = e.getValue();
                String igName = "<igname>";
                NkvRelKnotenConfig nkrk = new NkvRelKnotenConfig(rk.getDomainShortName(), rk.getZNR(), rk.getFNR(), rk
                        .getrelKnotenNr());
                String isName = DataBundleAccess.getKnotenName(nkrk, m_query.msStart, m_query.msEnd);
                LsaStateReportingSurrogatEntry lsase = new LsaStateReportingSurrogatEntry(igName, isName, rk);
                for (IntersectionStatus is : l) {
                    Fault f = is.getFault();
                    lsase.setFault(f);
                    fc.add(lsase.fc);
                    fcStartEnd.countChange(lsase.getEnd(), lsase.getStart());
                    nLsaStateSe++;
                }
            }
            Map<Fault, IntersectionStateType> f2ist = new HashMap<Fault, IntersectionStateType>();
            f2ist = fcStartEnd.insertAsBeginEnd(f2ist);
            f2ist = fc.insertAsNewGone(f2ist);
            log.info("getLsaStateResult returning "+f2ist.size()+" IntersectionStateTypes nLsaStateSe="+nLsaStateSe);
            return f2ist.values();
        }

        
        /**
         * Returns the aggr worstCount attribute, or -1 if it is absent or not a number; a parse
         * failure is also logged.
         */
        private int getWorstCount(CaXPath key) {
            try {
                String s;
                if (null == (s = key.getAttributeValue("aggr", "worstCount")))
                    return -1;
                return Integer.parseInt(s);
            } catch (Exception e) {
                log.warn("getWorstCount for key="+key+" ignored:",e);
            }
            return -1;
        }

    }

    /**
     * Runs the query prepared by estimate. Any exception, including a missing Context, is passed
     * to callback as the result, so receivers must check its type.
     */
    public void getDaoObjectAsync(AsyncPluginJob job, CaXPath key) {
        Context ctxt = (Context) job.getPluginContext();
        if (ctxt == null) {
            job.callback(new OperationFailedException("null Context, should never happen! key=" + key));
            return;
        }
        Object result;
        // Preset so the error log has text even if formatting fails.
        String msg = "?"; //$NON-NLS-1$ 
        try {
            msg = String.format("Host %s fromVmId %s doing query from %tc till %tc aggrintervall %d", host,
                    fromVmId, ctxt.m_query.msStart, ctxt.m_query.msEnd, ctxt.m_query.m_aggrIntervall);
            job.log(log, ExtLevel.ALWAYS, msg, null);

            result=ctxt.getDaoObjectResult(key);
        }
        catch (Exception e) {
            result = e;
            job.logError(log, msg, e);
        }
        job.callback(result);
    }
    
    @Override
    public String toString() {
        return "qcReporting "+fromVmId+" host="+m_cp.getAttributeValue(steps[1], pks[2]);
    }

    /**
     * Wraps the job so the single value from getDaoObjectAsync reaches the parent as a one-element
     * DaoValue array; exceptions given to onException go to the parent unchanged.
     */
    public void getDaoObjectListAsync(AsyncPluginJob job, final CaXPath key) {
        AsyncPluginJob myJob = new AsyncPluginJob(job, job.getPluginContext()) {
            protected void onResult(Object result) {
                DaoValue ret[] = { (DaoValue) result };
                ((JobAsync) getParent()).callback(ret);
            }

            protected void onException(Exception e) {
                ((JobAsync) getParent()).callback(e);
            }
        };
        getDaoObjectAsync(myJob, key);
    }
}
