/*
 * Serializable snapshot of a vehicle's coordinate at a timestamp, with optional speed and
 * direction.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import java.io.Serializable;

public class EVRVehiclePosition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final long      timestamp;
	private final EVRCoord  coord;
	private final double    speed;
	private final double    direction;
	
	public EVRVehiclePosition(long ts, EVRCoord coordinate, double vehSpeed, double vehDirection) {
		this.timestamp = ts;
		this.coord = coordinate;
		this.speed = vehSpeed;
		this.direction = vehDirection;
	}

	public EVRVehiclePosition(long ts, EVRCoord coordinate) {
		// Speed and direction default to -1.0 when not given, which sets these positions apart
		// from ones with measured values.
		this(ts, coordinate, -1.0, -1.0);
	}
	
	public long getTimestamp()    { return this.timestamp; }
	public EVRCoord getCoord()    { return this.coord; }
	public double   getSpeed()    { return this.speed; }
	public double   getDirection(){ return this.direction; }

	/**
	 * Prints every field, including the -1.0 defaults.
	 */
	@Override
	public String toString() {
		return "EVRVehiclePosition [timestamp=" + timestamp + ", coord=" + coord
				+ ", speed=" + speed + ", direction=" + direction + "]";
	}
	
	
}
