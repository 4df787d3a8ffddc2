package com.siemens.lanbeto.concert.tsc.gui.user;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.xmlbind.XMLUserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.xmlbind.XMLUserSettingsEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representation of user settings. These settings are loaded from and saved to the user settings storage.
 */
public class UserSettings
{
    private static final Logger LOG = LoggerFactory.getLogger(UserSettings.class.getName());

    /**
     * Enumeration of all supported user settings types. These types are used to generate unique setting keys for each
     * named setting in this class.
     */
    public enum Type
    {
        /**
         * User settings key for radio button user settings
         */
        RADIO_BUTTON("RadioButton"),

        /**
         * User settings key for check box user settings
         */
        CHECK_BOX("CheckBox"),

        /**
         * User settings key for tristate box user settings
         */
        TRI_STATE_CHECK_BOX("TriStateCheckBox"),

        /**
         * User settings key for button group user settings
         */
        BUTTON_GROUP("ButtonGroup"),

        /**
         * User settings key for combo box user settings
         */
        COMBO_BOX("ComboBox");

        private String key = null;

        Type(String key)
        {
            this.key = key;
        }

        public String getKey()
        {
            return key;
        }

        @Override
        public String toString()
        {
            return key;
        }

    }

    /**
     * Keyed by "<type key>.<saveKey>". The TreeMap keeps keys sorted, so save writes the entries
     * in key order.
     */
    private Map<String, UserSettingsEntry> entries = new TreeMap<String,UserSettingsEntry>();

    public UserSettings()
    {
    }

    private String getUniqueKey(Type type, String saveKey)
    {
        // Example: CHECK_BOX with "showGrid" gives "CheckBox.showGrid", so the same saveKey under
        // different types does not collide.
        return type.getKey() + "." + saveKey;
    }

    /**
     * Get all user settings entries which are submitted on select, collected as map related to their actionId.
     * 
     * @return map of user setting entries
     */
    public Map<String, UserSettingsEntry> getActionValues()
    {
        // Keyed by action ID, not by setting key. If several entries share an action ID, the one
        // later in key order wins.
        Map<String, UserSettingsEntry> actionValues = new HashMap<>();

        for (Map.Entry<String, UserSettingsEntry> entry : entries.entrySet())
        {
            UserSettingsEntry value = entry.getValue();
            if (value.isSubmitOnSelect())
            {
                actionValues.put(value.getActionId(), value);
            }
        }

        return actionValues;
    }

    /**
     * @param type of the entry
     * @param saveKey to use for accessing the map
     * @return the entry or null
     */
    public UserSettingsEntry getValue(Type type, String saveKey)
    {
        String uniqueKey = getUniqueKey(type, saveKey);
        // Null if no entry exists for this type and key.
        return entries.get(uniqueKey);
    }

    /**
     * Set a user setting entry.
     * 
     * @param type type of the entry
     * @param saveKey key of the entry in map
     * @param value entry to set
     */
    public void putValue(Type type, String saveKey, UserSettingsEntry value)
    {
        String uniqueKey = getUniqueKey(type, saveKey);
        // A duplicate key replaces the earlier entry. This is only logged, not rejected.
        if (entries.put(uniqueKey, value) != null)
        {
            LOG.error("putValue type=" + type + " saveKey=" + saveKey + " alread existing");
        }
    }

    /**
     * Save user settings within the current authentication context.
     * 
     * @param context containing all information around the authentication
     * @return true if settings are saved successfully or there is nothing to save
     */
    public boolean save(DialogContext context)
    {
        // No save call is made, so the result is true without touching storage.
        if (entries.isEmpty())
        {
            // empty user settings are not written
            return true;
        }
        else
        {
            XMLUserSettings xmlUserSettings = new XMLUserSettings();
    
            for (Map.Entry<String, UserSettingsEntry> entry : entries.entrySet())
            {
                XMLUserSettingsEntry xmlUserSettingsEntry = xmlUserSettings.appendUserSettingsEntry();
                xmlUserSettingsEntry.setKey(entry.getKey());
                xmlUserSettingsEntry.setSubmitOnSelect(entry.getValue().isSubmitOnSelect());
                xmlUserSettingsEntry.setActionId(entry.getValue().getActionId());
                xmlUserSettingsEntry.setValue(entry.getValue().getValueString());
                // The second value is written only when present; null means it is absent.
                if (entry.getValue().getValueString2() != null)
                {
                    xmlUserSettingsEntry.setValue2(entry.getValue().getValueString2());
                }
            }

            return UserSettingsUtil.saveUserSettings(context, UserSettingsUtil.Type.SETTINGS, "", xmlUserSettings);
        }
    }

    /**
     * Load user settings within the current authentication context.
     * 
     * @param context containing all information around the authentication
     */
    public void load(DialogContext context)
    {
        // Cleared first, so a failed load leaves no settings rather than the previous ones.
        entries.clear();
        XMLUserSettings xmlUserSettings = new XMLUserSettings();

        if (UserSettingsUtil.loadUserSettings(context, UserSettingsUtil.Type.SETTINGS, "", xmlUserSettings))
        {
            XMLUserSettingsEntry[] xmlUserSettingsEntries = xmlUserSettings.getAllUserSettingsEntry();

            for (XMLUserSettingsEntry xmlUserSettingsEntry : xmlUserSettingsEntries)
            {
                UserSettingsEntry userSettingsEntry = new UserSettingsEntry(xmlUserSettingsEntry.getSubmitOnSelect(),
                    xmlUserSettingsEntry.getActionId(), xmlUserSettingsEntry.getValue(), xmlUserSettingsEntry.getValue2());
                // Keys are stored exactly as read and are expected in "<type key>.<saveKey>" form.
                // A repeated key silently overwrites the earlier one here, without the log that
                // putValue writes.
                entries.put(xmlUserSettingsEntry.getKey(), userSettingsEntry);
            }
        }
    }

    /**
     * Load user settings without an authentication context, but only with the params.
     * 
     * @param params containing all needed information to load the user settings
     */
    public void load(Params params)
    {
        // Same as the context variant: cleared first, so a failed load leaves the settings empty.
        entries.clear();
        XMLUserSettings xmlUserSettings = new XMLUserSettings();

        if (UserSettingsUtil.loadUserSettings(params, UserSettingsUtil.Type.SETTINGS, "", xmlUserSettings))
        {
            XMLUserSettingsEntry[] xmlUserSettingsEntries = xmlUserSettings.getAllUserSettingsEntry();

            for (XMLUserSettingsEntry xmlUserSettingsEntry : xmlUserSettingsEntries)
            {
                UserSettingsEntry userSettingsEntry = new UserSettingsEntry(xmlUserSettingsEntry.getSubmitOnSelect(),
                    xmlUserSettingsEntry.getActionId(), xmlUserSettingsEntry.getValue(), xmlUserSettingsEntry.getValue2());
                entries.put(xmlUserSettingsEntry.getKey(), userSettingsEntry);
            }
        }
    }
}
