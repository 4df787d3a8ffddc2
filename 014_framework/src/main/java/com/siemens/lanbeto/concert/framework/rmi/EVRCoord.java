/*
 * Immutable longitude and latitude pair, serializable so it can be passed in RMI calls. The
 * constructor takes longitude first, then latitude, so a swapped call compiles but gives a wrong
 * position.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import java.io.Serializable;

/**
 * A geographic position (WGS84 degrees) of a route point or vehicle, passed with
 * EVRCreateRouteData and EVRVehiclePosition.
 */
public final class EVRCoord implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double longitude;
    private final double latitude;

    public EVRCoord(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() { return longitude; }
    public double getLatitude()  { return latitude; }

    @Override
    public String toString() {
        return "EVRCoord [longitude=" + longitude + ", latitude=" + latitude + "]";
    }
}
