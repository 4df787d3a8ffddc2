/*
 * Carries thirteen nullable values (eight BigInteger, two Boolean and three String) as a
 * serializable bean. It is filled either by the all-argument constructor or by the setters after
 * the no-argument constructor. toString, equals and hashCode each walk the fields in the same
 * declaration order, so a new field has to be added to all three and to the constructor to keep
 * them consistent. equals and hashCode are synchronized and use per-instance flags so that
 * re-entrant calls return early instead of recursing. CentralConfigTypeES holds one of these as
 * its BEFA field, so its equality and hash depend on the values here.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Nothing is validated: any field may be null, and the BigInteger fields accept values of any size
 * and sign.
 */
public class BefaParam implements Serializable {

  private BigInteger splBlockierungNachWiederanlauf;
  private BigInteger verursacherSperrTimeout;
  private BigInteger migrue;
  private BigInteger allesRot;
  private Boolean aderOkWiedereinschalten;
  private BigInteger RMDelay;
  private String BEFASpeichertStoerung;
  private String geraetestoerungWieSISI;
  private BigInteger befa12ImpulsLaenge;
  private Boolean SFStoerungsblockierungNachAus;
  private BigInteger allgBefaVersatz;
  private BigInteger sipBefaVersatz;
  private String PPBEFASE;
  /**
   * Serialization compares this explicit value instead of computing one from the class shape, so a
   * stream is rejected with InvalidClassException only when this number differs.
   */
  private static final long serialVersionUID = 42L;

  /**
   * Leaves every field null so the bean can be filled through the setters.
   */
  public BefaParam() {
  }

  /**
   * Stores each argument in the field of the same name, unchecked and as given. The parameter
   * order matches the declaration order that toString, equals and hashCode also follow.
   */
  public BefaParam(BigInteger splBlockierungNachWiederanlauf,
                   BigInteger verursacherSperrTimeout,
                   BigInteger migrue,
                   BigInteger allesRot,
                   Boolean aderOkWiedereinschalten,
                   BigInteger RMDelay,
                   String BEFASpeichertStoerung,
                   String geraetestoerungWieSISI,
                   BigInteger befa12ImpulsLaenge,
                   Boolean SFStoerungsblockierungNachAus,
                   BigInteger allgBefaVersatz,
                   BigInteger sipBefaVersatz,
                   String PPBEFASE) {
    this.splBlockierungNachWiederanlauf = splBlockierungNachWiederanlauf;
    this.verursacherSperrTimeout = verursacherSperrTimeout;
    this.migrue = migrue;
    this.allesRot = allesRot;
    this.aderOkWiedereinschalten = aderOkWiedereinschalten;
    this.RMDelay = RMDelay;
    this.BEFASpeichertStoerung = BEFASpeichertStoerung;
    this.geraetestoerungWieSISI = geraetestoerungWieSISI;
    this.befa12ImpulsLaenge = befa12ImpulsLaenge;
    this.SFStoerungsblockierungNachAus = SFStoerungsblockierungNachAus;
    this.allgBefaVersatz = allgBefaVersatz;
    this.sipBefaVersatz = sipBefaVersatz;
    this.PPBEFASE = PPBEFASE;
  }


  @Override
  public String toString() {
    // Builds "{", then a " name=value" pair for every field, then "}". A null field prints as the
    // text null, so a bean with only migrue set to 5 yields "{ splBlockierungNachWiederanlauf=null
    // verursacherSperrTimeout=null migrue=5 ...}".
    StringBuffer sb = new StringBuffer();
    sb.append("{");

    // getClass() gives the runtime class, so for a plain BefaParam the superclass is Object and
    // nothing is prepended; only an instance of a subclass takes this branch.
    Class sc = getClass().getSuperclass();
    if (sc != null && sc != Object.class)
      sb.append(super.toString());

    sb.append(" splBlockierungNachWiederanlauf=");
    sb.append(splBlockierungNachWiederanlauf);

    sb.append(" verursacherSperrTimeout=");
    sb.append(verursacherSperrTimeout);

    sb.append(" migrue=");
    sb.append(migrue);

    sb.append(" allesRot=");
    sb.append(allesRot);

    sb.append(" aderOkWiedereinschalten=");
    sb.append(aderOkWiedereinschalten);

    sb.append(" RMDelay=");
    sb.append(RMDelay);

    sb.append(" BEFASpeichertStoerung=");
    sb.append(BEFASpeichertStoerung);

    sb.append(" geraetestoerungWieSISI=");
    sb.append(geraetestoerungWieSISI);

    sb.append(" befa12ImpulsLaenge=");
    sb.append(befa12ImpulsLaenge);

    sb.append(" SFStoerungsblockierungNachAus=");
    sb.append(SFStoerungsblockierungNachAus);

    sb.append(" allgBefaVersatz=");
    sb.append(allgBefaVersatz);

    sb.append(" sipBefaVersatz=");
    sb.append(sipBefaVersatz);

    sb.append(" PPBEFASE=");
    sb.append(PPBEFASE);

    sb.append("}");
    return sb.toString();
  }

  public BigInteger getSplBlockierungNachWiederanlauf() {
    return splBlockierungNachWiederanlauf;
  }

  public void setSplBlockierungNachWiederanlauf(BigInteger splBlockierungNachWiederanlauf) {
    this.splBlockierungNachWiederanlauf = splBlockierungNachWiederanlauf;
  }

  public BigInteger getVerursacherSperrTimeout() {
    return verursacherSperrTimeout;
  }

  public void setVerursacherSperrTimeout(BigInteger verursacherSperrTimeout) {
    this.verursacherSperrTimeout = verursacherSperrTimeout;
  }

  public BigInteger getMigrue() {
    return migrue;
  }

  public void setMigrue(BigInteger migrue) {
    this.migrue = migrue;
  }

  public BigInteger getAllesRot() {
    return allesRot;
  }

  public void setAllesRot(BigInteger allesRot) {
    this.allesRot = allesRot;
  }

  public Boolean getAderOkWiedereinschalten() {
    return aderOkWiedereinschalten;
  }

  public void setAderOkWiedereinschalten(Boolean aderOkWiedereinschalten) {
    this.aderOkWiedereinschalten = aderOkWiedereinschalten;
  }

  public BigInteger getRMDelay() {
    return RMDelay;
  }

  public void setRMDelay(BigInteger RMDelay) {
    this.RMDelay = RMDelay;
  }

  public String getBEFASpeichertStoerung() {
    return BEFASpeichertStoerung;
  }

  public void setBEFASpeichertStoerung(String BEFASpeichertStoerung) {
    this.BEFASpeichertStoerung = BEFASpeichertStoerung;
  }

  public String getGeraetestoerungWieSISI() {
    return geraetestoerungWieSISI;
  }

  public void setGeraetestoerungWieSISI(String geraetestoerungWieSISI) {
    this.geraetestoerungWieSISI = geraetestoerungWieSISI;
  }

  public BigInteger getBefa12ImpulsLaenge() {
    return befa12ImpulsLaenge;
  }

  public void setBefa12ImpulsLaenge(BigInteger befa12ImpulsLaenge) {
    this.befa12ImpulsLaenge = befa12ImpulsLaenge;
  }

  public Boolean getSFStoerungsblockierungNachAus() {
    return SFStoerungsblockierungNachAus;
  }

  public void setSFStoerungsblockierungNachAus(Boolean SFStoerungsblockierungNachAus) {
    this.SFStoerungsblockierungNachAus = SFStoerungsblockierungNachAus;
  }

  public BigInteger getAllgBefaVersatz() {
    return allgBefaVersatz;
  }

  public void setAllgBefaVersatz(BigInteger allgBefaVersatz) {
    this.allgBefaVersatz = allgBefaVersatz;
  }

  public BigInteger getSipBefaVersatz() {
    return sipBefaVersatz;
  }

  public void setSipBefaVersatz(BigInteger sipBefaVersatz) {
    this.sipBefaVersatz = sipBefaVersatz;
  }

  public String getPPBEFASE() {
    return PPBEFASE;
  }

  public void setPPBEFASE(String PPBEFASE) {
    this.PPBEFASE = PPBEFASE;
  }

  // guards against endless recursion on cyclic object graphs
  private java.lang.Object __equalsCalc = null;

  @Override
  public synchronized boolean equals(Object obj) {
    // instanceof is false for null, so both null and objects of other types return false here
    // before any field is read.
    if (!(obj instanceof BefaParam)) return false;
    BefaParam other = (BefaParam) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    // A non-null marker means this instance is already inside equals and has been reached again
    // through a nested comparison. It then answers true only for the very object it is currently
    // compared with, rather than descending again.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    // Marks the comparison as in progress. Because the method is synchronized, another thread
    // calling equals or hashCode on this instance waits rather than seeing the marker
    // mid-comparison.
    __equalsCalc = obj;

    boolean _equals;
    // A field matches when both sides are null or when this side's value equals the other's value
    // as read through its getter; null against non-null fails. && short-circuits, so checking
    // stops at the first mismatch in declaration order. BigInteger, Boolean and String all compare
    // by value.
    _equals = true &&
        ((this.splBlockierungNachWiederanlauf == null && other.getSplBlockierungNachWiederanlauf() == null) ||
        (this.splBlockierungNachWiederanlauf != null && this.splBlockierungNachWiederanlauf.equals(other.getSplBlockierungNachWiederanlauf()))) &&
        ((this.verursacherSperrTimeout == null && other.getVerursacherSperrTimeout() == null) ||
        (this.verursacherSperrTimeout != null && this.verursacherSperrTimeout.equals(other.getVerursacherSperrTimeout()))) &&
        ((this.migrue == null && other.getMigrue() == null) ||
        (this.migrue != null && this.migrue.equals(other.getMigrue()))) &&
        ((this.allesRot == null && other.getAllesRot() == null) ||
        (this.allesRot != null && this.allesRot.equals(other.getAllesRot()))) &&
        ((this.aderOkWiedereinschalten == null && other.getAderOkWiedereinschalten() == null) ||
        (this.aderOkWiedereinschalten != null && this.aderOkWiedereinschalten.equals(other.getAderOkWiedereinschalten()))) &&
        ((this.RMDelay == null && other.getRMDelay() == null) ||
        (this.RMDelay != null && this.RMDelay.equals(other.getRMDelay()))) &&
        ((this.BEFASpeichertStoerung == null && other.getBEFASpeichertStoerung() == null) ||
        (this.BEFASpeichertStoerung != null && this.BEFASpeichertStoerung.equals(other.getBEFASpeichertStoerung()))) &&
        ((this.geraetestoerungWieSISI == null && other.getGeraetestoerungWieSISI() == null) ||
        (this.geraetestoerungWieSISI != null && this.geraetestoerungWieSISI.equals(other.getGeraetestoerungWieSISI()))) &&
        ((this.befa12ImpulsLaenge == null && other.getBefa12ImpulsLaenge() == null) ||
        (this.befa12ImpulsLaenge != null && this.befa12ImpulsLaenge.equals(other.getBefa12ImpulsLaenge()))) &&
        ((this.SFStoerungsblockierungNachAus == null && other.getSFStoerungsblockierungNachAus() == null) ||
        (this.SFStoerungsblockierungNachAus != null && this.SFStoerungsblockierungNachAus.equals(other.getSFStoerungsblockierungNachAus()))) && ((this.allgBefaVersatz == null && other.getAllgBefaVersatz() == null) ||
        (this.allgBefaVersatz != null && this.allgBefaVersatz.equals(other.getAllgBefaVersatz()))) &&
        ((this.sipBefaVersatz == null && other.getSipBefaVersatz() == null) ||
        (this.sipBefaVersatz != null && this.sipBefaVersatz.equals(other.getSipBefaVersatz()))) &&
        ((this.PPBEFASE == null && other.getPPBEFASE() == null) ||
        (this.PPBEFASE != null && this.PPBEFASE.equals(other.getPPBEFASE())));
    // Cleared so that the next top-level call compares every field again instead of taking the
    // re-entry shortcut above.
    __equalsCalc = null;
    return _equals;
  }

  // guards against endless recursion on cyclic object graphs
  private boolean __hashCodeCalc = false;

  @Override
  public synchronized int hashCode() {
    // A set flag means hashCode was re-entered on this instance during its own computation;
    // returning 0 ends the cycle.
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Starts at 1 and adds the hash of each non-null field, with null fields adding nothing and
    // int overflow wrapping silently. An all-null bean hashes to 1, and one with only
    // aderOkWiedereinschalten = Boolean.TRUE gives 1 + 1231 = 1232. Since addition ignores order,
    // two same-typed fields with swapped values hash alike, which equals still tells apart.
    int _hashCode = 1;
    if (getSplBlockierungNachWiederanlauf() != null) {
      _hashCode += getSplBlockierungNachWiederanlauf().hashCode();
    }
    if (getVerursacherSperrTimeout() != null) {
      _hashCode += getVerursacherSperrTimeout().hashCode();
    }
    if (getMigrue() != null) {
      _hashCode += getMigrue().hashCode();
    }
    if (getAllesRot() != null) {
      _hashCode += getAllesRot().hashCode();
    }
    if (getAderOkWiedereinschalten() != null) {
      _hashCode += getAderOkWiedereinschalten().hashCode();
    }
    if (getRMDelay() != null) {
      _hashCode += getRMDelay().hashCode();
    }
    if (getBEFASpeichertStoerung() != null) {
      _hashCode += getBEFASpeichertStoerung().hashCode();
    }
    if (getGeraetestoerungWieSISI() != null) {
      _hashCode += getGeraetestoerungWieSISI().hashCode();
    }
    if (getBefa12ImpulsLaenge() != null) {
      _hashCode += getBefa12ImpulsLaenge().hashCode();
    }
    if (getSFStoerungsblockierungNachAus() != null) {
      _hashCode += getSFStoerungsblockierungNachAus().hashCode();
    }
    if (getAllgBefaVersatz() != null) {
      _hashCode += getAllgBefaVersatz().hashCode();
    }
    if (getSipBefaVersatz() != null) {
      _hashCode += getSipBefaVersatz().hashCode();
    }
    if (getPPBEFASE() != null) {
      _hashCode += getPPBEFASE().hashCode();
    }
    // Reset so that later calls compute again. Beans that are equal under equals yield the same
    // sum, because both methods read the same thirteen fields.
    __hashCodeCalc = false;
    return _hashCode;
  }

}
