/*
 * Creates the topology implementation by loading a class by name at runtime and calling its
 * getInstance method through reflection, either with no argument or with a topology filename. The
 * result is cast to TopologyIF, and every failure is rethrown as an unchecked
 * IllegalArgumentException.
 */
package com.siemens.lanbeto.ws.helper.topology;

import java.lang.reflect.Method;

/**
 * Factory to generate correct topology object
 *
 */
public class TopologyFactory
{
	/**
	 * Get instance of empty topology
	 * @return Empty topology instance (no VM, no subsystems added)
	 */
	public static TopologyIF getTopology(){
		try{
			Class<?> c = Class.forName("com.siemens.lanbeto.ws.helper.topology.Topology4");
			Method method_getinstance = c.getMethod("getInstance");
			// A missing class, a missing getInstance method, an exception thrown inside it, or a
			// result that is not a TopologyIF all end up in the catch block.
			return (TopologyIF) method_getinstance.invoke(c);
		}catch(Exception ex){
			String strMessage = "Error getting instance of Topology in TopologyFactory";
			IllegalArgumentException myIllegalArgumentException = new IllegalArgumentException(strMessage);
			// initCause keeps the reflective failure reachable through getCause.
			myIllegalArgumentException.initCause(ex);
			throw myIllegalArgumentException;
		}
	}
	
	public static TopologyIF getTopology(String strTopologyFilename){
		try{
			Class<?> c = Class.forName("com.siemens.lanbeto.ws.helper.topology.Topology4");
			Method method_getinstance = c.getMethod("getInstance",String.class);
			// A null filename makes new String throw NullPointerException, which is wrapped like
			// any other failure.
			return (TopologyIF) method_getinstance.invoke(c,new String(strTopologyFilename));
		}catch(Exception ex){
			String strMessage = "Error creating instance of Topology in TopologyFactory";
			IllegalArgumentException myIllegalArgumentException = new IllegalArgumentException(strMessage);
			myIllegalArgumentException.initCause(ex);
			throw myIllegalArgumentException;
		}
	}
}
