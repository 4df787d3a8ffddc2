package com.siemens.lanbeto.ws.protokoll;

/**
 * This object includes all parameters that wrap up a get request.
 * Depending on the contained table, a subset of these parameters is used.
 */
public class GetType extends com.siemens.lanbeto.ws.protokoll.HeaderFilterRequest  implements java.io.Serializable {
    /* Genereating logfile entry starting at this listindex. #calc# */
    private org.apache.axis.types.UnsignedInt position;

    /* Generating logfile entry only for dates newer than <storetime>. #calc# */
    private java.util.Calendar storetime;

    /* Generating logfile entry only for dates older than <endStore>. #calc# */
    private java.util.Calendar endStore;

    /**
     * Kept fixed so instances serialized by a build with the same fields still deserialize.
     * Changing it makes such stored or transmitted data unreadable.
     */
    private static final long serialVersionUID = 4001L;

    @Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		final Class sc = getClass().getSuperclass();
		// getClass() is the runtime class, so for GetType and its subclasses this superclass is
		// never Object, and the inherited header fields are always printed first.
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" position=");
		sb.append(position);
		sb.append(" storetime=");
		// A null Calendar prints nothing after "storetime=", while a null position prints "null".
		// getTime() renders the instant in the JVM default time zone.
		if (storetime != null) {
			sb.append(storetime.getTime());
		}
		sb.append(" endStore=");
		if (endStore != null) {
			sb.append(endStore.getTime());
		}
		sb.append("}");
		return sb.toString();
	}


    /**
     * Gets the position value for this GetType.
     * 
     * @return position   * Genereating logfile entry starting at this listindex. #calc#
     */
    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }


    /**
     * Sets the position value for this GetType.
     * 
     * @param position   * Genereating logfile entry starting at this listindex. #calc#
     */
    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }


    /**
     * Gets the storetime value for this GetType.
     * 
     * @return storetime   * Generating logfile entry only for dates newer than <storetime>. #calc#
     */
    public java.util.Calendar getStoretime() {
        return storetime;
    }


    /**
     * Sets the storetime value for this GetType.
     * 
     * @param storetime   * Generating logfile entry only for dates newer than <storetime>. #calc#
     */
    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }


    /**
     * Gets the endStore value for this GetType.
     * 
     * @return endStore   * Generating logfile entry only for dates older than <endStore>. #calc#
     */
    public java.util.Calendar getEndStore() {
        return endStore;
    }


    /**
     * Sets the endStore value for this GetType.
     * 
     * @param endStore   * Generating logfile entry only for dates older than <endStore>. #calc#
     */
    public void setEndStore(java.util.Calendar endStore) {
        this.endStore = endStore;
    }

    /**
     * Non-null only while equals runs on this object. A nested equals call during that time
     * compares by identity against the current partner instead of recursing, which ends cycles in
     * the object graph.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized because the guard fields are per-instance state. Two threads comparing the same
     * object at once would otherwise see each other's guard.
     */
    @Override
	public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetType)) return false;
        GetType other = (GetType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the field comparisons so any re-entrant call sees it. It is cleared again
        // before returning.
        __equalsCalc = obj;
        boolean _equals;
        // Calendar.equals also compares time zone and calendar settings, so the same instant held
        // in two zones is not equal here.
        _equals = super.equals(obj) && 
            ((this.position==null && other.getPosition()==null) || 
             (this.position!=null &&
              this.position.equals(other.getPosition()))) &&
            ((this.storetime==null && other.getStoretime()==null) || 
             (this.storetime!=null &&
              this.storetime.equals(other.getStoretime()))) &&
            ((this.endStore==null && other.getEndStore()==null) || 
             (this.endStore!=null &&
              this.endStore.equals(other.getEndStore())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode runs. A nested call returns 0, so cyclic references terminate.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are added onto the inherited hash, so equal objects keep equal hashes. int
        // addition wraps on overflow without error.
        int _hashCode = super.hashCode();
        if (getPosition() != null) {
            _hashCode += getPosition().hashCode();
        }
        if (getStoretime() != null) {
            _hashCode += getStoretime().hashCode();
        }
        if (getEndStore() != null) {
            _hashCode += getEndStore().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
