/*
 * A serializable schema bean that declares no fields and can only be built empty through its
 * no-argument constructor.
 */
package com.siemens.lanbeto.ws.gisdata;

/** Bean of the web-service schema type GeoRefGeoRefFieldArrElemLinkIds (SOAP binding): its fields with getters and setters. */
public class GeoRefGeoRefFieldArrElemLinkIds implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public GeoRefGeoRefFieldArrElemLinkIds() {
    }
}
