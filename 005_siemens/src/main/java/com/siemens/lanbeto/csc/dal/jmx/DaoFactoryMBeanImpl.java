package com.siemens.lanbeto.csc.dal.jmx;

import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoImpl;
import com.siemens.lanbeto.csc.dal.DaoPluginContainer;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.InvalidCaXPathException;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.management.JMException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.Level;

/**
 * MBean implementation for a DaoFactory.<br>
 * Please note: For any reason, a JMX call exceptions will be invisible to the higher level java code. Method calls
 * therefore must not throw an execption, so if something is wrong, the exception's stack trace will be returned.
 */

public class DaoFactoryMBeanImpl extends StandardMBean implements DaoFactoryMBean {
    final DaoContext ctxt;
    Job job;
    CaXPath prefix;
    /**
     * @param ctxt - the context for which the MBean should examine the DaoFactory.
     * @throws NotCompliantMBeanException
     */
    protected DaoFactoryMBeanImpl(DaoContext ctxt) throws NotCompliantMBeanException {
        super(DaoFactoryMBean.class);
        this.setImplementation(this);
        this.ctxt = ctxt;
        this.job = new JobImpl(RootJob.instance());
        // The domain name comes from the regionName system property, e.g. regionName=North gives
        // /domain[domainShortName='North']. If the property is unset, concatenation yields
        // domainShortName='null'.
        this.prefix=CaXPath.createFromString("/domain[domainShortName='"+System.getProperty("regionName")+"']");
    }
    
    

    /* (non-Javadoc)
     * @see DaoFactoryMBean#getPrefix()
     */
    public String getPrefix() {
        return prefix.toString();
    }
    /* (non-Javadoc)
     * @see DaoFactoryMBean#setPrefix(String)
     */
    public void setPrefix(String prefixString) {
        // From now on, every relative or empty filter in the getters resolves against this prefix.
        prefix =CaXPath.createFromString(prefixString);
    }
    /* (non-Javadoc)
     * @see DaoFactoryMBean#getExistantDaos(String)
     */
    public String getExistantDaos(String cpfilter) {
        StringBuilder sb = new StringBuilder();
        try {
            // Parsing happens inside the try, so an invalid filter comes back as a stack trace in
            // the HTML rather than as a thrown exception.
            CaXPath f=cpWithPrefix(cpfilter);
            DaoFactory fac=Dal.getDaoFactory(new SyncDaoJob(job),ctxt);
            // A factory that is not a DaoPluginContainer fails here with ClassCastException, which
            // is returned as HTML.
            DaoPluginContainer daof=(DaoPluginContainer)fac;
            Collection<Dao> daos = daof.getExistantDaoKeys();
            // The keys are fetched unfiltered, so the filter is applied per Dao in daos2html
            // (onlyMatching is true).
            daos2html(sb, f, daos, true);
        } catch (Exception e) {
            sb=stackTrace2html(sb, e);
        } 
        return sb.toString();
    }

    /* (non-Javadoc)
     * @see DaoFactoryMBean#getInstanceKeys(String)
     */
    public String getInstanceKeys(String cpfilter) {
        StringBuilder sb = new StringBuilder();
        try {
            CaXPath f=cpWithPrefix(cpfilter);
            DaoFactory fac=Dal.getDaoFactory(new SyncDaoJob(job),ctxt);
            DaoPluginContainer daof=(DaoPluginContainer)fac;

            // Both the factory lookup and the query get their own new SyncDaoJob under the shared
            // job.
            CaXPath[] cps= daof.getInstanceKeys(new SyncDaoJob(job), f);
            sb.append("list of keys with filter:").append(f);
            sb.append("<ul>");
            for (CaXPath cp:cps) {
                sb.append("<li>").append(cp.toString()).append("</li>");
            }
            sb.append("</ul>");
        } catch (Exception e) {
            sb=stackTrace2html(sb, e);
        } 
        return sb.toString();
    }
    
    /* (non-Javadoc)
     * @see DaoFactoryMBean#getDaoObjectList(String)
     */
    public String getDaoObjectList(String cpfilter) {
        StringBuilder sb = new StringBuilder();
        try {
            CaXPath key=cpWithPrefix(cpfilter);
            DaoFactory fac=Dal.getDaoFactory(new SyncDaoJob(job),ctxt);
            DaoPluginContainer daof=(DaoPluginContainer)fac;
            Dao[] adao=daof.getDaoObjectList(new SyncDaoJob(job),key);
            // A null array makes Arrays.asList throw NullPointerException, which is reported
            // through the catch.
            Collection<Dao> daos=Arrays.asList(adao);
            daos2html(sb, key, daos, false);
        } catch (Exception e) {
            sb=stackTrace2html(sb, e);
        } 
        return sb.toString();
    }

    /* (non-Javadoc)
     * @see DaoFactoryMBean#getDaoObject(String)
     */
    public String getDaoObject(String cpfilter) {
        StringBuilder sb = new StringBuilder();
        try {
            CaXPath key=cpWithPrefix(cpfilter);
            DaoFactory fac=Dal.getDaoFactory(new SyncDaoJob(job),ctxt);
            DaoPluginContainer daof=(DaoPluginContainer)fac;
            // If getDaoObject returns null, the list holds one null element, and daos2html renders
            // it as a cell containing "null".
            Dao[] adao={daof.getDaoObject(new SyncDaoJob(job),key)};
            Collection<Dao> daos=Arrays.asList(adao);
            daos2html(sb, key, daos, false);
        } catch (Exception e) {
            sb=stackTrace2html(sb, e);
        } 
        return sb.toString();
    }

    
    /**
     * @param sb where to append the results
     * @param f the filter
     * @param daos list of Daos that shall be printed
     * @param onlyMatching test each item for a match with f.
     */
    private void daos2html(StringBuilder sb, CaXPath f, Collection<Dao> daos, boolean onlyMatching) {
        sb.append("list of Daos with filter:").append(f);
        sb.append("<ul>");
        for (Dao d:daos) {
            // With onlyMatching false, getRef is never called. Any non-null result of
            // matchedBySearch counts as a match.
            if (!onlyMatching || d.getRef().matchedBySearch(f)!=null) {
                if (d instanceof DaoImpl) {
                    sb.append("<li>").append(((DaoImpl)d).toHTMLString()).append("</li>");
                } else {
                // Daos that are not DaoImpl are shown through toString in a one-cell table.
                sb.append("<li><table border=\"1\"><tr><td>").append(d).append("</td></tr></table></li>");
                }
            }
        }
        sb.append("</ul>");
    }

    /**
     * @param cp an absolute CaXPath, or a partial one to append to the prefix
     * @return the prefix for empty cp, cp itself if absolute, otherwise prefix + cp
     * @throws InvalidCaXPathException
     */
    CaXPath cpWithPrefix(String cp) throws InvalidCaXPathException {
        // An empty or null filter gives the prefix itself. A filter starting with "/" is absolute
        // and ignores the prefix. Anything else is appended to the prefix.
        if (cp==null || cp.length()==0) {
        	return prefix;
        }
        if (cp.startsWith("/")) 
        	return CaXPath.createFromString(cp);
        else 
        	return prefix.append(cp);
    }
    /**
     * Writes a stack trace into the StringBuilder. 
     * 
     * @param sb - where to append the results
     * @param t - the Throwable which stack was to dump.
     * @return the sb instance
     */
    static StringBuilder stackTrace2html(StringBuilder sb, Throwable t) {
        // Only the Throwable's own frames are listed. Causes are not included.
        sb.append("\n<b>failed</b>, got:");
        sb.append(t).append("<ul>\n");
        for (StackTraceElement s:t.getStackTrace()) {
            sb.append("<li>").append(s).append("</li>");
        }
        sb.append("</ul>");
        return sb;
    
    }

    
    /**
     * gets the MBean identifier for a DaoContext
     * 
     * @param ctxt
     * @return the ObjectName of the MBean
     * @throws MalformedObjectNameException
     */
    static ObjectName getObjectName(DaoContext ctxt) throws MalformedObjectNameException {
        // '=' is not allowed in an unquoted ObjectName value, so it is turned into '/', e.g.
        // context "a=b" gives name "DaoFactory a/b". A ':', ',' or '"' in the context string would
        // still cause MalformedObjectNameException.
        return new ObjectName("CACS", "name","DaoFactory "+ctxt.toString().replace('=', '/').replace('\n', ' '));
    }

    /**
     * get the first registered Jmx MBeanServer
     * @return null if no MBeanServer was found
     */
    static MBeanServer getServer() {
        MBeanServer server=null;
        // Only the first server found receives the beans.
        List<?> mBeanServer = MBeanServerFactory.findMBeanServer(null);
        if (mBeanServer!=null && !mBeanServer.isEmpty())  
            server = (MBeanServer)mBeanServer.get(0);
        return server;
    }

    
    
    
    /**
     * Updates the registration of DaoFactoryMBeans for any new DaoFactories.<br>
     * This call may be relevant, if a plugin with Daos has been started or stopped at runtime.
     * 
     * @return previous StringBuilder + stack trace or success message.
     * @see DaoFactoryMBeanImpl
     */
    static StringBuilder updateRegistration(StringBuilder sb) {
        // Failures are appended to the caller's builder instead of being thrown.
        try {
            updateRegistration();
        } catch (Exception e) {
            return stackTrace2html(sb, e);
        }
        return sb.append("<p>DaoFactoryMbeans registration updated</p>");
    }

    /**
     * Updates the registration of DaoFactoryMBeans for any new DaoFactories.<br>
     * This call may be relevant, if a plugin with Daos has been started or stopped at runtime.
     * 
     * @throws JMException
     * @see DaoFactoryMBeanImpl
     */
    static void updateRegistration() throws JMException {
        MBeanServer server=getServer();
        if(server!=null) {
        	// This only adds beans. Existing registrations, including those of factories no longer
        	// returned, are left untouched.
        	for (DaoFactory f:Dal.getAllFactories()){
                ObjectName on = DaoFactoryMBeanImpl.getObjectName(f.getDaoContext());
        		// Without this check registerMBean would throw for an already registered name. Two
        		// contexts whose names become equal after replacement share one bean.
        		if(!server.isRegistered(on)){
        			server.registerMBean(new DaoFactoryMBeanImpl(f.getDaoContext()), on);
        		}
        	}
        }
    }
    
    
    public String getContext() {
        return ctxt.toString();
    }
    
    public String getJobid() {
        return job.getJobIdString();
    }
    
    /* (non-Javadoc)
     * @see DaoFactoryMBean#getLevel()
     */
    public String getLevel() {
        return job.getLevel().toString();
    }
    
    /* (non-Javadoc)
     * @see DaoFactoryMBean#setLevel(String)
     */
    public void setLevel(String lvl) {
        // Level.toLevel returns DEBUG for unknown or null names.
        Level l = Level.toLevel(lvl);
        if (!job.getLevel().equals(l)) {
            // The job is replaced with the same timeout, so getJobid reports a new id afterwards.
            // SyncDaoJobs created later inherit the new level.
            job = new JobImpl(RootJob.instance(),job.getTimeoutMillis(),l) {
            };
        }
    }
    /**
     * This text is what JMX consoles show for each operation.
     */
    protected String getDescription(MBeanOperationInfo info) {
        if("getExistantDaos".equals(info.getName())) 
            return "queries a list of existant DAOs.";
        else if("getDaoObjectList".equals(info.getName())) 
            return "issues a getDaoObjectList on the factory releted to our context";
        else
            return "Undocumented administration attribute";
    }

    protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
        // Every operation here takes a single filter, so parameter 0 always gets this name.
        if (sequence == 0)
            return "cpfilter CaXPath that filters the daos to display";
        else
            return param.getName();
    }
    protected String getDescription(MBeanInfo info) {
        return "This MBean provides operations on a DaoFactory.";
    }

}
