/*
 * Serializable holder of a nested UTCControlConfigType and three nullable Boolean flags. toString,
 * equals and hashCode each cover these four members in declaration order. The nested config's own
 * methods decide how it prints, compares and hashes, so its rules carry into this class.
 */
package com.siemens.lanbeto.ws.topology;

public class HostConcertserver  implements java.io.Serializable {
    /**
     * Kept by reference, so changes made to the config through another reference show up here and
     * can change this object's hash.
     */
    private UTCControlConfigType UTCControlConfig;

    private java.lang.Boolean isApplicationServer;

    private java.lang.Boolean isCommunicationServer;

    private java.lang.Boolean isGuiServer;

    private static final long serialVersionUID = 42L;

    /**
     * All four members start null.
     */
    public HostConcertserver() {
    }

    /**
     * Stores the config reference as given, without copying it.
     */
    public HostConcertserver(
           UTCControlConfigType UTCControlConfig,
           java.lang.Boolean isApplicationServer,
           java.lang.Boolean isCommunicationServer,
           java.lang.Boolean isGuiServer) {
           this.UTCControlConfig = UTCControlConfig;
           this.isApplicationServer = isApplicationServer;
           this.isCommunicationServer = isCommunicationServer;
           this.isGuiServer = isGuiServer;
    }

    /**
     * Prints the nested config through its own toString and the flags as true, false or null.
     */
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" UTCControlConfig=");
        sb.append(this.UTCControlConfig);
        sb.append(" isApplicationServer=");
        sb.append(this.isApplicationServer);
        sb.append(" isCommunicationServer=");
        sb.append(this.isCommunicationServer);
        sb.append(" isGuiServer=");
        sb.append(this.isGuiServer);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the UTCControlConfig value for this HostConcertserver.
     * 
     * @return UTCControlConfig
     */
    public UTCControlConfigType getUTCControlConfig() {
        return UTCControlConfig;
    }


    /**
     * Sets the UTCControlConfig value for this HostConcertserver.
     * 
     * @param UTCControlConfig
     */
    public void setUTCControlConfig(UTCControlConfigType UTCControlConfig) {
        this.UTCControlConfig = UTCControlConfig;
    }


    /**
     * Gets the isApplicationServer value for this HostConcertserver.
     * 
     * @return isApplicationServer
     */
    public java.lang.Boolean getIsApplicationServer() {
        return isApplicationServer;
    }


    /**
     * Sets the isApplicationServer value for this HostConcertserver.
     * 
     * @param isApplicationServer
     */
    public void setIsApplicationServer(java.lang.Boolean isApplicationServer) {
        this.isApplicationServer = isApplicationServer;
    }


    /**
     * Gets the isCommunicationServer value for this HostConcertserver.
     * 
     * @return isCommunicationServer
     */
    public java.lang.Boolean getIsCommunicationServer() {
        return isCommunicationServer;
    }


    /**
     * Sets the isCommunicationServer value for this HostConcertserver.
     * 
     * @param isCommunicationServer
     */
    public void setIsCommunicationServer(java.lang.Boolean isCommunicationServer) {
        this.isCommunicationServer = isCommunicationServer;
    }


    /**
     * Gets the isGuiServer value for this HostConcertserver.
     * 
     * @return isGuiServer
     */
    public java.lang.Boolean getIsGuiServer() {
        return isGuiServer;
    }


    /**
     * Sets the isGuiServer value for this HostConcertserver.
     * 
     * @param isGuiServer
     */
    public void setIsGuiServer(java.lang.Boolean isGuiServer) {
        this.isGuiServer = isGuiServer;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Equal when the config and each flag are pairwise both null or equal by their own equals,
     * stopping at the first mismatch. If comparing the config leads back into this object's equals
     * on the same thread, the __equalsCalc guard answers by identity.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof HostConcertserver)) return false;
        HostConcertserver other = (HostConcertserver) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.UTCControlConfig==null && other.getUTCControlConfig()==null) || 
             (this.UTCControlConfig!=null &&
              this.UTCControlConfig.equals(other.getUTCControlConfig()))) &&
            ((this.isApplicationServer==null && other.getIsApplicationServer()==null) || 
             (this.isApplicationServer!=null &&
              this.isApplicationServer.equals(other.getIsApplicationServer()))) &&
            ((this.isCommunicationServer==null && other.getIsCommunicationServer()==null) || 
             (this.isCommunicationServer!=null &&
              this.isCommunicationServer.equals(other.getIsCommunicationServer()))) &&
            ((this.isGuiServer==null && other.getIsGuiServer()==null) || 
             (this.isGuiServer!=null &&
              this.isGuiServer.equals(other.getIsGuiServer())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Adds the hashes of the non-null members to 1. For example, a null config with only
     * isGuiServer set to FALSE gives 1 + 1237 = 1238.
     */
    public synchronized int hashCode() {
        // A call that arrives while a hash is already being computed, such as one reached through
        // the nested config, returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getUTCControlConfig() != null) {
            _hashCode += getUTCControlConfig().hashCode();
        }
        if (getIsApplicationServer() != null) {
            _hashCode += getIsApplicationServer().hashCode();
        }
        if (getIsCommunicationServer() != null) {
            _hashCode += getIsCommunicationServer().hashCode();
        }
        if (getIsGuiServer() != null) {
            _hashCode += getIsGuiServer().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
