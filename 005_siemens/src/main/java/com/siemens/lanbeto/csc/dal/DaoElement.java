package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;

/**
 *
 * Objekt das innerhalb OBTs verwaltet wird und selber ein OBT ist.
 *
 */

public interface DaoElement extends DaoValue {

	/**
	 * Elements are DaoValues themselves, so a DaoElementRef can stand wherever a DaoValue is
	 * expected. contentEquals is only redeclared here; signature and contract stay those of
	 * DaoValue.
	 */
	@Override
	boolean contentEquals(DaoValue v);

	/**
	 * Appends a new element to the list identified by key . ListElementCount of DaoValue is incremented.
	 * Der Typ muss angemeldet sein, bzw die aktuelle Version von DaoElementFactory im DaoFactory bekannt sein sein.
	 *
	 * @param ele
	 *
	 * @throws DaoInvalidKeyException
	 * @throws DaoInvalidArgumentException
	 * @throws OperationFailedException
	 */
	public void addListElement(DaoElement ele) throws DaoInvalidKeyException, DaoInvalidArgumentException,
			OperationFailedException;

	/**
	 * Setzt den Wert von ele in der lokalen Struktur.
	 */
	public void setListElement(DaoElement val) throws DaoInvalidKeyException, DaoInvalidArgumentException,
			OperationFailedException;

	/**
	 * Removes name from list and return new reduced size. es ist ok wenn das Element nicht existiert...
	 *
	 * @param key
	 * @return
	 * @throws OperationFailedException
	 */
	public int removeListElement(String key) throws DaoInvalidKeyException, OperationFailedException;

	/**
	 * create reference from key relative to this DaoElementRef and encapsulate to DaoValueRef
	 *
	 * @param key
	 * @return
	 */
	public DaoElementRef createDaoElementRef(String key);

	/**
	 * Standardfunktion bei Daten die also null sind. Basisklassen sollen hier protected machen. die benutzt man nur
	 * bei null Daten.
	 */
	void setValue(String subKey, Object value) throws DaoInvalidKeyException, DaoInvalidArgumentException,
			OperationFailedException;

}
