/*
 * Contains no fields or accessors, so an instance holds no parameters, only its type.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

/** Bean of the web-service schema type BefehlTypeSpezifischParameter (SOAP binding): its fields with getters and setters. */
public class BefehlTypeSpezifischParameter implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public BefehlTypeSpezifischParameter() {
    }
}
