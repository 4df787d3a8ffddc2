package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;

import java.awt.Color;
import java.util.Hashtable;

/**
 * Interface for a preview dialog.
 */
public interface PreviewDialogIF {
    /**
     * Create the dialog.
     * @param rootPane Used to retrieve the main panel. 
     * @param dialogData Data of the dialog.
     * @param dialogLayout Layout of the dialog.
     * @param createSubComponents If true, create subcomponents also, otherwise only create component borders and titles.
     * @param buttonGroupMap Button groups map.
     * @param title Title of the dialog.
     * @return True if create is ok.
     * @throws CommunicationException Communication error.
     */
    public boolean create(RootPanel rootPane, DialogData dialogData, DialogLayout dialogLayout, boolean createSubComponents, Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroupMap, String title) throws CommunicationException;

    /**
     * Advise view events.
     * @param viewEvent View event instance
     * @param extra Context object
     */
    public void advise(ViewEventIF viewEvent, Object extra);

    /** Returns the componentId widget */
    public ComponentIF findComponent(String componentId);

    /** Sets the dialog selected or unselected, using the given highlight color. */
    public void setSelected(boolean selected, Color color);

    /**
     * Validates all the fields in the dialog.
     * @param showErrorMessage Whether to show an error message if an error has occurred.
     * @return The error item or null if no error occurred.
     */
    public ErrorItem validateAllData(boolean showErrorMessage);

    /**
     * Saves all the fields in the dialog.
     * @param validate Validate the data before saving if true.
     * @param includeVolatileData Include volatile data if true.
     */
    public void saveAll(boolean validate, boolean includeVolatileData);

    /**
     * Save tab selections.
     * 
     * @param tabSelected The table to save the selections in.
     */
    public void saveTabSelections(Hashtable<String, Integer> tabSelected);

    /**
     * Load tab selections.
     * 
     * @param tabSelected The table to load the selections from.
     */
    public void loadTabSelections(Hashtable<String, Integer> tabSelected);

    /**
     * @return The title of the dialog.
     */
    public String getTitle();
}
