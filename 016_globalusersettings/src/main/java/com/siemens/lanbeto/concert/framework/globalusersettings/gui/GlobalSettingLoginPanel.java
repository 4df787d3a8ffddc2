/*
 * A panel with a single combo box for choosing, at login, which stored user setting to load. The
 * box first holds a localized entry for the local setting, followed by the names of type User from
 * GlobalUserSettings. The first entry is preselected, and each later choice updates
 * userSettingName. setNewLocalUserSettings then loads the chosen setting for the given user and
 * maps the localized local entry back to its key.
 */
package com.siemens.lanbeto.concert.framework.globalusersettings.gui;

import com.siemens.lanbeto.concert.framework.globalusersettings.GlobalUserSettings;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalSettingLoginPanel extends JPanel {

	private static Logger LOG = LoggerFactory.getLogger(GlobalSettingLoginPanel.class.getName());
	private static NLSAccess NLS = NLSAccess.getNLSAccess();

	private JComboBox globalUserSettingComboBox = null;
	private Frame    parentFrame      = null;
	private Vector globalUserSettings = null;
	private String userSettingName	= null;
	
	public GlobalSettingLoginPanel() {
		this(null);
	}
	
	public GlobalSettingLoginPanel(Frame parent) {
		super(new BorderLayout());
		parentFrame = parent;
		initialize();
	}
	

	/**
	 * Returns true without loading when no name has been chosen or the name is empty, and
	 * otherwise returns the result of loadUserSettingsFromLogin. The displayed text of the local
	 * entry is replaced by its key, so getUserSettingName returns the key after this call.
	 */
	public boolean setNewLocalUserSettings(String userName) {
		GlobalUserSettings globalUserSetting = GlobalUserSettings.getInstance();
		if (userSettingName != null && userSettingName.length() > 0) {
			if (userSettingName.equals(NLS.getNlsText("framework","framework", "GlobalSettingLocalSetting00"))) {//$NON-NLS-1$ //$NON-NLS-2$
				userSettingName = "GlobalSettingLocalSetting00";//$NON-NLS-1$
			}
			return globalUserSetting.loadUserSettingsFromLogin(
					userName, 
					userSettingName);
		}
		return true;
	}
	
	public String getUserSettingName() {
		return userSettingName;
	}

	/**
	 * Wenn der Benutzer ein Eintrag in der ComboBox ausgewählt hat,
	 * wird der hier abgefangen.
	 */
	protected void selectedComboBoxItem(ActionEvent ae) {
		
		JComboBox comboBox = (JComboBox) ae.getSource();
	 	// Stores the displayed text of the chosen entry, and the local entry is mapped to its key
	 	// only in setNewLocalUserSettings.
	 	userSettingName = (String)comboBox.getSelectedItem(); 
	}

	private void initialize() {
		add(getGlobalUserSettingComboBox(), BorderLayout.CENTER);
	}

	private JComboBox getGlobalUserSettingComboBox() {
        if (globalUserSettingComboBox == null) {
        	
        	GlobalUserSettings globalUserSetting = GlobalUserSettings.getInstance();
        	globalUserSettings = new Vector();
        	globalUserSettings.add(NLS.getNlsText("framework","framework", "GlobalSettingLocalSetting00"));//$NON-NLS-1$ //$NON-NLS-2$
        	globalUserSetting.getUserSettingsOfType(globalUserSettings,"User");//$NON-NLS-1$
            if (globalUserSettings == null || globalUserSettings.isEmpty()) {
            	globalUserSettingComboBox = new JComboBox();
        	} else {
        		globalUserSettingComboBox = new JComboBox(globalUserSettings);
        		// Preselects the first entry, which is the local setting, to match what the combo
        		// box shows before the user makes any choice.
        		userSettingName	= (String) globalUserSettings.get(0);
        	}

            globalUserSettingComboBox.addActionListener(new java.awt.event.ActionListener() { 
            	public void actionPerformed(java.awt.event.ActionEvent ae) { 
            		selectedComboBoxItem(ae);              
            	}
            });
	
        }
        return globalUserSettingComboBox;
	}

}
