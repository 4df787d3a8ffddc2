package com.siemens.lanbeto.external;

/**
 * Access to the objects of one object type of an external interface. What an access can do is
 * told by the further interfaces it implements: {@link ObjectReader}, {@link ObjectWrite},
 * {@link ObjectCreate}, {@link ObjectDelete}.
 * 
 * @param <T> type of the objects' data
 */
public interface ObjectAccess<T> {

	/**
	 * Releases what the access holds.
	 */
	void close();
}
