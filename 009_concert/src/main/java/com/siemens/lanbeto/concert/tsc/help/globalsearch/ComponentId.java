/*
 * Identifies a help component by three strings (a TSCD file name, an operation id and a sequence
 * id) and converts between that triple and a comma-joined key. The key constructor and getKey undo
 * each other when the first two parts hold no comma. equals and hashCode compare all three fields
 * with null checks, and compareTo orders by file name, then operation id, then sequence id.
 */
package com.siemens.lanbeto.concert.tsc.help.globalsearch;

import java.util.regex.Pattern;

public class ComponentId implements Comparable<ComponentId> {
	
	private static final Pattern KEY_SPLITTER = Pattern.compile(",");

	/**
	 * Dateiname der TSCD-Datei
	 */
	private final String tscdFilename;

	/**
	 * Id der Operation
	 */
	private final String operationId;

	/**
	 * Id der Sequenz
	 */
	private final String sequenceId;

	
	/**
	 * CTOR
	 * 
	 * @param tscdFilename
	 * @param operationId
	 * @param sequenceId
	 */
	public ComponentId(String tscdFilename, String operationId, String sequenceId) {
		this.tscdFilename = tscdFilename;
		this.operationId = operationId;
		this.sequenceId = sequenceId;
	}

	/**
	 * Initializes this object with the given <code>key</code>.
	 * 
	 * Please note, that no germane checks are made for the given <code>key</code> and it may
	 * cause RuntimeExceptions.
	 * 
	 * @param key the key with data, cannot be <code>null</code>.
	 */
	public ComponentId(String key) {
		// The limit of 3 keeps any further commas in the last part, so "a.tscd,op1,s,x" gives
		// sequenceId "s,x". A key with fewer than two commas gives fewer than three parts, and the
		// index access below throws.
		String []splittedKeyData = KEY_SPLITTER.split(key, 3);
		tscdFilename = splittedKeyData[0];
		operationId = splittedKeyData[1];
		sequenceId = splittedKeyData[2];
	}
	
	/**
	 * 
	 * @return unique string key
	 */
	public String getKey() {
		// Joins with the separator the key constructor splits on, so new ComponentId(getKey())
		// equals this object, e.g. "a.tscd,op1,s1", provided the file name and operation id hold
		// no comma; a null field appears as "null".
		return tscdFilename + "," + operationId + "," + sequenceId;
	}

	/**
	 * Getter
	 * @return the tscdFilename
	 */
	public String getTscdFilename() {
		return tscdFilename;
	}

	/**
	 * Getter
	 * @return the operationId
	 */
	public String getOperationId() {
		return operationId;
	}

	/**
	 * Getter
	 * @return the sequenceId
	 */
	public String getSequenceId() {
		return sequenceId;
	}

	@Override
	public int hashCode() {
		// Combines the same three fields equals compares, each null counting as 0, so equal
		// objects give equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((operationId == null) ? 0 : operationId.hashCode());
		result = prime * result + ((sequenceId == null) ? 0 : sequenceId.hashCode());
		result = prime * result + ((tscdFilename == null) ? 0 : tscdFilename.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so a subclass instance never equals a ComponentId.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ComponentId other = (ComponentId) obj;
		if (operationId == null) {
			if (other.operationId != null) {
				return false;
			}
		} else if (!operationId.equals(other.operationId)) {
			return false;
		}
		if (sequenceId == null) {
			if (other.sequenceId != null) {
				return false;
			}
		} else if (!sequenceId.equals(other.sequenceId)) {
			return false;
		}
		if (tscdFilename == null) {
			if (other.tscdFilename != null) {
				return false;
			}
		} else if (!tscdFilename.equals(other.tscdFilename)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ComponentId [tscdFilename=" + tscdFilename + ", operationId=" + operationId + ", sequenceId=" + sequenceId
				+ "]";
	}
	
	@Override
	public int compareTo(ComponentId other) {
		// The first nonzero String comparison decides, in field order file name, operation id,
		// sequence id.
		if (this == other) {
			return 0;
		}
		// A null argument sorts after this object.
		if (other == null) {
			return -1;
		}
		// When this field is null and the other's is not, this object sorts first; when both are
		// null the next field decides.
		if (tscdFilename == null) {
			if (other.tscdFilename != null) {
				return -1;
			}
		}
		else {
			int retVal = tscdFilename.compareTo(other.tscdFilename);
			if (retVal != 0) {
				return retVal;
			}
		}
		if (operationId == null) {
			if (other.operationId != null) {
				return -1;
			}
		}
		else {
			int retVal = operationId.compareTo(other.operationId); 
			if (retVal != 0) {
				return retVal;
			}
		}
		if (sequenceId == null) {
			if (other.sequenceId != null) {
				return -1;
			}
		}
		else {
			int retVal = sequenceId.compareTo(other.sequenceId);
			if (retVal != 0) {
				return retVal;
			}
		}
		return 0;
	}
}
