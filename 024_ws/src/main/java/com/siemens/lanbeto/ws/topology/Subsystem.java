package com.siemens.lanbeto.ws.topology;

/**
 * Extends SubsystemBase with seven optional configuration parts. Any of them may be null, and
 * equals, hashCode and toString treat null as an ordinary value.
 */
public class Subsystem extends SubsystemBase implements java.io.Serializable {

	private TEUConfigType TEUConfig;

	private SubsystemSicompConfig sicompConfig;

	private CentralConfigType centralConfig;

	private SubsystemRdsConfig rdsConfig;

	private Ocit_IConfigType ocit_IConfig;

	private Ocit_I_ClientConfigType ocit_I_ClientConfig;

	private GisIFConfigType gisIFConfig;

	public Subsystem() {
		super();

	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append("{");
		// The superclass here is SubsystemBase, so the base fields are printed first, inside this
		// object's braces.
		if (getClass().getSuperclass() != null && getClass().getSuperclass() != Object.class)
			sb.append(super.toString());
		sb.append(" TEUConfig=");
		sb.append(this.TEUConfig);
		sb.append(" sicompConfig=");
		sb.append(this.sicompConfig);
		sb.append(" centralConfig=");
		sb.append(this.centralConfig);
		sb.append(" rdsConfig=");
		sb.append(this.rdsConfig);
		sb.append(" ocit_IConfig=");
		sb.append(this.ocit_IConfig);
		sb.append(" ocit_I_ClientConfig=");
		sb.append(this.ocit_I_ClientConfig);
		sb.append(" gisIFConfig=");
		sb.append(this.gisIFConfig);
		sb.append("}");
		return sb.toString();
	}


	/**
	 * Gets the TEUConfig value for this Subsystem.
	 *
	 * @return TEUConfig
	 */
	public TEUConfigType getTEUConfig() {
		return TEUConfig;
	}


	/**
	 * Sets the TEUConfig value for this Subsystem.
	 *
	 * @param TEUConfig
	 */
	public void setTEUConfig(TEUConfigType TEUConfig) {
		// The given object is stored by reference. Changing it after this Subsystem is used as a
		// hash key changes this Subsystem's hashCode.
		this.TEUConfig = TEUConfig;
	}


	/**
	 * Gets the sicompConfig value for this Subsystem.
	 *
	 * @return sicompConfig
	 */
	public SubsystemSicompConfig getSicompConfig() {
		return sicompConfig;
	}


	/**
	 * Sets the sicompConfig value for this Subsystem.
	 *
	 * @param sicompConfig
	 */
	public void setSicompConfig(SubsystemSicompConfig sicompConfig) {
		this.sicompConfig = sicompConfig;
	}


	/**
	 * Gets the centralConfig value for this Subsystem.
	 *
	 * @return centralConfig
	 */
	public CentralConfigType getCentralConfig() {
		return centralConfig;
	}


	/**
	 * Sets the centralConfig value for this Subsystem.
	 *
	 * @param centralConfig
	 */
	public void setCentralConfig(CentralConfigType centralConfig) {
		this.centralConfig = centralConfig;
	}


	/**
	 * Gets the rdsConfig value for this Subsystem.
	 *
	 * @return rdsConfig
	 */
	public SubsystemRdsConfig getRdsConfig() {
		return rdsConfig;
	}


	/**
	 * Sets the rdsConfig value for this Subsystem.
	 *
	 * @param rdsConfig
	 */
	public void setRdsConfig(SubsystemRdsConfig rdsConfig) {
		this.rdsConfig = rdsConfig;
	}


	/**
	 * Gets the ocit_IConfig value for this Subsystem.
	 *
	 * @return ocit_IConfig
	 */
	public Ocit_IConfigType getOcit_IConfig() {
		return ocit_IConfig;
	}


	/**
	 * Sets the ocit_IConfig value for this Subsystem.
	 *
	 * @param ocit_IConfig
	 */
	public void setOcit_IConfig(Ocit_IConfigType ocit_IConfig) {
		this.ocit_IConfig = ocit_IConfig;
	}


	/**
	 * Gets the ocit_I_ClientConfig value for this Subsystem.
	 *
	 * @return ocit_I_ClientConfig
	 */
	public Ocit_I_ClientConfigType getOcit_I_ClientConfig() {
		return ocit_I_ClientConfig;
	}

	/**
	 * Gets the gisIFConfig value for this Subsystem.
	 *
	 * @return gisIFConfig
	 */
	public GisIFConfigType getGisIFConfig()
	{
		return gisIFConfig;
	}

	/**
	 * Sets the gisIFConfig value for this Subsystem.
	 *
	 * @param gisIFConfig
	 */
	public void setGisIFConfig(GisIFConfigType gisIFConfig)
	{
		this.gisIFConfig = gisIFConfig;
	}

	/**
	 * Sets the ocit_I_ClientConfig value for this Subsystem.
	 *
	 * @param ocit_I_ClientConfig
	 */
	public void setOcit_I_ClientConfig(Ocit_I_ClientConfigType ocit_I_ClientConfig) {
		this.ocit_I_ClientConfig = ocit_I_ClientConfig;
	}

	/**
	 * Holds the argument while equals runs on this instance. A nested call meanwhile returns true
	 * for that same object and false for any other, which stops recursion through cyclic
	 * references.
	 */
	private Object __equalsCalc = null;

	/**
	 * Synchronized so two threads comparing this instance at once do not share the guard field.
	 * The base fields are compared by SubsystemBase.equals, which keeps its own separate guard.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof Subsystem))
			return false;
		Subsystem other = (Subsystem) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		// Set before the field comparisons and cleared after them. A nested call made during the
		// comparisons sees it set.
		__equalsCalc = obj;
		boolean _equals;
		_equals = super.equals(obj) &&
				((this.TEUConfig == null && other.getTEUConfig() == null) ||
						(this.TEUConfig != null &&
								this.TEUConfig.equals(other.getTEUConfig()))) &&
				((this.sicompConfig == null && other.getSicompConfig() == null) ||
						(this.sicompConfig != null &&
								this.sicompConfig.equals(other.getSicompConfig()))) &&
				((this.centralConfig == null && other.getCentralConfig() == null) ||
						(this.centralConfig != null &&
								this.centralConfig.equals(other.getCentralConfig()))) &&
				((this.rdsConfig == null && other.getRdsConfig() == null) ||
						(this.rdsConfig != null &&
								this.rdsConfig.equals(other.getRdsConfig()))) &&
				((this.ocit_IConfig == null && other.getOcit_IConfig() == null) ||
						(this.ocit_IConfig != null &&
								this.ocit_IConfig.equals(other.getOcit_IConfig()))) &&
				((this.ocit_I_ClientConfig == null && other.getOcit_I_ClientConfig() == null) ||
						(this.ocit_I_ClientConfig != null &&
								this.ocit_I_ClientConfig.equals(other.getOcit_I_ClientConfig()))) &&
				((this.gisIFConfig == null && other.getGisIFConfig() == null) ||
						(this.gisIFConfig != null &&
								this.gisIFConfig.equals(other.getGisIFConfig())));
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * True while hashCode runs on this instance. A nested call meanwhile contributes 0 instead of
	 * recursing.
	 */
	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts from the base sum, so base fields and configs both count. Example: with only
		// TEUConfig set and every base field null, the result is 1 + TEUConfig.hashCode().
		int _hashCode = super.hashCode();
		if (getTEUConfig() != null) {
			_hashCode += getTEUConfig().hashCode();
		}
		if (getSicompConfig() != null) {
			_hashCode += getSicompConfig().hashCode();
		}
		if (getCentralConfig() != null) {
			_hashCode += getCentralConfig().hashCode();
		}
		if (getRdsConfig() != null) {
			_hashCode += getRdsConfig().hashCode();
		}
		if (getOcit_IConfig() != null) {
			_hashCode += getOcit_IConfig().hashCode();
		}
		if (getOcit_I_ClientConfig() != null) {
			_hashCode += getOcit_I_ClientConfig().hashCode();
		}
		if (getGisIFConfig() != null) {
			_hashCode += getGisIFConfig().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	/**
	 * Serialized instances only read back while this value stays 42; changing it makes them fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 42L;

}
