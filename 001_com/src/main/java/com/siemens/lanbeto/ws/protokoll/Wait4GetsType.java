/*
 * Request body for wait4Gets: an array of get requests plus an optional maximum wait time, with
 * array-aware toString, equals and hashCode. Two objects are equal when their arrays match element
 * by element and their wait times are equal or both null. equals and hashCode use per-instance
 * guard fields so that cyclic references end.
 */
package com.siemens.lanbeto.ws.protokoll;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Wait4GetsType enthaelt alle Attribute, die bei "wait4Gets" benutzt werden.
 */

public class Wait4GetsType  implements Serializable {
    private GetType[] get;
 
    /**
     * Maximale Wartezeit; optional.
     */
    private Integer maxWaitTime;

    public Wait4GetsType() {
    }

    /**
     * Constructor fuer einen Wait4GetsType mit dem uebergebenen Array an
     * GetType-Objekten.
     */
    public Wait4GetsType(com.siemens.lanbeto.ws.protokoll.GetType[] get, Integer maxWaitTime) {
           this.get = get;
           this.maxWaitTime=maxWaitTime;
   	}

    /**
     * UID wird benoetigt, um die Klasse zu serialisieren
     */
    private static final long serialVersionUID = 4001;

    public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append("{");
	// The superclass is Object here, so this branch adds nothing; two gets and a wait time of 5
	// print as "{ get=[a, b] maxWaitTime=5}", where a and b are the elements' own strings.
	Class sc=this.getClass().getSuperclass();
	if(sc!=null && sc!=Object.class) {
		sb.append(super.toString());
	}

	sb.append(" get=");
	if (get!=null) {
            sb.append("[");
            for (int i=0; i<get.length; i++) {
                sb.append(get[i]);
                // Leaves the loop after the last element, so no ", " follows it.
                if (i+1 >= get.length) break;
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
    	}

	sb.append(" maxWaitTime=");
	sb.append(maxWaitTime);

	sb.append("}");

	return sb.toString();
    }
 

    public GetType[] getGet(){
        return get;
    }
 
    public void setGet(GetType[] get){
        this.get=get;
    }
 
    /**
     * Indexes the array directly, so a null array or an index outside 0..length-1 throws.
     */
    public GetType getGet(int i) {
        return this.get[i];
    }

    public void setGet(int i, GetType _value) {
        this.get[i] = _value;
    }


    public Integer getMaxWaitTime() {
	return maxWaitTime;
    }

    public void setMaxWaitTime(Integer maxWaitTime) {
	this.maxWaitTime=maxWaitTime;
    }

    // schuetzt vor Endlosrekursion bei zyklischen Referenzen
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Wait4GetsType)) return false;
        Wait4GetsType other = (Wait4GetsType) obj; 
		if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Records obj so that a nested comparison of this instance with the same obj returns true
        // instead of recursing.
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals checks the length and then each element with equals; a null array here
        // matches only a null array on the other side.
        _equals = 
        	((this.get==null && other.getGet()==null) || 
			 (this.get !=null &&
			  Arrays.equals(this.get, other.getGet())))
        && ((this.maxWaitTime==null && other.getMaxWaitTime()==null) ||
	    (this.maxWaitTime!=null &&
	     this.maxWaitTime.equals(other.getMaxWaitTime())));
        __equalsCalc = null;
        return _equals;
    }
 
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The sum starts at 1 and adds the hash of each non-null, non-array element plus the wait
        // time. Elements hashing 3 and 5 with maxWaitTime 10 give 1+3+5+10=19, and reordering the
        // elements gives the same sum.
        int _hashCode = 1;
        if (getGet() != null) {
            for (int i=0;
                 i<Array.getLength(getGet());
                 i++) {
               java.lang.Object obj = Array.get(getGet(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getMaxWaitTime() != null) {
            _hashCode += getMaxWaitTime().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
