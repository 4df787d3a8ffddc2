package com.siemens.lanbeto.ws.topology;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * The Class VM.
 */
public class VM  implements java.io.Serializable {
    
    /** The webservice. */
    private com.siemens.lanbeto.ws.topology.WebserviceType webservice;

    /** The metro webservice. */
    private com.siemens.lanbeto.ws.topology.WebserviceType metroWebservice;

    /** The subsystem. */
    private com.siemens.lanbeto.ws.topology.Subsystem[] subsystem;

    /** The vm id. */
    private java.lang.String vmID;

    /** The objecttype config file. */
    private java.lang.String objecttypeConfigFile;

    /**
     * Instantiates a new vM.
     */
    public VM() {
    }

    /**
     * Instantiates a new vM.
     *
     * @param webservice
     *            the webservice
     * @param metroWebservice
     *            the metro webservice
     * @param subsystem
     *            the subsystem
     * @param vmID
     *            the vm id
     * @param objecttypeConfigFile
     *            the objecttype config file
     */
    public VM(
           com.siemens.lanbeto.ws.topology.WebserviceType webservice,
           com.siemens.lanbeto.ws.topology.WebserviceType metroWebservice,
           com.siemens.lanbeto.ws.topology.Subsystem[] subsystem,
           java.lang.String vmID,
           java.lang.String objecttypeConfigFile) {
           this.webservice = webservice;
           this.metroWebservice = metroWebservice;
           this.subsystem = subsystem;
           this.vmID = vmID;
           this.objecttypeConfigFile = objecttypeConfigFile;
    }


    /** The serialVersionUID. */
    private static final long serialVersionUID = 42L;


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString() {
        // Nested webservice and subsystem values print through their own toString. The subsystem
        // array prints as "[x, y]", an empty one as "[]", and a null one as "null".
        final StringBuffer sb = new StringBuffer();

        sb.append("{");
        
        // For a direct instance the superclass is Object and nothing is prepended.
        final Class sc = getClass().getSuperclass();
        if (null != sc) {
            if (!sc.equals(Object.class)) {
                sb.append(super.toString());
            }
        }
        sb.append(" webservice=");
        sb.append(this.webservice);

        sb.append(" metroWebservice=");
        sb.append(this.metroWebservice);

        sb.append(" subsystem=");
        if (null != this.subsystem) {
            sb.append("[");
            for (int i = 0; i < this.subsystem.length; ++i) {
                sb.append(this.subsystem[i]);
                if (i < (this.subsystem.length - 1)) {
                    sb.append(", ");
                }
            }
            sb.append("]");
        } else {
            sb.append("null");
        }

        sb.append(" vmID=");
        sb.append(this.vmID);

        sb.append(" objecttypeConfigFile=");
        sb.append(this.objecttypeConfigFile);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the webservice.
     * 
     * @return the webservice
     */
    public com.siemens.lanbeto.ws.topology.WebserviceType getWebservice() {
        return this.webservice;
    }


    /**
     * Sets the webservice.
     * 
     * @param webservice
     *            the new webservice
     */
    public void setWebservice(final com.siemens.lanbeto.ws.topology.WebserviceType webservice) {
        this.webservice = webservice;
    }


    /**
     * Gets the metro webservice.
     * 
     * @return the metro webservice
     */
    public com.siemens.lanbeto.ws.topology.WebserviceType getMetroWebservice() {
        return this.metroWebservice;
    }


    /**
     * Sets the metro webservice.
     * 
     * @param metroWebservice
     *            the new metro webservice
     */
    public void setMetroWebservice(final com.siemens.lanbeto.ws.topology.WebserviceType metroWebservice) {
        this.metroWebservice = metroWebservice;
    }


    /**
     * Gets the subsystem.
     * 
     * @return the subsystem
     */
    public com.siemens.lanbeto.ws.topology.Subsystem[] getSubsystem() {
        return this.subsystem;
    }


    /**
     * Sets the subsystem.
     * 
     * @param subsystem
     *            the new subsystem
     */
    public void setSubsystem(final com.siemens.lanbeto.ws.topology.Subsystem[] subsystem) {
        // Stores the caller's array itself, so later changes to it show in this VM.
        this.subsystem = subsystem;
    }

    /**
     * Gets the subsystem.
     * 
     * @param i
     *            the i
     * @return the subsystem
     */
    public com.siemens.lanbeto.ws.topology.Subsystem getSubsystem(final int i) {
        // A null array throws NullPointerException, and an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return this.subsystem[i];
    }

    /**
     * Sets the subsystem.
     * 
     * @param i
     *            the i
     * @param _value
     *            the _value
     */
    public void setSubsystem(final int i, final com.siemens.lanbeto.ws.topology.Subsystem _value) {
        // Replaces one subsystem in place without growing the array.
        this.subsystem[i] = _value;
    }


    /**
     * Gets the vm id.
     * 
     * @return the vm id
     */
    public java.lang.String getVmID() {
        return this.vmID;
    }


    /**
     * Sets the vm id.
     * 
     * @param vmID
     *            the new vm id
     */
    public void setVmID(final java.lang.String vmID) {
        this.vmID = vmID;
    }


    /**
     * Gets the objecttype config file.
     * 
     * @return the objecttype config file
     */
    public java.lang.String getObjecttypeConfigFile() {
        return this.objecttypeConfigFile;
    }


    /**
     * Sets the objecttype config file.
     * 
     * @param objecttypeConfigFile
     *            the new objecttype config file
     */
    public void setObjecttypeConfigFile(final java.lang.String objecttypeConfigFile) {
        this.objecttypeConfigFile = objecttypeConfigFile;
    }

    /** The __equals calc. */
    private Object __equalsCalc = null;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
	public synchronized boolean equals(final Object obj) {
        // Anything not a VM, null included, is unequal.
        if (!(obj instanceof VM)) {
            return false;
        }
        final VM other = (VM) obj;
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // If a nested value's equals calls back into this VM's equals, the call is answered by
        // identity with the object under comparison instead of recursing.
        if (null != this.__equalsCalc) {
            return (this.__equalsCalc == obj);
        }
        this.__equalsCalc = obj;
        final boolean _equals;
        // Every field must match: both null, or equal by equals, with subsystems compared element
        // by element and in order. Two VMs with the same vmID but different subsystems are
        // therefore unequal.
        _equals = (null == this.webservice && null == other.getWebservice() || null != this.webservice
                && this.webservice.equals(other.getWebservice()))
            && (null == this.metroWebservice && null == other.getMetroWebservice() || null != this.metroWebservice
                    && this.metroWebservice.equals(other.getMetroWebservice()))
            && (null == this.subsystem && null == other.getSubsystem() || null != this.subsystem
                    && Arrays.equals(this.subsystem, other.getSubsystem()))
            && (null == this.vmID && null == other.getVmID() || null != this.vmID
                    && this.vmID.equals(other.getVmID()))
            && (null == this.objecttypeConfigFile && null == other.getObjecttypeConfigFile() || null != this.objecttypeConfigFile
                    && this.objecttypeConfigFile.equals(other.getObjecttypeConfigFile()));
        this.__equalsCalc = null;
        return _equals;
    }

    /** The __hash code calc. */
    private boolean __hashCodeCalc = false;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
	public synchronized int hashCode() {
        // A reentrant call made during hashing returns 0 instead of recursing.
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        // The hash is a sum starting at 1. Swapping webservice and metroWebservice, or reordering
        // subsystems, leaves it unchanged, and null or array elements add nothing.
        int _hashCode = 1;
        if (null != getWebservice()) {
            _hashCode += getWebservice().hashCode();
        }
        if (null != getMetroWebservice()) {
            _hashCode += getMetroWebservice().hashCode();
        }
        if (null != getSubsystem()) {
            for (int i = 0; i < Array.getLength(getSubsystem()); ++i) {
                final Object obj = Array.get(getSubsystem(), i);
                if ((null != obj) && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (null != getVmID()) {
            _hashCode += getVmID().hashCode();
        }
        if (null != getObjecttypeConfigFile()) {
            _hashCode += getObjecttypeConfigFile().hashCode();
        }
        this.__hashCodeCalc = false;
        return _hashCode;
    }
}
