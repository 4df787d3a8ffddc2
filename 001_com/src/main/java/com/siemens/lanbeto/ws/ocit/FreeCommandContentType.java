/*
 * Wraps one FreeCommandVAType as the payload bean of a free command, with bean accessors,
 * value-based equals and hashCode, and a toString for logging. equals and hashCode each keep a
 * per-instance reentrancy guard, so a cyclic object graph ends the recursion instead of
 * overflowing the stack.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Daten, die Ã¼bertragen werden. 
 */
public class FreeCommandContentType  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.FreeCommandVAType freeCommandVA;

    public FreeCommandContentType() {
    }

    public FreeCommandContentType(
           com.siemens.lanbeto.ws.ocit.FreeCommandVAType freeCommandVA) {
           this.freeCommandVA = freeCommandVA;
    }


    /**
     * Gets the freeCommandVA value for this FreeCommandContentType.
     * 
     * @return freeCommandVA
     */
    public com.siemens.lanbeto.ws.ocit.FreeCommandVAType getFreeCommandVA() {
        return freeCommandVA;
    }


    /**
     * Sets the freeCommandVA value for this FreeCommandContentType.
     * 
     * @param freeCommandVA
     */
    public void setFreeCommandVA(com.siemens.lanbeto.ws.ocit.FreeCommandVAType freeCommandVA) {
        this.freeCommandVA = freeCommandVA;
    }

    private Object __equalsCalc = null;
    /**
     * Synchronized, so the guard field belongs to one thread's call at a time. While a comparison
     * from this instance is in progress, a nested call only answers whether it is asked about that
     * same object, which cuts cycles short. Two null payloads count as equal.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FreeCommandContentType)) return false;
        FreeCommandContentType other = (FreeCommandContentType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.freeCommandVA==null && other.getFreeCommandVA()==null) || 
             (this.freeCommandVA!=null &&
              this.freeCommandVA.equals(other.getFreeCommandVA())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts from 1 and adds the payload's hash, so a null payload yields 1. A reentrant call made
     * during the computation returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getFreeCommandVA() != null) {
            _hashCode += getFreeCommandVA().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


	private static final long serialVersionUID = 42L;

	public java.lang.String toString() {
		
		// Output looks like "{ freeCommandVA=null}". The superclass text is added only when the
		// class has a superclass other than Object, and this class extends Object directly.
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Class sc = this.getClass().getSuperclass();
		
		if ((sc != null) && (sc != Object.class)){
			sb.append(super.toString());
		}

		sb.append(" freeCommandVA=");
		sb.append(this.freeCommandVA);

		sb.append("}");
		
		return sb.toString();
	}
}
