/*
 * Builds the Params that start frontend dialogs and topics, and checks whether a comma-separated
 * permission list allows a media job to be shown. A lazily created single instance fills a static
 * map from object type to a show permission and an edit permission, and isShowDetailsAllowed reads
 * that map. Most builders begin with getCommonParams, which fills the connection and user fields
 * with percent-delimited placeholders. They then set either a topic reference or a subsystem,
 * operation and sequence triple, an object id and optional extra parameters. Some of them
 * afterwards replace host, port or server name with data-source placeholder expressions; the
 * calendar and dependency-check builders start from new Params(false) instead.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Creates all parameters used to start novitvisualize frontend
* Defines Constants for using with Params
 */
public final class StartDetails {
	
    /**
     * Shared by all builders; most of them log their arguments at debug level before building.
     */
    private static final Logger LOG = LoggerFactory.getLogger(StartDetails.class.getName());
    
    /**
     * Object type key for the permission map and the only type that getShowParams handles.
     */
    public static final String MEDIA_JOB = "MediaJob";
    /**
     * Key of the extra parameter added by both dependency-check builders; its value is one of the
     * two constants below.
     */
    public static final String DEPENDENCY_CHECK_TYPE = "CheckType";
    public static final String DEPENDENCY_CHECK_TYPE_NODE = "Node";
    public static final String DEPENDENCY_CHECK_TYPE_GROUP = "Group";
    /**
     * Object id used by the template builders when their units string holds more than one
     * comma-separated id.
     */
    public static final String MULTIPLE_OBJECTS_SELECTED = "#multiple#";
    
    /**
     * Pairs the permission name that allows read-only viewing with the one that allows editing;
     * isShowDetailsAllowed picks one of the two by its readOnly flag.
     */
    private static class Entry {
        private String showPermission;
        private String editPermission;
        public Entry(String showPermission, String editPermission) {
            this.showPermission = showPermission;
            this.editPermission = editPermission;            
        }
        public String getShowPermission() {
            return showPermission;
        }
        public String getEditPermission() {
            return editPermission;
        }
    }
    
    /**
     * Static, yet only the private constructor assigns it, so the map exists once an instance has
     * been created; it holds one entry, for MEDIA_JOB.
     */
    private static Map<String, Entry> definition = null;
    
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static StartDetails instance;
    
    private StartDetails() {
        // The map is built here rather than at class load, so each constructor call replaces it
        // with a fresh map holding the same entry.
        definition = new HashMap<String, Entry> ();
        definition.put(MEDIA_JOB, new Entry("MediaManager_Visualize", "MediaManager_Config"));        
    }
    
    public static StartDetails getInstance() {
        if (instance == null) {
            instance = new StartDetails();
        }
        return instance;
    }
    
    /**
     * Only the instance's map is consulted: an object type with no entry, such as any type other
     * than MEDIA_JOB, returns false before permissions are read.
     */
    boolean isShowDetailsAllowed(final String objectType, final boolean readOnly, final String permissions) {
        LOG.debug("isShowDetailsAllowed objectType="+objectType+" readOnly="+readOnly);
        final Entry entry = definition.get(objectType);
        if (entry==null) {
            LOG.debug("isShowDetailsAllowed missing entry objectType="+objectType);
            return false;
        }
        // Splits on commas with no trimming, so each element must match a permission name exactly;
        // a null permissions string throws NullPointerException here.
        final String[] permArr = permissions.split(",");
        // Returns on the first match. Example: "A,MediaManager_Visualize" with readOnly true
        // matches the second element and returns true. "A, MediaManager_Visualize" returns false
        // because of the leading space, and "MediaManager_Config" with readOnly true also returns
        // false, since only the show permission is compared in that mode.
        for (int i=0; i<permArr.length; i++) {
            if (readOnly) {
                if (permArr[i].equals(entry.getShowPermission())) {
                    return true;
                }
            } else {
                if (permArr[i].equals(entry.getEditPermission())) {
                    return true;
                }            
            }
        }
        return false;
    }
    
    /**
     * Returns null for any object type other than MEDIA_JOB, and throws NullPointerException when
     * objectType is null.
     */
    public Params getShowParams(final String objectType, final String objectId, final boolean readOnly) {
        LOG.debug("getShowParams objectType="+objectType+" objectId="+objectId);
        if (objectType.equals(MEDIA_JOB)) {
            // Opens the media job details without preselecting the events page and without an
            // event name; only readOnly is passed through.
            return getParamsForMediaManagerDetails(objectId, false, null, readOnly);
        }
        return null;
    }

    /** OCS Parameters which will be replaced automatically */
    public Params getCommonParams() {
        // Each call returns a new Params, so a caller may overwrite any field without affecting
        // other builders. Overrides must come after this call, because it sets every field listed
        // here.
        final Params params = new Params();
        params.setCommand("start");
        params.setProtocol("%prot%");
        params.setServerName("%server%");
        params.setHost("%host%");
        params.setPort("%port%");
        params.setUserId("%uid%");
        params.setCustomerIds("%cids%");
        params.setControlUserId("%cuid%");
        params.setControlPassword("%cpw%");
        params.setPermissions("%perm%");
        return params;
    }

    /**
     * Params for
     * ManualOp
     * Shows manual operating message dialog
     * 
     * @param objectId guid of the object e.g. MQ
     * @param objectName name of the object e.g. MQ
     * @param objectTypeId factory (FixedSign,MeasurementView or another ID in the future)
     * @param objectTypeName is used to generate the titel
     * @return cOCS parameter stripped down to the items required for the messages dialog
     */
    public Params getParamsForManualOperatingMessage(final String objectId, final String objectName, 
            final String objectTypeId, final String objectTypeName, final String subsystemId, final String subsystemName) {
        // The subsystem arguments are not used for the subsystem fields, which are fixed below;
        // they are passed on only as extra parameters.
        LOG.debug("getParamsForManualOperatingMessage guid=" + objectId + " shortname=" + objectName + " objectTypeId=" + objectTypeId + " objectTypeName="
                + objectTypeName);
        final Params params = getCommonParams();
        params.setSubsystemId("SystemEventGui");
        params.setSubsystemName("SystemEventGui");
        params.setOperationId("Manual");
        params.setOperationName("Manual");
        params.setSequenceId("MainDialog");
        
    	// Server name, port and host replace the plain placeholders from getCommonParams with
    	// data-source expressions.
    	params.setServerName("@%System.DataSourceId%,dataSourceIds,appServerNames@");
    	params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
    	params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        
        // Values are joined by string concatenation, so a null argument is sent as the text
        // "null", for example "objectId=null".
        params.addParam("objectId=" + objectId);
        params.addParam("objectName=" + objectName);
        params.addParam("objectTypeId=" + objectTypeId);
        params.addParam("objectTypeName=" + objectTypeName);
        
        params.addParam("subsystemId=" + subsystemId);
        params.addParam("subsystemName=" + subsystemName);
        
        return params;
    }

    /**
     * Selects the dialog through a topic reference, not a subsystem triple. Optional entries are
     * added in a fixed order (eventName, selectEventsPage, readOnly); a false flag adds nothing
     * rather than "=false".
     */
    public Params getParamsForMediaManagerDetails(final String jobId, final boolean selectEventsPage, final String eventName, final boolean readOnly){
        LOG.debug("getParamsForMediaManagerDetails jobId=" + jobId + " selectEventsPage=" + selectEventsPage + " eventName=" + eventName+" readOnly="+readOnly);
        final Params params = getCommonParams();
        // The job id becomes the object id; eventName is added only when it is non-null.
        params.setTopicRef("MedMgrDetail");
        params.setObjectId(jobId);
        if (eventName != null) {
            params.addParam("eventName="+eventName);
        }
        if (selectEventsPage) {
            params.addParam("selectEventsPage=true");
        }
        if (readOnly) {
            params.addParam("readOnly=true");
        }
        return params;
    }
    
    /**
     * The read-only case adds "showDetail=true" and not "readOnly=true" as the media job builder
     * does; showTriggerOnly adds its own flag last.
     */
    public Params getParamsForResponseplanDetails(final String jobId, final boolean selectEventsPage, final String eventName, final boolean readOnly, final boolean showTriggerOnly){
        LOG.debug("getParamsForResponseplanDetails ID=" + jobId + " selectEventsPage=" + selectEventsPage + " eventName=" + eventName+" readOnly="+readOnly);
        final Params params = getCommonParams();
        params.setSubsystemId("Responseplans");
        params.setSubsystemName("Responseplans");
        params.setOperationId("ConfigurationOperation");
        params.setOperationName("ConfigurationOperation");
        params.setSequenceId("Configuration");
        if (readOnly) {
            params.addParam("showDetail=true");
        }
        params.setObjectId(jobId);
        if (eventName != null) {
            params.addParam("eventName="+eventName);
        }
        if (selectEventsPage) {
            params.addParam("selectEventsPage=true");
        }
        if (showTriggerOnly) {
            params.addParam("showTriggerOnly=true");
        }
        return params;
    }

    /**
     * The ids string is used as the object id unchanged; each optional text is added only when
     * non-null, so null arguments leave no "key=null" entries.
     */
    public Params getParamsForResponseplanExecAnalysis(final String opObjIds, final String dialogTitle, final String analysisType, final String analysisClassImpl) {
        LOG.debug("getParamsForResponseplanExecAnalysis dialogTitle="+dialogTitle+" analysisType="+analysisType+" analysisClassImpl="+analysisClassImpl+" opObjIds="+opObjIds);
        final Params params = getCommonParams();
        params.setSubsystemId("Responseplans");
        params.setSubsystemName("Responseplans");
        params.setOperationId("ExecAnalysisOp");
        params.setOperationName("ExecAnalysisOp");
        params.setSequenceId("ExecAnalysisDlg");
        params.setObjectId(opObjIds);
        if (dialogTitle != null) {
            params.addParam("dialogTitle="+dialogTitle);
        }
        if (analysisType != null) {
            params.addParam("analysisType="+analysisType);
        }
        if (analysisClassImpl != null) {
            params.addParam("analysisClassImpl="+analysisClassImpl);
        }
        return params;
    }

    /**
     * Adds one "msg=" entry per access path, in array order; an empty array adds none, and a null
     * array throws NullPointerException in the loop.
     */
    public Params getParamsForSelectMediaManagerJob(final String[] accessPaths) {
        LOG.debug("getParamsForSelectMediaManagerJob accessPaths="+accessPaths);
        final Params params = getCommonParams();
        params.setSubsystemId("MediaManager");
        params.setSubsystemName("Media Manager");
        params.setOperationId("sendMessageOp");
        params.setOperationName("Media Manager job selection");
        params.setSequenceId("jobSelectionSeq");
        for (int i=0; i<accessPaths.length; i++) {
            params.addParam("msg="+accessPaths[i]);
        }
        return params;
    }
    
    /**
     * Starts from new Params(false), not getCommonParams, so none of the common placeholders are
     * set by this builder.
     */
    public Params getParamsForCalendar(final String signName, final String[] responsePlanIds) {
        LOG.debug("getParamsForCalendar signName="+signName+" responsePlanIds="+responsePlanIds);
        final Params params = new Params(false);
        params.setTopicRef("Calendar");
        params.setSubsystemId("CalendarGui");
        params.setSubsystemName("CalendarGui");
        params.setOperationId("CalendarOp");
        params.setOperationName("CalendarOp");
        params.setObjectId(null);
        params.setSequenceId("CalSeq");
        // Sign name and response plan ids are added only together: if either is null, neither is
        // added. Example: signName "S1" with ids {"r1","r2"} adds signName=S1, responsePlanId=r1
        // and responsePlanId=r2.
        if (signName!=null && responsePlanIds != null) {
            params.addParam("signName=" + signName);
            for (int i=0; i<responsePlanIds.length; i++) {
                params.addParam("responsePlanId=" + responsePlanIds[i]);
            }
        }
        return params;
    }
    
    /**
     * Built like the other calendar overload, with the same topic, subsystem and sequence fields.
     */
    public Params getParamsForCalendar(final String type, final String selectedCategory, final String selectedSubcategory, final String[] ids) {
        LOG.debug("getParamsForCalendar type="+type+" selectedCategory="+selectedCategory+" selectedSubcategory="+selectedSubcategory);
        final Params params = new Params(false);
        params.setTopicRef("Calendar");
        params.setSubsystemId("CalendarGui");
        params.setSubsystemName("CalendarGui");
        params.setOperationId("CalendarOp");
        params.setOperationName("CalendarOp");
        params.setObjectId(null);
        params.setSequenceId("CalSeq");
        // Each id becomes its own responsePlanId entry; a null array adds none.
        if (ids!=null) {
            for (int i=0; i<ids.length; i++) {
                params.addParam("responsePlanId=" + ids[i]);
            }
        }
        // Category and subcategory use the two-argument addParam form, and each is added only when
        // non-null.
        if (selectedCategory != null) {
            params.addParam("selectedCategoryId", selectedCategory);
        }
        if (selectedSubcategory != null) {
            params.addParam("selectedSubcategoryId", selectedSubcategory);
        }
        return params;
    }
    
    /**
     * Edit mode picks the editable topic and adds "dialog=config"; read-only mode picks the
     * read-only topic and adds nothing. The newMode flag adds "new=true" in either mode.
     */
    public Params getParamsForCamera(final String objectId, final boolean readOnly, final boolean newMode) {
        LOG.debug("getParamsForCamera");
        final Params params = getCommonParams();
        params.setObjectId(objectId);
        if (!readOnly) {
            params.setTopicRef("CameraDetail");
            params.addParam("dialog=config");
        } else {
            params.setTopicRef("CameraDetailReadOnly");
        }
        if (newMode) {
            params.addParam("new=true");
        }
        return params;
    }
    
    public Params getParamsForStartMacroRecord() {
        LOG.debug("getParamsForStartMacroRecord");
        final Params params = getCommonParams();
        params.setSubsystemId("MacroRecorder");
        params.setSubsystemName("MacroRecorder");
        params.setOperationId("StartRecordOp");
        params.setOperationName("StartRecordOp");
        params.setSequenceId("StartRecord");
        return params;
    }

    /**
     * Opens node details in the UtcControlGui subsystem; host and port keep the common
     * placeholders.
     */
    public Params getParamsForLSANode(final String nodeGuid) {
        LOG.debug("getParamsForLSANode nodeGuid=" + nodeGuid);
        final Params params = getCommonParams();
        params.setSubsystemId("UtcControlGui");
        params.setSubsystemName("UtcControlGui");
        params.setOperationId("NodeDetailOp");
        params.setOperationName("NodeDetailOp");
        params.setSequenceId("NodeDetail");
        params.setObjectId(nodeGuid);
        return params;
    }
    /**
     * Unlike the node detail builder, host and port use the GUI-server expressions instead of the
     * common placeholders.
     */
    public Params getParamsForLSAHistory(final String nodeGuid, final long historyTime) {
        LOG.debug("getParamsForLSAHistory nodeGuid=" + nodeGuid + ", time: " + historyTime);
        final Params params = getCommonParams();
        params.setSubsystemId("UtcControlGui");
        params.setSubsystemName("UtcControlGui");
        params.setOperationId("NodeDetailHistoryOp");
        params.setOperationName("NodeDetailHistoryOp");
        params.setSequenceId("NodeDetailHistory");
        params.setObjectId(nodeGuid);
        // The time is passed as its decimal text, for example 1500 becomes "1500".
        params.addParam("historyTime", String.valueOf(historyTime));
        params.setHost("@%System.DataSourceId%,dataSourceIds,guiServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,guiServerPorts@");
        return params;
    }
    public Params getParamsForLSASubsystem(final String subsystemGuid) {
        LOG.debug("getParamsForLSASubsystem subsystemGuid=" + subsystemGuid);
        final Params params = getCommonParams();
        params.setSubsystemId("UtcControlGui");
        params.setSubsystemName("UtcControlGui");
        params.setOperationId("SubsystemDetailOp");
        params.setOperationName("SubsystemDetailOp");
        params.setSequenceId("SubsystemDetail");
        params.setObjectId(subsystemGuid);
        return params;
    }
    
    
    /**
     * Replaces nearly every connection and user field from getCommonParams with its own
     * placeholders and a fixed "soap" protocol; only the command stays from the common set.
     */
    public Params getParamsForViewNode(final String shortName) {
        LOG.debug("getParamsForViewNode shortName=" + shortName);
        final Params params = getCommonParams();
        params.setSubsystemId("SubsystemMigraCentral");
        params.setSubsystemName("SubsystemMigraCentral");
        params.setOperationId("OperationCommand");
        params.setOperationName("OperationCommand");
        params.setSequenceId("SequenceSwitchCommand");
        params.setHost("%vsrHost%");
        params.setPort("%vsrPort%");
        params.setServerName("%vsrServerName%");
        params.setUserId("%vsrUser%");
        params.setControlUserId("%vsrUserId%");
        params.setControlPassword("%vsrUserPw%");
        params.setPermissions("%System.Permissions%");
        params.setProtocol("soap");
        // Sets the parameter array to a single "shortname=" entry rather than appending with
        // addParam.
        params.setParameters(new String[] { "shortname=" + shortName });
        return params;
    }

    
    /**
     * Host and port use the application-server expressions; the given guid becomes the object id.
     */
    public Params getParamsForDayplanOverview(final String utcGuidLsa) {
        LOG.debug("getParamsForDayplanOverview guid=" + utcGuidLsa);
        final Params params = getCommonParams();
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setSubsystemId("DayPlanEditor");
        params.setSubsystemName("DayPlanEditor");
        params.setOperationId("DayplanOverviewOp");
        params.setOperationName("DayplanOverviewOp");
        params.setSequenceId("DayplanOverview");
        params.setObjectId(utcGuidLsa);
        return params;
    }
    
    /**
     * Logs nothing, unlike most builders here.
     */
    public Params getParamsForDayplanList(final String filter, final String filterNames) {
        final Params params = getCommonParams();
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setSubsystemId("DayPlanEditor");
        params.setSubsystemName("DayPlanEditor");
        params.setOperationId("DayplanListOp");
        params.setOperationName("DayplanListOp");
        params.setSequenceId("DayplanList");
        
        // filterNames is added only together with a non-empty filter, and may itself be null then;
        // a null or empty filter adds neither entry.
        if (filter != null && filter.length() > 0) {
            params.addParam("filterGuids", filter);
            params.addParam("filterNames", filterNames);
        }
        
        return params;
    }
    
    public Params getParamsForSpecDays() {
        LOG.debug("getParamsForSpecDays");
        final Params params = getCommonParams();
        params.setTopicRef("SpecDay");
        return params;
    }

    /**
     * The flag only chooses between the editable and the read-only topic reference.
     */
    public Params getParamsForSpecDayDetail(final String id, final boolean readOnly) {
        LOG.debug("getParamsForSpecDayDetail id="+id+" readOnly="+readOnly);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("SpecDayDetailReadOnly");
        } else {
            params.setTopicRef("SpecDayDetail");
        }
        params.setObjectId(id);
        return params;
    }
    
    public Params getParamsForActorPrioStack(final String eventProcessorTestId) {
        LOG.debug("getParamsForActorPrioStack");
        final Params params = getCommonParams();
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setSubsystemId("ActorManager");
        params.setSubsystemName("ActorManager");
        params.setOperationId("ActorManagerOp");
        params.setOperationName("ActorManagerOp");
        params.setSequenceId("ActorManager");
        // A null id leaves the object id untouched, whatever value the new Params holds.
        if (eventProcessorTestId != null) {
            params.setObjectId(eventProcessorTestId);
        }
        return params;
    }
    
    /**
     * Delegates with object selection set to the text "false".
     */
    public Params getParamsForMeasurementView(final String unitTypeId, final String unitName) {
        return getParamsForMeasurementView(unitTypeId, unitName, "false");
    }
    
    public Params getParamsForMeasurementView(final String unitTypeId, final String unitName, final String isObjectSelection) {
        LOG.debug("getParamsForMeasurementView shortName=" + unitName);
        final Params params = getCommonParams();
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setSubsystemId("MeasurementView");
        params.setSubsystemName("MeasurementView");
        params.setOperationId("MeasurementViewOp");
        params.setOperationName("OpName");
        params.setSequenceId("MeasurementViewSequence");
        // The unit name is used twice: as the object id and again as an "objectId" extra parameter
        // next to the unit type.
        params.setObjectId(unitName);
        params.addParam("unitTypeId", unitTypeId);
        params.addParam("objectId", unitName);
        params.addParam("objectSelection", isObjectSelection);
        // Fixed key combining subsystem, operation and sequence names; it does not depend on the
        // arguments.
        params.setPreferencesKey("MeasurementView.MeasurementViewOp.MeasurementViewSequence.Settings");
        return params;
    }

	public Params getParamsForExecutionEVR(final String planId) {
		LOG.debug("getParamsForExecutionEVR planId=" + planId);
		final Params params = getCommonParams();
        params.setTopicRef("EFRExecution");
		// The plan id becomes the object id even when null or empty, while "rpID" is added only
		// for a non-empty id.
		params.setObjectId(planId);
		if (planId != null && planId.length()>0) {
			params.addParam("rpID", planId);
		}
		return params;
	}
  
	public Params getParamsForEVR(final String planId) {
		LOG.debug("getParamsForEVR planId=" + planId);
		// Delegates with no world objects and edit mode.
		return getParamsForEVR(null, planId, false);
	}

	public Params getParamsForEVR(final String worldObjectIds[], final String planId, final boolean readOnly) {
		LOG.debug("getParamsForEVR");
		final Params params = getCommonParams();
        // The flag picks between the editable and the read-only topic reference.
        params.setTopicRef(readOnly ? "EFRReadOnly" : "EFR");
		// Each world object id is added as its own "objectId" entry in array order; a null array
		// adds none.
		if (worldObjectIds != null) {
			for (int i=0; i<worldObjectIds.length; i++) {
				params.addParam("objectId", worldObjectIds[i]);
			}
		}
		// Unlike the execution builder, the plan id is not set as object id here; it appears only
		// as "rpID", and only when non-empty.
		if (planId != null && planId.length()>0) {
			params.addParam("rpID", planId);
		}
		return params;
	}
	
    public Params getParamsForJAUT(final String guid, final boolean isLSA) {
	    // Null is rejected before logging or building, so no partial Params is created.
	    if (guid == null) {
	        throw new NullPointerException();
	    }
	    LOG.debug("getParamsForJAUT planId=" + guid);
	    final Params params = getCommonParams();
	    params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
	    params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
	    params.setSubsystemId("UtcJAUT");
	    params.setSubsystemName("UtcJAUT");
	    params.setOperationId("JautOp");
	    params.setOperationName("JautOp");
	    params.setSequenceId("Jaut");
	    params.setObjectId(guid);
	    // Sent as the text "true" or "false".
	    params.addParam("isLSA", String.valueOf(isLSA));
	    return params;
	}
	
	public Params getParamsForPredictionDetail(final String objectId) {
	    // Null is rejected before anything is built.
	    if (objectId == null) {
            throw new NullPointerException();
        }
        LOG.debug("getParamsForPredictionDetail objectId=" + objectId);
        final Params params = getCommonParams();
        params.setSubsystemId("PredictionDetail");
        params.setSubsystemName("PredictionDetail");
        params.setOperationId("PredictionDetailOp");
        // The operation name is set to an empty string, unlike most builders, which repeat the
        // operation id.
        params.setOperationName("");
        params.setSequenceId("PredictionDetailSeq");
        params.setObjectId(objectId);
        return params;
	}
	
	public Params getParamsForTASS(final String guid) {
	    // Null is rejected before anything is built; host and port then use the application-server
	    // expressions.
	    if (guid == null) {
	        throw new NullPointerException();
	    }
	    LOG.debug("getParamsForTASS guid=" + guid);
	    final Params params = getCommonParams();
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setSubsystemId("TASSWizard");
        params.setSubsystemName("TASSWizard");
        params.setOperationId("TransitionOp");
        params.setOperationName("TransitionOp");
        params.setSequenceId("Transition");
        params.setObjectId(guid);    
	    return params;
	}
	
    public Params getParamsForSiplChange(final String unitID) {
	    // Null is rejected; the unit id is then used both as the object id and as the "id"
	    // parameter.
	    if (unitID == null) {
	        throw new NullPointerException();
	    }
	    LOG.debug("getParamsForSiplChange guid=" + unitID);
	    final Params params = getCommonParams();
        params.setSubsystemId("SiplChangeGUIs");
        params.setSubsystemName("SiplChangeGUIs");
        params.setOperationId("SiplChangeDetailOp");
        params.setOperationName("SiplChangeDetailOp");
        params.setSequenceId("Detail");
        params.setObjectId(unitID);
        params.addParam("id", unitID);
	    return params;
	}
    
    /**
     * Multi-unit variant: joins all ids into one "id" parameter and leaves the object id empty.
     */
    public Params getParamsForSiplChange(final String[] unitIDs) {
        if (unitIDs == null) {
            throw new NullPointerException();
        }
        
        final StringBuilder sb = new StringBuilder();
        for (final String id : unitIDs) {
            // A comma goes in only when something has already been appended. Example:
            // {"a","b","c"} gives "a,b,c", {"", "b"} gives "b" because the empty first id leaves
            // the builder empty, and an empty array gives "". A null element is appended as the
            // text "null".
            if (sb.length()>0) 
                sb.append(',');
            sb.append(id);
        }
        
        LOG.debug("getParamsForSiplChange guids=" + sb);
        
        final Params params = getCommonParams();
        params.setSubsystemId("SiplChangeGUIs");
        params.setSubsystemName("SiplChangeGUIs");
        params.setOperationId("SiplChangeDetailOp");
        params.setOperationName("SiplChangeDetailOp");
        params.setSequenceId("Detail");
        // The object id is empty for every call, so the joined "id" parameter carries the
        // selection.
        params.setObjectId("");
        params.addParam("id", sb.toString());
        return params;
    }
	
	/**
	 * The flag only chooses between the editable and the read-only topic reference.
	 */
	public Params getParamsForDetector(final String detectorUnit, final boolean readOnly) {
		LOG.debug("getParamsForDetector unit=" + detectorUnit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("DetDetailReadOnly");
        } else {
            params.setTopicRef("DetDetail");
		}
        params.setObjectId(detectorUnit);
		return params;
	}
	/**
	 * Same pattern as the detector builder, with the measurement topics.
	 */
	public Params getParamsForMQ(final String unit, final boolean readOnly) {
		LOG.debug("getParamsForMQ unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("MQDetailReadOnly");
        } else {
            params.setTopicRef("MQDetail");
        }
        params.setObjectId(unit);
		return params;
	}

	/**
	 * units must not be null, since contains would throw. Any comma means several ids: "d1,d2"
	 * sets the object id to MULTIPLE_OBJECTS_SELECTED, while "d1" sets it to "d1". The full string
	 * is always sent as "objectIds".
	 */
	public Params getParamsForDetectorTemplate(final String units, final boolean readOnly) {
        LOG.debug("getParamsForDetectorTemplate units=" + units);
        final Params params = getCommonParams();
        params.setTopicRef("DetTemplate");
        if (units.contains(",")) {
            params.setObjectId(MULTIPLE_OBJECTS_SELECTED);
        } else {
            params.setObjectId(units);
        }
        params.addParam("objectIds=" + units);
        // Edit mode adds "dialog=config"; the topic reference is the same in both modes.
        if (!readOnly) {
            params.addParam("dialog=config");
        }
        return params;
    }
	/**
	 * Same multiple-selection rule as the detector template: any comma in units replaces the
	 * object id with the marker.
	 */
	public Params getParamsForMQTemplate(final String units, final boolean readOnly) {
		LOG.debug("getParamsForMQTemplate unit=" + units);
        final Params params = getCommonParams();
        params.setTopicRef("MQTemplate");
        if (units.contains(",")) {
            params.setObjectId(MULTIPLE_OBJECTS_SELECTED);
        } else {
            params.setObjectId(units);
        }
        params.addParam("objectIds=" + units);
        if (!readOnly) {
            params.addParam("dialog=config");
        }
		return params;
	}

	/**
	 * The flag only chooses between the editable and the read-only topic reference.
	 */
	public Params getParamsForTrafficareaDetail(final String unit, final boolean readOnly) {
		LOG.debug("getParamsForTrafficareaDetail unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("TrafficAreaDetailReadOnly");
        } else {
            params.setTopicRef("TrafficAreaDetail");
        }
        params.setObjectId(unit);
		return params;
	}

	/**
	 * Same read-only topic choice as the other detail builders.
	 */
	public Params getParamsForRoadDetail(final String unit, final boolean readOnly) {
		LOG.debug("getParamsForRoadDetail unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("RoadVectorsDetailReadOnly");
        } else {
            params.setTopicRef("RoadVectorsDetail");
        }
        params.setObjectId(unit);
		return params;
	}

	/**
	 * Same read-only topic choice as the other detail builders.
	 */
	public Params getParamsForRoadsectionDetail(final String unit, final boolean readOnly) {
		LOG.debug("getParamsForRoadsectionDetail unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("RoadVectorSectionDetailReadOnly");
        } else {
            params.setTopicRef("RoadVectorSectionDetail");
        }
        params.setObjectId(unit);
		return params;
	}

	/**
	 * Same read-only topic choice as the other detail builders.
	 */
	public Params getParamsForRouteDetail(final String unit, final boolean readOnly) {
		LOG.debug("getParamsForRouteDetail unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("routDetailReadOnly");
        } else {
            params.setTopicRef("routDetail");
        }
        params.setObjectId(unit);
		return params;
	}
  
	/**
	 * Host and port are replaced with their own placeholders instead of the common ones; the
	 * message id is also the object id.
	 */
	public Params getParamsForRSUMessages(final String messageID, final String messageType) {
		LOG.debug("getParamsForRSUMessages messageID=" + messageID);
        final Params params = getCommonParams();
	    params.addParam("messageID", messageID);
	    params.addParam("messageType", messageType);
        params.setTopicRef("RSUMessages");
        params.setObjectId(messageID);
        params.setHost("%rsuServerHosts%");
        params.setPort("%rsuServerPorts%");
		return params;
	}
	public Params getParamsForTrafficDataTemplate(final String objectTypeStr, final String unit, final boolean readOnly) {
        // The guard skips building the log text when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("getParamsForTrafficDataTemplate: unit=" + unit + " objectType=" + objectTypeStr);
        }
        final Params params = getCommonParams();
        params.setTopicRef("TrafficDataTemplate");
        // The unit string goes only into "objectIds"; no object id is set, unlike the other
        // template builders.
        params.addParam("objectIds=" + unit);
        params.addParam("objectType=" + objectTypeStr);
        
        if (!readOnly) {
            params.addParam("dialog=config");
        }
        return params;
	}

	/**
	 * Same read-only topic choice as the other detail builders.
	 */
	public Params getParamsForEnvSensor(final String unit, final boolean readOnly) {
        LOG.debug("getParamsForEnvSensor unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("SensorDetailReadOnly");
        } else {
            params.setTopicRef("SensorDetail");
        }
        params.setObjectId(unit);
        return params;
    }

	/**
	 * Same read-only topic choice as the other detail builders.
	 */
	public Params getParamsForPublicTransportConnection(final String unit, final boolean readOnly) {
        LOG.debug("getParamsForPublicTransportConnection unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("ConnDetailReadOnly");
        } else {
            params.setTopicRef("ConnDetail");
        }
        params.setObjectId(unit);
        return params;
    }
	
    /**
     * Same read-only topic choice as the other detail builders.
     */
    public Params getParamsForPublicTransportStop(final String unit, final boolean readOnly) {
        LOG.debug("getParamsForPublicTransportStop unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("StopDetailReadOnly");
        } else {
            params.setTopicRef("StopDetail");
        }
        params.setObjectId(unit);
        return params;
    }
    
    /**
     * Same read-only topic choice as the other detail builders.
     */
    public Params getParamsForPublicTransportRoute(final String unit, final boolean readOnly) {
        LOG.debug("getParamsForPublicTransportRoute unit=" + unit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("RPTDetailReadOnly");
        } else {
            params.setTopicRef("RPTDetail");
        }
        params.setObjectId(unit);
        return params;
    }

    public Params getParamsForDayplanEditor(final String rpId, final boolean readOnly, final boolean showAsNew, final String filterGuids) {
        final Params params = getCommonParams();

        /*
         * Host and port of the GUI server
         */
        params.setHost("@%System.DataSourceId%,dataSourceIds,guiServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,guiServerPorts@");
        
        params.setSubsystemId("DayPlanEditor");
        params.setSubsystemName("DayPlanEditor");
        params.setOperationId("DayplanEditorOp");
        params.setOperationName("DayplanEditorOp");
        params.setSequenceId("DayplanEditor");
        
        // "ShowAsNew" is added only together with a response plan id; with a null id the showAsNew
        // flag has no effect. Its value is "true" or "false".
        if (rpId!=null) {
            params.addParam("Responseplan", rpId);
            params.addParam("ShowAsNew", Boolean.valueOf(showAsNew).toString());
        }
        // Null and empty filters both add nothing.
        if (filterGuids != null && filterGuids.length() > 0) {
            params.addParam("filterGuids", filterGuids);
        }
        // Read-only adds "readOnly"="true"; edit mode adds no entry at all.
        if (readOnly) {
            params.addParam("readOnly", Boolean.TRUE.toString());
        }
        
        return params;
    }
    
    /**
     * Starts from new Params(false) and sets only permissions, server name, port, host and object
     * id instead of the full common set; it differs from the group variant only in the check type
     * value.
     */
    public Params getParamsForUtcDependencyCheck(final String utcGuids) {
        final Params params = new Params(false);
        params.setTopicRef("UTCDependencyCheckGui");
        params.setPermissions("%perm%");
        params.setServerName("@%System.DataSourceId%,dataSourceIds,appServerNames@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setObjectId(utcGuids);
        params.addParam(DEPENDENCY_CHECK_TYPE, DEPENDENCY_CHECK_TYPE_NODE);
        return params;
    }

    /**
     * Same fields as the node dependency check; only the check type value differs.
     */
    public Params getParamsForGroupDependencyCheck(final String utcGuids) {
        final Params params = new Params(false);
        params.setTopicRef("UTCDependencyCheckGui");        
        params.setPermissions("%perm%");
        params.setServerName("@%System.DataSourceId%,dataSourceIds,appServerNames@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setObjectId(utcGuids);
        params.addParam(DEPENDENCY_CHECK_TYPE, DEPENDENCY_CHECK_TYPE_GROUP);        
        return params;
    }

	/**
	 * Edit mode adds "dialog=config" in addition to choosing the editable topic.
	 */
	public Params getParamsForSign(final String signUnit, final boolean readOnly) {
        LOG.debug("getParamsForSign unit=" + signUnit);
        final Params params = getCommonParams();
        if (readOnly) {
            params.setTopicRef("SignDetailReadOnly");
        } else {
            params.setTopicRef("SignDetail");
            params.addParam("dialog=config");
        }
        params.setObjectId(signUnit);
        return params;
	}
	
	/**
	 * Host and port use the application-server expressions; no object id is set.
	 */
	public Params getParamsMacroList() {
        LOG.debug("getParamsMacroList");
        final Params params = getCommonParams();
        params.setHost("@%System.DataSourceId%,dataSourceIds,appServerHosts@");
        params.setPort("@%System.DataSourceId%,dataSourceIds,appServerPorts@");
        params.setSubsystemId("MacroRecorder");
        params.setSubsystemName("MacroRecorder");
        params.setOperationId("MacroListOp");
        params.setOperationName("MacroListOp");
        params.setSequenceId("MacroList");
        return params;
	}
	
	/**
	 * The same id fills both the object id and the object name.
	 */
	public Params getParamsForPlcWizardEditor(final String rpId) {
        LOG.debug("getParamsForPlcWizardEditor ID="+rpId);
        final Params params = getCommonParams();
        params.setSubsystemId("PlcWizard");
        params.setSubsystemName("PlcWizard");
        params.setOperationId("PLCWizardOp");
        params.setOperationName("PLCWizardOp");
        params.setSequenceId("PLCWizard");
        params.setObjectId(rpId);
        params.setObjectName(rpId);
        return params;
	}

    /**
     * Needs no object id; only the fixed subsystem, operation and sequence are set.
     */
    public Params getParamsForPlcAdmin() {
        final Params params = getCommonParams();
        params.setSubsystemId("Parking");
        params.setSubsystemName("Parking");
        params.setOperationId("ParkingAdministrationOp");
        params.setOperationName("ParkingAdministrationOp");
        params.setSequenceId("ParkingAdministration");
        return params;
    }

	/**
	 * The topic stays the same in both modes; edit mode only adds "dialog=config".
	 */
	public Params getParamsForSignPicture(final String pictureUnit, final boolean readOnly) {
        LOG.debug("getParamsForSignPicture unit=" + pictureUnit);
        final Params params = getCommonParams();
        params.setTopicRef("PictureDetail");
        params.setObjectId(pictureUnit);
        if (!readOnly) {
            params.addParam("dialog=config");
        }
        return params;
	}
	
    /**
     * Same pattern as the picture builder: fixed topic, with "dialog=config" only in edit mode.
     */
    public Params getParamsForSignProgram(final String programUnit, final boolean readOnly) {
        LOG.debug("getParamsForSignProgram unit=" + programUnit);
        final Params params = getCommonParams();
        
        params.setTopicRef("ProgramDetail");
        params.setObjectId(programUnit);
        if (!readOnly) {
            params.addParam("dialog=config");
        }
        return params;
	}
    
    /**
     * Same pattern as the picture builder, with the group topic.
     */
    public Params getParamsForSignGroups(final String signGroupUnit, final boolean readOnly) {
        LOG.debug("getParamsForSignProgram unit=" + signGroupUnit);
        final Params params = getCommonParams();
        
        params.setTopicRef("GroupDetail");
        params.setObjectId(signGroupUnit);
        if (!readOnly) {
            params.addParam("dialog=config");
        }
        return params;
	}
    
    /**
     * The flag chooses between the detail topic and the edit topic.
     */
    public Params getParamsForVehicle(final String objectId, final boolean readOnly) {
        final Params params = getCommonParams();
        if (readOnly) {
	        params.setTopicRef("VehicleDetail");
        } else {
            params.setTopicRef("VehicleEdit");
        }
        params.setObjectId(objectId);
        return params;
    }
    
    /**
     * The template id becomes the object id of a fixed edit topic.
     */
    public Params getParamsForStatisticsTemplate(final String templateId) {
        final Params params = getCommonParams();
        params.setTopicRef("StatisticsTemplateEdit");
        params.setObjectId(templateId);
        return params;
    }

	public Params getParamsForDownTime(final String unitType, final Set<String> units) {
        LOG.debug("getParamsForDownTime unitType=" + unitType + " Units: " + units);
        final Params params = getCommonParams();
        params.setTopicRef("DownTime");
        // Units are sent only when a non-empty unit type is given; without one the Params carries
        // just the topic.
        if (unitType != null && unitType.length() > 0) {
            params.addParam("UnitType=" + unitType);
            if (units != null) {
                // Indexes start at 0 and follow the set's iteration order. Example: units
                // {"u1","u2"} in that order give Unit.0=u1 and Unit.1=u2.
                int index = 0;
                for (final String unit: units) {
                    params.addParam("Unit." + index + "=" + unit);
                    index++;
                }
            }
        }
        return params;
    }
    
}
