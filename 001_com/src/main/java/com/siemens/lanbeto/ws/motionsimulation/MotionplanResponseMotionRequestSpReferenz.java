/*
 * Declares no fields: an instance carries only its type, made through the public no-argument
 * constructor, and serializes with fixed version 1.
 */
package com.siemens.lanbeto.ws.motionsimulation;

/** Bean of the web-service schema type MotionplanResponseMotionRequestSpReferenz (SOAP binding): its fields with getters and setters. */
public class MotionplanResponseMotionRequestSpReferenz implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public MotionplanResponseMotionRequestSpReferenz() {
    }
}
