/*
 * Describes one binary block within a free command: a type string, an element string, a checksum
 * held as a Long, and the raw bytes. Unlike the other fields, the byte array is compared by
 * content with Arrays.equals, hashed element by element, and printed as a bracketed list of
 * decimals. Two blocks whose bytes are equal but held in separate arrays are therefore equal and
 * hash alike. The array is stored and returned by reference, so writing into the array from
 * getB_Data changes this object's equality and hash.
 */
package com.siemens.lanbeto.ws.ocit;

public class FreeCommandVATypeBinaerdatenListeBinaerdaten  implements java.io.Serializable {
    private java.lang.String b_Typ;

    private java.lang.String b_Element;

    /**
     * A Long, so the checksum may be absent. Nothing in this class computes it or checks it
     * against b_Data.
     */
    private java.lang.Long b_Checksumme;

    private byte[] b_Data;

    public FreeCommandVATypeBinaerdatenListeBinaerdaten() {
    }

    public FreeCommandVATypeBinaerdatenListeBinaerdaten(
           java.lang.String b_Typ,
           java.lang.String b_Element,
           java.lang.Long b_Checksumme,
           byte[] b_Data) {
           this.b_Typ = b_Typ;
           this.b_Element = b_Element;
           this.b_Checksumme = b_Checksumme;
           this.b_Data = b_Data;
    }


    /**
     * Gets the b_Typ value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @return b_Typ
     */
    public java.lang.String getB_Typ() {
        return b_Typ;
    }


    /**
     * Sets the b_Typ value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @param b_Typ
     */
    public void setB_Typ(java.lang.String b_Typ) {
        this.b_Typ = b_Typ;
    }


    /**
     * Gets the b_Element value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @return b_Element
     */
    public java.lang.String getB_Element() {
        return b_Element;
    }


    /**
     * Sets the b_Element value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @param b_Element
     */
    public void setB_Element(java.lang.String b_Element) {
        this.b_Element = b_Element;
    }


    /**
     * Gets the b_Checksumme value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @return b_Checksumme
     */
    public java.lang.Long getB_Checksumme() {
        return b_Checksumme;
    }


    /**
     * Sets the b_Checksumme value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @param b_Checksumme
     */
    public void setB_Checksumme(java.lang.Long b_Checksumme) {
        this.b_Checksumme = b_Checksumme;
    }


    /**
     * Gets the b_Data value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @return b_Data
     */
    public byte[] getB_Data() {
        return b_Data;
    }


    /**
     * Sets the b_Data value for this FreeCommandVATypeBinaerdatenListeBinaerdaten.
     * 
     * @param b_Data
     */
    public void setB_Data(byte[] b_Data) {
        this.b_Data = b_Data;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FreeCommandVATypeBinaerdatenListeBinaerdaten)) return false;
        FreeCommandVATypeBinaerdatenListeBinaerdaten other = (FreeCommandVATypeBinaerdatenListeBinaerdaten) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Same reentrancy guard as the other beans: a nested comparison succeeds only for the
        // object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals compares the lengths and then every byte. Because of the null check on
        // this side, a null array equals only another null array.
        _equals = true && 
            ((this.b_Typ==null && other.getB_Typ()==null) || 
             (this.b_Typ!=null &&
              this.b_Typ.equals(other.getB_Typ()))) &&
            ((this.b_Element==null && other.getB_Element()==null) || 
             (this.b_Element!=null &&
              this.b_Element.equals(other.getB_Element()))) &&
            ((this.b_Checksumme==null && other.getB_Checksumme()==null) || 
             (this.b_Checksumme!=null &&
              this.b_Checksumme.equals(other.getB_Checksumme()))) &&
            ((this.b_Data==null && other.getB_Data()==null) || 
             (this.b_Data!=null &&
              java.util.Arrays.equals(this.b_Data, other.getB_Data())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call made during the computation returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getB_Typ() != null) {
            _hashCode += getB_Typ().hashCode();
        }
        if (getB_Element() != null) {
            _hashCode += getB_Element().hashCode();
        }
        if (getB_Checksumme() != null) {
            _hashCode += getB_Checksumme().hashCode();
        }
        // Reflection boxes each byte into a Byte whose hash is its own signed value, so the loop
        // adds up the bytes. For data {1, 2, -1} the loop adds 2.
        if (getB_Data() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getB_Data());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getB_Data(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;

	public java.lang.String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Class sc = this.getClass().getSuperclass();
		
		if ((sc != null) && (sc != Object.class)){
			sb.append(super.toString());
		}
		sb.append(" b_Typ=");
		sb.append(this.b_Typ);
		sb.append(" b_Element=");
		sb.append(this.b_Element);
		sb.append(" b_Checksumme=");
		sb.append(this.b_Checksumme);
		sb.append(" b_Data=");
		// Bytes print as signed decimals, so {1, -1} becomes "[1, -1]". A missing array prints
		// "null".
		if (this.b_Data != null) {
			sb.append("[");
			for (int i = 0; i < this.b_Data.length; i++){
				sb.append(this.b_Data[i]);
				if ((i+1) < this.b_Data.length){
					sb.append(", ");
				}
			}
			sb.append("]");
		}
		else{
			sb.append("null");
		}

		sb.append("}");
		
		return sb.toString();
	}

}
