package com.siemens.lanbeto.csc.dal;

import java.util.EventListener;

/**
 * A listener which can add itself to a {@link com.siemens.lanbeto.csc.dal.Dao} to get DaoEvents
 * whenever a DaoEvent occured.
 */
public interface DaoListener extends EventListener {

    /**
     * Is called one by one for all DaoEvents that occured.
     *
     * @param event incoming event with all information like
     * the new and the old value.
     */
    public void notify(DaoEvent event);
}
