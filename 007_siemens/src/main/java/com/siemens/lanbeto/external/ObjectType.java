/*
 * Pairs a data class with one access object and forwards reading, writing and deleting to it. The
 * is… methods test which access interfaces that object implements. Callers should check them
 * first, because each forwarding method casts the access and throws ClassCastException when it
 * lacks that interface.
 */
package com.siemens.lanbeto.external;

import javax.xml.namespace.QName;

/**
 * One object type of an external interface: the type of its data and the access to its objects.
 * What the type allows follows from the interfaces the access implements.
 * 
 * @param <T> type of the objects' data
 */
public abstract class ObjectType<T> {

	private final Class<T> dataType;
	/**
	 * Fixed at construction, so the is… answers never change for one type.
	 */
	private final ObjectAccess<T> access;

	protected ObjectType(Class<T> dataType, ObjectAccess<T> access) {
		this.dataType = dataType;
		this.access = access;
	}

	/**
	 * Used by writeObject to cast the untyped data, and a null passes that cast.
	 */
	public Class<T> getDataType() {
		return dataType;
	}

	/**
	 * @return the access to the objects
	 */
	public ObjectAccess<T> getAccess() {
		return access;
	}

	/**
	 * @return the XML type of the objects' data at the interface
	 */
	public abstract QName getDataXmlType();

	public boolean isReadable() {
		return access instanceof ObjectReader;
	}

	public boolean isWriteable() {
		return access instanceof ObjectWrite;
	}

	public boolean isCreateable() {
		// Creatable implies writeable, since ObjectCreate extends ObjectWrite.
		return access instanceof ObjectCreate;
	}

	public boolean isDeleteable() {
		return access instanceof ObjectDelete;
	}

	/**
	 * @return whether written objects take effect only with {@link #commit()}; none of the
	 *         accesses collects its writes, each write takes effect at once
	 */
	public boolean isCommitable() {
		// Always false, so commit has nothing to apply.
		return false;
	}

	/**
	 * Makes the collected writes take effect; nothing to do while no access collects writes.
	 */
	public void commit() {
	}

	public void startObjectReading(ObjectOutput<? super T> out) {
		((ObjectReader<T>) access).startObjectReading(out);
	}

	public void interruptObjectReading(ObjectOutput<? super T> out) {
		((ObjectReader<T>) access).interruptObjectReading(out);
	}

	/**
	 * Writes an object; the data must be of the type's data type.
	 */
	public void writeObject(ObjectIdentifier objectIdentifier, Object data, boolean creatingAllowed) throws Exception {
		((ObjectWrite<T>) access).writeObject(objectIdentifier, dataType.cast(data), creatingAllowed);
	}

	/**
	 * The deletion goes straight to the access, and nothing is collected for commit.
	 */
	public void deleteObject(ObjectIdentifier objectIdentifier) throws Exception {
		((ObjectDelete<T>) access).deleteObject(objectIdentifier);
	}
}
