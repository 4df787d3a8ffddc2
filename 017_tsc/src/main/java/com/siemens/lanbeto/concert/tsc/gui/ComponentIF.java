package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

/**
 * Parsed component from a TSCD file.
 */
public interface ComponentIF {
    /**
     * @return true if customer has modified some data without saving it.
     */
    public boolean isDirty();

    /**
     * Load data. NOTE: must only be called ONCE if keepDirty is false!
     * 
     * @param keepDirty Set to true if loading may be called several times.
     * @param readOnly Disables editing if true.
     * @param idButtonGroupMap The button group map to use.
     * @param userInterface Used to retrieve user settings.
     */
    public void loadAll(boolean keepDirty, boolean readOnly, Hashtable<String, ComponentImpl.IdButtonGroup> idButtonGroupMap, UserSettings userInterface);

    /**
     * Validate data and optionally show an error message.
     * 
     * @return The error item or null if no error occured.
     */
    public ErrorItem validateAllData(boolean showErrorMessage);

    /**
     * Save data.
     * 
     * @param validate If true, validate data before saving.
     * @param saveVolatileData If true, save volatile data, otherwise do not save it. 
     */
    public void saveAll(boolean validate, boolean saveVolatileData);

    /**
     * @return The layout data.
     */
    public ComponentType getDialogLayout();

    /**
     * @return The dialog data.
     */
    public InputType getDialogData();

    /**
     * @return The graphical component being used to show the data.
     */
    public Component getComponent();

    /**
     * Set this component selected or unselected.
     * 
     * @param selected True if selected, otherwise false. 
     * @param highlight If true, highlight the component depending on selected. 
     * @param color The highlight color.
     */
    public void setSelected(boolean selected, boolean highlight, Color color);

    /**
     * @return True if currently selected.
     */
    public boolean isSelected();

    /**
     * @return The unique ID of the component.
     */
    public String getId();

    /**
     * Set the focus to this component or a part of the component. 
     * 
     * @param partToFocusOnTag Identifier to focus on.
     */
    public void setFocus(Object partToFocusOnTag);

    /**
     * Returns a list of spell check components.
     * @return list of components or null.
     */
    public SpellCheckComponentIF[] getSpellCheckComponents();
}
