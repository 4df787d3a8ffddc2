package com.siemens.lanbeto.concert.framework.appstartergui;

/**
 * A component entry shown in the startup list.
 * 
 *
 */
public class Service {
  private String serviceName = null;
  private String serviceText = null;
  /**
   * Entries start as INITIALIZING and become RUNNING when a "Component ... finished" message is
   * seen.
   */
  public enum ServiceState {
    INITIALIZING,
    STARTING,
    RUNNING,
    CLOSING
  };

  private ServiceState serviceState;
  private int serviceProgress = 0;
  private double startupTime = 0;
  
  public Service(String name, String text) {
    serviceName = name;
    serviceText = text;
    serviceState = ServiceState.INITIALIZING;
  }
  
  public Service(String name, String text, int progress) {
    serviceName = name;
    serviceText = text;
    serviceProgress = progress;
    serviceState = ServiceState.INITIALIZING;
  }  
  
  public String getServiceName() {
    return serviceName;
  }

  public String getServiceText() {
    return serviceText;
  }
  
  public void setProgress(int progress) {
    serviceProgress = progress;
  }
  
  public int getProgress() {
    return serviceProgress;
  }
  
  /**
   * Tests the state before it is replaced. Only a service already RUNNING with a recorded time
   * gets its text rewritten, with a "us" suffix.
   */
  public void setState(ServiceState state) {
    if (serviceState == ServiceState.RUNNING && startupTime > 0.0)
    {
      serviceText = serviceName + " started in " + startupTime + "us";
    }
    serviceState = state;
  }
  
  ServiceState getState() {
    return serviceState;
  }

  /**
   * Set the startup time of the component
   * 
   * @param time to be set
   * @param unit unit of the time
   */
  public void setStartupTime(double time, String unit)
  {
    // Update the text field for the serviceName if it's the right state
    if (serviceState == ServiceState.RUNNING)
    {
      serviceText = serviceName + " started in " + time + " " + unit;
    }
    startupTime = time;
  }

  /**
   * Get the startup time of the component.
   * 
   * @return time to be requested
   */
  public double getStartupTime()
  {
    return startupTime;
  }


}
