/*
 * Holds the eleven text fields of one maintenance record as plain strings with getters and
 * setters. MaintenanceInfoHelper fills an instance from maintenance XML, using empty strings for
 * missing elements, and turns it back into XML while leaving out null or empty fields. copy makes
 * a second instance with the same values.
 */
package com.siemens.lanbeto.concert.tscutilities.servicepanel;

/**
 * Representation of the maintenance-relevant information.
 * 
 *
 */
public class ServiceInfo {

  /**
   * All fields start as "", so an unset field reads as empty. Setters store null unchanged.
   */
  private String info                 = "";

  /**
   * Maps to the type with category "ServiceInfo" in the maintenance XML.
   */
  private String serviceCompany       = "";

  /**
   * Maps to the type with category "Lamp" in the maintenance XML.
   */
  private String lightChangeCompany   = "";

  /**
   * Read from the first contact_person element only, and written back as a single contact_person
   * element.
   */
  private String contactInfo          = "";
  /**
   * Maps to the related_police element.
   */
  private String police               = "";
  /**
   * Maps to the service_control element.
   */
  private String alternativeControl   = "";
  /**
   * Maps to the additional_info element.
   */
  private String additionalInfo       = "";
  /**
   * This and the next three fields map to children of the device element. getMaintenance writes
   * that element even when all four are empty.
   */
  private String identification       = "";
  private String modelNumber          = "";
  /**
   * Stored in the previous_maintenance element of the maintenance XML.
   */
  private String preventiveMaintenance= "";
  /**
   * Maps to the maintenance_interval element.
   */
  private String maintenanceInterval  = "";

  public String getInfo() {
    return info;
  }

  public String getServiceCompany() {
    return serviceCompany;
  }

  public String getLightChangeCompany() {
    return lightChangeCompany;
  }

  public String getContactInfo() {
    return contactInfo;
  }

  public String getPolice() {
    return police;
  }

  public String getAlternativeControl() {
    return alternativeControl;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public String getIdentification() {
    return identification;
  }

  public String getModelNumber() {
    return modelNumber;
  }

  public String getPreventiveMaintenance() {
    return preventiveMaintenance;
  }

  public String getMaintenanceInterval() {
    return maintenanceInterval;
  }

  /**
   * A null or empty value stored through any setter makes getMaintenance skip the matching
   * element, so it reads back as "" rather than null.
   */
  public void setInfo(String info) {
    this.info = info;
  }

  public void setServiceCompany(String serviceCompany) {
    this.serviceCompany = serviceCompany;
  }

  public void setLightChangeCompany(String lightChangeCompany) {
    this.lightChangeCompany = lightChangeCompany;
  }

  public void setContactInfo(String contactInfo) {
    this.contactInfo = contactInfo;
  }

  public void setPolice(String police) {
    this.police = police;
  }

  public void setAlternativeControl(String alternativeControl) {
    this.alternativeControl = alternativeControl;
  }

  public void setAdditionalInfo(String additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  public void setIdentification(String identification) {
    this.identification = identification;
  }

  public void setModelNumber(String modelNumber) {
    this.modelNumber = modelNumber;
  }

  public void setPreventiveMaintenance(String preventiveMaintenance) {
    this.preventiveMaintenance = preventiveMaintenance;
  }

  public void setMaintenanceInterval(String maintenanceInterval) {
    this.maintenanceInterval = maintenanceInterval;
  }

  /**
   * A field-by-field copy. Strings are immutable, so the copy is independent of the original.
   */
  public ServiceInfo copy(){
    ServiceInfo ret = new ServiceInfo();

    // Each of the eleven fields is copied here. A new field also needs a line here, or copies keep
    // its "" default.
    ret.setInfo(this.getInfo());
    ret.setServiceCompany(this.getServiceCompany());
    ret.setLightChangeCompany(this.getLightChangeCompany());
    ret.setContactInfo(this.getContactInfo());

    ret.setPolice(this.getPolice());
    ret.setAlternativeControl(this.getAlternativeControl());
    ret.setAdditionalInfo(this.getAdditionalInfo());

    ret.setIdentification(this.getIdentification());
    ret.setModelNumber(this.getModelNumber());
    ret.setPreventiveMaintenance(this.getPreventiveMaintenance());
    ret.setMaintenanceInterval(this.getMaintenanceInterval());

    return ret;
  }

}
