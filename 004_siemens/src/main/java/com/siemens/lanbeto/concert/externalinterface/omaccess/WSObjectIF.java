package com.siemens.lanbeto.concert.externalinterface.omaccess;

/**
 * File WSObjectIF
 *
 * interface of objects for usage within generic WSContainers
 * 
 */
public interface WSObjectIF<T> {
    /**
     * Get the external visibilty
     * @return extenal visibility
     */
    boolean isExternalVisible();
    
    /**
     * getExternalId
     * @return the external id of the object
     */
    String getExternalId();
    
    /**
     * Get the source for identification where the information comes from
     * @return the source
     */
    String getWSSource();
    
    /**
     * putWSData
     * special for Generic Web Services
     * @param internalName name of the property
     * @param data other value
     * @return true if something changed
     */
    boolean putWSData(String internalName, T data);
    
    /**
     * Get data for the web service
     * @return the data for the web service
     */
    T getWSData();
}
