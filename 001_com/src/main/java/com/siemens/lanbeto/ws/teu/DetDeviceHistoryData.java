/*
 * Serializable bean with one detection device's history record: three optional boxed Short values
 * (task id, task version, parameter set number), arrays of DetDeviceHistoryDataLengthTruck and
 * DetDeviceHistoryDataData, system and device ids, a timestamp and an interval. Arrays are held by
 * reference, and the indexed accessors read and write inside them. toString, equals and hashCode
 * each cover every field. equals and hashCode are synchronized and keep per-instance guard fields
 * so that a reference cycle through the nested elements ends instead of recursing.
 */
package com.siemens.lanbeto.ws.teu;

public class DetDeviceHistoryData  implements java.io.Serializable {
    /**
     * The three Short fields are boxed so they can be absent: toString prints "null" for them,
     * equals matches null only with null, and hashCode adds nothing for them.
     */
    private java.lang.Short taskId;

    private java.lang.Short taskVersion;

    private java.lang.Short parameterSetNo;

    private DetDeviceHistoryDataLengthTruck[] lengthTruck;

    private DetDeviceHistoryDataData[] data;

    /**
     * Primitive fields always hold a value; after the no-arg constructor they are 0 until set.
     */
    private int systemId;

    private int detDeviceId;

    private long timeStamp;

    private short intervall;

    private static final long serialVersionUID = 42L;

    public DetDeviceHistoryData() {
    }

    /**
     * Array arguments are stored without copying, so later changes the caller makes to them show
     * up in this object.
     */
    public DetDeviceHistoryData(
           java.lang.Short taskId,
           java.lang.Short taskVersion,
           java.lang.Short parameterSetNo,
           DetDeviceHistoryDataLengthTruck[] lengthTruck,
           DetDeviceHistoryDataData[] data,
           int systemId,
           int detDeviceId,
           long timeStamp,
           short intervall) {
           this.taskId = taskId;
           this.taskVersion = taskVersion;
           this.parameterSetNo = parameterSetNo;
           this.lengthTruck = lengthTruck;
           this.data = data;
           this.systemId = systemId;
           this.detDeviceId = detDeviceId;
           this.timeStamp = timeStamp;
           this.intervall = intervall;
    }

    /**
     * Fields print in declaration order, for example "{ taskId=null taskVersion=2
     * parameterSetNo=null lengthTruck=[] data=null systemId=1 detDeviceId=4 timeStamp=0
     * intervall=60}"; each array element prints through its own toString.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" taskId=");
        sb.append(this.taskId);
        sb.append(" taskVersion=");
        sb.append(this.taskVersion);
        sb.append(" parameterSetNo=");
        sb.append(this.parameterSetNo);
        sb.append(" lengthTruck=");
        if (this.lengthTruck != null) {
            sb.append("[");
            int i = 0;
            // The break after the last element prevents a trailing separator, so three elements
            // print as "[a, b, c]".
            while (i < this.lengthTruck.length) {
                sb.append(this.lengthTruck[i]);
                i++;
                if (i >= this.lengthTruck.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" data=");
        if (this.data != null) {
            sb.append("[");
            int i = 0;
            while (i < this.data.length) {
                sb.append(this.data[i]);
                i++;
                if (i >= this.data.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" systemId=");
        sb.append(this.systemId);
        sb.append(" detDeviceId=");
        sb.append(this.detDeviceId);
        sb.append(" timeStamp=");
        sb.append(this.timeStamp);
        sb.append(" intervall=");
        sb.append(this.intervall);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the taskId value for this DetDeviceHistoryData.
     * 
     * @return taskId
     */
    public java.lang.Short getTaskId() {
        return taskId;
    }


    /**
     * Sets the taskId value for this DetDeviceHistoryData.
     * 
     * @param taskId
     */
    public void setTaskId(java.lang.Short taskId) {
        this.taskId = taskId;
    }


    /**
     * Gets the taskVersion value for this DetDeviceHistoryData.
     * 
     * @return taskVersion
     */
    public java.lang.Short getTaskVersion() {
        return taskVersion;
    }


    /**
     * Sets the taskVersion value for this DetDeviceHistoryData.
     * 
     * @param taskVersion
     */
    public void setTaskVersion(java.lang.Short taskVersion) {
        this.taskVersion = taskVersion;
    }


    /**
     * Gets the parameterSetNo value for this DetDeviceHistoryData.
     * 
     * @return parameterSetNo
     */
    public java.lang.Short getParameterSetNo() {
        return parameterSetNo;
    }


    /**
     * Sets the parameterSetNo value for this DetDeviceHistoryData.
     * 
     * @param parameterSetNo
     */
    public void setParameterSetNo(java.lang.Short parameterSetNo) {
        this.parameterSetNo = parameterSetNo;
    }


    /**
     * Gets the lengthTruck value for this DetDeviceHistoryData.
     * 
     * @return lengthTruck
     */
    public DetDeviceHistoryDataLengthTruck[] getLengthTruck() {
        return lengthTruck;
    }


    /**
     * Sets the lengthTruck value for this DetDeviceHistoryData.
     * 
     * @param lengthTruck
     */
    public void setLengthTruck(DetDeviceHistoryDataLengthTruck[] lengthTruck) {
        this.lengthTruck = lengthTruck;
    }

    /**
     * Indexes straight into the held array without resizing it; it throws NullPointerException if
     * lengthTruck is unset and ArrayIndexOutOfBoundsException outside 0 to length-1. The same
     * holds for the data accessors below.
     */
    public DetDeviceHistoryDataLengthTruck getLengthTruck(int i) {
        return this.lengthTruck[i];
    }

    public void setLengthTruck(int i, DetDeviceHistoryDataLengthTruck _value) {
        this.lengthTruck[i] = _value;
    }


    /**
     * Gets the data value for this DetDeviceHistoryData.
     * 
     * @return data
     */
    public DetDeviceHistoryDataData[] getData() {
        return data;
    }


    /**
     * Sets the data value for this DetDeviceHistoryData.
     * 
     * @param data
     */
    public void setData(DetDeviceHistoryDataData[] data) {
        this.data = data;
    }

    public DetDeviceHistoryDataData getData(int i) {
        return this.data[i];
    }

    public void setData(int i, DetDeviceHistoryDataData _value) {
        this.data[i] = _value;
    }


    /**
     * Gets the systemId value for this DetDeviceHistoryData.
     * 
     * @return systemId
     */
    public int getSystemId() {
        return systemId;
    }


    /**
     * Sets the systemId value for this DetDeviceHistoryData.
     * 
     * @param systemId
     */
    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }


    /**
     * Gets the detDeviceId value for this DetDeviceHistoryData.
     * 
     * @return detDeviceId
     */
    public int getDetDeviceId() {
        return detDeviceId;
    }


    /**
     * Sets the detDeviceId value for this DetDeviceHistoryData.
     * 
     * @param detDeviceId
     */
    public void setDetDeviceId(int detDeviceId) {
        this.detDeviceId = detDeviceId;
    }


    /**
     * Gets the timeStamp value for this DetDeviceHistoryData.
     * 
     * @return timeStamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }


    /**
     * Sets the timeStamp value for this DetDeviceHistoryData.
     * 
     * @param timeStamp
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }


    /**
     * Gets the intervall value for this DetDeviceHistoryData.
     * 
     * @return intervall
     */
    public short getIntervall() {
        return intervall;
    }


    /**
     * Sets the intervall value for this DetDeviceHistoryData.
     * 
     * @param intervall
     */
    public void setIntervall(short intervall) {
        this.intervall = intervall;
    }

    private Object __equalsCalc = null;
    /**
     * Two records are equal only when all nine fields match: Short fields by equals, arrays by
     * length and element equals, and primitives by ==.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DetDeviceHistoryData)) return false;
        DetDeviceHistoryData other = (DetDeviceHistoryData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While this instance is comparing, a nested call answers by identity with the object in
        // progress, so a cycle through the array elements ends.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Short values compare with equals rather than ==, so two separate Short objects holding
        // 300 still match. && stops at the first difference, which skips the remaining array
        // comparisons.
        _equals = true && 
            ((this.taskId==null && other.getTaskId()==null) || 
             (this.taskId!=null &&
              this.taskId.equals(other.getTaskId()))) &&
            ((this.taskVersion==null && other.getTaskVersion()==null) || 
             (this.taskVersion!=null &&
              this.taskVersion.equals(other.getTaskVersion()))) &&
            ((this.parameterSetNo==null && other.getParameterSetNo()==null) || 
             (this.parameterSetNo!=null &&
              this.parameterSetNo.equals(other.getParameterSetNo()))) &&
            ((this.lengthTruck==null && other.getLengthTruck()==null) || 
             (this.lengthTruck!=null &&
              java.util.Arrays.equals(this.lengthTruck, other.getLengthTruck()))) &&
            ((this.data==null && other.getData()==null) || 
             (this.data!=null &&
              java.util.Arrays.equals(this.data, other.getData()))) &&
            this.systemId == other.getSystemId() &&
            this.detDeviceId == other.getDetDeviceId() &&
            this.timeStamp == other.getTimeStamp() &&
            this.intervall == other.getIntervall();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each field's hash, with int overflow wrapping. The sum ignores element
     * order, so arrays that equals tells apart can share a hash.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Short.hashCode is the value itself, so taskId 5 adds exactly 5.
        if (getTaskId() != null) {
            _hashCode += getTaskId().hashCode();
        }
        if (getTaskVersion() != null) {
            _hashCode += getTaskVersion().hashCode();
        }
        if (getParameterSetNo() != null) {
            _hashCode += getParameterSetNo().hashCode();
        }
        if (getLengthTruck() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getLengthTruck());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getLengthTruck(), i);
                // Null elements add nothing, and elements that are arrays are skipped.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getData() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getData());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getData(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // systemId 1 and detDeviceId 4 add 5.
        _hashCode += getSystemId();
        _hashCode += getDetDeviceId();
        // Long.hashCode XORs the high and low 32 bits, so a timestamp below 2^32 adds its low 32
        // bits read as an int.
        _hashCode += new Long(getTimeStamp()).hashCode();
        // The short is widened to int and added, so a negative interval lowers the sum.
        _hashCode += getIntervall();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
