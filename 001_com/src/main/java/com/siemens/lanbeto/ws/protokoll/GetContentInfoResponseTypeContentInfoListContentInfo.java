/*
 * Value object that describes one object type by a name token, a URI, four permission flags, an
 * int update cycle and an unsigned watchdog value. It can be filled through the all-fields
 * constructor or through the setters. toString, equals and hashCode each cover all eight fields
 * and nothing inherited. equals and hashCode are synchronized and use per-instance flags, so a
 * call that re-enters itself returns early instead of recursing.
 */
package com.siemens.lanbeto.ws.protokoll;

public class GetContentInfoResponseTypeContentInfoListContentInfo  implements java.io.Serializable {
    private org.apache.axis.types.NMToken objectTypeName;
    private org.apache.axis.types.URI objectTypeURI;
    private boolean readable;
    private boolean writeable;
    private boolean createable;
    private boolean deleteable;
    /**
     * A plain int with no range check, so it may be negative. It enters equality by == and is
     * added unchanged into the hash.
     */
    private int updateCycle;
    private org.apache.axis.types.UnsignedInt activateMaxWatchdog;

    public GetContentInfoResponseTypeContentInfoListContentInfo() {
    }

    /**
     * Assigns each argument directly without validation. The object-typed arguments may be null,
     * and equals and hashCode treat null as a valid value.
     */
    public GetContentInfoResponseTypeContentInfoListContentInfo(
           org.apache.axis.types.NMToken objectTypeName,
           org.apache.axis.types.URI objectTypeURI,
           boolean readable,
           boolean writeable,
           boolean createable,
           boolean deleteable,
           int updateCycle,
           org.apache.axis.types.UnsignedInt activateMaxWatchdog) {
           this.objectTypeName = objectTypeName;
           this.objectTypeURI = objectTypeURI;
           this.readable = readable;
           this.writeable = writeable;
           this.createable = createable;
           this.deleteable = deleteable;
           this.updateCycle = updateCycle;
           this.activateMaxWatchdog = activateMaxWatchdog;
    }

    /**
     * For an instance of this class itself the superclass is Object, so nothing is prepended and
     * the text starts with ' objectTypeName='. Null object fields print as null, and booleans
     * print as true or false.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" objectTypeName=");
        sb.append(this.objectTypeName);
        sb.append(" objectTypeURI=");
        sb.append(this.objectTypeURI);
        sb.append(" readable=");
        sb.append(this.readable);
        sb.append(" writeable=");
        sb.append(this.writeable);
        sb.append(" createable=");
        sb.append(this.createable);
        sb.append(" deleteable=");
        sb.append(this.deleteable);
        sb.append(" updateCycle=");
        sb.append(this.updateCycle);
        sb.append(" activateMaxWatchdog=");
        sb.append(this.activateMaxWatchdog);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the objectTypeName value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return objectTypeName
     */
    public org.apache.axis.types.NMToken getObjectTypeName() {
        return objectTypeName;
    }


    /**
     * Sets the objectTypeName value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param objectTypeName
     */
    public void setObjectTypeName(org.apache.axis.types.NMToken objectTypeName) {
        this.objectTypeName = objectTypeName;
    }


    /**
     * Gets the objectTypeURI value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return objectTypeURI
     */
    public org.apache.axis.types.URI getObjectTypeURI() {
        return objectTypeURI;
    }


    /**
     * Sets the objectTypeURI value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param objectTypeURI
     */
    public void setObjectTypeURI(org.apache.axis.types.URI objectTypeURI) {
        this.objectTypeURI = objectTypeURI;
    }


    /**
     * Gets the readable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return readable
     */
    public boolean isReadable() {
        return readable;
    }


    /**
     * Sets the readable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param readable
     */
    public void setReadable(boolean readable) {
        this.readable = readable;
    }


    /**
     * Gets the writeable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return writeable
     */
    public boolean isWriteable() {
        return writeable;
    }


    /**
     * Sets the writeable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param writeable
     */
    public void setWriteable(boolean writeable) {
        this.writeable = writeable;
    }


    /**
     * Gets the createable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return createable
     */
    public boolean isCreateable() {
        return createable;
    }


    /**
     * Sets the createable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param createable
     */
    public void setCreateable(boolean createable) {
        this.createable = createable;
    }


    /**
     * Gets the deleteable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return deleteable
     */
    public boolean isDeleteable() {
        return deleteable;
    }


    /**
     * Sets the deleteable value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param deleteable
     */
    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }


    /**
     * Gets the updateCycle value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return updateCycle
     */
    public int getUpdateCycle() {
        return updateCycle;
    }


    /**
     * Sets the updateCycle value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param updateCycle
     */
    public void setUpdateCycle(int updateCycle) {
        this.updateCycle = updateCycle;
    }


    /**
     * Gets the activateMaxWatchdog value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @return activateMaxWatchdog
     */
    public org.apache.axis.types.UnsignedInt getActivateMaxWatchdog() {
        return activateMaxWatchdog;
    }


    /**
     * Sets the activateMaxWatchdog value for this GetContentInfoResponseTypeContentInfoListContentInfo.
     * 
     * @param activateMaxWatchdog
     */
    public void setActivateMaxWatchdog(org.apache.axis.types.UnsignedInt activateMaxWatchdog) {
        this.activateMaxWatchdog = activateMaxWatchdog;
    }

    /**
     * Holds the object being compared during equals. A re-entrant call on this instance answers by
     * identity with it, rather than comparing again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetContentInfoResponseTypeContentInfoListContentInfo)) return false;
        GetContentInfoResponseTypeContentInfoListContentInfo other = (GetContentInfoResponseTypeContentInfoListContentInfo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The expression starts from true because no superclass fields take part. Object fields
        // must be null on both sides or equal by their own equals, and the four booleans and
        // updateCycle must match exactly; the && chain stops at the first mismatch.
        _equals = true && 
            ((this.objectTypeName==null && other.getObjectTypeName()==null) || 
             (this.objectTypeName!=null &&
              this.objectTypeName.equals(other.getObjectTypeName()))) &&
            ((this.objectTypeURI==null && other.getObjectTypeURI()==null) || 
             (this.objectTypeURI!=null &&
              this.objectTypeURI.equals(other.getObjectTypeURI()))) &&
            this.readable == other.isReadable() &&
            this.writeable == other.isWriteable() &&
            this.createable == other.isCreateable() &&
            this.deleteable == other.isDeleteable() &&
            this.updateCycle == other.getUpdateCycle() &&
            ((this.activateMaxWatchdog==null && other.getActivateMaxWatchdog()==null) || 
             (this.activateMaxWatchdog!=null &&
              this.activateMaxWatchdog.equals(other.getActivateMaxWatchdog())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set during the computation, so a nested hashCode call on this instance returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each part in turn; a null object field adds nothing, and the sum
        // wraps on int overflow.
        int _hashCode = 1;
        if (getObjectTypeName() != null) {
            _hashCode += getObjectTypeName().hashCode();
        }
        if (getObjectTypeURI() != null) {
            _hashCode += getObjectTypeURI().hashCode();
        }
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. For example, with null object
        // fields, all four flags true and updateCycle 60, the result is 1 + 4 × 1231 + 60 = 4985.
        _hashCode += (isReadable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isWriteable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isCreateable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isDeleteable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        // The cycle value is added as-is, so a negative cycle lowers the hash. The plain sum also
        // lets different field combinations collide.
        _hashCode += getUpdateCycle();
        if (getActivateMaxWatchdog() != null) {
            _hashCode += getActivateMaxWatchdog().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4001L;
}
