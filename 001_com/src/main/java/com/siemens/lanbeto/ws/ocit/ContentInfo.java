package com.siemens.lanbeto.ws.ocit;

/**
 * Serializable value holder for one object type's name, URI, three access flags and update cycle.
 * equals and hashCode cover all six fields.
 */
public class ContentInfo
    implements java.io.Serializable {
    private org.apache.axis.types.NMToken objectTypeName;

    private org.apache.axis.types.URI objectTypeURI;

    private boolean readable;

    private boolean writeable;

    private boolean createable;

    private int updateCycle;

    private static final long serialVersionUID = 42L;

    public ContentInfo() {
    }

    /**
     * Stores the references as passed. A null name or URI is accepted and is handled as its own
     * value by equals and hashCode.
     */
    public ContentInfo(org.apache.axis.types.NMToken objectTypeName,
            org.apache.axis.types.URI objectTypeURI, boolean readable,
            boolean writeable, boolean createable, int updateCycle) {
        this.objectTypeName = objectTypeName;
        this.objectTypeURI = objectTypeURI;
        this.readable = readable;
        this.writeable = writeable;
        this.createable = createable;
        this.updateCycle = updateCycle;
    }


    /**
     * Gets the objectTypeName value for this ContentInfo.
     * 
     * @return objectTypeName
     */
    public org.apache.axis.types.NMToken getObjectTypeName() {
        return objectTypeName;
    }


    /**
     * Sets the objectTypeName value for this ContentInfo.
     * 
     * @param objectTypeName
     */
    public void setObjectTypeName(org.apache.axis.types.NMToken objectTypeName) {
        this.objectTypeName = objectTypeName;
    }


    /**
     * Gets the objectTypeURI value for this ContentInfo.
     * 
     * @return objectTypeURI
     */
    public org.apache.axis.types.URI getObjectTypeURI() {
        return objectTypeURI;
    }


    /**
     * Sets the objectTypeURI value for this ContentInfo.
     * 
     * @param objectTypeURI
     */
    public void setObjectTypeURI(org.apache.axis.types.URI objectTypeURI) {
        this.objectTypeURI = objectTypeURI;
    }


    /**
     * Gets the readable value for this ContentInfo.
     * 
     * @return readable
     */
    public boolean isReadable() {
        return readable;
    }


    /**
     * Sets the readable value for this ContentInfo.
     * 
     * @param readable
     */
    public void setReadable(boolean readable) {
        this.readable = readable;
    }


    /**
     * Gets the writeable value for this ContentInfo.
     * 
     * @return writeable
     */
    public boolean isWriteable() {
        return writeable;
    }


    /**
     * Sets the writeable value for this ContentInfo.
     * 
     * @param writeable
     */
    public void setWriteable(boolean writeable) {
        this.writeable = writeable;
    }


    /**
     * Gets the createable value for this ContentInfo.
     * 
     * @return createable
     */
    public boolean isCreateable() {
        return createable;
    }


    /**
     * Sets the createable value for this ContentInfo.
     * 
     * @param createable
     */
    public void setCreateable(boolean createable) {
        this.createable = createable;
    }


    /**
     * Gets the updateCycle value for this ContentInfo.
     * 
     * @return updateCycle
     */
    public int getUpdateCycle() {
        return updateCycle;
    }


    /**
     * Sets the updateCycle value for this ContentInfo.
     * 
     * @param updateCycle
     */
    public void setUpdateCycle(int updateCycle) {
        this.updateCycle = updateCycle;
    }

    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{"); //$NON-NLS-1$
        // The runtime class is checked. A subclass instance therefore gets Object's toString
        // (class name and identity hash) as a prefix. A plain ContentInfo gets none.
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" objectTypeName="); //$NON-NLS-1$
        sb.append(objectTypeName);
        sb.append(" objectTypeURI="); //$NON-NLS-1$
        sb.append(objectTypeURI);
        sb.append(" readable="); //$NON-NLS-1$
        sb.append(readable);
        sb.append(" writeable="); //$NON-NLS-1$
        sb.append(writeable);
        sb.append(" createable="); //$NON-NLS-1$
        sb.append(createable);
        sb.append(" updateCycle="); //$NON-NLS-1$
        sb.append(updateCycle);
        sb.append("}"); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Holds the object being compared while equals runs. A re-entrant call on this instance,
     * through a cycle in the fields, then ends instead of recursing without limit.
     */
    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ContentInfo)) {
			return false;
		}
        ContentInfo other = (ContentInfo) obj;
        if (obj == null) {
			return false;
		}
        if (this == obj) {
			return true;
		}
        // Re-entered during a comparison: only the very same object counts as equal, and any other
        // object as unequal.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two nulls match, but null against non-null does not. This side reads its fields
        // directly, while the other side is read through its getters, so overridden getters affect
        // the result.
        _equals =
            ((this.objectTypeName == null && other.getObjectTypeName() == null) || 
             (this.objectTypeName != null &&
              this.objectTypeName.equals(other.getObjectTypeName()))) &&
            ((this.objectTypeURI == null && other.getObjectTypeURI() == null) || 
             (this.objectTypeURI != null &&
              this.objectTypeURI.equals(other.getObjectTypeURI()))) &&
            this.readable == other.isReadable() &&
            this.writeable == other.isWriteable() &&
            this.createable == other.isCreateable() &&
            this.updateCycle == other.getUpdateCycle();
        // Cleared so the next call compares afresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs. A re-entrant call through a cycle returns 0 and adds nothing,
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Plain sum of the field hashes, which wraps silently on int overflow. Example: both names
        // null, readable true, the other flags false and updateCycle 5 give 1 + 1231 + 1237 + 1237
        // + 5 = 3711.
        int _hashCode = 1;
        if (getObjectTypeName() != null) {
            _hashCode += getObjectTypeName().hashCode();
        }
        if (getObjectTypeURI() != null) {
            _hashCode += getObjectTypeURI().hashCode();
        }
        _hashCode += (isReadable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isWriteable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isCreateable() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += getUpdateCycle();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
