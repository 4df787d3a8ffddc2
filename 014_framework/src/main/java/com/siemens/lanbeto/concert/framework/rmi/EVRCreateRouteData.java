/*
 * Serializable value object describing a route to create for one vehicle: its name and
 * description, the waypoint coordinates, the vehicle's current coordinate and speed, and a Single
 * or Platoon type. It is the data argument of the remote createRoute call.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EVRCreateRouteData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public enum Type {Single, Platoon};
	
	private final String  vehicleId;
	private final String  routeName;
	private final String  routeDescription;
	private final List<EVRCoord> coords;
	private final EVRCoord vehicleCoord;
	private final double vehicleSpeed;
	private final Type    vehicleType;
	
	public EVRCreateRouteData(String vehId, String rtName, String rtDescr, List<EVRCoord> rtCoords,
	                          EVRCoord vehCoord, double vehSpeed, Type vehType)
	{
		this.vehicleId          = vehId;
		this.routeName          = rtName;
		this.routeDescription   = rtDescr;
		// Copies the caller's list, so later changes to that list do not reach this object; a null
		// list throws NullPointerException here.
		this.coords             = new ArrayList<EVRCoord>(rtCoords);
		this.vehicleCoord       = vehCoord;
		this.vehicleSpeed       = vehSpeed;
		this.vehicleType        = vehType;
	}
	
	public String getVehicleId() { return vehicleId; }
	public String getRouteName() { return routeName; }
	public String getRouteDescription() { return routeDescription; }
	/**
	 * Returns the internal copy itself, not a further copy.
	 */
	public List<EVRCoord> getCoords() { return coords; }
	public EVRCoord getVehicleCoord()  { return vehicleCoord; }
	public double getVehicleSpeed()  { return vehicleSpeed; }
	public Type   getVehicleType()   { return vehicleType; }
	
	@Override
	public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("vehicleId=").append(vehicleId);
            sb.append(",routeName=").append(routeName);
            sb.append(",routeDescription=").append(routeDescription);
            sb.append(",vehicleType=").append(vehicleType);
            sb.append(",vehicleSpeed=").append(vehicleSpeed);
            sb.append(",vehicleCoord=").append(vehicleCoord);
            sb.append(",coords=[");
            // Each coordinate is written followed by a semicolon, so two coordinates print as
            // [a;b;] and an empty list as [].
            for (Iterator<EVRCoord> iterator = coords.iterator(); iterator.hasNext();) {
                EVRCoord coord = iterator.next();
                sb.append(coord).append(';');
            }
            sb.append("]");
            return sb.toString();		
	}
}
