/*
 * Holds one intersection's configuration as a serializable bean: scalar settings, four arrays of
 * method and condition objects, and optional values kept as wrapper types so that null can mean
 * absent. Callers fill it through the full constructor or the setters. The array properties also
 * have indexed accessors that work on the array already set. equals and hashCode cover every
 * field, and each uses a per-instance flag to cut off re-entrant calls. toString renders every
 * field, and arrays element by element.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import com.siemens.lanbeto.ws.protokoll.IdentifierType;

import java.io.Serializable;

/**
 * Serializable, so every non-null field value must itself be serializable when a populated
 * instance is written with Java serialization.
 */
public class IntersectionCfg implements Serializable {

	private String cfgVersion;
	/**
	 * A primitive int, so it is 0 after the no-arg constructor and can never be absent, unlike the
	 * Integer fields below.
	 */
	private int number;
	/**
	 * Compared through IdentifierType.equals, so whether two configurations are equal depends on
	 * how that type defines equality.
	 */
	private IdentifierType fielddeviceIdentifier;
	private String shortName;
	private String name;
	/**
	 * The four array fields may be null or of any length. For equals, null and an empty array are
	 * different, because null matches only null. For hashCode, both add nothing.
	 */
	private IntersectionCfgTcMethod[] tcMethod;
	private SiplChangeMethod[] signalPlanChangeMethod;
	private SwitchOffMethod[] switchOffMethod;
	private IntersectionOnOff[] offCondition;
	/**
	 * These Integer and Boolean wrappers may be null; equals treats null as matching only another
	 * null, and hashCode skips it.
	 */
	private Integer nSubIntersections;
	private Integer nProjSpecificModifications;
	private Integer importance;
	/**
	 * IntersectionCfgType uses identity for equals, so this field compares equal only when both
	 * sides hold the same constant, normal or special.
	 */
	private IntersectionCfgType type;
	private Boolean hasIndividualTransportPriorisation;
	private Boolean hasPublicTransportPriorization;
	private Boolean hasAccidentMemory;
	private Integer relIntersectionNr;
	/**
	 * Kept as a single String; nothing here parses it or checks it against nSubIntersections.
	 */
	private String subIntersectionNumbers;

	/**
	 * Leaves every reference field null and number at 0; the arrays must be set before the indexed
	 * accessors are used, or they throw NullPointerException.
	 */
	public IntersectionCfg() {
	}

	/**
	 * Stores each argument as given, with no validation or null checks; arrays are kept by
	 * reference, so later writes into a passed array show up in this object.
	 */
	public IntersectionCfg(String cfgVersion, int number,
			IdentifierType fielddeviceIdentifier, String shortName,
			String name, IntersectionCfgTcMethod[] tcMethod,
			SiplChangeMethod[] signalPlanChangeMethod,
			SwitchOffMethod[] switchOffMethod, IntersectionOnOff[] offCondition,
			Integer nSubIntersections, Integer nProjSpecificModifications,
			Integer importance, IntersectionCfgType type,
			Boolean hasIndividualTransportPriorisation,
			Boolean hasPublicTransportPriorization, Boolean hasAccidentMemory,
			Integer relIntersectionNr, String subIntersectionNumbers) {
		this.cfgVersion = cfgVersion;
		this.number = number;
		this.fielddeviceIdentifier = fielddeviceIdentifier;
		this.shortName = shortName;
		this.name = name;
		this.tcMethod = tcMethod;
		this.signalPlanChangeMethod = signalPlanChangeMethod;
		this.switchOffMethod = switchOffMethod;
		this.offCondition = offCondition;
		this.nSubIntersections = nSubIntersections;
		this.nProjSpecificModifications = nProjSpecificModifications;
		this.importance = importance;
		this.type = type;
		this.hasIndividualTransportPriorisation = hasIndividualTransportPriorisation;
		this.hasPublicTransportPriorization = hasPublicTransportPriorization;
		this.hasAccidentMemory = hasAccidentMemory;
		this.relIntersectionNr = relIntersectionNr;
		this.subIntersectionNumbers = subIntersectionNumbers;
	}

	/**
	 * Gets the cfgVersion value for this IntersectionCfg.
	 * 
	 * @return cfgVersion
	 */
	public String getCfgVersion() {
		return cfgVersion;
	}

	/**
	 * Sets the cfgVersion value for this IntersectionCfg.
	 * 
	 * @param cfgVersion
	 */
	public void setCfgVersion(String cfgVersion) {
		this.cfgVersion = cfgVersion;
	}

	/**
	 * Gets the number value for this IntersectionCfg.
	 * 
	 * @return number
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Sets the number value for this IntersectionCfg.
	 * 
	 * @param number
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * Gets the fielddeviceIdentifier value for this IntersectionCfg.
	 * 
	 * @return fielddeviceIdentifier
	 */
	public IdentifierType getFielddeviceIdentifier() {
		return fielddeviceIdentifier;
	}

	/**
	 * Sets the fielddeviceIdentifier value for this IntersectionCfg.
	 * 
	 * @param fielddeviceIdentifier
	 */
	public void setFielddeviceIdentifier(
			IdentifierType fielddeviceIdentifier) {
		this.fielddeviceIdentifier = fielddeviceIdentifier;
	}

	/**
	 * Gets the shortName value for this IntersectionCfg.
	 * 
	 * @return shortName
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * Sets the shortName value for this IntersectionCfg.
	 * 
	 * @param shortName
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Gets the name value for this IntersectionCfg.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name value for this IntersectionCfg.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the tcMethod value for this IntersectionCfg.
	 * 
	 * @return tcMethod
	 */
	public IntersectionCfgTcMethod[] getTcMethod() {
		// Returns the stored array itself, so writing into the result changes this configuration.
		return tcMethod;
	}

	/**
	 * Sets the tcMethod value for this IntersectionCfg.
	 * 
	 * @param tcMethod
	 */
	public void setTcMethod(IntersectionCfgTcMethod[] tcMethod) {
		// Keeps the caller's array reference; the indexed accessors below then read and write this
		// new array.
		this.tcMethod = tcMethod;
	}

	/**
	 * Reads from the current array: throws NullPointerException if none is set, and
	 * ArrayIndexOutOfBoundsException for i outside 0 to length-1.
	 */
	public IntersectionCfgTcMethod getTcMethod(int i) {
		return this.tcMethod[i];
	}

	/**
	 * Writes in place and never grows the array: with a length-2 array, index 2 throws
	 * ArrayIndexOutOfBoundsException, so a larger array must first be installed with setTcMethod.
	 */
	public void setTcMethod(int i, IntersectionCfgTcMethod _value) {
		this.tcMethod[i] = _value;
	}

	/**
	 * Gets the signalPlanChangeMethod value for this IntersectionCfg.
	 * 
	 * @return signalPlanChangeMethod
	 */
	public SiplChangeMethod[] getSignalPlanChangeMethod() {
		return signalPlanChangeMethod;
	}

	/**
	 * Sets the signalPlanChangeMethod value for this IntersectionCfg.
	 * 
	 * @param signalPlanChangeMethod
	 */
	public void setSignalPlanChangeMethod(
			SiplChangeMethod[] signalPlanChangeMethod) {
		this.signalPlanChangeMethod = signalPlanChangeMethod;
	}

	/**
	 * Same contract as getTcMethod(int): the array must be set and i must lie in range.
	 */
	public SiplChangeMethod getSignalPlanChangeMethod(int i) {
		return this.signalPlanChangeMethod[i];
	}

	/**
	 * Replaces one element in place; the array length stays fixed.
	 */
	public void setSignalPlanChangeMethod(int i,
			SiplChangeMethod _value) {
		this.signalPlanChangeMethod[i] = _value;
	}

	/**
	 * Gets the switchOffMethod value for this IntersectionCfg.
	 * 
	 * @return switchOffMethod
	 */
	public SwitchOffMethod[] getSwitchOffMethod() {
		// Returns the stored array, not a copy.
		return switchOffMethod;
	}

	/**
	 * Sets the switchOffMethod value for this IntersectionCfg.
	 * 
	 * @param switchOffMethod
	 */
	public void setSwitchOffMethod(SwitchOffMethod[] switchOffMethod) {
		this.switchOffMethod = switchOffMethod;
	}

	/**
	 * Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException for an
	 * index out of range.
	 */
	public SwitchOffMethod getSwitchOffMethod(int i) {
		return this.switchOffMethod[i];
	}

	/**
	 * Writes in place; it cannot append beyond the current length.
	 */
	public void setSwitchOffMethod(int i,
			SwitchOffMethod _value) {
		this.switchOffMethod[i] = _value;
	}

	/**
	 * Gets the offCondition value for this IntersectionCfg.
	 * 
	 * @return offCondition
	 */
	public IntersectionOnOff[] getOffCondition() {
		return offCondition;
	}

	/**
	 * Sets the offCondition value for this IntersectionCfg.
	 * 
	 * @param offCondition
	 */
	public void setOffCondition(IntersectionOnOff[] offCondition) {
		this.offCondition = offCondition;
	}

	/**
	 * Same range and null rules as the other indexed getters.
	 */
	public IntersectionOnOff getOffCondition(int i) {
		return this.offCondition[i];
	}

	/**
	 * Overwrites one slot of the existing array; the length never changes.
	 */
	public void setOffCondition(int i, IntersectionOnOff _value) {
		this.offCondition[i] = _value;
	}

	/**
	 * Gets the nSubIntersections value for this IntersectionCfg.
	 * 
	 * @return nSubIntersections
	 */
	public Integer getNSubIntersections() {
		return nSubIntersections;
	}

	/**
	 * Sets the nSubIntersections value for this IntersectionCfg.
	 * 
	 * @param nSubIntersections
	 */
	public void setNSubIntersections(Integer nSubIntersections) {
		this.nSubIntersections = nSubIntersections;
	}

	/**
	 * Gets the nProjSpecificModifications value for this IntersectionCfg.
	 * 
	 * @return nProjSpecificModifications
	 */
	public Integer getNProjSpecificModifications() {
		return nProjSpecificModifications;
	}

	/**
	 * Sets the nProjSpecificModifications value for this IntersectionCfg.
	 * 
	 * @param nProjSpecificModifications
	 */
	public void setNProjSpecificModifications(
			Integer nProjSpecificModifications) {
		this.nProjSpecificModifications = nProjSpecificModifications;
	}

	/**
	 * Gets the importance value for this IntersectionCfg.
	 * 
	 * @return importance
	 */
	public Integer getImportance() {
		return importance;
	}

	/**
	 * Sets the importance value for this IntersectionCfg.
	 * 
	 * @param importance
	 */
	public void setImportance(Integer importance) {
		this.importance = importance;
	}

	/**
	 * Gets the type value for this IntersectionCfg.
	 * 
	 * @return type
	 */
	public IntersectionCfgType getType() {
		return type;
	}

	/**
	 * Sets the type value for this IntersectionCfg.
	 * 
	 * @param type
	 */
	public void setType(IntersectionCfgType type) {
		this.type = type;
	}

	/**
	 * Gets the hasIndividualTransportPriorisation value for this
	 * IntersectionCfg.
	 * 
	 * @return hasIndividualTransportPriorisation
	 */
	public Boolean getHasIndividualTransportPriorisation() {
		return hasIndividualTransportPriorisation;
	}

	/**
	 * Sets the hasIndividualTransportPriorisation value for this
	 * IntersectionCfg.
	 * 
	 * @param hasIndividualTransportPriorisation
	 */
	public void setHasIndividualTransportPriorisation(
			Boolean hasIndividualTransportPriorisation) {
		this.hasIndividualTransportPriorisation = hasIndividualTransportPriorisation;
	}

	/**
	 * Gets the hasPublicTransportPriorization value for this IntersectionCfg.
	 * 
	 * @return hasPublicTransportPriorization
	 */
	public Boolean getHasPublicTransportPriorization() {
		return hasPublicTransportPriorization;
	}

	/**
	 * Sets the hasPublicTransportPriorization value for this IntersectionCfg.
	 * 
	 * @param hasPublicTransportPriorization
	 */
	public void setHasPublicTransportPriorization(
			Boolean hasPublicTransportPriorization) {
		this.hasPublicTransportPriorization = hasPublicTransportPriorization;
	}

	/**
	 * Gets the hasAccidentMemory value for this IntersectionCfg.
	 * 
	 * @return hasAccidentMemory
	 */
	public Boolean getHasAccidentMemory() {
		return hasAccidentMemory;
	}

	/**
	 * Sets the hasAccidentMemory value for this IntersectionCfg.
	 * 
	 * @param hasAccidentMemory
	 */
	public void setHasAccidentMemory(Boolean hasAccidentMemory) {
		this.hasAccidentMemory = hasAccidentMemory;
	}

	/**
	 * Gets the relIntersectionNr value for this IntersectionCfg.
	 * 
	 * @return relIntersectionNr
	 */
	public Integer getRelIntersectionNr() {
		return relIntersectionNr;
	}

	/**
	 * Sets the relIntersectionNr value for this IntersectionCfg.
	 * 
	 * @param relIntersectionNr
	 */
	public void setRelIntersectionNr(Integer relIntersectionNr) {
		this.relIntersectionNr = relIntersectionNr;
	}

	/**
	 * Gets the subIntersectionNumbers value for this IntersectionCfg.
	 * 
	 * @return subIntersectionNumbers
	 */
	public String getSubIntersectionNumbers() {
		return subIntersectionNumbers;
	}

	/**
	 * Sets the subIntersectionNumbers value for this IntersectionCfg.
	 * 
	 * @param subIntersectionNumbers
	 */
	public void setSubIntersectionNumbers(String subIntersectionNumbers) {
		this.subIntersectionNumbers = subIntersectionNumbers;
	}

	/**
	 * Holds the object currently being compared while equals runs, and null outside a comparison.
	 */
	private Object __equalsCalc = null;

	/**
	 * Synchronized, so concurrent calls on this instance cannot overwrite each other's guard
	 * value.
	 */
	public synchronized boolean equals(Object obj) {
		// instanceof is false for null, so a null argument returns false here.
		if (!(obj instanceof IntersectionCfg))
			return false;
		IntersectionCfg other = (IntersectionCfg) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// When equals is re-entered during an ongoing comparison, for example through a nested
		// field whose equals leads back to this object, it answers by identity with the object
		// already under comparison instead of comparing fields again.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Each reference field matches when both sides are null, or when this side's value equals
		// the other's. Arrays use Arrays.equals, which compares lengths and then elements pairwise
		// with their own equals. The && chain stops at the first mismatch.
		_equals = true
				&& ((this.cfgVersion == null && other.getCfgVersion() == null) || (this.cfgVersion != null && this.cfgVersion
						.equals(other.getCfgVersion())))
				&& this.number == other.getNumber()
				&& ((this.fielddeviceIdentifier == null && other
						.getFielddeviceIdentifier() == null) || (this.fielddeviceIdentifier != null && this.fielddeviceIdentifier
						.equals(other.getFielddeviceIdentifier())))
				&& ((this.shortName == null && other.getShortName() == null) || (this.shortName != null && this.shortName
						.equals(other.getShortName())))
				&& ((this.name == null && other.getName() == null) || (this.name != null && this.name
						.equals(other.getName())))
				&& ((this.tcMethod == null && other.getTcMethod() == null) || (this.tcMethod != null && java.util.Arrays
						.equals(this.tcMethod, other.getTcMethod())))
				&& ((this.signalPlanChangeMethod == null && other
						.getSignalPlanChangeMethod() == null) || (this.signalPlanChangeMethod != null && java.util.Arrays
						.equals(this.signalPlanChangeMethod,
								other.getSignalPlanChangeMethod())))
				&& ((this.switchOffMethod == null && other
						.getSwitchOffMethod() == null) || (this.switchOffMethod != null && java.util.Arrays
						.equals(this.switchOffMethod, other
								.getSwitchOffMethod())))
				&& ((this.offCondition == null && other.getOffCondition() == null) || (this.offCondition != null && java.util.Arrays
						.equals(this.offCondition, other.getOffCondition())))
				&& ((this.nSubIntersections == null && other
						.getNSubIntersections() == null) || (this.nSubIntersections != null && this.nSubIntersections
						.equals(other.getNSubIntersections())))
				&& ((this.nProjSpecificModifications == null && other
						.getNProjSpecificModifications() == null) || (this.nProjSpecificModifications != null && this.nProjSpecificModifications
						.equals(other.getNProjSpecificModifications())))
				&& ((this.importance == null && other.getImportance() == null) || (this.importance != null && this.importance
						.equals(other.getImportance())))
				&& ((this.type == null && other.getType() == null) || (this.type != null && this.type
						.equals(other.getType())))
				&& ((this.hasIndividualTransportPriorisation == null && other
						.getHasIndividualTransportPriorisation() == null) || (this.hasIndividualTransportPriorisation != null && this.hasIndividualTransportPriorisation
						.equals(other.getHasIndividualTransportPriorisation())))
				&& ((this.hasPublicTransportPriorization == null && other
						.getHasPublicTransportPriorization() == null) || (this.hasPublicTransportPriorization != null && this.hasPublicTransportPriorization
						.equals(other.getHasPublicTransportPriorization())))
				&& ((this.hasAccidentMemory == null && other
						.getHasAccidentMemory() == null) || (this.hasAccidentMemory != null && this.hasAccidentMemory
						.equals(other.getHasAccidentMemory())))
				&& ((this.relIntersectionNr == null && other
						.getRelIntersectionNr() == null) || (this.relIntersectionNr != null && this.relIntersectionNr
						.equals(other.getRelIntersectionNr())))
				&& ((this.subIntersectionNumbers == null && other
						.getSubIntersectionNumbers() == null) || (this.subIntersectionNumbers != null && this.subIntersectionNumbers
						.equals(other.getSubIntersectionNumbers())));
		// Clears the guard, so the next top-level call does a full field comparison.
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * True while hashCode runs on this instance; a re-entrant call sees it and returns 0 instead
	 * of recursing.
	 */
	private boolean __hashCodeCalc = false;

	/**
	 * Adds up 1 and the hash of each non-null field, and int overflow simply wraps. Example:
	 * number 5 with every other field null gives 1 + 5 = 6.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getCfgVersion() != null) {
			_hashCode += getCfgVersion().hashCode();
		}
		_hashCode += getNumber();
		if (getFielddeviceIdentifier() != null) {
			_hashCode += getFielddeviceIdentifier().hashCode();
		}
		if (getShortName() != null) {
			_hashCode += getShortName().hashCode();
		}
		if (getName() != null) {
			_hashCode += getName().hashCode();
		}
		// Array elements are added one by one, skipping null elements and elements that are
		// themselves arrays. Elements hashing to 3 and 4 add 7, and the same elements in another
		// order give the same total. Equal arrays hold equal elements in the same order, so equal
		// configurations still hash alike as long as the element types keep equals and hashCode
		// consistent.
		if (getTcMethod() != null) {
			for (int i = 0; i < java.lang.reflect.Array
					.getLength(getTcMethod()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getTcMethod(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getSignalPlanChangeMethod() != null) {
			for (int i = 0; i < java.lang.reflect.Array
					.getLength(getSignalPlanChangeMethod()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(
						getSignalPlanChangeMethod(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getSwitchOffMethod() != null) {
			for (int i = 0; i < java.lang.reflect.Array
					.getLength(getSwitchOffMethod()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getSwitchOffMethod(),
						i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getOffCondition() != null) {
			for (int i = 0; i < java.lang.reflect.Array
					.getLength(getOffCondition()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getOffCondition(),
						i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getNSubIntersections() != null) {
			_hashCode += getNSubIntersections().hashCode();
		}
		if (getNProjSpecificModifications() != null) {
			_hashCode += getNProjSpecificModifications().hashCode();
		}
		if (getImportance() != null) {
			_hashCode += getImportance().hashCode();
		}
		if (getType() != null) {
			// IntersectionCfgType hashes its token text, so normal and special each add a fixed
			// value.
			_hashCode += getType().hashCode();
		}
		if (getHasIndividualTransportPriorisation() != null) {
			_hashCode += getHasIndividualTransportPriorisation().hashCode();
		}
		if (getHasPublicTransportPriorization() != null) {
			_hashCode += getHasPublicTransportPriorization().hashCode();
		}
		if (getHasAccidentMemory() != null) {
			_hashCode += getHasAccidentMemory().hashCode();
		}
		if (getRelIntersectionNr() != null) {
			_hashCode += getRelIntersectionNr().hashCode();
		}
		if (getSubIntersectionNumbers() != null) {
			_hashCode += getSubIntersectionNumbers().hashCode();
		}
		// Resets the guard; any nested call that hit it has already counted 0 for this object.
		__hashCodeCalc = false;
		return _hashCode;
	}

	/**
	 * Set explicitly, so Java serialization uses this value instead of computing one from the
	 * class shape; field changes must stay stream-compatible without that check.
	 */
	private static final long serialVersionUID = 4009;

    
    /**
     * Builds a one-line dump: an opening brace, then each field as " name=value", then a closing
     * brace. The superclass branch runs only when the runtime class is a subclass. For a plain
     * IntersectionCfg the superclass is Object, so nothing is added there.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");

        Class sc = getClass().getSuperclass();

        if ((sc != null) && (sc != Object.class)) {
            sb.append(super.toString());
        }
        // null references print as the word null through StringBuffer.append.
        sb.append(" cfgVersion=").append(cfgVersion);
        sb.append(" number=").append(number);
        sb.append(" fielddeviceIdentifier=").append(fielddeviceIdentifier);
        sb.append(" shortName=").append(shortName);
        sb.append(" name=").append(name);
        sb.append(" tcMethod=");
        // Arrays print in brackets, and the loop breaks after the last element before writing a
        // separator. A two-element array gives "[x, y]", an empty one gives "[]", and a null array
        // gives the word null.
        if (tcMethod != null) {
            sb.append("[");
            for (int i = 0; i < tcMethod.length; ++i) {
                sb.append(tcMethod[i]);
                if (i + 1 >= tcMethod.length)
                    break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            sb.append("null");
        }
        sb.append(" signalPlanChangeMethod=");
        // Same bracketed rendering as tcMethod; each element uses its own toString, and null
        // elements print as null.
        if (signalPlanChangeMethod != null) {
            sb.append("[");
            for (int i = 0; i < signalPlanChangeMethod.length; ++i) {
                sb.append(signalPlanChangeMethod[i]);
                if (i + 1 >= signalPlanChangeMethod.length)
                    break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            sb.append("null");
        }
        sb.append(" switchOffMethod=");
        if (switchOffMethod != null) {
            sb.append("[");
            for (int i = 0; i < switchOffMethod.length; ++i) {
                sb.append(switchOffMethod[i]);
                if (i + 1 >= switchOffMethod.length)
                    break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            sb.append("null");
        }
        sb.append(" offCondition=");
        if (offCondition != null) {
            sb.append("[");
            for (int i = 0; i < offCondition.length; ++i) {
                sb.append(offCondition[i]);
                if (i + 1 >= offCondition.length)
                    break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            sb.append("null");
        }
        sb.append(" nSubIntersections=").append(nSubIntersections);
        sb.append(" nProjSpecificModifications=").append(nProjSpecificModifications);
        sb.append(" importance=").append(importance);
        // type prints its token text, for example normal.
        sb.append(" type=").append(type);
        sb.append(" hasIndividualTransportPriorisation=").append(hasIndividualTransportPriorisation);
        sb.append(" hasPublicTransportPriorization=").append(hasPublicTransportPriorization);
        sb.append(" hasAccidentMemory=").append(hasAccidentMemory);
        sb.append(" relIntersectionNr=").append(relIntersectionNr);
        sb.append(" subIntersectionNumbers=").append(subIntersectionNumbers);
        sb.append("}");
        return sb.toString();
    }
}
