/*
 * Serializable bean with one detection device's configuration: an array of DetDeviceCfgMQ entries,
 * lane numbers, optional coordinates, system and device ids, a primitive timestamp, an optional
 * boxed local timestamp and a DetDeviceCfgDetDeviceType. The constructor and setters store arrays
 * by reference without copying them, and the indexed accessors read and write inside whatever
 * array is held at the time. toString, equals and hashCode each cover every field, and arrays are
 * compared element by element. equals and hashCode are synchronized and use per-instance guard
 * fields so that reference cycles end.
 */
package com.siemens.lanbeto.ws.teu;

public class DetDeviceCfg  implements java.io.Serializable {
    private DetDeviceCfgMQ[] MQ;

    private short[] noLane;

    private CoordinatesAttributes coordinates;

    private int systemId;

    private int detDeviceId;

    private long timeStamp;

    /**
     * Boxed so that it can be absent, unlike timeStamp; equals treats null as matching only null,
     * and hashCode adds nothing for it.
     */
    private java.lang.Long timeStampLocal;

    private DetDeviceCfgDetDeviceType detDeviceType;

    private static final long serialVersionUID = 42L;

    public DetDeviceCfg() {
    }

    /**
     * Arrays passed here are kept as given, so if the caller later changes them, this object sees
     * the change.
     */
    public DetDeviceCfg(
           DetDeviceCfgMQ[] MQ,
           short[] noLane,
           CoordinatesAttributes coordinates,
           int systemId,
           int detDeviceId,
           long timeStamp,
           java.lang.Long timeStampLocal,
           DetDeviceCfgDetDeviceType detDeviceType) {
           this.MQ = MQ;
           this.noLane = noLane;
           this.coordinates = coordinates;
           this.systemId = systemId;
           this.detDeviceId = detDeviceId;
           this.timeStamp = timeStamp;
           this.timeStampLocal = timeStampLocal;
           this.detDeviceType = detDeviceType;
    }

    /**
     * Example output: "{ MQ=[{ noDetector=null no=3}] noLane=[1, 2] coordinates=null systemId=7
     * detDeviceId=3 timeStamp=0 timeStampLocal=null detDeviceType=OCM}"; a null array prints
     * "null" and an empty one prints "[]".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The runtime class is tested, so this branch is taken only for a subclass instance;
        // super.toString() then adds Object's class-name-and-hash text.
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" MQ=");
        if (this.MQ != null) {
            sb.append("[");
            int i = 0;
            // The break after the last element prevents a trailing separator, so {4, 5, 6} prints
            // as "[4, 5, 6]".
            while (i < this.MQ.length) {
                sb.append(this.MQ[i]);
                i++;
                if (i >= this.MQ.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" noLane=");
        if (this.noLane != null) {
            sb.append("[");
            int i = 0;
            while (i < this.noLane.length) {
                sb.append(this.noLane[i]);
                i++;
                if (i >= this.noLane.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" coordinates=");
        sb.append(this.coordinates);
        sb.append(" systemId=");
        sb.append(this.systemId);
        sb.append(" detDeviceId=");
        sb.append(this.detDeviceId);
        sb.append(" timeStamp=");
        sb.append(this.timeStamp);
        sb.append(" timeStampLocal=");
        sb.append(this.timeStampLocal);
        sb.append(" detDeviceType=");
        sb.append(this.detDeviceType);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the MQ value for this DetDeviceCfg.
     * 
     * @return MQ
     */
    public DetDeviceCfgMQ[] getMQ() {
        return MQ;
    }


    /**
     * Sets the MQ value for this DetDeviceCfg.
     * 
     * @param MQ
     */
    public void setMQ(DetDeviceCfgMQ[] MQ) {
        this.MQ = MQ;
    }

    /**
     * Indexes straight into the held array, which is never resized; it throws NullPointerException
     * when the array is unset and ArrayIndexOutOfBoundsException outside 0 to length-1.
     */
    public DetDeviceCfgMQ getMQ(int i) {
        return this.MQ[i];
    }

    public void setMQ(int i, DetDeviceCfgMQ _value) {
        this.MQ[i] = _value;
    }


    /**
     * Gets the noLane value for this DetDeviceCfg.
     * 
     * @return noLane
     */
    public short[] getNoLane() {
        return noLane;
    }


    /**
     * Sets the noLane value for this DetDeviceCfg.
     * 
     * @param noLane
     */
    public void setNoLane(short[] noLane) {
        this.noLane = noLane;
    }

    public short getNoLane(int i) {
        return this.noLane[i];
    }

    public void setNoLane(int i, short _value) {
        this.noLane[i] = _value;
    }


    /**
     * Gets the coordinates value for this DetDeviceCfg.
     * 
     * @return coordinates
     */
    public CoordinatesAttributes getCoordinates() {
        return coordinates;
    }


    /**
     * Sets the coordinates value for this DetDeviceCfg.
     * 
     * @param coordinates
     */
    public void setCoordinates(CoordinatesAttributes coordinates) {
        this.coordinates = coordinates;
    }


    /**
     * Gets the systemId value for this DetDeviceCfg.
     * 
     * @return systemId
     */
    public int getSystemId() {
        return systemId;
    }


    /**
     * Sets the systemId value for this DetDeviceCfg.
     * 
     * @param systemId
     */
    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }


    /**
     * Gets the detDeviceId value for this DetDeviceCfg.
     * 
     * @return detDeviceId
     */
    public int getDetDeviceId() {
        return detDeviceId;
    }


    /**
     * Sets the detDeviceId value for this DetDeviceCfg.
     * 
     * @param detDeviceId
     */
    public void setDetDeviceId(int detDeviceId) {
        this.detDeviceId = detDeviceId;
    }


    /**
     * Gets the timeStamp value for this DetDeviceCfg.
     * 
     * @return timeStamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }


    /**
     * Sets the timeStamp value for this DetDeviceCfg.
     * 
     * @param timeStamp
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }


    /**
     * Gets the timeStampLocal value for this DetDeviceCfg.
     * 
     * @return timeStampLocal
     */
    public java.lang.Long getTimeStampLocal() {
        return timeStampLocal;
    }


    /**
     * Sets the timeStampLocal value for this DetDeviceCfg.
     * 
     * @param timeStampLocal
     */
    public void setTimeStampLocal(java.lang.Long timeStampLocal) {
        this.timeStampLocal = timeStampLocal;
    }


    /**
     * Gets the detDeviceType value for this DetDeviceCfg.
     * 
     * @return detDeviceType
     */
    public DetDeviceCfgDetDeviceType getDetDeviceType() {
        return detDeviceType;
    }


    /**
     * Sets the detDeviceType value for this DetDeviceCfg.
     * 
     * @param detDeviceType
     */
    public void setDetDeviceType(DetDeviceCfgDetDeviceType detDeviceType) {
        this.detDeviceType = detDeviceType;
    }

    private Object __equalsCalc = null;
    /**
     * Two configs are equal when every field matches. Null fields match only null, arrays must
     * have the same length and equal elements per java.util.Arrays.equals (which uses each
     * element's equals), and primitives are compared with ==.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DetDeviceCfg)) return false;
        DetDeviceCfg other = (DetDeviceCfg) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison on this instance is in progress, a nested call answers by identity
        // with the object already being compared, so a cycle through coordinates or MQ elements
        // stops.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the fields are compared and cleared after, so the guard covers only this
        // call.
        __equalsCalc = obj;
        boolean _equals;
        // && stops at the first mismatch, so once an earlier field differs, the later array and
        // nested comparisons are skipped.
        _equals = true && 
            ((this.MQ==null && other.getMQ()==null) || 
             (this.MQ!=null &&
              java.util.Arrays.equals(this.MQ, other.getMQ()))) &&
            ((this.noLane==null && other.getNoLane()==null) || 
             (this.noLane!=null &&
              java.util.Arrays.equals(this.noLane, other.getNoLane()))) &&
            ((this.coordinates==null && other.getCoordinates()==null) || 
             (this.coordinates!=null &&
              this.coordinates.equals(other.getCoordinates()))) &&
            this.systemId == other.getSystemId() &&
            this.detDeviceId == other.getDetDeviceId() &&
            this.timeStamp == other.getTimeStamp() &&
            ((this.timeStampLocal==null && other.getTimeStampLocal()==null) || 
             (this.timeStampLocal!=null &&
              this.timeStampLocal.equals(other.getTimeStampLocal()))) &&
            ((this.detDeviceType==null && other.getDetDeviceType()==null) || 
             (this.detDeviceType!=null &&
              this.detDeviceType.equals(other.getDetDeviceType())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each field's hash; int overflow simply wraps. Because addition ignores
     * order, noLane {1, 2} and {2, 1} both add 3 (Short.hashCode is the value itself), while
     * equals still tells them apart.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getMQ() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMQ());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getMQ(), i);
                // Null elements add nothing, and any element that is itself an array is skipped
                // rather than hashed.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getNoLane() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getNoLane());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getNoLane(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCoordinates() != null) {
            _hashCode += getCoordinates().hashCode();
        }
        // Int fields add their own value, so systemId 7 and detDeviceId 3 add 10.
        _hashCode += getSystemId();
        _hashCode += getDetDeviceId();
        // Long.hashCode XORs the high and low 32 bits, so a timestamp of 0x100000001L adds 0.
        _hashCode += new Long(getTimeStamp()).hashCode();
        if (getTimeStampLocal() != null) {
            _hashCode += getTimeStampLocal().hashCode();
        }
        if (getDetDeviceType() != null) {
            _hashCode += getDetDeviceType().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
