package com.siemens.lanbeto.ws.gisdata;

import java.io.Serializable;

/**
 * A single geo reference entry of a geo reference field.
 */
public class GeoRefGeoRefFieldArrElem  implements Serializable {
    /* Identifier of the geo object within the geodatabase. */
    private java.lang.String road;

    /* Identifier of the geo object within the geodatabase. */
    private java.lang.String fromRoad;

    /* Identifier of the geo object within the geodatabase. */
    private java.lang.String toRoad;

    /* Reference which determines the map data or position in a map. */
    private GeoRefGeoRefFieldArrElemMapRef mapRef;

    /* Format of the map reference. */
    private java.lang.String mapRefFormat;

    /* Identifier of the geo object within the geodatabase. */
    private GeoRefGeoRefFieldArrElemLinkIds linkIds;

    /* Direction of the geo object associated with the geo information. */
    private int direction;

    /* Start offset on the segmented geo object. */
    private int distance_FromRoad;

    /* Stop offset on the segmented geo object. */
    private int distance_ToRoad;

    /* Geo information from clients. */
    private java.lang.String GISControlInfo;

    /* Identifier for the map. */
    private java.lang.String mapId;

    /**
     * Fixed stream version. Objects serialized under 42 no longer deserialize once this value
     * changes, even if the fields still match.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every reference field null and direction and both distances at 0. Callers fill the
     * bean through the setters.
     */
    public GeoRefGeoRefFieldArrElem() {
    }

    /**
     * Stores each argument as given, by reference and unchecked. Nulls and any int values are
     * accepted, including a start offset greater than the stop offset.
     */
    public GeoRefGeoRefFieldArrElem(java.lang.String road,
           java.lang.String fromRoad,
           java.lang.String toRoad,
           GeoRefGeoRefFieldArrElemMapRef mapRef,
           java.lang.String mapRefFormat,
           GeoRefGeoRefFieldArrElemLinkIds linkIds,
           int direction,
           int distance_FromRoad,
           int distance_ToRoad,
           java.lang.String GISControlInfo,
           java.lang.String mapId) {
           this.road = road;
           this.fromRoad = fromRoad;
           this.toRoad = toRoad;
           this.mapRef = mapRef;
           this.mapRefFormat = mapRefFormat;
           this.linkIds = linkIds;
           this.direction = direction;
           this.distance_FromRoad = distance_FromRoad;
           this.distance_ToRoad = distance_ToRoad;
           this.GISControlInfo = GISControlInfo;
           this.mapId = mapId;
    }


    /**
     * Gets a String representation of this GeoRefGeoRefFieldArrElem object.
     * 
     * @return  A String representation of this bean object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");

        // Print out the bean contents:
        Class<?> sc = this.getClass().getSuperclass();
        // For a direct instance the superclass is Object, so nothing is prepended. Only a subclass
        // instance takes this branch, and it prepends Object's class-name@hash text.
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" road=");
        // Null fields print as "null", so a null reference and the string "null" look the same in
        // this output.
        sb.append(this.road);
        sb.append(" fromRoad=");
        sb.append(this.fromRoad);
        sb.append(" toRoad=");
        sb.append(this.toRoad);
        sb.append(" mapRef=");
        // Nested beans print through their own toString, so the output nests braces.
        sb.append(this.mapRef);
        sb.append(" mapRefFormat=");
        sb.append(this.mapRefFormat);
        sb.append(" linkIds=");
        sb.append(this.linkIds);
        sb.append(" direction=");
        sb.append(this.direction);
        sb.append(" distance_FromRoad=");
        sb.append(this.distance_FromRoad);
        sb.append(" distance_ToRoad=");
        sb.append(this.distance_ToRoad);
        sb.append(" GISControlInfo=");
        sb.append(this.GISControlInfo);
        sb.append(" mapId=");
        sb.append(this.mapId);

        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the road value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return road   * Identifier of the geo object within the geodatabase.
     */
    public java.lang.String getRoad() {
        return road;
    }


    /**
     * Sets the road value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param road   * Identifier of the geo object within the geodatabase.
     */
    public void setRoad(java.lang.String road) {
        this.road = road;
    }


    /**
     * Gets the fromRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return fromRoad   * Identifier of the geo object within the geodatabase.
     */
    public java.lang.String getFromRoad() {
        return fromRoad;
    }


    /**
     * Sets the fromRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param fromRoad   * Identifier of the geo object within the geodatabase.
     */
    public void setFromRoad(java.lang.String fromRoad) {
        this.fromRoad = fromRoad;
    }


    /**
     * Gets the toRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return toRoad   * Identifier of the geo object within the geodatabase.
     */
    public java.lang.String getToRoad() {
        return toRoad;
    }


    /**
     * Sets the toRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param toRoad   * Identifier of the geo object within the geodatabase.
     */
    public void setToRoad(java.lang.String toRoad) {
        this.toRoad = toRoad;
    }


    /**
     * Gets the mapRef value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return mapRef   * Reference which determines the map data or position in a map.
     */
    public GeoRefGeoRefFieldArrElemMapRef getMapRef() {
        return mapRef;
    }


    /**
     * Sets the mapRef value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param mapRef   * Reference which determines the map data or position in a map.
     */
    public void setMapRef(GeoRefGeoRefFieldArrElemMapRef mapRef) {
        this.mapRef = mapRef;
    }


    /**
     * Gets the mapRefFormat value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return mapRefFormat   * Format of the map reference.
     */
    public java.lang.String getMapRefFormat() {
        return mapRefFormat;
    }


    /**
     * Sets the mapRefFormat value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param mapRefFormat   * Format of the map reference.
     */
    public void setMapRefFormat(java.lang.String mapRefFormat) {
        this.mapRefFormat = mapRefFormat;
    }


    /**
     * Gets the linkIds value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return linkIds   * Identifier of the geo object within the geodatabase.
     */
    public GeoRefGeoRefFieldArrElemLinkIds getLinkIds() {
        return linkIds;
    }


    /**
     * Sets the linkIds value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param linkIds   * Identifier of the geo object within the geodatabase.
     */
    public void setLinkIds(GeoRefGeoRefFieldArrElemLinkIds linkIds) {
        this.linkIds = linkIds;
    }


    /**
     * Gets the direction value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return direction   * Direction of the geo object associated with the geo information.
     */
    public int getDirection() {
        return direction;
    }


    /**
     * Sets the direction value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param direction   * Direction of the geo object associated with the geo information.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }


    /**
     * Gets the distance_FromRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return distance_FromRoad   * Start offset on the segmented geo object.
     */
    public int getDistance_FromRoad() {
        return distance_FromRoad;
    }


    /**
     * Sets the distance_FromRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param distance_FromRoad   * Start offset on the segmented geo object.
     */
    public void setDistance_FromRoad(int distance_FromRoad) {
        this.distance_FromRoad = distance_FromRoad;
    }


    /**
     * Gets the distance_ToRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return distance_ToRoad   * Stop offset on the segmented geo object.
     */
    public int getDistance_ToRoad() {
        return distance_ToRoad;
    }


    /**
     * Sets the distance_ToRoad value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param distance_ToRoad   * Stop offset on the segmented geo object.
     */
    public void setDistance_ToRoad(int distance_ToRoad) {
        this.distance_ToRoad = distance_ToRoad;
    }


    /**
     * Gets the GISControlInfo value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return GISControlInfo   * Geo information from clients.
     */
    public java.lang.String getGISControlInfo() {
        return GISControlInfo;
    }


    /**
     * Sets the GISControlInfo value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param GISControlInfo   * Geo information from clients.
     */
    public void setGISControlInfo(java.lang.String GISControlInfo) {
        this.GISControlInfo = GISControlInfo;
    }


    /**
     * Gets the mapId value for this GeoRefGeoRefFieldArrElem.
     * 
     * @return mapId   * Identifier for the map.
     */
    public java.lang.String getMapId() {
        return mapId;
    }


    /**
     * Sets the mapId value for this GeoRefGeoRefFieldArrElem.
     * 
     * @param mapId   * Identifier for the map.
     */
    public void setMapId(java.lang.String mapId) {
        this.mapId = mapId;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the guard field below is per-instance state. Without the lock, two
     * threads comparing the same instance at once would see each other's marker.
     */
    public synchronized boolean equals(Object obj) {
        // A null argument fails the instanceof test, so comparing with null yields false here.
        if (!(obj instanceof GeoRefGeoRefFieldArrElem)) return false;
        GeoRefGeoRefFieldArrElem other = (GeoRefGeoRefFieldArrElem) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry guard. While this instance is mid-comparison, a nested call back into it, for
        // example through a cycle via mapRef or linkIds, answers by identity instead of recursing
        // without end.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before the nested equals calls and cleared only after normal
        // completion. If a nested equals throws, it stays set, and later calls on this instance
        // compare by identity alone.
        __equalsCalc = obj;
        boolean _equals;
        // A reference field matches only when both sides are null or equal by equals. The int
        // fields match by value. This side reads its fields directly, while the other side is read
        // through its getters.
        _equals = true &&
            ((this.road==null && other.getRoad()==null) || 
             (this.road!=null &&
              this.road.equals(other.getRoad()))) &&
            ((this.fromRoad==null && other.getFromRoad()==null) || 
             (this.fromRoad!=null &&
              this.fromRoad.equals(other.getFromRoad()))) &&
            ((this.toRoad==null && other.getToRoad()==null) || 
             (this.toRoad!=null &&
              this.toRoad.equals(other.getToRoad()))) &&
            ((this.mapRef==null && other.getMapRef()==null) || 
             (this.mapRef!=null &&
              this.mapRef.equals(other.getMapRef()))) &&
            ((this.mapRefFormat==null && other.getMapRefFormat()==null) || 
             (this.mapRefFormat!=null &&
              this.mapRefFormat.equals(other.getMapRefFormat()))) &&
            ((this.linkIds==null && other.getLinkIds()==null) || 
             (this.linkIds!=null &&
              this.linkIds.equals(other.getLinkIds()))) &&
            this.direction == other.getDirection() &&
            this.distance_FromRoad == other.getDistance_FromRoad() &&
            this.distance_ToRoad == other.getDistance_ToRoad() &&
            ((this.GISControlInfo==null && other.getGISControlInfo()==null) || 
             (this.GISControlInfo!=null &&
              this.GISControlInfo.equals(other.getGISControlInfo()))) &&
            ((this.mapId==null && other.getMapId()==null) || 
             (this.mapId!=null &&
              this.mapId.equals(other.getMapId())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals, because the flag is per-instance state.
     */
    public synchronized int hashCode() {
        // Re-entry guard. A nested call that reaches this instance through a cycle contributes 0
        // instead of recursing, which keeps the computation finite.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are summed, so their order does not matter and overflow wraps silently.
        // Null references add nothing. With all references null, direction 2 and distances 10 and
        // 20, the hash is 1 + 2 + 10 + 20 = 33, and swapping the two distances also gives 33.
        int _hashCode = 1;
        if (getRoad() != null) {
            _hashCode += getRoad().hashCode();
        }
        if (getFromRoad() != null) {
            _hashCode += getFromRoad().hashCode();
        }
        if (getToRoad() != null) {
            _hashCode += getToRoad().hashCode();
        }
        if (getMapRef() != null) {
            _hashCode += getMapRef().hashCode();
        }
        if (getMapRefFormat() != null) {
            _hashCode += getMapRefFormat().hashCode();
        }
        if (getLinkIds() != null) {
            _hashCode += getLinkIds().hashCode();
        }
        // Int fields are added raw, so negative values lower the sum.
        _hashCode += getDirection();
        _hashCode += getDistance_FromRoad();
        _hashCode += getDistance_ToRoad();
        if (getGISControlInfo() != null) {
            _hashCode += getGISControlInfo().hashCode();
        }
        if (getMapId() != null) {
            _hashCode += getMapId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

 
}
