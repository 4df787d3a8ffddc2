/*
 * Bundles two EsHardware values (NAP, NAP_EES), two SIPHardware values (SIP, SIP_EES), a BefaParam
 * and a substituteHostname string into a serializable bean. CentralConfigType holds it as its ES
 * field. Like the other beans, it is filled through the constructor or the setters. toString,
 * equals and hashCode walk the six fields in declaration order, each delegating to the nested
 * objects, so a comparison here descends into BefaParam's synchronized equals.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class CentralConfigTypeES implements Serializable {

  private EsHardware NAP;
  private SIPHardware SIP;
  private BefaParam BEFA;
  private EsHardware NAP_EES;
  private SIPHardware SIP_EES;
  private String substituteHostname;
  private static final long serialVersionUID = 42L;

  public CentralConfigTypeES() {
  }

  /**
   * NAP and NAP_EES share a type, as do SIP and SIP_EES, so swapped arguments still compile. The
   * references are stored as given, without checks.
   */
  public CentralConfigTypeES(EsHardware NAP, SIPHardware SIP, BefaParam BEFA, EsHardware NAP_EES, SIPHardware SIP_EES, String substituteHostname) {
    this.NAP = NAP;
    this.SIP = SIP;
    this.BEFA = BEFA;
    this.NAP_EES = NAP_EES;
    this.SIP_EES = SIP_EES;
    this.substituteHostname = substituteHostname;
  }


  @Override
  public String toString() {
    // Each nested object prints through its own toString, so BEFA expands into BefaParam's braced
    // field list, and a null prints as null.
    StringBuffer sb = new StringBuffer();
    sb.append("{");

    Class sc = getClass().getSuperclass();
    if (sc != null && sc != Object.class)
      sb.append(super.toString());

    sb.append(" NAP=");
    sb.append(NAP);

    sb.append(" SIP=");
    sb.append(SIP);

    sb.append(" BEFA=");
    sb.append(BEFA);

    sb.append(" NAP_EES=");
    sb.append(NAP_EES);

    sb.append(" SIP_EES=");
    sb.append(SIP_EES);

    sb.append(" substituteHostname=");
    sb.append(substituteHostname);

    sb.append("}");
    return sb.toString();
  }

  public EsHardware getNAP() {
    return NAP;
  }

  public void setNAP(EsHardware NAP) {
    this.NAP = NAP;
  }

  public SIPHardware getSIP() {
    return SIP;
  }

  public void setSIP(SIPHardware SIP) {
    this.SIP = SIP;
  }

  public BefaParam getBEFA() {
    return BEFA;
  }

  public void setBEFA(BefaParam BEFA) {
    this.BEFA = BEFA;
  }

  public EsHardware getNAP_EES() {
    return NAP_EES;
  }

  public void setNAP_EES(EsHardware NAP_EES) {
    this.NAP_EES = NAP_EES;
  }

  public SIPHardware getSIP_EES() {
    return SIP_EES;
  }

  public void setSIP_EES(SIPHardware SIP_EES) {
    this.SIP_EES = SIP_EES;
  }

  public String getSubstituteHostname() {
    return substituteHostname;
  }

  public void setSubstituteHostname(String substituteHostname) {
    this.substituteHostname = substituteHostname;
  }

  // guards against endless recursion on cyclic object graphs
  private java.lang.Object __equalsCalc = null;

  @Override
  public synchronized boolean equals(Object obj) {
    // Null and objects of other types fail instanceof and return false.
    if (!(obj instanceof CentralConfigTypeES)) return false;
    CentralConfigTypeES other = (CentralConfigTypeES) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    // A re-entered call answers by identity with the object already under comparison rather than
    // recursing.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;

    boolean _equals;
    // All six fields must match, with null matching only null. A nested BefaParam comparison locks
    // that BefaParam while this object stays locked.
    _equals = true &&
        ((this.NAP == null && other.getNAP() == null) ||
        (this.NAP != null && this.NAP.equals(other.getNAP()))) &&
        ((this.SIP == null && other.getSIP() == null) ||
        (this.SIP != null && this.SIP.equals(other.getSIP()))) &&
        ((this.BEFA == null && other.getBEFA() == null) ||
        (this.BEFA != null && this.BEFA.equals(other.getBEFA()))) &&
        ((this.NAP_EES == null && other.getNAP_EES() == null) ||
        (this.NAP_EES != null && this.NAP_EES.equals(other.getNAP_EES()))) &&
        ((this.SIP_EES == null && other.getSIP_EES() == null) ||
        (this.SIP_EES != null && this.SIP_EES.equals(other.getSIP_EES()))) &&
        ((this.substituteHostname == null && other.getSubstituteHostname() == null) ||
        (this.substituteHostname != null && this.substituteHostname.equals(other.getSubstituteHostname())));
    // Cleared so that later top-level comparisons run in full.
    __equalsCalc = null;
    return _equals;
  }

  // guards against endless recursion on cyclic object graphs
  private boolean __hashCodeCalc = false;

  @Override
  public synchronized int hashCode() {
    // Returns 0 when re-entered during this instance's own hash computation.
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Sums 1 and the hashes of the non-null fields. An empty bean gives 1, and one holding only a
    // BefaParam whose sole set field is aderOkWiedereinschalten = TRUE gives 1 + 1232 = 1233.
    int _hashCode = 1;
    if (getNAP() != null) {
      _hashCode += getNAP().hashCode();
    }
    if (getSIP() != null) {
      _hashCode += getSIP().hashCode();
    }
    if (getBEFA() != null) {
      _hashCode += getBEFA().hashCode();
    }
    if (getNAP_EES() != null) {
      _hashCode += getNAP_EES().hashCode();
    }
    if (getSIP_EES() != null) {
      _hashCode += getSIP_EES().hashCode();
    }
    if (getSubstituteHostname() != null) {
      _hashCode += getSubstituteHostname().hashCode();
    }
    // Reset so that the next call sums again.
    __hashCodeCalc = false;
    return _hashCode;
  }

}
