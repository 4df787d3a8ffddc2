/*
 * Serializable bean of ten nullable values: two Boolean flags and eight BigInteger numbers,
 * grouped in the code as the flags, four GSM-named values and four further settings. It is filled
 * only through the ten-argument constructor and the per-field setters, and nothing checks ranges,
 * signs or how the timeout values relate to each other. toString lists every field in declaration
 * order, while equals and hashCode combine all ten fields null-safely under the instance lock,
 * each guarded by a re-entrancy flag.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;
import java.math.BigInteger;

public class OCITType implements Serializable 
{
 
    /**
     * Boxed, so each flag can be null, true or false; null counts as a distinct value in equals
     * and adds nothing to hashCode.
     */
    private Boolean gsm_warning;
    private Boolean gsm_information;
    
    /**
     * BigInteger leaves these values unbounded; any sign or size the caller supplies is stored as
     * given.
     */
    private BigInteger anzahlGSMEinwahlversuche;
    private BigInteger initialGSMTimeout;
    private BigInteger GSMProgression;
    private BigInteger maxGSMTimeout;
    
    
    private BigInteger degreeLevel;
    private BigInteger OEPNVIntervall;
    private BigInteger zaehlwertintervall;
    private BigInteger zaehlwertaggregierung;

    /**
     * Fixed stream version; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 42L;

    public OCITType() 
    {

    }

    /**
     * Arguments are positional, and eight of them share the BigInteger type, so swapping two
     * compiles and silently fills the wrong fields; the stored Boolean and BigInteger references
     * are immutable, so the caller cannot change them afterwards.
     */
    public OCITType(Boolean gsm_warning, Boolean gsm_information, BigInteger anzahlGSMEinwahlversuche, BigInteger initialGSMTimeout, BigInteger GSMProgression, BigInteger maxGSMTimeout, BigInteger degreeLevel, BigInteger OEPNVIntervall, BigInteger zaehlwertintervall, BigInteger zaehlwertaggregierung) 
    {
    	this.gsm_warning = gsm_warning;
    	this.gsm_information = gsm_information;
    	
    	this.anzahlGSMEinwahlversuche = anzahlGSMEinwahlversuche;
    	this.initialGSMTimeout = initialGSMTimeout;
    	this.GSMProgression = GSMProgression;
    	this.maxGSMTimeout = maxGSMTimeout;

    	this.degreeLevel = degreeLevel;
    	this.OEPNVIntervall = OEPNVIntervall;
    	this.zaehlwertintervall = zaehlwertintervall;
    	this.zaehlwertaggregierung = zaehlwertaggregierung;
    }

    public String toString() 
    {

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The class extends Object directly, so no superclass text is added; null fields print as
        // 'null', e.g. ' gsm_warning=null'.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) 
        {
            sb.append(super.toString());
        }
        sb.append(" gsm_warning=");
        sb.append(gsm_warning);
        sb.append(" gsm_information=");
        sb.append(gsm_information);
        
        sb.append(" anzahlGSMEinwahlversuche=");
        sb.append(anzahlGSMEinwahlversuche);
        sb.append(" initialGSMTimeout=");
        sb.append(initialGSMTimeout);
        sb.append(" GSMProgression=");
        sb.append(GSMProgression);
        sb.append(" maxGSMTimeout=");
        sb.append(maxGSMTimeout);

        sb.append(" degreeLevel=");
        sb.append(degreeLevel);
        sb.append(" OEPNVIntervall=");
        sb.append(OEPNVIntervall);
        sb.append(" zaehlwertintervall=");
        sb.append(zaehlwertintervall);
        sb.append(" zaehlwertaggregierung=");
        sb.append(zaehlwertaggregierung);
        sb.append("}");
        
        return sb.toString();
    }

    //gsm_warning
	public Boolean getGsm_warning() 
	{
		return this.gsm_warning;
	}

	public void setGsm_warning(Boolean gsmWarning) 
	{
		this.gsm_warning = gsmWarning;
	}

	//gsm_information
	public Boolean getGsm_information() 
	{
		return this.gsm_information;
	}

	public void setGsm_information(Boolean gsmInformatione) 
	{
		this.gsm_information = gsmInformatione;
	}

	//anzahlGSMEinwahlversuche
	public BigInteger getAnzahlGSMEinwahlversuche()
	{
		return anzahlGSMEinwahlversuche;
	}

	public void setAnzahlGSMEinwahlversuche(BigInteger anzahlGSMEinwahlversuche)
	{
		this.anzahlGSMEinwahlversuche = anzahlGSMEinwahlversuche;
	}
	
	//initialGSMTimeout
	public BigInteger getInitialGSMTimeout()
	{
		return initialGSMTimeout;
	}

	public void setInitialGSMTimeout(BigInteger initialGSMTimeout)
	{
		this.initialGSMTimeout = initialGSMTimeout;
	}
	
	
	//GSMProgression
	public BigInteger getGSMProgression()
	{
		return GSMProgression;
	}

	public void setGSMProgression(BigInteger GSMProgression)
	{
		this.GSMProgression = GSMProgression;
	}
	
	//maxGSMTimeout
	public BigInteger getMaxGSMTimeout()
	{
		return maxGSMTimeout;
	}

	public void setMaxGSMTimeout(BigInteger GSMMaxTimeout)
	{
		this.maxGSMTimeout = GSMMaxTimeout;
	}
	//degreeLevel
	public BigInteger getDegreeLevel() 
	{
		return this.degreeLevel;
	}

	public void setDegreeLevel(BigInteger degreeLevel) 
	{
		this.degreeLevel = degreeLevel;
	}

	//OEPNVIntervall
	public BigInteger getOEPNVIntervall() 
	{
		return this.OEPNVIntervall;
	}

	public void setOEPNVIntervall(BigInteger OEPNVIntervall) 
	{
		this.OEPNVIntervall = OEPNVIntervall;
	}
	
	//zaehlwertintervall
	public BigInteger getZaehlwertintervall() 
	{
		return this.zaehlwertintervall;
	}

	public void setZaehlwertintervall(BigInteger zaehlwertintervall) 
	{
		this.zaehlwertintervall = zaehlwertintervall;
	}

	//zaehlwertaggregierung
	public BigInteger getZaehlwertaggregierung() 
	{
		return this.zaehlwertaggregierung;
	}

	public void setZaehlwertaggregierung(BigInteger zaehlwertaggregierung) 
	{
		this.zaehlwertaggregierung = zaehlwertaggregierung;
	}
	
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) 
    {

        // Subclass instances pass this test, so equality can hold between this class and a
        // subclass when all ten fields match.
        if (!(obj instanceof OCITType)) return false;
        OCITType other = (OCITType) obj;
        if (obj == null) return false;

        // Identity is checked before the guard, so comparing an object with itself never touches
        // __equalsCalc.
        if (this == obj) return true;
        // A nested equals on this instance during the comparison answers by identity with the
        // object being compared, which stops cyclic comparisons from recursing without end.
        if (__equalsCalc != null) 
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        // All ten fields must match, each either null on both sides or equal by value, so 5
        // matches 5 while null against 5 does not; evaluation stops at the first mismatch.
        _equals = ((this.gsm_warning == null && other.getGsm_warning() == null) || (this.gsm_warning != null && this.gsm_warning.equals(other.getGsm_warning()))) 
        		&&((this.gsm_information == null && other.getGsm_information() == null) || (this.gsm_information != null && this.gsm_information.equals(other.getGsm_information())))
        		
        		&&((this.anzahlGSMEinwahlversuche == null && other.getAnzahlGSMEinwahlversuche() == null) || (this.anzahlGSMEinwahlversuche != null && this.anzahlGSMEinwahlversuche.equals(other.getAnzahlGSMEinwahlversuche())))
        		&&((this.initialGSMTimeout == null && other.getInitialGSMTimeout() == null) || (this.initialGSMTimeout != null && this.initialGSMTimeout.equals(other.getInitialGSMTimeout())))
        		&&((this.GSMProgression == null && other.getGSMProgression() == null) || (this.GSMProgression != null && this.GSMProgression.equals(other.getGSMProgression())))
        		&&((this.maxGSMTimeout == null && other.getMaxGSMTimeout() == null) || (this.maxGSMTimeout != null && this.maxGSMTimeout.equals(other.getMaxGSMTimeout())))
        		
        		&&((this.degreeLevel == null && other.getDegreeLevel() == null) || (this.degreeLevel != null && this.degreeLevel.equals(other.getDegreeLevel())))
        		&&((this.OEPNVIntervall == null && other.getOEPNVIntervall() == null) || (this.OEPNVIntervall != null && this.OEPNVIntervall.equals(other.getOEPNVIntervall())))
        		&&((this.zaehlwertintervall == null && other.getZaehlwertintervall() == null) || (this.zaehlwertintervall != null && this.zaehlwertintervall.equals(other.getZaehlwertintervall())))
        		&&((this.zaehlwertaggregierung == null && other.getZaehlwertaggregierung() == null) || (this.zaehlwertaggregierung != null && this.zaehlwertaggregierung.equals(other.getZaehlwertaggregierung())));
        
        
        
        // Reset so that the next call compares fields again instead of answering by identity.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() 
    {
        // A re-entrant call during the computation contributes 0.
        if (__hashCodeCalc) 
        {
            return 0;
        }
        
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, wrapping on int overflow; e.g.
        // gsm_warning TRUE and degreeLevel 3 with the rest null gives 1 + 1231 + 3 = 1235.
        int _hashCode = 1;
        
        if (getGsm_warning() != null) 
        {
            _hashCode += getGsm_warning().hashCode();
        }
        if (getGsm_information() != null) 
        {
            _hashCode += getGsm_information().hashCode();
        }
        if (getAnzahlGSMEinwahlversuche() != null) 
        {
            _hashCode += getAnzahlGSMEinwahlversuche().hashCode();
        }
        if (getInitialGSMTimeout() != null) 
        {
            _hashCode += getInitialGSMTimeout().hashCode();
        }
        if (getGSMProgression() != null) 
        {
            _hashCode += getGSMProgression().hashCode();
        }
        if (getMaxGSMTimeout() != null) 
        {
            _hashCode += getMaxGSMTimeout().hashCode();
        }
        
        if (getDegreeLevel() != null) 
        {
        	_hashCode += getDegreeLevel().hashCode();
        }
        if (getOEPNVIntervall() != null) 
        {
            _hashCode += getOEPNVIntervall().hashCode();
        }
        if (getZaehlwertintervall() != null) 
        {
            _hashCode += getZaehlwertintervall().hashCode();
        }
        if (getZaehlwertaggregierung() != null) 
        {
            _hashCode += getZaehlwertaggregierung().hashCode();
        }
        // Cleared before returning so that later calls compute again instead of returning 0.
        __hashCodeCalc = false;
        
        return _hashCode;
    }
}
