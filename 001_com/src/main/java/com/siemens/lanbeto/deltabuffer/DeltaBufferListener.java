package com.siemens.lanbeto.deltabuffer;

/**
 * For objects of this type can be registered ({@link DeltaBuffer#advise(DeltaBufferListener)}) and will be notified by its {@link DeltaBuffer}.
 */
public interface DeltaBufferListener {

    /**
     * Notifies listener for a new object initialization.
     * @param type type of object
     * @param id id of object
     * @param newValue new value
     */
    void initialized(String type, String id, Object newValue);

    /**
     * Notifies listener for a modified object.
     * @param type type of object
     * @param id id of object
     * @param newValue new value
     */
    void changed(String type, String id, Object newValue);

    /**
     * Notifies listener for an object deletion.
     * @param type type of object
     * @param id id of object
     */
    void deleted(String type, String id);

}
