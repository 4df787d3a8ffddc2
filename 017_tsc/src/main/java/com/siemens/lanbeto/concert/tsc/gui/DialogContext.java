package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;

/**
 * Context for a dialog.
 *
 */
public class DialogContext {
    /**
     * This is null for contexts built by createDesign and is replaced only through
     * cloneWithNewTocaId.
     */
    private final String tocaId;
    
    /** TRUE for dialog used to design dialogs (TSC design tool), which shows hidden elements */
    private final boolean designMode;
    
    /** always show elements, no matter if they are visible or not */
    private final boolean showInvisible;
    
    private final String permissions;
    private final String userId;
    private final String customerIds;
    private final String subsystemId;
    private final String operationId;
    private final String sequenceId;
    private final String dialogId;
    /**
     * Unlike most fields, this one is mutable and can be replaced through setSessionId after
     * construction.
     */
    private String sessionId = null;
    private final String operationObjectId;
    
    /** Operation object name can be empty at the beginning and set after the creation */
    private String operationObjectName;
    private final String defaultDataSourceId;
    /**
     * A null value selects client time, "server" selects server time, and any other value is taken
     * as a time zone ID.
     */
    private final String timezone;
    private final String tscdFilename;
    private final boolean spellCheck;
    private final boolean dashboard;
    /**
     * This is meaningful only when dashboard is true; design contexts pass null.
     */
    private final String dashboardId;
    private final ClientConfig clientConfig;

    /**
     * Sole constructor.
     * @param tocaId TOCA ID
     * @param userId User ID
     * @param customerIds Customer IDs
     * @param permissions Permissions
     * @param defaultDataSourceId Default data source for queries
     * @param timezone null for client time, "server" for server time, or a timezone ID
     * @param tscdFilename TSCD filename
     * @param spellCheck Turns spell-check feature on/off.
     * @param dashboard Open this dialog in dashboard mode or not.
     * @param dashboardId dashboard ID (meaningful only when dashboard is true)
     * @param subsystemId Subsystem ID
     * @param operationId Operation ID
     * @param sequenceId Sequence ID
     * @param dialogId Dialog ID
     * @param sessionId Session ID
     * @param operationObjectId Operation object ID
     * @param operationObjectName Operation object name
     * @param designMode <code>true</code> for any dialog used by TSC design tool
     * @param showInvisible <code>true</code> to always show elements, no matter if they are visible or not
     */
    public DialogContext(final String tocaId,
                  final String userId,
                  final String customerIds,
                  final String permissions,
                  final String defaultDataSourceId,
                  final String timezone,
                  final String tscdFilename,
                  final boolean spellCheck, 
                  boolean dashboard,
                  String dashboardId,
                  final String subsystemId,
                  final String operationId,
                  final String sequenceId,
                  final String dialogId,
                  final String sessionId,
                  final String operationObjectId,
                  final String operationObjectName,
                  final boolean designMode,
                  final boolean showInvisible) {
        super();
        
        this.tocaId = tocaId;
        this.userId = userId;
        this.customerIds = customerIds;
        this.permissions = permissions;
        this.defaultDataSourceId = defaultDataSourceId;
        this.timezone = timezone;
        this.tscdFilename = tscdFilename;
        this.spellCheck = spellCheck;
        this.dashboard = dashboard;
        this.dashboardId = dashboardId;
        this.subsystemId = subsystemId;
        this.operationId = operationId;
        this.sequenceId = sequenceId;
        this.dialogId = dialogId;
        this.sessionId = sessionId;
        this.operationObjectId = operationObjectId;
        this.operationObjectName = operationObjectName;
        this.designMode = designMode;
        this.showInvisible = showInvisible;
        
        // The client configuration is resolved once, from the customer IDs. Because customerIds is
        // final, it stays consistent with them for the life of this context.
        this.clientConfig = ClientConfig.getInstance(customerIds);
    }

    /**
     * @param showInvisible Show invisible elements if true.
     * @return Instantiates a new dialog context for usage in TSC Design
     */
    public static DialogContext createDesign(final boolean showInvisible) {
        // Design contexts have no TOCA ID or dashboard ID, use client time (null time zone),
        // disable spell check and dashboard mode, and set designMode to true. Code reading these
        // fields must accept the null values.
        return new DialogContext(null, "", "", "", "", null, "", false, 
                false, null, "", "", "", "", "", "", "", true, showInvisible);
    }
    
    /**
     * Returns the TOCA ID.
     */
    public String getTocaId() {
        return tocaId;
    }

    /**
     * @return TRUE for dialog used to design dialogs (TSC design tool), 
     * which shows hidden elements.
     */
    public boolean isDesignMode() {
        return designMode;
    }

    /**
     * @return TRUE to always show elements, no matter if they are visible or not.
     */
    public boolean isShowInvisible() {
        return showInvisible;
    }

    /**
     * Returns the permissions.
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * Returns the subsystem ID.
     */
    public String getSubsystemId() {
        return subsystemId;
    }

    /**
     * Returns the operation ID.
     */
    public String getOperationId() {
        return operationId;
    }

    /**
     * Returns the sequence ID.
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Returns the dialog ID.
     */
    public String getDialogId() {
        return dialogId;
    }

    /**
     * @return String containing the session identifier.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId set session id
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param operationObjectName the operationObjectName to set
     */
    public void setOperationObjectName(String operationObjectName) {
        this.operationObjectName = operationObjectName;
    }

    /**
     * Is this permission permitted?
     * @param permission
     * @return True if the permission is present.
     */
    public boolean isPermitted(String permission) {
        // Entries are compared exactly and case-sensitively, without trimming. For example, "read,
        // write" splits into "read" and " write", so isPermitted("write") returns false. A null
        // permissions string throws here.
        final String[] permissionValues = permissions.split(",");
        
        for(int i=0; i<permissionValues.length; ++i) {
            // The loop returns on the first match, so duplicate entries make no difference.
            if(permissionValues[i].equals(permission)) {
                return true;
            }
        }
        return false;

    }

    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return the customerIds
     */
    public String getCustomerIds() {
        return customerIds;
    }

    /**
     * @return the operationObjectId
     */
    public String getOperationObjectId() {
        return operationObjectId;
    }


    /**
     * @return the operationObjectName
     */
    public String getOperationObjectName() {
        return operationObjectName;
    }

    /**
     * @return the defaultDataSourceId
     */
    public String getDefaultDataSourceId() {
        return defaultDataSourceId;
    }

    /**
     * @return null (for client time), "server" (for server time), or a time zone ID.
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * @return the tscdFilename
     */
    public String getTscdFilename() {
        return tscdFilename;
    }
    
    /** @return true if spell check is on */
    public boolean isSpellCheck() {
        return spellCheck;
    }

    /**
     * @return Whether the dialog is opened in dashboard mode.
     */
    public boolean isDashboard() {
        return dashboard;
    }
    
    /** @return Dashboard ID. */
    public String getDashboardId() {
        return dashboardId;
    }

    /**
     * @return client configuration
     */
    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    /**
     * Creates a copy of the DialogContext with a new TOCA ID.
     * @param newTocaId New TOCA ID.
     * @return The clone.
     */
    public DialogContext cloneWithNewTocaId(final String newTocaId) {
        // Every field is passed through except the TOCA ID. The mutable session ID and object name
        // are copied with their current values, so later setter calls on either context do not
        // affect the other. The constructor runs again, so the client configuration is looked up
        // again for the same customer IDs.
        return new DialogContext(newTocaId, userId, customerIds, permissions, defaultDataSourceId, 
                timezone, tscdFilename, spellCheck, dashboard, dashboardId, subsystemId, operationId, sequenceId, 
                dialogId, sessionId, operationObjectId, operationObjectName, designMode, showInvisible);
    }

    /**
     * @return The dialog context as short readable string.
     */
    @Override
    public String toString() {
        // Only subsystem, operation and sequence IDs are included. For example, "A", "B" and "C"
        // give "A.B.C", and a null part prints as "null". Different dialogs of the same sequence
        // therefore print the same text.
        return subsystemId + "." + operationId + "." + sequenceId;
    }
}
