package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoMaster;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.job.JobAsyncImpl;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.module.CacsModuleRepositoryListener;
import com.siemens.lanbeto.csc.module.ModuleDalPlugin;
import com.siemens.lanbeto.csc.module.ModuleDatamodel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of the DaoFactory interface.
 * This implementation is responsible for the generic DAO management. Depending on the request,
 * a decision is made about which plugin has to be asked for the appropriate DAO. The plugin
 * delivers its DAO value, the generic DaoFactory creates the object and guarantees the singleton property of DAOs.
 * 
 */
public class DaoPluginContainer implements DaoFactory, CacsModuleRepositoryListener {
    // Use this logger for general events
    private static final Logger log = LogManager.getLogger(DaoPluginContainer.class);
    // Use this logger to log all module/plugin registration and unregistration events
    private static final Logger logReg = LogManager.getLogger(DaoPluginContainer.class.getName() + ".PluginReg");

    /**
     * Context attribute holding the class name of the plugin to prefer; registerPlugin compares it
     * with each plugin's getClass().getName().
     */
    private static final String CTX_KEY_PREFERRED_PLUGIN = "PREFERRED_PLUGIN";

    /**
     * List of all currently attached plugins
     */
    private List<DaoPlugin> m_alPlugin = Collections.unmodifiableList(new ArrayList<DaoPlugin>());

    /**
     * The current context for this DaoPluginContainer
     */
    private DaoContext m_context;

    /**
     * Preferred plugin if set by DAL client (null if not set)
     * <br/>
     * The preferred plugin is selected by the class name given in the context
     * attribute <code>PREFERRED_PLUGIN</code>.
     */
    private DaoPlugin m_preferredPlugin = null;

    private final MetaInfoRoot m_metaInfoRoot = new MetaInfoRoot();
    /**
     * Hash of m_metaInfoRoot at the last meta info dump in logMetaInfo; 0 until the first dump.
     */
    private int metaInfoHash;

    /** Central repository for all DaoElementFactories in this plugin manager */
    private final DaoElementRepository m_DaoElementRepository = new DaoElementRepository();
    /** The cache connects a key with the corresponding DAO */
    private final HashMap<CaXPath,DaoWeakReference> m_daoCache = new HashMap<CaXPath,DaoWeakReference>();
    /** A weak reference to a DAO object contains a reference to the Plugin (needed for the finalizer) */
    private final ReferenceQueue<Dao> m_refQueue = new ReferenceQueue<Dao>();
    /** includes the time in millis when the factory was created */
    private final long startTime = System.currentTimeMillis();

    /** module operations for registering datamodels and plugins */
    private static final int DALPLUGIN_REGISTER = 1;
    /**
     * The operations are bit flags, so registerDatamodel and registerPlugin test them with &.
     */
    private static final int DALPLUGIN_UNREGISTER = 2;
    private static final int DALPLUGIN_UPDATE = 4;

    public final long getStartTime()
    {
        return startTime;
    }

    /**
     * A weak reference to a CacsModuleRepositoryListener is used, to prevent reference cycles,
     * if there is a strong reference from the CacsModuleRepository to the
     * DaoPluginContainer
     */
    static class WeakCacsModuleRepositoryListener extends WeakReference<DaoPluginContainer> implements CacsModuleRepositoryListener
    {
        /**
         * Strong reference, so the listener can still unregister itself after the container has
         * been collected.
         */
        CacsModuleRepository m_rep;

        WeakCacsModuleRepositoryListener(DaoPluginContainer factory, CacsModuleRepository rep)
        {
            super(factory);
            // keep a strong ref to the repository to prevent garbage collection
            m_rep=rep;
        }
        
        /**
         * Returns the container, or null once it has been collected. In that case this wrapper
         * removes itself from the repository, so it disappears on the first event after
         * collection.
         */
        DaoPluginContainer checkRemove()
        {
            DaoPluginContainer dpc;
            if( (dpc=get())==null )
            {
                m_rep.removeCacsModuleRepositoryListener(this);
            }
            return dpc;
        }

        public void cacsModuleAdded(CacsModule module) {
            DaoPluginContainer dpc;
            if( (dpc=checkRemove())!=null )
            {
                dpc.cacsModuleAdded(module);
            }
        }

        public void cacsModuleChanged(CacsModule module) {
            DaoPluginContainer dpc;
            if( (dpc=checkRemove())!=null )
            {
                dpc.cacsModuleChanged(module);
            }
        }

        public void cacsModuleRemoved(CacsModule module) {
            DaoPluginContainer dpc;
            if( (dpc=checkRemove())!=null )
            {
                dpc.cacsModuleRemoved(module);
            }
        }
        
    }
    
    /**
     * The context is cloned so that later changes by the caller do not reach this container.
     * Without a context a "default" one is created.
     */
    DaoPluginContainer(DaoContext context)
    {
        log.debug("ctor DaoPluginContainer");

        if (context != null)
        {
            m_context = (DaoContextImpl) context.clone();
        }
        else
        {
            m_context = Dal.createDaoContext("default");
        }

        log.debug("ctor DaoPluginContainer: CacsModuleRepository.getInstance()");
        CacsModuleRepository rep = CacsModuleRepository.getInstance();

        log.debug("ctor DaoPluginContainer: addCacsModuleRepositoryListener");
        // The listener is added before the initial registration so that no module added in between
        // is missed. A module seen by both paths is registered twice, but registerPlugin first
        // removes that module's plugins, so they end up listed once.
        rep.addCacsModuleRepositoryListener(new WeakCacsModuleRepositoryListener(this, rep));

        if (logReg.isDebugEnabled()) logReg.debug("ctor DaoPluginContainer: Register plugins for Ctx="+m_context);
        registerPlugins();
    }

    /**
     * Returns the repository of all DaoElementFactories
     * @return the DaoElementRepository
     */
    public DaoElementRepository getDaoElementRepository()
    {
        return m_DaoElementRepository;
    }

    /**
     * factory method to create new DaoElement (EUC Element)
     * @return new DaoElement
     */
    public DaoElement createDaoElement(String xpathKey)
    {
        // A null key yields null rather than an exception.
        if (xpathKey == null)
        {
            return null;
        }

        CaXPath key = CaXPath.createFromString(xpathKey);

        return createDaoElement(key);
    }

    /**
     * factory method to create new DaoElement (EUC Element)
     * @return new DaoElement
     */
    public DaoElement createDaoElement(CaXPath key)
    {
        if (key == null)
        {
            return null;
        }

        DaoElement de;
        // Factories registered by datamodels take precedence; the generic factory built from the
        // meta info is only the fallback.
        de = getDaoElementRepository().createDaoElement(key);
        if(de==null)
        {
            de = GenericXmlDaoElementFactory.createDaoElement(m_metaInfoRoot, key);
        }

        if (de == null)
        {
            String objType = key.getObjectType();
            log.error("DaoElementFactory for type '" + objType + "' not found (from key:" + key + ")");
        }

        return de;
    }
    
    /**
     * Identifies if an DAO is already in the cache
     *
     * @param key identifier for the DAO
     * @return The found DAO object or null
     */
    private synchronized Dao findDao(CaXPath key)
    {
        // A cached reference whose Dao has been collected is dropped here at once, without waiting
        // for the reference queue.
        if (m_daoCache.containsKey(key))
        {
            WeakReference ref = m_daoCache.get(key);
            Dao dao = (Dao) ref.get();
            if (dao == null)
            {
                removeDaoFromCache(key);
            }
            return dao;

        }
        else
        {
            return null;
        }
    }

    /**
     * This Class is needed for the refQueue-handler, to flush the DAO cache, if a Dao is garbage collected
     */
    class DaoWeakReference extends WeakReference<Dao>
    {
        private CaXPath m_key;
        private DaoPlugin m_plugin;

        DaoWeakReference(Dao obj, ReferenceQueue<Dao> refQueue, CaXPath key, DaoPlugin plugin)
        {
            super(obj, refQueue);
            m_key = key;
            m_plugin = plugin;
        }

        CaXPath getKey()
        {
            return m_key;
        }

        DaoPlugin getPlugin()
        {
            return m_plugin;
        }
    }

    /**
     * Datahandler internal: used to cache DAO object
     *
     * @param key The key for the dao object
     * @param dao the dao object
     */
    synchronized void cacheDao(CaXPath key, Dao dao)
    {
    	processCacheRefQueue();
        if (!m_daoCache.containsKey(key))
        {
            // The reference is queued on m_refQueue and remembers the key from dao.getRef() and
            // the plugin, because once the Dao is collected it can no longer be asked for either.
            // A second Dao for a key already present is not cached; the first entry stays.
            m_daoCache.put(key, new DaoWeakReference(dao, m_refQueue, dao.getRef(), dao.getPlugin()));
        }
        else
        {
            if (log.isDebugEnabled()) log.debug("Dao with key " + key + " already in cache");
        }
    }

    /**
     * process cleared weak references
     */
    private void processCacheRefQueue()
    {
    	DaoWeakReference dwref;
    	// Drains every reference the collector has cleared since the last call. Each one drops its
    	// cache entry and tells the owning plugin to close the Dao, so a plugin sees closeDao once
    	// per collected Dao, and only when some cache method runs.
    	while((dwref=(DaoWeakReference)m_refQueue.poll())!=null)
    	{
    		CaXPath fkey = dwref.getKey();
    		if (log.isDebugEnabled()) log.debug("Dao with key " + fkey + " was finalized");
    		removeDaoFromCache(fkey);
    		dwref.getPlugin().closeDao(fkey);
    	}
    }

    /**
     * Get the DAO for the given key, if it already exits, otherwise null will be returned
     *
     * @param key The key for the dao object
     * @return the dao object
     */
    public synchronized Dao getExistantDao(CaXPath key)
    {
        // The queue is drained first, but a Dao that was cleared and not yet queued still gives
        // null here.
        processCacheRefQueue();
        DaoWeakReference dwr = m_daoCache.get(key);
        if (dwr != null)
        {
            return dwr.get();
        }
        return null;
    }

    /**
     * Returns the live Dao objects, not their keys; collected entries are skipped.
     */
    public synchronized Collection<Dao> getExistantDaoKeys() {
        processCacheRefQueue();
        List<Dao> ret = new ArrayList<Dao>(m_daoCache.size());
        for (DaoWeakReference dwr : m_daoCache.values()) {
            Dao dao = dwr.get();
            if (dao != null) {
                ret.add(dao);
            }
        }
    	return ret;
    }
    
    /**
     * Datahandler internal: used to remove DAO object
     *
     * @param key key of the dao object
     */
    synchronized void removeDaoFromCache(CaXPath key)
    {
        if (m_daoCache.containsKey(key))
        {
            m_daoCache.remove(key);
            if (log.isDebugEnabled()) log.debug("Dao with key " + key + " is deleted");
        }
        else
        {
            // A missing key is not an error. It happens when findDao already dropped the entry and
            // the queue reports the same key later.
            if (log.isInfoEnabled()) log.info("Dao with key " + key + " not in cache");
        }
    }

    /**
     * Retrieve the appropriate dao object synchronously, either from the cache, if it already exists or by asking all found plugins
     *
     * @param job info for the dal call
     * @param key The key for the dao object to search
     * @return the dao
     */
    public Dao getDaoObject(DaoJob job, CaXPath key) throws DaoObjectNotFoundException, DaoKeyNotUniqueException, OperationFailedException
    {
        // may throw NPE
        if (job.isInfoEnabled(log))
        {
            job.logInfo(log, "getDaoObject " + key);
        }
        if (job.getRegion().isInvalidRequestRegion())
        {
            throw new OperationFailedException("Invalid region for request " + job.getRegion());
        }

        Dao dao = findDao(key);

        if (dao != null)
        {
            return dao;
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult estimation = findPluginForRequest(job, "get", key, true, comment);
        if (estimation == null)
        {
            String mode = m_context==null ? "<<null>>" : m_context.getAttribute("MODE");
            TrafficRegion trafficRegion = job==null ? null : job.getRegion();
            String region= trafficRegion==null ? "<<null>>" : trafficRegion.m_name;
            String subregion= trafficRegion==null ? "<<null>>" : trafficRegion.m_subregionName;
            throw new OperationFailedException("No plugin, which can handle the request"+
                    " Mode="+mode+
                    " Region="+(region==null?"<null>":region)+
                    " Subregion="+(subregion==null?"<null>":subregion)+
                    " CaXPath="+(key==null?"<null>":key.toString())+    
                    comment);
        }

        
        DaoPlugin plugin =estimation.getPlugin();
        
        if (plugin == null)
        {
            throw new OperationFailedException("No plugin, which can handle the request " + key + comment);
        }

        // Collect all incoming events for the given dao, if it wasn't found in the cache
        DaoImpl newDao = new DaoImpl(this,plugin);
        
        AsyncGetDaoObjectPluginJob j;
        
        // The job is assigned inside the call so that the same instance can be waited on below.
        // The notifyAll in both callbacks pairs with that wait.
        plugin.getDaoObjectAsync( 
                j=new AsyncGetDaoObjectPluginJob(job, newDao, estimation.getPluginContext()) {
                    public void onResult(Object daoValue)
                    {
                        super.onResult(daoValue);
                        synchronized( this )
                        {
                            notifyAll();
                        }
                    }
                    public void onException(Exception e)
                    {
                        super.onException(e);
                        synchronized( this )
                        {
                            notifyAll();
                        }
                    }
                }
                , key);
        
        // wait until new DaoValue is there
        synchronized( j )
        {
            // The job may already be finished if the plugin answered synchronously inside
            // getDaoObjectAsync. The loop re-checks after each wake, so the timeout bounds one
            // wait, not the whole call.
            if (!j.isFinished())
            {
                try
                {
                    while (!j.isFinished())
                    {
                        j.wait(j.getTimeoutMillis());
                    }
                }
                catch (InterruptedException e)
                {
                    job.log(log,Level.ERROR,"wait for newDaoValue failed",e);
                }
            }
        }        
        
        // Success is judged from the Dao's value, not from the job state. An interrupted wait and
        // a plugin error both end here, with the job exception as the cause.
        if (newDao.getCurrentDaoValue() == null)
        {
            throw new DaoObjectNotFoundException(j.getException());
        }

        // Dao was successfully created -> cache it for further use
        cacheDao(key, newDao);
        return newDao;
    }


    /**
     * Retrieve the appropriate dao object asynchronously, either from the cache, if it already exists or by asking all associated plugins
     *
     * @param job info for the dal call
     * @param key The key for the dao object to search
     */
    public void getDaoObjectAsync(final AsyncGetDaoObjectJob job, final CaXPath key)
    {
        if (job.isInfoEnabled(log))
        {
            job.logInfo(log, "getDaoObjectAsync " + key);
        }
        if (job.getRegion().isInvalidRequestRegion())
        {
            job.callback(new OperationFailedException("Invalid region for request " + job.getRegion()));
            return;
        }

        Dao dao = findDao(key);

        if (dao != null)
        {
            job.onResultDao(dao);
            return;
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        // A plugin chosen by the job itself skips the search; findPluginForRequest would also
        // check for it first.
        PluginEstimateResult estimation = job.estimateResult();
        if( estimation==null )
            estimation = findPluginForRequest(job, "get", key, true, comment);
        
        if (estimation == null)
        {
            OperationFailedException exc = new OperationFailedException("No plugin, which can handle the request " + key + comment);
            job.callback(exc);
            logMetaInfo(exc);
            return;
        }

        DaoPlugin plugin =estimation.getPlugin();
        
        if (plugin == null)
        {
            OperationFailedException exc = new OperationFailedException("No plugin attached for the request " + key + comment);
            job.callback(exc);
            logMetaInfo(exc);
            return;
        }

        final DaoImpl newDao = new DaoImpl(this,plugin);

        plugin.getDaoObjectAsync( new AsyncGetDaoObjectPluginJob(job, newDao, estimation.getPluginContext())
        {
            public void onResult(Object obj)
            {
                // Only a DaoValue that carries a ref is accepted. Anything else is reported to the
                // client as an exception.
                if (obj instanceof DaoValue)
                {
                    DaoValue v = (DaoValue) obj;
                    if (v.getRef() == null) {
                        Exception e = new DaoInvalidKeyException("unexpected null CaXPath in:" + obj + " ValueClass=" + obj.getClass() + " key=" + key);
                        logError(DaoPluginContainer.log, "", e);
                        this.onException(e);
                    } else {
                        // getDao from plugin was successful and key fits to key in DaoValue
                        super.onResult(obj);
                        // Cached under the ref carried in the returned value, which the null check
                        // above guarantees.
                        cacheDao(getDao().getRef(), getDao());
                        ((AsyncGetDaoObjectJob)getParent()).onResultDao(getDao());
                    }
                }
                else
                {
                    this.onException(new ClassCastException("expected DaoValue, got:"+obj));
                }
            }

            // Forwards straight to the client job; the plugin job's own onException is not called.
            public void onException(Exception e)
            {
                ((AsyncGetDaoObjectJob)getParent()).callback(e);
            }
        }, key);
    }

    /**
     * Datahandler internal: If an exception OperationFailedException occurs Metainfos are used to analyze the first error
     * every change activates a new debug logging message
     * @param exc
     */
    private void logMetaInfo(Exception exc)
    {
        // Logs the error and the meta info dump only when the meta info has changed since the last
        // dump, so repeated failures against the same meta info write one entry. metaInfoHash
        // starts at 0, so the first failure logs unless the hash is 0.
        if (m_metaInfoRoot.hashCode() != metaInfoHash)
        {
            log.error(exc.getMessage(), exc);
            log.error(printMetaInfo());
            metaInfoHash = m_metaInfoRoot.hashCode();
        }
    }
    
    /**
     * Returns a textual dump of the complete meta info structure
     */
    public String printMetaInfo()
    {
        final StringBuilder sb = new StringBuilder();
        PrintStream ps = new PrintStream(new OutputStream()
                {
                    public void write(int b) throws IOException
                    {
                        // Each byte is appended as one char, so the dump is read as single-byte
                        // text.
                        sb.append((char)b);
                    }
                }
            );

        try
        {
            MetaInfoMaster mm = m_metaInfoRoot.getMetaInfoMaster("");
            mm.debugMetaInfoStruct(ps, " --- ");
            return sb.toString();
        }
        catch (MetaInfoException e)
        {
            return e.toString();
        }
    }
    
    
    /**
     * Fetch synchronously all Dao objects for the given key from all applicable plugins registered to this DaoPluginContainer
     *
     * @param job info for the dal call
     * @param key query key
     * @return Array of retrieved Dao objects (never null, but length may be 0)
     */
    public Dao[] getDaoObjectList(DaoJob job, CaXPath key) throws OperationFailedException
    {
        if (job.isInfoEnabled(log)) {
            job.logInfo(log, "getDaoObjectList " + key);
        }
        if (job.getRegion().isInvalidRequestRegion()) {
            throw new OperationFailedException("Invalid region for request " + job.getRegion());
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult[] estimations = findPluginListForRequest(job, "getList", key, true, comment);

        if (estimations == null || estimations.length == 0) {
            throw new OperationFailedException("No plugin, which can handle the request" + comment);
        }

        // Merges the answers of all plugins. It starts at estimations.length, counts down once per
        // plugin result or failure, and wakes the waiting caller at zero.
        AsyncGetDaoObjectListPluginJob mergejob = new AsyncGetDaoObjectListPluginJob(job, null, estimations.length, null) {
            public void onResultDaoValues(DaoValue daoValues[], DaoPlugin plugin) {
                for (int i = 0; i < daoValues.length; i++) {
                    Dao newDao = new DaoImpl(daoValues[i], DaoPluginContainer.this, plugin);
                    cacheDao(newDao.getRef(), newDao);
                    m_daos.add(newDao);
                }

                synchronized (this) {
                    m_result_count--;
                    if (m_result_count == 0) {
                        notifyAll();
                    }
                }
            }
            
            public void onException(Exception e)
            {
                super.onException(e);
                synchronized (this) {
                    m_result_count--;
                    if (m_result_count == 0) {
                        notifyAll();
                    }
                }
            }
        };

        for (int i = 0; i < estimations.length; i++) {
            DaoPlugin plugin = estimations[i].getPlugin();

            AsyncGetDaoObjectListPluginJob pjob;

            // Each per-plugin job expects one answer and forwards it to mergejob, which does the
            // counting.
            pjob = new AsyncGetDaoObjectListPluginJob(mergejob, plugin, 1, estimations[i].getPluginContext()) {
                public void onResultDaoValues(DaoValue daoValues[], DaoPlugin plugin) {
                    ((AsyncGetDaoObjectListPluginJob) this.getParent()).onResultDaoValues(daoValues, plugin);
                }
                
                public void onException(Exception e) {
                    super.onException(e);
                    ((AsyncGetDaoObjectListPluginJob) this.getParent()).callback(e);
                }
            };

            plugin.getDaoObjectListAsync(pjob, key);
        }

        synchronized (mergejob) {
            if (!mergejob.isFinished()) {
                try {
                    // The timeout only bounds a single wait. The loop continues until every plugin
                    // has answered or the thread is interrupted.
                    while (!mergejob.isFinished()) {
                        mergejob.wait(mergejob.getTimeoutMillis());
                    }
                }
                catch (InterruptedException e) {
                    mergejob.log(log, Level.ERROR, "wait for newDaoValue failed", e);
                }
            }
        }

        // When getDaos returns null nothing was merged; a recorded plugin exception is preferred
        // as the cause.
        if (mergejob.getDaos() == null) {
            if (mergejob.getException() != null) {
                throw new OperationFailedException(mergejob.getException());
            }
            throw new OperationFailedException("no Daos found");
        }

        return mergejob.getDaos();
    }

    /**
     * Fetch asynchronously all DAO value objects for the given key from all applicable plugins registered to this DaoPluginContainer
     *
     * @param job info for the dal call
     * @param key query key
     */
    public void getDaoObjectListAsync(final AsyncGetDaoObjectListJob job, final CaXPath key)
    {
        if (job.isInfoEnabled(log))
        {
            job.logInfo(log, "getDaoObjectListAsync " + key);
        }
        if (job.getRegion().isInvalidRequestRegion())
        {
            job.callback(new OperationFailedException("Invalid region for request " + job.getRegion()));
            return;
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult[] estimations = findPluginListForRequest(job, "getList", key, true, comment);

        if (estimations == null || estimations.length == 0)
        {
            job.callback(new OperationFailedException("No plugin, which can handle the request " + key + comment));
            return;
        }

        AsyncGetDaoObjectListPluginJob mergejob =
                new AsyncGetDaoObjectListPluginJob(job, null, estimations.length, null)
                {
                    public void onResultDaoValues(DaoValue daoValues[], DaoPlugin plugin)
                    {
                        for(int i=0;i<daoValues.length;i++)
                        {
                            Dao newDao = new DaoImpl(daoValues[i],DaoPluginContainer.this,plugin);
                            cacheDao(
                                newDao.getRef(),
                                newDao
                            );
                            m_daos.add(newDao);
                        }

                        synchronized( this )
                        {
                            m_result_count--;
                            
                            // The client result is sent once, when the last of the
                            // estimations.length plugins has answered.
                            if( m_result_count==0 )
                            {
                                ((AsyncGetDaoObjectListJob)getParent()).onResult(getDaos());
                            }
                            
                        }
                    }
                    
                    public void onException(Exception e)
                    {
                        super.onException(e);
                        synchronized( this )
                        {
                            m_result_count--;
                            if (m_result_count==0)
                            {
                                // If at least one plugin delivered Daos, failures of the others
                                // still yield a normal result with the Daos collected so far. Only
                                // when none arrived is the stored exception passed on.
                                if (m_daos.size()>0)
                                {
                                    ((AsyncGetDaoObjectListJob)getParent()).onResult(getDaos());
                                } else {
                                    ((AsyncGetDaoObjectListJob)getParent()).callback(getException());
                                }
                            }
                        }   
                    }
                };

        for(int i=0;i<estimations.length;i++)
        {
            DaoPlugin plugin=estimations[i].getPlugin();

            AsyncGetDaoObjectListPluginJob pjob;

            pjob=new AsyncGetDaoObjectListPluginJob(
                    mergejob,
                    plugin,
                    1,
                    estimations[i].getPluginContext())
                {
                    public void onResultDaoValues(DaoValue daoValues[], DaoPlugin plugin)
                    {
                        ((AsyncGetDaoObjectListPluginJob)this.getParent()).onResultDaoValues(daoValues,plugin);
                    }
                    public void onException(Exception e)
                    {
                        super.onException(e);
                        ((AsyncGetDaoObjectListPluginJob)this.getParent()).callback(e);
                    }
                };

            plugin.getDaoObjectListAsync( pjob, key);
        }
    }
    
    /**
     * Creates and returns a DAO which handles the supplied DaoElement.
     * If a Dao with this key is already cached, an exception is thrown.
     * If the plugin returns no value and no error, null is returned.
     *
     * @param job info for the dal call
     * @param element which contains key and initial value
     * @exception DaoCreateException if the key may not be used to create a Dao or the Dao already exists
     * @exception DaoKeyNotUniqueException if a Dao with this key already exists
     * @exception OperationFailedException if any unexpected error occured attempting to create this Dao
     */
    public Dao createDaoObject(DaoJob job, DaoElement element) throws DaoCreateException, DaoKeyNotUniqueException,
            OperationFailedException
    {
        CaXPath key = element.getRef();
        
        if (job.isInfoEnabled(log))
        {
            job.logInfo(log, "createDaoObject "+key);
        }
        
        // Creation needs a region without wildcards, so such requests are refused before any
        // plugin is asked.
        if (job.getRegion().containsWildcard())
        {
            String err = "Wildcards in regions for createDaoObject are not allowed: "+key;
            log.error(err);
            throw new OperationFailedException(err);
        }
        
        if (job.getRegion().isInvalidRequestRegion())
        {
            throw new OperationFailedException("Invalid region for request " + job.getRegion());
        }
        
        // Only the cache is consulted here. Whether the key exists elsewhere is not checked before
        // the plugin is asked.
        Dao dao = findDao(key);

        if (dao!=null)
        {
            throw new DaoCreateException("Dao " + key + " already exists");
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult estimation = findPluginForRequest(job, "create", key, true, comment);
        if (estimation == null)
        {
            throw new OperationFailedException("No plugin, which can handle the request " + key + comment);
        }

        DaoPlugin plugin=estimation.getPlugin();
        if (plugin == null)
        {
            throw new OperationFailedException("No plugin, which can handle the request " + key + comment);
        }

        DaoImpl newDao = new DaoImpl(this,plugin);

        //Create the DaoObject asynchronously
        
        AsyncCreateDaoObjectPluginJob j;
        
        plugin.createDaoObjectAsync( 
                j=new AsyncCreateDaoObjectPluginJob(job, newDao, estimation.getPluginContext())
                {
                    public void onResult(Object daoValue)
                   {
                       super.onResult(daoValue);
                       synchronized( this )
                       {
                           notifyAll();
                       }
                   }
                    public void onException(Exception e)
                    {
                        super.onException(e);
                        synchronized( this )
                        {
                            notifyAll();
                        }
                    }
                }
                , element);

        // wait until the DAO object is called back
        synchronized( j )
        {
            if (!j.isFinished())
            {
if (j.isDebugEnabled(log)) j.logDebug(log,"Job not finished -> waiting");                
                try
                {
                    while (!j.isFinished())
                    {
                        j.wait(j.getTimeoutMillis());
                    }
                }
                catch (InterruptedException e)
                {
                    job.logError(log,"wait for newDaoValue failed",e);
                }
            }
        }        
        
        // A plugin that returns neither a value nor an error is a valid outcome: null is returned
        // and nothing is cached. A DaoCreateException passes through unchanged; any other error is
        // wrapped.
        if (newDao.getCurrentDaoValue() == null)
        {
            if (j.getException() == null) {
if (j.isDebugEnabled(log)) j.logDebug(log, "Save returned with NULL -> OK do not cache Dao");
                return null;
            }
            else
            {
                if (j.getException() instanceof DaoCreateException) {
                    throw (DaoCreateException)j.getException();
                }
                else {
                    throw new OperationFailedException(j.getException());
                }
            }
        }
        
        // DAO was successfully created -> cache it for further use
        cacheDao(newDao.getRef(),newDao);
        
        return newDao;
    }



    /**
     * Creates asynchronously a DAO which handles the supplied DaoElement.
     * The result or the error is delivered through the job.
     *
     * @param job info for the dal call
     * @param element which contains key and initial value
     */
    public void createDaoObjectAsync(final AsyncCreateDaoObjectJob job, final DaoElement element)
    {
        final CaXPath key = element.getRef();
// A null key is reported through the job instead of failing later in plugin selection, which reads
// the key's object type.
if (key == null) {
    OperationFailedException exc = new OperationFailedException("key is null");
    job.callback(exc);
    return;
}
if (job.getRegion().isInvalidRequestRegion())
{
    OperationFailedException exc = new OperationFailedException("Invalid region for request " + job.getRegion());
    job.callback(exc);
    return;
}

if (job.isInfoEnabled(log)) {
    job.logInfo(log, "createDaoObjectAsync " + key);
}

if (job.getRegion().containsWildcard())
{
    String err = "Wildcards in regions for createDaoObject are not allowed: "+key;
    log.error(err);
    OperationFailedException exc = new OperationFailedException(err);
    job.callback(exc);
    return;
}

StringBuilder comment = new StringBuilder(" comment: ");
PluginEstimateResult estimation = findPluginForRequest(job, "create", key, true, comment);

if (estimation == null)
{
    OperationFailedException exc = new OperationFailedException("No plugin, which can handle the request " + key + comment);
    job.callback(exc);
    return;
}

DaoPlugin plugin=estimation.getPlugin();
if (plugin == null)
{
    OperationFailedException exc = new OperationFailedException("No plugin, which can handle the request " + key + comment);
    job.callback(exc);
    return;
}

DaoImpl newDao = new DaoImpl(this,plugin);

plugin.createDaoObjectAsync(
        new AsyncCreateDaoObjectPluginJob(job, newDao, estimation.getPluginContext())
        {
            public void onResult(Object obj)
            {
                super.onResult(obj);
                
                // A null result is passed on as a null Dao and is not cached, as in the
                // synchronous variant.
                if (obj == null)
                {
                    ((AsyncCreateDaoObjectJob)this.getParent()).onResultDao(null);
                } else {
                    // Cached under the ref the new Dao reports after the plugin answered, not
                    // under the request key.
                    cacheDao(getDao().getRef(), getDao());
                    ((AsyncCreateDaoObjectJob)this.getParent()).onResultDao(getDao());
                }
            }
                
            public void onException(Exception e)
            {
                ((AsyncCreateDaoObjectJob)this.getParent()).callback(e);
            }
        }
    ,element);
    }


    /**
     * Remove the specified Dao and drop all connected plugin connections.
     *
     * @param job info for the dal call
     * @param key The key to identify the destroy call
     */
    public void deleteDaoObject(DaoJob job, CaXPath key) throws DaoObjectNotFoundException, DaoInvalidKeyException, OperationFailedException
    {
        if (job.isInfoEnabled(log))
        {
            job.logInfo(log, "deleteDaoObject " + key);
        }
        if (job.getRegion().isInvalidRequestRegion())
        {
            throw new OperationFailedException("Invalid region for request " + job.getRegion());
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult estimation = findPluginForRequest(job, "delete", key, true, comment);

        if (estimation == null)
        {
            throw new OperationFailedException("No plugin, which can handle the request " + key + comment);
        }

        DaoPlugin plugin=estimation.getPlugin();
        if (plugin == null)
        {
            throw new OperationFailedException("No plugin, which can handle the request " + key + comment);
        }

        AsyncDeleteDaoObjectPluginJob j;

        plugin.deleteDaoObjectAsync(
            j=new AsyncDeleteDaoObjectPluginJob(job, key)
            {
                public void onResult(Object result)
                {
                    log(DaoPluginContainer.log,Level.INFO,result,null);
                    // The result is cast to CaXPath, so the plugin must report the deleted key.
                    // The cache entry removed is the one under that reported key.
                    CaXPath rkey=(CaXPath)result;
                    removeDaoFromCache( rkey );
                    synchronized( this ) {
                        notifyAll();
                    }
                }
    
                public void onException(Exception e) {
                    super.onException(e);
                    synchronized( this ) {
                        notifyAll();
                    }
                }
            }
            , key);

        synchronized( j ) {
            if( !j.isFinished() )
            {
                try
                {
                    while(!j.isFinished())
                    {
                        j.wait(j.getTimeoutMillis());
                    }
                }
                catch (InterruptedException e)
                {
                    job.log(log,Level.ERROR,"wait for callback failed",e);
                }
            }
        }

        // Only a recorded exception fails the call; an interrupted wait without one returns
        // normally.
        if( j.getException()!=null ) {
            throw new OperationFailedException(j.getException());
        }
    }
    
    /**
     * Remove the specified Dao and drop all connected plugin connections.
     *
     * @param job info for the dal call
     * @param key The key to identify the destroy call
     */
    public void deleteDaoObjectAsync(final AsyncDeleteDaoObjectJob job, final CaXPath key)
    {
        if (job.isInfoEnabled(log))
        {
            job.logInfo(log, "deleteDaoObjectAsync "+key);
        }

        if (job.getRegion().isInvalidRequestRegion())
        {
            OperationFailedException exc = new OperationFailedException("Invalid region for request "+job.getRegion());
            job.callback(exc);
            return;
        }
        
        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult estimation = findPluginForRequest(job, "delete", key, true, comment);

        if (estimation == null)
        {
            job.callback(new OperationFailedException("No plugin, which can handle the request " + key));
            return;
        }

        DaoPlugin plugin=estimation.getPlugin();
        if (plugin == null)
        {
            job.callback(new OperationFailedException("No plugin, which can handle the request " + key));
            return;
        }
        plugin.deleteDaoObjectAsync(
            new AsyncDeleteDaoObjectPluginJob(job, key)
            {
                public void onResult(Object result)
                {
                    CaXPath rkey=(CaXPath)result;
                    // The key is compared by reference, so the cache entry is removed only when
                    // the plugin hands back the very CaXPath instance that was passed in. With an
                    // equal but distinct key the cache stays as it is, and the client still gets
                    // the result.
                    if( rkey==m_key )
                    {
                        removeDaoFromCache( rkey );
                    }

                    ((AsyncDeleteDaoObjectJob)this.getParent()).callback(result);
                }
        
                public void onException(Exception e)
                {
                    ((AsyncDeleteDaoObjectJob)this.getParent()).callback(e);
                }
            }
        , key );
    }


    /**
     * Return a clone of currently used context
     *
     * @return the clone of the context
     */
    public DaoContext getDaoContext()
    {
        // A clone, so callers cannot change the container's own context.
        return (DaoContext)m_context.clone();
    }


    /**
     * Register for events on the given Dao object or attach a Listener to all dao objects for that a factory listener was registered
     *
     * @param job info for the dal call
     * @param key The key of the desired DAO object
     * @param eventMask the desired event mask
     * @param daoListener The listener, which must be informed about a change
     *
     * @exception DaoInvalidKeyException if the key is not valid
     */
    public void addListener(DaoJob job, CaXPath key, int eventMask, DaoListener daoListener)
            throws DaoInvalidKeyException, OperationFailedException
    {
        // may throw NPE
        if (key == null)
        {
            throw new DaoInvalidKeyException("null key");
        }
        if (job.isInfoEnabled(log))
            job.logInfo(log, "addListener " + key + "eventMask:" + eventMask + "Listener:" + daoListener);
        
        // Bits 0x1 and 0x2 take precedence over 0x4. A mask with both goes only through the
        // factory listener path, and a mask with none of the three does nothing.
        if ((eventMask & DaoEvent.EV_CREATE_DELETE) != 0)
        {   //The factory listeners start listening implicitly on the Daos, which were created later, when the factory listener was registered
            // factorylistener can register only for deleted and changed
            eventMask |= 8; // guarantees that all instances of this object type notify this factory
                        // to allow DaoFactory to attach listener to Dao when created
            eventMask |= 0x10; // guarantees that all instances of this object type notify this factory
                        // to allow DaoFactory to detach listener from Dao when deleted
            StringBuilder comment = new StringBuilder(" comment: ");
            // Selected without requiring a Dao, so types whose meta info forbids a Dao can still
            // get factory listeners.
            PluginEstimateResult[] estimations = findPluginListForRequest(job, "notify", key, false, comment);
            if ((estimations == null) || (estimations.length == 0))
            {
                throw new OperationFailedException("no plugin found for key " + key);
            }
            for (int i = 0; i < estimations.length; i++)
            {
                DaoPlugin plugin=estimations[i].getPlugin();
                plugin.addFactoryListener(job, key, eventMask, daoListener);
            }
        }
        else if ((eventMask & DaoEvent.EV_CHANGE) != 0)
        {
            try
            {
                // getDaoObject may fetch and cache the Dao, so adding a per-Dao listener can
                // trigger a plugin lookup.
                Dao dao = getDaoObject(job, key);
                if (dao == null)
                    throw new OperationFailedException("no dao found for key " + key);
                dao.addListener(job, daoListener);
            }
            catch (DaoObjectNotFoundException e)
            {
                throw new OperationFailedException("no dao found for key " + key);
            }
            catch (DaoKeyNotUniqueException e)
            {
                throw new OperationFailedException("key " + key + " is not unique");
            }
        }
    }


    /**
     * remove a DaoListener
     *
     * @param job info for the dal call
     * @param key key of the desired DaoObject
     * @param eventMask the desired eventMask
     * @param daoListener the listener, which must be informed about a change
     *
     * @exception DaoInvalidKeyException if the key is not valid
     */
    public void removeListener(DaoJob job, CaXPath key, int eventMask, DaoListener daoListener) throws DaoInvalidKeyException
    {
        // may throw NPE
        if (key == null)
        {
            throw new DaoInvalidKeyException("null key");
        }
        if (job.isInfoEnabled(log))
            job.logInfo(log, "removeListener " + key + "eventMask:" + eventMask + "Listener:" + daoListener);

        if ((eventMask & DaoEvent.EV_CREATE_DELETE) != 0)
        {   // The factory listeners stop listening implicitly on all Daos with the given key
            // factorylistener can register only for deleted and changed
            eventMask |= 8; // guarantees that all instances of this object type notify this factory
                        // to allow DaoFactory to attach listener to Dao when created
            eventMask |= 0x10; // guarantees that all instances of this object type notify this factory
                        // to allow DaoFactory to detach listener from Dao when deleted
            Iterator<DaoPlugin> it = m_alPlugin.iterator();

            // Every attached plugin is told, not only those selected for the key, so the listener
            // is removed even from plugins that would no longer match.
            while (it.hasNext())
            {
                DaoPlugin plugin = it.next();
                plugin.removeFactoryListener(job, key, eventMask, daoListener);
            }
        }
        else if ((eventMask & DaoEvent.EV_CHANGE) != 0)
        {
            // Only the cache is searched. Unlike addListener, a Dao that is not cached is reported
            // as an invalid key.
            Dao dao = findDao(key);
            if (dao == null)
            {
                throw new DaoInvalidKeyException("no dao found in cache for key " + key);
            }
            dao.removeListener(job,daoListener);
        }
    }


    /**
     * sets a list of activated plugins
     */
    private void registerPlugins()
    {
        // Runs under the container lock like registerModule, so a module event cannot interleave
        // with the initial registration.
        synchronized(this)
        {
            List<CacsModule> cacsModules;
            Iterator<CacsModule> itm;

            logReg.debug("registerPlugins");
            // first register all Datamodels, because the MetaInfo must be available,
            // before the plugins are created.
            cacsModules = CacsModuleRepository.getInstance().getCacsModules(CacsModuleRepository.MODULE_FILTER_DATAMODEL);
            if (logReg.isDebugEnabled())
                logReg.debug("registerPlugins cacsModules:" + cacsModules.size());
            itm = cacsModules.iterator();
            while(itm.hasNext())
            {
                CacsModule modul = itm.next();
                if (logReg.isDebugEnabled())
                    logReg.debug("registerPlugins - registerDatamodel modul="+modul);
                registerDatamodel(modul, DALPLUGIN_REGISTER);
            }

            logReg.debug("getCacsModules");
            itm = CacsModuleRepository.getInstance().getCacsModules(CacsModuleRepository.MODULE_FILTER_DALPLUGIN).iterator();

            // clone plugin array list
            ArrayList<DaoPlugin> alPlugin = new ArrayList<DaoPlugin>(m_alPlugin);
            while(itm.hasNext())
            {
                CacsModule modul = itm.next();
                registerPlugin(modul, alPlugin, DALPLUGIN_REGISTER);
            }
            // Published as a new unmodifiable list. Readers iterate their own snapshot of
            // m_alPlugin without locking.
            m_alPlugin = Collections.unmodifiableList(alPlugin);
        }
    }

   /**
    * filters out all plugins, which are not in the metainfo supplied plugin list
    * @param job
    * @param operation
    * @param key
    * @param start_plugins
    * @param requireDaoPossible
    */
    private void selectPluginsWithMetainfo(Job job, String operation, CaXPath key, ArrayList<DaoPlugin> start_plugins, boolean requireDaoPossible)
    {
        MetaInfoMaster metaInfo=null;
        String objType = key.getObjectType();
        if (job.isDebugEnabled(log))
        {
            job.logDebug(log, "selectPluginsWithMetainfo()" +
                "op="+operation+
                " key="+key+
                " plugins="+start_plugins.size()+
                " DaoPossible "+ (requireDaoPossible?"":"not ") + "required");
        }
        try
        {
            metaInfo = m_metaInfoRoot.getMetaInfoMaster(objType);
        }
        catch(MetaInfoException e)
        {
            job.logError(log, "getMetaInfo for "+objType+" failed",e);
        }
        
        // Without meta info the list is returned unchanged, so every attached plugin goes on to
        // the region filter.
        if (metaInfo==null)
        {
            job.logError(log, "no Metainfo available for "+objType+" (key="+key+")",null);
            return;
        }

        // When a Dao is required but the type does not allow one, the list is emptied so the
        // caller reports that no plugin was found.
        if(requireDaoPossible && !metaInfo.getDAOPossible())
        {
            job.logError(log, "no DAO possible for "+key.toString(), new Exception("no DAO possible"));
            start_plugins.clear();
            return;
        }

        Collection<String> pluginIds = metaInfo.getSupportingPlugins();
        HashSet<String> pluginHs = new HashSet<String>(pluginIds);

        Iterator<DaoPlugin> it = start_plugins.iterator();
        while (it.hasNext())
        {
            DaoPlugin plugin = it.next();
            String pluginId = plugin.getPluginId();

            // Plugins are matched by their id string against the ids listed in the meta info. An
            // id listed there with no attached plugin simply selects nothing.
            if (!pluginHs.contains(pluginId))
            {
                it.remove();
            }
        }

        if (start_plugins.size() < 1)
        {
            job.logError(log, "no plugins available for "+key+" with type "+key.getObjectType(),new Exception("no plugins available"));
            return;
        }
        
        if (job.isDebugEnabled(log)) {
            if (start_plugins.size()>1) {
                job.logDebug(log, "selected " + start_plugins.size() + " plugins:");
            }
            Iterator<DaoPlugin> i=start_plugins.iterator();
            while(i.hasNext()) {
                DaoPlugin plugin = i.next();
                job.logDebug(log, "selected plugin :" + plugin);
            }
        }
        
        return;

    }

    /**
     * filter out plugins with a non-matching region associated
     * @param job the DaoJob request from user
     * @param start_plugins list of plugins to be filtered.
     */
    private void selectPluginsWithRegion(DaoJob job, ArrayList<DaoPlugin> start_plugins)
    {
        TrafficRegion requestRegion = job.getRegion();
        // Walks backwards so that removing by index does not shift the elements still to be
        // visited.
        for (int i=start_plugins.size()-1;i>=0;i--)
        {
            DaoPlugin plugin = start_plugins.get((i));
            if (!requestRegion.matchOneOf(plugin.getRegionList()))
            {
                start_plugins.remove(i);
            }
        }
    }

    /**
     * filter out plugins whose regions don't match the directory region of the key
     */
    private void selectPluginsWithDirectory(Job job, CaXPath key, ArrayList<DaoPlugin> start_plugins)
    {
        TrafficRegion key_region =null;        
        if (key_region==null)
        {
            if (job.isInfoEnabled(log))
            {
                job.logInfo(log, "no directory info for key "+key);
            }
            return;
        }

        Iterator<DaoPlugin> it = start_plugins.iterator();
        while (it.hasNext())
        {
            DaoPlugin plugin = it.next();
            TrafficRegion[] plugin_regions = plugin.getRegionList();

            // key_region must be matched by one of the plugin_regions
            if (!key_region.matchOneOf(plugin_regions))
            {
                it.remove();
            }
        }

        if (start_plugins.size() < 1)
        {
            job.logError(log, "no plugins available for " + key.toString() +" with region "+key_region.toString(), new Exception("no plugins available"));
        }
    }


    /**
     * find a suitable plugin for a certain request.
     * may select from a couple of parameters to be provided by the calling thread and stored in the job.
     * Note: all metainfo regions must include a number of plugin_ids (like "whatever-roadkraut-plugin").
     * all of these plugin_ids must be currently loaded(registered)
     *
     * @param job DaoJob
     * @param operation short description of the operation for exception outputs only
     * @param key the object key to determine the region / object-type
     * @param requireDaoPossible flag has to be synchronized with meta-info list
     * @param sb Output , inform the cause of an non goal occured
     * @return if successful => found plugin else => null
     */
    private PluginEstimateResult findPluginForRequest(final DaoJob job, final String operation, final CaXPath key, final boolean requireDaoPossible, final StringBuilder sb)
    {
        final PluginEstimateResult directPlugin = job.estimateResult();
        if( directPlugin!=null )
        {
            sb.append("Plugin given from job");
            return directPlugin;
        }
        // A preferred plugin is returned without the meta info, region or estimate checks, so it
        // handles every request that the job itself does not route.
        if( m_preferredPlugin!=null )
        {
            sb.append("preferred Plugin");
            return new PluginEstimateResult(m_preferredPlugin);
        }

        {
            // Works on a copy of the current snapshot, because the filters below remove entries in
            // place.
            ArrayList<DaoPlugin> pluginList = new ArrayList<DaoPlugin>(m_alPlugin);

            // first select by metainfo, then by region, then by directory service because the DS is *slow*
            synchronized(this)
            {
                // Meta info selection runs under the container lock, the same lock under which
                // module registration changes m_metaInfoRoot.
                selectPluginsWithMetainfo(job, operation, key, pluginList, requireDaoPossible);
            }
            if (pluginList.size( )==0)
            {
                sb.append("no Metainfo available" + (requireDaoPossible?" (DaoPossible required)":""));
                return null;
            }

            selectPluginsWithRegion(job, pluginList);
            if (pluginList.size( )==0)
            {
                sb.append("no matches for the requested region '"+job.getRegion()+"'");
                return null;
            }

            selectPluginsWithDirectory(job, key, pluginList);
            if (pluginList.size( )==0)
            {
                sb.append("no matches from Directory Service ");
                return null;
            }

            // ejob expects answers from pluginList.size() plugins; allEstimated wakes the thread
            // waiting below.
            DalEstimateJob ejob = new DalEstimateJob(job, operation, key, pluginList.size())
            {
                public void allEstimated()
                {
                    synchronized( this )
                    {
                        this.notifyAll();
                    }
                }
            };
            Iterator<DaoPlugin> it = pluginList.iterator();
            while (it.hasNext())
            {
                DaoPlugin plugin = it.next();
                // will return synchron or asynchron
                plugin.estimate(ejob);
            }

            synchronized( ejob )
            {
                // Plugins may answer synchronously inside estimate, in which case estimation is
                // already complete here and no wait is needed.
                if( ejob.estimationCompleted() )
                {
                    sb.append("all plugins answered synchronous");
                    return new PluginEstimateResult(ejob);
                }
                try
                {
                    // The deadline bounds the whole estimation, but it is only checked after a
                    // wait returns. Example: with a 5000 ms timeout and a notify after 2000 ms
                    // that leaves estimation incomplete, the next wait may last another 5000 ms,
                    // so the call can take about 7000 ms before returning null.
                    final long deadline=System.currentTimeMillis()+ejob.getTimeoutMillis();
                    while (true)
                    {
                        if( ejob.estimationCompleted() )
                        {
                            sb.append("estimationCompleted");
                            return new PluginEstimateResult(ejob);
                        }
                        ejob.wait(ejob.getTimeoutMillis());

                        if( !ejob.estimationCompleted() && System.currentTimeMillis()>deadline ) {
                            // stop estimation. too long
                            ejob.logError(log,"estimation for key "+key+" timed out",null);
                            sb.append("estimation for key "+key+" timed out");
                            return null;
                        }
                    }
                }
                catch (InterruptedException e)
                {
                    // On interrupt the method falls through to return null, the same as when no
                    // plugin is found.
                    sb.append("InterruptedException: wait failed:"+e);
                    job.logError(log, "wait failed", e);
                }
            }
            sb.append("no plugin found");
            return null;
        }
    }

    /**
     * find all suitable plugins for a certain request.
     * may select from a couple of parameters to be provided by the calling thread and stored in the job.
     * Note: all metainfo regions must include a number of plugin_ids (like "whatever-roadkraut-plugin").
     * all of these plugin_ids must be currently loaded(registered)
     *
     * @param job DaoJob
     * @param operation short description of the operation for exception outputs only
     * @param key the object key to determine the region / object-type
     * @param requireDaoPossible flag has to be synchronized with meta-info list
     * @param sb Output , inform the cause of an non goal occured
     * @return if successful => found plugins else => null or empty array
     */
    private PluginEstimateResult[] findPluginListForRequest(final DaoJob job, final String operation, final CaXPath key, final boolean requireDaoPossible,  final StringBuilder sb) {
        final PluginEstimateResult[] directPluginResults = job.estimateResults();
        if (directPluginResults != null) {
            sb.append("Plugin given from job");
            return directPluginResults;
        }
        
        ArrayList<DaoPlugin> pluginList = new ArrayList<DaoPlugin>(m_alPlugin);

        // first select by metainfo, then by region, then by directory service because the DS is *slow*
        synchronized(this)
        {
            selectPluginsWithMetainfo(job, operation, key, pluginList, requireDaoPossible);
        }

        if (pluginList.size( )==0)
        {
            sb.append("no Metainfo available" + (requireDaoPossible?" (DaoPossible required)":""));
            return null;
        }

        selectPluginsWithRegion(job, pluginList);
        if (pluginList.size( )==0)
        {
            sb.append("no matches for the requested region '"+job.getRegion()+"'");
            return null;
        }

        selectPluginsWithDirectory(job, key, pluginList);
        if (pluginList.size( )==0)
        {
            sb.append("no matches from Directory Service ");
            return null;
        }

        DalEstimateJob ejob = new DalEstimateJob(job, operation, key, pluginList.size())
        {
            // A cost of Integer.MAX_VALUE means the plugin declines. It is counted as answered but
            // not added to the results.
            public synchronized void estimated(DaoPlugin plugin,int costs,Object pluginCtxt )
            {
                if( costs!=Integer.MAX_VALUE ) {
                    add(new PluginEstimateResult(plugin,costs,pluginCtxt));
                }
                estimated2();
            }
            
            // notifyAll throws IllegalMonitorStateException unless the calling thread holds this
            // job's monitor.
            public void allEstimated()
            {
                notifyAll();
            }
        };
        Iterator<DaoPlugin> it = pluginList.iterator();
        while (it.hasNext())
        {
            DaoPlugin plugin = it.next();
            
            // will return synchron or asynchron
            plugin.estimate(ejob);
        }
        
        synchronized( ejob )
        {
            if( ejob.estimationCompleted() )
            {
                sb.append("all plugins answered synchronous");
                return ejob.getEstimateResults();
            }
            try
            {
                // Unlike findPluginForRequest there is no deadline here. The timeout only bounds
                // each single wait, so the loop runs until every plugin has answered.
                while (true)
                {
                    if( ejob.estimationCompleted() )
                    {
                        sb.append("estimationCompleted");
                        return ejob.getEstimateResults();
                    }
                    ejob.wait(ejob.getTimeoutMillis());
                }
            }
            catch (InterruptedException e)
            {
                // On interrupt the results gathered so far are returned, which may be partial or
                // empty.
                sb.append("InterruptedException: wait failed:"+e);
                job.logError(log, "wait failed", e);
            }
        }
        sb.append("no plugin found");
        return ejob.getEstimateResults();
    }
    
    /**
     * ask all known plugins for the costs to handle a request.
     * forward the job to the plugins.
     * @param job job based on the dal job
     * @see com.siemens.lanbeto.csc.dal.DaoFactory#estimate(ClientEstimateJob)
     */
    public void estimate(ClientEstimateJob job)
    {
        // The expected count is the whole plugin list, because every plugin is asked below without
        // filtering.
        if(job instanceof DalEstimateJob)
        {
            ((DalEstimateJob)job).setEstimateCount(m_alPlugin.size());
        }
        
        Iterator<DaoPlugin> it = m_alPlugin.iterator();
        while (it.hasNext())
        {
            DaoPlugin plugin = it.next();
            try
            {
                // will return synchron or asynchron
                plugin.estimate(job);
            }
            catch(Exception e)
            {
                job.logError(log,"caught exception while estimating Plugin:"+plugin+" Module:"+plugin.getCacsModule(),e);
                // A plugin that throws is recorded as declining with the highest cost, so the
                // count set above still reaches completion.
                job.estimated(plugin, Integer.MAX_VALUE, null);
            }
        }
    }
    
    /**
     * Gets the MetaInfo for a given object type.
     *
     * @param objType The object type name
     * @return MetaInfo for the given object type, null if type was not found
     * @throws MetaInfoException 
     */
    public MetaInfo getMetaInfo(String objType) throws MetaInfoException
    {
        MetaInfo metaInfo = null;
        
        metaInfo = m_metaInfoRoot.getMetaInfo(objType);
        
        return metaInfo;
    }
    
    /**
     * merge results for getInstanceKeysAsync()
     */
    private static class InstanceKeyMergeJob extends JobAsyncImpl {
        private final Set<CaXPath> m_keySet = new HashSet<CaXPath>();
        private int m_expectedCallbacks;
        
        InstanceKeyMergeJob(AsyncGetInstanceKeysJob job, int expectedCallbacks) {
            super(job);
            m_expectedCallbacks = expectedCallbacks;
        }
        
        private void onCallback() {
            CaXPath[] ret = null;
            int cnt;
            synchronized (this) {
                // Counts down under the lock. The parent callback runs outside the lock, so client
                // code never executes while this job is locked. A count below zero means more
                // callbacks arrived than plugins were asked.
                cnt = --m_expectedCallbacks;
                if (cnt == 0) {
                    ret = new CaXPath[m_keySet.size()];
                    ret = m_keySet.toArray(ret);
                }
            }
            if (cnt==0) {
                ((JobAsync)getParent()).callback(ret);
            } else if (cnt<0) { 
                logError(DaoPluginContainer.log, "unexpected callback ignored", new Throwable());
            }
        }
        
        public void onResultKeys(CaXPath[] keys) {
            try {
                synchronized (this) {
                    // Keys from all plugins are merged into one set, so a key reported by two
                    // plugins appears once in the result and is logged as a duplicate.
                    for (int i=0; i<keys.length; i++) {
                        if (!m_keySet.add(keys[i]))
                            logInfo(DaoPluginContainer.log, "duplicate key:"+keys[i]);
                    }

                }
            }
            finally {
                // Counted in finally, so a failure while merging still releases the waiting
                // caller.
                onCallback();
            }
        }
        
        protected void onException(Exception e) {
            // An exception from one plugin is logged and counted but not passed on. The caller
            // receives the keys from the other plugins, possibly an empty array.
            logError(DaoPluginContainer.log, "ignored Exception merging InstanceKeys:",e);
            onCallback();
        }
        
        protected void onResult(Object result) {
            if (result instanceof CaXPath[]) {
                onResultKeys((CaXPath[])result);
            } else {
                onException(new ClassCastException("expected Collection, got:"+result.getClass()));
            }
        }
    }

    /**
     * get all known instance keys asynchronous
     * @see com.siemens.lanbeto.csc.dal.DaoFactory#getInstanceKeysAsync(AsyncGetInstanceKeysJob, CaXPath)
     */
    public void getInstanceKeysAsync(final AsyncGetInstanceKeysJob job, final CaXPath key) {
        if (job.isInfoEnabled(log)) {
            job.logInfo(log,"getInstanceKeysAsync "+key);
        }

        StringBuilder comment = new StringBuilder(" comment: ");
        PluginEstimateResult[] estimations = findPluginListForRequest(job, "getKeys", key, false, comment);
        
        if (estimations == null || estimations.length == 0)
        {
            // No responsible plugin yields an empty answer rather than an error.
            job.callback(CaXPath.emptyArray); // no plugins, no keys, no error
            return;
        }
        
        InstanceKeyMergeJob mergeJob = new InstanceKeyMergeJob(job, estimations.length);
        
        for(int i=0;i<estimations.length;i++)
        {
            estimations[i].getPlugin().getInstanceKeysAsync(
                    new AsyncGetInstanceKeysPluginJob(mergeJob, estimations[i].getPluginContext())
                    {
                        public void onResult(Object obj)
                        {
                            super.onResult(obj);
                            ((JobAsync)getParent()).callback(getKeys());
                        }

                        public void onException(Exception e)
                        {
                            super.onException(e);
                            ((JobAsync)getParent()).callback(e);
                        }
                    }
                ,
                    key
            );
        }
    }


    /**
     * get all known instance keys synchronous
     * @see com.siemens.lanbeto.csc.dal.DaoFactory#getInstanceKeysAsync(AsyncGetInstanceKeysJob, CaXPath)
     */
    public CaXPath[] getInstanceKeys(DaoJob job,CaXPath key) throws OperationFailedException
    {
        if (job.isInfoEnabled(log)) {
            job.logInfo(log,"getInstanceKeys (sync) "+key);
        }
        
        AsyncGetInstanceKeysJob j;
        
        getInstanceKeysAsync(
            j=new AsyncGetInstanceKeysJob(job)
            {
                public void onResultKeys(CaXPath[] keys)
                {
                    super.onResultKeys(keys);
                    synchronized( this )
                    {
                        notifyAll();
                    }
                }
                public void onException(Exception e)
                {
                    super.onException(e);
                    synchronized( this )
                    {
                        notifyAll();
                    }
                }
            },
            key
        );
        
        // The async call may finish synchronously, in which case no wait is needed.
        if (!j.isFinished()) {
            synchronized( j ) {
                // Waits without a timeout. An interrupt is logged and the loop keeps waiting until
                // the job finishes.
                while( !j.isFinished() ) {
                    try {
                        j.wait();
                    } catch(InterruptedException e) {
                        job.logError(log,"wait failed",e);
                    }
                }
            }
        }

        return j.getKeys();
    }


    /**
     * manually unregister a certain plugin (e.g. GenericRpc)
     * @param pluginClass class of the plugin to unregister
     */
    public void unregisterPlugin(String pluginClass)
    {
        // Only the first plugin with that class name is shut down; m_alPlugin is not changed here.
        Iterator<DaoPlugin> it = m_alPlugin.iterator();
        while (it.hasNext())
        {
            DaoPlugin plugin = it.next();
            if (plugin.getClass().getName().equals(pluginClass))
            {
                plugin.shutdown();
                return;
            }
        }
        log.warn("Plugin "+pluginClass+" not found");
    }
    
    public List<DaoPlugin> getPluginList() {
        // Returns the unmodifiable snapshot current at this call. A later registration replaces
        // the field, so the returned list itself never changes.
        return m_alPlugin;
    }
    
    
    /**
     * CacsModuleRepositoryListener callback method when a new cacs module was added
     * @param module The new cacs module
     */
    public void cacsModuleAdded(CacsModule module)
    {
        if (log.isDebugEnabled()) log.debug("cacsModuleAdded "+m_context+", "+module);
        registerModule(module,DALPLUGIN_REGISTER);
    }
    
    
    /**
     * CacsModuleRepositoryListener callback method when an existing cacs modules was updated
     * @param module The updated cacs module
     */
    public void cacsModuleChanged(CacsModule module)
    {
        if (log.isDebugEnabled()) log.debug("cacsModuleChanged "+m_context+", "+module);
        registerModule(module,DALPLUGIN_UPDATE);
    }
    
    
    
    /**
     * CacsModuleRepositoryListener callback method when an existing cacs modules was removed
     * @param module The removed cacs module
     */
    public void cacsModuleRemoved(CacsModule module)
    {
        if (log.isDebugEnabled()) log.debug("cacsModuleRemoved "+m_context+", "+module);
        registerModule(module,DALPLUGIN_UNREGISTER);
    }
    
    /**
     * register, update or unregister the datamodel of a module
     * @param modul affected CACS module
     * @param op operation
     */
    private final void registerDatamodel(final CacsModule modul, final int op)
    {
        ModuleDatamodel datamodel = modul.getModuleDatamodel();
        if (datamodel == null)
        {
            return;
        }

        // An update is handled on its own and never combined with unregister or register.
        if( (op & DALPLUGIN_UPDATE) !=0 )
        {
            datamodel.updateDatamodel(m_context,m_metaInfoRoot);
            datamodel.updateDaoElementFactories(m_context,m_DaoElementRepository);
        }
        else
        {
            if( (op & DALPLUGIN_UNREGISTER) !=0 )
            {
                // Unregistering removes the factories before the datamodel, the reverse of the
                // register order.
                datamodel.unregisterDaoElementFactories(m_context,m_DaoElementRepository);
                datamodel.unregisterDatamodel(m_context,m_metaInfoRoot);
            }
            if( (op & DALPLUGIN_REGISTER) !=0 )
            {
                datamodel.registerDatamodel(m_context,m_metaInfoRoot);
                datamodel.registerDaoElementFactories(m_context,m_DaoElementRepository);
            }
        }
    }
    
    /**
     * remove the plugins of the given module from the list and,
     * for DALPLUGIN_UPDATE and DALPLUGIN_REGISTER, add the plugins currently supplied by the module.
     * @param modul affected CACS module
     * @param alPlugin ArrayList of Plugins to be modified
     * @param op operation
     */
    private final void registerPlugin(final CacsModule modul, final ArrayList<DaoPlugin> alPlugin, final int op)
    {
        if (logReg.isDebugEnabled()) {
            logReg.debug(">>> REGISTER Ctx: "+m_context+" op="+op+" PluginCount="+alPlugin.size()+" List="+alPlugin);
        }
        	
        String sClassPreferred=m_context.getAttribute(CTX_KEY_PREFERRED_PLUGIN);
        // All three operations first drop every plugin of this module, matched by identity, so
        // register, update and unregister never leave a module's old plugins next to new ones.
        if( (op&(DALPLUGIN_UNREGISTER|DALPLUGIN_UPDATE|DALPLUGIN_REGISTER))!=0 ) 
        {
            Iterator<DaoPlugin> i = alPlugin.iterator();
            
            while(i.hasNext())
            {
                final DaoPlugin plugin=i.next();
                if (plugin.getCacsModule()==modul)
                {
                    if (logReg.isDebugEnabled()) {
                        logReg.debug("Ctx: "+m_context+" Remove "+plugin.getPluginId());
                    }
                    i.remove();
                    
                    // The preferred plugin is cleared together with its module. A replacement is
                    // picked only if the newly supplied plugins include a class of the preferred
                    // name.
                    if( plugin==m_preferredPlugin )
                    {
                        m_preferredPlugin=null; // will better reset preferred plugins
                    }
                }
            }

        }
        
        if( (op&(DALPLUGIN_UPDATE|DALPLUGIN_REGISTER))!=0 ) 
        {
            ModuleDalPlugin moduleDalPlugin=modul.getModuleDalPlugin();
            if( moduleDalPlugin!=null )
            {
                final DaoPlugin[] pl_array = moduleDalPlugin.getPlugins(m_context);
    
                if( pl_array!=null )
                {
                    if (logReg.isDebugEnabled()) {
                        logReg.debug("Ctx: "+m_context+" Got "+pl_array.length+" plugins from module "+modul);
                    }
            
                    for(int i=0;i<pl_array.length;i++)
                    {
                        final DaoPlugin plugin=pl_array[i];
                        // plugins with invalid regions are ignored!!!
                        if (TrafficRegion.containsInvalidPluginRegion(plugin.getRegionList()))
                        {
                            log.fatal("Invalid region returned by plugin "+plugin.getPluginId()+" from module "+modul+
                                    " -> ignoring plugin !!!");
                            continue;
                        }
                        else
                        {
                            if (logReg.isDebugEnabled()) {
                                logReg.debug("Ctx: "+m_context+" Adding plugin "+plugin.getPluginId());
                            }
                            alPlugin.add(plugin);
                        }
                        // An added plugin whose class name matches the context attribute becomes
                        // preferred; with several matches the last one wins.
                        if( plugin.getClass().getName().equals(sClassPreferred) )
                        {
                            log.info("Factory will use preferred plugin: "+plugin);
                            m_preferredPlugin=plugin;
                        }
                    }
                }
            }
        }

        if (logReg.isDebugEnabled()) {
            logReg.debug("<<< REGISTER Ctx: "+m_context+" PluginCount="+alPlugin.size()+" List="+alPlugin);
        }
    }
    
    /**
     * process a new/updated/deleted Plugin
     * @param modul affected CACS module
     */
    private void registerModule(CacsModule modul, int op)
    {
        synchronized(this)
        {
            // clone plugin array list
            ArrayList<DaoPlugin> alPlugin = new ArrayList<DaoPlugin>(m_alPlugin);

            // As in registerPlugins, the meta info has to be in place before the module's plugins
            // are created.
            registerDatamodel(modul,op);
            registerPlugin(modul, alPlugin, op);
            
            // make new array list
            m_alPlugin = Collections.unmodifiableList(alPlugin);
        }

        // notify DaoFactoryChgListeners 
        notifyDaoFactoryChgListeners();
    }

    private ArrayList<DaoFactoryChgListener> m_dfcListeners= new ArrayList<DaoFactoryChgListener>();

    public synchronized void addDaoFactoryChgListener(DaoFactoryChgListener l) {
        // copy on write -> clone!
        ArrayList<DaoFactoryChgListener> al=new ArrayList<DaoFactoryChgListener>(m_dfcListeners);
        al.add(l);
        m_dfcListeners=al;
    }

    public synchronized void removeDaoFactoryChgListener(DaoFactoryChgListener l) {
        // copy on write -> clone!
        ArrayList<DaoFactoryChgListener> al=new ArrayList<DaoFactoryChgListener>(m_dfcListeners);
        int pos=al.indexOf(l);
        // A listener registered twice is removed once per call.
        if( pos>=0 ) {
            al.remove(pos);
            m_dfcListeners=al;
        } else {
            log.info("DaoFactoryChgListener already removed"+l);
        }
    }
    
    /**
     * Iterates the list current at call time without locking; the copy-on-write setters keep it
     * from changing underneath. This runs outside the container lock, so a listener may call back
     * into the container.
     */
    private void notifyDaoFactoryChgListeners() {
        Iterator<DaoFactoryChgListener> i = m_dfcListeners.iterator();
        while( i.hasNext() ) {
            i.next().onFactoryChanged(this);
        }
    }
    
}
