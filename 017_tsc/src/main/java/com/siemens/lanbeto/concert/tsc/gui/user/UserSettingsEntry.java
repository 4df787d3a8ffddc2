package com.siemens.lanbeto.concert.tsc.gui.user;

/**
 * Element composite which is used as a map's value in the {@link UserSettings} class. This element represents the
 * current state of the corresponding GUI element, its value and whether the corresponding action is submitted on
 * select.
 */
public class UserSettingsEntry
{
    /**
     * No setters, so an entry is fixed after construction; changing a setting means putting a new
     * entry.
     */
    private boolean submitOnSelect;
    private String actionId;
    private String value;
    private String value2;

    /**
     * Create a user settings entry to represent a given GUI element.
     * 
     * @param submitOnSelect whether the action of the GUI element is submitted on select
     * @param actionId action ID key for the corresponding GUI action
     * @param value contains the current value of the GUI element
     * @param value2 contains the secondly current value of the GUI element
     */
    public UserSettingsEntry(boolean submitOnSelect, String actionId, String value, String value2)
    {
        this.submitOnSelect = submitOnSelect;
        this.actionId = actionId;
        this.value = value;
        this.value2 = value2;
    }

    /**
     * Create a user settings entry of boolean type to represent a given GUI element.
     * 
     * @param submitOnSelect whether the action of the GUI element is submitted on select
     * @param actionId action ID key for the corresponding GUI action
     * @param value contains the current bool value of the GUI element
     */
    public UserSettingsEntry(boolean submitOnSelect, String actionId, boolean value)
    {
        this.submitOnSelect = submitOnSelect;
        this.actionId = actionId;
        // Stored as "true" or "false" so getValueBool restores it.
        this.value = String.valueOf(value);
        this.value2 = null;
    }

    /**
     * Delegating constructor for creation of a user settings entry without a second value.
     * 
     * @param submitOnSelect whether the action of the GUI element is submitted on select
     * @param actionId action ID key for the corresponding GUI action
     * @param value contains the current value of the GUI element
     */
    public UserSettingsEntry(boolean submitOnSelect, String actionId, String value)
    {
        // A null second value means save omits value2 for this entry.
        this(submitOnSelect, actionId, value, null);
    }

    /**
     * @return submit value for this element
     */
    public boolean isSubmitOnSelect()
    {
        return submitOnSelect;
    }

    /**
     * @return action ID for this element
     */
    public String getActionId()
    {
        return actionId;
    }

    /**
     * @return string value which contains the GUI element's value
     */
    public String getValueString()
    {
        return value;
    }

    /**
     * @return bool value which contains the GUI element's value
     */
    public boolean getValueBool()
    {
        // True only for "true", ignoring case; null or any other text gives false.
        return Boolean.parseBoolean(value);
    }

    /**
     * @return string value2 which contains the GUI element's value2
     */
    public String getValueString2()
    {
        return value2;
    }

    /**
     * @return bool value2 which contains the GUI element's value2
     */
    public boolean getValueBool2()
    {
        // A missing second value reads as false.
        return Boolean.parseBoolean(value2);
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Shows only the action ID and the first value.
        return actionId + "=" + value;
    }
}
