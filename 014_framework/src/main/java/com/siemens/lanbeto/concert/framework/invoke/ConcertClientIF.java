/*
 * Declares two string constants: an application id and one command id.
 */
package com.siemens.lanbeto.concert.framework.invoke;

public interface ConcertClientIF {
  public static final String APP_ID="ConcertClient";
  public static final String CMD_SELECT_GIS="selectGis";
}
