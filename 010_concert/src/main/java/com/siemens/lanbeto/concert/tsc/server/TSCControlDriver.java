package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>
 *      Interface between TSCServer and Control Driver.
 * </code>
 *
 */

public class TSCControlDriver {

	private static final Logger LOG = LoggerFactory.getLogger(TSCControlDriver.class.getName());

	/**
	 * <code>subsystemId</code>
	 */
	private String subsystemId;

	/**
	 * <code>nlsPropertiesFileBase</code>
	 * NLS properties file base of form "${dir}/${sub_dir}/${locale_name}"
	 */
	private String nlsPropertiesFileBase;

	private TSCControlDriverIF controlDriverIF = null;

	// filename of control description
	private String 							descriptionFilename;
	/**
	 * Stays empty until loadDescription succeeds.
	 */
	private XMLTrafficSubControlDescription description = new XMLTrafficSubControlDescription();
	
	/**
	 * operationId -> sequenceId -> actionId -> comma-separated required permissions. Hashtable
	 * rejects null keys and values, so a null id here throws.
	 */
	private final Map<String,Map<String,Map<String,String>>> actionPermissions = new Hashtable<String,Map<String,Map<String,String>>>(); 
	/**
	 * operationId -> comma-separated required permissions; operations without an entry are denied.
	 */
	private final Map<String,String> operationPermissions = new Hashtable<String,String>();
	private long descriptionLastModified;


	private NlsAccess nls = null;

	// Set to true if control data invalid and requires refresh
	private boolean controlIsDataInvalid = true;


	/**
	 * Null until the first fetch. The invalid flag starts true, so these are not compared before
	 * they are set.
	 */
	private String controlDataLanguage;
	private String controlDataCountry;
	
	// cached control data (as defined in driver interface)
	// refreshed when invalid or when language or country change
	private XMLGetControlDataResponse controlData = new XMLGetControlDataResponse();

	
	/**
	 * Filename, timestamp and permission maps are only updated when the load succeeds.
	 */
	public boolean loadDescription(String i_descriptionFilename)
	{
		if( description.load(i_descriptionFilename) ) {
			descriptionFilename = i_descriptionFilename;
			File descriptionFile = new File(descriptionFilename);
			// lastModified returns 0 for a missing file.
			descriptionLastModified = descriptionFile.lastModified();
			updatePermissionMap();
			return true;
		}
		else {
			LOG.error("loadDescription: can't load description" + i_descriptionFilename);
			return false;
		}
	}


	/**
	 * Both maps are cleared first so entries removed from the description do not linger. Only
	 * non-empty permissions are recorded, and dialogs without dialog data are skipped.
	 */
	private void updatePermissionMap()
	{
		actionPermissions.clear();
		operationPermissions.clear();

		for(XMLDialogDataSequence xmlOp: description.getAllDialogDataSequence()) {
			String operationId = xmlOp.getOperationId();
			
			if(xmlOp.hasRequiredPermission() && xmlOp.getRequiredPermission().length() > 0) {
				String requiredPermission = xmlOp.getRequiredPermission();
				operationPermissions.put(operationId, requiredPermission);
			}

			for(XMLDlg xmlDlg: xmlOp.getAllDlg()) {
				String sequenceId = xmlDlg.getSequenceId();
				XMLDialogData xmlDialogData = xmlDlg.getFirstDialogData(false);
				if(xmlDialogData == null || xmlDialogData.isNull())
					continue;

				// Map: actionId -> required permission
				Map<String,String> dialogPermissionMap = new HashMap<String,String>();
				findPermissions(xmlDialogData, dialogPermissionMap);
				if(!dialogPermissionMap.isEmpty()) {
					Map<String,Map<String,String>> operationMap = actionPermissions.get(operationId);
					if(operationMap==null) {
						operationMap = new Hashtable<String,Map<String,String>>();
						actionPermissions.put(operationId, operationMap);
					}
					// A repeated sequenceId within one operation replaces the earlier map.
					operationMap.put(sequenceId, dialogPermissionMap);
				}
			}
		}
	}
	

	// parse the given CSV String and checks whether any of the elements are contained in the set
	private boolean contains(String csv, Set<String> set)
	{
		// Entries are compared exactly as split, so spaces around commas stay part of the name. A
		// null csv matches nothing.
		if(csv != null) {
			for(String permission: csv.split(",")) {
				if(set.contains(permission))
					return true;
			}
		}
		return false;
	}

	
	/**
	 * Returns null when permitted, otherwise a reason text. The operation permission is mandatory.
	 * An action is checked only if it has its own entry. Example: operation "A,B" with user set
	 * {"B"} passes.
	 */
	public String isPermitted(String operationId, String sequenceId, String actionId, Set<String> permissionSet)
	{
		String operationRequiredPermission = operationPermissions.get(operationId);
		if(operationRequiredPermission == null) {
			LOG.error("isPermitted dialog " + subsystemId + "." + operationId + " is not accessible because of dialog does not have defined permissions");
			return "missing permission for operation";
		}

		if(!contains(operationRequiredPermission, permissionSet)) {
			LOG.error("isPermitted permission " + operationRequiredPermission +" missing for operation " + subsystemId + "." + operationId);
			return "missing permission for dialog";
		}
		else {
			Map<String,Map<String,String>> operationMap = actionPermissions.get(operationId);
			if(operationMap != null) {
				Map<String,String> dialogPermissionMap = operationMap.get(sequenceId);
				if(dialogPermissionMap != null) {
					String actionRequiredPermission = dialogPermissionMap.get(actionId);
					if(actionRequiredPermission != null) {
						if(!contains(actionRequiredPermission, permissionSet)) {
							LOG.error("isPermitted permission " + actionRequiredPermission +" missing for action " + subsystemId + "." + operationId + "." + sequenceId + "." + actionId);
							return "missing permission for action";
						}					
					}
				}
			}
			return null;
		}
	}


	
	/**
	 * Searches the whole dialog data subtree; a later action with the same id overwrites an
	 * earlier one.
	 */
	private void findPermissions(XmlBindBase xmlNode, Map<String,String> dialogPermissionMap)
	{
		if(xmlNode instanceof XMLAction) {
			XMLAction xmlAction = (XMLAction)xmlNode;
			if(xmlAction.hasRequiredPermission() && xmlAction.getRequiredPermission().length() > 0) {
				String actionId = xmlAction.getActionId();
				String requiredPermission = xmlAction.getRequiredPermission();
				dialogPermissionMap.put(actionId, requiredPermission);
			}
		}
		XmlBindBase[] xmlChildren = xmlNode.getAllContent();
		for(XmlBindBase xmlChild: xmlChildren)
			findPermissions(xmlChild, dialogPermissionMap);
	}
	
	
	
	/**
	 * Sets the subsystem id
	 *
	 * @param subsystemId
	 */
	public void setSubsystemId(String subsystemId)
	{
		this.subsystemId = subsystemId;
	}

	/**
	 * Gets the subsystem id
	 *
	 * @return the subsystem id
	 */
	public String getSubsystemId()
	{
		return this.subsystemId;
	}


	/**
	 * Sets property file base name
	 * A language specific postfix is added dynamically.
	 *
	 * @param nlsPropertiesFileBase
	 */
	public void setNlsPropertiesFileBase(String nlsPropertiesFileBase)
	{
		// Until this is called, getNlsAccess returns null, and getDescription calls nls.reset()
		// when it reloads.
		this.nlsPropertiesFileBase = nlsPropertiesFileBase;
		// init NLS provider
		nls = new NlsAccess(this.nlsPropertiesFileBase);
	}

	/**
	 * Get the property file base name
	 *
	 * @return the base name
	 */
	public String getNlsPropertiesFileBase()
	{
		return this.nlsPropertiesFileBase;
	}

	/**
	 * Get the file name of the description file
	 *
	 * @return description filename
	 */
	public String getDescriptionFilename()
	{
		return this.descriptionFilename;
	}

	/**
	 * Sets driver instance
	 * @param controlDriverIF
	 */
	public void setControlDriverIF(TSCControlDriverIF controlDriverIF)
	{
		this.controlDriverIF = controlDriverIF;
	}

	/**
	 * Gets driver instance
	 *
	 * @return driver instance
	 */
	public TSCControlDriverIF getControlDriverIF()
	{
		return this.controlDriverIF;
	}

	/**
	 * Sets control data invalide flag
	 *
	 * @param controlIsDataInvalid
	 */
	public void setControlDataInvalid(boolean controlIsDataInvalid)
	{
		this.controlIsDataInvalid = controlIsDataInvalid;
	}

	/**
	 * Gets control description data
	 *
	 * @return control description as defined in XMLTrafficSubControlDescription.xsd
	 */
	public XMLTrafficSubControlDescription getDescription()
	{
		// Requires a prior loadDescription call so the filename is set. Any timestamp difference,
		// older or newer, triggers a reload. A deleted file keeps differing, so a reload is
		// attempted on every call.
		File descriptionFile = new File(descriptionFilename);
		if(descriptionFile.lastModified() != descriptionLastModified) {
			LOG.debug("getDescription reloading description file");
			loadDescription(descriptionFilename);
			nls.reset();
		}
		return this.description;
	}

	/**
	 * Gets control data
	 *
	 * @return control data as defined in XMLGetControlDataResponse.xsd
	 */
	public XMLGetControlDataResponse getControlData()
	{
		return this.controlData;
	}

	/**
	 * Gets NLS access provider
	 *
	 * @return NLS access provider
	 */
	public NlsAccess getNlsAccess()
	{
		return nls;
	}

	/**
	 * Gets updated control data
	 * Invokes controlDriverIF.processGetControlDataRequest
	 *
	 * @param language language of return control data
	 * @param country country code of return control data
	 *
	 * @return true if control data was updated
	 */
	public boolean updateControlData(String language, String country)
	{
		LOG.debug("updateControlData"
				+ " language=" + language
				+ " country=" + country);

		try {
			// Cached data is kept unless it is flagged invalid or the language or country differs
			// from the last successful fetch.
			if (controlIsDataInvalid == false
					&& controlDataLanguage.equals(language)
					&& controlDataCountry.equals(country))
				return false;

			// The same object is cleared and refilled, never replaced, so references from
			// getControlData stay current. If the driver throws, the language fields and flag are
			// not updated and the next call retries, but the object may hold partial data
			// meanwhile.
			controlData.clear();
			controlDriverIF.processGetControlDataRequest(language, country, controlData);
			controlDataLanguage = language;
			controlDataCountry = country;
			controlIsDataInvalid = false;
			return true;

		} catch (Exception ex) {
			LOG.error("updateControlData unknown exception"
							+ ", subsystemId=" + subsystemId, ex);
			return false;
		}
	}

	/**
	 * Invokes driver interface TSCControlDriverIF.processDialogExchangeRequest
	 *
	 * @param request as defined in XMLRequest.xsd
	 * @param response as defined in XMLResponse.xsd
	 */
	void processDialogExchangeDataRequest( XMLRequest request, XMLResponse response )
	{
		LOG.debug("processDialogExchangeDataRequest subsystemId=" + subsystemId);
		try {
			// Driver exceptions are not propagated; they become a failure result with error
			// details.
			controlDriverIF.processDialogExchangeRequest(request, response);

		} catch (Exception ex) {
			LOG.error("processDialogExchangeDataRequest unknown exception"
					+ ", subsystemId=" + subsystemId, ex);
			response.setResultFailure();
			response.setErrorDetails("Unknown exception in control driver, subsystemId=" + subsystemId);
		}
	}

}
