/*
 * Describes a stretch of road for a location: the road, plus a start and an end, each given by a
 * name, a number string and an integer distance. It also carries a road-info flag and a direction.
 * The bean stores whatever it is given, with no check that start and end fit together.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class LocationTypeRoaddescription implements java.io.Serializable {
    private java.lang.String road;
    private java.lang.String from;
    private java.lang.String nr_from;
    /**
     * Distances are boxed Integers, so each can be missing (null), and unboxing a missing one into
     * an int throws NullPointerException.
     */
    private java.lang.Integer dist_from;
    private java.lang.String to;
    private java.lang.String nr_to;
    private java.lang.Integer dist_to;
    /**
     * This flag is primitive, unlike the distances: a default-built instance reads false, and
     * unset cannot be told apart from false.
     */
    private boolean roadinfo;
    /**
     * The direction is an interned value object from fromValue, or null if none was given.
     */
    private com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescriptionDirection direction;

    public LocationTypeRoaddescription() {
    }

    /**
     * Parameters follow field order. roadinfo must be given as a boolean, while every other
     * parameter may be null.
     */
    public LocationTypeRoaddescription(java.lang.String road, java.lang.String from, java.lang.String nr_from, java.lang.Integer dist_from, java.lang.String to, java.lang.String nr_to, java.lang.Integer dist_to, boolean roadinfo, com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescriptionDirection direction) {
        this.road = road;
        this.from = from;
        this.nr_from = nr_from;
        this.dist_from = dist_from;
        this.to = to;
        this.nr_to = nr_to;
        this.dist_to = dist_to;
        this.roadinfo = roadinfo;
        this.direction = direction;
    }

    public java.lang.String getRoad() {
        return road;
    }

    public void setRoad(java.lang.String road) {
        this.road = road;
    }

    public java.lang.String getFrom() {
        return from;
    }

    public void setFrom(java.lang.String from) {
        this.from = from;
    }

    public java.lang.String getNr_from() {
        return nr_from;
    }

    public void setNr_from(java.lang.String nr_from) {
        this.nr_from = nr_from;
    }

    /**
     * Returns the boxed value as held, null included.
     */
    public java.lang.Integer getDist_from() {
        return dist_from;
    }

    public void setDist_from(java.lang.Integer dist_from) {
        this.dist_from = dist_from;
    }

    public java.lang.String getTo() {
        return to;
    }

    public void setTo(java.lang.String to) {
        this.to = to;
    }

    public java.lang.String getNr_to() {
        return nr_to;
    }

    public void setNr_to(java.lang.String nr_to) {
        this.nr_to = nr_to;
    }

    public java.lang.Integer getDist_to() {
        return dist_to;
    }

    public void setDist_to(java.lang.Integer dist_to) {
        this.dist_to = dist_to;
    }

    public boolean isRoadinfo() {
        return roadinfo;
    }

    public void setRoadinfo(boolean roadinfo) {
        this.roadinfo = roadinfo;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescriptionDirection getDirection() {
        return direction;
    }

    public void setDirection(com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescriptionDirection direction) {
        this.direction = direction;
    }
}
