/*
 * Receives XML requests from clients, either as raw bytes or as parsed objects. It routes
 * dialog-exchange, control-data and print-data requests to the control drivers registered per
 * subsystem, and sends file-transfer requests to its own file transfer server; it then returns an
 * XML response. It is a process-wide singleton: initialize creates it, starts the sessions, file
 * transfer, logging, filters and spell checker, and registers its own driver, while shutdown
 * removes it again, so getServer returns null before initialize and after shutdown. A dialog
 * request passes through these steps in order: description, driver and permission checks; request
 * interceptors; the driver call; enrichment, translation and filtering of the response; tracking
 * of the dialog in the RemoteDialogManager for refresh and singleton locking; and finally the
 * response interceptors. A one-minute timer counts distinct client hostnames and reports the count
 * to the license provider.
 */
package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuEntry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuIF;
import com.siemens.lanbeto.concert.framework.licenseif.LicenseProvider;
import com.siemens.lanbeto.concert.framework.system.LastStartupService;
import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.spellcheck.SpellCheckerService;
import com.siemens.lanbeto.concert.tsc.controldriver.ControlDriver;
import com.siemens.lanbeto.concert.tsc.filetransfer.FileTransferServer;
import com.siemens.lanbeto.concert.tsc.filter.DashboardFilter;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilter;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilterManager;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.logging.ControlDriverLog;
import com.siemens.lanbeto.concert.tsc.logging.LogManager;
import com.siemens.lanbeto.concert.tsc.logging.Statistics;
import com.siemens.lanbeto.concert.tsc.refresh.DialogGroup;
import com.siemens.lanbeto.concert.tsc.refresh.RefreshBuffer;
import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
import com.siemens.lanbeto.concert.tsc.refresh.TSCClientInfo;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlgReference;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetPrintDataRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetPrintDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLOperationObject;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBException;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * API to the Traffic Controller Service (TSC).
 * Sub-systems can register with the Traffic Controller.
 * The sub-system registers a TSC Control Driver by providing:
 * <p>- a control driver interface
 * <p>- a description file
 * <p>- a NLS properties file base name
 */
public final class TSCServer implements TSCServiceIF, MenuIF {

    /**
     * Logger.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCServer.class.getName());
    
    /**
     * Compiled once and shared by every checkPermission call. It splits the comma-separated
     * permission string of a request, so "read,write" becomes ["read", "write"]. Surrounding
     * blanks are not removed, so "read, write" yields " write", which will not equal "write".
     */
    private static final Pattern PERMISSION_SPLITTER = Pattern.compile("," );

    /**
     * Control driver subSystemId to control driver info hash table.
     */
    private Hashtable<String, TSCControlDriver> controlDriverMap = new Hashtable<String, TSCControlDriver>();
    
    /**
     * TSC is a singleton.
     */
    private static TSCServer server;


    /**
     * The current control data (merged from all control drivers).
     */
    private XMLGetControlDataResponse controlData = new XMLGetControlDataResponse();

    /**
     * Alternative implementation of processGetPrintDataRequestIF.
     * null, if not set.
     */
    private ProcessGetPrintDataRequestIF processGetPrintDataRequestIF = null;

    /**
     * Handler for GetPrintDataRequests.
     */
    public interface ProcessGetPrintDataRequestIF {
        /**
         * Handles non legacy code get print data request.
         * @param request GetPrintDataRequest
         * @param response answer to be send to client
         * @return true: handled, false: handle by legacy code (typically in
         * the control driver)
         */
        boolean processGetPrintDataRequest(XMLRequest request, XMLResponse response);
    }

    /**
     * Timer which executes onCountClients().
     */
    private Timer timer = null;


    /**
     * The FTP server.
     */
    private final FileTransferServer fileTransfer = new FileTransferServer();

    /**
     * The hostnames of the TSC clients (PNs, browsers).
     */
    private final Set<String> hostnames = new HashSet<String>();

    /**
     * Statistic of dialog request handling.
     */
    private final Statistics statistics = new Statistics();

    /**
     * Logging of control driver call durations.
     */
    private final ControlDriverLog controlDriverLog = new ControlDriverLog();
    
    /**
     * Id of this backend instance.
     * Is set in the constructor and never changed.
     */
    private final String backendId;

    /** The timezone of this server. */
    private final String timezone = Calendar.getInstance().getTimeZone().getID();
    
    /** Request interceptors. */
    private final List<RequestInterceptorIF> requestInterceptors = new CopyOnWriteArrayList<RequestInterceptorIF>();
    
    /** Response interceptors. */
    private final List<ResponseInterceptorIF> responseInterceptors = new CopyOnWriteArrayList<ResponseInterceptorIF>();
    
    /**
     * Private constructor for singleton.
     */
    private TSCServer() {
        // The constructor only derives backendId. Every other kind of setup happens in initialize,
        // after the instance has been assigned to the static field.
        LOG.debug("ctor");
        // hostname stays null when the local host lookup throws. The exception is swallowed, so
        // building the instance never fails because of name resolution.
        String hostname = null;
        try {
            hostname = InetAddress.getLocalHost().getHostName();
        }catch(Exception ex) {
            //swallow exception
        }
        if(hostname != null) {
            // With host "srv1" the id becomes "srv1-" followed by a random UUID. Two instances on
            // the same host therefore still get distinct ids. The value is stamped onto every
            // dialog exchange response the driver produced.
            backendId = hostname+"-"+UUID.randomUUID().toString();
        } else {
            // Without a hostname the id is the bare random UUID, so backendId is never null.
            backendId = UUID.randomUUID().toString();
        }
        LOG.debug("TSCServer started, backendId="+backendId);
    }


    /**
     * Initializes the Traffic Controller.
     * May be called only once.
     * @param configFilename if not null and not empty, the name of the config file
     * @param log true, if log messages should be generated by LogManager
     * @param logPath path to the log directory
     * @param logMaxCount max. log file count
     * @return TSC instance
     */
    public static synchronized TSCServer initialize(String configFilename, boolean log, String logPath, int logMaxCount) {
        // Delegates to the full overload with logInternal set to false.
        return initialize(configFilename, log, false, logPath, logMaxCount);
    }


    /**
     * Initializes the Traffic Controller.
     * May be called only once.
     * @param configFilename if not null and not empty, the name of the config file
     * @param log true, if log messages should be generated by LogManager
     * @param logInternal true, if also log internal messages
     * @param logPath path to the log directory
     * @param logMaxCount max. log file count
     * @return TSC instance
     */
    public static synchronized TSCServer initialize(final String configFilename,
            boolean log,
            boolean logInternal,
            String logPath, int logMaxCount) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("initialize log=" + log
                + " logInternal=" + logInternal
                + " logPath=" + logPath
                + " logMaxCount=" + logMaxCount);
        }
        // A repeated call logs an error and returns the existing instance unchanged. Its
        // arguments, including any new log settings, are ignored, and no second timer or driver
        // registration happens.
        if (server != null) {
            LOG.error("initialize may be called only once");
            return server;
        }
        LOG.debug("initialize: first initialisation");

        // The singleton is assigned before any service starts. The timer task and the menu
        // registration below reach the instance through this static field.
        server = new TSCServer();

        // Initialize sessions
        SessionManager.initialize();

        // The start order is sessions, file transfer, logging, the timer, the server's own driver,
        // the layout filters, the spell checker and finally the menu. shutdown tears these down in
        // roughly the reverse order.
        FileTransferServer.initialize();

        LogManager.initialize(log, logInternal, logPath, logMaxCount);

        // A named timer thread runs onCountClients. The first run comes 60 000 ms after start, and
        // later runs follow every 60 000 ms.
        server.timer = new Timer("TSCClientCountTimer");
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // The task reads the static server field on each run rather than a captured
                // reference, so it always calls the current instance.
                server.onCountClients(); // Called for every timer interval.
            }
        };
        // Count clients every minute.
        server.timer.schedule(timerTask, 1000 * 60, 1000 * 60);

        // The server registers its own driver under the subsystem id "TSCServer". The
        // getNlsText("TSCServer", ...) calls in this class depend on that registration for the
        // unlock, already-in-use and missing-permission messages.
        TSCControlDriverIF controlDriver = new ControlDriver();

        // Copies the description resource and returns its path. The path becomes the
        // descriptionFilename given to registerControlDriver.
        String tscd = ResourceCopy.copyTscdResource(
            ControlDriver.class,
            "TSCServer.tscd.xml");

        // Copies the NLS property files, and the returned base name becomes the driver's NLS base
        // for text lookup.
        String nls = ResourceCopy.copyAllNlsResources(
            ControlDriver.class,
            "tscserver_controldriver.properties");

        // The help properties are copied alongside; their base name is not passed to the
        // registration.
        ResourceCopy.copyAllNlsResources(
            ControlDriver.class,
            "tscserver_help.properties");

        // A failed registration is only logged. initialize still returns the server, but later
        // "TSCServer" NLS lookups then return null.
        if (!server.registerControlDriver("TSCServer", tscd, nls, controlDriver)) {
            LOG.error("initialize registration of TSCServer controldriver failed");
        }

        //initialize LayoutFilterManager
        LayoutFilterManager.initialize();
        
        //initialize SpellCheckerService
        SpellCheckerService.initialize();

        // Registers this instance as a menu provider under "TSCServer", so the menu registry can
        // ask getMenuEntries for its admin pages.
        MenuRegistry.getInstance().register("TSCServer", server);
        return server;
    }
    
    /**
     * Returns the id of this backend instance.
     * @return The backendId, never null.
     */
    public String getBackendId() {
        // Fixed in the constructor. It is copied into every dialog exchange response so that a
        // client can tell which backend answered.
        return backendId;
    }
    
    /**
     * {@inheritDoc}
     */
    public ArrayList<MenuEntry> getMenuEntries() {
        // Builds a fresh list on every call. Each entry pairs a display label with a page id. Only
        // "TocaTree" is marked hidden, so it is reachable by id but not listed.
        ArrayList<MenuEntry> menuEntries = new ArrayList<MenuEntry>();

        MenuEntry menuEntry = new MenuEntry("Log Settings", "TSCServerLogSettings");
        menuEntries.add(menuEntry);

        menuEntry = new MenuEntry("Refresh Monitor", "TSCServerRefreshMonitor");
        menuEntries.add(menuEntry);

        menuEntry = new MenuEntry("Refresh Log", "TSCServerRefreshLog");
        menuEntries.add(menuEntry);
        
        menuEntry = new MenuEntry("Session Monitor", "TSCServerSessionMonitor");
        menuEntries.add(menuEntry);
        
        menuEntry = new MenuEntry("Statistics", "TSCServerStatistics");
        menuEntries.add(menuEntry);

        menuEntry = new MenuEntry("System Info", "TSCServerSystem");
        menuEntries.add(menuEntry);

        menuEntry = new MenuEntry("TocaTree", "TSCServerTocaTree");
        menuEntry.setHidden(true);
        menuEntries.add(menuEntry);
        
        return menuEntries;
    }
    
    /**
     * Shuts down the Traffic Controller.
     */
    public static void shutdown() {
        LOG.debug("shutdown");

        TSCServer tempTscServer;

        // The singleton is swapped out under the class lock. Of several concurrent shutdown calls
        // only one gets a non-null instance. The rest of the teardown runs outside the lock, so
        // isRunning already reports false while the services are still stopping.
        synchronized(TSCServer.class) {

            if (server == null) {
                return;
            }

            tempTscServer = server;
            server = null;
        }
        
        // Stops the spell checker and layout filters before the driver map is touched.
        SpellCheckerService.shutdown();
        
        LayoutFilterManager.shutdown();
        
        // Removes the server's own driver first. The clear further down then drops every driver
        // other subsystems registered.
        tempTscServer.unregisterControlDriver("TSCServer"); 

        SessionManager.shutdown();

        tempTscServer.controlDriverMap.clear();
        // The merged control data is dropped and the timer cancelled, which ends the
        // minute-by-minute client counting.
        tempTscServer.controlData = null;
        tempTscServer.timer.cancel();
        tempTscServer.timer = null;

        // The remote dialog manager is shut down last, after sessions and drivers are gone.
        RemoteDialogManager.getInstance().shutdown();
    }


    /**
     * Returns the TSC instance.
     * @return the TSC instance or null if not yet initialized
     */
    public static synchronized TSCServer getServer() {
        // Logs an error when the server is not initialized but still returns null, so every caller
        // must check the result.
        if (server == null) {
            LOG.error("getServer server has not been initialized");
        }
        return server;
    }

    /**
     * Returns true, if the TSCServer has been initialized.
     * @return true, if the TSCServer has been initialized
     */
    public static synchronized boolean isRunning() {
        return server != null;
    }

    /**
     * Sets the instance of processGetPrintDataRequestIF.
     * @param processGetPrintDataRequestIF IF of the consumer of foreign requests
     */
    public void setProcessGetPrintDataRequestIF(final ProcessGetPrintDataRequestIF processGetPrintDataRequestIF) {
        // Replaces any previous handler; passing null returns all print requests to the
        // description-based handling.
        this.processGetPrintDataRequestIF = processGetPrintDataRequestIF;
    }

    /**
     * Locally delegates a DialogExchangeDataRequest into the Traffic Controller
     * and generates an xml response.
     * @param request request containing the DialogExchange element
     * @param response the new response to be filled in.
     */
    public void delegateDialogExchangeDataRequest(XMLRequest request,
        XMLResponse response) {
        LOG.debug("delegateDialogExchangeDataRequest");
        // Runs the full dialog pipeline without a refresh interface. Any dialog it registers for
        // refresh is therefore stored with a null RefreshIF.
        processDialogExchangeDataRequest(request, response, null);
    }


    /**
     * Derive dialog refresh type from a DialogData response.
     * @param dialogData response
     * @return the UpdateType
     */
    private RemoteDialogManager.UpdateType getUpdateType(XMLDialogData dialogData) {
        // Maps the dialog type to a tracking action. Opening types (modal, modeless, sequence)
        // give ADD. In-place types (set dialog, nothing) give UPDATE. Closing or parent-switching
        // types give REMOVE_CLIENT. Any other type stays NONE.
        RemoteDialogManager.UpdateType updateType = RemoteDialogManager.UpdateType.NONE;
        if (dialogData.isDialogTypeModal() ||
            dialogData.isDialogTypeModeless() ||
            dialogData.isDialogTypeSequence()) {
            updateType = RemoteDialogManager.UpdateType.ADD;
        } else if (
            dialogData.isDialogTypeSetDialog() ||
            dialogData.isDialogTypeSetDialogAndCookie() ||
            dialogData.isDialogTypeNothing()) {
            updateType = RemoteDialogManager.UpdateType.UPDATE;
        } else if (
            dialogData.isDialogTypeSetParent() ||
            dialogData.isDialogTypeSetParentAndCookie() ||
            dialogData.isDialogTypeClose() ||
            dialogData.isDialogTypeCloseAndRefreshParent() ||
            dialogData.isDialogTypeCloseAndSubmitParentAction()) {
            updateType = RemoteDialogManager.UpdateType.REMOVE_CLIENT;
        }
        // The remove-refresh-client flag overrides the type mapping. For example, a modal dialog
        // (ADD) whose response asks to remove all refresh clients becomes REMOVE_DIALOG, and
        // "this" becomes REMOVE_CLIENT.
        if (dialogData.hasRemoveRefreshClient() &&
            dialogData.isRemoveRefreshClientThis()) {
            updateType = RemoteDialogManager.UpdateType.REMOVE_CLIENT;
        } else if (
            dialogData.hasRemoveRefreshClient() &&
            dialogData.isRemoveRefreshClientAll()) {
            updateType = RemoteDialogManager.UpdateType.REMOVE_DIALOG;
        }
        return updateType;
    }

    /**
     * Returns the statistics for this Traffic Controller.
     * @return {@link Statistics}
     */
    public Statistics getStatistics() {
        return statistics;
    }


    /**
     * Returns the dialog title from a XMLDialogExchangeResponse.
     * @param dialogExchangeResponse response to be converted
     * @return dialog title as String
     */
    private String getTitle(XMLDialogExchangeResponse dialogExchangeResponse) {
        // The title starts empty. Text from the dialog layout is taken first, and text from the
        // dialog data replaces it when present.
        String title = "";
        XMLDialogLayout dialogLayout = dialogExchangeResponse.getFirstDialogLayout(false);
        if (!dialogLayout.isNull()) {
            if (dialogLayout.hasText()) {
                title = dialogLayout.getText();
            }
        }

        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(false);
        if (!dialogData.isNull()) {
            if (dialogData.hasText()) {
                title = dialogData.getText();
            }
        }

        String operationObjectName = dialogExchangeResponse.getOperationObjectName();
        if (operationObjectName != null && operationObjectName.length() > 0) {
            // With layout text "Settings" and object name "Pump 3" the title becomes "Pump 3
            // (Settings)". Without any text it becomes "Pump 3 ()".
            title = operationObjectName + " (" + title + ")";
        }
        return title;
    }


    /**
     * Gets the timeout for keep alive messages.
     * @param refreshIntervalSeconds the frequency the dialog has to be refreshed
     * @return the timeout in seconds for the keep alive messages
     */
    private int getTimeout(int refreshIntervalSeconds) {
        // The keep-alive timeout is twice the refresh interval, but never below 240 seconds. An
        // interval of 60 gives 120, raised to 240. An interval of 300 gives 600.
        int timeoutSeconds = refreshIntervalSeconds * 2;
        // Minimum timeout is 4 minutes.
        timeoutSeconds = Math.max(timeoutSeconds, 4 * 60);
        return timeoutSeconds;
    }


    /**
     * Processes the DialogExchangeDataRequest children of request and generates
     * the DialogExchangeDataResponse children of response.
     * @param request request to be processed
     * @param response the new response to be filled in
     * @param refreshIf refresh interface, might be null
     */
    private void processDialogExchangeDataRequest(
        XMLRequest request,
        XMLResponse response, RefreshIF refreshIf) {
        // Rejections at the description, driver and permission stages set a failure result and
        // return before the driver is called.
        if (LOG.isDebugEnabled()) {
            LOG.debug("processDialogExchangeDataRequest");
        }

        XMLDialogExchangeRequest dialogExchangeRequest =
            request.getFirstDialogExchangeRequest(false);

        String actionId;

        // Read before routing, because the routing below derives the other ids from it.
        actionId = dialogExchangeRequest.getActionId();

        // Action id routing: if the dialog data of the request has the actionIdRouting
        // flag set, the subsystem, operation id and sequence id are taken from
        // the first three elements of the action id.
        XMLDialogData dialogDataReq = dialogExchangeRequest.getFirstDialogData(false);
        // When the request's dialog data enables action id routing, the action id "Sub.Op.Seq.x"
        // sets the subsystem to "Sub", the operation to "Op" and the sequence to "Seq". The id
        // must then have at least three dot-separated parts. This runs before the ids are read
        // below, so the routed values win over those sent in the request.
        if (dialogDataReq != null && !dialogDataReq.isNull()
            && dialogDataReq.getActionIdRouting() && actionId.indexOf('.') != -1
        ) {
            String[] s = StringUtil.split(actionId, ".");
            dialogExchangeRequest.setSubsystemId(s[0]);
            dialogExchangeRequest.setOperationId(s[1]);
            dialogExchangeRequest.setSequenceId(s[2]);
        }
        

        // Client and routing values are captured once here. Several of them are later overwritten
        // by values the driver put into the response.
        String hostname = request.getClientHostname();
        String userId = request.getUserId();
        String vmid = request.getClientVmid();
        String language = request.getLanguage();
        String country = request.getCountry();
        Set<String> permissions = request.getPermissionSet();
        String subsystemId = dialogExchangeRequest.getSubsystemId();
        String operationObjectId = dialogExchangeRequest.getOperationObjectId();
        String operationId = dialogExchangeRequest.getOperationId();
        String sequenceId = dialogExchangeRequest.getSequenceId();
        String dialogId = dialogExchangeRequest.getDialogId();

        if (LOG.isDebugEnabled()) {
            LOG.debug("processDialogExchangeDataRequest"
                + " subsystemId=" + subsystemId
                + " operationObjectId=" + operationObjectId
                + " operationId=" + operationId
                + " sequenceId=" + sequenceId
                + " dialogId=" + dialogId
                + " actionId=" + actionId
            );
        }

        // The lookup is made without logging; the error is logged here only when the request does
        // not ask for errors to be ignored. The client gets a failure result in either case.
        XMLTrafficSubControlDescription description = getDescription(subsystemId, false);
        if (description == null) {
            if (!request.getIgnoreError()) {
                LOG.error("processDialogExchangeDataRequest can't find description for subsystemId=" + subsystemId);
            }
            response.setResultFailure();
            response.setErrorDetails("Could not find description for subsystemId=" + subsystemId);
            return;
        }

        TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
        if (controlDriver == null) {
            // While shutdown is running, drivers are being unregistered, so a missing driver gets
            // a server-failure result and no error log. Otherwise it counts as a real failure.
            if (LastStartupService.getInstance().isShutdownRunning()) {
                response.setResultFailureServer();
            } else {
                LOG.error("processDialogExchangeDataRequest can't find driver for subsystemId=" + subsystemId);
                response.setResultFailure();
            }
            response.setErrorDetails("Could not find driver for subsystemId=" + subsystemId);
            return;
        }
        
        //check permissions
        String error = controlDriver.isPermitted(operationId, sequenceId, actionId, permissions);
        // The driver returns null to permit the request. Any non-null string is the denial text,
        // which goes back to the client as the error details.
        if(error != null) {
            LOG.info("processDialogExchangeDataRequest "+error);
            response.setResultFailure();
            response.setErrorDetails(error);
            return;
        }

        
        // The singleton branch runs before the driver so that a client whose dialog was unlocked
        // never reaches the driver again.
        RemoteDialogManager rdm = RemoteDialogManager.getInstance();
        
        // Handle singleton before the control driver is called.
        if (dialogDataReq != null && !dialogDataReq.isNull() && dialogDataReq.getSingleton()) {
            // The client entry is looked up by the vmid of the requesting client. The branch
            // applies only when that entry exists and reports its dialog as unlocked.
            TSCClientInfo clientInfo = rdm.getClientInfo(subsystemId, operationId, sequenceId, operationObjectId, vmid);
            if (clientInfo != null && clientInfo.isUnlocked(dialogId)) {
                
                // The dialog of this client (indicated by vmid) has been unlocked.
                // A close request is answered here without the control driver,
                // and the entry in the RemoteDialogManager is removed.
                if (dialogExchangeRequest.getActionType() != null &&
                    dialogExchangeRequest.getActionType().equals("close")) {
          
                    // Close the dialog
                    rdm.removeDialog(subsystemId, operationId, sequenceId, operationObjectId, dialogId, vmid, RemoteDialogManager.UpdateType.REMOVE_CLIENT);
                    // Response built here, is returned without being handled by the control driver
                    XMLDialogExchangeResponse dialogExchangeResponse =
                        response.getFirstDialogExchangeResponse(true);
                    // The close response is built here. The operation id also fills the operation
                    // name, and the entry was already removed with REMOVE_CLIENT.
                    dialogExchangeResponse.setOperationId(operationId);
                    dialogExchangeResponse.setOperationName(operationId);
                    dialogExchangeResponse.setSequenceId(sequenceId);
                    XMLDialogData myDialogData = dialogExchangeResponse.getFirstDialogData(true);
                    myDialogData.setDialogTypeClose();
                    response.setResultSuccess();
                    return;
                }

                //Find message to inform user
                String msg;
                // The static lookup returns this same instance while it runs. The text comes from
                // the server's own "TSCServer" NLS properties.
                msg = TSCServer.getServer().getNlsText(
                    "TSCServer",
                    language,
                    country,
                    "tscserver.msg.dialogUnlocked"
                );

                // Any non-close action on an unlocked dialog gets a status failure with the
                // escaped localized message.
                response.setResultFailureStatus();
                response.setErrorDetails(StringUtil.escape(msg));

                //Keep alive
                int timeout = dialogDataReq.getRefreshInterval() * 2;
                // Keeps the entry alive with twice the requested interval; for example, 30 s gives
                // 60. Unlike getTimeout, there is no 240-second floor. The object ids and title
                // are null, and the last argument marks the dialog as a singleton.
                rdm.updateDialog(hostname, userId, vmid, subsystemId, operationId, sequenceId, dialogId, operationObjectId, null, null, null, false, timeout, refreshIf, true);
                return; //Don't delegate to the controldriver
            }
        }
        
        // The dynamic property defaults to true. Interceptors run after the permission check and
        // before the driver. The copy-on-write list gives each loop a snapshot, so adding or
        // removing interceptors during a request does not disturb it.
        boolean requestInterception =
            Util.getDynamicProperty("TscServer.requestInterception", true);
        if(requestInterception) {
            for(RequestInterceptorIF requestInterceptor : requestInterceptors) {
                requestInterceptor.onRequest(request, response);
            }
        }
        
        // Log call duration.
        long start = System.currentTimeMillis();
        // The id returned by start pairs this entry with the matching stop call after the driver
        // returns.
        int id = controlDriverLog.start(subsystemId, operationId, sequenceId, actionId);

        // call the control driver
        controlDriver.processDialogExchangeDataRequest(request, response);
        
        // Log duration.
        long duration = System.currentTimeMillis() - start;
        // The same measured duration goes into both the call log and the per-action statistics.
        controlDriverLog.stop(id, subsystemId, operationId, sequenceId, actionId, duration);
        // Update statistics
        statistics.updateStatistics(subsystemId, operationId, sequenceId, actionId, duration);

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(false);
        // The driver must fill a DialogExchangeResponse. Without one, the method returns with
        // whatever result the driver set, and it skips enrichment, translation, tracking and the
        // response interceptors.
        if (dialogExchangeResponse.isNull()) {
            LOG.error("processDialogExchangeDataRequest can't find dialogExchangeResponse");
            return;
        }
        
        //add backendId to response
        dialogExchangeResponse.setBackendId(backendId);
        
        //simulates a slow down in response processing
        int delayResponse = Util.getDynamicProperty("TscServer.delayResponse", 0);
        // Delay in milliseconds from a dynamic property, default 0. An interrupt only ends the
        // wait early and is logged.
        if(delayResponse > 0) {
            try {
                Thread.sleep(delayResponse);
            } catch (InterruptedException ex) {
                LOG.error("processDialogExchangeDataRequest exception", ex);
            }
        }

        // The defaults below only fill fields the driver left unset.
        if (!dialogExchangeResponse.hasDefaultDataSourceId()) {
            String defaultDataSourceId = LicenseProvider.getInstance().getProjectName();
            dialogExchangeResponse.setDefaultDataSourceId(defaultDataSourceId);
        }

        if (!dialogExchangeResponse.hasTimezone()) {
            dialogExchangeResponse.setTimezone(timezone);
        }

        // Only the file name is sent, so "/data/tscd/Sub.tscd.xml" becomes "Sub.tscd.xml".
        if (!dialogExchangeResponse.hasTscdFilename()) {
            String tscdFilepath = controlDriver.getDescriptionFilename();
            String tscdFilename = new File(tscdFilepath).getName();
            dialogExchangeResponse.setTscdFilename(tscdFilename);
        }

        //indicate that a spell check is active
        if(SpellCheckerService.getAdmin().isActive()) {
        	dialogExchangeResponse.setSpellCheck(true);
        }
        
        //get license info
        StringBuffer licenseInfo = new StringBuffer();
        StringBuffer licenseInfoTooltip = new StringBuffer();
        if(LicenseProvider.getInstance().getLicenseInfo(language, country, licenseInfo, licenseInfoTooltip)) {
            response.setLicenseInfo(licenseInfo.toString());
            response.setLicenseInfoTooltip(licenseInfoTooltip.toString());
        }

        // When the driver names another subsystem in its response, that subsystem's NLS properties
        // and layout filters apply instead of the requesting one's.
        String translationSubsystemId = subsystemId;
        //If subsystemId is set in response then use it.
        if (dialogExchangeResponse.hasSubsystemId() && dialogExchangeResponse.getSubsystemId().length() > 0) {
        	translationSubsystemId = dialogExchangeResponse.getSubsystemId();
        }

        translateResponse(translationSubsystemId, request, response, true);


        // True only when the dashboard flag is present and set.
        boolean dashboard = dialogExchangeRequest.hasDashboard() && dialogExchangeRequest.getDashboard();
        String userGroups = request.getGroups();
        String customerIds = request.getCustomerIds();
        filterResponse(userGroups, customerIds, dashboard,
            translationSubsystemId,
            dialogExchangeResponse.getOperationId(),
            dialogExchangeResponse.getSequenceId(),
            dialogExchangeResponse.getFirstDialogLayout(false));

        // Dialog tracking, dialog-id assignment and the response interceptors all apply only when
        // the response carries dialog data.
        XMLDialogData dialogDataResp = dialogExchangeResponse.getFirstDialogData(false);

        if (dialogDataResp != null && !dialogDataResp.isNull()) {
            if (dialogDataResp.hasDialogType()) {
                RemoteDialogManager.UpdateType updateType = getUpdateType(dialogDataResp);

                //If subsystemId, operationId, sequenceId, operationObjectId is set in response
                //then use it instead of the data from the request.
                if (dialogExchangeResponse.hasSubsystemId() && dialogExchangeResponse.getSubsystemId().length() > 0) {
                	subsystemId = dialogExchangeResponse.getSubsystemId();
                }
                if (dialogExchangeResponse.hasOperationId() && dialogExchangeResponse.getOperationId().length() > 0) {
                	operationId = dialogExchangeResponse.getOperationId();
                }
                if (dialogExchangeResponse.hasSequenceId() && dialogExchangeResponse.getSequenceId().length() > 0) {
                	sequenceId = dialogExchangeResponse.getSequenceId();
                }
                if (dialogExchangeResponse.hasOperationObjectId()) {
                	operationObjectId = dialogExchangeResponse.getOperationObjectId();
                }
                String additionalObjectIds = dialogExchangeResponse.getAdditionalObjectIds();
                String singletonObjectIdsString = dialogExchangeResponse.getSingletonObjectIds();
                
                // The lock check runs only when a singleton dialog is being opened (ADD) with a
                // successful result.
                if (response.getResult() != null && response.isResultSuccess() && dialogDataResp.getSingleton()) {
	               if (updateType == RemoteDialogManager.UpdateType.ADD) {
		                // Is the dialog already in use by another client?
		                List<TSCClientInfo> clientInfos = rdm.getLockClientInfos(subsystemId, operationId, sequenceId, operationObjectId);
		                // If other clients already hold this dialog, access is denied unless
		                // singleton object ids are given and none of them overlap the objects
		                // already locked.
		                if (clientInfos != null && !clientInfos.isEmpty()) {
		                	boolean overlappingLockObjects;
		                	if (singletonObjectIdsString == null) {
		                		overlappingLockObjects = false;
		                	}
		                	else {
		                		// check for overlapping lockObjects
		                		overlappingLockObjects = false;
		                		// Example: singleton ids "A,B" against a holder locking "B"
		                		// overlap, so access is denied. Against a holder locking only "C"
		                		// the dialog opens. Without singleton ids any existing holder
		                		// denies access.
		                		Set<String> singletonObjectIds = new HashSet<>(Arrays.asList(singletonObjectIdsString.split(",")));
		                		for (TSCClientInfo clientInfo : clientInfos) {
		                			if (clientInfo.containsLockObjects(singletonObjectIds)) {
		            					overlappingLockObjects = true;
		            					break;
		                			}
		                		}
		                	}

		                	// Only deny access if
		                	// - there're no lockObjects
		                	// - or the lock objects overlap with objects that are already locked
		                	if (singletonObjectIdsString == null || overlappingLockObjects) {
		                		// Inform user and don't open dialog
			                    String title = TSCServer.getServer().getNlsText(
		                                "TSCServer",
		                                language,
		                                country,
		                                "tscserver.title.dialogLock");
		                    	// The message names the user and host of the first listed holder,
		                    	// substituted into the NLS format.
		                    	String msg = TSCServer.getServer().getNlsText(
		                                "TSCServer",
		                                language,
		                                country,
		                                "tscserver.msg.alreadyInUse",
		                                new String[] {clientInfos.get(0).getUserId(), clientInfos.get(0).getHostname()});
			                    // The denial replaces the driver's success. Because it returns
			                    // here, the dialog is neither tracked nor handed to the response
			                    // interceptors.
			                    response.setResultFailure();
			                    response.setErrorTitle(title);
	                            response.setErrorDetails(StringUtil.escape(msg));
			                    return;
		                	}
		                }
	               }
                }
                
                
                // Defaults to false unless the response carries the flag.
                boolean updateAdditionalObjectIds = false;
                if (dialogExchangeResponse.hasUpdateAdditionalObjectIds()) {
              	  updateAdditionalObjectIds = dialogExchangeResponse.getUpdateAdditionalObjectIds();
                }
                String title = getTitle(dialogExchangeResponse);
                // is the hostname defined and not empty?
                if (hostname != null && hostname.length() > 0) {
                    hostnames.add(request.getClientHostname());
                }

                if (updateType == RemoteDialogManager.UpdateType.ADD
                    || updateType == RemoteDialogManager.UpdateType.UPDATE) {
                    XMLDialogData dialogData =
                        dialogExchangeResponse.getFirstDialogData(false);
                    // A dialog is registered for refresh only when all hold: the refresh action id
                    // is non-empty, the interval is positive, refreshByControlDriver is set, and
                    // the vmid is non-null.
                    if (!dialogData.isNull() &&
                        dialogData.hasRefreshActionId() &&
                        dialogData.getRefreshActionId().length() > 0 &&
                        dialogData.hasRefreshInterval() &&
                        dialogData.getRefreshInterval() > 0 &&
                        dialogData.hasRefreshByControlDriver() &&
                        dialogData.getRefreshByControlDriver() &&
                        // The vm id needs to be non null.
                        // Otherwise the server will try to refresh
                        // dialogs with no origin identifier.
                        vmid != null) {
                        // Register the dialog for refresh in the remote dialog manager.
                        // Set the timeout for keep alive messages.
                        if (updateType == RemoteDialogManager.UpdateType.ADD) {
                            // Don't use the old dialogId, instead get a new one
                            dialogId = null;
                        }
                        // The manager returns the id under which it tracks the dialog. For ADD the
                        // request's dialog id was nulled first, so a new dialog always gets a
                        // fresh id. The returned id then overwrites the one in the response.
                        int timeout = getTimeout(dialogData.getRefreshInterval());
                        String newDialogId =
                            rdm.updateDialog(hostname, userId, vmid, subsystemId, operationId,
                                sequenceId, dialogId, operationObjectId, additionalObjectIds, singletonObjectIdsString, title, updateAdditionalObjectIds,
                                timeout, refreshIf, dialogData.getSingleton());
                        dialogExchangeResponse.setDialogId(newDialogId);

                    }


                } else if (updateType == RemoteDialogManager.UpdateType.REMOVE_CLIENT
                    || updateType == RemoteDialogManager.UpdateType.REMOVE_DIALOG) {
                    // Removal uses the ids after the response overrides, plus the request's dialog
                    // id and vmid.
                    rdm.removeDialog(subsystemId, operationId, sequenceId, operationObjectId, dialogId, vmid, updateType);
                }

                //save dialog data in the session manager
                SessionManager sessionManager = SessionManager.getInstance();
                // The session manager records the dialog only when an instance exists.
                if(sessionManager != null) {
                    sessionManager.addDialog(request, response, refreshIf);
                }

            }

            // Only when no dialog id was set yet: new dialogs (modal, modeless, sequence) and
            // requests without an id get a fresh id from DialogGroup. Every other case echoes the
            // request's dialog id.
            if (!dialogExchangeResponse.hasDialogId()) {
                // if there is a dialog, we need a dialog id
                if (dialogId == null
                    || dialogDataResp.isDialogTypeModal()
                    || dialogDataResp.isDialogTypeModeless()
                    || dialogDataResp.isDialogTypeSequence()) {
                    dialogId = DialogGroup.getDialogId();
                }
                dialogExchangeResponse.setDialogId(dialogId);
            }

            // The dynamic property defaults to true. Response interceptors see the final response,
            // after tracking and dialog-id assignment.
            boolean responseInterception =
                    Util.getDynamicProperty("TscServer.responseInterception", true);
            if(responseInterception) {
                for(ResponseInterceptorIF responseInterceptor : responseInterceptors) {
                    responseInterceptor.onResponse(request, response);
                }
            }
            
        } //if dialogDataResp is not null

    }


    /**
     * Translates a response.
     * Is called in processDialogExchangeDataRequest.
     * Translates texts and images and provides a help string for tooltips.
     * @param subsystemId sub-system
     * @param request which is about to be converted
     * @param response which is about to be converted
     * @param removeNlsIds true, if the nls ids are not needed in the client
     */
    public void translateResponse(String subsystemId, XMLRequest request, XMLResponse response,
        boolean removeNlsIds) {

        // The start time is used only for the debug duration below.
        long start = System.currentTimeMillis();

        String language = request.getLanguage();
        String country = request.getCountry();

        // Without a DialogExchangeResponse there is nothing to translate, so the method logs an
        // error and returns.
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(false);
        if (dialogExchangeResponse.isNull()) {
            LOG.error("translateResponse can't find dialogExchangeResponse");
            return;
        }
        
        //convert permission-list from request to set
        Set<String> permissions = StringUtil.stringToSet(request.getPermissions());

        // Separate translators for layout and data share one NLS source. Each collects its own
        // tables, which are paired afterwards.
        Translator layoutTranslator = new Translator(getNls(subsystemId), language, country, permissions);
        Translator dataTranslator = new Translator(getNls(subsystemId), language, country, permissions);

        XMLDialogLayout dialogLayout = dialogExchangeResponse.getFirstDialogLayout(false);
        if (!dialogLayout.isNull()) {
            // The layout is re-imported into itself before translation.
            dialogLayout.importXMLDialogLayout(dialogLayout, true);
            layoutTranslator.translateLayout(dialogLayout  , removeNlsIds);
        }

        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(false);
        if (!dialogData.isNull()) {
            dialogData.importXMLDialogData(dialogData, true);
            dataTranslator.translateData(dialogData , removeNlsIds);
        }

        // Process the tables of data and layout together
        TableProcessor rowHeightProcessor = new TableProcessor();
        // The data tables and layout tables are processed together, since neither translator alone
        // holds both sides.
        rowHeightProcessor.process(dataTranslator.getDataTables(), layoutTranslator.getLayoutTables());
        
        // The request ids and the counts of translated data and layout elements appear only in the
        // debug log.
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
            LOG.debug("translateResponse "
                + dialogExchangeRequest.getSubsystemId()
                + "."
                + dialogExchangeRequest.getOperationId()
                + "."
                + dialogExchangeRequest.getSequenceId()
                + "."
                + dialogExchangeRequest.getActionId()
                + " data=" + dataTranslator.getCount()
                + " layout=" + layoutTranslator.getCount()
                + " duration=" + duration + "ms"
            );
        }

    }
    
    /**
     * Filters a response (icon/text visibility).
     * @param userGroups groups of the user
     * @param customerIds customer ids
     * @param dashboard true, if the dialog is shown in a dashboard
     * @param subsystemId sub-system id
     * @param operationId dialog operation id
     * @param sequenceId dialog sequence id
     * @param dialogLayout layout to be filtered
     */
    private void filterResponse(String userGroups, String customerIds, boolean dashboard, String subsystemId, String operationId, String sequenceId, XMLDialogLayout dialogLayout) {
        // A missing layout means nothing to filter. Otherwise the customer and group filter
        // applies first.
        if(dialogLayout == null || dialogLayout.isNull()) return;

        // The filter is chosen by customer ids and user groups; when none matches, only the
        // dashboard rule below can apply.
        LayoutFilter layoutFilter = LayoutFilterManager.getInstance().getFilter(customerIds, userGroups);
        if (layoutFilter != null){
     	   layoutFilter.apply(subsystemId, operationId, sequenceId, dialogLayout);
        }
        
        // The dashboard filter applies only when the dialog is shown in a dashboard and its layout
        // opts in with filterInDashboard.
        if(dashboard) {
        	if(dialogLayout.hasFilterInDashboard() && dialogLayout.getFilterInDashboard()) {
        		DashboardFilter dashboardFilter = new DashboardFilter();
        		dashboardFilter.apply(dialogLayout);
        	}
        }
    }

    /**
     * Translates texts and images and provides a help string for tooltips.
     * @param nls the nls object to look up nls ids
     * @param language two letter language string, typically "en", "de"
     * @param country two letter country string, typically "", "US", "GB", "DE"
     * @param object XML object to be translated. Must not be null.
     * @param removeNlsIds true, if the nls ids are not needed in the client
     * @param permissions the user permissions
     */
    public static void translate(NlsAccess nls, String language, String country,
            XmlBindBase object, boolean removeNlsIds, String permissions) {
        // Parses the permission string into a set, then translates from the root of the object
        // with an empty starting path.
        Set<String> permissionSet = StringUtil.stringToSet(permissions);
        Translator translator = new Translator(nls, language, country, permissionSet);
        translator.translate(object, removeNlsIds, true, "", 0);
    }
    
    /**
     * Translates texts and images and provides a help string for tooltips.
     * @param nls the nls object to look up nls ids
     * @param language two letter language string, typically "en", "de"
     * @param country two letter country string, typically "", "US", "GB", "DE"
     * @param object XML object to be translated. Must not be null.
     * @param removeNlsIds true, if the nls ids are not needed in the client
     */
    public static void translate(NlsAccess nls, String language, String country, XmlBindBase object, boolean removeNlsIds) {
    	// This overload translates with an empty permission set.
    	Set<String> permissions = Collections.emptySet();
        Translator translator = new Translator(nls, language, country, permissions);
        translator.translate(object, removeNlsIds, true, "", 0);
    }

    /**
     * Translates a dialog.
     * @param nls the nls object to look up nls ids
     * @param language two letter language string, typically "en", "de"
     * @param country two letter country string, typically "", "US", "GB", "DE"
     * @param dialogLayout DialogLayout to be converted (see also dialogData)
     * @param dialogData DialogData to be converted (see also dialogLayout)
     */
    public void translateDialog(NlsAccess nls, String language, String country,
        XMLDialogLayout dialogLayout, XMLDialogData dialogData) {
        // Layout and data are translated independently, each skipped when null, and NLS ids are
        // always removed.
        if (dialogLayout != null) {
            translate(nls, language, country, dialogLayout, true);
        }
        if (dialogData != null) {
            translate(nls, language, country, dialogData, true);
        }
    }

    /**
     * Searches the TSCD file for a dlg.
     * @param tscd the TSCD file
     * @param operationId id of the operation
     * @param sequenceId id of the sequence
     * @return the dlg with operationId and sequenceId or null
     */
    private XMLDlg findDlg(XMLTrafficSubControlDescription tscd, String operationId, String sequenceId) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append("findDlg operationId=").append(operationId).append(" ")
                .append("sequenceId").append("=").append(sequenceId).toString());
        }

        // First the operation is found by operationId, then the dialog within it by sequenceId.
        XmlBindBase ddsNode = tscd.findElementByAttribute("operationId", operationId, "dialogDataSequence");
        if (ddsNode != null && !ddsNode.isNull()) {
            XmlBindBase dlgNode = ddsNode.findElementByAttribute("sequenceId", sequenceId, "dlg");
            if (dlgNode != null && !dlgNode.isNull()) {
                return new XMLDlg(dlgNode);
            }
            
            // reference
            XmlBindBase refNode = ddsNode.findElementByAttribute("sequenceId", sequenceId, "dlgReference");
            if (refNode != null && !refNode.isNull()) {
                XMLDlgReference dlgRef = new XMLDlgReference(refNode);
                String refOperationId = dlgRef.getOperationIdReference();
                String refSequenceId = dlgRef.getSequenceIdReference();
                return findDlg(tscd, refOperationId, refSequenceId);
            }
            
            //error message
            LOG.error("findDlg dlg not found operationId=" + operationId + " sequenceId=" + sequenceId);

            // The operation exists but has neither a dlg nor a reference for this sequence.
            return null;
        }

        LOG.error("findDlg can't find operation " + operationId);
        return null;
    }

    /**
     * Processes a GetPrintDataRequest.
     * May delegate to processGetPrintDataRequestIF or generate response itself if possible.
     * @param request request containing GetPrintDataRequest
     * @param response answer to be send to client
     */
    private void processGetPrintDataRequest(XMLRequest request, XMLResponse response) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("processGetPrintDataRequest");
        }

        // A registered handler sees every print request first and ends processing by returning
        // true.
        if (processGetPrintDataRequestIF != null) {
            boolean consumed = processGetPrintDataRequestIF.processGetPrintDataRequest(request, response);
            if (consumed) {
                // The request has been handled, finished.
                return;
            }
            // The request has not been handled!
            // Processing continues in the legacy code of the Traffic Controller
            // without further checks!
        }

        // Reached either without a handler or when the handler declined. Any changes the handler
        // made to the response are kept.
        XMLGetPrintDataRequest getPrintDataRequest = request.getFirstGetPrintDataRequest(false);

        String subsystemId = getPrintDataRequest.getSubsystemId();
        String operationId = getPrintDataRequest.getOperationId();
        String sequenceId = getPrintDataRequest.getSequenceId();

        LOG.debug("processGetPrintDataRequest subsystemId=" + subsystemId
            + "operationId=" + operationId
            + " sequenceId=" + sequenceId
        );

        // This overload logs the missing description itself. During shutdown the client still gets
        // a server-failure result.
        XMLTrafficSubControlDescription description = getDescription(subsystemId);
        if (description == null) {
            if (LastStartupService.getInstance().isShutdownRunning()) {
                response.setResultFailureServer();
            } else {
                LOG.error("processGetPrintDataRequest can't find description for subsystemId=" + subsystemId);
                response.setResultFailure();
            }
            response.setErrorDetails("Could not find description for subsystemId=" + subsystemId);
            return;
        }

        XMLDlg dlg = findDlg(description, operationId, sequenceId);
        if (dlg == null) {
            LOG.error("processGetPrintDataRequest can't find dialog"
                + " subsystemId=" + subsystemId
                + " operationId=" + operationId
                + " sequenceId=" + sequenceId
            );
            response.setResultFailure();
            response.setErrorDetails("Could not find dialog for subsystemId=" + subsystemId
                + " operationId=" + operationId
                + " sequenceId=" + sequenceId);
            return;
        }

        // The dialog's print stylesheet must be non-empty. It is returned as-is inside a new
        // GetPrintDataResponse.
        String fop = dlg.getFop();
        if (fop == null || fop.length() <= 0) {
            LOG.error("processGetPrintDataRequest missing fop"
                + " subsystemId=" + subsystemId
                + "operationId=" + operationId
                + " sequenceId=" + sequenceId
            );
            response.setResultFailure();
            response.setErrorDetails("Empty or missing print stylesheet for subsystemId=" + subsystemId
                + " operationId=" + operationId
                + " sequenceId=" + sequenceId);
            return;
        }

        XMLGetPrintDataResponse getPrintDataResponse = response.appendGetPrintDataResponse();

        getPrintDataResponse.setFop(fop);

        // Success is set by string rather than through setResultSuccess.
        response.setResult("success");
    }


    /**
     * Processes a GetControlDataRequest.
     * @param request request containing GetControlDataRequest
     * @param response answer to be send to client
     */
    private void processGetControlDataRequest(XMLRequest request, XMLResponse response) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("processGetControlDataRequest");
        }

        String language = request.getLanguage();
        String country = request.getCountry();

        XMLGetControlDataRequest getControlDataRequest = request.getFirstGetControlDataRequest(false);
        String subsystemId = getControlDataRequest.getSubsystemId();
        String operationObjectId = getControlDataRequest.getOperationObjectId();
        if (LOG.isDebugEnabled()) {
            LOG.debug("processGetControlDataRequest operationObjectId=" + operationObjectId
                + " language=" + language + " country=" + country);
        }

        // Every driver's updateControlData is called, without stopping early, so each one
        // refreshes its data. The merge runs if at least one reports a change.
        boolean controlDataInvalid = false;

        // update all control data for all subsystems
        Iterator<TSCControlDriver> iDrivers = controlDriverMap.values().iterator();
        while (iDrivers.hasNext()) {
            TSCControlDriver controlDriver = iDrivers.next();
            if (controlDriver.updateControlData(language, country)) {
                controlDataInvalid = true;
            }
        }

        if (controlDataInvalid) {
            // If the control data of any subsystem is invalid, update the global
            // control data (which is maintained in the Traffic Controller):
            // The control data of all subsystems has to be merged together.
            LOG.debug("processGetControlDataRequest controlData must be merged");
            // All drivers' data is merged into the shared controlData object, not only the changed
            // ones.
            iDrivers = controlDriverMap.values().iterator();
            while (iDrivers.hasNext()) {
                TSCControlDriver controlDriver = iDrivers.next();
                XMLGetControlDataResponse subsystemControlData = controlDriver.getControlData();
                TSCControlDataMerger.merge(subsystemControlData, controlData);
            }
        }

        // Create control data for the request and the response.
        XMLGetControlDataResponse sourceControlData = new XMLGetControlDataResponse();
        // A named, registered subsystem returns its own data. A named but unknown subsystem logs
        // an error and returns an empty response object. No subsystem returns the merged data.
        if (subsystemId != null && subsystemId.length() > 0) {
            if (isRegistered(subsystemId)) {
                TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
                sourceControlData = controlDriver.getControlData();
             }else {
                LOG.error("getNlsText unknown subsystem, subsystemId=" + subsystemId);
            }
        } else {
            sourceControlData = controlData;
        }

        // A non-empty operation object id returns only the matching subtree. Otherwise the whole
        // source is exported into the response.
        if (operationObjectId != null && operationObjectId.length() > 0) {
            // return only part of data
            XMLGetControlDataResponse getControlDataResponse = response.appendGetControlDataResponse();
            getFilteredControlData(sourceControlData, operationObjectId, getControlDataResponse);
        } else {
            // return all data
            response.appendChild(
                sourceControlData.exportXMLGetControlDataResponse(true));
        }

        response.setResult("success");
    }


    /**
     * Gets all operations within an operationObject tree.
     * @param parentId ParentId for the actual Id
     * @param operationObjectId ObjectId to be found
     * @param src started from this node, search child nodes recursively
     * @param result all the operations within the operationObject
     * @return true, if the operationObject has been found within the src tree
     */
    private boolean findOperations(String parentId, String operationObjectId, XmlBindBase src,
        Vector<XmlBindBase> result) {

        // The dotted id path is built while descending. An operation object "B" under "A" gets the
        // path "A.B". Nodes that are not operation objects pass the parent path on unchanged.
        StringBuffer id = new StringBuffer(parentId);

        if (XMLOperationObject.isXMLOperationObject(src)) {
            XMLOperationObject obj = new XMLOperationObject(src);

            if (parentId.length() > 0) {
                id.append('.');
            }
            id.append(obj.getId());

            // On an exact path match, all children of that node are collected, and true stops the
            // whole search.
            if (id.toString().equals(operationObjectId)) {
                XmlBindBase[] allContent = src.getAllContent();
                for (XmlBindBase element : allContent) {
                    result.add(element);
                }
                return true;
            }
        }

        XmlBindBase[] allContent = src.getAllContent();
        // Depth-first search, where the first match wins. Later matches in sibling subtrees are
        // never visited.
        for (XmlBindBase childNode : allContent) {
            // continue search in child nodes
            if (findOperations(id.toString(), operationObjectId, childNode, result)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets part of control data.
     * @param sourceControlData source of data
     * @param operationObjectId defines which part of the data must be extracted
     * @param filteredControlData result: contains filtered data
     */
    private void getFilteredControlData(XMLGetControlDataResponse sourceControlData,
        String operationObjectId, XMLGetControlDataResponse filteredControlData) {

        // When nothing matches, the filtered response stays empty, while the result is still set
        // to success.
        Vector<XmlBindBase> result = new Vector<XmlBindBase>();
        findOperations("", operationObjectId, sourceControlData, result);

        for (int i = 0; i < result.size(); i++) {
            XmlBindBase element = result.get(i);

            // Each found element is rebuilt with the same tag and filled by importXML. The
            // response therefore holds new elements instead of the nodes of the source tree.
            XmlBindBase copiedElement = new XmlBindBase(element.getTagName());
            copiedElement.importXML(element, true);

            filteredControlData.appendChild(copiedElement);
        }
    }


    /**
     * Delegates an incoming byte buffer (the request) into the Traffic Controller.
     * Returns the byte buffer (containing the response) to the caller.
     * @param requestBytes incoming request
     * @param refreshIf refresh interface, might be null
     * @return outgoing response. May be an Exception response.
     * An empty array, if there is no response.
     */
    public byte[] invoke(byte[] requestBytes, RefreshIF refreshIf) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("invoke");
        }

        // Bytes are parsed, wrapped, dispatched and serialized in turn. An invalid request
        // produces an empty array rather than null.
        Element requestElement = convertBytesToElement(requestBytes);

        XmlBindBase xmlRequest = new XmlBindBase(requestElement);

        XmlBindBase xmlResponse = invoke(xmlRequest, refreshIf);

        if (xmlResponse != null) {
            return convertElementToBytes(xmlResponse.getDomElement());
        }

        return new byte[0];
    }


    /**
     * Delegates an incoming XmlBindBase (the request) into the Traffic Controller.
     * Returns the XmlBindBase (typically holding a XMLResponse) to the caller.
     * @param xmlRequest incoming request in XML
     * @param refreshIf refresh interface, might be null
     * @return outgoing response in XML (XMLResponse). May be an Exception response.
     * null for an invalid request.
     */
    public XmlBindBase invoke(XmlBindBase xmlRequest, RefreshIF refreshIf) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("invoke");
        }

        String subsystemId = null;

        // Only the first request kind present is handled, checked in this order: dialog exchange,
        // control data, print data.
        if (XMLRequest.isXMLRequest(xmlRequest)) {

            XMLRequest request = new XMLRequest(xmlRequest);
            XMLResponse response = new XMLResponse();

            try {
                XMLDialogExchangeRequest dialogExchangeRequest =
                    request.getFirstDialogExchangeRequest(false);

                XMLGetControlDataRequest getControlDataRequest =
                    request.getFirstGetControlDataRequest(false);

                XMLGetPrintDataRequest getPrintDataRequest =
                    request.getFirstGetPrintDataRequest(false);

                if (!dialogExchangeRequest.isNull()) {
                    // The subsystem id is captured before processing so that the exception log can
                    // name it.
                    subsystemId = dialogExchangeRequest.getSubsystemId();
                    processDialogExchangeDataRequest(request, response, refreshIf);

                } else if (!getControlDataRequest.isNull()) {
                    subsystemId = getControlDataRequest.getSubsystemId();
                    processGetControlDataRequest(request, response);

                } else if (!getPrintDataRequest.isNull()) {
                    subsystemId = getPrintDataRequest.getSubsystemId();
                    processGetPrintDataRequest(request, response);

                } else {
                    LOG.error("invoke unknown request");
                    response.setResultFailure();
                    response.setErrorDetails("unknown request");
                }
            } catch (Exception ex) {
                LOG.error("invoke Unknown exception subsystemId=" + subsystemId, ex);
                response.setResultFailure();
                response.setErrorDetails(ex.getLocalizedMessage());
            }

            // the log manager handles logging only if log is enabled!
            LogManager.getInstance().log(request, response);
            byte[] responseBytes = convertElementToBytes(response.getDomElement());

            // Validation runs only for HTML requests and only when the dynamic property is true;
            // it is off by default. On a mismatch the response is turned into a failure with the
            // unmarshal error text.
            if (request.getHtml()) {
                // Test if the response will be accepted by the client!
                boolean validate =
                    Util.getDynamicProperty("TscServer.validate", false);
                if (validate) {
                    String errorDetails = validateResponse(responseBytes);
                    if (errorDetails != null) {
                        response.setResultFailure();
                        response.setErrorDetails(errorDetails);
                        responseBytes = convertElementToBytes(response.getDomElement());
                    }
                }
            }

            return response;


        } else if (XMLFtpRequest.isXMLFtpRequest(xmlRequest)) {
            
            XMLFtpRequest ftpRequest = new XMLFtpRequest(xmlRequest);

            XMLFtpResponse ftpResponse = new XMLFtpResponse();
            // File transfer requests bypass the dialog pipeline and interceptors. They are only
            // logged.
            fileTransfer.processRequest(ftpRequest, ftpResponse);

            // the log manager handles logging only if log is enabled!
            LogManager.getInstance().log(ftpRequest, ftpResponse);

            return ftpResponse;
        }

        // Neither a request nor a file transfer request leads to null, which the byte-level invoke
        // turns into an empty array.
        LOG.error("invoke invalid request");
        return null;
    }


    /**
     * Gets refresh queue entries.
     * @param vmId gives back possible jobs for this client
     * @param dialogId dialog id
     * @param position handled by client as a token, start at 0
     * @param waitMillis milliseconds to wait, if no jobs are available
     * @return the next jobs to be processed by clients
     */
    public RefreshJob[] getRefreshJobs(String vmId, String dialogId, long position, long waitMillis) {
        // Delegates to the refresh buffer. The position is a token the client passes back to
        // continue from where it stopped.
        return RefreshBuffer.getInstance().getRefreshJobs(vmId, dialogId, position, waitMillis);
    }
 
    /**
     * Converts the bytes to a dom4j Element.
     * @param bytes bytes to be converted
     * @return XML element
     */
    private Element convertBytesToElement(byte[] bytes) {
        try {
            // External general and parameter entities and external DTD loading are disabled, so
            // parsing a request never fetches outside resources.
            SAXReader reader = new SAXReader();
            // Don't resolve external entities or DTDs of incoming requests
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            Document document = reader.read(is);
            return document.getRootElement();
        } catch (Exception ex1) {
            // On failure, the raw bytes are logged as UTF-8 text with the parse exception, and
            // null is returned.
            try {
                String str = new String(bytes, "UTF-8");
                LOG.error("convertBytesToElement exception " + str + ":\n" + ex1);
            } catch (UnsupportedEncodingException ex2) {
                LOG.error("convertBytesToElement exception ", ex2);
            }
        }
        return null;
    }


    /**
     * Converts a dom4j Element to bytes.
     * @param element to be converted
     * @return byte array
     */
    private byte[] convertElementToBytes(Element element) {
        byte[] bytes = null;

        // Starts with an 8192-byte buffer, which grows as needed.
        ByteArrayOutputStream bout = new ByteArrayOutputStream(8192);
        try {
            // No indentation, no new lines, UTF-8: compact output.
            OutputFormat format = new OutputFormat("", false, "UTF-8");
            XMLWriter writer = new XMLWriter(bout, format);
            Document doc = element.getDocument();
            // An element without a document is wrapped in a new one, because the writer writes
            // whole documents.
            if (doc == null) {
                doc = DocumentFactory.getInstance().createDocument(element);
            }
            writer.write(doc);
            writer.flush();
            bytes = bout.toByteArray();
        } catch (Exception ex) {
            LOG.error("convertElementToBytes conversion error", ex);
        }

        // Null when serialization failed.
        return bytes;
    }


    /**
     * Tries to unmarshal the response.
     * If any of the mapped response jaxb classes
     * mismatch with xml coming from the Traffic Controller,
     * an error is reported to the client.
     * @param bytes response from the Traffic Controller
     * @return null or an error string
     */
    private String validateResponse(byte[] bytes) {
        // Unmarshall the response (for checking purpose only).
        try {
            // Unmarshalling is done only to see whether it throws; the resulting object is
            // discarded.
            JaxbConverter.getInstance().bytesToObject(bytes, true);
            return null;
        } catch (JAXBException ex) {
            // The error text joins the exception's message and its linked cause with a newline,
            // for example "bad element\ncause text". If both are null it is an empty string.
            StringBuffer details = new StringBuffer();
            if (ex.getLocalizedMessage() != null) {
                details.append(ex.getLocalizedMessage());
            }
            if (ex.getLinkedException() != null) {
                if (details.length() > 0) {
                    details.append('\n');
                }
                details.append(ex.getLinkedException().getLocalizedMessage());
            }
            return details.toString();
        }
    }


    /**
     * Checks, if a control driver for this subsystem has been registered.
     * @param subsystemId sub-system
     * @return true, if registered
     */
    public boolean isRegistered(String subsystemId) {
        // The null check comes first because Hashtable.containsKey throws on a null key.
        return subsystemId != null && controlDriverMap.containsKey(subsystemId);
    }


    /**
     * Registers a control driver with the Traffic Controller.
     * @param subsystemId non empty
     * @param descriptionFilename filename of the description file
     * @param nlsPropertiesFileBase filename of the NLS properties file
     * @param controlDriverIF implementation
     * @return true if successfully registered
     */
    public synchronized boolean registerControlDriver(
        String subsystemId,
        String descriptionFilename,
        String nlsPropertiesFileBase,
        TSCControlDriverIF controlDriverIF) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("RegisterControlDriver subsystemId=" + subsystemId
                + ", description=" + descriptionFilename
                + ", nlsBase=" + nlsPropertiesFileBase);
        }

        // Duplicate ids are rejected. The new driver enters the map only after its description
        // loads, so a failed registration leaves nothing behind.
        if (isRegistered(subsystemId)) {
            LOG.error("registerControlDriver Control driver already registered, subsystemId=" + subsystemId);
            return false;
        }

        TSCControlDriver controlDriver = new TSCControlDriver();

        if (!controlDriver.loadDescription(descriptionFilename)) {
            LOG.error("registerControlDriver can't load description file " + descriptionFilename);
            return false;
        }

        controlDriver.setSubsystemId(subsystemId);
        controlDriver.setNlsPropertiesFileBase(nlsPropertiesFileBase);
        controlDriver.setControlDriverIF(controlDriverIF);

        // From here on, requests for this subsystem id reach the driver.
        controlDriverMap.put(subsystemId, controlDriver);

        return true;
    }


    /**
     * Unregisters a control driver from the Traffic Controller.
     * @param subsystemId sub-system to be unregistered. If not registered, a log message is written.
     */
    public synchronized void unregisterControlDriver(String subsystemId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("unregisterControlDriver subsystemId=" + subsystemId);
        }
        // Unknown ids are only debug-logged.
        if (isRegistered(subsystemId)) {
            controlDriverMap.remove(subsystemId);
        } else {
            LOG.debug("unregisterControlDriver Control driver not registered, subsystemId=" + subsystemId);
        }
    }


    /**
     * Invalidates the control data of a subsystem.
     * The next time, control data is requested, the merged traffic controller
     * control data controlData will be updated.
     * @param subsystemId sub-system where the control data has been changed.
     */
    public void invalidateControlData(String subsystemId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("invalidateControlData subsystemId=" + subsystemId);
        }

        // Only marks the driver's data as invalid. The merge happens lazily on the next
        // GetControlData request, through updateControlData.
        if (isRegistered(subsystemId)) {
            TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
            controlDriver.setControlDataInvalid(true);
        } else {
            LOG.error("invalidateControlData Control driver not registered, subsystemId=" + subsystemId);
        }
    }


    /**
     * Gets the description of a sub-system.
     * @param subsystemId sub-system
     * @param logError true, if an error must be logged
     * @return null, if the sub-system has not been registered
     */
    public XMLTrafficSubControlDescription getDescription(String subsystemId, boolean logError) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getDescription subsystemId=" + subsystemId);
        }

        // A registered subsystem returns its driver's loaded description. Otherwise it returns
        // null, logging only when asked to.
        if (isRegistered(subsystemId)) {
            TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
            return controlDriver.getDescription();
        }
        if (logError) {
            LOG.error("getDescription unknown subsystem, subsystemId=" + subsystemId);
        }
        return null;
    }


    /**
     * Gets the description of a sub-system.
     * @param subsystemId sub-system
     * @return null, if the sub-system has not been registered
     */
    public XMLTrafficSubControlDescription getDescription(String subsystemId) {
        // The logging variant.
        return getDescription(subsystemId, true);
    }

    /**
     * Gets the filename of the tscd file (not the path).
     * @param subsystemId sub-system
     * @return filename of the tscd file (not the path) or null, if the sub-system has not been registered
     */
    public String getTscdFilename(String subsystemId) {
        if (isRegistered(subsystemId)) {
            TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
            String tscdFilepath = controlDriver.getDescriptionFilename();
            // Only the name part of the stored path is returned; for example, "/a/b/X.tscd.xml"
            // gives "X.tscd.xml".
            return new File(tscdFilepath).getName();
        }
        LOG.error("getTscdFilename unknown subsystem, subsystemId=" + subsystemId);
        return null;
    }

    /**
     * Gets the NLS text for the provided id.
     * @param subsystemId sub-system
     * @param language two letter language string, typically "en", "de"
     * @param country two letter country string, typically "", "US", "GB", "DE"
     * @param nlsId the id to be found in the properties files. Never null.
     * @return null, if the sub-system has not been registered
     */
    public String getNlsText(String subsystemId, String language, String country, String nlsId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getNlsText subsystemId=" + subsystemId);
        }
        if (isRegistered(subsystemId)) {
            TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
            // Language and country select the properties variant in the driver's NLS access.
            return controlDriver.getNlsAccess().getNlsText(language, country, nlsId);
        }
        LOG.error("getNlsText unknown subsystem, subsystemId=" + subsystemId);
        return null;
    }

    /**
     * Gets the NLS text for the provided id.
     * Format is a string containing data.
     * {0} will be substituted by params[0].
     * Use this (instead of concatenating strings) to keep translation possible!
     * @param subsystemId sub-system
     * @param language two letter language string, typically "en", "de"
     * @param country two letter country string, typically "", "US", "GB", "DE"
     * @param nlsId the id to be found in the properties files. Never null.
     * @param params the string tokens for the substitution. Never null.
     * @return null, if the sub-system has not been registered
     */
    public String getNlsText(String subsystemId, String language, String country, String nlsId, String[] params) {
        String nlsFormat = getNlsText(subsystemId, language, country, nlsId);
        if(nlsFormat != null) {
            // The looked-up text is used as a MessageFormat pattern. "{0} on {1}" with ["u", "h"]
            // becomes "u on h". Null when the subsystem is not registered.
            return MessageFormat.format(nlsFormat, (Object[])params);
        }
        return null;
    }

    /**
     * Gets the NLS Access for a sub-system.
     * @param subsystemId sub-system
     * @return null, if the sub-system has not been registered
     */
    public NlsAccess getNls(String subsystemId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getNls subsystemId=" + subsystemId);
        }
        if (isRegistered(subsystemId)) {
            TSCControlDriver controlDriver = controlDriverMap.get(subsystemId);
            // Null for an unregistered subsystem, which translateResponse then passes to its
            // translators.
            return controlDriver.getNlsAccess();
        }
        LOG.error("getNls unknown subsystem, subsystemId=" + subsystemId);
        return null;
    }

   /**
    * Checks, if a remote dialog exists.
    * @param subsystemId sub-system
    * @param operationId operationId of dialog
    * @param sequenceId sequence id of dialog
    * @param objectId optional operation object id
    * @return true, if a remote dialog exists
    */
    public synchronized boolean remoteDialogExists(String subsystemId, String operationId, String sequenceId,
        String objectId) {
        // Synchronized on this instance, like getClientInfos. The manager itself is a separate
        // singleton.
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        TSCClientInfo clientInfo = remoteDialogManager.getClientInfo(subsystemId, operationId, sequenceId, objectId);
        if (LOG.isDebugEnabled()) {
            LOG.debug("remoteDialogExists"
                + " subsystemId=" + subsystemId
                + " operationId=" + operationId
                + " sequenceId=" + sequenceId
                + " objectId=" + objectId
                + " info=" + clientInfo);
        }
        return clientInfo != null;
    }



    /**
     * Returns the client infos array in the synchronized way.
     * The array must not be changed!
     * @param subsystemId sub-system where dialog is located (null or empty if this one)
     * @param operationId id of the operation
     * @param sequenceId id of the sequence
     * @param objectId optional operation object id (null if not available)
     * @return the client infos array (maybe null!)
     */
    public synchronized ArrayList<TSCClientInfo> getClientInfos(String subsystemId, String operationId,
        String sequenceId,
        String objectId) {
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        // Returns the manager's list directly, not a copy.
        return remoteDialogManager.getClientInfos(subsystemId, operationId, sequenceId, objectId);
    }


    /**
     * Sends a refresh command to the remote client.
     * @param subsystemId sub-system where dialog is located (null or empty if this one)
     * @param operationId id of the operation
     * @param sequenceId id of the sequence
     * @param objectId optional operation object id (null if not available)
     * @param holdOffTime milliseconds for refresh holdOff time (0: no holdOff)
     */
    public void refresh(String subsystemId, String operationId, String sequenceId, String objectId, int holdOffTime) {
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        // Plain refresh: the max time is 0 and the add-object-id flag is false.
        remoteDialogManager.refresh(subsystemId, operationId, sequenceId, objectId, holdOffTime, 0, false);
    }
    
    /**
     * Sends a refresh command to the remote client.
     * @param subsystemId sub-system where dialog is located (null or empty if this one)
     * @param operationId id of the operation
     * @param sequenceId id of the sequence
     * @param objectId optional operation object id (null if not available)
     * @param holdOffTime milliseconds for refresh holdOff time (0: no holdOff)
     * @param maxTime maximum delay time in ms
     */
    public void refresh(String subsystemId, String operationId, String sequenceId, String objectId, int holdOffTime, int maxTime) {
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        // Same as the plain refresh but passes the maximum delay through.
        remoteDialogManager.refresh(subsystemId, operationId, sequenceId, objectId, holdOffTime, maxTime, false);
    }
    
    /**
     * Sends a refresh command to the remote client.
     * @param subsystemId sub-system where dialog is located (null or empty if this one)
     * @param operationId id of the operation
     * @param sequenceId id of the sequence
     * @param objectId optional operation object id (null if not available)
     * @param holdOffTime milliseconds for refresh holdOff time (0: no holdOff)
     */
    public void refreshWithAddObjId(String subsystemId, String operationId, String sequenceId, String objectId, int holdOffTime) {
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        // The last argument true selects the add-object-id variant of the refresh.
        remoteDialogManager.refresh(subsystemId, operationId, sequenceId, objectId, holdOffTime, 0, true);
    }
    
    /**
     * Sends a refresh command to the remote client.
     * @param subsystemId sub-system where dialog is located (null or empty if this one)
     * @param operationId id of the operation
     * @param sequenceId id of the sequence
     * @param objectId optional operation object id (null if not available)
     * @param holdOffTime milliseconds for refresh holdOff time (0: no holdOff)
     * @param maxTime maximum delay time in ms
     */
    public void refreshWithAddObjId(String subsystemId, String operationId, String sequenceId, String objectId, int holdOffTime, int maxTime) {
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        // Add-object-id variant with a maximum delay.
        remoteDialogManager.refresh(subsystemId, operationId, sequenceId, objectId, holdOffTime, maxTime, true);
    }

    /**
    * Sends a refresh all command to the remote client.
    * This causes the client to refresh all dialogs of this sub-system.
    * @param subsystemId sub-system where dialog is located (null or empty if this one)
    * @param operationId operation id
    * @param sequenceId sequence id of dialog being refreshed
    * @param holdOffTime milliseconds for refresh holdOff time (0: no holdOff)
    */
    public void refreshAll(String subsystemId, String operationId, String sequenceId, int holdOffTime) {
        RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
        // Refreshes all dialogs of the subsystem with a max time of 0.
        remoteDialogManager.refreshAll(subsystemId, operationId, sequenceId, holdOffTime, 0);
    }
    
    /**
     * Sends a refresh all command to the remote client.
     * This causes the client to refresh all dialogs of this sub-system.
     * @param subsystemId sub-system where dialog is located (null or empty if this one)
     * @param operationId operation id
     * @param sequenceId sequence id of dialog being refreshed
     * @param holdOffTime milliseconds for refresh holdOff time (0: no holdOff)
     * @param maxTime maximum delay time in ms
     */
     public void refreshAll(String subsystemId, String operationId, String sequenceId, int holdOffTime, int maxTime) {
         RemoteDialogManager remoteDialogManager = RemoteDialogManager.getInstance();
         // Same with an explicit maximum delay.
         remoteDialogManager.refreshAll(subsystemId, operationId, sequenceId, holdOffTime, maxTime);
     }

   /**
     * Counts the unique client hostnames of the InfoBar dialogs and
     * passes the number of clients to the license provider.
     * Called every minute by the timer.
     */
    private void onCountClients() {

        try {
            // Only InfoBar dialogs are counted, one per client, across all object ids (null).
            ArrayList<TSCClientInfo> tscClientInfos = getClientInfos("InfoBar", "InfoBarOp", "InfoBarSeq", null);
            if (LOG.isDebugEnabled()) {
                if (tscClientInfos != null) {
                    LOG.debug("onCountClients numberOfActiveClients=" + tscClientInfos.size());
                } else {
                    LOG.debug("onCountClients numberOfActiveClients=0");
                }
            }

            // Counting is done on distinct hostnames. Entries from hosts a, a and b count as 2
            // clients, and the repeated host is debug-logged.
            Set<String> clientHostnames = new HashSet<String>();
            if (tscClientInfos != null) {
                // Count unique client hostnames.
                for (int i = 0; i < tscClientInfos.size(); i++) {
                    TSCClientInfo tscClientInfo = tscClientInfos.get(i);
                    if (!clientHostnames.add(tscClientInfo.getHostname())) {
                        LOG.debug("onCountClients duplicate clients " + tscClientInfo.getHostname());
                    }
                }
            }
            int numClients = clientHostnames.size();
            LicenseProvider.getInstance().setNumClients(numClients);
        } catch (Exception ex) {
            LOG.error("onNumberOfClientsChanged exception", ex);
        }
    }

    /**
     * Returns the hostnames of the TSC clients (PNs, browsers).
     * @return the hostnames of the TSC clients (PNs, browsers)
     */
    public Set<String> getHostnames() {
        // Returns a copy, so callers cannot change the recorded set.
        return new HashSet<String>(hostnames);
    }


    /**
     * Returns a copy of the keys of the subsystems ids which are visible from the TSC.
     * @return set of subsystems ids which are visible from the TSC.
     */
    public synchronized Set<String> getSubstemIds() {
        // Synchronized copy of the registered subsystem ids.
        return new HashSet<String>(controlDriverMap.keySet());
    }

    /**
     * Checks if the user is allowed to access the required permission.
     * @param request the request to check the permission
     * @param requiredPermission the required permission
     * @return null if the permission is set, the localized error message otherwise
     */
    public String checkPermission(XMLRequest request, String requiredPermission) {
        // Exact string match against each comma-separated part. "read,write" with "write" returns
        // null. A missing permission returns the localized message with the permission name filled
        // in.
        String[] userPermissions = PERMISSION_SPLITTER.split(request.getPermissions());

        for (String userPermission : userPermissions) {
            if (userPermission.equals(requiredPermission)) {
                return null;
            }
        }
        return getNlsText("TSCServer", request.getLanguage(), request.getCountry(), "tscserver.msg.missingPermission", new String[]{requiredPermission});
    }

    /**
     * Adds an interceptor which will be called for every request.
     * In the processDialogExchangeDataRequest() of the TSCServer,
     * after a permission check has been done, and before the request
     * is given to the control driver.
     * @param requestInterceptor the interceptor to be added
     */
    public void addRequestInterceptor(RequestInterceptorIF requestInterceptor) {
        // Takes effect for the next request. A loop already running keeps its snapshot.
        requestInterceptors.add(requestInterceptor);
    }

    /**
     * Removes an interceptor which has been added by addRequestInterceptor.
     * @param requestInterceptor the interceptor to be removed
     */
    public void removeRequestInterceptor(RequestInterceptorIF requestInterceptor) {
        // Removal also affects only later requests.
        requestInterceptors.remove(requestInterceptor);
    }

    /**
     * Adds an interceptor which will be called for every response
     * for every request.
     * In the processDialogExchangeDataRequest() of the TSCServer
     * after the response has been provided by the control driver,
     * before the response is given to LogManager.
     * @param responseInterceptor the interceptor to be added
     */
    public void addResponseInterceptor(ResponseInterceptorIF responseInterceptor) {
        // Response interceptors run only for dialog responses that carry dialog data.
        responseInterceptors.add(responseInterceptor);
    }

    /**
     * Removes an interceptor which has been added by addResponseInterceptor.
     * @param responseInterceptor the interceptor to be removed
     */
    public void removeResponseInterceptor(ResponseInterceptorIF responseInterceptor) {
        // Removal affects only later requests.
        responseInterceptors.remove(responseInterceptor);
    }

}
