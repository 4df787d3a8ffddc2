/*
 * Sink that an ObjectReader pushes values and deletions into, with close ending the stream;
 * ObjectEventBuffer is one implementation.
 */
package com.siemens.lanbeto.external;

/**
 * Receiver of the objects an {@link ObjectReader} reads: their values and their deletion.
 * 
 * @param <T> type of the objects' data
 */
public interface ObjectOutput<T> {

	void writeObject(ObjectIdentifier objectIdentifier, T data, boolean creatingAllowed) throws Exception;

	void deleteObject(ObjectIdentifier objectIdentifier) throws Exception;

	/**
	 * Ends the output; no further objects are written to it.
	 */
	void close();
}
