/*
 * Serializable bean of four text fields with plain getters and setters, used as the device part of
 * ServiceExtension; every field is null until it is set.
 */
package com.siemens.lanbeto.external.global;

/**
 * The device of a service extension: identification, model number, last maintenance and maintenance interval.
 */
public class ServiceExtensionDevice implements java.io.Serializable {

    /**
     * Fixed version, so adding or removing a field does not reject streams that were written
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    private String identification;
    private String model_number;
    /**
     * Kept as text: nothing here parses or checks the last maintenance or the interval, so any
     * format is stored as given.
     */
    private String previous_maintenance;
    private String maintenance_interval;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getPrevious_maintenance() {
        return previous_maintenance;
    }

    public void setPrevious_maintenance(String previous_maintenance) {
        this.previous_maintenance = previous_maintenance;
    }

    public String getMaintenance_interval() {
        return maintenance_interval;
    }

    public void setMaintenance_interval(String maintenance_interval) {
        this.maintenance_interval = maintenance_interval;
    }

}
