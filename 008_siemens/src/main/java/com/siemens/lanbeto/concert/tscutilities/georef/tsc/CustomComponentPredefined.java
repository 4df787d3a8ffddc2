/*
 * Provides the dialog component for picking a predefined geo reference. When the GIS main
 * component is registered, it builds a panel from the dialog data and the configured locations
 * file; otherwise it builds a message panel. Panel button events either submit the dialog's close
 * action or pass the current parameters to the GIS through invokeGis. The GIS answers later
 * through invoke, which adopts the returned parameters on success or brings the dialog back to the
 * front. Both paths share the geoRefDlgParam field inherited from CustomComponentBase.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import com.siemens.lanbeto.concert.framework.invoke.InvokeIF;
import com.siemens.lanbeto.concert.framework.invoke.InvokeImpl;
import com.siemens.lanbeto.concert.framework.tsc.GisConfigFiles;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tscutilities.georef.gui.PredefinedDialogPanel;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComponent;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomComponentPredefined
		extends
			CustomComponentBase
		implements
			CustomComponentIF, InvokeIF {
	private final static Logger LOG = LoggerFactory
			.getLogger(CustomComponentPredefined.class.getName());

	/**
	 * Stays null when the GIS is not registered, because only the connected branch builds it.
	 */
	private PredefinedDialogPanel predefinedDialogPanel = null;

	@Override
	public JComponent createComponent(ContainerIF container, Element dialogLayout, Element dialogData,
			boolean designMode) {
		LOG.debug("createComponent");

		createComponent(container, "GisGeoRefPredefined");

		geoRefDlgParam = new XMLGeoRefDlgParam(dialogData);
		geoRefDlgParam.setApplicationId(applicationId);
		// Starts at result 2; only a GIS reply carrying 1 replaces these parameters in invoke.
		geoRefDlgParam.setResult(2);

		// Read once here, so the listener submits the close action named by the original dialog
		// data even after geoRefDlgParam is replaced by panel edits.
		final String closeActionId = geoRefDlgParam.getCloseActionId();

		// check if GIS is connected
		InvokeImpl invoke = InvokeImpl.getInstance();
		if (invoke.isRegistered("GisMain")) {
			String configName = geoRefDlgParam.getConfigName();
			GisConfigFiles gisConfig = GisConfigFiles.loadGisConfig(Application.Root.PRJ, configName);
			File locationsFile = gisConfig.getLocationsFile();

			predefinedDialogPanel = new PredefinedDialogPanel(geoRefDlgParam);
			predefinedDialogPanel.initGUI(container.getCustomerIds(), locationsFile.getPath());
			predefinedDialogPanel.setActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					int id = e.getID();
					// Each branch first fetches the panel's current parameters, so both the submit
					// and the GIS call see the latest edits. Event id 2 submits, id 3 calls
					// invokeGis(false), and any other id calls invokeGis(true).
					if (id == 2) {
						// get updated dialog content, submit
						geoRefDlgParam = predefinedDialogPanel.getGeoRefDlgParam();
						CustomComponentPredefined.this.container.submit(closeActionId);
					} else if (id == 3) {
						geoRefDlgParam = predefinedDialogPanel.getGeoRefDlgParam();
						invokeGis(false);
					} else {
						geoRefDlgParam = predefinedDialogPanel.getGeoRefDlgParam();
						invokeGis(true);
					}
				}
			});
			return predefinedDialogPanel;
		}

		return createMsgPanel(5);
	}

	@Override
	public String[] invoke(String from, String to, String[] params) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("invoke from=" + from + " to=" + to + " " + Arrays.toString(params));
		}

		final String closeActionId = geoRefDlgParam.getCloseActionId();

		// parse geoRefDlgParam XML from first parameter
		XMLGeoRefDlgParam newGeoRefDlgParam = XMLGeoRefDlgParam.fromStringXMLGeoRefDlgParam(params[0]);
		if (newGeoRefDlgParam == null) {
			LOG.error("invoke can't parse geoRefDlgParam");
			return null;
		}

		cancelGisEditModeOnClose = false;

		int resultCode = newGeoRefDlgParam.getResult();
		// Result 1 adopts the reply and closes the dialog. Any other result keeps the old
		// parameters, closes a pending message box and returns focus to this dialog.
		if (resultCode == 1) {
			geoRefDlgParam = newGeoRefDlgParam;
			container.submit(closeActionId);
		} else {
			if (messageBox != null) {
				messageBox.closeDialog();
			}
			setToFront();
		}

		return null;
	}
}
