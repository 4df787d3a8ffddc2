package com.siemens.lanbeto.ws.topology;

/**
 * Serializable configuration bean with plain properties and no validation. Every field may be null
 * except the primitives offlinemodus and amtsNr.
 */
public class SicompConfigType implements java.io.Serializable {

	/**
	 * id for serialization 
	 */
	private static final long serialVersionUID = 42;

	// Simple Fields

	/**
	 * Kommunikationsart Seriell/Ethernet
	 */
	private com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationType communicationType;

	/**
	 * Schnittstellengeschwindigkeit
	 */
	private com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationSpeed communicationSpeed;

	/**
	 * Anzahl FallBack Ebenen für BemaReport
	 */
	private com.siemens.lanbeto.ws.topology.SicompConfigTypeFallBackLevels fallBackLevels;

	/**
	 * Spezialsysteme wie Seqtoplus/SeqdataCenter
	 */
	private com.siemens.lanbeto.ws.topology.SicompConfigTypeSpecialSystems specialSystems;

	/**
	 * Tabl Version
	 */
	private com.siemens.lanbeto.ws.topology.SicompConfigTypeTabl tabl;

	/**
	 * Sicomp Schnittststellenformat
	 */
	private com.siemens.lanbeto.ws.topology.SicompConfigTypeFormat format;

	/**
	 * Offline Modus für Simulation
	 */
	private boolean offlinemodus;

	/**
	 * ServerPort
	 */
	private java.math.BigInteger port;

	/**
	 * SI Entscheidungstabelle
	 */
	private java.lang.String decisiontable;

	/**
	 * BemaPattern
	 */
	private java.lang.String bemapattern;

	/**
	 * Sollzeitberechnung A oder B
	 */
	private java.lang.String tcMethod;

	/**
	 * AMT-SNr
	 */
	private int amtsNr;

	/**
	 * BemaPattern vom Kunden
	 */
	private java.lang.String bemapatterncustomer;

	/**
	 * Simulationssknoten
	 */
	private java.lang.Boolean isSimulation;
	
	/**
	 * Leaves reference fields null, offlinemodus false and amtsNr 0.
	 */
	public SicompConfigType() {
	}

	/**
	 * Stores the arguments as given, without checks; reference arguments are kept, not copied.
	 */
	public SicompConfigType(
		com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationType communicationType,
		com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationSpeed communicationSpeed,
		com.siemens.lanbeto.ws.topology.SicompConfigTypeFallBackLevels fallBackLevels,
		com.siemens.lanbeto.ws.topology.SicompConfigTypeSpecialSystems specialSystems,
		com.siemens.lanbeto.ws.topology.SicompConfigTypeTabl tabl,
		com.siemens.lanbeto.ws.topology.SicompConfigTypeFormat format,
		boolean offlinemodus,
		java.math.BigInteger port,
		java.lang.String decisiontable,
		java.lang.String bemapattern,
		java.lang.String tcMethod,
		int amtsNr,
		java.lang.String bemapatterncustomer,
		java.lang.Boolean isSimulation) {
		this.communicationType = communicationType;
		this.communicationSpeed = communicationSpeed;
		this.fallBackLevels = fallBackLevels;
		this.specialSystems = specialSystems;
		this.tabl = tabl;
		this.format = format;
		this.offlinemodus = offlinemodus;
		this.port = port;
		this.decisiontable = decisiontable;
		this.bemapattern = bemapattern;
		this.tcMethod = tcMethod;
		this.amtsNr = amtsNr;
		this.bemapatterncustomer = bemapatterncustomer;
		this.isSimulation = isSimulation;
	}
   
    /**
     * Null fields print as "null". In a subclass, getClass().getSuperclass() is not Object, so the
     * output of Object's toString is prepended.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" communicationType=");
        sb.append(this.communicationType);
        sb.append(" communicationSpeed=");
        sb.append(this.communicationSpeed);
        sb.append(" fallBackLevels=");
        sb.append(this.fallBackLevels);
        sb.append(" specialSystems=");
        sb.append(this.specialSystems);
        sb.append(" tabl=");
        sb.append(this.tabl);
        sb.append(" format=");
        sb.append(this.format);
        sb.append(" offlinemodus=");
        sb.append(this.offlinemodus);
        sb.append(" port=");
        sb.append(this.port);
        sb.append(" decisiontable=");
        sb.append(this.decisiontable);
        sb.append(" bemapattern=");
        sb.append(this.bemapattern);
        sb.append(" tcMethod=");
        sb.append(this.tcMethod);
        sb.append(" amtsNr=");
        sb.append(this.amtsNr);
        sb.append(" bemapatterncustomer=");
        sb.append(this.bemapatterncustomer);
        sb.append(" isSimulation=");
        sb.append(this.isSimulation);
        sb.append("}");

        return sb.toString();
    }    
    /**
	 * Gets the communicationType value for this SicompConfigType.
	 * 
	 * @return communicationType   * Kommunikationsart Seriell/Ethernet
	 */
	public com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationType getCommunicationType() {
		return communicationType;
	}

	/**
	 * Sets the communicationType value for this SicompConfigType.
	 * 
	 * @param communicationType   * Kommunikationsart Seriell/Ethernet
	 */
	public void setCommunicationType(com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationType communicationType) {
		this.communicationType = communicationType;
	}

	/**
	 * Gets the communicationSpeed value for this SicompConfigType.
	 * 
	 * @return communicationSpeed   * Schnittstellengeschwindigkeit
	 */
	public com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationSpeed getCommunicationSpeed() {
		return communicationSpeed;
	}

	/**
	 * Sets the communicationSpeed value for this SicompConfigType.
	 * 
	 * @param communicationSpeed   * Schnittstellengeschwindigkeit
	 */
	public void setCommunicationSpeed(com.siemens.lanbeto.ws.topology.SicompConfigTypeCommunicationSpeed communicationSpeed) {
		this.communicationSpeed = communicationSpeed;
	}

	/**
	 * Gets the fallBackLevels value for this SicompConfigType.
	 * 
	 * @return fallBackLevels   * Anzahl FallBack Ebenen für BemaReport
	 */
	public com.siemens.lanbeto.ws.topology.SicompConfigTypeFallBackLevels getFallBackLevels() {
		return fallBackLevels;
	}

	/**
	 * Sets the fallBackLevels value for this SicompConfigType.
	 * 
	 * @param fallBackLevels   * Anzahl FallBack Ebenen für BemaReport
	 */
	public void setFallBackLevels(com.siemens.lanbeto.ws.topology.SicompConfigTypeFallBackLevels fallBackLevels) {
		this.fallBackLevels = fallBackLevels;
	}

	/**
	 * Gets the specialSystems value for this SicompConfigType.
	 * 
	 * @return specialSystems   * Spezialsysteme wie Seqtoplus/SeqdataCenter
	 */
	public com.siemens.lanbeto.ws.topology.SicompConfigTypeSpecialSystems getSpecialSystems() {
		return specialSystems;
	}

	/**
	 * Sets the specialSystems value for this SicompConfigType.
	 * 
	 * @param specialSystems   * Spezialsysteme wie Seqtoplus/SeqdataCenter
	 */
	public void setSpecialSystems(com.siemens.lanbeto.ws.topology.SicompConfigTypeSpecialSystems specialSystems) {
		this.specialSystems = specialSystems;
	}

	/**
	 * Gets the tabl value for this SicompConfigType.
	 * 
	 * @return tabl   * Tabl Version
	 */
	public com.siemens.lanbeto.ws.topology.SicompConfigTypeTabl getTabl() {
		return tabl;
	}

	/**
	 * Sets the tabl value for this SicompConfigType.
	 * 
	 * @param tabl   * Tabl Version
	 */
	public void setTabl(com.siemens.lanbeto.ws.topology.SicompConfigTypeTabl tabl) {
		this.tabl = tabl;
	}

	/**
	 * Gets the format value for this SicompConfigType.
	 * 
	 * @return format   * Sicomp Schnittststellenformat
	 */
	public com.siemens.lanbeto.ws.topology.SicompConfigTypeFormat getFormat() {
		return format;
	}

	/**
	 * Sets the format value for this SicompConfigType.
	 * 
	 * @param format   * Sicomp Schnittststellenformat
	 */
	public void setFormat(com.siemens.lanbeto.ws.topology.SicompConfigTypeFormat format) {
		this.format = format;
	}

	/**
	 * Gets the offlinemodus value for this SicompConfigType.
	 * 
	 * @return offlinemodus   * Offline Modus für Simulation
	 */
	public boolean isOfflinemodus() {
		return offlinemodus;
	}

	/**
	 * Sets the offlinemodus value for this SicompConfigType.
	 * 
	 * @param offlinemodus   * Offline Modus für Simulation
	 */
	public void setOfflinemodus(boolean offlinemodus) {
		this.offlinemodus = offlinemodus;
	}

	/**
	 * Gets the port value for this SicompConfigType.
	 * 
	 * @return port   * ServerPort
	 */
	public java.math.BigInteger getPort() {
		return port;
	}

	/**
	 * Sets the port value for this SicompConfigType.
	 * 
	 * @param port   * ServerPort
	 */
	public void setPort(java.math.BigInteger port) {
		// BigInteger accepts any magnitude. No port range is enforced here.
		this.port = port;
	}

	/**
	 * Gets the decisiontable value for this SicompConfigType.
	 * 
	 * @return decisiontable   * SI Entscheidungstabelle
	 */
	public java.lang.String getDecisiontable() {
		return decisiontable;
	}

	/**
	 * Sets the decisiontable value for this SicompConfigType.
	 * 
	 * @param decisiontable   * SI Entscheidungstabelle
	 */
	public void setDecisiontable(java.lang.String decisiontable) {
		this.decisiontable = decisiontable;
	}

	/**
	 * Gets the bemapattern value for this SicompConfigType.
	 * 
	 * @return bemapattern   * BemaPattern
	 */
	public java.lang.String getBemapattern() {
		return bemapattern;
	}

	/**
	 * Sets the bemapattern value for this SicompConfigType.
	 * 
	 * @param bemapattern   * BemaPattern
	 */
	public void setBemapattern(java.lang.String bemapattern) {
		this.bemapattern = bemapattern;
	}

	/**
	 * Gets the tcMethod value for this SicompConfigType.
	 * 
	 * @return tcMethod   * Sollzeitberechnung A oder B
	 */
	public java.lang.String getTcMethod() {
		return tcMethod;
	}

	/**
	 * Sets the tcMethod value for this SicompConfigType.
	 * 
	 * @param tcMethod   * Sollzeitberechnung A oder B
	 */
	public void setTcMethod(java.lang.String tcMethod) {
		this.tcMethod = tcMethod;
	}

	/**
	 * Gets the amtsNr value for this SicompConfigType.
	 * 
	 * @return amtsNr   * AMT-SNr
	 */
	public int getAmtsNr() {
		return amtsNr;
	}

	/**
	 * Sets the amtsNr value for this SicompConfigType.
	 * 
	 * @param amtsNr   * AMT-SNr
	 */
	public void setAmtsNr(int amtsNr) {
		this.amtsNr = amtsNr;
	}

	/**
	 * Gets the bemapatterncustomer value for this SicompConfigType.
	 * 
	 * @return bemapatterncustomer   * BemaPattern vom Kunden
	 */
	public java.lang.String getBemapatterncustomer() {
		return bemapatterncustomer;
	}

	/**
	 * Sets the bemapatterncustomer value for this SicompConfigType.
	 * 
	 * @param bemapatterncustomer   * BemaPattern vom Kunden
	 */
	public void setBemapatterncustomer(java.lang.String bemapatterncustomer) {
		this.bemapatterncustomer = bemapatterncustomer;
	}

	/**
	 * Gets the isSimulation value for this SicompConfigType.
	 * 
	 * @return isSimulation   * Simulationssknoten
	 */
	public java.lang.Boolean getIsSimulation() {
		return isSimulation;
	}

	/**
	 * Sets the isSimulation value for this SicompConfigType.
	 * 
	 * @param isSimulation   * Simulationssknoten
	 */
	public void setIsSimulation(java.lang.Boolean isSimulation) {
		// isSimulation has three states. In equals, null does not match Boolean.FALSE; in
		// hashCode, null adds nothing while FALSE adds 1237.
		this.isSimulation = isSimulation;
	}
	
	/**
	 * Non-null only while equals is running on this instance, and then it holds the object being
	 * compared.
	 */
	private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the guard fields are per-instance state. Without it, concurrent calls
     * on one instance would see each other's guard.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof SicompConfigType)) return false;
        SicompConfigType other = (SicompConfigType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call during the same comparison answers by identity with the object under
        // comparison. This ends recursion through reference cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        // Each reference field matches when both are null or when equals holds. The primitives
        // offlinemodus and amtsNr compare by value. Evaluation stops at the first mismatch.
        boolean _equals =
            ((this.communicationType==null && other.getCommunicationType()==null) ||
             (this.communicationType!=null &&
              this.communicationType.equals(other.getCommunicationType()))) &&
            ((this.communicationSpeed==null && other.getCommunicationSpeed()==null) ||
             (this.communicationSpeed!=null &&
              this.communicationSpeed.equals(other.getCommunicationSpeed()))) &&
            ((this.fallBackLevels==null && other.getFallBackLevels()==null) ||
             (this.fallBackLevels!=null &&
              this.fallBackLevels.equals(other.getFallBackLevels()))) &&
            ((this.specialSystems==null && other.getSpecialSystems()==null) ||
             (this.specialSystems!=null &&
              this.specialSystems.equals(other.getSpecialSystems()))) &&
            ((this.tabl==null && other.getTabl()==null) ||
             (this.tabl!=null &&
              this.tabl.equals(other.getTabl()))) &&
            ((this.format==null && other.getFormat()==null) ||
             (this.format!=null &&
              this.format.equals(other.getFormat()))) &&
            offlinemodus ==
                    other.isOfflinemodus() &&
            ((this.port==null && other.getPort()==null) ||
             (this.port!=null &&
              this.port.equals(other.getPort()))) &&
            ((this.decisiontable==null && other.getDecisiontable()==null) ||
             (this.decisiontable!=null &&
              this.decisiontable.equals(other.getDecisiontable()))) &&
            ((this.bemapattern==null && other.getBemapattern()==null) ||
             (this.bemapattern!=null &&
              this.bemapattern.equals(other.getBemapattern()))) &&
            ((this.tcMethod==null && other.getTcMethod()==null) ||
             (this.tcMethod!=null &&
              this.tcMethod.equals(other.getTcMethod()))) &&
            amtsNr == other.getAmtsNr() && 
            ((this.bemapatterncustomer==null && other.getBemapatterncustomer()==null) ||
             (this.bemapatterncustomer!=null &&
              this.bemapatterncustomer.equals(other.getBemapatterncustomer()))) &&
            ((this.isSimulation==null && other.getIsSimulation()==null) ||
             (this.isSimulation!=null &&
              this.isSimulation.equals(other.getIsSimulation())));
                     
        // Cleared before returning so the next call compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call during the same computation returns 0 rather than recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sum of the field hashes, starting at 1. Null fields add nothing, and int addition wraps
        // silently on overflow.
        int _hashCode = 1;
        if (getCommunicationType() != null) {
            _hashCode += getCommunicationType().hashCode();
        }
        if (getCommunicationSpeed() != null) {
            _hashCode += getCommunicationSpeed().hashCode();
        }
        if (getFallBackLevels() != null) {
            _hashCode += getFallBackLevels().hashCode();
        }
        if (getSpecialSystems() != null) {
            _hashCode += getSpecialSystems().hashCode();
        }
        if (getTabl() != null) {
            _hashCode += getTabl().hashCode();
        }
        if (getFormat() != null) {
            _hashCode += getFormat().hashCode();
        }
        // Boolean hashes are 1231 for true and 1237 for false. With all reference fields null,
        // offlinemodus false and amtsNr 0, the hash is 1 + 1237 + 0 = 1238.
        _hashCode += (isOfflinemodus() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getPort() != null) {
            _hashCode += getPort().hashCode();
        }
        if (getDecisiontable() != null) {
            _hashCode += getDecisiontable().hashCode();
        }
        if (getBemapattern() != null) {
            _hashCode += getBemapattern().hashCode();
        }
        if (getTcMethod() != null) {
            _hashCode += getTcMethod().hashCode();
        }
        // amtsNr is added unchanged. Because the parts are summed, different field combinations
        // can produce the same hash, and equals tells them apart.
        _hashCode += getAmtsNr();
        if (getBemapatterncustomer() != null) {
            _hashCode += getBemapatterncustomer().hashCode();
        }
        if (getIsSimulation() != null) {
            _hashCode += getIsSimulation().hashCode();
        }
        // Reset so that later calls compute the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
