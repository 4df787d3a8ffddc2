/*
 * Serializable value object holding one SteuergeraeteType reference, a group number, a Calendar
 * timestamp and an int change value. Fields are filled either through the four-argument
 * constructor or through setters after the no-argument one. equals and hashCode combine every
 * field, comparing steuergeraet and time through their own equals and hashCode. Both use
 * per-instance flags, under the object's lock, that stop endless recursion when object graphs
 * refer back to each other. toString renders all fields on one brace-wrapped line.
 */
package com.siemens.lanbeto.ws.motionsimulation;

import java.io.Serializable;
import java.util.Calendar;

public class SignalgruppenDaten  implements Serializable {
    private SteuergeraeteType steuergeraet;
    private int signalgruppenNr;
    private Calendar time;
    private int signalgruppenwechsel;
    /**
     * Declared explicitly so serialization does not derive a version number from the class
     * structure; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves references null and ints zero; callers then fill the fields through the setters.
     */
    public SignalgruppenDaten() {
    }

    public SignalgruppenDaten(
           SteuergeraeteType steuergeraet,
           int signalgruppenNr, 
           Calendar time,
           int signalgruppenwechsel) {
           this.steuergeraet = steuergeraet;
           this.signalgruppenNr = signalgruppenNr;
           this.time = time;
           this.signalgruppenwechsel = signalgruppenwechsel;
    }

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("{");
			// For a direct instance this is Object, so nothing is prepended; only a subclass
			// instance passes the check, and super.toString() here is Object's version.
			Class sc = getClass().getSuperclass();
			if (sc != null && sc != Object.class) {
				sb.append(super.toString());
			}
			sb.append(" steuergeraet=");
			// append(Object) writes null for a null reference, otherwise the referenced object's
			// own brace-wrapped toString.
			sb.append(this.steuergeraet);
			sb.append(" signalgruppenNr=");
			sb.append(this.signalgruppenNr);
			sb.append(" time=");
			// A null time leaves the value blank, e.g. { steuergeraet=null signalgruppenNr=5 time=
			// signalgruppenwechsel=1}; otherwise the Calendar's Date form is printed.
			if (this.time != null) {
			  sb.append(this.time.getTime());
			}
			sb.append(" signalgruppenwechsel=");
			sb.append(this.signalgruppenwechsel);
			sb.append("}");
			return sb.toString();
		}


    /**
     * Gets the steuergeraet value for this SignalgruppenDaten.
     * 
     * @return steuergeraet
     */
    public SteuergeraeteType getSteuergeraet() {
        return steuergeraet;
    }


    /**
     * Sets the steuergeraet value for this SignalgruppenDaten.
     * 
     * @param steuergeraet
     */
    public void setSteuergeraet(SteuergeraeteType steuergeraet) {
        this.steuergeraet = steuergeraet;
    }


    /**
     * Gets the signalgruppenNr value for this SignalgruppenDaten.
     * 
     * @return signalgruppenNr
     */
    public int getSignalgruppenNr() {
        return signalgruppenNr;
    }


    /**
     * Sets the signalgruppenNr value for this SignalgruppenDaten.
     * 
     * @param signalgruppenNr
     */
    public void setSignalgruppenNr(int signalgruppenNr) {
        this.signalgruppenNr = signalgruppenNr;
    }


    /**
     * Gets the time value for this SignalgruppenDaten.
     * 
     * @return time
     */
    public java.util.Calendar getTime() {
        // Returns the stored reference itself, so changing the returned Calendar changes this
        // object's equality and hash code.
        return time;
    }


    /**
     * Sets the time value for this SignalgruppenDaten.
     * 
     * @param time
     */
    public void setTime(java.util.Calendar time) {
        this.time = time;
    }


    /**
     * Gets the signalgruppenwechsel value for this SignalgruppenDaten.
     * 
     * @return signalgruppenwechsel
     */
    public int getSignalgruppenwechsel() {
        return signalgruppenwechsel;
    }


    /**
     * Sets the signalgruppenwechsel value for this SignalgruppenDaten.
     * 
     * @param signalgruppenwechsel
     */
    public void setSignalgruppenwechsel(int signalgruppenwechsel) {
        this.signalgruppenwechsel = signalgruppenwechsel;
    }

    /**
     * Holds the object being compared and is non-null only while equals runs, so a nested call
     * from a cyclic graph answers by identity instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails instanceof, so null returns false here before the later null check
        // is reached.
        if (! (obj instanceof SignalgruppenDaten))
			return false;
		SignalgruppenDaten other = (SignalgruppenDaten) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.steuergeraet==null && other.getSteuergeraet()==null) || 
             (this.steuergeraet!=null &&
              this.steuergeraet.equals(other.getSteuergeraet()))) &&
            this.signalgruppenNr == other.getSignalgruppenNr() &&
            ((this.time==null && other.getTime()==null) || 
             (this.time!=null &&
              this.time.equals(other.getTime()))) &&
            this.signalgruppenwechsel == other.getSignalgruppenwechsel();
        // Cleared before returning so the next call compares all fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a re-entrant call on the same object returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sum of the field hashes, starting at 1: with null steuergeraet and time, signalgruppenNr
        // 3 and signalgruppenwechsel 2, the result is 1 + 3 + 2 = 6; int addition wraps on
        // overflow.
        int _hashCode = 1;
        if (getSteuergeraet() != null) {
            _hashCode += getSteuergeraet().hashCode();
        }
        _hashCode += getSignalgruppenNr();
        if (getTime() != null) {
            _hashCode += getTime().hashCode();
        }
        _hashCode += getSignalgruppenwechsel();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
