/*
 * Declares one yes-or-no check, isAvailable, for a service.
 */
package com.siemens.lanbeto.extif;

/**
 * Tells whether a service of an external interface may answer requests yet.
 */
public interface ServiceAvailableIF {

	boolean isAvailable();
}
