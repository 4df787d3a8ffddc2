/*
 * Holds one batch of operation requests as a serializable value object: six optional arrays (get,
 * inquireAll, put, delete, activate, deactivate) plus one optional inData object. Callers fill it
 * through the constructor or through the whole-array setters, and can then read or replace single
 * elements through the indexed accessors. Those accessors work only on an array that has already
 * been set, because nothing here creates or grows an array. toString, equals and hashCode walk the
 * fields in the same fixed order. equals and hashCode each carry a per-instance guard flag so that
 * a reference cycle between objects ends instead of recursing without limit.
 */
package com.siemens.lanbeto.ws.protokoll;

public  class InvokeType implements java.io.Serializable {
    /**
     * A null array and an empty array are kept apart: toString prints "null" for the first and
     * "[]" for the second, and equals treats them as different.
     */
    private com.siemens.lanbeto.ws.protokoll.GetType[] get;

    private com.siemens.lanbeto.ws.protokoll.InquireAllType[] inquireAll;

    private com.siemens.lanbeto.ws.protokoll.PutType[] put;

    private com.siemens.lanbeto.ws.protokoll.DeleteType[] delete;

    private com.siemens.lanbeto.ws.protokoll.ActivateType[] activate;

    private com.siemens.lanbeto.ws.protokoll.DeactivateType[] deactivate;

    /**
     * Unlike the other fields this is a single object, so it has no indexed accessors, and equals
     * and hashCode delegate to its own methods.
     */
    private com.siemens.lanbeto.ws.protokoll.InDataType inData;

    /**
     * The serialization version is fixed, so serialized forms stay compatible across builds as
     * long as this value is unchanged.
     */
    private static final long serialVersionUID = 4001L;

    /**
     * Every field starts as null here. Each array must be set before the indexed accessors for
     * that array are used.
     */
    public InvokeType() {
    }

    /**
     * Stores each array reference as given without copying it. A caller that later changes one of
     * these arrays changes this object's state too.
     */
    public InvokeType(
           com.siemens.lanbeto.ws.protokoll.GetType[] get,
           com.siemens.lanbeto.ws.protokoll.InquireAllType[] inquireAll,
           com.siemens.lanbeto.ws.protokoll.PutType[] put,
           com.siemens.lanbeto.ws.protokoll.DeleteType[] delete,
           com.siemens.lanbeto.ws.protokoll.ActivateType[] activate,
           com.siemens.lanbeto.ws.protokoll.DeactivateType[] deactivate,
           com.siemens.lanbeto.ws.protokoll.InDataType inData) {
           this.get = get;
           this.inquireAll = inquireAll;
           this.put = put;
           this.delete = delete;
           this.activate = activate;
           this.deactivate = deactivate;
           this.inData = inData;
    }


    /**
     * Gets the get value for this InvokeType.
     * 
     * @return get
     */
    public com.siemens.lanbeto.ws.protokoll.GetType[] getGet() {
        // Returns the stored array itself, not a copy, so writes into the returned array are
        // visible through this object.
        return get;
    }


    /**
     * Sets the get value for this InvokeType.
     * 
     * @param get
     */
    public void setGet(com.siemens.lanbeto.ws.protokoll.GetType[] get) {
        // Replaces the whole array reference. This is the only way to change the number of get
        // entries.
        this.get = get;
    }

    /**
     * Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException when i
     * is outside 0..length-1. For example, i = 2 on a two-element array throws.
     */
    public com.siemens.lanbeto.ws.protokoll.GetType getGet(int i) {
        return this.get[i];
    }

    /**
     * Overwrites one slot in place with the same bounds and null rules as getGet(int). It cannot
     * append, so to add an entry, build a longer array and pass it to setGet.
     */
    public void setGet(int i, com.siemens.lanbeto.ws.protokoll.GetType _value) {
        this.get[i] = _value;
    }


    /**
     * Gets the inquireAll value for this InvokeType.
     * 
     * @return inquireAll
     */
    public com.siemens.lanbeto.ws.protokoll.InquireAllType[] getInquireAll() {
        return inquireAll;
    }


    /**
     * Sets the inquireAll value for this InvokeType.
     * 
     * @param inquireAll
     */
    public void setInquireAll(com.siemens.lanbeto.ws.protokoll.InquireAllType[] inquireAll) {
        this.inquireAll = inquireAll;
    }

    public com.siemens.lanbeto.ws.protokoll.InquireAllType getInquireAll(int i) {
        // Same rules as getGet(int): the array must be set and i must be a valid index.
        return this.inquireAll[i];
    }

    public void setInquireAll(int i, com.siemens.lanbeto.ws.protokoll.InquireAllType _value) {
        // Writes into the existing inquireAll array and never resizes it.
        this.inquireAll[i] = _value;
    }


    /**
     * Gets the put value for this InvokeType.
     * 
     * @return put
     */
    public com.siemens.lanbeto.ws.protokoll.PutType[] getPut() {
        return put;
    }


    /**
     * Sets the put value for this InvokeType.
     * 
     * @param put
     */
    public void setPut(com.siemens.lanbeto.ws.protokoll.PutType[] put) {
        this.put = put;
    }

    public com.siemens.lanbeto.ws.protokoll.PutType getPut(int i) {
        // Same null and bounds rules as the other indexed getters.
        return this.put[i];
    }

    public void setPut(int i, com.siemens.lanbeto.ws.protokoll.PutType _value) {
        // Writes into the existing put array in place.
        this.put[i] = _value;
    }


    /**
     * Gets the delete value for this InvokeType.
     * 
     * @return delete
     */
    public com.siemens.lanbeto.ws.protokoll.DeleteType[] getDelete() {
        return delete;
    }


    /**
     * Sets the delete value for this InvokeType.
     * 
     * @param delete
     */
    public void setDelete(com.siemens.lanbeto.ws.protokoll.DeleteType[] delete) {
        this.delete = delete;
    }

    public com.siemens.lanbeto.ws.protokoll.DeleteType getDelete(int i) {
        // Same null and bounds rules as the other indexed getters.
        return this.delete[i];
    }

    public void setDelete(int i, com.siemens.lanbeto.ws.protokoll.DeleteType _value) {
        // Writes into the existing delete array in place.
        this.delete[i] = _value;
    }


    /**
     * Gets the activate value for this InvokeType.
     * 
     * @return activate
     */
    public com.siemens.lanbeto.ws.protokoll.ActivateType[] getActivate() {
        return activate;
    }


    /**
     * Sets the activate value for this InvokeType.
     * 
     * @param activate
     */
    public void setActivate(com.siemens.lanbeto.ws.protokoll.ActivateType[] activate) {
        this.activate = activate;
    }

    public com.siemens.lanbeto.ws.protokoll.ActivateType getActivate(int i) {
        // Same null and bounds rules as the other indexed getters.
        return this.activate[i];
    }

    public void setActivate(int i, com.siemens.lanbeto.ws.protokoll.ActivateType _value) {
        // Writes into the existing activate array in place.
        this.activate[i] = _value;
    }


    /**
     * Gets the deactivate value for this InvokeType.
     * 
     * @return deactivate
     */
    public com.siemens.lanbeto.ws.protokoll.DeactivateType[] getDeactivate() {
        return deactivate;
    }


    /**
     * Sets the deactivate value for this InvokeType.
     * 
     * @param deactivate
     */
    public void setDeactivate(com.siemens.lanbeto.ws.protokoll.DeactivateType[] deactivate) {
        this.deactivate = deactivate;
    }

    public com.siemens.lanbeto.ws.protokoll.DeactivateType getDeactivate(int i) {
        // Same null and bounds rules as the other indexed getters.
        return this.deactivate[i];
    }

    public void setDeactivate(int i, com.siemens.lanbeto.ws.protokoll.DeactivateType _value) {
        // Writes into the existing deactivate array in place.
        this.deactivate[i] = _value;
    }


    /**
     * Gets the inData value for this InvokeType.
     * 
     * @return inData
     */
    public com.siemens.lanbeto.ws.protokoll.InDataType getInData() {
        return inData;
    }


    /**
     * Sets the inData value for this InvokeType.
     * 
     * @param inData
     */
    public void setInData(com.siemens.lanbeto.ws.protokoll.InDataType inData) {
        this.inData = inData;
    }

    
    @Override
    public String toString() {
        // Builds text of the form "{ get=[...] inquireAll=... inData=...}" with each field in
        // declaration order.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // For a direct instance the superclass is Object, so nothing is prepended. The branch runs
        // only when the runtime class is a subclass.
        Class sc = getClass().getSuperclass();
        if(sc != null && sc != java.lang.Object.class) {
        	sb.append(super.toString());
        }
        // A two-element array prints as " get=[a, b]", where each element goes through
        // String.valueOf, so a null element prints as "null".
        sb.append(" get=");
        if(get != null) {
        	sb.append("[");
        	for(int i=0;i<get.length;i++) {
        		sb.append(get[i]);
        		// Stops after the last element so that no trailing ", " is written. For length 1
        		// the loop appends one element and breaks at i = 0.
        		if(i>=get.length-1) break;
        		sb.append(", ");
        	}
        	sb.append("]");
        }
        else sb.append("null");
        
        // Same bracket-and-separator format as get.
        sb.append(" inquireAll=");
        if(inquireAll != null) {
        	sb.append("[");
        	for(int i=0;i<inquireAll.length;i++) {
        		sb.append(inquireAll[i]);
        		if(i>=inquireAll.length-1) break;
        		sb.append(", ");
        	}
        	sb.append("]");
        }
        else sb.append("null");
        
        // Same format as above for the put array.
        sb.append(" put=");
        if(put != null) {
        	sb.append("[");
        	for(int i=0;i<put.length;i++) {
        		sb.append(put[i]);
        		if(i>=put.length-1) break;
        		sb.append(", ");
        	}
        	sb.append("]");
        }
        else sb.append("null");
        
        // Same format as above for the delete array.
        sb.append(" delete=");
        if(delete != null) {
        	sb.append("[");
        	for(int i=0;i<delete.length;i++) {
        		sb.append(delete[i]);
        		if(i>=delete.length-1) break;
        		sb.append(", ");
        	}
        	sb.append("]");
        }
        else sb.append("null");
        
        // Same format as above for the activate array.
        sb.append(" activate=");
        if(activate != null) {
        	sb.append("[");
        	for(int i=0;i<activate.length;i++) {
        		sb.append(activate[i]);
        		if(i>=activate.length-1) break;
        		sb.append(", ");
        	}
        	sb.append("]");
        }
        else sb.append("null");
        
        // Same format as above for the deactivate array.
        sb.append(" deactivate=");
        if(deactivate != null) {
        	sb.append("[");
        	for(int i=0;i<deactivate.length;i++) {
        		sb.append(deactivate[i]);
        		if(i>=deactivate.length-1) break;
        		sb.append(", ");
        	}
        	sb.append("]");
        }
        else sb.append("null");
        
        sb.append(" inData=");
        // Appending a null object reference writes "null"; otherwise the text comes from inData's
        // own toString.
        sb.append(inData);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Holds the object currently being compared while equals runs, and is null otherwise. Together
     * with the synchronized method this marks a comparison already in progress on this instance.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two instances are equal when each of the seven fields matches. An array field matches when
     * both sides are null or when they hold equal elements in the same order.
     */
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // instanceof yields false for null, so a null argument returns false here.
        if (!(obj instanceof InvokeType)) return false;
        InvokeType other = (InvokeType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call that reaches this instance again during the same comparison returns true
        // only if it is comparing against the same object. This ends a cycle instead of recursing
        // without limit.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Recorded before the field comparison, because that comparison may call back into this
        // method through nested objects.
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs the same length and element-wise equals in order. For example, [a,
        // b] and [b, a] are not equal, and a null array never equals an empty one.
        _equals = 
            ((this.get==null && other.getGet()==null) || 
             (this.get!=null &&
              java.util.Arrays.equals(this.get, other.getGet()))) &&
            ((this.inquireAll==null && other.getInquireAll()==null) || 
             (this.inquireAll!=null &&
              java.util.Arrays.equals(this.inquireAll, other.getInquireAll()))) &&
            ((this.put==null && other.getPut()==null) || 
             (this.put!=null &&
              java.util.Arrays.equals(this.put, other.getPut()))) &&
            ((this.delete==null && other.getDelete()==null) || 
             (this.delete!=null &&
              java.util.Arrays.equals(this.delete, other.getDelete()))) &&
            ((this.activate==null && other.getActivate()==null) || 
             (this.activate!=null &&
              java.util.Arrays.equals(this.activate, other.getActivate()))) &&
            ((this.deactivate==null && other.getDeactivate()==null) || 
             (this.deactivate!=null &&
              java.util.Arrays.equals(this.deactivate, other.getDeactivate()))) &&
            ((this.inData==null && other.getInData()==null) || 
             (this.inData!=null &&
              this.inData.equals(other.getInData())));
        // Cleared before returning so that the next, independent comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so that a nested call reaching this same instance can detect the
     * cycle.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Adds the hash codes of all non-null array elements and of inData to a start value of 1.
     * Because addition ignores order, [a, b] and [b, a] hash the same even though equals treats
     * them as different.
     */
    @Override
	public synchronized int hashCode() {
        // A re-entrant call from a cycle contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Worked example: a get array holding elements with hashes 5 and 7, other arrays null, and
        // an inData hash of 3 gives 1 + 5 + 7 + 3 = 16. Sums that exceed the int range wrap
        // around.
        int _hashCode = 1;
        if (getGet() != null) {
            // Indexes the array through java.lang.reflect.Array, and the same pattern repeats for
            // each array field below.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getGet());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getGet(), i);
                // Null elements and elements that are themselves arrays add nothing to the hash.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing loop as above, over the inquireAll array.
        if (getInquireAll() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getInquireAll());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getInquireAll(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing loop as above, over the put array.
        if (getPut() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPut());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getPut(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing loop as above, over the delete array.
        if (getDelete() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDelete());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDelete(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing loop as above, over the activate array.
        if (getActivate() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getActivate());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getActivate(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing loop as above, over the deactivate array.
        if (getDeactivate() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDeactivate());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDeactivate(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getInData() != null) {
            // inData adds its own hash code directly because it is a single object, not an array.
            _hashCode += getInData().hashCode();
        }
        // Cleared so that later calls compute the full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
