package com.siemens.lanbeto.concert.framework.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Arguments and results travel by serialization, so the EVR types must stay Serializable and the
 * server works on copies. A setConfigData value that cannot be serialized makes the call fail.
 */
public interface RemoteEVRouteServerIF extends Remote {
	
	/**
	 * The server and its clients must use the same value for bind and lookup.
	 */
	static final String REGISTRY_NAME = "EVRouteServer";
	
	/**
	 * 
	 * @return Route IDs of all vehicles
	 */
	String[] getAllRouteIds() throws RemoteException;
	
	/**
	 * 
	 * @param routeId
	 * @param vehicleId
	 * @param cmd
	 */
    boolean     command(String routeId, String vehicleId, EVRCommand cmd) throws RemoteException;
    
    /**
     * 
     * @param routeId
     * @return route state
     */
    EVRState    getRouteState(String routeId) throws RemoteException;
    
    /**
     * create a new route for vehicle
     * @param routeId
     * @param vehicleId
     * @param rtData
     */
    boolean createRoute(String routeId, String vehicleId, EVRCreateRouteData rtData) throws RemoteException;
    
    /**
     * submit new actual vehicle position data
     * @param vehicleId
     * @param vehiclePosData array of position updates
     */
    boolean setVehicleData(String vehicleId, EVRVehiclePosition[] vehiclePosData) throws RemoteException;
    
    /**
     * dummy call used to register remote ifc client for ping notifications
     */
    void ping() throws RemoteException;
    
    /**
     * set config item for remote ifc client
     * @param key
     * @param value
     * @return true, if call succeeded
     */
    boolean setConfigData(String key, Object value) throws RemoteException;
    
    /**
     * reset all config items for remote ifc client
     * @return true, if call succeeded
     */
    boolean resetConfigData() throws RemoteException;
}
