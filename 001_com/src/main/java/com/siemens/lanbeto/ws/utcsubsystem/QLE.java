/*
 * Holds seven int values on top of the fields inherited from MWtype, with plain getters and
 * setters and a text form. equals and hashCode are value-based and chain to the superclass. Both
 * methods are synchronized and use per-instance flags to cut off re-entrant calls, so comparing or
 * hashing object graphs that refer back to this instance ends instead of recursing without limit.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

public class QLE extends com.siemens.lanbeto.ws.utcsubsystem.MWtype  implements Serializable {
    private int state;
    private int ft;
    private int v;
    private int sb;
    private int maxQL;
    private int avgQL;
    private int dt;


    public String toString() {
        // The local buffer is named sb like the field, so inside this method the field has to be
        // read as this.sb.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // superclass
        Class sc = this.getClass().getSuperclass();
        // The superclass text is appended whenever the runtime class's direct superclass is not
        // Object, which for a plain QLE is MWtype.
        if ((sc != null) && (sc != Object.class)) {
        	sb.append(super.toString());
        }
        sb.append(" state=");
        sb.append(this.state);
        sb.append(" ft=");
        sb.append(this.ft);
        sb.append(" v=");
        sb.append(this.v);
        sb.append(" sb=");
        sb.append(this.sb);
        sb.append(" maxQL=");
        sb.append(this.maxQL);
        sb.append(" avgQL=");
        sb.append(this.avgQL);
        sb.append(" dt=");
        sb.append(this.dt);
        sb.append("}");
        return sb.toString();
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFt() {
        return this.ft;
    }

    public void setFt(int ft) {
        this.ft = ft;
    }

    public int getV() {
        return this.v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getSb() {
        return this.sb;
    }

    public void setSb(int sb) {
        this.sb = sb;
    }

    public int getMaxQL() {
        return this.maxQL;
    }

    public void setMaxQL(int maxQL) {
        this.maxQL = maxQL;
    }

    public int getAvgQL() {
        return this.avgQL;
    }

    public void setAvgQL(int avgQL) {
        this.avgQL = avgQL;
    }

    public int getDt() {
        return this.dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof QLE))
        	return false;
        final QLE other = (QLE) obj;
        if (obj == null)
        	return false;
        if (this == obj)
        	return true;
        // Non-null only while a comparison is in progress; a re-entrant call then answers true
        // only for the object already being compared, instead of recursing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass's equals must accept obj, and then all seven ints must match.
        _equals = super.equals(obj) &&
        this.state == other.getState() &&
        this.ft == other.getFt() &&
        this.v == other.getV() &&
        this.sb == other.getSb() &&
        this.maxQL == other.getMaxQL() &&
        this.avgQL == other.getAvgQL() &&
        this.dt == other.getDt();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call made while this hash is still being computed contributes 0 instead of
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: with superclass hash H, state 1, ft 2 and the other five ints 0, the result is
        // H + 3; large sums wrap around as Java int addition does.
        int _hashCode = super.hashCode();
        _hashCode += getState();
        _hashCode += getFt();
        _hashCode += getV();
        _hashCode += getSb();
        _hashCode += getMaxQL();
        _hashCode += getAvgQL();
        _hashCode += getDt();
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4009L;

}
