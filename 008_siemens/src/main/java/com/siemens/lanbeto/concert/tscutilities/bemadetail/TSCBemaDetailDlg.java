package com.siemens.lanbeto.concert.tscutilities.bemadetail;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens the system event research dialog (BEMA detail) through a TSC invoke response.
 */
public class TSCBemaDetailDlg {

    // Logging service
    private final static Logger LOG =
        LoggerFactory.getLogger(TSCBemaDetailDlg.class.getName());

    public static final String NLS_RESOURCE_TSC_UTILITIES = "tscutilities";
    public static final String NLS_PROJECT_TSC_UTILITIES = "tscutilities";
    /**
     * getCloseActionId returns this fixed action id for closing the dialog.
     */
    public static final String CLOSE_ACTIONID = "BemaDlgCancel";


    protected String operationId = null;
    protected String sequenceId = null;
    /**
     * This is shared by all instances and is only set inside getNls.
     */
    private static NlsAccess nls = null;

    // Additionnal parameters
    private Map<String, String> additionalParameters = null;

    /**
    * Constructor.
    * @param request The XMLRequest
    */
    public TSCBemaDetailDlg(final XMLRequest request) {
        LOG.debug("TSCBemaDetailDlg");

        // The ids stored here can be replaced through the setters. The response itself always uses
        // the ids of the request given to fillData.
        XMLDialogExchangeRequest dialogExchangeRequest = request
            .getFirstDialogExchangeRequest(true);
        this.operationId = dialogExchangeRequest.getOperationId();
        this.sequenceId = dialogExchangeRequest.getSequenceId();
    }


    /**
     * Setter for property operationId.
     * @param operationId Value to set for property 'operationId'.
     */
    public void setOperationId(final String operationId) {
        LOG.debug("setOperationId operationId=" + operationId);
        this.operationId = operationId;
    }


    /**
     * Setter for property sequenceId.
     * @param sequenceId Value to set for property 'sequenceId'.
     */
    public void setSequenceId(final String sequenceId) {
        LOG.debug("setSequenceId sequenceId=" + sequenceId);

        this.sequenceId = sequenceId;
    }

    public String getCloseActionId() {
        return CLOSE_ACTIONID;
    }


    /**
     * Add additionnal parameters to Bema Detail Params.
     * @param addParams The additional parameters map
     */
    public void addAdditionalParameters(final Map<String, String> addParams) {
        // The first call copies the map, so later changes to the caller's map are not seen. Later
        // calls merge into that copy, and a repeated key takes the newer value. A null addParams
        // throws NullPointerException in both branches.
        if (additionalParameters == null) {
            additionalParameters = new HashMap<>(addParams);
        } else {
            additionalParameters.putAll(addParams);
        }
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitName The unit name
     * @param dpName The data point name
     * @param objectName The object name
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String unitName,
        final String dpName,
        final String objectName) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        // The single-object overloads all delegate to the same fillData. Arguments an overload
        // does not take are passed as null and end up as "-" or as omitted keys.
        fillData(request, response, unitName, dpName, objectName,
            null, null, null, null, null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitName The unit name
     * @param objectName The object name
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String unitName,
        final String objectName) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        fillData(request, response, unitName, null, objectName, null, null, null, null, null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitName The unit name
     * @param dpName The data point name
     * @param objectName The object name
     * @param objectType The object type
     * @param objectTypeName The object type name
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String unitName,
        final String dpName,
        final String objectName,
        final String objectType,
        final String objectTypeName) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        fillData(request, response, unitName, dpName, objectName,
            objectType, objectTypeName, null, null, null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitName The unit name
     * @param dpName The data point name
     * @param objectName The object name
     * @param objectType The object type
     * @param objectTypeName The object type name
     * @param subsystemId The subsystem id
     * @param subsystemName The subsystem name
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String unitName,
        final String dpName,
        final String objectName,
        final String objectType,
        final String objectTypeName,
        final String subsystemId,
        final String subsystemName) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        fillData(request, response, unitName, dpName, objectName,
            objectType, objectTypeName, subsystemId, subsystemName, null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitName The unit name
     * @param dpName The data point name
     * @param objectName The object name
     * @param objectType The object type
     * @param objectTypeName The object type name
     * @param subsystemId The subsystem id
     * @param subsystemName The subsystem name
     * @param objectDescription The object description
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String unitName,
        final String dpName,
        final String objectName,
        final String objectType,
        final String objectTypeName,
        final String subsystemId,
        final String subsystemName,
        final String objectDescription) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        fillData(request, response, unitName, dpName, objectName,
            objectType, objectTypeName, subsystemId, subsystemName, objectDescription);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitNames The list of unit names
     * @param objectNames The list of object names
     * @param objectType The object type
     * @param objectTypeName The object type name
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String[] unitNames,
        final String[] objectNames,
        final String objectType,
        final String objectTypeName) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        // This overload passes no subsystem data, descriptions or times. getStartParams then
        // writes "-" per entry for subsystems and descriptions and omits startTime and endTime.
        fillData(request, response, unitNames, objectNames, objectType,
                objectTypeName, null, null, null, null, null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitNames The list of unit names
     * @param objectNames The list of object names
     * @param objectType The object type
     * @param objectTypeName The object type name
     * @param subsystemIds The list of subsystem ids
     * @param subsystemNames The list of subsystem names
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String[] unitNames,
        final String[] objectNames,
        final String objectType,
        final String objectTypeName,
        final String[] subsystemIds,
        final String[] subsystemNames) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        fillData(request, response, unitNames, objectNames, objectType,
                objectTypeName, subsystemIds, subsystemNames, null, null,
                null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitNames The list of unit names
     * @param objectNames The list of object names
     * @param objectType The object type
     * @param objectTypeName The object type name
     * @param subsystemIds The list of subsystem ids
     * @param subsystemNames The list of subsystem names
     * @param objectDescriptions The list of object descriptions
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String[] unitNames,
        final String[] objectNames,
        final String objectType,
        final String objectTypeName,
        final String[] subsystemIds,
        final String[] subsystemNames,
        final String[] objectDescriptions) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        fillData(request, response, unitNames, objectNames, objectType,
            objectTypeName, subsystemIds, subsystemNames,
            objectDescriptions, null, null);
    }


    /**
     * Service Method for opening the BemaDetailDlg.
     * @param request The XMLRequest
     * @param response The XMLResponse
     * @param unitNames The list of unit names
     * @param objectNames The list of object names
     * @param objectType The object type
     * @param objectTypeName The object type name
     * @param subsystemIds The list of subsystem ids
     * @param subsystemNames The list of subsystem names
     * @param objectDescriptions The list of object descriptions
     * @param startTime The start time in milliseconds, now if null
     * @param endTime The end time in milliseconds, one minute from now if null
     */
    public void openBemaDetailDlg(final XMLRequest request,
        final XMLResponse response,
        final String[] unitNames,
        final String[] objectNames,
        final String objectType,
        final String objectTypeName,
        final String[] subsystemIds,
        final String[] subsystemNames,
        final String[] objectDescriptions,
        final Long startTime,
        final Long endTime) {

        if (LOG.isDebugEnabled()) { LOG.debug("openBemaDetailDlg"); }

        // A new formatter is created on every call, and it formats in the JVM default time zone.
        // Milliseconds are dropped, so 12:00:00.900 becomes "12:00:00".
        SimpleDateFormat dtFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A null start defaults to now and a null end defaults to now plus 60000 ms. Example: both
        // null at 12:00:00 give startTime 12:00:00 and endTime 12:01:00. The two defaults read the
        // clock separately.
        fillData(request, response, unitNames, objectNames, objectType,
            objectTypeName, subsystemIds, subsystemNames,
            objectDescriptions, null != startTime ? dtFmt.format(new Date(startTime.longValue())) : dtFmt
                .format(new Date()), null != endTime ? dtFmt.format(new Date(endTime.longValue())) : dtFmt
                .format(new Date(System.currentTimeMillis() + 60000L)));
    }


    /**
     * Fill the XMLResponse with the dialog invoke data.
     * @param request
     *            The XMLRequest.
     * @param response
     *            The XMLResponse.
     * @param unitName
     *            The unit name
     * @param dpName
     *            The data point name
     * @param objectName
     *            The object name
     * @param objectType
     *            The object type
     * @param objectTypeName
     *            The object type name
     * @param subsystemId
     *            The Subsystem Id
     * @param subsystemName
     *            The Subsystem Name
     * @param objectDescription
     *            The object description
     */
    private void fillData(final XMLRequest request,
        final XMLResponse response,
        final String unitName,
        final String dpName,
        final String objectName,
        final String objectType,
        final String objectTypeName,
        final String subsystemId,
        final String subsystemName,
        final String objectDescription) {

        if (LOG.isDebugEnabled()) { LOG.debug("fillData"); }

        if (LOG.isDebugEnabled()) {
            LOG.debug("unitName          = " + unitName);
            LOG.debug("dpName            = " + dpName);
            LOG.debug("objectName = " + objectName);
            LOG.debug("objectType        = " + objectType);
            LOG.debug("objectTypeName    = " + objectTypeName);
            LOG.debug("subsystemId       = " + subsystemId);
            LOG.debug("subsystemName     = " + subsystemName);
            LOG.debug("objectDescription = " + objectDescription);
        }

        // The response takes its operation and sequence ids from the request passed to this call.
        // The operationId and sequenceId fields set by the constructor and setters are not read
        // here.
        XMLDialogExchangeResponse exResponse = response
                .getFirstDialogExchangeResponse(true);

        XMLDialogExchangeRequest exRequest = request
            .getFirstDialogExchangeRequest(false);

        // Filling the XMLDialogExchangeResponse data

        exResponse.setOperationId(exRequest.getOperationId());
        exResponse.setSequenceId(exRequest.getSequenceId());

        // Set the DialogType.
        exResponse.getFirstDialogData(true).setDialogTypeTscInvoke();

        // Set the Layout Name.
        exResponse.getFirstDialogLayout(true).setName("");

        // Each single value is wrapped in a one-element array so that getStartParams builds
        // one-entry lists. A null value becomes "-" in the command line.
        String[] unitNames = new String[1];
        unitNames[0] = unitName;

        String[] objectNames = new String[1];
        objectNames[0] = objectName;

        String[] subsystemIds = new String[1];
        subsystemIds[0] = subsystemId;

        String[] subsystemNames = new String[1];
        subsystemNames[0] = subsystemName;

        String[] objectDescriptions = new String[1];
        objectDescriptions[0] = objectDescription;

        // Only this path forwards dpName. No start or end time is passed, so neither key is added.
        Params params = getStartParams(unitNames, dpName, objectNames, objectType, objectTypeName, subsystemIds,
            subsystemNames, objectDescriptions, null, null);
        if (LOG.isDebugEnabled()) {
            LOG.debug("params = " + params.getCommandLine());
        }

        // Set the Invoke Arguments.
        exResponse.getFirstDialogData(true).setInvokeArgs(
            params.getCommandLine());
    }


    /**
     * Fill the XMLResponse with the dialog invoke data.
     * @param request The XMLRequest.
     * @param response The XMLResponse.
     * @param unitNames The list of unit names
     * @param objectNames The list of object names
     * @param objectType The object type
     * @param objectTypeName The object type name
     * @param subsystemIds The list of subsystem ids
     * @param subsystemNames The list of subsystem names
     * @param objectDescriptions The list of object descriptions
     * @param startTime The start time
     * @param endTime The end time
     */
    private void fillData(final XMLRequest request,
        final XMLResponse response,
        final String[] unitNames,
        final String[] objectNames,
        final String objectType,
        final String objectTypeName,
        final String[] subsystemIds,
        final String[] subsystemNames,
        final String[] objectDescriptions,
        final String startTime,
        final String endTime) {

        if (LOG.isDebugEnabled()) { LOG.debug("fillData (2)"); }

        XMLDialogExchangeResponse exResponse = response
                .getFirstDialogExchangeResponse(true);

        XMLDialogExchangeRequest exRequest = request
            .getFirstDialogExchangeRequest(false);

        // Filling the XMLDialogExchangeResponse data

        exResponse.setOperationId(exRequest.getOperationId());
        exResponse.setSequenceId(exRequest.getSequenceId());

        // Set the DialogType.
        exResponse.getFirstDialogData(true).setDialogTypeTscInvoke();

        // Set the Layout Name.
        exResponse.getFirstDialogLayout(true).setName("");

        // dpName is always null on this path, so only the per-object lists describe the objects.
        Params params = getStartParams(unitNames, null, objectNames, objectType,
            objectTypeName, subsystemIds, subsystemNames, objectDescriptions,
            startTime, endTime);
        if (LOG.isDebugEnabled()) {
            LOG.debug("params = " + params.getCommandLine());
        }

        // Set the Invoke Arguments.
        exResponse.getFirstDialogData(true).setInvokeArgs(params.getCommandLine());
    }


    /**
     * Get information for the start command.
     * Per-object values are joined with commas, missing values become "-".
     * @return the start parameters
     */
    private Params getStartParams(
        final String[] objectId,
        final String dpName,
        final String[] objectNames,
        final String objectType,
        final String objectTypeName,
        final String[] subsystemIds,
        final String[] subsystemNames,
        final String[] objectDescriptions,
        final String startTime,
        final String endTime) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("getStartParams");
        }

        // Getting the TocaVariables.
        TocaAccess tocaXML = TocaAccess.getInstance();
        // Host, port and user values come from the TOCA variable map and may be null. They are
        // passed to Params unchanged, and a missing key does not raise an error here.
        Map tocaVarsMap = tocaXML.getVariableMap();

        String server = "Concert";
        String host = (String) tocaVarsMap.get("bemaHost");
        String port = (String) tocaVarsMap.get("guiServerRmiPort");
        String user = (String) tocaVarsMap.get("concertUser");
        String userId = (String) tocaVarsMap.get("concertUserId");
        String userPw = (String) tocaVarsMap.get("concertUserPw");

        // The log shows only which keys are present, never the whole map, since the map also holds
        // the password.
        if (LOG.isDebugEnabled()) {
            LOG.debug("tocaVarsMap   = " + tocaVarsMap.keySet().toString());
            LOG.debug("Server        = " + server);
            if (port != null) {
                LOG.debug("Port          = " + port);
            }
            if (host != null) {
                LOG.debug("Host          = " + host);
            }
            if (userId != null) {
                LOG.debug("UserId        = " + userId);
            }
            if (user != null) {
                LOG.debug("User          = " + user);
            }
            if (userPw != null) {
                // Only whether a password is present is logged, never its value.
                LOG.debug("UserPW        = ****");
            }
        }

        Params params = new Params();
        params.setServerName(server);
        params.setHost(host);
        params.setPort(port);
        // "concertUser" goes to setUserId and "concertUserId" goes to setControlUserId. Keep this
        // pairing when changing either call.
        params.setUserId(user);
        params.setControlUserId(userId);
        params.setControlPassword(userPw);
        // These fixed values choose the event research main frame over RMI. They are the same for
        // every call, whatever the caller passes in.
        params.setProtocol("rmi");
        params.setCommand("start");
        params.setSubsystemId("SystemEventGui");
        params.setSubsystemName("SystemEventGui");
        params.setOperationId("Recherche");
        params.setOperationName("Recherche");
        params.setSequenceId("MainFrame");
        params.setNoBema(true);
        params.setPermissions("%perm%");
        params.setPreferencesKey("SystemEventGUIRecherche");

        // With a null or empty objectId array, none of the per-object keys are added at all, not
        // even as "-".
        if (null != objectId && objectId.length > 0) {
            String objectIdValue = "";
            String objectNameValue = "";
            String objectDescriptionValue = "";
            String objectTypeValue = "";
            String objectTypeNameValue = "";
            String subsystemIdValue = "";
            String subsystemNameValue = "";

            // objectId sets the entry count. Every non-null array among objectNames,
            // objectDescriptions, subsystemIds and subsystemNames must be at least that long, or
            // indexing throws ArrayIndexOutOfBoundsException. A null array or a null entry becomes
            // "-". objectType and objectTypeName are repeated once per entry. Example: objectId
            // {"U1", null}, objectNames null, objectType "T" gives objectId "U1,-", objectName
            // "-,-", objectTypeId "T,T".
            for (int idx = 0; idx < objectId.length; idx++) {
                // The comma goes in before every entry but the first, so the first entry has no
                // leading separator and the lists stay aligned by position.
                if (idx > 0) {
                    objectIdValue = objectIdValue + ",";
                }
                objectIdValue = objectIdValue + (null != objectId[idx] ? objectId[idx] : "-");

                // The type is the same for every entry, so its list stays aligned with the comma
                // going in only once the value is non-empty; an empty type leaves its key out.
                if (objectTypeValue.length() > 0) {
                    objectTypeValue = objectTypeValue + ",";
                }
                objectTypeValue = objectTypeValue + (null != objectType ? objectType : "-");

                if (objectTypeNameValue.length() > 0) {
                    objectTypeNameValue = objectTypeNameValue + ",";
                }
                objectTypeNameValue = objectTypeNameValue + (null != objectTypeName ? objectTypeName : "-");

                if (idx > 0) {
                    objectNameValue = objectNameValue + ",";
                }
                objectNameValue =
                    objectNameValue + (null != objectNames && null != objectNames[idx] ? objectNames[idx] : "-");

                if (idx > 0) {
                    objectDescriptionValue = objectDescriptionValue + ",";
                }
                objectDescriptionValue =
                    objectDescriptionValue
                    + (null != objectDescriptions && null != objectDescriptions[idx] ? objectDescriptions[idx] : "-");

                if (idx > 0) {
                    subsystemIdValue = subsystemIdValue + ",";
                }
                subsystemIdValue =
                    subsystemIdValue + (null != subsystemIds && null != subsystemIds[idx] ? subsystemIds[idx] : "-");

                if (idx > 0) {
                    subsystemNameValue = subsystemNameValue + ",";
                }
                subsystemNameValue =
                    subsystemNameValue
                    + (null != subsystemNames && null != subsystemNames[idx] ? subsystemNames[idx] : "-");
            }

            // Each loop pass appends at least "-" or the entry itself. A value can therefore only
            // stay empty when there is a single entry and it is an empty string; in that case the
            // key is left out.
            if (objectIdValue.length() > 0) {
                params.addParam("objectId", objectIdValue);
            }

            if (objectNameValue.length() > 0) {
                params.addParam("objectName", objectNameValue);
            }

            if (objectDescriptionValue.length() > 0) {
                params.addParam("objectDescription",
                                objectDescriptionValue);
            }

            if (objectTypeValue.length() > 0) {
                params.addParam("objectTypeId", objectTypeValue);
            }

            if (objectTypeNameValue.length() > 0) {
                params.addParam("objectTypeName", objectTypeNameValue);
            }

            if (subsystemIdValue.length() > 0) {
                params.addParam("subsystemId", subsystemIdValue);
            }

            if (subsystemNameValue.length() > 0) {
                params.addParam("subsystemName", subsystemNameValue);
            }
        }

        if (null != dpName && dpName.length() > 0) {
            // "objectId" and "objectName" are added a second time, after any per-object values
            // from the loop above. How Params handles a repeated key decides which value the
            // started dialog sees.
            params.addParam("objectId", dpName);

            // This reads objectNames[0] without a check, so a non-empty dpName requires a
            // non-null, non-empty objectNames. Only the single-object fillData passes a dpName,
            // and it always builds a one-element objectNames; the array path always passes null
            // here.
            String objectName = objectNames[0];
            params.addParam("objectName", objectName);
        }

        if (null != startTime) {
            params.addParam("startTime", startTime);
        }

        if (null != endTime) {
            params.addParam("endTime", endTime);
        }

        // Add aditionnal params if set.
        if (null != additionalParameters) {
            // Additional parameters are added last, after all fixed and per-object keys, and may
            // use the same keys as those above.
            Iterator<Map.Entry<String, String>> it = additionalParameters.entrySet().iterator();
            Map.Entry<String, String> entry = null;

            while (it.hasNext()) {
                entry = it.next();
                params.addParam(entry.getKey(), entry.getValue());
            }
        }

        return params;
    }


    /**
     * Getter for nls translation.
     * @return nls translate
     */
    protected synchronized NlsAccess getNls() {
        // The instance is created once, on first use, and then shared through the static field.
        // Example path: <app root>/nls/tscutilities/tscutilities.
        if (nls == null) {
            String appRootpath =
                Application.getRootDir(Application.Root.APP).getPath();
            String nlsPath = appRootpath + File.separator + "nls" + File.separator;
            nls =
                new NlsAccess(nlsPath + NLS_RESOURCE_TSC_UTILITIES
                    + File.separator + NLS_PROJECT_TSC_UTILITIES);
        }
        return nls;
    }
}
