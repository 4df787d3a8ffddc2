/*
 * Holds one telegram as a serializable bean of eight values: a long and a short stored as
 * primitives, and six unsigned Axis numbers (two UnsignedShort, four UnsignedByte) that may be
 * null. It is filled through the all-fields constructor or through setters after the no-argument
 * constructor, with no validation. OevAmliTelegrammType nests an instance of it and uses its
 * equals, hashCode and toString. equals and hashCode use the same re-entry guards as that type,
 * comparing primitives with == and reference fields null-safely.
 */
package com.siemens.lanbeto.ws.ocit;

public class OevTelegrammType  implements java.io.Serializable {
    /**
     * Primitive, so it defaults to 0, cannot be null and is compared with ==.
     */
    private long oevMeldepunktnummer;

    /**
     * UnsignedShort holds 0 to 65535; like every reference field here it stays null until set.
     */
    private org.apache.axis.types.UnsignedShort oevLinie;

    private org.apache.axis.types.UnsignedByte oevKurs;

    private org.apache.axis.types.UnsignedShort oevRoute;

    private org.apache.axis.types.UnsignedByte oevPrioritaet;

    private org.apache.axis.types.UnsignedByte oevZugslaenge;

    private org.apache.axis.types.UnsignedByte oevRichtungHand;

    /**
     * Signed 16-bit value, so unlike the unsigned fields it can be negative; it defaults to 0.
     */
    private short oevFahrplanabw;

    /**
     * Primitive fields start at 0 and reference fields at null.
     */
    public OevTelegrammType() {
    }

    /**
     * Stores the arguments as given, with no checks beyond the ranges the argument types already
     * hold.
     */
    public OevTelegrammType(
           long oevMeldepunktnummer,
           org.apache.axis.types.UnsignedShort oevLinie,
           org.apache.axis.types.UnsignedByte oevKurs,
           org.apache.axis.types.UnsignedShort oevRoute,
           org.apache.axis.types.UnsignedByte oevPrioritaet,
           org.apache.axis.types.UnsignedByte oevZugslaenge,
           org.apache.axis.types.UnsignedByte oevRichtungHand,
           short oevFahrplanabw) {
           this.oevMeldepunktnummer = oevMeldepunktnummer;
           this.oevLinie = oevLinie;
           this.oevKurs = oevKurs;
           this.oevRoute = oevRoute;
           this.oevPrioritaet = oevPrioritaet;
           this.oevZugslaenge = oevZugslaenge;
           this.oevRichtungHand = oevRichtungHand;
           this.oevFahrplanabw = oevFahrplanabw;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        // For a direct instance the superclass is Object and nothing is prepended; for a subclass
        // instance, Object's toString is written first.
        Class<?> sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        // Primitives print as decimal numbers and null references as null, e.g. {
        // oevMeldepunktnummer=12 oevLinie=null ... oevFahrplanabw=-4}.
        sb.append(" oevMeldepunktnummer=").append(oevMeldepunktnummer);
        sb.append(" oevLinie=").append(oevLinie);
        sb.append(" oevKurs=").append(oevKurs);
        sb.append(" oevRoute=").append(oevRoute);
        sb.append(" oevPrioritaet=").append(oevPrioritaet);
        sb.append(" oevZugslaenge=").append(oevZugslaenge);
        sb.append(" oevRichtungHand=").append(oevRichtungHand);
        sb.append(" oevFahrplanabw=").append(oevFahrplanabw);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the oevMeldepunktnummer value for this OevTelegrammType.
     * 
     * @return oevMeldepunktnummer
     */
    public long getOevMeldepunktnummer() {
        return oevMeldepunktnummer;
    }


    /**
     * Sets the oevMeldepunktnummer value for this OevTelegrammType.
     * 
     * @param oevMeldepunktnummer
     */
    public void setOevMeldepunktnummer(long oevMeldepunktnummer) {
        this.oevMeldepunktnummer = oevMeldepunktnummer;
    }


    /**
     * Gets the oevLinie value for this OevTelegrammType.
     * 
     * @return oevLinie
     */
    public org.apache.axis.types.UnsignedShort getOevLinie() {
        return oevLinie;
    }


    /**
     * Sets the oevLinie value for this OevTelegrammType.
     * 
     * @param oevLinie
     */
    public void setOevLinie(org.apache.axis.types.UnsignedShort oevLinie) {
        this.oevLinie = oevLinie;
    }


    /**
     * Gets the oevKurs value for this OevTelegrammType.
     * 
     * @return oevKurs
     */
    public org.apache.axis.types.UnsignedByte getOevKurs() {
        return oevKurs;
    }


    /**
     * Sets the oevKurs value for this OevTelegrammType.
     * 
     * @param oevKurs
     */
    public void setOevKurs(org.apache.axis.types.UnsignedByte oevKurs) {
        this.oevKurs = oevKurs;
    }


    /**
     * Gets the oevRoute value for this OevTelegrammType.
     * 
     * @return oevRoute
     */
    public org.apache.axis.types.UnsignedShort getOevRoute() {
        return oevRoute;
    }


    /**
     * Sets the oevRoute value for this OevTelegrammType.
     * 
     * @param oevRoute
     */
    public void setOevRoute(org.apache.axis.types.UnsignedShort oevRoute) {
        this.oevRoute = oevRoute;
    }


    /**
     * Gets the oevPrioritaet value for this OevTelegrammType.
     * 
     * @return oevPrioritaet
     */
    public org.apache.axis.types.UnsignedByte getOevPrioritaet() {
        return oevPrioritaet;
    }


    /**
     * Sets the oevPrioritaet value for this OevTelegrammType.
     * 
     * @param oevPrioritaet
     */
    public void setOevPrioritaet(org.apache.axis.types.UnsignedByte oevPrioritaet) {
        this.oevPrioritaet = oevPrioritaet;
    }


    /**
     * Gets the oevZugslaenge value for this OevTelegrammType.
     * 
     * @return oevZugslaenge
     */
    public org.apache.axis.types.UnsignedByte getOevZugslaenge() {
        return oevZugslaenge;
    }


    /**
     * Sets the oevZugslaenge value for this OevTelegrammType.
     * 
     * @param oevZugslaenge
     */
    public void setOevZugslaenge(org.apache.axis.types.UnsignedByte oevZugslaenge) {
        this.oevZugslaenge = oevZugslaenge;
    }


    /**
     * Gets the oevRichtungHand value for this OevTelegrammType.
     * 
     * @return oevRichtungHand
     */
    public org.apache.axis.types.UnsignedByte getOevRichtungHand() {
        return oevRichtungHand;
    }


    /**
     * Sets the oevRichtungHand value for this OevTelegrammType.
     * 
     * @param oevRichtungHand
     */
    public void setOevRichtungHand(org.apache.axis.types.UnsignedByte oevRichtungHand) {
        this.oevRichtungHand = oevRichtungHand;
    }


    /**
     * Gets the oevFahrplanabw value for this OevTelegrammType.
     * 
     * @return oevFahrplanabw
     */
    public short getOevFahrplanabw() {
        return oevFahrplanabw;
    }


    /**
     * Sets the oevFahrplanabw value for this OevTelegrammType.
     * 
     * @param oevFahrplanabw
     */
    public void setOevFahrplanabw(short oevFahrplanabw) {
        this.oevFahrplanabw = oevFahrplanabw;
    }

    /**
     * Re-entry marker for equals: holds the object under comparison while the fields are being
     * compared, null otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails instanceof and returns false here.
        if (!(obj instanceof OevTelegrammType)) return false;
        OevTelegrammType other = (OevTelegrammType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Seen only on a re-entrant call during a comparison on this instance; it answers by
        // identity with the object currently being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The two primitives compare with ==, and each reference field matches when both are null
        // or when this side equals the other; the first mismatch ends the chain.
        _equals = true && 
            this.oevMeldepunktnummer == other.getOevMeldepunktnummer() &&
            ((this.oevLinie==null && other.getOevLinie()==null) || 
             (this.oevLinie!=null &&
              this.oevLinie.equals(other.getOevLinie()))) &&
            ((this.oevKurs==null && other.getOevKurs()==null) || 
             (this.oevKurs!=null &&
              this.oevKurs.equals(other.getOevKurs()))) &&
            ((this.oevRoute==null && other.getOevRoute()==null) || 
             (this.oevRoute!=null &&
              this.oevRoute.equals(other.getOevRoute()))) &&
            ((this.oevPrioritaet==null && other.getOevPrioritaet()==null) || 
             (this.oevPrioritaet!=null &&
              this.oevPrioritaet.equals(other.getOevPrioritaet()))) &&
            ((this.oevZugslaenge==null && other.getOevZugslaenge()==null) || 
             (this.oevZugslaenge!=null &&
              this.oevZugslaenge.equals(other.getOevZugslaenge()))) &&
            ((this.oevRichtungHand==null && other.getOevRichtungHand()==null) || 
             (this.oevRichtungHand!=null &&
              this.oevRichtungHand.equals(other.getOevRichtungHand()))) &&
            this.oevFahrplanabw == other.getOevFahrplanabw();
        // If a field's equals throws, this reset is skipped and later calls answer by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Long.hashCode folds the 64 bits as (int)(v ^ (v >>> 32)), so a number below 2^32, such
        // as 4711, adds exactly 4711.
        _hashCode += new Long(getOevMeldepunktnummer()).hashCode();
        if (getOevLinie() != null) {
            _hashCode += getOevLinie().hashCode();
        }
        if (getOevKurs() != null) {
            _hashCode += getOevKurs().hashCode();
        }
        if (getOevRoute() != null) {
            _hashCode += getOevRoute().hashCode();
        }
        if (getOevPrioritaet() != null) {
            _hashCode += getOevPrioritaet().hashCode();
        }
        if (getOevZugslaenge() != null) {
            _hashCode += getOevZugslaenge().hashCode();
        }
        if (getOevRichtungHand() != null) {
            _hashCode += getOevRichtungHand().hashCode();
        }
        // The short is added as its signed numeric value; with all references null,
        // oevMeldepunktnummer 4711 and oevFahrplanabw -4 give 1 + 4711 - 4 = 4708.
        _hashCode += getOevFahrplanabw();
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Fixed serial version identifier; changing it makes the default serialization reject
     * previously serialized instances.
     */
    private static final long serialVersionUID = 42L;

}
