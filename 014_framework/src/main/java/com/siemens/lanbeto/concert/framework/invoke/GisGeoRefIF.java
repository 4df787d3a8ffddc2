/*
 * Declares three string id constants that differ only in their Gis, Road or Predefined suffix.
 */
package com.siemens.lanbeto.concert.framework.invoke;

public interface GisGeoRefIF {
  public static final String APP_GEOREF_GIS="GisGeoRefGis";
  public static final String APP_GEOREF_ROAD="GisGeoRefRoad";
  public static final String APP_GEOREF_PREDEFINED="GisGeoRefPredefined";
}
