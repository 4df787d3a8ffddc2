/*
 * Plain serializable bean of eight private fields, each with a getter and a setter that store and
 * return the value unchanged. There is no validation and there are no defaults, so every field is
 * null until it is set. The device details sit in a nested ServiceExtensionDevice.
 */
package com.siemens.lanbeto.external.global;

/**
 * Service information of an object at the external interface: service texts, a service company
 * and category, a contact person and the device (the MaintenanceInformation of a description in
 * another form).
 */
public class ServiceExtension implements java.io.Serializable {

    /**
     * Kept fixed at 1, so streams written before a change to the field list still deserialize;
     * fields missing from such a stream keep their default of null.
     */
    private static final long serialVersionUID = 1L;

    private String service_info;
    private String related_police;
    private String service_control;
    private String additional_info;
    private String category;
    private String service_company;
    private String contact_person;
    /**
     * Held by reference: the setter keeps the given object, so later changes to that device show
     * through this extension.
     */
    private ServiceExtensionDevice device;

    public String getService_info() {
        return service_info;
    }

    public void setService_info(String service_info) {
        this.service_info = service_info;
    }

    public String getRelated_police() {
        return related_police;
    }

    public void setRelated_police(String related_police) {
        this.related_police = related_police;
    }

    public String getService_control() {
        return service_control;
    }

    public void setService_control(String service_control) {
        this.service_control = service_control;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getService_company() {
        return service_company;
    }

    public void setService_company(String service_company) {
        this.service_company = service_company;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public ServiceExtensionDevice getDevice() {
        return device;
    }

    public void setDevice(ServiceExtensionDevice device) {
        this.device = device;
    }

}
