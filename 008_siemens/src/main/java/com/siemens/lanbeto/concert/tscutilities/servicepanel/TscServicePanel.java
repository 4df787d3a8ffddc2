/*
 * Builds the maintenance ("service") panel of an object dialog and moves its values between dialog
 * XML and a maintenance string. initPanel loads the ObjectDialog description from the config
 * directory and finds the ServicePanelOp sequence and its ServicePanel dialog. It translates the
 * dialog's layout through the objectdialog NLS resource, copies it into the caller's panel, and
 * appends the dialog's data frame to the response. setPanel then finds that frame by name in the
 * response and fills its text inputs from the parsed maintenance info. getMaintenance does the
 * reverse on a request. Everything is static, and setPanel needs initPanel to have run on the same
 * response first.
 */
package com.siemens.lanbeto.concert.tscutilities.servicepanel;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLInputType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to create a controller panel like in ObjectDialog.
 */
public final class TscServicePanel extends OperationBase {

	private static final Logger LOG = LoggerFactory.getLogger(TscServicePanel.class.getName());
	/**
	 * Both constants are joined in initPanel, so the NLS resource path is <nls
	 * dir>/objectdialog/objectdialog.
	 */
	private static final String NLS_RESOURCE_CONTROL_DRIVER = "objectdialog";
	private static final String NLS_PROJECT_CONTROL_DRIVER = "objectdialog";

	/**
	 * The frame name looked up in responses and requests, and also the sequenceId of the dialog
	 * inside the ServicePanelOp sequence.
	 */
	public static final String TSC_UTIL_SERVICE_PANEL = "ServicePanel";
	/**
	 * The operationId that selects the dialog data sequence in ObjectDialog.tscd.xml.
	 */
	public static final String TSC_UTIL_SERVICE_PANELOP = "ServicePanelOp";

	/**
	 * These seven names must equal the text input names in the tscd dialog, because setPanel and
	 * getMaintenance map them to ServiceInfo fields by exact match. For example, "Manufacturer"
	 * maps to the service company field. Inputs with any other name are ignored.
	 */
	public static final String TSC_UTIL_SERVICE_INFO = "Info";
	public static final String TSC_UTIL_SERVICE_IDENTIFICATION = "Identification";
	public static final String TSC_UTIL_SERVICE_MODELNUMBER = "ModelNumber";
	public static final String TSC_UTIL_SERVICE_MANUFACTURER = "Manufacturer";
	public static final String TSC_UTIL_SERVICE_MANUFACTCONTACTINFO = "ManufacturerContactInfo";
	public static final String TSC_UTIL_SERVICE_PREVMAINTENANCE = "PreventiveMaintenance";
	public static final String TSC_UTIL_SERVICE_MAINTENANCEINTERVAL = "MaintenanceInterval";
	

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private TscServicePanel(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		super(request, response, tscd);
	}

	/**
	 * Method to initialize in Objectdialog a programed servicepanel.
	 * Path to tscd-file:<br>
	 * &lt;cfg dir&gt;\tscd\ObjectDialog.tscd.xml <br>
	 * Path to NLS-file: <br>
	 * &lt;nls dir&gt;\objectdialog<br>
	 * 
	 * @param response
	 *            Complete response with info about ObjectDialog
	 * @param panelFrame
	 *            Designpanel of current position
	 */
	
	/** Obsolete - use new version with permission parameter
	 * @deprecated
	 */
	@Deprecated
	public static void initPanel(XMLResponse response, XMLPanel panelFrame, String language, String country, boolean enabled) {
		// Delegates with the fixed permission string "Basic_Visualize".
		initPanel(response, panelFrame, language, country, enabled, "Basic_Visualize");
	}

	/**
	 * Works in four steps: check for an existing frame, load and search the tscd, translate and
	 * import the layout, then append the data frame. Any lookup or load failure logs and returns
	 * before the response or panelFrame is changed.
	 */
	public static void initPanel(XMLResponse response, XMLPanel panelFrame, String language, String country, boolean enabled, String permissions) {

		// If a frame named ServicePanel is already in the response's dialog data, an earlier call
		// appended it. Returning here keeps a second call from adding a duplicate frame.
		XMLDialogData ddres = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
		XMLFrame frame = ddres.findFrame("name", TSC_UTIL_SERVICE_PANEL);
		// Panel already initialized
		if (frame != null && !frame.isNull()) {
			LOG.debug("initPanel already called");
			return;
		}
		File cfgDir = Application.getCfgDir(Application.Root.APP);
		File nlsDir = Application.getNlsDir(Application.Root.APP);
		File tscDir = new File(cfgDir, "tscd");
		File objDlg = new File(tscDir, "ObjectDialog.tscd.xml");
		XMLTrafficSubControlDescription tscd = new XMLTrafficSubControlDescription();
		// The description is loaded fresh on every call that gets past the guard. If loading
		// fails, only an error is logged.
		if (!tscd.load(objDlg.getAbsolutePath())) {
			LOG.error("File not found: " + objDlg.getAbsolutePath());
			return;
		}
		XMLDialogDataSequence dds = tscd.findDialogDataSequence("operationId", TSC_UTIL_SERVICE_PANELOP);
		if (dds == null || dds.isNull()) {
			LOG.error("ServicePanelOp not found!");
			return;
		}
		XMLDlg dlg = dds.findDlg("sequenceId", TSC_UTIL_SERVICE_PANEL);
		if (dlg == null || dlg.isNull()) {
			LOG.error("ServicePanel not found");
			return;
		}
		// The layout is translated in place before import, so the copy placed into panelFrame
		// already has localized texts filtered by the given permissions.
		XMLPanel layoutPanel = dlg.getFirstDialogLayout(true).getFirstPanel(true);
		NlsAccess nlsControlDriver = new NlsAccess(nlsDir + File.separator + NLS_RESOURCE_CONTROL_DRIVER + File.separator + NLS_PROJECT_CONTROL_DRIVER);
		TSCServer.translate(nlsControlDriver, language, country, layoutPanel, true, permissions);
		// Set the Layout
		panelFrame.importXMLPanel(layoutPanel, true);

		// The data frame holds the text inputs. It is disabled before it is appended, so a
		// disabled panel reaches the response with every input already switched off.
		XMLFrame dataPanel = dlg.getFirstDialogData(true).getFirstFrame(true);
		if (!enabled) {
			setDiabled(dataPanel);
		}
		// Once appended, the frame can be found by name, which makes the guard above and setPanel
		// work on this response.
		ddres.appendChildNoBase(dataPanel);
	}

	/**
	 * Method to parse the given maintenance XML and fill its content into the text inputs of the service panel.
	 * 
	 * @param maintenanceInfo
	 */
	public static void setPanel(XMLResponse response, String maintenanceInfo) {
		// If parsing throws DocumentException, this empty ServiceInfo stays in place and the loop
		// below still writes its values. Only a null result from the helper skips the update.
		ServiceInfo serviceInfo = new ServiceInfo();
		XMLDialogData ddres = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
		XMLFrame frame = ddres.findFrame("name", TSC_UTIL_SERVICE_PANEL);
		try {
			serviceInfo = MaintenanceInfoHelper.getServiceInfo(maintenanceInfo);
		} catch (DocumentException e) {
			LOG.error("Error MainenanceInfo: " + e.toString());
		}
		if (serviceInfo == null)
			return;

		// Expects the frame that initPanel appended to this response.
		XMLTextInput[] allText = frame.getAllTextInput();
		// Each input is matched by its exact name. Inputs whose name is null or unknown are left
		// unchanged.
		for (int i = 0; i < allText.length; i++) {
			String name = allText[i].getName();
			if (name != null) {
				if (name.equals(TSC_UTIL_SERVICE_INFO)) {
					allText[i].setValue(serviceInfo.getInfo());
				} else if (name.equals(TSC_UTIL_SERVICE_IDENTIFICATION)) {
					allText[i].setValue(serviceInfo.getIdentification());
				} else if (name.equals(TSC_UTIL_SERVICE_MODELNUMBER)) {
					allText[i].setValue(serviceInfo.getModelNumber());
				} else if (name.equals(TSC_UTIL_SERVICE_MANUFACTURER)) {
					allText[i].setValue(serviceInfo.getServiceCompany());
				} else if (name.equals(TSC_UTIL_SERVICE_MANUFACTCONTACTINFO)) {
					allText[i].setValue(serviceInfo.getContactInfo());
				} else if (name.equals(TSC_UTIL_SERVICE_PREVMAINTENANCE)) {
					allText[i].setValue(serviceInfo.getPreventiveMaintenance());
				} else if (name.equals(TSC_UTIL_SERVICE_MAINTENANCEINTERVAL)) {
					allText[i].setValue(serviceInfo.getMaintenanceInterval());
				}
			}
		}
	}

	/**
	 * Method to build the maintenance information from the text inputs of the service panel in the request.
	 * 
	 * @param request
	 * @return
	 */
	public static String getMaintenance(XMLRequest request) {
		// Reads from the request rather than the response, so the frame must have come back with
		// the client's edited values.
		XMLDialogData dd = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true);
		XMLFrame frame = dd.findFrame("name", TSC_UTIL_SERVICE_PANEL);
		// Returns null only when the frame is missing. A frame that is present always yields a
		// non-null string (see below).
		if (frame == null || frame.isNull()) {
			LOG.error("Can't find frame " + TSC_UTIL_SERVICE_PANEL);
			return null;
		}
		XMLTextInput[] allText = frame.getAllTextInput();
		ServiceInfo serviceInfo = new ServiceInfo();

		for (int i = 0; i < allText.length; i++) {
			String name = allText[i].getName();
			String value = allText[i].getValue();
			// An input whose value is null leaves the matching ServiceInfo field at its default.
			if (name != null && value != null) {
				if (name.equals(TSC_UTIL_SERVICE_INFO)) {
					serviceInfo.setInfo(value);
				} else if (name.equals(TSC_UTIL_SERVICE_IDENTIFICATION)) {
					serviceInfo.setIdentification(value);
				} else if (name.equals(TSC_UTIL_SERVICE_MODELNUMBER)) {
					serviceInfo.setModelNumber(value);
				} else if (name.equals(TSC_UTIL_SERVICE_MANUFACTURER)) {
					serviceInfo.setServiceCompany(value);
				} else if (name.equals(TSC_UTIL_SERVICE_MANUFACTCONTACTINFO)) {
					serviceInfo.setContactInfo(value);
				} else if (name.equals(TSC_UTIL_SERVICE_PREVMAINTENANCE)) {
					serviceInfo.setPreventiveMaintenance(value);
				} else if (name.equals(TSC_UTIL_SERVICE_MAINTENANCEINTERVAL)) {
					serviceInfo.setMaintenanceInterval(value);
				}
			}
		}

		// A null result from the helper becomes "", so callers can tell "frame missing" (null)
		// from "nothing produced" ("").
		String maintenance = MaintenanceInfoHelper.getMaintenance(serviceInfo);
		if (maintenance == null) {
			maintenance = "";
		}

		return maintenance;
	}

	/**
	 * Disables all input fields except static bitmaps
	 * 
	 * @param dataPanel
	 */
	private static void setDiabled(XMLFrame dataPanel) {
		// Disables only content that is an XMLInputType, leaving static bitmaps as they are. Other
		// content types are not touched.
		XmlBindBase[] allContent = dataPanel.getAllContent();
		for (XmlBindBase content : allContent) {
			if (content instanceof XMLInputType) {
				if (!(content instanceof XMLStaticBitmap)) {
					((XMLInputType) content).setEnabled(false);
				}
			}
		}
	}
}
