/*
 * Holds the identifying and placement data of one subsystem as a serializable bean. It has nine
 * nullable fields, which are set through the all-argument constructor or the setters and read
 * through the getters. toString, equals and hashCode all walk the same nine fields in the same
 * order. equals and hashCode each keep a per-instance flag, so a comparison or hash that loops
 * back to this object through a cyclic object graph stops instead of recursing without end. Both
 * methods are synchronized, so only the thread holding this object's lock touches those flags.
 */
package com.siemens.lanbeto.ws.topology;

import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;

public class SubsystemBase implements java.io.Serializable {



    private String shortname;

    private String hostname;

    private String city;

    private String name;

    private String serverClassname;

    private String webservicename;

    /**
     * This is the only field whose type is not String. It takes part in equals and hashCode
     * through its own equals and hashCode.
     */
    private SubsystemType subsystemType;

    private String region;

    private String subregion;

    /**
     * Leaves every field null. Such an instance hashes to 1 and equals any other all-null
     * SubsystemBase.
     */
    public SubsystemBase() {
    }

    /**
     * Assigns the nine arguments to the fields one to one, in declaration order. No argument is
     * checked, so any of them may be null.
     */
    public SubsystemBase(
          String shortname,
           String hostname,
           String city,
           String name,
           String serverClassname,
           String webservicename,
           SubsystemType subsystemType,
           String region,
           String subregion) {
       this.shortname = shortname;
       this.hostname = hostname;
       this.city = city;
       this.name = name;
       this.serverClassname = serverClassname;
       this.webservicename = webservicename;
       this.subsystemType = subsystemType;
       this.region = region;
       this.subregion = subregion;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        // getClass() gives the runtime class. For a plain SubsystemBase the superclass is Object,
        // so nothing is prepended. When this runs for a Subsystem instance, the superclass is
        // SubsystemBase, and Object's toString (class name and identity hash) is prepended before
        // the fields.
        if (getClass().getSuperclass() != null && getClass().getSuperclass() != Object.class)
            sb.append(super.toString());
        sb.append(" shortname=");
        sb.append(this.shortname);
        sb.append(" hostname=");
        sb.append(this.hostname);
        sb.append(" city=");
        sb.append(this.city);
        sb.append(" name=");
        sb.append(this.name);
        sb.append(" serverClassname=");
        sb.append(this.serverClassname);
        sb.append(" webservicename=");
        sb.append(this.webservicename);
        sb.append(" subsystemType=");
        sb.append(this.subsystemType);
        sb.append(" region=");
        sb.append(this.region);
        sb.append(" subregion=");
        sb.append(this.subregion);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the shortname value for this SubsystemBase.
     * 
     * @return shortname
     */
    public String getShortname() {
        return shortname;
    }


    /**
     * Sets the shortname value for this SubsystemBase.
     * 
     * @param shortname
     */
    public void setShortname(String shortname) {
        this.shortname = shortname;
    }


    /**
     * Gets the hostname value for this SubsystemBase.
     * 
     * @return hostname
     */
    public String getHostname() {
        return hostname;
    }


    /**
     * Sets the hostname value for this SubsystemBase.
     * 
     * @param hostname
     */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }


    /**
     * Gets the city value for this SubsystemBase.
     * 
     * @return city
     */
    public String getCity() {
        return city;
    }


    /**
     * Sets the city value for this SubsystemBase.
     * 
     * @param city
     */
    public void setCity(String city) {
        this.city = city;
    }


    /**
     * Gets the name value for this SubsystemBase.
     * 
     * @return name
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this SubsystemBase.
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the serverClassname value for this SubsystemBase.
     * 
     * @return serverClassname
     */
    public String getServerClassname() {
        return serverClassname;
    }


    /**
     * Sets the serverClassname value for this SubsystemBase.
     * 
     * @param serverClassname
     */
    public void setServerClassname(String serverClassname) {
        this.serverClassname = serverClassname;
    }


    /**
     * Gets the webservicename value for this SubsystemBase.
     * 
     * @return webservicename
     */
    public String getWebservicename() {
        return webservicename;
    }


    /**
     * Sets the webservicename value for this SubsystemBase.
     * 
     * @param webservicename
     */
    public void setWebservicename(String webservicename) {
        this.webservicename = webservicename;
    }


    /**
     * Gets the subsystemType value for this SubsystemBase.
     * 
     * @return subsystemType
     */
    public SubsystemType getSubsystemType() {
        return subsystemType;
    }


    /**
     * Sets the subsystemType value for this SubsystemBase.
     * 
     * @param subsystemType
     */
    public void setSubsystemType(SubsystemType subsystemType) {
        this.subsystemType = subsystemType;
    }


    /**
     * Gets the region value for this SubsystemBase.
     * 
     * @return region
     */
    public String getRegion() {
        return region;
    }


    /**
     * Sets the region value for this SubsystemBase.
     * 
     * @param region
     */
    public void setRegion(String region) {
        this.region = region;
    }


    /**
     * Gets the subregion value for this SubsystemBase.
     * 
     * @return subregion
     */
    public String getSubregion() {
        return subregion;
    }


    /**
     * Sets the subregion value for this SubsystemBase.
     * 
     * @param subregion
     */
    public void setSubregion(String subregion) {
        this.subregion = subregion;
    }

    /**
     * Holds the object currently being compared while equals runs, and is null at all other times.
     * This is what lets a re-entrant call on the same pair end early.
     */
    private Object __equalsCalc = null;

    @Override
    public synchronized boolean equals(Object obj) {
        // The check uses instanceof rather than an exact class match. A Subsystem passed here is
        // therefore accepted and compared on these nine base fields only.
        if (!(obj instanceof SubsystemBase)) return false;
        SubsystemBase other = (SubsystemBase) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null marker means this equals is already running higher up the same thread's
        // stack, because the lock is re-entrant. Returning true for the same object, and false for
        // any other, ends a cycle instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field pair matches when both sides are null, or when this side is non-null and its
        // equals accepts the other side. A null on only one side fails. Strings compare
        // case-sensitively, so a hostname of "A" does not match "a".
        _equals = true &&
                ((this.shortname == null && other.getShortname() == null) ||
                        (this.shortname != null &&
                                this.shortname.equals(other.getShortname()))) &&
                ((this.hostname == null && other.getHostname() == null) ||
                        (this.hostname != null &&
                                this.hostname.equals(other.getHostname()))) &&
                ((this.city == null && other.getCity() == null) ||
                        (this.city != null &&
                                this.city.equals(other.getCity()))) &&
                ((this.name == null && other.getName() == null) ||
                        (this.name != null &&
                                this.name.equals(other.getName()))) &&
                ((this.serverClassname == null && other.getServerClassname() == null) ||
                        (this.serverClassname != null &&
                                this.serverClassname.equals(other.getServerClassname()))) &&
                ((this.webservicename == null && other.getWebservicename() == null) ||
                        (this.webservicename != null &&
                                this.webservicename.equals(other.getWebservicename()))) &&
                ((this.subsystemType == null && other.getSubsystemType() == null) ||
                        (this.subsystemType != null &&
                                this.subsystemType.equals(other.getSubsystemType()))) &&
                ((this.region == null && other.getRegion() == null) ||
                        (this.region != null &&
                                this.region.equals(other.getRegion()))) &&
                ((this.subregion == null && other.getSubregion() == null) ||
                        (this.subregion != null &&
                                this.subregion.equals(other.getSubregion())));
        // The marker is cleared before returning so that the next, independent comparison does not
        // hit the early exit.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        // A nested call that reaches this object again while its hash is being summed adds 0,
        // which keeps the computation finite.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, and int overflow wraps silently.
        // For example, with only shortname set to "ab" (String hash 3105) the result is 3106.
        // Because addition ignores order, swapping equal strings between two fields keeps the hash
        // while equals turns false.
        int _hashCode = 1;
        if (getShortname() != null) {
            _hashCode += getShortname().hashCode();
        }
        if (getHostname() != null) {
            _hashCode += getHostname().hashCode();
        }
        if (getCity() != null) {
            _hashCode += getCity().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getServerClassname() != null) {
            _hashCode += getServerClassname().hashCode();
        }
        if (getWebservicename() != null) {
            _hashCode += getWebservicename().hashCode();
        }
        if (getSubsystemType() != null) {
            _hashCode += getSubsystemType().hashCode();
        }
        if (getRegion() != null) {
            _hashCode += getRegion().hashCode();
        }
        if (getSubregion() != null) {
            _hashCode += getSubregion().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * A fixed stream version. Serialized instances only read back into a class that declares the
     * same value.
     */
    private static final long serialVersionUID = 42L;

}
