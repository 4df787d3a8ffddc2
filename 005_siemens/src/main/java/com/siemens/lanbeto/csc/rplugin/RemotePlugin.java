/*
 * Connects a remote service found through Jini lookup to the local DAO plugin framework,
 * forwarding each data request to the service's asynchronous interface together with a factory
 * handle. A long-lived GdfJob obtains that handle and keeps receiving results that carry the
 * handle, traffic regions and metainfo. When a new handle arrives, a background thread
 * re-registers every change listener queued in m_changeListenerJobs. Metainfo changes are compared
 * structurally and reported to the module repository. Jobs that already crossed to or through the
 * peer VM are refused, so requests do not loop between peers.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.AbstractDaoPlugin;
import com.siemens.lanbeto.csc.dal.AbstractDaoValue;
import com.siemens.lanbeto.csc.dal.AsyncPluginJob;
import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoConnectionLostEvent;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoDataChangeEvent;
import com.siemens.lanbeto.csc.dal.DaoEvent;
import com.siemens.lanbeto.csc.dal.DaoInvalidArgumentException;
import com.siemens.lanbeto.csc.dal.DaoInvalidKeyException;
import com.siemens.lanbeto.csc.dal.DaoJob;
import com.siemens.lanbeto.csc.dal.DaoListenerMan;
import com.siemens.lanbeto.csc.dal.DaoValue;
import com.siemens.lanbeto.csc.dal.EstimateJob;
import com.siemens.lanbeto.csc.dal.InitialDaoDataChangeEvent;
import com.siemens.lanbeto.csc.dal.InvalidDaoValueException;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSimple;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoCompoundMaster;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoMaster;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoMasterException;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.job.JobAsyncImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;
import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.VMIDEntry;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailabilityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.lookup.entry.ServiceInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemotePlugin extends AbstractDaoPlugin {
	
	/**
	 * Static because the static metainfo comparison helpers and the inner jobs log through it as
	 * well.
	 */
	static Logger log = LogManager.getLogger(RemotePlugin.class);
		
    /**
     * Null means no factory: save, value and listener calls then fail. It is set by
     * onNewFactoryHandle and cleared by reconnect, detach, serviceRemoval and GdfJob exceptions
     * raised while the service is unavailable.
     */
    Integer 				m_factoryHandle;
	/**
	 * Created by the first attach after construction or reconnect, and dropped again by reconnect
	 * and detach.
	 */
	GdfJob 					m_gdfJob=null;
	final String 			m_metaInfoKey;
	final String 			m_pluginIdentifier;
    ServiceItem 			m_serviceItem;
	private boolean 		m_released;

	/**
	 * First read from the service attributes, then replaced by the regions carried in each GdfJob
	 * result.
	 */
	TrafficRegion[] m_trafficRegions;
	
	/**
	 * Listener jobs waiting to be registered again, guarded by the list's own monitor. Failing
	 * listeners and failed replacements add themselves, and the reconnect thread drains the list.
	 */
	final LinkedList<DaoChangeListenerJob> m_changeListenerJobs=new LinkedList<RemotePlugin.DaoChangeListenerJob>(); 
    
	/**
	 * Incremented once per GdfJob result carrying a gdfRet, and shown in the explorer info.
	 */
	int nMiCmp=0; // statistic counter
	
	/**
	 * Stays empty unless a VMIDEntry attribute is found by getRegionFromServiceItem;
	 * isJobRecursion compares job ids against it.
	 */
	String peerVmId="";
	
	RemotePlugin(DaoContext context,ServiceItem si,int i,CacsModule module) {
		super(context, module);
		m_serviceItem=si;
		m_released=false;
		// For example, i=3 gives the plugin id "RemotePlugin3" and the datamodel key
		// "RemotePlugin3Datamodel".
		m_pluginIdentifier="RemotePlugin"+i;
		m_metaInfoKey = m_pluginIdentifier+"Datamodel";
		
		// Must run after m_serviceItem is set, because it reads the attributes and also fills
		// peerVmId as a side effect.
		m_trafficRegions=getRegionFromServiceItem();
	}
	
	/**
	 * Swaps in the new service item and clears the handle and the GdfJob, so the next attach
	 * creates a fresh GdfJob bound to the new service. The released flag is only logged here, not
	 * reset.
	 */
	synchronized void reconnect(ServiceItem si){
		log.log(ExtLevel.EVENT,"reconnecting:"+m_pluginIdentifier+" released="+m_released);
		m_serviceItem=si;
		m_factoryHandle=null;
		m_gdfJob=null;
		m_trafficRegions=getRegionFromServiceItem();
		
	}
	
	/**
	 * Called from GdfJob.onResult while that job's lock is held. A null handle is logged with a
	 * stack trace but still stored. Re-registration runs on a separate thread so the result
	 * callback is not held up by remote calls.
	 */
	void onNewFactoryHandle(JobAsync job, Integer newFactoryHandle){
        if(newFactoryHandle==null)
        	job.logError(log, "null new factory Handle", new Exception("call Stack"));
		m_factoryHandle=newFactoryHandle; 
        m_released=false;	
        
     	Thread reconnector=new Thread(
    			m_pluginIdentifier+"Reconnect"){
    					public void run(){
    						final List<DaoChangeListenerJob> ll;
    						// The snapshot is copied and the list cleared under the lock. Listener
    						// jobs that fail again during replace can then queue themselves for
    						// the next handle without being processed twice in this pass.
    						synchronized(m_changeListenerJobs){
    							ll=new LinkedList<RemotePlugin.DaoChangeListenerJob>(m_changeListenerJobs);
    							m_changeListenerJobs.clear();
    						}
    						for (DaoChangeListenerJob dclj:ll){
    							dclj.replace();
    						}
    					}
    			};
    	reconnector.start();
	}

	boolean isReleased() {
		return m_released;
	}
	
	
	/**
	 * With an existing GdfJob, its metainfo is registered at the root. Otherwise the GdfJob is
	 * only created here: its constructor subscribes to service availability, and serviceAvailabe
	 * then requests the factory.
	 */
	void attach(MetaInfoRoot mir) {
		try {
			if(m_gdfJob != null ){
				m_gdfJob.attach(mir);				
			}else{
				m_gdfJob=new GdfJob(RootJob.instance());
			}
		} catch (MetaInfoMasterException e) {
			log.error("An exception occured during the attach of the metainfo",e);
		}
	}
	
	/**
	 * Plugin and datamodel are removed from the root before the factory is closed, so no new
	 * lookup reaches this plugin while the close is still running.
	 */
	void detach(MetaInfoRoot mir) {
		log.log(ExtLevel.EVENT, "detaching "+m_pluginIdentifier);
		mir.removePlugin(m_pluginIdentifier);
		mir.removeDatamodel(m_metaInfoKey);
		if(m_gdfJob !=null){
			m_gdfJob.detach ();
			m_gdfJob=null;
			m_factoryHandle=null;
		}
	}

	/**
	 * The released flag is read by GdfJob.onException to silence exceptions. Availability is
	 * closed only when requested and only if the service implements ServiceAvailability.
	 */
	void releasePlugin(boolean isCloseSercieAvailability) {
		log.debug("releasePlugin:"+toString());
		m_released = true;
		
		if(isCloseSercieAvailability && m_serviceItem.service instanceof ServiceAvailability){
				log.debug("releasePlugin, closing ServiceAvailability:"+toString()+" service:"+m_serviceItem);
				((ServiceAvailability)m_serviceItem.service).closeServiceAvailability();
		}
	}

	//*******************************************************************************
	// Tasks
	//*******************************************************************************
	@Override
	public String getPluginId() {
		return m_pluginIdentifier;
	}

    @Override
	public void createDaoObjectAsync(AsyncPluginJob job, DaoValue element) {
		job.callback(new UnsupportedOperationException("Not yet implemented"));
	}    

	@Override
	public void deleteDaoObjectAsync(AsyncPluginJob job, CaXPath key) {
		job.callback(new UnsupportedOperationException("Not yet implemented"));
	}

	/**
	 * The service answers through the job itself. A failure while submitting is wrapped in an
	 * exception whose message names the handle and the value.
	 */
	@Override
	public void saveDaoObjectAsync(AsyncPluginJob job, DaoValue value) {
		if(!hasFactoryHandle()) {
			job.callback(new OperationFailedException("no Factory")); 
		}else{	
			try {
				getRPAService().saveDaoAsync(job,m_factoryHandle,value);		
	        } catch (OperationFailedException e) {
	        	String msg="service.saveDaoAsync("+m_factoryHandle+", "+value+",..) failed";
	        	job.logError(log,msg,e);
	            job.callback(new OperationFailedException(msg).initCause(e));
	        }
		}
	}
	
	public  boolean hasFactoryHandle() {
		return m_factoryHandle!=null;
	}

    
    @Override
	public void estimate(final EstimateJob job) {
        // A cost of Integer.MAX_VALUE with no context tells the caller this plugin cannot serve
        // the request. It is returned when there is no factory or when the job already went
        // through the peer VM.
        if(m_factoryHandle==null || isJobRecursion(job) ){        	
			job.estimated(this,Integer.MAX_VALUE,null);
			return ; // no Factory no esitmation
		}
        
		// Key listing is answered with a fixed cost locally, without a remote estimate.
		if("getKeys".equals(job.getOperation())){
			job.estimated(this,42,null); /// TODO key specific
			return;
		}
        
        JobAsyncImpl jobAsync = new JobAsyncImpl(job) {
			public void onResult(Object er) { 
				if(isDebugEnabled(log))
					logDebug(log, "on result for estimate: "+er.toString());
				EstimateRet ret= (EstimateRet)er;
                // The EstimateRet becomes the plugin context only when usable: with costs 10 it is
                // passed on, while with costs Integer.MAX_VALUE the context is null. The get calls
                // later read m_svcHandle from this context.
                job.estimated(RemotePlugin.this,ret.m_costs,ret.m_costs<Integer.MAX_VALUE?ret:null);
            }
			
            @Override
			public void onException(Exception e) {
                logError(log, "on exception in estimate",e);
            	// Any remote estimate failure counts as "cannot serve" instead of being passed to
            	// the caller.
            	job.estimated(RemotePlugin.this,Integer.MAX_VALUE,null);	
            }
        };
 
        try {
            getRPAService().estimate(
            		jobAsync,
                    m_factoryHandle,
                    job.getKey(),
                    job.getOperation()
                );
        } catch (OperationFailedException e) {
        	job.estimated(this,Integer.MAX_VALUE,null);
        }
	}
    
	/**
	 * Expects the plugin context to be the EstimateRet produced by estimate. A wrapper job retries
	 * once: on the first DaoInvalidArgumentException it estimates again with operation "get", then
	 * fetches with the new service handle.
	 */
	@Override
	public void getDaoObjectAsync(AsyncPluginJob job, final CaXPath key) {
		if(job.isDebugEnabled(log))
			job.logDebug(log, "getDaoObjectAsync("+key+")");
	
		
		try {
			JobAsync j= new JobAsyncImpl(job){
				
				private boolean isReEstimate=false;
				
				public void callback(Object resultOrException){
					if(isDebugEnabled(log))
						logDebug(log, "callback("+resultOrException+")");
					super.callback(resultOrException);
				}
				
                public void onResult(Object result) {
                	// Second stage of the retry: the fresh estimate arrived, so fetch using its
                	// handle with this same wrapper job as the receiver.
                	if(isReEstimate && result instanceof EstimateRet){
                		int estimationHandle=((EstimateRet)result).m_svcHandle;
                		try{                		
                			getRPAService().getDaoObject(this,estimationHandle);
                		}catch(OperationFailedException e){
                    		((JobAsync)getParent()).callback(e);
                    	}
                	}else{
                		AbstractDaoValue adv=((AbstractDaoValue)result);
                		// Results without a reference are given the requested key, so listeners
                		// and callers always see the path they asked for.
                		if(adv.getRef()==null){                			
                			logWarn(log,"XPath key of "+result+" is null -> set to "+key);
                			adv.setRef(key);
                		}
                		((JobAsync)getParent()).callback(adv);
                }
                }
                
                public void onException(Exception e) {
                	// isReEstimate limits the retry to one attempt. Any later exception, or any
                	// other exception type, goes straight to the parent job.
                	if(!isReEstimate && e instanceof DaoInvalidArgumentException){
                		isReEstimate=true;
                		try{
                			getRPAService().estimate(this,m_factoryHandle,key,"get");
                		}catch(OperationFailedException ee){
                    		((JobAsync)getParent()).callback(ee);
                    	}
                	}else{                    	
                		((JobAsync)getParent()).callback(e);
                	}
                }
            };
			// Uses the service handle that the estimate stored as plugin context, not the factory
			// handle.
			getRPAService().getDaoObject(j,((EstimateRet)job.getPluginContext()).m_svcHandle);
        } catch (OperationFailedException e) {
        	String msg="service.getDaoObject("+key+") failed";
        	job.logError(log,msg,e);
            job.callback(new OperationFailedException(msg).initCause(e));
        }
	}
    
	@Override
	public void getDaoObjectListAsync(AsyncPluginJob job, CaXPath key){
		if(job.isDebugEnabled(log))
			job.logDebug(log, "getDaoObjectListAsync("+key+") with timeout: "+job.getTimeoutMillis());	
		
		try{
			// Like getDaoObjectAsync, but without the re-estimate retry; the service answers the
			// original job directly.
			getRPAService().getDaoObjectList(job,((EstimateRet)job.getPluginContext()).m_svcHandle);
		}catch(OperationFailedException e){
        	String msg="service.getDaoObject("+key+") failed";
        	job.logError(log,msg,e);
    		job.callback(new OperationFailedException(msg).initCause(e));
    	}	
	}
    
	/**
	 * Forwards the time range and the value limit unchanged, together with the factory handle.
	 */
	public void getDaoValuesAsync(final AsyncPluginJob job, final CaXPath daoKey, long timeFrom, long timeTo, int maxValue) {
		if(!hasFactoryHandle()) {
			job.callback(new OperationFailedException("no Factory")); 
		}else{	
			try {
				getRPAService().getDaoValuesAsync(job,m_factoryHandle,daoKey,timeFrom,timeTo,maxValue);
	        } catch (OperationFailedException e) {
	        	String msg="service.getDaoValuesAsync("+daoKey+", "+timeFrom+",..) failed";
	        	job.logError(log,msg,e);
	            job.callback(new OperationFailedException(msg).initCause(e));
	        }
		}		
	}

    @Override
	public void getDaoValueOneShotAsync(AsyncPluginJob job, final CaXPath key) {
		try {
			getRPAService().getDaoValueOneShotAsync(job,m_factoryHandle,key);
		} catch (OperationFailedException e) {
			// Unlike the other calls, a submission failure is passed to the job as it is, without
			// wrapping.
			job.callback(e);
		}
	}

    @Override
	public void addListener(
		final DaoJob job,
		final CaXPath key, 
		final int eventMask, 
		final DaoListenerMan listener
	) throws DaoInvalidKeyException, OperationFailedException {

    	if(job.isDebugEnabled(log))
    		job.logDebug(log, "addListener("+key+", eventMask="+eventMask+", listener="+listener+")");
    	
    	// Masks lacking the change bits are warned about and, if no change bit is set at all,
    	// rejected.
    	if((eventMask&DaoEvent.EV_CHANGE)!=DaoEvent.EV_CHANGE)
    		job.logWarn(log, "unsupported eventMask:"+eventMask); 
    	     	
    	if((eventMask&DaoEvent.EV_CHANGE)==0)
    		throw new UnsupportedOperationException("Not yet implemented eventMask:"+eventMask);
    	if(m_factoryHandle==null){
    		OperationFailedException e=new OperationFailedException("no factory Handle key="+key);
    		job.logError(log, "no factory Handle for id="+m_pluginIdentifier, e);
    		throw e;
    	}
    	// The listener job is attached as plugin info before any registration, so
    	// onLastListenerManRemoved can find it even if removal happens before the first remote
    	// answer.
    	DaoChangeListenerJob listenerJob=new DaoChangeListenerJob(job,eventMask,listener,key);
    	listener.setPluginInfo(listenerJob);
        super.addListener(job, key, eventMask, listener);
        // The first answer to this registration is an AlRetH carrying the remote listener handle
        // and the initial value; later answers are changes.
        getRPAService().addDaoListener(listenerJob,key,m_factoryHandle);
	
	}
	
    /**
     * Finds the remote registration through the listener's plugin info. A failed remote removal is
     * only logged, since local removal has already happened.
     */
    @Override
	protected void onLastListenerManRemoved(final DaoJob job, final CaXPath key, int eventMask,DaoListenerMan listener) {
        try {
        	if(job.isDebugEnabled(log))
        		job.logDebug(log, "Listener removed("+key+", eventMask="+eventMask+", listener="+listener+")");
        	if (listener.getPluginInfo()!=null && listener.getPluginInfo() instanceof DaoChangeListenerJob){
        		DaoChangeListenerJob daoJob=((DaoChangeListenerJob)listener.getPluginInfo()); 
				daoJob.onRemove();
        		
        	}else{
	    		job.logError(log, "unexpected PluginInfo:"+listener.getPluginInfo(), null);
        	}
        } catch (OperationFailedException e) {
        	String msg="service.removeListener("+key+") failed";
        	job.logError(log, msg, e);
        }
    }

	final RemotePluginSvcAsync getRPAService(){
		// The service object must implement RemotePluginSvcAsync; otherwise the cast throws
		// ClassCastException.
		return (RemotePluginSvcAsync)m_serviceItem.service;
	}

    @Override
	public void getInstanceKeysAsync(AsyncPluginJob job, CaXPath key){
        // Jobs that already went through the peer VM get an empty key array instead of being
        // forwarded back.
        if(isJobRecursion(job))
        	job.callback(new CaXPath[]{});
        else{
            try {
            	getRPAService().getInstanceKeysAsync(job,key,m_factoryHandle);
            
            } catch (OperationFailedException e1) {
                job.callback(e1);
            }
        }
		
	}

	@Override
	public String getExplorerInfo() {
		StringBuffer sb=new StringBuffer(super.getExplorerInfo());
		sb.append(" fh=").append(m_factoryHandle);
		sb.append(" nMiCmp=").append(nMiCmp);
		// ServiceInfo attributes are left out; all other lookup attributes are shown, followed by
		// the service id.
		for (Entry e:m_serviceItem.attributeSets)
			if(!(e instanceof ServiceInfo)) sb.append(" ").append(e);
		sb.append(" ").append(m_serviceItem.serviceID);
		return sb.toString();
	}
	


	public TrafficRegion[] getRegionList() {
		return m_trafficRegions;
	}
	
	/**
	 * For example, attributes [regionA, vmidEntry, regionB] give [regionA, regionB] and set
	 * peerVmId from vmidEntry. With several VMIDEntry attributes, the last one wins.
	 */
	private TrafficRegion[] getRegionFromServiceItem() {
		// TODO think about remote TrafficRegion				
			Entry[] entries = m_serviceItem.attributeSets;
			ArrayList<Entry> al = new ArrayList<Entry>();
			for (Entry entry : entries) {
				if (entry instanceof TrafficRegion) {
					if(log.isDebugEnabled())log.debug("getRegion()=" + entry);
					al.add(entry);
				}
				else if (entry instanceof VMIDEntry)
					peerVmId=((VMIDEntry)entry).VMIDEntryString;
			}
			
			return al.toArray(new TrafficRegion[al.size()]);
	}


	/**
	 * One remote registration for one listener. m_daoListenerHandle starts at DLH_INITIAL and then
	 * takes the remote handle from the first result, or DLH_OBSOLET if the listener was removed
	 * before that. A zero m_timeout marks the job as removed.
	 */
	private final class DaoChangeListenerJob extends JobAsyncImpl {

		private DaoListenerMan m_dao;
		private int m_daoListenerHandle = Integer.MIN_VALUE;
		private boolean m_firstCall = true;
		private CaXPath m_key;
		private static final int DLH_INITIAL = Integer.MIN_VALUE;
		private static final int DLH_OBSOLET = Integer.MIN_VALUE+1;

		DaoChangeListenerJob(DaoJob job, int eventMask, DaoListenerMan listener, CaXPath key){
			// Never times out and accepts repeated callbacks, because every change event arrives
			// as another result.
			super(job,Long.MAX_VALUE);	
			m_dao=listener;
			m_key=key;
			setState(ST_MULTIPLE_CALLBACK);
		}	
		
		/**
		 * Registers a new job for the same parent, key and listener, always with EV_CHANGE, and
		 * points the listener's plugin info to it so later removal targets the replacement. If
		 * registration fails, the replacement waits in the queue for the next new handle. Removed
		 * jobs and a missing handle return null without queueing.
		 */
		DaoChangeListenerJob replace(){
			if(m_timeout==0){
				logInfo(log, "don't replace obsolet Listener");
				return null;
			}
			if(m_factoryHandle==null){
				logError(log, "unexpected null factory Handle, aborting replace() key="+m_key,null);
				return null;
			}
			logInfo(log, "replacing state="+Integer.toBinaryString(getState()));
			DaoChangeListenerJob replacement=new DaoChangeListenerJob((DaoJob)getParent(), DaoEvent.EV_CHANGE,m_dao,m_key);
			m_dao.setPluginInfo(replacement);
            try {
				getRPAService().addDaoListener(replacement,m_key,m_factoryHandle);
			} catch (OperationFailedException e) {
				logError(log, "addDaoListener"+m_key.toString(), e);
				synchronized(m_changeListenerJobs){
					m_changeListenerJobs.addLast(replacement);
				}
			}
			return replacement;
			
			
		}
		
		public void onResult(Object result) {
			if(isDebugEnabled(log))
				logDebug(log, "onResult("+result+") finished="+isFinished()+" handle="+m_daoListenerHandle+" fc="+m_firstCall);
			// Only the first AlRetH counts as the registration answer; later results, and any
			// first result of another type, are treated as changes.
			if(m_firstCall && result instanceof AlRetH) {
				DaoEvent ddcEvent = null;
				// Pairs with the synchronized onRemove: either removal sees m_firstCall still true
				// and marks the job obsolete, or it sees the real handle and removes it remotely.
				synchronized (this) {
					m_firstCall=false;
					if( m_daoListenerHandle != DLH_OBSOLET ){
						m_daoListenerHandle = ((AlRetH)result).getDaoListenerHandle();
						logDebug(log,"first call - the index of the daoListenerHandle is: "+m_daoListenerHandle);
						ddcEvent = new InitialDaoDataChangeEvent(this, m_key,((DaoValue)Util.SetValueRef(((AlRetH)result).getResult(),m_key)));
					}
				}
				if(ddcEvent != null){
					// Listener code runs outside the job's lock.
					m_dao.notify(ddcEvent);
				}else {
					// cancel obsolete Listeners
					try {
						// Removal came before the handle was known, so the registration is
						// cancelled now, using the handle from this result.
						getRPAService().removeDaoListener(this,((AlRetH)result).getDaoListenerHandle());
					} catch (OperationFailedException e) {
						logError(log,"service.removeListener failed", e);
					}
                }
			}
			else if(!isFinished() ){
				
				// Events that arrive after the job finished are dropped.
				m_dao.notify(
						DaoDataChangeEvent.createFromNewObject(
								Util.SetValueRef(result, m_key),
								this
								)
						);				
			}
        }
		
        public void onException(Exception e) {
            // Once removed, errors are only logged, and the job is neither reported nor queued
            // again.
            if(m_timeout==0)
    			logWarn(log,"removed DaoChangeListenerJob ignored exception:"+e+" key="+m_key.toString());
            else{
            	if(e instanceof InvalidDaoValueException) // if value invalid, e.g. for longterm delete
            		logInfo(log,"DaoChangeListenerJob on InvalidDaoValueException most likely by Longterm: "+e.toString());
            	else
            		logError(log,"DaoChangeListenerJob on exception "+m_firstCall+" h="+m_daoListenerHandle+" finished="+isFinished(), e);
	            // The listener is told the connection is lost, and this job waits in the queue
	            // until onNewFactoryHandle starts replace.
	            m_dao.notify(new DaoConnectionLostEvent((Dao)m_dao));
	            synchronized(m_changeListenerJobs){
	            	m_changeListenerJobs.addLast(this);
	            }
        	} 
        }
        
		/**
		 * The zero timeout is what replace and onException check for removal. Before the first
		 * result there is no handle to remove, so the job is only marked obsolete and onResult
		 * cancels it later.
		 */
		synchronized void onRemove() throws OperationFailedException {
			m_timeout=0;
			if( m_firstCall  ){
				m_daoListenerHandle=DLH_OBSOLET;
			}else{
				getRPAService().removeDaoListener(this,m_daoListenerHandle);
			}
		}

	}
	
	/**
	 * Long-lived job that receives every factory answer from the service and also listens for
	 * availability changes, so the handle can be dropped and requested again.
	 */
	private class GdfJob extends JobAsyncImpl implements ServiceAvailabilityListener {
		MetaInfo m_metainfo = null;
		
		synchronized MetaInfo getMetaInfo(){
			return m_metainfo;
		}

		GdfJob(Job j){
			// Unbounded timeout and multiple callbacks, since every new factory answer arrives as
			// another result.
			super(j,Long.MAX_VALUE,log.getLevel());
			if(isInfoEnabled(log))
				logInfo(log, "GdfJob created "+RemotePlugin.this.getExplorerInfo());
			setState(ST_MULTIPLE_CALLBACK);
			((ServiceAvailability)m_serviceItem.service).addServiceAvailabilityListener(this);
		}
		
		protected void onResult(Object result) {
			// Handle, regions, counter and metainfo are updated together under the lock. The
			// module-changed event fires after the lock is released.
			if(result instanceof gdfRet){
				gdfRet ret=(gdfRet)result;
				boolean metainfoVersionChanged;
				synchronized(this){
					m_trafficRegions=ret.getTrafficRegions();
					// For example, current handle 5 and received 7 (or no current handle) starts
					// onNewFactoryHandle, which re-registers queued listeners; receiving 5 again
					// changes nothing.
					if(m_factoryHandle == null ||  m_factoryHandle.equals(ret.getDaoFactoryHandle()) == false) {
						onNewFactoryHandle(GdfJob.this,ret.getDaoFactoryHandle());
					}			
					nMiCmp++;
					metainfoVersionChanged=hasMiVersionChanged(ret.getMetaInfo());
					m_metainfo=ret.getMetaInfo();
				}
				if(isDebugEnabled(log))
					logDebug(log, "got:"+ret.toString()+ " for Ctxt:"+RemotePlugin.this.getDaoContext()+" metainfoVersionChanged="+metainfoVersionChanged);
				if(metainfoVersionChanged){
					logInfo(log,"firing module changed Event:"+RemotePlugin.this.getCacsModule());
					CacsModuleRepository.getInstance().cacsModuleChanged( RemotePlugin.this.getCacsModule() );
				}
			}else if(result instanceof Integer){
				logDebug(log,"closeDaoFactoryAck");
			}else{
				logWarn(log, "unexpected result type:"+result);
			}
		}
			/**
			 * For two compound masters, an equal model version or a different name counts as
			 * unchanged; otherwise they are compared structurally. In any other case only the
			 * reference counts, so the first metainfo replacing null counts as changed.
			 */
			private boolean hasMiVersionChanged(MetaInfo nmi){
				if((m_metainfo instanceof MetaInfoCompoundMaster) && (nmi instanceof MetaInfoCompoundMaster)){
					if( ((MetaInfoCompoundMaster)m_metainfo).getModelVersion() 
							== 
						((MetaInfoCompoundMaster)nmi).getModelVersion() )
							return false;
					if(!m_metainfo.getName().equals(nmi.getName()))
						return false;
					return !isMiEquals(m_metainfo,nmi);
				}else{
					return m_metainfo != nmi;
				}
			}

		/**
		 * The handle is dropped only if the service reports itself unavailable; serviceAvailabe
		 * later requests a new one because the handle is null.
		 */
		protected synchronized void onException(Exception e) {
            ServiceAvailability sa=((ServiceAvailability)m_serviceItem.service);
            if( !sa.isServiceAvailable()) {
        		logWarn(log, "got async Exception (invalidate FactoryHandle) : ", e);
        		m_factoryHandle = null;
            }else if( isReleased() ) {
            	logDebug(log, "ignoring async Exception:"+e.getMessage()+ " since Plugin isReleased");
            } else       
        		logWarn(log, "ignoring async Exception (service is available)", e);
		}

		
		/**
		 * Does nothing until a first metainfo has arrived. Otherwise it wraps the metainfo in a
		 * compound master with an empty name and model version 0 under m_metaInfoKey, then binds
		 * the plugin id to that datamodel.
		 */
		synchronized void attach(MetaInfoRoot mir) throws MetaInfoMasterException {
			if(m_metainfo==null){
				log.info("no metainfo to attach!");
				return; 
			}
			long modelVersion=0;
			HashMap<String,MetaInfo> metaInfos=new HashMap<String, MetaInfo>();
			metaInfos.put(m_metaInfoKey, m_gdfJob.getMetaInfo());
			MetaInfoCompoundMaster mcm=new MetaInfoCompoundMaster("",null,modelVersion,metaInfos);
			mir.addDatamodel(m_metaInfoKey,mcm);
			mir.addPlugin(m_pluginIdentifier, "", m_metaInfoKey);
			logDebug(log,"attached metainfo, datamodelId="+m_metaInfoKey);
		}


		/**
		 * The zero timeout comes first, then the factory is closed (acknowledged as an Integer
		 * result) and availability listening stops. Any failure is only logged.
		 */
		void detach() {
			m_timeout=0;
			try {
				if(m_factoryHandle != null){
					getRPAService().closeDaoFactory(
							m_gdfJob, m_factoryHandle);
				}
				((ServiceAvailability)m_serviceItem.service).removeServiceAvailabilityListener(this);

			} catch (Exception e) {
				logError(log,"detach:", e);// this should not happen!!!!!!
			}
		}

		public void serviceAvailabe(ServiceAvailability source) {
			// A factory is requested only when none is held; the answer arrives in onResult.
			if(m_factoryHandle == null){
				try {
					getRPAService().getDaoFactory(this,RemotePlugin.this.getDaoContext());
				} catch (OperationFailedException e) {
					m_gdfJob.logError(log,"can't reconnect", e);
				}
				
			}
		}

		public void serviceRemoval(ServiceAvailability source) {
			logInfo(log, "serviceRemoval m_factoryHandle="
					+ m_factoryHandle);
			// Until a new handle arrives, save, value and listener calls fail with a
			// missing-factory error.
			m_factoryHandle = null;
		}
	}

    /**
     * Maps children by name; when two children share a name, the later one replaces the earlier.
     */
    private static Map<String, MetaInfo> getMimap(MetaInfoCompound compound) {
        Collection<MetaInfo> metaInfoColl=compound.getMetaInfoColl();
        Map<String,MetaInfo> metaInfoMap=new HashMap<String,MetaInfo>(metaInfoColl.size());
        for (MetaInfo mi:metaInfoColl)
            metaInfoMap.put(mi.getName(),mi);
        return metaInfoMap;
    }
    
    /**
     * Equal when the master attributes match, both have the same number of children, and each
     * child of A has a child of the same name in B that is recursively equal.
     */
    private static boolean isMiCEquals(MetaInfoCompound compoundA,MetaInfoCompound compoundB) {
        if(!isMiMEquals((MetaInfoMaster)compoundA,(MetaInfoMaster)compoundB)) return false;
        if(compoundA.getMetaInfoColl().size() != compoundB.getMetaInfoColl().size() ) return false;
        Map<String,MetaInfo> bm= getMimap(compoundB);
        Collection<MetaInfo> aColl=compoundA.getMetaInfoColl();
        for (MetaInfo ai:aColl){
            MetaInfo bi=bm.get(ai.getName());
            if (bi==null)
                return false;
            if (!isMiEquals(ai, bi))
                return false;
        }
        return true;
    }
    
    /**
     * The runtime classes must match exactly before the master attributes are compared.
     */
    private static boolean isMiSEquals(final MetaInfoSimple simpleA, final MetaInfoSimple simpleB) {
        if( simpleA.getClass() != simpleB.getClass() ) return false;
        if(!isMiMEquals((MetaInfoMaster)simpleA, (MetaInfoMaster)simpleB)) return false;
        return true;
    }
    
    /**
     * Equal model versions count as equal at once. Otherwise type, DAO flag and occurrence bounds
     * must all match: for example, versions 2 and 3 with the same type, flag and bounds are still
     * equal.
     */
    private static boolean isMiMEquals(final MetaInfoMaster masterA,final MetaInfoMaster masterB) {
        if(masterA.getModelVersion()==masterB.getModelVersion()) return true; 

        if(masterA.getMetaInfoType()!=masterB.getMetaInfoType()) return false;
        if(masterA.getDAOPossible()!=masterB.getDAOPossible()) return false;
        if(masterA.getMinOccurrence()!=masterB.getMinOccurrence()) return false;
        if(masterA.getMaxOccurrence()!=masterB.getMaxOccurrence()) return false;
        
        return true;
    }
    
    /**
     * Compound and simple metainfo are compared only with their own kind; any other kind falls
     * back to identity. A ClassCastException from a metainfo that is not also a MetaInfoMaster
     * yields false.
     */
    static boolean isMiEquals(MetaInfo ai,MetaInfo bi) {
        try{
            if(ai instanceof MetaInfoCompound){
                if(bi instanceof MetaInfoCompound) 
                	return isMiCEquals((MetaInfoCompound)ai,(MetaInfoCompound)bi);
                return false;
            }
            if(ai instanceof MetaInfoSimple){
                if(bi instanceof MetaInfoSimple) 
                	return isMiSEquals((MetaInfoSimple)ai, (MetaInfoSimple)bi);
                return false;
            }
            log.error("unexpected Metainfo (not Simple and not Compound):"+ai);
            return ai==bi;
        }catch(ClassCastException e){
            log.error(" a="+ai+" b="+bi, e);
            return false;
        }
    }
    
    /**
     * A job counts as recursive when it has crossed more than one VM, or when its id contains the
     * non-empty peer VM id read from the service attributes.
     */
    private final boolean isJobRecursion(Job j) {
    	// Checked first, so a job that already crossed two or more VMs is refused without looking
    	// at its id.
    	if (j.getVmCount()>1) return true;
    	else if (peerVmId.isEmpty() || j.getJobIdString().indexOf(peerVmId)<0) return false;
        return true;
    }

	@Override
	public String toString() {
		// Lists the queued listener jobs and all connection fields; releasePlugin logs this text.
		StringBuilder sb = new StringBuilder();
		sb.append("RemotePlugin [peerVmId=").append(peerVmId)
				.append(", m_changeListenerJobs=")
				.append(m_changeListenerJobs).append(", m_factoryHandle=")
				.append(m_factoryHandle).append(", m_gdfJob=").append(m_gdfJob)
				.append(", m_metaInfoKey=").append(m_metaInfoKey)
				.append(", m_pluginIdentifier=").append(m_pluginIdentifier)
				.append(", m_released=").append(m_released)
				.append(", m_serviceItem=").append(m_serviceItem)
				.append(", m_trafficRegions=")
				.append(Arrays.toString(m_trafficRegions)).append(", nMiCmp=")
				.append(nMiCmp).append("]");
		return sb.toString();
	}
}
