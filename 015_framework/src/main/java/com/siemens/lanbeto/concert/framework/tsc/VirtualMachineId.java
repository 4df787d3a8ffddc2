/*
 * Lazily creates one shared instance, whose VMID is generated once at construction and then never
 * changes, giving a stable id for this JVM.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.rmi.dgc.VMID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Virtual machine Id
 */
public class VirtualMachineId {
  private static final Logger LOG = LoggerFactory.getLogger(VirtualMachineId.class.getName());
  
  /*
   * Instance
   */
  private static VirtualMachineId instance;
  
  /*
   * Virtual machine id
   */
  private final VMID vmid = new VMID();
  
  /*
   * Get singleton instance
   */
  public synchronized static VirtualMachineId getInstance() {
    // getInstance is synchronized so concurrent first calls cannot create two instances with
    // different ids.
    if (instance == null) {
      LOG.debug("getInstance create new instance");
      instance = new VirtualMachineId();
    }
    return instance;
  }
  
  /*
   * Get virtual machine id
   */
  public VMID getVmid() {
    return this.vmid;
  }
  
  /*
   * toString
   */
  public String toString() {
    return this.vmid.toString();
  }
  
}
