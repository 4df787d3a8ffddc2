/*
 * Handler contract that takes a command id, the application id it was called under and string
 * arguments, and returns strings.
 */
package com.siemens.lanbeto.concert.framework.invoke;

public interface InvokeIF {
  public String[] invoke(String commandId, String appId, String[] args);
}
