/*
 * Serializable data holder for one host entry: two arrays (VM and HostTimeserver), one optional
 * object per server role, and the host's short name, domain name and RMI registry port. Every
 * member may be null. It can be filled through the no-argument constructor plus setters, or
 * through the all-argument constructor. toString, equals and hashCode walk the same sixteen
 * members in the same order and hand each member to its own methods, so nested role objects print,
 * compare and hash by their own rules. equals and hashCode are synchronized and use per-instance
 * flags to stop re-entrant calls while a comparison or hash is under way.
 */
package com.siemens.lanbeto.ws.topology;

public class Host  implements java.io.Serializable {
    /**
     * The array reference is stored as given, and the indexed accessors read and write into it in
     * place, so it must be set before they are used.
     */
    private VM[] VM;

    private HostTimeserver[] timeserver;

    private HostDbserver dbserver;

    private HostConfigurationserver configurationserver;

    private HostClient client;

    /**
     * Typed as plain Object, so equals, hashCode and toString depend entirely on whatever the
     * stored object's own class provides.
     */
    private java.lang.Object bemaserver;

    private HostSupplyserver supplyserver;

    private HostNgsconfigserver ngsconfigserver;

    private HostConcertserver concertserver;

    private HostLicenseManagementServer licenseManagementServer;

    private HostUserManagementServer userManagementServer;

    private HostSystemStatusServer systemStatusServer;

    private HostVDServer VDServer;

    private java.lang.String shortname;

    private java.lang.String domainName;

    /**
     * Held as BigInteger, so equality is by numeric value, and no range check is applied to what
     * is stored.
     */
    private java.math.BigInteger rmiRegistryPort;

    /**
     * Fixed stream identifier; changing it makes previously serialized Host objects fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every member null, including both arrays, so the indexed get and set methods throw
     * NullPointerException until setVM or setTimeserver supplies an array.
     */
    public Host() {
    }

    /**
     * Assigns every argument directly and keeps the two array references without copying them, so
     * later writes through the caller's array are visible through this Host, and the reverse.
     */
    public Host(
           VM[] VM,
           HostTimeserver[] timeserver,
           HostDbserver dbserver,
           HostConfigurationserver configurationserver,
           HostClient client,
           java.lang.Object bemaserver,
           HostSupplyserver supplyserver,
           HostNgsconfigserver ngsconfigserver,
           HostConcertserver concertserver,
           HostLicenseManagementServer licenseManagementServer,
           HostUserManagementServer userManagementServer,
           HostSystemStatusServer systemStatusServer,
           HostVDServer VDServer,
           java.lang.String shortname,
           java.lang.String domainName,
           java.math.BigInteger rmiRegistryPort) {
           this.VM = VM;
           this.timeserver = timeserver;
           this.dbserver = dbserver;
           this.configurationserver = configurationserver;
           this.client = client;
           this.bemaserver = bemaserver;
           this.supplyserver = supplyserver;
           this.ngsconfigserver = ngsconfigserver;
           this.concertserver = concertserver;
           this.licenseManagementServer = licenseManagementServer;
           this.userManagementServer = userManagementServer;
           this.systemStatusServer = systemStatusServer;
           this.VDServer = VDServer;
           this.shortname = shortname;
           this.domainName = domainName;
           this.rmiRegistryPort = rmiRegistryPort;
    }

    /**
     * Builds a brace-wrapped list of space-separated name=value pairs in which arrays are expanded
     * element by element. For example, VM null and a two-element timeserver array holding t1 and
     * t2 give a string starting with "{ VM=null timeserver=[t1, t2] dbserver=".
     */
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // The branch runs only when the runtime class is a subclass of Host; in this code
        // super.toString() resolves to Object's version, which adds the class name and identity
        // hash.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" VM=");
        // An empty array prints as [] while a null array prints as null, so the two cases stay
        // distinguishable in the output.
        if (this.VM != null) {
            sb.append("[");
            for (int i = 0; i < this.VM.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.VM[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" timeserver=");
        if (this.timeserver != null) {
            sb.append("[");
            for (int i = 0; i < this.timeserver.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.timeserver[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        // Single-valued members are appended directly; StringBuffer renders a null reference as
        // the text null, so no explicit check is needed here.
        sb.append(" dbserver=");
        sb.append(this.dbserver);
        sb.append(" configurationserver=");
        sb.append(this.configurationserver);
        sb.append(" client=");
        sb.append(this.client);
        sb.append(" bemaserver=");
        sb.append(this.bemaserver);
        sb.append(" supplyserver=");
        sb.append(this.supplyserver);
        sb.append(" ngsconfigserver=");
        sb.append(this.ngsconfigserver);
        sb.append(" concertserver=");
        sb.append(this.concertserver);
        sb.append(" licenseManagementServer=");
        sb.append(this.licenseManagementServer);
        sb.append(" userManagementServer=");
        sb.append(this.userManagementServer);
        sb.append(" systemStatusServer=");
        sb.append(this.systemStatusServer);
        sb.append(" VDServer=");
        sb.append(this.VDServer);
        sb.append(" shortname=");
        sb.append(this.shortname);
        sb.append(" domainName=");
        sb.append(this.domainName);
        sb.append(" rmiRegistryPort=");
        sb.append(this.rmiRegistryPort);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the VM value for this Host.
     * 
     * @return VM
     */
    public VM[] getVM() {
        return VM;
    }


    /**
     * Sets the VM value for this Host.
     * 
     * @param VM
     */
    public void setVM(VM[] VM) {
        this.VM = VM;
    }

    /**
     * Reads one element directly; a null array throws NullPointerException and an index outside
     * 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public VM getVM(int i) {
        return this.VM[i];
    }

    /**
     * Overwrites an existing slot only; the array is never grown, so the index must already be in
     * range and the array must already be set.
     */
    public void setVM(int i, VM _value) {
        this.VM[i] = _value;
    }


    /**
     * Gets the timeserver value for this Host.
     * 
     * @return timeserver
     */
    public HostTimeserver[] getTimeserver() {
        return timeserver;
    }


    /**
     * Sets the timeserver value for this Host.
     * 
     * @param timeserver
     */
    public void setTimeserver(HostTimeserver[] timeserver) {
        this.timeserver = timeserver;
    }

    /**
     * Same rules as getVM(int): the array must be set and the index in range.
     */
    public HostTimeserver getTimeserver(int i) {
        return this.timeserver[i];
    }

    /**
     * Writes into the existing timeserver array without resizing it.
     */
    public void setTimeserver(int i, HostTimeserver _value) {
        this.timeserver[i] = _value;
    }


    /**
     * Gets the dbserver value for this Host.
     * 
     * @return dbserver
     */
    public HostDbserver getDbserver() {
        return dbserver;
    }


    /**
     * Sets the dbserver value for this Host.
     * 
     * @param dbserver
     */
    public void setDbserver(HostDbserver dbserver) {
        this.dbserver = dbserver;
    }


    /**
     * Gets the configurationserver value for this Host.
     * 
     * @return configurationserver
     */
    public HostConfigurationserver getConfigurationserver() {
        return configurationserver;
    }


    /**
     * Sets the configurationserver value for this Host.
     * 
     * @param configurationserver
     */
    public void setConfigurationserver(HostConfigurationserver configurationserver) {
        this.configurationserver = configurationserver;
    }


    /**
     * Gets the client value for this Host.
     * 
     * @return client
     */
    public HostClient getClient() {
        return client;
    }


    /**
     * Sets the client value for this Host.
     * 
     * @param client
     */
    public void setClient(HostClient client) {
        this.client = client;
    }


    /**
     * Gets the bemaserver value for this Host.
     * 
     * @return bemaserver
     */
    public java.lang.Object getBemaserver() {
        return bemaserver;
    }


    /**
     * Sets the bemaserver value for this Host.
     * 
     * @param bemaserver
     */
    public void setBemaserver(java.lang.Object bemaserver) {
        this.bemaserver = bemaserver;
    }


    /**
     * Gets the supplyserver value for this Host.
     * 
     * @return supplyserver
     */
    public HostSupplyserver getSupplyserver() {
        return supplyserver;
    }


    /**
     * Sets the supplyserver value for this Host.
     * 
     * @param supplyserver
     */
    public void setSupplyserver(HostSupplyserver supplyserver) {
        this.supplyserver = supplyserver;
    }


    /**
     * Gets the ngsconfigserver value for this Host.
     * 
     * @return ngsconfigserver
     */
    public HostNgsconfigserver getNgsconfigserver() {
        return ngsconfigserver;
    }


    /**
     * Sets the ngsconfigserver value for this Host.
     * 
     * @param ngsconfigserver
     */
    public void setNgsconfigserver(HostNgsconfigserver ngsconfigserver) {
        this.ngsconfigserver = ngsconfigserver;
    }


    /**
     * Gets the concertserver value for this Host.
     * 
     * @return concertserver
     */
    public HostConcertserver getConcertserver() {
        return concertserver;
    }


    /**
     * Sets the concertserver value for this Host.
     * 
     * @param concertserver
     */
    public void setConcertserver(HostConcertserver concertserver) {
        this.concertserver = concertserver;
    }


    /**
     * Gets the licenseManagementServer value for this Host.
     * 
     * @return licenseManagementServer
     */
    public HostLicenseManagementServer getLicenseManagementServer() {
        return licenseManagementServer;
    }


    /**
     * Sets the licenseManagementServer value for this Host.
     * 
     * @param licenseManagementServer
     */
    public void setLicenseManagementServer(HostLicenseManagementServer licenseManagementServer) {
        this.licenseManagementServer = licenseManagementServer;
    }


    /**
     * Gets the userManagementServer value for this Host.
     * 
     * @return userManagementServer
     */
    public HostUserManagementServer getUserManagementServer() {
        return userManagementServer;
    }


    /**
     * Sets the userManagementServer value for this Host.
     * 
     * @param userManagementServer
     */
    public void setUserManagementServer(HostUserManagementServer userManagementServer) {
        this.userManagementServer = userManagementServer;
    }


    /**
     * Gets the systemStatusServer value for this Host.
     * 
     * @return systemStatusServer
     */
    public HostSystemStatusServer getSystemStatusServer() {
        return systemStatusServer;
    }


    /**
     * Sets the systemStatusServer value for this Host.
     * 
     * @param systemStatusServer
     */
    public void setSystemStatusServer(HostSystemStatusServer systemStatusServer) {
        this.systemStatusServer = systemStatusServer;
    }


    /**
     * Gets the VDServer value for this Host.
     * 
     * @return VDServer
     */
    public HostVDServer getVDServer() {
        return VDServer;
    }


    /**
     * Sets the VDServer value for this Host.
     * 
     * @param VDServer
     */
    public void setVDServer(HostVDServer VDServer) {
        this.VDServer = VDServer;
    }


    /**
     * Gets the shortname value for this Host.
     * 
     * @return shortname
     */
    public java.lang.String getShortname() {
        return shortname;
    }


    /**
     * Sets the shortname value for this Host.
     * 
     * @param shortname
     */
    public void setShortname(java.lang.String shortname) {
        this.shortname = shortname;
    }


    /**
     * Gets the domainName value for this Host.
     * 
     * @return domainName
     */
    public java.lang.String getDomainName() {
        return domainName;
    }


    /**
     * Sets the domainName value for this Host.
     * 
     * @param domainName
     */
    public void setDomainName(java.lang.String domainName) {
        this.domainName = domainName;
    }


    /**
     * Gets the rmiRegistryPort value for this Host.
     * 
     * @return rmiRegistryPort
     */
    public java.math.BigInteger getRmiRegistryPort() {
        return rmiRegistryPort;
    }


    /**
     * Sets the rmiRegistryPort value for this Host.
     * 
     * @param rmiRegistryPort
     */
    public void setRmiRegistryPort(java.math.BigInteger rmiRegistryPort) {
        this.rmiRegistryPort = rmiRegistryPort;
    }

    /**
     * Holds the object being compared while equals runs, and null otherwise. A nested call that
     * reaches this instance again sees it set and answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two Hosts are equal when, for each of the sixteen members, both values are null or this
     * side's value equals the other's. Arrays are compared element by element and in order through
     * Arrays.equals.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test also rejects null, because null is never an instance of any class,
        // so a null argument returns false here.
        if (!(obj instanceof Host)) return false;
        Host other = (Host) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Java monitors are re-entrant for the same thread, so this branch is reached only when
        // comparing some member leads back into this Host's equals. It then reports true only for
        // the very object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Marks the comparison as in progress before descending into members; the marker is
        // cleared once the result is known.
        __equalsCalc = obj;
        boolean _equals;
        // The && chain stops at the first differing member. For each member, if this side is null
        // the other must also be null; if this side is non-null, its own equals (or Arrays.equals
        // for the two arrays) decides.
        _equals = true && 
            ((this.VM==null && other.getVM()==null) || 
             (this.VM!=null &&
              java.util.Arrays.equals(this.VM, other.getVM()))) &&
            ((this.timeserver==null && other.getTimeserver()==null) || 
             (this.timeserver!=null &&
              java.util.Arrays.equals(this.timeserver, other.getTimeserver()))) &&
            ((this.dbserver==null && other.getDbserver()==null) || 
             (this.dbserver!=null &&
              this.dbserver.equals(other.getDbserver()))) &&
            ((this.configurationserver==null && other.getConfigurationserver()==null) || 
             (this.configurationserver!=null &&
              this.configurationserver.equals(other.getConfigurationserver()))) &&
            ((this.client==null && other.getClient()==null) || 
             (this.client!=null &&
              this.client.equals(other.getClient()))) &&
            ((this.bemaserver==null && other.getBemaserver()==null) || 
             (this.bemaserver!=null &&
              this.bemaserver.equals(other.getBemaserver()))) &&
            ((this.supplyserver==null && other.getSupplyserver()==null) || 
             (this.supplyserver!=null &&
              this.supplyserver.equals(other.getSupplyserver()))) &&
            ((this.ngsconfigserver==null && other.getNgsconfigserver()==null) || 
             (this.ngsconfigserver!=null &&
              this.ngsconfigserver.equals(other.getNgsconfigserver()))) &&
            ((this.concertserver==null && other.getConcertserver()==null) || 
             (this.concertserver!=null &&
              this.concertserver.equals(other.getConcertserver()))) &&
            ((this.licenseManagementServer==null && other.getLicenseManagementServer()==null) || 
             (this.licenseManagementServer!=null &&
              this.licenseManagementServer.equals(other.getLicenseManagementServer()))) &&
            ((this.userManagementServer==null && other.getUserManagementServer()==null) || 
             (this.userManagementServer!=null &&
              this.userManagementServer.equals(other.getUserManagementServer()))) &&
            ((this.systemStatusServer==null && other.getSystemStatusServer()==null) || 
             (this.systemStatusServer!=null &&
              this.systemStatusServer.equals(other.getSystemStatusServer()))) &&
            ((this.VDServer==null && other.getVDServer()==null) || 
             (this.VDServer!=null &&
              this.VDServer.equals(other.getVDServer()))) &&
            ((this.shortname==null && other.getShortname()==null) || 
             (this.shortname!=null &&
              this.shortname.equals(other.getShortname()))) &&
            ((this.domainName==null && other.getDomainName()==null) || 
             (this.domainName!=null &&
              this.domainName.equals(other.getDomainName()))) &&
            ((this.rmiRegistryPort==null && other.getRmiRegistryPort()==null) || 
             (this.rmiRegistryPort!=null &&
              this.rmiRegistryPort.equals(other.getRmiRegistryPort())));
        // Reset so the next top-level call compares normally instead of taking the identity
        // short-cut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a re-entrant call during that time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts from 1 and adds the hash of each non-null member, with int overflow simply wrapping.
     * For example, a Host whose only set member is shortname "a" hashes to 1 + 97 = 98. Equal
     * Hosts have equal members and therefore equal sums.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Array members add the hash of each non-null element. Because the hashes are summed,
        // reordering an array leaves the hash unchanged even though equals would then report
        // false.
        if (getVM() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVM());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getVM(), i);
                // Elements that are themselves arrays are skipped, and null elements add nothing.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTimeserver() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getTimeserver());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getTimeserver(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Each single-valued member adds its hash only when non-null, so a null member and a
        // member whose hash is 0 contribute the same.
        if (getDbserver() != null) {
            _hashCode += getDbserver().hashCode();
        }
        if (getConfigurationserver() != null) {
            _hashCode += getConfigurationserver().hashCode();
        }
        if (getClient() != null) {
            _hashCode += getClient().hashCode();
        }
        if (getBemaserver() != null) {
            _hashCode += getBemaserver().hashCode();
        }
        if (getSupplyserver() != null) {
            _hashCode += getSupplyserver().hashCode();
        }
        if (getNgsconfigserver() != null) {
            _hashCode += getNgsconfigserver().hashCode();
        }
        if (getConcertserver() != null) {
            _hashCode += getConcertserver().hashCode();
        }
        if (getLicenseManagementServer() != null) {
            _hashCode += getLicenseManagementServer().hashCode();
        }
        if (getUserManagementServer() != null) {
            _hashCode += getUserManagementServer().hashCode();
        }
        if (getSystemStatusServer() != null) {
            _hashCode += getSystemStatusServer().hashCode();
        }
        if (getVDServer() != null) {
            _hashCode += getVDServer().hashCode();
        }
        if (getShortname() != null) {
            _hashCode += getShortname().hashCode();
        }
        if (getDomainName() != null) {
            _hashCode += getDomainName().hashCode();
        }
        if (getRmiRegistryPort() != null) {
            _hashCode += getRmiRegistryPort().hashCode();
        }
        // Cleared so the next call computes the hash afresh; no result is cached.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
