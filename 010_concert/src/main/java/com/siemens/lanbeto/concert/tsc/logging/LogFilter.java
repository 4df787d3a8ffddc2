package com.siemens.lanbeto.concert.tsc.logging;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetPrintDataRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;

/**
 * A <code>LogFilter</code> is used to decide if the communication should be
 * logged. Communication with other hosts than configured or with differing
 * subsystem/operation/sequence/action ids is not logged, only traffic with the
 * configured host or test calls with these ids.
 */
public class LogFilter
{
  /** A hostname we are only interested in, if <code>null</code> then no filter */
  private String hostname = null;

  /** A subsystemId we are only interested in, if <code>null</code> then no filter */
  private String subsystemId = null;

  /** A operationId we are only interested in, if <code>null</code> then no filter */
  private String operationId = null;
  
  /** A sequenceId we are only interested in, if <code>null</code> then no filter */
  private String sequenceId = null;

  /** An actionId we are only interested in, if <code>null</code> then no filter */
  private String actionId = null;

  /**
   * Creates a new <code>LogFilter</code>.
   */
  public LogFilter()
  {
    // nothing to do here
  }

  /**
   * Gets the hostname filter.
   * 
   * @return the hostname filter
   */
  public String getHostname()
  {
    return hostname;
  }

  /**
   * Sets the hostname filter.
   * 
   * @param hostname the hostname filter
   */
  public void setHostname(String hostname)
  {
    this.hostname = hostname;
  }

  /**
   * Gets the subsystem filter.
   * 
   * @return the subsystem filter
   */
  public String getSubsystemId()
  {
    return subsystemId;
  }

  /**
   * Sets the subsystem filter.
   * 
   * @param subsystemId the subsystem filter
   */
  public void setSubsystemId(String subsystemId)
  {
    this.subsystemId = subsystemId;
  }

  /**
   * Gets the operation filter.
   * 
   * @return the operation filter
   */
  public String getOperationId()
  {
    return operationId;
  }

  /**
   * Sets the operation filter.
   * 
   * @param operationId the operation filter
   */
  public void setOperationId(String operationId)
  {
    this.operationId = operationId;
  }

  /**
   * Gets the sequence filter.
   * 
   * @return the sequence filter
   */
  public String getSequenceId()
  {
    return sequenceId;
  }

  /**
   * Sets the sequence filter.
   * 
   * @param sequenceId the sequence filter
   */
  public void setSequenceId(String sequenceId)
  {
    this.sequenceId = sequenceId;
  }

  /**
   * Gets the action filter.
   * 
   * @return the action filter
   */
  public String getActionId()
  {
    return actionId;
  }

  /**
   * Sets the action filter.
   * 
   * @param actionId the action filter
   */
  public void setActionId(String actionId)
  {
    this.actionId = actionId;
  }

  /**
   * Checks if the filter matches the given request (aka request should be
   * logged).
   * 
   * @param requestBase the request to test
   * @return <code>true</code> if the filter matches
   */
  public boolean match(XmlBindBase requestBase)
  {
    // Anything that is not an XMLRequest is always logged.
    if (!XMLRequest.isXMLRequest(requestBase))
    {
      return true;
    }
    XMLRequest request = new XMLRequest(requestBase);
    String reqHostname = request.getClientHostname();
    // A request from the configured host is logged whatever its ids are. With no hostname filter
    // this never matches, because equals(null) is false.
    if ((reqHostname != null) && reqHostname.equals(hostname))
    {
      return true;
    }

    String reqSubsystemId = null;
    String reqOperationId = null;
    String reqSequenceId = null;
    String reqActionId = null;

    // The false argument means no child is created; absent children come back as null wrappers,
    // tested with isNull below.
    XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
    XMLGetControlDataRequest getControlDataRequest = request.getFirstGetControlDataRequest(false);
    XMLGetPrintDataRequest getPrintDataRequest = request.getFirstGetPrintDataRequest(false);

    // Only one source of ids is used, in this priority: dialog exchange, then control data
    // (subsystem id only), then print data (no action id).
    if (!dialogExchangeRequest.isNull())
    {
      reqSubsystemId = dialogExchangeRequest.getSubsystemId();
      reqOperationId = dialogExchangeRequest.getOperationId();
      reqSequenceId = dialogExchangeRequest.getSequenceId();
      reqActionId = dialogExchangeRequest.getActionId();
    }
    else if (!getControlDataRequest.isNull())
    {
      reqSubsystemId = getControlDataRequest.getSubsystemId();
    }
    else if (!getPrintDataRequest.isNull())
    {
      reqSubsystemId = getPrintDataRequest.getSubsystemId();
      reqOperationId = getPrintDataRequest.getOperationId();
      reqSequenceId = getPrintDataRequest.getSequenceId();
    }
    // A check rejects only when both the request id and the filter id are set and differ. Example:
    // filter "A" with request "B" is rejected; a request without the id passes.
    if ((reqSubsystemId != null) && (subsystemId != null)
        && !reqSubsystemId.equals(subsystemId))
    {
      return false;
    }
    if ((reqOperationId != null) && (operationId != null)
        && !reqOperationId.equals(operationId))
    {
      return false;
    }
    if ((reqSequenceId != null) && (sequenceId != null)
        && !reqSequenceId.equals(sequenceId))
    {
      return false;
    }
    if ((reqActionId != null) && (actionId != null)
        && !reqActionId.equals(actionId))
    {
      return false;
    }
    return true;
  }

}
