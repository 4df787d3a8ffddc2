/*
 * Serves remote client requests for DAO factories, objects, value lists, listeners, instance keys
 * and saves by routing each call through a per-client-VM context. A client first calls
 * getDaoFactory, which creates or reuses the CltVmContext keyed by the VM id taken from the job
 * and returns a factory handle. Later calls look up that context with getCltVmContext and resolve
 * factories by handle. The getDaoObject, getDaoObjectList and handle-based addDaoListener calls
 * pick up an estimation job held by the context through the estimation handle. Results and errors
 * go back to the caller through JobAsync.callback, and the context map is shared across threads,
 * so every access to it is synchronized on the map.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.AsyncGetDaoObjectJob;
import com.siemens.lanbeto.csc.dal.AsyncGetDaoObjectListJob;
import com.siemens.lanbeto.csc.dal.AsyncGetInstanceKeysJob;
import com.siemens.lanbeto.csc.dal.AsyncSaveDaoObjectJob;
import com.siemens.lanbeto.csc.dal.ClientEstimateJob;
import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoDataChangeEvent;
import com.siemens.lanbeto.csc.dal.DaoEvent;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoImpl;
import com.siemens.lanbeto.csc.dal.DaoInvalidArgumentException;
import com.siemens.lanbeto.csc.dal.DaoJob;
import com.siemens.lanbeto.csc.dal.DaoKeyNotUniqueException;
import com.siemens.lanbeto.csc.dal.DaoListener;
import com.siemens.lanbeto.csc.dal.DaoObjectNotFoundException;
import com.siemens.lanbeto.csc.dal.DaoValidEvent;
import com.siemens.lanbeto.csc.dal.DaoValue;
import com.siemens.lanbeto.csc.dal.InvalidDaoValue;
import com.siemens.lanbeto.csc.dal.PluginEstimateResult;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.ClientVMIdNotFoundException;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.sal.service.ConnectionManagerListener;

import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Also acts as a ConnectionManagerListener, so a lost client connection tears down that client's
 * context.
 */
public class RemotePluginSvcImpl implements ConnectionManagerListener,
		RemotePluginSvcAsync {

	/** m_cltCtxts holds a context for each client VM, keyed by the client VM id,
	 *  with its DaoFactory handles
	 */
	private final HashMap<String,CltVmContext> m_cltCtxts = new HashMap<String,CltVmContext>();
	/**
	 * Passed to every CltVmContext created in getDaoFactory.
	 */
	private final RemotePluginSvcWrapper m_wrapper;
	static final Logger log = LogManager.getLogger(RemotePluginSvcImpl.class);
	/**
	 * Sent by SvcDaoListenerJob.OnRemove as the last value a listener's caller receives.
	 */
	static final DaoValue sm_UnknownValue = new InvalidDaoValue(0);

	RemotePluginSvcImpl(RemotePluginSvcWrapper  svcWrapper){
		m_wrapper = svcWrapper;
	}
	
	@Override
	public void getDaoFactory(JobAsync job, DaoContext ctxt) {
		try {
			final gdfRet ret = new gdfRet();
			final DaoJob daoJob = new SyncDaoJob(job);
			final DaoFactory f = Dal.getDaoFactory(daoJob, ctxt);
			// Uses the same argument as getCltVmContext, so later calls from this VM find the
			// context stored here.
			final String vmId = job.extractClientVMId(1);
			CltVmContext cltVmCtxt;
			synchronized (m_cltCtxts) {
				cltVmCtxt = m_cltCtxts.get(vmId);
				if (cltVmCtxt != null) {
					// reuse existing clientRegistry
					job.logDebug(log, "A client context could be reused");
					ret.setDaoFactoryHandle(cltVmCtxt.getAddFactoryHandle(job,
							f));
				} else {
					// create new clientRegistry
					job.logDebug(log, "A new client context must be created");
					cltVmCtxt = new CltVmContext(m_wrapper);
					m_cltCtxts.put(vmId, cltVmCtxt);
					ret.setDaoFactoryHandle(cltVmCtxt.getAddFactoryHandle(job,
							f));
				}
			}
			// Metainfo and region list are taken from the context outside the lock, filtered for
			// factory f.
			ret.setMetaInfo(cltVmCtxt.filterMetainfo(f));
			ret.setTrafficRegions(cltVmCtxt.getRegionList(f));
			job.setState(JobAsync.ST_MULTIPLE_CALLBACK);
			job.callback(ret);
		} catch (Exception e) {
			// Any exception, including one from Dal.getDaoFactory or VM id extraction, is logged
			// and handed to the caller instead of the result.
			log.error("Can't get a Factory handle and the associated metainfo", e);
			job.callback(e);
		}
	}

	@Override
	public void closeDaoFactory(final JobAsync job, final Integer factoryHandle) {
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			cltVmCtxt.closeDaoFactoryHandle(factoryHandle);
		} catch (OperationFailedException e) {
			job.logError(log, e.getMessage(), e);
			job.callback(e);
		}
	}


	
	@Override
	public void estimate(JobAsync job, Integer factoryHandle, CaXPath key,
			String operation ) {

		if ( !("get".equals(operation) || "getList".equals(operation)) ) {
			final String msg = "operation "+operation+" not supported";
			job.logError(log, msg, null);
			job.callback(new OperationFailedException(msg));
			return;			
		}

		// recursion lockout (Provider->Dal->RemoteFactory->Provider->Dal->RemoteFactory....) 
		// by returning a bogus estimated time of Integer.MAX_VALUE
		if (isJobRecursion(job)) {
			if (job.isDebugEnabled(log))
			{
				final String msg = "operation "+operation+" blocked recursion!";
				job.logDebug(log,"estimate("+factoryHandle+","+ key + ","+msg+")");
			}
			job.callback(new EstimateRet(Integer.MAX_VALUE,-1));
			return;
		}
		
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"estimate("+factoryHandle+","+ key + ","+operation+")" );	
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final DaoFactory daoFactory = getDaoFactory(cltVmCtxt, factoryHandle);
			// "getList" builds a SvcEstimateListJob and "get" builds a SvcEstimateJob; both
			// receive the context and factory, and the factory's estimate call drives that job.
			final ClientEstimateJob ej = "getList".equals(operation) 
			                             ? new SvcEstimateListJob(job,operation,key,daoFactory,cltVmCtxt) 
			                             : new SvcEstimateJob(job,operation,key,daoFactory,cltVmCtxt);
			daoFactory.estimate(ej);
		} catch (OperationFailedException e) {
			job.logError(log, e.getMessage(), e);
			job.callback(e);
		}

	}

	@Override
	public void getDaoObject(final JobAsync job, final int estimationHandle) {
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"getDaoObject("+estimationHandle+")" );	
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final SvcEstimateJob ej = cltVmCtxt.getEstimateJob(estimationHandle,true);
			if ( ej != null) {
				final AsyncGetDaoObjectJob agdoj = new SvcAsyncGetDaoObjectJob(job,ej);
				ej.m_daoFactory.getDaoObjectAsync(agdoj,ej.getKey());
			} else {
				final String msg = "invalid state, estimation not found !";
				job.logError(log, "invalid state, estimation not found !", null);
				job.callback(new DaoInvalidArgumentException(msg));
			}
		} catch (ApplicationException e) {
			job.logError(log, e.getMessage(),e);
			job.callback(e);
		}
	}


	/**
	 * getDaoValueOneShotAsync reads the current value for the key once with a
	 * previously obtained factoryHandle, without registering a listener.
	 * No pending request limit check is performed.
	 */
	@Override
	public void getDaoValueOneShotAsync(JobAsync job, Integer factoryHandle, CaXPath key) {
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final DaoFactory daoFactory = getDaoFactory(cltVmCtxt, factoryHandle);
			try {				
				// Runs synchronously on the caller's job; the cast to DaoImpl is needed because
				// getTrueCurrentValue is read from the implementation.
				final DaoImpl dao = (DaoImpl) daoFactory.getDaoObject(new SyncDaoJob(job), key);
				final DaoValue dv = dao.getTrueCurrentValue();
				job.callback(dv);
			} catch (DaoObjectNotFoundException e1) {
				job.callback(e1);
			} catch (DaoKeyNotUniqueException e1) {
				job.callback(e1);
			}					
		} catch (OperationFailedException e) {
			job.logError(log, e.getMessage(), e);
			job.callback(e);
		}
		catch (Exception e)
		{
			job.logFatal(log, e.getMessage(), e);
			job.callback(new OperationFailedException(e));
		}
	}

	
	@Override
	public void getDaoObjectList(JobAsync job, int estimationHandle) {
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"getDaoObjectList("+estimationHandle+")" );
		try {
				
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final SvcEstimateJob ej = cltVmCtxt.getEstimateJob(estimationHandle,true);
			if ( ej != null) {
				final AsyncGetDaoObjectListJob agdolj = new SvcAsyncGetDaoObjectListJob(job,ej);
				ej.m_daoFactory.getDaoObjectListAsync(agdolj, ej.getKey());
			} else {
				final String msg = "invalid state, estimation not found !";
				job.logError(log, "invalid state, estimation not found !", null);
				job.callback(new DaoInvalidArgumentException(msg));
			}			
		} catch (ApplicationException e) {
			job.logError(log, e.getMessage(),e);
			job.callback(e);
		}
	}

	@Override
	public void addDaoListener(JobAsync job, int estimationHandle) {
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"addDaoListener("+estimationHandle+")" );
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final SvcEstimateJob ej = cltVmCtxt.getEstimateJob(estimationHandle,true);
			if ( ej != null) {
				final AsyncGetDaoObjectJob gdoJob = new SvcDaoListenerJob(job,ej,cltVmCtxt);
				ej.m_daoFactory.getDaoObjectAsync(gdoJob, ej.getKey());
			} else {
				final String msg = "invalid state, estimation not found !";
				job.logError(log, "invalid state, estimation not found !", null);
				job.callback(new DaoInvalidArgumentException(msg));
			}
		} catch (ApplicationException e) {
			job.logError(log, e.getMessage(),e);
			job.callback(e);
		}
	}
	
	/**
	 * Fetches the Dao asynchronously, then registers itself in the client context's listener table
	 * and as a listener on the Dao. It forwards data-change events to the parent job. The first
	 * forwarded value is wrapped in AlRetH together with the listener handle, and later values are
	 * sent bare.
	 */
	static final class SvcDaoListenerJob extends AsyncGetDaoObjectJob
	                                     implements DaoListener {
		private final PluginEstimateResult m_estimateResult;
		private Dao m_dao;
		private final CltVmContext m_cltVmCtxt;
		private int m_daoListenerHandle;
		/**
		 * Stays true until the first event that is actually forwarded; DaoValidEvents do not clear
		 * it.
		 */
		private boolean m_firstResponse = true;
		
		SvcDaoListenerJob(JobAsync j,SvcEstimateJob ej,CltVmContext cltVmCtxt) {
			super(j);
			m_estimateResult = ej.getEstimateResult();
			m_cltVmCtxt = cltVmCtxt;
		}

		SvcDaoListenerJob(JobAsync j,PluginEstimateResult er,CltVmContext cltVmCtxt) {
			super(j);
			m_estimateResult = er;
			m_cltVmCtxt = cltVmCtxt;
		}
		
		/**
		 * Used by the key-based addDaoListener, where no estimation exists, so estimateResult()
		 * returns null.
		 */
		SvcDaoListenerJob(JobAsync j,CltVmContext cltVmCtxt) {
			super(j);
			m_estimateResult=null;
			m_cltVmCtxt = cltVmCtxt;
		}

				
		@Override
		public void onResultDao(Dao dao) {
			try {
				m_dao = dao;
				// The table handle is assigned before the Dao listener is added, so an event
				// delivered during addListener already carries a valid m_daoListenerHandle.
				m_daoListenerHandle = m_cltVmCtxt.addListenerJob(this);
				dao.addListener(this,this);
				if ( isDebugEnabled(log)) 
					logDebug(log,"got Dao:"+dao+", added myself as listener with the index: "+m_daoListenerHandle);
			} catch ( OperationFailedException e) {
				logError(log,"add local Listener failed", e);
				((JobAsync)getParent()).callback(e);
			}
		}

		@Override
		public PluginEstimateResult estimateResult() {
			return m_estimateResult;
		}

		public Dao getDao() {
			return m_dao;
		}

		/**
		 * Detaches from the Dao, marks the caller's job finished and sends sm_UnknownValue as its
		 * final callback.
		 */
		void OnRemove() {
			logDebug(log,"OnRemove");
			m_dao.removeListener(this,this);
			final JobAsync parent = (JobAsync)getParent();
			parent.setState(JobAsync.ST_FINISHED);
			parent.callback(sm_UnknownValue);
		}
		
		@Override
		public void notify(DaoEvent ev) {
			final Object result;
			// The first event forwards getNewValue, and every later one forwards getNewObject.
			if (ev instanceof DaoDataChangeEvent ) {
				if ( m_firstResponse )
					result = ((DaoDataChangeEvent)ev).getNewValue();
				else
					result = ((DaoDataChangeEvent)ev).getNewObject();
				if ( log.isInfoEnabled()) log.info("receiving DaoDataChangeEvent: "+ev);
			}
			// valid events are logged, but not forwarded
			else if ( ev instanceof DaoValidEvent ) {
				if ( log.isInfoEnabled()) log.info("skipping DaoValidEvent: "+ev);
				return;
			}
			else {
				// Any event that is neither a data change nor a valid event is reported as an
				// InvalidDaoValue(-1).
				result = new InvalidDaoValue(-1);
				log.warn("unexpected event, sending InvalidDaoValue ST_ERROR "+ev);
			}
			
			// Only the first forwarded event switches the parent to ST_MULTIPLE_CALLBACK and pairs
			// the value with the listener handle for a later removeDaoListener.
			if ( m_firstResponse ) {
				m_firstResponse = false;
				final JobAsync parent = (JobAsync)getParent();
				parent.setState(JobAsync.ST_MULTIPLE_CALLBACK);
				// The ref change, the callback and the reSetValueRef run while holding the value's
				// monitor, so other code locking the same value object cannot interleave with
				// them.
				synchronized(result) {
					Util.SetValueRef(result, null);
					parent.callback(new AlRetH(result,m_daoListenerHandle));
					if ( Util.reSetValueRef(result) && isInfoEnabled(log)) logInfo(log,"resetted FL_NOREF "+result);
				}
			}	
			else {
				final JobAsync parent = (JobAsync)getParent();
				synchronized(result) {
					Util.SetValueRef(result, null);
					parent.callback(result);
					if ( Util.reSetValueRef(result) && isInfoEnabled(log)) logInfo(log,"resetted FL_NOREF !"+result);
				}
			}
			
		}
	}
	
	/* add a dao listener and return an index into a table which holds
	 * local listeners
	 */
	@Override
	public void addDaoListener(JobAsync job, CaXPath key,Integer factoryHandle) {
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"addDaoListener("+key+")" );
		try {
			// get client context
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final DaoFactory daoFactory = getDaoFactory(cltVmCtxt, factoryHandle);
			final AsyncGetDaoObjectJob gdoJob = new SvcDaoListenerJob(job,cltVmCtxt);
			daoFactory.getDaoObjectAsync(gdoJob, key);
		} catch (ApplicationException e) {
			job.logError(log,"addDaoListener("+key+','+factoryHandle+"):"+e.getMessage(),e);
			job.callback(e);
		}
	}
	
	@Override
	public void getInstanceKeysAsync(JobAsync job, CaXPath key, Integer factoryHandle ) {
		boolean isJobDebug = false;
		
		if ( job.isDebugEnabled(log))
		{
			isJobDebug = true;
			job.logDebug(log, "getInstanceKeysAsync(" + key + ", " + factoryHandle + ")");
		}
			
		try
		{
			
			// recursion lockout (Provider->Dal->RemoteFactory->Provider->Dal->RemoteFactory....) 
			// by returning an empty key array
			if (isJobRecursion(job)) {
				if (isJobDebug)
					job.logDebug(log,"Recursion lockout, getInstanceKeysAsync(" + key + ", " + factoryHandle
							+ ") returning empty CaXPath[]");
				job.callback(CaXPath.emptyArray);
				return;
			}
			
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final DaoFactory daoFactory = getDaoFactory(cltVmCtxt, factoryHandle);
			final AsyncGetInstanceKeysJob gikJob = new SvcAsyncGetInstanceKeysJob(job);
			daoFactory.getInstanceKeysAsync(gikJob, key);
		}
		catch (ApplicationException e)
		{
			job.logError(log, e.getMessage(), e);
			job.callback(e);
		}
	}
	
	@Override
	public void removeDaoListener(JobAsync job, int daoListenerHandle) {
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"removeDaoListener("+daoListenerHandle+")" );
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			cltVmCtxt.removeListenerJob(daoListenerHandle);
		} catch (ApplicationException e) {
			job.logError(log, e.getMessage(),e);
			job.callback(e);
		}
	}
	
	
	@Override
	public void getDaoValuesAsync(JobAsync job, Integer factoryHandle, CaXPath dalAccessor,
	                              long from, long to, int maxCount) {		
		if ( job.isDebugEnabled(log)) 
			job.logDebug(log,"getDaoValuesAsync("+dalAccessor+", "+from+", "+to+", "+maxCount+")" );
		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);
			final DaoFactory f = cltVmCtxt.getDaoFactory(factoryHandle);
			final DaoJob daojob =  new SyncDaoJob(job);
			final Dao dao = f.getDaoObject(daojob, dalAccessor);
			final DaoValue[] ret = dao.getDaoValues(daojob, from, to, maxCount);
			if ( job.isDebugEnabled(log)) job.logDebug(log,"got values, forwarding: "+ret.length+" values");
			job.callback(ret);
		} catch (ApplicationException e) {
			job.logError(log, e.getMessage(), e);
			job.callback(e);
		}
	}

	/**
	 * Save a DaoValue with a previously obtained DaoFactoryHandle
	 * 
	 * @param job
	 * @param factoryHandle
	 *            must be a factory previously obtained for the same
	 *            "ClientVMId"
	 * @param value
	 */
	@Override
	public void saveDaoAsync(JobAsync job, Integer factoryHandle,
			final DaoValue value) {
		if (job.isDebugEnabled(log)) {
			job.logDebug(log, String.format("saveDaoAsync(%d, %s)", factoryHandle, value));
		}

		try {
			final CltVmContext cltVmCtxt = getCltVmContext(job);

			final DaoFactory f = cltVmCtxt.getDaoFactory(factoryHandle);

			final AsyncGetDaoObjectJob gdo4SaveJob = new AsyncGetDaoObjectJob(
					job) {

				@Override
				protected void onException(Exception e) {
					super.onException(e);
					((JobAsync) getParent()).callback(e);
				}

				@Override
				public void onResultDao(final Dao dao) {
					// The save job's parent is the caller's JobAsync, the parent of the get job,
					// so its callback override forwards straight to the client.
					final AsyncSaveDaoObjectJob saveJob = new AsyncSaveDaoObjectJob(
							getParent()) {

						@Override
						public void callback(Object resultOrException) {
							if (isDebugEnabled(log)) {
								logDebug(log, "got saveResponse, forwarding:"
										+ resultOrException);
							}
							((JobAsync) getParent())
									.callback(resultOrException);
						}
					};
					dao.saveAsync(saveJob, value);
				}
			};

			f.getDaoObjectAsync(gdo4SaveJob, value.getRef());
		} catch (ApplicationException e) {
			job.logError(log, e.getMessage(), e);
			job.callback(e);
		}
	}
	
	@Override
	public void clientConnectionLost(String cltVmString) {
		log.info("clientConnectionLost cltVmString="+cltVmString);
		synchronized(m_cltCtxts) {
			final CltVmContext cltVmCtxt = m_cltCtxts.get(cltVmString);
			if ( cltVmCtxt != null) {
				cltVmCtxt.releaseCtx();
				m_cltCtxts.remove(cltVmString);
			} else {
				log.info("client context for VmString"+cltVmString+" not found !, ignored.");
			}
		}
	}

	/**
	 * Answers a "get" estimation with the Dao's current value, or with an OperationFailedException
	 * when that value has a null ref.
	 */
	private static class SvcAsyncGetDaoObjectJob extends AsyncGetDaoObjectJob {
		private final SvcEstimateJob m_sej;
		
		SvcAsyncGetDaoObjectJob(JobAsync job,SvcEstimateJob sej) { 
			super(job); 
			m_sej = sej; 
		}
		@Override
		public void onResultDao(final Dao dao) {
			final DaoValue v = ((DaoImpl)dao).getCurrentDaoValue();
			if ( v.getRef() == null) {
				final String msg = "unexpected null CaxPath in "+v+" for:"+m_sej.getKey();
				final OperationFailedException e = new OperationFailedException(msg);
				logError(log,msg,e);
				MyParent().callback(e);				
			} else {
				// The value stays locked while the callback runs, matching the locking in
				// SvcDaoListenerJob.notify.
				synchronized (v) {
					MyParent().callback(v);
				}	
			}	
		}
		@Override
		public PluginEstimateResult estimateResult() { return m_sej.getEstimateResult(); }
		private final JobAsync MyParent() { return (JobAsync)getParent(); }
		protected CaXPath getKey() { return m_sej.getKey(); }
	}


	/**
	 * Answers a "getList" estimation with the current values of all found Daos.
	 */
	private static class SvcAsyncGetDaoObjectListJob extends AsyncGetDaoObjectListJob {
		private final SvcEstimateJob m_sej;
		
		SvcAsyncGetDaoObjectListJob(JobAsync job,SvcEstimateJob sej) { 
			super(job); 
			m_sej = sej; 
		}
		
		@Override
		public void onException(Exception e) {
			logDebug(log, "gotException: "+e);
			MyParent().callback(e);
		}

		/**
		 * Values keep the order of daos; an empty result is forwarded as an empty array.
		 */
		@Override
		public void onResultDaos(final Dao[] daos) {
			
			final DaoValue[] dvs = new DaoValue[daos.length];
			logInfo(log, "daos.length=" + daos.length);
			for (int i = 0; i < daos.length; i++) {
				dvs[i] = ((DaoImpl) daos[i]).getCurrentDaoValue();
			}			
			MyParent().callback(dvs);
		}
		
		@Override
		public PluginEstimateResult[] estimateResults() {
			final PluginEstimateResult[] ret = m_sej.getEstimateResults();
			if (isDebugEnabled(log)) {
				StringBuffer sb = new StringBuffer("estimateResults:");
				for (int i = 0;  i < ret.length;i++) {
					sb.append("[");
					sb.append(i);
					sb.append("]");
					sb.append(ret[i].toString());
					sb.append("\n");
				}
				logDebug(log, sb.toString());
			}
			return ret;
		}
		
		private final JobAsync MyParent() { return (JobAsync)getParent(); }
		protected CaXPath getKey() { return m_sej.getKey(); }
	}


	
	/**
	 * Forwards the found keys or the exception to the caller after the base class has seen them.
	 */
	private static final class SvcAsyncGetInstanceKeysJob extends AsyncGetInstanceKeysJob
	{
		SvcAsyncGetInstanceKeysJob(JobAsync parent)
		{
			super(parent);
		}
		
		@Override
		public void onResultKeys(CaXPath[] keys)
		{
			super.onResultKeys(keys);
			((JobAsync)getParent()).callback(keys);
		}
		
		@Override
		public void onException(Exception ex)
		{
			super.onException(ex);
			((JobAsync)getParent()).callback(ex);
		}
	}
	
	/**
	 * The lock covers only the lookup. A missing context, because getDaoFactory was never called
	 * for this VM or its connection was lost, becomes a CltCtxtNotFoundException.
	 */
	private CltVmContext getCltVmContext(JobAsync job)
			throws CltCtxtNotFoundException, ClientVMIdNotFoundException {
		final String cltVmId = job.extractClientVMId(1);
		CltVmContext ret;
		synchronized(m_cltCtxts) {
			ret = m_cltCtxts.get(cltVmId);
		}
		if (ret == null) { throw new CltCtxtNotFoundException(job); }
		return ret;
	}
	
	/**
	 * Turns both failure modes of a handle lookup into FactoryNotFoundException. The
	 * NullPointerException branch builds its message by concatenation, so a null handle is printed
	 * rather than unboxed.
	 */
	private static DaoFactory getDaoFactory(CltVmContext ctxt,Integer factoryHandle) 
	throws FactoryNotFoundException {
		try {
			return ctxt.getDaoFactory(factoryHandle);			
		} catch (IndexOutOfBoundsException e) {
			throw new FactoryNotFoundException(factoryHandle.intValue(),e);
		} catch (NullPointerException e) {
			throw new FactoryNotFoundException("can't retrieve factory for handle:"+factoryHandle, e);
		}
	}
	
    /**
     * A job is recursive when the root job id string occurs at two different positions in its id.
     * For example, occurrences at 0 and 12 give first 0 and last 12, so the result is true. A
     * single occurrence, or none at all (both -1), returns false.
     */
    static final boolean isJobRecursion(Job job) {
	 	String jobId = job.getJobIdString();

		// recursion when the root job id occurs more than once in the job id
		int first = jobId.indexOf(RootJob.instance().getJobIdString());
		int last = jobId.lastIndexOf(RootJob.instance().getJobIdString());
   		if (first != last) {
   		   return true;
		}
        return false;
    }
	
}
