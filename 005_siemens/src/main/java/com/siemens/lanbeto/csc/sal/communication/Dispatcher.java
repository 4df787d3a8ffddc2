/*
 * Keeps two process-wide registries. Each Dispatcher subclass registers itself by identifier when
 * it is constructed, and each ServiceInvoker created for a service implementation is stored under
 * an increasing integer handle. Subclasses build proxies in getProxy and call
 * createServiceInvoker, which maps the interfaces, builds the invoker and returns its handle with
 * the proxy mapping. Static methods resolve handles and identifiers, while removeProxy, restartAll
 * and notifyClientConnectionLost act on the registered entries. Both maps are Hashtables, and
 * compound operations on them also lock the map itself.
 */
package com.siemens.lanbeto.csc.sal.communication;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.sal.service.CacsMBeanRegistration;
import com.siemens.lanbeto.csc.sal.service.InterfaceMapping;
import com.siemens.lanbeto.csc.sal.service.MappingException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class Dispatcher
{
	private static Logger log = Logger.getLogger(Dispatcher.class);
	/**
	 * Maps a handle to its invoker; the handle counter only increases, so a removed handle is not
	 * handed out again.
	 */
	private static Map<Integer,ServiceInvoker> sm_scvInvoker = new Hashtable<Integer,ServiceInvoker>();
	/**
	 * Maps an identifier to its dispatcher; constructing a second dispatcher with the same
	 * identifier replaces the first in this map.
	 */
	private static Map<String,Dispatcher> sm_instances = new Hashtable<String,Dispatcher>();
	// next free service invoker handle; guarded by sm_scvInvoker
	private static int sm_nextInvokerHandle = 0;
	
	protected Dispatcher(String identifier)
	{
		synchronized (sm_instances)
		{
			sm_instances.put(identifier,this);
		}
		log.debug("registered Dispatcher " + identifier + "->" + this.toString());
	}

	private final Integer addServiceInvoker(ServiceInvoker svcInvoker)
	{
		Integer i; 
		synchronized (sm_scvInvoker)
		{
			// Incrementing and inserting under one lock keeps handles unique across threads, so
			// the first call yields 0 and the next yields 1.
			i = new Integer(sm_nextInvokerHandle++);
			sm_scvInvoker.put(i,svcInvoker);
		}
		log.debug("registered ServiceInvoker #" + i + "->" + svcInvoker.toString());
		return i;
	}

	public static ServiceInvoker getServiceInvoker(Integer svcInvokerHandle)
	{
		synchronized (sm_scvInvoker)
		{
			return sm_scvInvoker.get(svcInvokerHandle);
		}
	}
	
	public static Dispatcher getDispatcher(String id)
	{
		synchronized (sm_instances)
		{
			return sm_instances.get(id);
		}
	}
	
	protected static List<Dispatcher> getInstances()
	{
		List<Dispatcher> ret = null;
		synchronized (sm_instances)
		{
			// The snapshot is copied under the lock, so callers can iterate it without holding
			// sm_instances.
			ret = new ArrayList<Dispatcher>(sm_instances.values());  
		}
		return ret;
	}
	
	/**
	 * Does nothing here; restartAll calls it on every registered dispatcher, so subclasses
	 * override it to restart.
	 */
	public void restart()
	{
	}
	
	public static void restartAll()
	{
		log.warn("Dispatcher.restartAll() called");
		Dispatcher[] insts;
		synchronized (sm_instances)
		{
			// With no dispatchers, toArray returns the supplied one-element array with a null
			// slot, which the null check below skips. The restart calls run after the lock is
			// released.
			insts = sm_instances.values().toArray(new Dispatcher[1]);
		} 
		for (int i=0; i<insts.length; i++)
			if (insts[i] != null) insts[i].restart();
	}
	
	public abstract Object getProxy(AppStarterComponentCfg cfg,Object        serviceImplRef,    
									Class<?>[]            syncInterfaces,
									Class<?>[]            asyncInterfaces, 
									Class<?>[]			  adminInterfaces,
									Class<?>[]  		  externInterfaces)
	throws MappingException,AppStarterComponentException;

	public static void removeProxy(Object serviceImplRef)
	{
		List<ServiceInvoker> removedInvokers = new ArrayList<ServiceInvoker>();
		synchronized (sm_scvInvoker)
		{
			Set<Map.Entry<Integer,ServiceInvoker>> svcInvoker =  sm_scvInvoker.entrySet();
			Iterator<Map.Entry<Integer,ServiceInvoker>> it = svcInvoker.iterator();
			Map.Entry<Integer,ServiceInvoker> entry = null;
			while (it.hasNext()) 
			{
			    entry = it.next();
			    // Entries are deleted through the iterator, which avoids
			    // ConcurrentModificationException while walking the map.
			    if (entry.getValue().Is4ServiceImpl(serviceImplRef))
			    {
			    	it.remove();
			    	removedInvokers.add(entry.getValue());
			    }
			}
		}
		// Invokers are shut down only after the lock is released, so a slow shutdown does not
		// block handle lookups.
		for (ServiceInvoker si2remove : removedInvokers)
		{
			si2remove.shutdown();
		}
		removedInvokers.clear();
	}
	
	protected InvokeInfo createServiceInvoker(AppStarterComponentCfg cfg,Object        serviceImplRef,    
                                                      Class<?>[]            syncInterfaces,
                                                      Class<?>[]            asyncInterfaces, 
                                                      Class<?>[]			adminInterfaces,
                                                      Class<?>[]		    externInterfaces)
	throws MappingException
	{
		log.debug("Try to map the interfaces of the service");
		// Only the sync, async and extern interfaces go into the mapping; the admin interfaces are
		// passed straight to the ServiceInvoker.
		InterfaceMapping mapping = new InterfaceMapping(syncInterfaces,asyncInterfaces,externInterfaces,serviceImplRef);  
		mapping.mapInterfaces();
		Map<String,Integer> proxyMapping = mapping.getProxyMapping();
		ArrayList<Method> serviceMapping = mapping.getServiceMapping();
		
		InvokeInfo info = new InvokeInfo();
		info.proxyMapping = proxyMapping;
		log.debug("Interfaces mapped");
		
		// Defaults to 10 threads; a non-numeric value makes parseInt throw NumberFormatException.
		int maxThreadCount = Integer.parseInt(cfg.getParam("ThreadPoolSize","10"));
		
		String mbeanID = null;
		// The MBean ID is the implementation's own identifier when it implements
		// CacsMBeanRegistration and returns non-null; otherwise it is the component name.
		if(serviceImplRef instanceof CacsMBeanRegistration){
			mbeanID =((CacsMBeanRegistration)serviceImplRef).getMBeanIdentifier();
			if(mbeanID == null)
				mbeanID = cfg.getName();
		}else 
			mbeanID = cfg.getName();

		String smaxThreadPoolCmdQueueSize = cfg.getParam("maxThreadPoolCmdQueueSize");
		// When the parameter is absent, null reaches the ServiceInvoker rather than a numeric
		// default.
		Integer maxThreadPoolCmdQueueSize = smaxThreadPoolCmdQueueSize == null ? null : Integer.valueOf(Integer.parseInt(smaxThreadPoolCmdQueueSize));
				
		ServiceInvoker svcInvoker = new ServiceInvoker(serviceImplRef,serviceMapping,adminInterfaces,maxThreadCount,mbeanID,maxThreadPoolCmdQueueSize);
		// The invoker is registered only after it is fully constructed, so lookups by handle never
		// see a partly built one.
		info.serviceInvokerHandle = addServiceInvoker(svcInvoker);
		return info;
	}
	
	
	public static void notifyClientConnectionLost(String clientVMId)
	{
		synchronized (sm_scvInvoker)
		{
			// The lock is held during notification, so invokers cannot be added or removed until
			// every invoker has been told.
			for(ServiceInvoker si : sm_scvInvoker.values())
			{
				si.notifyClientConnectionLost(clientVMId);
			}
		}						
	}
	
	
	/**
	 * Result of createServiceInvoker: the handle of the registered invoker plus the proxy mapping
	 * produced by InterfaceMapping.
	 */
	public static class InvokeInfo
	{
		public Integer           serviceInvokerHandle;
		public Map<String,Integer> proxyMapping;
	}
	

 
}
