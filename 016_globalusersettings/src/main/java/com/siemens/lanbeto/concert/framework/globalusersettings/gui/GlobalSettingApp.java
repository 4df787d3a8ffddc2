/*
 * Starts the global settings dialog on its own. main sets the system look and feel, reads the user
 * id from the system property actUserId and hands it to showDialog. showDialog opens the modal
 * dialog for the setting type User, with a localized title and no parent frame.
 */
package com.siemens.lanbeto.concert.framework.globalusersettings.gui;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diese Klasse dient zum Testen der GlobalSettingDlg.
 * Mann kann sie als Start-Klasse verwenden.
 */
public class GlobalSettingApp {

	private static Logger LOG = LoggerFactory.getLogger(GlobalSettingApp.class.getName());
	private static NLSAccess NLS = NLSAccess.getNLSAccess();

	/**
	 * Default Konstruktor
	 */
	public GlobalSettingApp() {
	}

	/**
	 * Öffnet den GlobalSettingsDialog
	 */
	public void showDialog(String actUserId) {
		// This call blocks until the modal dialog is closed, because showGlobalSettingDialog only
		// returns after the window has been hidden.
		int retVal = GlobalSettingDlg.showGlobalSettingDialog(
				null,
				getNLSText("GlobalSettingSaveDialogTitle00", null),//$NON-NLS-1$
				"User",//$NON-NLS-1$
				actUserId,
				null,
				true);
	
		retVal = retVal;
	}

	private String getNLSText(String key, String[] param) {
		return NLS.getNlsText("framework", "framework", key, param);
	}

	public static void main(String[] args) {
		String appHomePath = System.getProperty("application.rootpath");
		String loggingCfgFile = appHomePath+"/cfg/log4j/TSCClientVM.properties";
		TimeZone tz = TimeZone.getTimeZone("Europe/Berlin");
		GregorianCalendar cal = new GregorianCalendar(tz);
		
		try {
			// A failure to set the look and feel is only printed, and the dialog still opens with
			// the default look.
			UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		GlobalSettingApp app = new GlobalSettingApp();
		// If the property is not set, the user id is null and is passed on as it is.
		String concertUserId = System.getProperty("actUserId");
		app.showDialog(concertUserId);
	}

}
