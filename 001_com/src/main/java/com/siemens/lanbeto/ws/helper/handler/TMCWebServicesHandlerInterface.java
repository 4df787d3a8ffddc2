/*
 * Declares a single accessor that returns an object type string.
 */
package com.siemens.lanbeto.ws.helper.handler;

public interface TMCWebServicesHandlerInterface {
  public String getObjectType();
}
