package com.siemens.lanbeto.external;

/**
 * Access that creates an object written with creating allowed when it does not exist yet.
 * 
 * @param <T> type of the objects' data
 */
public interface ObjectCreate<T> extends ObjectWrite<T> {
}
