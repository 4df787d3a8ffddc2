/*
 * Holds per-client state for the remote plugin service: registered DAO factories, DAO listener
 * jobs and a bounded cache of estimate jobs, each addressed by an integer handle given to the
 * client. Each factory entry listens for factory changes and pushes filtered metainfo and a
 * compacted region list to its job; both use the wrapper's not-export filter. releaseCtx
 * unregisters the listeners and empties the factory and listener collections.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoFactoryChgListener;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.dal.DaoPluginContainer;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoCompoundMaster;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRemoteCompoundMaster;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.Visitor;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.JobAsync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class CltVmContext
{
    static final Logger log = LogManager.getLogger(CltVmContext.class);
    
    /**
     * A factory's index in this list is its handle. Entries are not removed one by one, so handles
     * stay valid until releaseCtx clears the list.
     */
    private final ArrayList<SvcDfcListener> m_factories = new ArrayList<SvcDfcListener>();
    /**
     * Listener jobs keyed by the handle returned from addListenerJob; every access locks the map
     * itself.
     */
    private final HashMap<Integer,RemotePluginSvcImpl.SvcDaoListenerJob> m_listenerJobs = new HashMap<Integer,RemotePluginSvcImpl.SvcDaoListenerJob>();
    private final RemotePluginSvcWrapper m_wrapper;
    private final CltCache m_estimationCache;
    final int cfgCostIncrement(){
        return m_wrapper.cfgCostIncrement();
    }
    
    public CltVmContext(RemotePluginSvcWrapper wrapper){
        m_wrapper = wrapper;
        m_estimationCache = new CltCache(wrapper.getEstimationCacheSizeLd());
    }
    
    /**
     * The new handle is the current list size, the index the entry is about to take: the first
     * factory gets 0, the second 1. Constructing the SvcDfcListener also registers it on the
     * factory.
     */
    synchronized Integer getAddFactoryHandle(JobAsync job, DaoFactory factory){
        Integer ret = new Integer(m_factories.size());
        m_factories.add(new SvcDfcListener(job, factory,ret));
        return ret;
    }

    /**
     * A handle outside the list throws IndexOutOfBoundsException; a closed handle still resolves
     * to its factory.
     */
    synchronized DaoFactory getDaoFactory(Integer daoFactoryHandle) throws IndexOutOfBoundsException{
        return m_factories.get(daoFactoryHandle).m_factory;
    }
    /**
     * Closing unregisters the change listener, finishes the job and calls it back with the handle.
     * The slot is kept, so other handles keep their indexes. An index out of range is reported as
     * FactoryNotFoundException carrying the original exception.
     */
    synchronized void closeDaoFactoryHandle(Integer daoFactoryHandle) throws OperationFailedException{
        try {
            int index = daoFactoryHandle; 
            SvcDfcListener ret = m_factories.get(index);
            if(ret == null)
                throw new FactoryNotFoundException(daoFactoryHandle.intValue(),new Throwable());
            ret.releaseClose(daoFactoryHandle);
        } catch (IndexOutOfBoundsException e) {
            throw new FactoryNotFoundException(daoFactoryHandle.intValue(),e);
        }
    }

    int registerEstimateJob(SvcEstimateJob estimateJob) {
        return m_estimationCache.register(estimateJob);
    }

    /**
     * With remove true the slot is cleared, so the handle resolves only once; handles that were
     * overwritten or never issued give null.
     */
    SvcEstimateJob getEstimateJob(int handle, boolean remove){
        return (SvcEstimateJob)m_estimationCache.lookup(handle, remove);
    }
    private int m_listenerJobCount = 0;
    /**
     * Tries successive counter values until a free key is found. put stores the new job; if the
     * key was taken, the previous job is put back and the next value is tried. The counter
     * advances on every attempt, so a freed handle is not handed out again until the counter
     * wraps.
     */
    synchronized int addListenerJob(RemotePluginSvcImpl.SvcDaoListenerJob listenerJob){
        synchronized (m_listenerJobs) {
            while(true){
                Integer key = new Integer(m_listenerJobCount); 
                RemotePluginSvcImpl.SvcDaoListenerJob ret = m_listenerJobs.put(key,listenerJob);
                m_listenerJobCount++;
                if(ret == null)
                    return key;
                //re-store old value
                m_listenerJobs.put(key,ret);
            }
        }
    }
    /**
     * The job is removed while the map is locked, but OnRemove runs after the lock is released; an
     * unknown handle raises OperationFailedException.
     */
    void removeListenerJob(int index) throws OperationFailedException{
        RemotePluginSvcImpl.SvcDaoListenerJob job = null;
        synchronized (m_listenerJobs) {
            job = m_listenerJobs.remove(new Integer(index));
        }
        if(job != null){
            job.OnRemove(); 
        }else{
            throw new OperationFailedException("Couldn't find the listener with handle="+index);
        }        
    }
    /**
     * Adds the configured increment without overflowing. With an increment of 10, 100 becomes 110.
     * Integer.MAX_VALUE - 5 is not below Integer.MAX_VALUE - 10, so it is capped at
     * Integer.MAX_VALUE.
     */
    int incrementedCosts(int costs){
        if(costs < Integer.MAX_VALUE - cfgCostIncrement())
            return costs + cfgCostIncrement();
        else
            return Integer.MAX_VALUE;
    }
    /**
     * Detaches each listener job from its Dao, then removes each factory's change listener, and
     * empties both collections; the estimate cache is left as it is.
     */
    void releaseCtx(){
        synchronized (m_listenerJobs) {
            for(RemotePluginSvcImpl.SvcDaoListenerJob job : m_listenerJobs.values()){
                Dao dao = job.getDao();
                dao.removeListener(job,job);
            }
            m_listenerJobs.clear();
        }
        for(Iterator<SvcDfcListener> i = m_factories.iterator();i.hasNext();){
        	i.next().release();
        }
        m_factories.clear();
        System.runFinalization();
    }
    protected void finalize() throws Throwable {
        log.info("finalize CltContext nlisteners="+m_listenerJobs.size()+" freeMemory()="+Runtime.getRuntime().freeMemory());
        super.finalize();
    }    
    
    /**
     * Ring buffer whose length is a power of two, so a handle maps to slot handle & (length-1). A
     * new handle overwrites the slot of the handle one buffer length older.
     */
    private static class CltCache{
        private Object[] m_buf;
        private int m_cHandle = 0;
        
        /**
         * sizeLd is the base-2 logarithm of the capacity: 3 gives 8 slots, and any value above 16
         * is capped at 65536 slots.
         */
        CltCache(int sizeLd){
            if(sizeLd > 16){
                log.error("sizeToo big setting 16");
                m_buf = new Object[65536]; 
            }else{
                m_buf = new Object[1<<sizeLd];    
            }
        }
        /**
         * Returns the current handle and advances the counter; at Integer.MAX_VALUE the counter
         * restarts near zero instead of overflowing.
         */
        private final int inc(){
            int old = m_cHandle;
            if( m_cHandle == Integer.MAX_VALUE){
                log.warn("Handle Wrap in:"+toString());
                m_cHandle = 0;    
            }
            m_cHandle++;
            return old;
        }
        synchronized int register(Object value) {

            if(m_cHandle < m_buf.length){
                m_buf[m_cHandle] = value;
                return inc();   
            }
            // Once handles pass the buffer length, slots are reused: with 8 slots, handle 11 goes
            // to slot 3 and replaces handle 3.
            int index = m_cHandle & (m_buf.length-1);
            if(m_buf[index] != null && log.isDebugEnabled()){
                log.debug("overwriting cache Entry["+index+",handle="+m_cHandle+"]:" + m_buf[index].toString()+" with:"+value.toString());
            }
            m_buf[index] = value;                   
            return inc();
        }
        synchronized Object lookup(int handle, boolean clean){
            // Only the latest buffer-length handles are valid: with 8 slots and next handle 11,
            // handles 3 through 10 are accepted and anything else returns null.
            if(!(((m_cHandle - m_buf.length) <= handle) && (handle < m_cHandle))){
                if(log.isDebugEnabled()){
                    log.debug("cache fault for handle="+handle);
                }
                return null;
            }
            int pos = handle & (m_buf.length-1);
            Object ret = m_buf[pos];
            if(clean)
                m_buf[pos] = null;
            return ret;
        }
    }
    /**
     * Returns the factory's metainfo unchanged unless a not-export filter is set. Otherwise the
     * metainfo is wrapped, under the key "RemoteDatamodel", in a remote compound master together
     * with the filter, and a Visitor returns the pruned tree.
     */
    MetaInfo filterMetainfo(DaoFactory f) throws MetaInfoException{
        String basicObjectType = "";
        
        MetaInfo mi = f.getMetaInfo(basicObjectType);
            
        
        
        
        // check if a not-export filter is set,
        // in case plugins should be unexported
        if(m_wrapper.getNotExportFilter().isNotEmpty()){
            log.debug("Plugins that shouldn't be unexported found");
            
            HashMap<String, MetaInfo> metaInfos = new HashMap<String, MetaInfo>();
            String m_metaInfoKey = "RemoteDatamodel";
            
            // build up compoundmaster to be able to start 
            // the visitor on it to prune the tree
            metaInfos.put(m_metaInfoKey, mi);
            
            // The model version is carried over when the metainfo is a compound master; otherwise
            // 0 is used.
            long modelVersion = (mi instanceof MetaInfoCompoundMaster)?
                    ((MetaInfoCompoundMaster)mi).getModelVersion():0;
            
            MetaInfoRemoteCompoundMaster mcm = new MetaInfoRemoteCompoundMaster(
                    "",
                    null,
                    modelVersion,
                    metaInfos, 
                    m_wrapper.getNotExportFilter()
            );
            
            Visitor visitor = new Visitor();
            return visitor.visitMetaInfo(mcm);
        }
        
        
        
        return mi;
        
    }
    
    /**
     * Change listener bound to one factory handle and its job. It registers itself on the factory
     * when constructed and stays registered until release, releaseClose or a metainfo failure.
     */
    private class SvcDfcListener implements DaoFactoryChgListener {
        
        JobAsync m_job;
        DaoFactory m_factory;
        private final Integer m_factoryHandle;
        SvcDfcListener(JobAsync job,DaoFactory factory,Integer factoryHandle){
            m_job = job;
            m_factory = factory;
            m_factoryHandle = factoryHandle;
            factory.addDaoFactoryChgListener(this);
        }
        /**
         * When its own factory changes, it sends the job a gdfRet holding the handle, the filtered
         * metainfo and the region list; changes of other factories are logged and ignored. If
         * filtering fails, the listener unregisters, the job is finished and receives the
         * exception instead.
         */
        public void onFactoryChanged(DaoFactory changedFactory) {
            m_job.logDebug(log,"onFactoryChanged");
            if(changedFactory != m_factory){
                m_job.logError(log,"unexpected FactoryChange received ->ignored",null);
            }else{
                try {
                    gdfRet ret = new gdfRet(m_factoryHandle,filterMetainfo(m_factory),getRegionList(m_factory));
                    m_job.callback(ret);
                } 
                catch (MetaInfoException e) {
                    m_factory.removeDaoFactoryChgListener(this);
                    m_job.setState(JobAsync.ST_FINISHED);
                    m_job.callback(e);
                }
            }
        }
        void release(){
            m_job.logDebug(log,"releasing DaoFactoryChangeListener");
        	m_factory.removeDaoFactoryChgListener(this);
        }
        /**
         * Final callback for a closed handle: the job is marked finished and receives the handle
         * itself as its result.
         */
        void releaseClose(Integer daoFactoryHandle){
        	release();
            m_job.setState(JobAsync.ST_FINISHED);
            m_job.callback(daoFactoryHandle);
        }
    }

	/**
	 * The factory must also be a DaoPluginContainer, or the cast throws ClassCastException.
	 * Regions come only from plugins the not-export filter lets through, and are then compacted.
	 */
	TrafficRegion[] getRegionList(DaoFactory f) {
		List<DaoPlugin> plugins = ((DaoPluginContainer) f).getPluginList();
		
		List<TrafficRegion> ret = new ArrayList<TrafficRegion>(plugins.size());
		for (Iterator<DaoPlugin> iter = plugins.iterator(); iter.hasNext();) {
			DaoPlugin pi = iter.next();
		    if(m_wrapper.getNotExportFilter().exportPlugin(pi.getPluginId())){
			    ret.addAll(Arrays.asList(pi.getRegionList()));
		    }
		}
		
		return compactRegionList(ret);
	}

    /**
     * Compacts the given list in place, keeping list order, and returns it as an array.
     */
    private TrafficRegion[] compactRegionList(List<TrafficRegion> regions) {
        switch(regions.size()){
            case 0:
                log.error("empty RegionList !, adding default");
                // No break follows, so execution continues into case 1 and the single default
                // region is returned.
                regions.add(new TrafficRegion());
            case 1:
                break;
            default:
                Set<String> seenNames = new HashSet<String>();
                for (Iterator<TrafficRegion> i = regions.iterator(); i.hasNext();) {
					TrafficRegion tri = i.next();
					// A region with neither name nor subregion ends compaction and is returned
					// alone, whatever else the list holds.
					if((tri.m_name == null) && (tri.m_subregionName == null)){
						TrafficRegion[] ret = new TrafficRegion[1];
						ret[0] = tri;
						return ret;
					}
                    // A region without subregion is dropped if its name was already seen, and a
                    // subregion entry is dropped if a region without subregion of that name came
                    // earlier. [(A,null), (A,M), (B,null), (A,null)] becomes [(A,null), (B,null)],
                    // while [(A,M), (A,null)] is kept whole.
                    if(tri.m_subregionName == null){
                    	if(!seenNames.add(tri.m_name)){
                    		log.debug("removed "+tri+" while compacting A,*");
                    		i.remove();
                    	}
                    } else {
                    	if(seenNames.contains(tri.m_name)){
                    		log.debug("removed "+tri+" while compacting A,M");
                    		i.remove();	// its already added !
                    	}
                    }
				}
                break;
        }
        return regions.toArray(new TrafficRegion[regions.size()]);
    }

    
}
