/*
 * Holds one free command addressed to a procedure: an unsigned 16-bit member identifier, the
 * procedure name and version, and a payload given as XML data, a list of binary blocks, or both.
 * Callers fill it through the all-fields constructor or the setters. No field is checked or
 * required, so any of them may be null. Equality and hashing compare all five fields by value,
 * using the same reentrancy guard as the other beans in the package so that cyclic graphs
 * terminate. toString prints each field in declaration order.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Definiert den Aufbau der Freien C Kommandos für die Übergabe von Daten an eine VA oder vom
 * Verfahren an eine andere VA. Die Daten können im xml und Binären Format erfolgen.
 */
public class FreeCommandVAType  implements java.io.Serializable {
    /**
     * Axis wrapper for an unsigned short, so values range from 0 to 65535.
     */
    private org.apache.axis.types.UnsignedShort OCITMemberkennung;

    private java.lang.String verfahrensName;

    private java.lang.String verfahrensVersion;

    private com.siemens.lanbeto.ws.ocit.FreeCommandVATypeXMLDaten XMLDaten;

    private com.siemens.lanbeto.ws.ocit.FreeCommandVATypeBinaerdatenListe binaerdatenListe;

    public FreeCommandVAType() {
    }

    /**
     * Stores the given references directly, without copying or validating them.
     */
    public FreeCommandVAType(
           org.apache.axis.types.UnsignedShort OCITMemberkennung,
           java.lang.String verfahrensName,
           java.lang.String verfahrensVersion,
           com.siemens.lanbeto.ws.ocit.FreeCommandVATypeXMLDaten XMLDaten,
           com.siemens.lanbeto.ws.ocit.FreeCommandVATypeBinaerdatenListe binaerdatenListe) {
           this.OCITMemberkennung = OCITMemberkennung;
           this.verfahrensName = verfahrensName;
           this.verfahrensVersion = verfahrensVersion;
           this.XMLDaten = XMLDaten;
           this.binaerdatenListe = binaerdatenListe;
    }


    /**
     * Gets the OCITMemberkennung value for this FreeCommandVAType.
     * 
     * @return OCITMemberkennung
     */
    public org.apache.axis.types.UnsignedShort getOCITMemberkennung() {
        return OCITMemberkennung;
    }


    /**
     * Sets the OCITMemberkennung value for this FreeCommandVAType.
     * 
     * @param OCITMemberkennung
     */
    public void setOCITMemberkennung(org.apache.axis.types.UnsignedShort OCITMemberkennung) {
        this.OCITMemberkennung = OCITMemberkennung;
    }


    /**
     * Gets the verfahrensName value for this FreeCommandVAType.
     * 
     * @return verfahrensName
     */
    public java.lang.String getVerfahrensName() {
        return verfahrensName;
    }


    /**
     * Sets the verfahrensName value for this FreeCommandVAType.
     * 
     * @param verfahrensName
     */
    public void setVerfahrensName(java.lang.String verfahrensName) {
        this.verfahrensName = verfahrensName;
    }


    /**
     * Gets the verfahrensVersion value for this FreeCommandVAType.
     * 
     * @return verfahrensVersion
     */
    public java.lang.String getVerfahrensVersion() {
        return verfahrensVersion;
    }


    /**
     * Sets the verfahrensVersion value for this FreeCommandVAType.
     * 
     * @param verfahrensVersion
     */
    public void setVerfahrensVersion(java.lang.String verfahrensVersion) {
        this.verfahrensVersion = verfahrensVersion;
    }


    /**
     * Gets the XMLDaten value for this FreeCommandVAType.
     * 
     * @return XMLDaten
     */
    public com.siemens.lanbeto.ws.ocit.FreeCommandVATypeXMLDaten getXMLDaten() {
        return XMLDaten;
    }


    /**
     * Sets the XMLDaten value for this FreeCommandVAType.
     * 
     * @param XMLDaten
     */
    public void setXMLDaten(com.siemens.lanbeto.ws.ocit.FreeCommandVATypeXMLDaten XMLDaten) {
        this.XMLDaten = XMLDaten;
    }


    /**
     * Gets the binaerdatenListe value for this FreeCommandVAType.
     * 
     * @return binaerdatenListe
     */
    public com.siemens.lanbeto.ws.ocit.FreeCommandVATypeBinaerdatenListe getBinaerdatenListe() {
        return binaerdatenListe;
    }


    /**
     * Sets the binaerdatenListe value for this FreeCommandVAType.
     * 
     * @param binaerdatenListe
     */
    public void setBinaerdatenListe(com.siemens.lanbeto.ws.ocit.FreeCommandVATypeBinaerdatenListe binaerdatenListe) {
        this.binaerdatenListe = binaerdatenListe;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FreeCommandVAType)) return false;
        FreeCommandVAType other = (FreeCommandVAType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If this instance is already comparing against something further up the call stack, the
        // nested call returns true only for that same object, which ends recursion through cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or when this side's value equals the other's.
        // The && chain short-circuits, so comparison stops at the first mismatch in declaration
        // order.
        _equals = true && 
            ((this.OCITMemberkennung==null && other.getOCITMemberkennung()==null) || 
             (this.OCITMemberkennung!=null &&
              this.OCITMemberkennung.equals(other.getOCITMemberkennung()))) &&
            ((this.verfahrensName==null && other.getVerfahrensName()==null) || 
             (this.verfahrensName!=null &&
              this.verfahrensName.equals(other.getVerfahrensName()))) &&
            ((this.verfahrensVersion==null && other.getVerfahrensVersion()==null) || 
             (this.verfahrensVersion!=null &&
              this.verfahrensVersion.equals(other.getVerfahrensVersion()))) &&
            ((this.XMLDaten==null && other.getXMLDaten()==null) || 
             (this.XMLDaten!=null &&
              this.XMLDaten.equals(other.getXMLDaten()))) &&
            ((this.binaerdatenListe==null && other.getBinaerdatenListe()==null) || 
             (this.binaerdatenListe!=null &&
              this.binaerdatenListe.equals(other.getBinaerdatenListe())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call made while this hash is being computed returns 0, so cycles terminate.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the hashes of the non-null fields to a base of 1. With only verfahrensName "A" set,
        // the result is 1 + 65 = 66.
        int _hashCode = 1;
        if (getOCITMemberkennung() != null) {
            _hashCode += getOCITMemberkennung().hashCode();
        }
        if (getVerfahrensName() != null) {
            _hashCode += getVerfahrensName().hashCode();
        }
        if (getVerfahrensVersion() != null) {
            _hashCode += getVerfahrensVersion().hashCode();
        }
        if (getXMLDaten() != null) {
            _hashCode += getXMLDaten().hashCode();
        }
        if (getBinaerdatenListe() != null) {
            _hashCode += getBinaerdatenListe().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;

	public java.lang.String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		// Here the superclass is Object, so the text starts directly with "{ OCITMemberkennung=".
		// Null fields print as "null".
		Class sc = this.getClass().getSuperclass();
		
		if ((sc != null) && (sc != Object.class)){
			sb.append(super.toString());
		}
		sb.append(" OCITMemberkennung=");
		sb.append(this.OCITMemberkennung);
		sb.append(" verfahrensName=");
		sb.append(this.verfahrensName);
		sb.append(" verfahrensVersion=");
		sb.append(this.verfahrensVersion);
		sb.append(" XMLDaten=");
		sb.append(this.XMLDaten);
		sb.append(" binaerdatenListe=");
		sb.append(this.binaerdatenListe);

		sb.append("}");
		
		return sb.toString();
	}
}
