/*
 * Groups eight settings into one serializable bean: a CentralConfigTypeIG value, a
 * CentralConfigTypeES value, the strings rootPath, FTPUsername, FTPPassword and ODSHostname, an
 * int ocitCentralNr and a RueckrechenverfahrenType. It is filled through the constructor or the
 * setters. toString, equals and hashCode walk the fields in declaration order and delegate to the
 * nested objects' own methods, so the ES branch pulls in CentralConfigTypeES and, through it,
 * BefaParam. The same re-entry guards as in the nested beans keep those calls from recursing on
 * this instance.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class CentralConfigType implements Serializable {

  private CentralConfigTypeIG IG;
  private CentralConfigTypeES ES;
  private String rootPath;
  private String FTPUsername;
  private String FTPPassword;
  /**
   * The only primitive field, so it is 0 after the no-argument constructor, can never be null, and
   * is compared with == rather than equals.
   */
  private int ocitCentralNr;
  private RueckrechenverfahrenType rueckrechenverfahren;
  private String ODSHostname;
  private static final long serialVersionUID = 42L;

  public CentralConfigType() {
  }

  /**
   * Stores the references as given, so changes later made through the passed IG or ES objects are
   * visible through this bean too.
   */
  public CentralConfigType(CentralConfigTypeIG IG,
                           CentralConfigTypeES ES,
                           String rootPath,
                           String FTPUsername,
                           String FTPPassword,
                           int ocitCentralNr,
                           RueckrechenverfahrenType rueckrechenverfahren,
                           String ODSHostname) {
    this.IG = IG;
    this.ES = ES;
    this.rootPath = rootPath;
    this.FTPUsername = FTPUsername;
    this.FTPPassword = FTPPassword;
    this.ocitCentralNr = ocitCentralNr;
    this.rueckrechenverfahren = rueckrechenverfahren;
    this.ODSHostname = ODSHostname;
  }


  @Override
  public String toString() {
    // Nested values print through their own toString, so ES expands into a braced list of its own
    // fields, while ocitCentralNr prints as a decimal int and null references print as null.
    StringBuffer sb = new StringBuffer();
    sb.append("{");

    Class sc = getClass().getSuperclass();
    if (sc != null && sc != Object.class)
      sb.append(super.toString());

    sb.append(" IG=");
    sb.append(IG);

    sb.append(" ES=");
    sb.append(ES);

    sb.append(" rootPath=");
    sb.append(rootPath);

    sb.append(" FTPUsername=");
    sb.append(FTPUsername);

    sb.append(" FTPPassword=");
    sb.append(FTPPassword);

    sb.append(" ocitCentralNr=");
    sb.append(ocitCentralNr);

    sb.append(" rueckrechenverfahren=");
    sb.append(rueckrechenverfahren);

    sb.append(" ODSHostname=");
    sb.append(ODSHostname);

    sb.append("}");
    return sb.toString();
  }

  public CentralConfigTypeIG getIG() {
    return IG;
  }

  public void setIG(CentralConfigTypeIG IG) {
    this.IG = IG;
  }

  public CentralConfigTypeES getES() {
    return ES;
  }

  public void setES(CentralConfigTypeES ES) {
    this.ES = ES;
  }

  public String getRootPath() {
    return rootPath;
  }

  public void setRootPath(String rootPath) {
    this.rootPath = rootPath;
  }

  public String getFTPUsername() {
    return FTPUsername;
  }

  public void setFTPUsername(String FTPUsername) {
    this.FTPUsername = FTPUsername;
  }

  public String getFTPPassword() {
    return FTPPassword;
  }

  public void setFTPPassword(String FTPPassword) {
    this.FTPPassword = FTPPassword;
  }

  public int getOcitCentralNr() {
    return ocitCentralNr;
  }

  public void setOcitCentralNr(int ocitCentralNr) {
    this.ocitCentralNr = ocitCentralNr;
  }

  public RueckrechenverfahrenType getRueckrechenverfahren() {
    return rueckrechenverfahren;
  }

  public void setRueckrechenverfahren(RueckrechenverfahrenType rueckrechenverfahren) {
    this.rueckrechenverfahren = rueckrechenverfahren;
  }

  public String getODSHostname() {
    return ODSHostname;
  }

  public void setODSHostname(String ODSHostname) {
    this.ODSHostname = ODSHostname;
  }

  // guards against endless recursion on cyclic object graphs
  private java.lang.Object __equalsCalc = null;

  @Override
  public synchronized boolean equals(Object obj) {
    // instanceof rejects null and foreign types before the cast result is used.
    if (!(obj instanceof CentralConfigType)) return false;
    CentralConfigType other = (CentralConfigType) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    // Re-entry during a nested comparison answers by identity with the object already under
    // comparison, instead of recursing.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;

    boolean _equals;
    // ocitCentralNr is matched with == because it is an int, while every reference field uses the
    // null-safe pattern. ES delegates to CentralConfigTypeES.equals, which also locks the nested
    // object while this one stays locked.
    _equals = true &&
        ((this.IG == null && other.getIG() == null) ||
        (this.IG != null && this.IG.equals(other.getIG()))) &&
        ((this.ES == null && other.getES() == null) ||
        (this.ES != null && this.ES.equals(other.getES()))) &&
        ((this.rootPath == null && other.getRootPath() == null) ||
        (this.rootPath != null && this.rootPath.equals(other.getRootPath()))) &&
        ((this.FTPUsername == null && other.getFTPUsername() == null) ||
        (this.FTPUsername != null && this.FTPUsername.equals(other.getFTPUsername()))) &&
        ((this.FTPPassword == null && other.getFTPPassword() == null) ||
        (this.FTPPassword != null && this.FTPPassword.equals(other.getFTPPassword()))) &&
        (this.ocitCentralNr == other.getOcitCentralNr()) &&
        ((this.rueckrechenverfahren == null && other.getRueckrechenverfahren() == null) ||
        (this.rueckrechenverfahren != null && this.rueckrechenverfahren.equals(other.getRueckrechenverfahren()))) &&
        ((this.ODSHostname == null && other.getODSHostname() == null) ||
        (this.ODSHostname != null && this.ODSHostname.equals(other.getODSHostname())));
    // Cleared so the next top-level comparison is not short-circuited by the re-entry check.
    __equalsCalc = null;
    return _equals;
  }

  // guards against endless recursion on cyclic object graphs
  private boolean __hashCodeCalc = false;

  @Override
  public synchronized int hashCode() {
    // Returns 0 when the method is re-entered on this instance while its own sum is still being
    // computed.
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    if (getIG() != null) {
      _hashCode += getIG().hashCode();
    }
    if (getES() != null) {
      _hashCode += getES().hashCode();
    }
    if (getRootPath() != null) {
      _hashCode += getRootPath().hashCode();
    }
    if (getFTPUsername() != null) {
      _hashCode += getFTPUsername().hashCode();
    }
    if (getFTPPassword() != null) {
      _hashCode += getFTPPassword().hashCode();
    }
    // The int is added as it is, so a bean with every reference null and ocitCentralNr = 5 hashes
    // to 1 + 5 = 6, and a negative number lowers the sum.
    _hashCode += getOcitCentralNr();
    if (getRueckrechenverfahren() != null) {
      _hashCode += getRueckrechenverfahren().hashCode();
    }
    if (getODSHostname() != null) {
      _hashCode += getODSHostname().hashCode();
    }
    // Reset so that the next call computes the full sum again.
    __hashCodeCalc = false;
    return _hashCode;
  }

}
