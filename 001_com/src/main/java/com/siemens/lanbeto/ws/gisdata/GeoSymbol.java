/*
 * A serializable schema bean without fields, built only through its public no-argument
 * constructor.
 */
package com.siemens.lanbeto.ws.gisdata;

/** Bean of the web-service schema type GeoSymbol (SOAP binding): its fields with getters and setters. */
public class GeoSymbol implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public GeoSymbol() {
    }
}
