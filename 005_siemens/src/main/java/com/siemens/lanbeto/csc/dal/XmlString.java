package com.siemens.lanbeto.csc.dal;

/**
 * Marker interface for Strings that plugins want to store as Clobs in the DataStore.
 */
public interface XmlString {
}
