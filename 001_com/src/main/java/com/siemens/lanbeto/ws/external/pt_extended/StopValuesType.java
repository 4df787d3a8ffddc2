/*
 * Serializable bean of a stop's values: the vehicle kind, cycle, speed, traffic-jam indicator, and
 * planned and predicted arrival and departure times. Numbers are boxed Integer and Short and times
 * are Calendar objects, all starting null, so an absent value is null rather than zero.
 */
package com.siemens.lanbeto.ws.external.pt_extended;

/**
 * Bean of the project's extended public-transport interface (namespace ws/external/pt_extended):
 * a stop with its values, as the OCIT-C server hands it out; only the members that are used.
 */
public class StopValuesType implements java.io.Serializable {
    private com.siemens.lanbeto.ws.external.pt_extended.StopValuesTypePtType ptType;
    /**
     * Unboxing a null cycle, speed or indicator into int or short throws NullPointerException, so
     * check for null first.
     */
    private java.lang.Integer cycle;
    private java.lang.Short speed;
    private java.lang.Short trafficJamIndicator;
    /**
     * Calendar is mutable and the getters return the stored object, so changing a returned time
     * changes the bean.
     */
    private java.util.Calendar arrivalPlan;
    private java.util.Calendar arrivalPrediction;
    private java.util.Calendar departurePlan;
    private java.util.Calendar departurePrediction;

    public StopValuesType() {
    }

    /**
     * When obtained through StopValuesTypePtType.fromValue, this is one of the shared instances,
     * so comparing it with tram or bus by == works.
     */
    public com.siemens.lanbeto.ws.external.pt_extended.StopValuesTypePtType getPtType() {
        return ptType;
    }

    public void setPtType(com.siemens.lanbeto.ws.external.pt_extended.StopValuesTypePtType ptType) {
        this.ptType = ptType;
    }

    public java.lang.Integer getCycle() {
        return cycle;
    }

    public void setCycle(java.lang.Integer cycle) {
        this.cycle = cycle;
    }

    public java.lang.Short getSpeed() {
        return speed;
    }

    public void setSpeed(java.lang.Short speed) {
        this.speed = speed;
    }

    public java.lang.Short getTrafficJamIndicator() {
        return trafficJamIndicator;
    }

    public void setTrafficJamIndicator(java.lang.Short trafficJamIndicator) {
        this.trafficJamIndicator = trafficJamIndicator;
    }

    public java.util.Calendar getArrivalPlan() {
        return arrivalPlan;
    }

    public void setArrivalPlan(java.util.Calendar arrivalPlan) {
        this.arrivalPlan = arrivalPlan;
    }

    public java.util.Calendar getArrivalPrediction() {
        return arrivalPrediction;
    }

    public void setArrivalPrediction(java.util.Calendar arrivalPrediction) {
        this.arrivalPrediction = arrivalPrediction;
    }

    public java.util.Calendar getDeparturePlan() {
        return departurePlan;
    }

    public void setDeparturePlan(java.util.Calendar departurePlan) {
        this.departurePlan = departurePlan;
    }

    public java.util.Calendar getDeparturePrediction() {
        return departurePrediction;
    }

    public void setDeparturePrediction(java.util.Calendar departurePrediction) {
        this.departurePrediction = departurePrediction;
    }
}
