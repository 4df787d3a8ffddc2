package com.siemens.lanbeto.csc.sal.client;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.lookup.LookupCache;
import net.jini.lookup.ServiceDiscoveryEvent;
import net.jini.lookup.ServiceDiscoveryListener;
import net.jini.lookup.ServiceItemFilter;

import org.apache.log4j.Logger;

/*
 * wraps Service a monitored lookup-cache based dynamic proxy.
 * service published in SDM with serviceType1 .. serviceTypen and attrSet1 .. attrSetn is way to contact
 * migratable service:
 * A) service interfaces Pi:
 * 		ServiceTemplate(attrSet, serviceType{P1, ..., Pn}) unique (templateA)
 * B) serviceA:
 * 		ServiceTemplate(attrSet, serviceType Psi) (all templateB)
 * 
 * used service:
 * use serviceTemplateA to lookup service
 * if service presents and implements ServiceAvailability listen else assume its always available
 * use SA lookupCache for eventing on changes:
 * mode temporal inavail: serviceTemplateA present and used serviceItem changed ->disconnect listeners-> new inavailable old service dispose
 * mode new inavail: serviceTemplateA present and other serviceItem in cache then used -> disconnect listeners-> old inavailable old service dispose
 * mode avail: SerivceItemA new in cache -> disconnect listeners-> new service dispose
 * mode remove: serviceTemplateA absent -> disconnect listeners-> dispose old service
 * 
 * 1. calls on used service are blocked (sleeping caller) when inavailabel
 * 2. listeners of change are notified, if to later changes happend (leading to sate avail) listeners can be noified in other thread
 */
class DynamicServiceAvailabilityProxy implements InvocationHandler,ServiceAvailability {

	private static Logger log = Logger.getLogger(DynamicServiceAvailabilityProxy.class);
	private ServiceItem m_serviceItem = null;
	private LookupCache m_luc = null;
	private Vector m_serviceConnectionListener =null;
	private WrappedListener m_sdl =null;
	private Object m_proxy=null;
	private boolean m_closed = false;
	private boolean m_isServiceAvailable=false;
	private ServiceTemplate m_svcTempl=null;

	// contruct dynamic Proxy for Services in with serviceInterface in serviceTemplate
	static ServiceAvailability getServiceAvailabilityProxy(ServiceTemplate svcTemplate ) {
		// Builds the lookup cache before the proxy exists, so m_proxy stays null until setProxy
		// runs just below.
		DynamicServiceAvailabilityProxy rcproxy = new DynamicServiceAvailabilityProxy(svcTemplate);
		// ServiceAvailability goes first, then every template type; a template with 2 types gives
		// an array of 3. serviceTypes must hold at least one entry, because index 0 supplies the
		// class loader.
		Class [] allInterfaces = new Class[svcTemplate.serviceTypes.length+1];
		allInterfaces[0]=ServiceAvailability.class;
		System.arraycopy(svcTemplate.serviceTypes, 0,allInterfaces, 1, svcTemplate.serviceTypes.length);
		// The first service type's class loader must be able to see ServiceAvailability and all
		// the other template types.
		Object proxy=Proxy.newProxyInstance( svcTemplate.serviceTypes[0].getClassLoader(), allInterfaces,rcproxy);
		rcproxy.setProxy(proxy);
		return (ServiceAvailability) proxy;
	}

	//minimal ctor call init cache
	private DynamicServiceAvailabilityProxy(ServiceTemplate svcTemplate) {
		m_svcTempl=svcTemplate;
		// m_sdl is still null here, so initLookupCache creates the WrappedListener.
		initLookupCache(m_svcTempl,m_sdl);
	}

	private void setProxy(Object proxy) {
		m_proxy=proxy;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable 
	{       
		// Once closed, every call throws, including the ServiceAvailability methods.
		if(m_closed) 
		{
			throw new IllegalStateException("Service already closed");
		}
		// ServiceAvailability methods are answered by this handler and not by the looked-up
		// service.
		if (method.getDeclaringClass()==ServiceAvailability.class)
		{
			return method.invoke(this, args);
		}



		// With no service bound, the call waits up to the Job's timeout when the first argument is
		// a Job, otherwise 25000 ms. A Job timeout of 5000 waits at most 5 s; zero or a negative
		// value does not wait.
		if (m_serviceItem == null )
		{         
			long endWait = System.currentTimeMillis();
			if (args!=null && args.length>0 && args[0] instanceof Job)
			{
				endWait =  endWait+((Job)args[0]).getTimeoutMillis();
			}
			else
			{
				endWait =  endWait+25000;
			}

			long dt;
			while (m_serviceItem == null && ((dt = endWait  - System.currentTimeMillis()) > 0)) 
			{
				try 
				{
					// m_sdl is the same monitor that the WrappedListener's synchronized methods
					// hold, so wait releases it and serviceAdded's notifyAll wakes this loop.
					synchronized (m_sdl) 
					{
						m_sdl.wait(dt);
					}
				} 
				catch (InterruptedException e) 
				{
					// An interrupt is only logged, and waiting resumes until the deadline passes.
					log.debug("Interrupted while waiting for Service Availability",e);
				}
			}
		}
		Object service = null;
		// Takes the service under the listener's lock so the read matches its updates. The call
		// itself runs outside the lock, so a slow service does not hold up discovery events.
		synchronized (m_sdl) 
		{
			if (m_serviceItem!=null)
				service=m_serviceItem.service;
		}
		if (service!=null)
		{
			try
			{
				log.debug("DynamicServiceAvalProxy::invoke");
				return method.invoke(service, args);
			}
			catch (InvocationTargetException e)
			{
				// for methods declared in interface Method.invoke wraps exceptions
				Throwable t = e.getCause();
				// Rethrows the cause so callers see the service's own exception; the wrapper is
				// thrown only when it has no cause.
				if (t==null)
					throw e;

				throw t;
			}
		}
		else
		{
			// Reached when the wait ended without a service being bound.
			throw new OperationFailedException("Service not available");  
		}
	}	

	/**
	 * Output has the form pre + "C[type1;type2;] E[attr;]"; null attribute templates give an empty
	 * "E[]".
	 */
	static String template2String(String pre,ServiceTemplate templ)
	{
		StringBuffer ret = new StringBuffer(pre);
		ret.append("C[");
		// convert lookup class info
		for(int i = 0; i < templ.serviceTypes.length; i++){
			ret.append(templ.serviceTypes[i]);
			ret.append(";");
		}
		ret.append("] E[");
		for(int i = 0; templ.attributeSetTemplates!=null && i < templ.attributeSetTemplates.length; i++){
			ret.append(templ.attributeSetTemplates[i]);
			ret.append(";");
		}
		ret.append("]");

		return ret.toString();
	}

	// lookup SDM for templ
	private LookupCache initLookupCache( ServiceTemplate templ, ServiceDiscoveryListener sdl )
	{
		try
		{
			// Repeated calls return the existing cache.
			if(m_luc!=null)
				return m_luc;

			// A listener is created only when none is passed; resetLookupCache passes the existing
			// one, so its state survives a rebuild.
			if (sdl ==null)
				m_sdl=new WrappedListener(templ);

			ServiceAccess sal = ServiceAccessFactory.getServiceAccess();

			// Holding the listener lock during creation makes discovery events that arrive
			// meanwhile wait until m_luc is assigned.
			synchronized (m_sdl) {
				m_luc = sal.getServiceDiscoveryManager().createLookupCache(templ, null , m_sdl);
			}
		}
		catch (Exception e)
		{
			// On failure m_luc stays null; proxy calls then wait out their timeout and fail with
			// "Service not available".
			log.warn("Failed to get LookupCache",e);
		}
		return m_luc;
	}

	public synchronized void addServiceAvailabilityListener(ServiceAvailabilityListener scl) {
		// Copy-on-write: the Vector is replaced, never changed in place, so the fire methods
		// iterate a stable snapshot. A duplicate is not added again but still gets the immediate
		// callback.
		Vector v = m_serviceConnectionListener==null ? new Vector(2):(Vector)m_serviceConnectionListener.clone();
		if (!v.contains(scl)) {
			v.addElement(scl);
			m_serviceConnectionListener = v;	    	
		}
		// A newly added listener is told at once if the service is currently available.
		if(isServiceAvailable())
			scl.serviceAvailabe((ServiceAvailability)m_proxy);
	}
	
	public synchronized void removeServiceAvailabilityListener(ServiceAvailabilityListener scl) {
		if (m_serviceConnectionListener != null && m_serviceConnectionListener.contains(scl)) {
			Vector v = (Vector) m_serviceConnectionListener.clone();
			v.removeElement(scl);
			m_serviceConnectionListener = v;
		}
	}
	
	public synchronized void closeServiceAvailability()
	{
		m_closed=true;
		if(m_serviceConnectionListener!=null)
		{
			// Listeners are dropped first, so none of them is notified during shutdown.
			m_serviceConnectionListener.clear();
		}
		if(m_luc !=null)
		{
			if (m_sdl!=null)
			{
				// Detached from the cache before terminate so no further discovery events reach
				// the listener.
				m_luc.removeListener(m_sdl);
				// update state before notifying removal of Service
				m_sdl.onClose();
				m_sdl=null;
			}
			m_luc.terminate();
		}
		// onClose drops the service item, so it should be null here.
		if (m_serviceItem != null )
		{
			// unexpected state!
			log.warn("closed ServiceAvailability, unexpected state !!");
		}
	}
	
	public boolean isServiceAvailable() {
		return m_isServiceAvailable;
	}
	
	protected void updateAvailability(boolean nextAvailabilityState) {
		// Listeners are notified only when the state actually changes; repeating the same state
		// fires nothing.
		if (nextAvailabilityState!=m_isServiceAvailable)
		{
			m_isServiceAvailable=nextAvailabilityState;
			// no lock needed, new intsance of listeners Vector wil be used to fire events
			if (nextAvailabilityState)
			{
				fireConnected();
			}
			else
			{
				fireDisconnected();
			}
		}
	}
	
	protected void fireDisconnected() {
		if (m_serviceConnectionListener!=null) {
			Vector listeners = m_serviceConnectionListener;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ServiceAvailabilityListener) listeners.elementAt(i)).serviceRemoval((ServiceAvailability) m_proxy);
			}
		}
	}
	
	protected void fireConnected() {
		if (m_serviceConnectionListener!=null) {
			Vector listeners = m_serviceConnectionListener;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ServiceAvailabilityListener) listeners.elementAt(i)).serviceAvailabe((ServiceAvailability) m_proxy);
			}
		}
	}
	
	private void resetLookupCache() {
		if(m_luc !=null)
		{
			// Rebuilds the cache with the same template and listener; does nothing when no cache
			// exists.
			m_luc.terminate();
			m_luc=null;
			initLookupCache(m_svcTempl,m_sdl);
		}
	}

	/**
	 * One instance per proxy. It also serves as the monitor for waiting callers, and its filter
	 * excludes the currently used service when a replacement is chosen.
	 */
	private final class WrappedListener implements ServiceAvailabilityListener, ServiceDiscoveryListener, ServiceItemFilter
	{
		private ServiceTemplate m_templ =null;
		private boolean m_nextServiceAvailableState=false;
		
		WrappedListener(ServiceTemplate templ)
		{
			m_templ =templ;
			m_nextServiceAvailableState=false;
		}

		// listen to disconnects of Service implements ServiceAvailoablit 
		public synchronized void serviceAvailabe(ServiceAvailability source){
			//only used ServiceItem can be the source of serviceAvailabe event
			if (m_serviceItem!=null &&source==m_serviceItem.service)
			{
				if (log.isInfoEnabled())
					log.info("["+System.identityHashCode(this)+"] serviceAvailabel - source:"+source + System.identityHashCode(source)+" - m_serviceItem.serviceID:" + m_serviceItem.serviceID);
				m_nextServiceAvailableState=true;
				updateAvailability(m_nextServiceAvailableState);
			}
			else
			{
				if (log.isDebugEnabled())
					log.debug("Source and service item are not the same");
				
				/*
				 * Sometimes we get here because the ServiceItem did not get removed from lookup service
				 * m_luc.lookup does cause a reset :-).
				 */
				if ( m_luc != null )
				{
					// An event from something other than the used service triggers a cache check;
					// if no item is cached, the cache is rebuilt.
					ServiceItem[] sia = m_luc.lookup(null, 100);
					if (sia.length == 0)
					{
						resetLookupCache();
					}
				}  
			}
		}
		public synchronized void serviceRemoval(ServiceAvailability source){
			//only used ServiceItem can be the source of serviceRemoval event
			if (m_serviceItem!=null &&source==m_serviceItem.service)
			{
				if (log.isInfoEnabled())
					log.info("["+System.identityHashCode(this)+"] serviceRemoval - source:"+source + System.identityHashCode(source)+" - m_serviceItem.serviceID:" + m_serviceItem.serviceID);
				m_nextServiceAvailableState=false;
				updateAvailability(m_nextServiceAvailableState);
			}
		}

		/*
		 * check matching ServiceItem to change
		 * @see net.jini.lookup.ServiceItemFilter#check(net.jini.core.lookup.ServiceItem)
		 */
		public boolean check(ServiceItem item) {
			/*
			 * if we don't have a ServiceItem allow changes, updates are processed in serviceChanged
			 * if we have a ServiceItem allow everything that does not have the same ServiceItem.
			 */		
			if ( m_serviceItem == null ) 
				return true;
			else 
				return m_serviceItem.service != item.service;
		}

		// listen to arrivals of new Services suiteable for SA
		public synchronized void serviceAdded(ServiceDiscoveryEvent event) {
			if (log.isInfoEnabled())
				log.info(template2String("["+System.identityHashCode(this)+"] Service added for ", m_templ));
			// if no service is used yet, use the new entry
			if (!m_nextServiceAvailableState)
			{
				// A new item is taken only while not in the available state; waiting callers are
				// woken in every case.
				onNewServiceItem(event.getPostEventServiceItem());      
				updateAvailability(m_nextServiceAvailableState);
			}
			notifyAll();
		}

		public synchronized void serviceChanged(ServiceDiscoveryEvent event) {
			if (log.isInfoEnabled())
				log.info(template2String("["+System.identityHashCode(this)+"] Service changed for ", m_templ));
			//if service in cache is used, rebind the proxy to the new instance
			if(m_serviceItem!=null && m_serviceItem.serviceID.equals(event.getPostEventServiceItem().serviceID))
			{
				log.info("service changed and changed service is used service");
				// Rebinds the proxy to the changed item of the used service.
				onNewServiceItem(event.getPostEventServiceItem());
				updateAvailability(m_nextServiceAvailableState);
			}
		}

		public synchronized void serviceRemoved(ServiceDiscoveryEvent event) {
			if (log.isInfoEnabled())
				log.info(template2String("["+System.identityHashCode(this)+"] Service removed for ", m_templ));
			if(m_serviceItem!=null && m_serviceItem.serviceID.equals(event.getPreEventServiceItem().serviceID))
			{
				log.info("service removed and removed service is used service");
				// Switches to another cached item, or to none, and then publishes the resulting
				// state.
				switch2new();
				updateAvailability(m_nextServiceAvailableState);
			}
		}

		//dispose old local service type
		private synchronized void onClose() {
			if (m_serviceItem!=null && m_serviceItem.service instanceof ServiceAvailability)
			{
				((ServiceAvailability)m_serviceItem.service).closeServiceAvailability();               
			}
			 // Only the item and state are dropped here; availability listeners are not notified.
			 m_nextServiceAvailableState=false;
			onNewServiceItem(null);
		}

		// update serviceItem, state and listen services availability
		private void switch2new(){
			// Using this as the filter excludes the service just removed. A null result leaves the
			// proxy with no service.
			ServiceItem nsi = m_luc.lookup(this);
			if (nsi == null ) 
			{
				if (log.isDebugEnabled())
				{
					log.debug(template2String("["+System.identityHashCode(this)+"] Service removed for ", m_templ));
				}
			} 
			else 
			{
				if (log.isDebugEnabled())
					log.debug(template2String("["+System.identityHashCode(this)+"] ServiceItem changed ("+ m_serviceItem.serviceID + ", " + m_serviceItem.service + ")-->("+nsi.serviceID+", "+nsi.service+") for ", m_templ));
			}
			onNewServiceItem(nsi);
		}

		// handle new service arrivals
		private void onNewServiceItem(ServiceItem nsi){
			//first disconnect old service
			
			ServiceAvailabilityListener dummyListener = null;
			ServiceAvailability oldService = null;

			if (m_serviceItem != null ) {
				if(m_serviceItem.service instanceof ServiceAvailability) {
					//used service is of interest
					oldService = (ServiceAvailability)m_serviceItem.service;
					
					/*
					 * Add a dummy ServiceAvailabilityListener because we don't want to get serviceRemoved.
					 * The remove must occur before this.removeServiceAvailabilityListener because reference m_serviceItem is set to null.
					 */
					log.debug("adding dummy ServiceAvailabilityListener");
					// The dummy is added before this listener is removed and taken off only after
					// the new item is bound.
					dummyListener = new DummyListener();
					oldService.addServiceAvailabilityListener(dummyListener);
					
					oldService.removeServiceAvailabilityListener(this);                                               
				}

				//disconnect old service 
				m_serviceItem = null;
				m_nextServiceAvailableState=false;
			}

			// reset local service used, only while setting new service
			if (nsi != null ) {
				// Set before addServiceAvailabilityListener, so an immediate serviceAvailabe
				// callback finds a matching m_serviceItem and is accepted.
				m_serviceItem = nsi;
				if (nsi.service instanceof ServiceAvailability ) {
					if (log.isDebugEnabled())
						log.debug("found Service implementing ServiceAvailability" + nsi);
					//monitor availability
					((ServiceAvailability)nsi.service).addServiceAvailabilityListener(this);
				} else {
					// A service without ServiceAvailability counts as available at once; otherwise
					// availability waits for its serviceAvailabe callback.
					m_nextServiceAvailableState=true;
				}
			}
			
			/*
			 * Remove the dummy Listener
			 */
			if ( oldService != null && dummyListener != null ) {
				log.debug("removing dummy ServiceAvailabilityListener");
				oldService.removeServiceAvailabilityListener(dummyListener);         
			}
		}
	}

	private static class DummyListener implements ServiceAvailabilityListener {

		public void serviceAvailabe(ServiceAvailability source) {
			if (log.isDebugEnabled()) {
				log.debug("DummyListener serviceAvailabe source="+source);
			}
		}

		public void serviceRemoval(ServiceAvailability source) {
			if (log.isDebugEnabled()) {
				log.debug("DummyListener serviceRemoval source="+source);
			}
			
		}

	}

}
