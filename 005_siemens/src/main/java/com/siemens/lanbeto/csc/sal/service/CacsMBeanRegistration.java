/*
 * Two getters that a service answers when it is registered as an MBean. A null from either one
 * keeps the default described below.
 */
package com.siemens.lanbeto.csc.sal.service;

import javax.management.StandardMBean;

/**
 * Implemented by a service that chooses how it is registered as MBean: its identifier (null: the component
 * name) and the MBean to register (null: the service itself).
 */
public interface CacsMBeanRegistration {

    String getMBeanIdentifier();

    StandardMBean getStandardMBean();
}
