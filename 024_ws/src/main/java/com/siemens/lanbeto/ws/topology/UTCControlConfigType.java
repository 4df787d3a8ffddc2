package com.siemens.lanbeto.ws.topology;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * The Class UTCControlConfigType.
 */
public class UTCControlConfigType  implements java.io.Serializable {
    
    /** The archive subsystems. */
    private java.lang.String[] archiveSubsystems;

    /** The not visualized subsystems. */
    private java.lang.String[] notVisualizedSubsystems;

    /**
     * Instantiates a new uTC control config type.
     */
    public UTCControlConfigType() {
    }

    /**
     * Instantiates a new uTC control config type.
     *
     * @param archiveSubsystems
     *            the archive subsystems
     * @param notVisualizedSubsystems
     *            the not visualized subsystems
     */
    public UTCControlConfigType(
           java.lang.String[] archiveSubsystems,
           java.lang.String[] notVisualizedSubsystems) {
           this.archiveSubsystems = archiveSubsystems;
           this.notVisualizedSubsystems = notVisualizedSubsystems;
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
        // Arrays are printed element by element. For example, {"a","b"} and null give "{
        // archiveSubsystems=[a, b] notVisualizedSubsystems=null}", and an empty array prints "[]".
        final StringBuffer sb = new StringBuffer();

        sb.append("{");
        
        final Class sc = getClass().getSuperclass();
        if (null != sc) {
            if (!sc.equals(Object.class)) {
                sb.append(super.toString());
            }
        }
        sb.append(" archiveSubsystems=");
        if (null != this.archiveSubsystems) {
            sb.append("[");
            for (int i = 0; i < this.archiveSubsystems.length; ++i) {
                sb.append(this.archiveSubsystems[i]);
                // The separator goes only between elements, so a single element prints as "[a]".
                if (i < (this.archiveSubsystems.length - 1)) {
                    sb.append(", ");
                }
            }
            sb.append("]");
        } else {
            sb.append("null");
        }

        sb.append(" notVisualizedSubsystems=");
        if (null != this.notVisualizedSubsystems) {
            sb.append("[");
            for (int i = 0; i < this.notVisualizedSubsystems.length; ++i) {
                sb.append(this.notVisualizedSubsystems[i]);
                if (i < (this.notVisualizedSubsystems.length - 1)) {
                    sb.append(", ");
                }
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the archive subsystems.
     * 
     * @return the archive subsystems
     */
    public java.lang.String[] getArchiveSubsystems() {
        return this.archiveSubsystems;
    }


    /**
     * Sets the archive subsystems.
     * 
     * @param archiveSubsystems
     *            the new archive subsystems
     */
    public void setArchiveSubsystems(final java.lang.String[] archiveSubsystems) {
        // Stores the caller's array itself, not a copy, so later changes to that array show here.
        this.archiveSubsystems = archiveSubsystems;
    }

    /**
     * Gets the archive subsystems.
     * 
     * @param i
     *            the i
     * @return the archive subsystems
     */
    public java.lang.String getArchiveSubsystems(final int i) {
        // Nothing is checked here. A null array throws NullPointerException, and an index outside
        // 0..length-1 throws ArrayIndexOutOfBoundsException.
        return this.archiveSubsystems[i];
    }

    /**
     * Sets the archive subsystems.
     * 
     * @param i
     *            the i
     * @param _value
     *            the _value
     */
    public void setArchiveSubsystems(final int i, final java.lang.String _value) {
        // Replaces one element in place. The array is never grown, so the index must already
        // exist.
        this.archiveSubsystems[i] = _value;
    }


    /**
     * Gets the not visualized subsystems.
     * 
     * @return the not visualized subsystems
     */
    public java.lang.String[] getNotVisualizedSubsystems() {
        return this.notVisualizedSubsystems;
    }


    /**
     * Sets the not visualized subsystems.
     * 
     * @param notVisualizedSubsystems
     *            the new not visualized subsystems
     */
    public void setNotVisualizedSubsystems(final java.lang.String[] notVisualizedSubsystems) {
        // Keeps the caller's array reference, as setArchiveSubsystems does.
        this.notVisualizedSubsystems = notVisualizedSubsystems;
    }

    /**
     * Gets the not visualized subsystems.
     * 
     * @param i
     *            the i
     * @return the not visualized subsystems
     */
    public java.lang.String getNotVisualizedSubsystems(final int i) {
        return this.notVisualizedSubsystems[i];
    }

    /**
     * Sets the not visualized subsystems.
     * 
     * @param i
     *            the i
     * @param _value
     *            the _value
     */
    public void setNotVisualizedSubsystems(final int i, final java.lang.String _value) {
        this.notVisualizedSubsystems[i] = _value;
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
        // Anything not of this type, null included, is unequal.
        if (!(obj instanceof UTCControlConfigType)) {
            return false;
        }
        final UTCControlConfigType other = (UTCControlConfigType) obj;
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // While a comparison runs, a nested call is answered by identity instead of recursing.
        if (null != this.__equalsCalc) {
            return (this.__equalsCalc == obj);
        }
        this.__equalsCalc = obj;
        final boolean _equals;
        // Arrays.equals compares elements in order, and a null element matches only null. A null
        // array equals only a null array, so null and an empty array are unequal.
        _equals = (null == this.archiveSubsystems && null == other.getArchiveSubsystems() || null != this.archiveSubsystems
                && Arrays.equals(this.archiveSubsystems, other.getArchiveSubsystems()))
            && (null == this.notVisualizedSubsystems && null == other.getNotVisualizedSubsystems() || null != this.notVisualizedSubsystems
                    && Arrays.equals(this.notVisualizedSubsystems, other.getNotVisualizedSubsystems()));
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
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        int _hashCode = 1;
        // Adds the hashes of non-null, non-array elements to a start of 1. Order is ignored, so
        // ["a","b"] and ["b","a"] hash alike, even across the two arrays. A null array, an empty
        // array and an all-null array each add nothing, which stays consistent with equals.
        if (null != getArchiveSubsystems()) {
            for (int i = 0; i < Array.getLength(getArchiveSubsystems()); ++i) {
                final Object obj = Array.get(getArchiveSubsystems(), i);
                if ((null != obj) && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (null != getNotVisualizedSubsystems()) {
            for (int i = 0; i < Array.getLength(getNotVisualizedSubsystems()); ++i) {
                final Object obj = Array.get(getNotVisualizedSubsystems(), i);
                if ((null != obj) && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        this.__hashCodeCalc = false;
        return _hashCode;
    }
}
