/*
 * Holds a single vehicle value as a serializable bean with null-tolerant equality, hashing and a
 * text form. equals and hashCode each keep a per-instance flag, so a reference cycle that runs
 * back into the same object ends instead of recursing forever.
 */
package com.siemens.lanbeto.ws.vehicle;

public class VehiclePositionData implements java.io.Serializable {
    /**
     * May be null; equals, hashCode and toString all treat a null vehicle as a valid state.
     */
    private VehiclePositionDataVehicle vehicle;

    private static final long serialVersionUID = 42L;

    public VehiclePositionData() {
    }

    public VehiclePositionData(
           VehiclePositionDataVehicle vehicle) {
           this.vehicle = vehicle;
    }


    /**
     * Gets the vehicle value for this VehiclePositionData.
     * 
     * @return vehicle
     */
    public VehiclePositionDataVehicle getVehicle() {
        return vehicle;
    }


    /**
     * Sets the vehicle value for this VehiclePositionData.
     * 
     * @param vehicle
     */
    public void setVehicle(VehiclePositionDataVehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Set to the object under comparison for the length of one equals call, then cleared. A nested
     * call on this instance against that same object answers true at once, and against any other
     * object it answers false.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VehiclePositionData)) return false;
        VehiclePositionData other = (VehiclePositionData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        // Two null vehicles count as equal; otherwise the comparison is delegated to the vehicle's
        // own equals.
        boolean _equals;
        _equals = true && 
            ((this.vehicle==null && other.getVehicle()==null) || 
             (this.vehicle!=null &&
              this.vehicle.equals(other.getVehicle())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Re-entry during the same computation returns 0, which breaks cycles. With a vehicle
        // hashing to 10 the result is 1 + 10 = 11, and with no vehicle it is 1.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getVehicle() != null) {
            _hashCode += getVehicle().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("{");
        Class<?> superclass = getClass().getSuperclass();
        // Skipped for a direct instance, whose superclass is Object.
        if (superclass != null && superclass != Object.class) {
            str.append(super.toString());
        }
        str.append(" vehicle=");
        str.append(this.vehicle);
        str.append("}");
        return str.toString();
    }

}
