/*
 * Describes one vehicle's reported position: an id, x, y and z coordinates, course and speed as
 * doubles, a status, a comment, an optional Double version, and two Calendar times, one for the
 * position and one for the data.
 */
package com.siemens.lanbeto.ws.vehicle;

/** Bean of the web-service schema type VehiclePositionDataVehicle (SOAP binding): its fields with getters and setters. */
public class VehiclePositionDataVehicle implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String comment;
    /**
     * Primitive doubles start at 0.0, so an unset course, speed or coordinate reads the same as a
     * real zero.
     */
    private double course;
    /**
     * The setter keeps the given Calendar itself, so changing that Calendar later also changes
     * this bean's time. The same holds for position_time.
     */
    private java.util.Calendar data_time;
    private java.lang.String id;
    private java.util.Calendar position_time;
    private double positionx;
    private double positiony;
    private double positionz;
    private double speed;
    /**
     * Null until setStatus is called.
     */
    private com.siemens.lanbeto.ws.vehicle.VehiclePositionDataVehicleStatus status;
    /**
     * Double wrapper, unlike the other numbers: null means no version was set. Unboxing it to
     * double then throws NullPointerException.
     */
    private java.lang.Double version;

    public VehiclePositionDataVehicle() {
    }

    public java.lang.String getComment() {
        return comment;
    }

    public void setComment(java.lang.String comment) {
        this.comment = comment;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public java.util.Calendar getData_time() {
        return data_time;
    }

    public void setData_time(java.util.Calendar data_time) {
        this.data_time = data_time;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.util.Calendar getPosition_time() {
        return position_time;
    }

    public void setPosition_time(java.util.Calendar position_time) {
        this.position_time = position_time;
    }

    public double getPositionx() {
        return positionx;
    }

    public void setPositionx(double positionx) {
        this.positionx = positionx;
    }

    public double getPositiony() {
        return positiony;
    }

    public void setPositiony(double positiony) {
        this.positiony = positiony;
    }

    public double getPositionz() {
        return positionz;
    }

    public void setPositionz(double positionz) {
        this.positionz = positionz;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public com.siemens.lanbeto.ws.vehicle.VehiclePositionDataVehicleStatus getStatus() {
        return status;
    }

    public void setStatus(com.siemens.lanbeto.ws.vehicle.VehiclePositionDataVehicleStatus status) {
        this.status = status;
    }

    public java.lang.Double getVersion() {
        return version;
    }

    public void setVersion(java.lang.Double version) {
        this.version = version;
    }
}
