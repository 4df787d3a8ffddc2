package com.siemens.lanbeto.concert.tscutilities.waitdlg;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.session.SessionListenerIF;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wait Dialog
 *
 */
public final class WaitDlg implements TSCControlDriverIF {

    /**
     * Used both as the name this driver is registered under and as the subsystem ID of the wait
     * dialog, so refreshes from that dialog are routed to this class.
     */
    private static final String EXTENDED_RESPONSE = "ExtendedResponse";
    private static final String DESCRIPTION = "ObjectDialog.tscd.xml";
    private static final String PROPERTIES = "objectdialog/objectdialog";

    private static boolean initControlDriverDone = false;

    private static final Logger LOG = LoggerFactory.getLogger(WaitDlg.class.getName());

    /**
     * WaitDlg Interface for implementing the task, which is time
     * critical, and after the time the function returns, the wait dialog
     * will be showed and the tracer is the initiating OperationBase.
     */
    public interface WaitDlgIF {

        public abstract void doExtendRequest();

    }

    /**
     * WaitDlgSessionThread to start the task and check after a certain time,
     * if it is true by checking to the fact, wether the task was callback
     * with the response-transmit var within the sessionThread.
     * it there is no callback, the wait dialog will be shown.
     */
    public static class WaitDlgSessionThread implements SessionListenerIF, Runnable {

        /** returns true, if the task is finished, otherwise false */
        private boolean isFinished = false;
        private final WaitDlgIF waitDlgIF;
        private XMLResponse responseAnswere = new XMLResponse();
        private final XMLResponse origResponse;
        private final String endDialogType;
        private final String origSubsystemId;
        private OperationBase operationBase;

        public WaitDlgSessionThread(WaitDlgIF waitDlgIF, OperationBase operationBase, String endDialogType) {
            this.waitDlgIF = waitDlgIF;
            this.endDialogType = endDialogType;
            // get subsystemID ID from operation
            origSubsystemId = operationBase.getRequest().getFirstDialogExchangeRequest(true).getSubsystemId();
            this.operationBase = operationBase;
            // Kept so that init can later write either the task result or the wait dialog into the
            // response the caller returns.
            origResponse = operationBase.getResponse();
            // set the Response of the Operation to the initialisation SessionThread.
            responseAnswere.importXMLResponse(origResponse, true);
            // From here on the operation writes into responseAnswere instead of the caller's
            // response.
            operationBase.setResponse(responseAnswere);
        }

        @Override
        public void onCreate(String sessionId) {
            LOG.debug("InitSessionThread onCreate: " + sessionId); //NOI18N
        }

        @Override
        public void onDelete(String reason) {
            LOG.debug("InitSessionThread onDelete: " + reason); //NOI18N
        }

        @Override
        public void onExtend(String reason) {
            LOG.debug("InitSessionThread onExtend: " + reason); //NOI18N
        }

        /**
         * Runs the time critical task and marks it as finished afterwards.
         */
        @Override
        public void run() {
            try {
                waitDlgIF.doExtendRequest();
            } catch (Exception e) {
                LOG.error("Exception calling WaitDlgIF.doExtendRequest()", e); //NOI18N
            }
            // Set even when the task throws, so a refresh never waits forever; the exception is
            // only logged.
            isFinished = true;
        }

        /**
         * returns true, if the task is finished, otherwise false
         *
         * @return - true, if the task is finished, otherwise false
         */
        public boolean isFinished() {
            return isFinished;
        }

        /**
         * Response-transfer <br/>
         * The response from another response-object is setted into a new
         * response-object by wrapping it. The caller of this method has to set
         * it to the original response-object and return it to the caller
         * (client-server communication).
         *
         * @return - The waiting dialog response object
         */
        public XMLResponse getResponseAnswere() {
            return responseAnswere;
        }

        /**
         * get the Original-Response, which is the Response from the Operation
         * at the beginning of the SessionThread
         *
         * @return - Return the operation Response
         */
        public XMLResponse getOrigResponse() {
            return origResponse;
        }

        /**
         * get the end dialog type when the wait dialog is finished
         *
         * @return - the end dialog type of the concert dialog
         */
        public String getEndDialogType() {
            return endDialogType;
        }

        /**
         * get the original subsystem ID of the operation (the main dialog-ID
         * of the concert dialog)
         *
         * @return - the original subsystem ID befor the wait dialog was
         * initiated
         */
        public String getOrigSubsystemId() {
            return origSubsystemId;
        }

        /**
         * get the waiting dialog default text, which is set in the operation
         * during creation
         *
         * @return string of the dialog text
         */
        public String getWaitingText() {
            // Read from the operation on every call, so text the task sets while running shows up
            // on the next refresh.
            return operationBase.getWaitingDialogText();
        }
    }

    /**
     * private default constructor.
     */
    private WaitDlg() {
    }

    /**
     *
     * @param operationBase - operation instance
     * @param timeBeforeWaitDlgIsShown - timeout in seconds till showing the wait dialog
     * @param startDialogType - start dialog for the dialog framework
     * @param endDialogType - end dialog for the dialog framework
     * @param waitMessageText - given text to override default wait message.
     * @param waitDlgIF - wait dialog interface
     */
    public static void init(OperationBase operationBase, int timeBeforeWaitDlgIsShown, String startDialogType,
            String endDialogType, String waitMessageText, WaitDlgIF waitDlgIF) {

        // start the WaitDlgSessionThread 
        WaitDlgSessionThread session = new WaitDlgSessionThread(waitDlgIF, operationBase, endDialogType);
        // The thread name carries the original subsystem ID, e.g. "WaitDlg" followed by that ID.
        Thread thread = new Thread(session, "WaitDlg" + session.getOrigSubsystemId()); //NOI18N
        thread.start();
        // Wartefunktion fuer "timeBeforeWaitDlgIsShown" sec, ob die run-Methode der SessionThread gefinished ist.
        for (int i = 0; i < (timeBeforeWaitDlgIsShown * 10) && !session.isFinished(); i++) {
            // An interrupt is swallowed and polling continues with the next step.
            try {
                Thread.sleep(100); // sleep of 100 msec
            } catch (InterruptedException e) {
                if (e != null) {
                    // sync abfangen
                }
            }
        }
        // Read once so the branch and the response transfer agree; a task finishing after this
        // point is picked up by a later refresh.
        boolean isFinished = session.isFinished();
        // get original Response
        XMLResponse origResponse = session.getOrigResponse();
        // Response-transfer, if the task finished within "timeBeforeWaitDlgIsShown" seconds
        if (isFinished) {
            // set the new answere to the original operation Response and return
            origResponse.importXMLResponse(session.getResponseAnswere(), true);
            // back to the caller
            operationBase.setResponse(origResponse);
        } else {
            // Registers the wait dialog driver the first time a wait dialog is actually needed.
            initControlDriver();
            // if no SessionThread was canceled, until the wait dialog is shown, write the Response of
            // the initializing message and create the Session and add the SessionThread to the session-manager
            String sessionId = SessionManager.getInstance().createSession(session, true, 30000);

            // description of the extended response control driver (object dialog TSCD)
            XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription(EXTENDED_RESPONSE);

            // loadDialogData mit Controldrive ueber NLS-File -> microhelp ueber namen
            origResponse.getFirstDialogExchangeResponse(true).loadDialogData(tscd, "WaitDlgOp", "WaitDlg");

            // The client sends this ID back with each refresh so the session thread can be found
            // again.
            origResponse.getFirstDialogExchangeResponse(true).setSessionId(sessionId);

            // optional: give a text for the waiting dialog - otherwise load controldriver text
            if (waitMessageText != null) {
                origResponse.getFirstDialogExchangeResponse(true).getFirstDialogData(true).getFirstStaticText(true)
                        .setValue(waitMessageText);
            }
            // fuer die TSCD des ExtendedResponses
            origResponse.getFirstDialogExchangeResponse(true).setSubsystemId(EXTENDED_RESPONSE);
            // The dialog type is set after loadDialogData so startDialogType is the one sent to
            // the client.
            origResponse.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogType(startDialogType);
            // Subsystem ID and TSCD file point the client at the wait dialog driver instead of the
            // original dialog.
            origResponse.getFirstDialogExchangeResponse(true).setTscdFilename(DESCRIPTION);
        }

    }

    /**
     * intialisize for all clients the ControlDriver for showing the dialog.
     */
    private static synchronized void initControlDriver() {
        // Synchronized so concurrent first calls register the driver only once.
        if (initControlDriverDone) {
            return;
        }
        File tscdDir = Application.getCfgDir(Application.Root.APP, "tscd");
        File nlsDir = Application.getNlsDir(Application.Root.APP);
        TSCServer.getServer().registerControlDriver(
                EXTENDED_RESPONSE,
                new File(tscdDir, DESCRIPTION).getAbsolutePath(),
                new File(nlsDir, PROPERTIES).getAbsolutePath(),
                new WaitDlg());
        // Set after the registration call, so every later call returns at once.
        initControlDriverDone = true;
    }

    /**
     * method for processing the dialog-request (in this extended Response only
     * for Refresh). It is used, to connect to the session-thread by a session
     * ID and then to check, if this one is finished, which should be after a
     * refresh. With finished task, it will transfer the transmit-Response into
     * the current one and closing the dialog and and extracting the session.
     *
     * @param request the request to be accomplished by the driver
     * @param response the response to be set by the driver
     */
    @Override
    public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {

        //hole dir Action-ID des Requests
        String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
        // Used both to look up the session and to delete it afterwards.
        String sessionId = request.getFirstDialogExchangeRequest(true).getSessionId();
        XMLDialogExchangeResponse der = response.getFirstDialogExchangeResponse(true);

        // ueber die Requst-Action-ID und von dort ueber die Session-ID wird ueber den session-manager die SessionListener-Klasse geholt.
        if (actionId != null && actionId.equals("WaitDlgRefresh")) {
            // The cast relies on sessions for this driver being created by init with a
            // WaitDlgSessionThread.
            WaitDlgSessionThread session = (WaitDlgSessionThread) SessionManager.getInstance().getSessionListener(sessionId);

            // An unknown session ID closes the wait dialog instead of failing.
            if (session == null) {
                LOG.error("Error in ExtendResponse, sessionId not found!");
                der.getFirstDialogData(true).setDialogTypeClose();
                // set dialog layout for close
                der.getFirstDialogLayout(true).setName("");
            } else {
                // dann wird abgefragt, ob die SessionThread gefinished ist.
                if (session.isFinished()) {
                    XMLResponse responseAnswere = session.getResponseAnswere();

                    // On error only a message box is shown; the task response is not imported into
                    // the reply.
                    if (responseAnswere.hasErrorDetails()) {
                        // show error message
                        TSCMessageBox msgBox = new TSCMessageBox(request);
                        msgBox.createMessageBoxOk(response, responseAnswere.getErrorDetails(), responseAnswere.getErrorTitle(), null);
                        // close dialog
                        XMLDialogData dialogData = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
                        dialogData.setDialogTypeClose();
                        // Refresh is ignored so the closing dialog sends no further
                        // WaitDlgRefresh.
                        dialogData.setIgnoreRefresh(true);
                        // add message box after wait dialog
                        dialogData.setAddDialogTypeMessageBox();
                        response.setResultSuccess();
                        // Returns before the common tail, so the operation fields set by the
                        // message box stay.
                        return;
                    }

                    response.importXMLResponse(responseAnswere, true);
                    // Fetched again because the import replaces the dialog exchange response held
                    // in der.
                    der = response.getFirstDialogExchangeResponse(true);

                    // The task may override the end dialog type given to init.
                    if (responseAnswere.overwriteWaitDlgResponseType != null) {
                        der.getFirstDialogData(true).setDialogType(responseAnswere.overwriteWaitDlgResponseType);
                    } else {
                        der.getFirstDialogData(true).setDialogType(session.getEndDialogType());
                    }

                    // disable refresh
                    der.getFirstDialogData(true).setIgnoreRefresh(true);

                    // change to original subsystem ID
                    der.setSubsystemId(session.getOrigSubsystemId());

                    // clear operations
                    if (!der.hasOperationName()) {
                        // Only set when the task response carries no operation name of its own.
                        der.setOperationName("");
                    }

                    // for cleaning the right caches (cache of orignal dialog) set the TSCD Filename to
                    // the original subsystem ID 
                    String tscdFilename = TSCServer.getServer().getTscdFilename(session.getOrigSubsystemId());
                    // The TSCD file is only replaced when the server knows the original subsystem.
                    if (tscdFilename != null) {
                        der.setTscdFilename(tscdFilename);
                    }

                    // response success
                    response.setResultSuccess();

                    // dann muss die Session gelöscht werden
                    SessionManager.getInstance().deleteSession(sessionId);

                    // Returns before the common tail so the task's operation ID, name and sequence
                    // ID reach the client unchanged.
                    return;
                }

                // otherwise all data from response are transmitted into the new dialog data
                der.getFirstDialogData(true).importXMLDialogData(request.getFirstDialogExchangeRequest(true).getFirstDialogData(true), true);

                // set dialog layout for close
                der.getFirstDialogLayout(true).setName("");

                // Set the session ID
                der.setSessionId(request.getFirstDialogExchangeRequest(true).getSessionId());

                // set setDialog input
                der.getFirstDialogData(true).setDialogTypeSetDialog();

                // check for new text
                String newWaitText = session.getWaitingText();
                // The default text stays unless the operation provides a new one.
                if (newWaitText != null) {
                    der.getFirstDialogData(true).getFirstStaticText(true).setValue(newWaitText);
                }
            }


        } else if (actionId != null && actionId.equals("WaitingCanceled")) {
            // After deletion a later refresh with this ID takes the session-not-found path.
            SessionManager.getInstance().deleteSession(sessionId);
            der.getFirstDialogData(true).setDialogTypeClose();
            // set dialog layout for close
            der.getFirstDialogLayout(true).setName("");
        }

        // Reached for an unknown session, an unfinished task, a cancel, and any other action ID.
        response.setResultSuccess();

        // Clears the operation fields so the wait dialog reply is not handled as an operation
        // result.
        der.setOperationId("");
        der.setOperationName("");
        der.setSequenceId("");

    }

    /**
     * This will be used to determine the addition attributes of a master from
     * the control driver (if the control driver is control-Request-Loopback for
     * the TSCGroup).
     *
     * @param language    local language
     * @param country     local country
     * @param controlData - Return the additional data for group
     */
    @Override
    public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
        // nothing additional
    }
}
