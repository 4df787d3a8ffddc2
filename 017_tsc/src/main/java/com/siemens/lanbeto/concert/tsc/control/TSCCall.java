/*
 * Runs one request-response exchange with the server on its own thread. The caller sets it up with
 * the setters, then calls one of two methods. sendAndWait blocks up to the timeout and returns the
 * response or throws. send returns at once and later notifies a listener on the Swing event
 * thread, after which getResponse and getException hold the outcome. Both paths check the params,
 * pick a protocol and build the Request before starting run, which serializes, invokes and parses
 * the reply. As a Thread, an instance can be started only once, so each call needs a new object.
 */
package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.tsc.VirtualMachineId;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Cookie;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValue;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValues;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.protocol.ProtocolIF;

import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the invoke handler that takes a request and returns a response.
 */
public class TSCCall extends Thread
{
    private static final Logger LOG = LoggerFactory.getLogger(Control.class.getName());

    /** Parameters. */
    private Params params = null;
    /**
     * Chosen in createProtocol; createRequest and run read the server host and port from it.
     */
    private ProtocolIF protocol = null;

    /**
     * dialogData, dialogId and actionId are copied into the request by createRequest, so their
     * setters only take effect before send or sendAndWait.
     */
    private DialogData dialogData = null;
    private Request request = null;
    /**
     * run sets either this to the parsed reply or, on failure, sets it to null and stores a
     * communicationException. The caller reads both after join or once the listener fires.
     */
    private Response response = null;

    /** Listener to call when the call is complete and the response is ready. */
    private ActionListener actionListener = null;

    /** True to validate the response against the schema; false to skip this step and improve
     * performance. */
    private boolean validate = true;

    /** Dialog id that the call is for. */
    private String dialogId = null;

    /** Action id that the call is for. */
    private String actionId = "start";

    private CommunicationException communicationException;

    /**
     * Constructor.
     * @param params       Parameters.
     */
    public TSCCall(Params params)
    {
        super("TSCCall");

        if (LOG.isDebugEnabled())
        {
            LOG.debug("ctor " + params);
        }
        this.params = params;
    }

    public void setDialogData(DialogData dialogData)
    {
        this.dialogData = dialogData;
    }

    public void setCallback(TSCServiceIF.RefreshIF callback)
    {
    }

    public void setDialogId(String dialogId)
    {
        this.dialogId = dialogId;
    }

    public void setActionId(String actionId)
    {
        this.actionId = actionId;
    }

    /**
     * Read by run while parsing the reply, so it must be set before the call starts.
     */
    public void setValidate(boolean validate)
    {
        this.validate = validate;
    }

    public Params getParams()
    {
        return params;
    }

    public Response getResponse()
    {
        return response;
    }

    /**
     * After send returns false because no protocol implementation was found, this holds that
     * error. A failed params check leaves it null.
     */
    public CommunicationException getException()
    {
        return communicationException;
    }

    /**
     * Stores the exception in the field before throwing. This keeps it readable through
     * getException even though send swallows it.
     */
    private void createProtocol() throws CommunicationException
    {
        String protocolType = params.getProtocol();
        int port = params.getPort();

        // For a remote client, an rmi setting is replaced by web together with the override port.
        // The server class is passed in either case.
        if (protocolType.equals("rmi") && Params.isRemoteClient())
        {
            protocolType = "web";
            port = params.getOverridePort();
        }
        protocol = InternalClient.getProtocolImpl(protocolType, params.getServerClass());
        if (protocol == null)
        {
            communicationException = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR,
                    ResponseResultEnum.FAILURE,
                    null,
                    Util.getNlsText("tscclient.msg.internalError"),
                    "No implementation of protocol " + protocolType);
            throw communicationException;
        }

        int timeout = params.getTimeout();
        // The timeout is kept in seconds and the protocol takes milliseconds, so 30 becomes 30000.
        protocol.setTimeout(timeout * 1000);
        protocol.setServer(params.getServerName(), params.getHost(), port);
    }

    /**
     * Needs protocol to be set, because the server host, name and port in the request come from
     * it, not from params.
     */
    private void createRequest()
    {
        // Fill request object
        request = new Request();
        request.setVersion("1.0");
        request.setClientHostname(Util.getLocalHostname());
        request.setClientVmid(VirtualMachineId.getInstance().getVmid().toString());
        request.setServerHostname(protocol.getHostname());
        request.setServerName(protocol.getGuiName());
        request.setServerPort(protocol.getPort());
        request.setUserId(params.getUserId());
        request.setControlUserId(params.getControlUserId());
        request.setControlPassword(params.getControlPassword());

        // Language and country come from this VM's default locale, not from params.
        request.setLanguage(Locale.getDefault().getLanguage());
        request.setCountry(Locale.getDefault().getCountry());
        request.setTimezoneOffset(Util.getTimezoneOffset());
        request.setPermissions(params.getPermissions());

        DialogExchangeRequest dialogExchangeRequest = new DialogExchangeRequest();
        request.setDialogExchangeRequest(dialogExchangeRequest);
        dialogExchangeRequest.setSubsystemId(params.getSubsystemId());
        dialogExchangeRequest.setOperationObjectId(params.getObjectId());
        dialogExchangeRequest.setOperationId(params.getOperationId());
        dialogExchangeRequest.setSequenceId(params.getSequenceId());
        dialogExchangeRequest.setDialogId(dialogId);
        dialogExchangeRequest.setActionId(actionId);
        dialogExchangeRequest.setDashboard(false);

        dialogExchangeRequest.setDialogData(dialogData);

        // Add the parameters
        String[] cookieParams = params.getParameters();
        // A cookie is attached only when there is at least one parameter. If every entry is
        // malformed, an empty value list is still attached.
        if ((cookieParams != null) && (cookieParams.length > 0))
        {
            Cookie cookie = new Cookie();
            CookieValues cookieValues = new CookieValues();

            for (int i = 0; i < cookieParams.length; ++i)
            {
                String param = cookieParams[i];
                // Splits at the first equals sign only. user=admin gives name user and value
                // admin, a=b=c gives name a and value b=c, and =x gives an empty name.
                int split = param.indexOf('=');
                
                if (split != -1)
                {
                    String name = param.substring(0, split);
                    String value = param.substring(split + 1);
    
                    CookieValue cookieValue = new CookieValue();
                    cookieValue.setName(name);
                    cookieValue.setValue(value);
        
                    cookieValues.getCookieValue().add(cookieValue);
                }
                else
                {
                    // An entry with no equals sign, such as flag, is logged and left out. The
                    // remaining entries are still sent.
                    LOG.error("createRequest invalid param[" + i + "]: " + param + " format=\"name=value\"");
                }
            }
            cookie.setCookieValues(cookieValues);
            dialogExchangeRequest.setCookie(cookie);
        }
    }

    /**
     * Send the request synchronously and wait for a response.
     * @return The response object.
     * @throws CommunicationException If the parameters are invalid or the call failed.
     */
    public Response sendAndWait() throws CommunicationException
    {
        LOG.debug("sendAndWait");

        // Check request parameters
        if (!params.verify())
        {
            communicationException = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR,
                    ResponseResultEnum.FAILURE,
                    null,
                    Util.getNlsText("tscclient.msg.internalError"),
                    "Invalid parameters " + params.toString());
            throw communicationException;
        }

        // Order matters: createRequest reads host and port from the protocol that createProtocol
        // sets up.
        createProtocol();
        createRequest();

        // Start call thread: This will fill the response / communicationException objects.
        start();
        int timeout = params.getTimeout();
        try
        {
            // Waits at most the timeout in seconds; a thread not finished by then is reported as a
            // failed call, and its later result is not read.
            join(timeout * 1000);
            // A timeout of 0 makes join wait without limit, so this branch never runs then.
            // Otherwise a thread still running is reported as a communication error naming host
            // and port.
            if (isAlive())
            {
                communicationException = new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR,
                        ResponseResultEnum.FAILURE,
                        protocol.getHostname() + ":" + protocol.getPort(),
                        Util.getNlsText("tscclient.msg.callFailed"),
                        "Timeout after " + timeout + " s");
            }
        }
        catch (InterruptedException ex)
        {
            // An interrupt while waiting is reported as an internal error, not rethrown.
            communicationException = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR,
                    ResponseResultEnum.FAILURE,
                    null,
                    Util.getNlsText("tscclient.msg.internalError"),
                    "InterruptedException");
        }

        // Covers the errors set in this method and any error run stored before it finished.
        if (communicationException != null)
        {
            throw communicationException;
        }

        return response;
    }

    /**
     * Send the request asynchronously. The callback handler will be called once the TSC is
     * finished. The get methods can be used then to obtain the response.
     * @param actionListener Action listener.
     * @return True if the call was started; false if the parameters are invalid or the protocol has no
     *         implementation.
     */
    public boolean send(ActionListener actionListener)
    {
        LOG.debug("send");
        // Stored before the checks, but it fires only if the thread starts. When false is
        // returned, it is never called.
        this.actionListener = actionListener;

        // Check request parameters
        if (!params.verify())
        {
            return false;
        }

        try
        {
            createProtocol();
        }
        catch (CommunicationException ex)
        {
            // The exception is not rethrown; the caller sees the false result and can read the
            // error through getException.
            return false;
        }
        createRequest();

        // Start call thread
        start();

        return true;
    }

    /**
     * Thread: invoke server and get the response.
     */
    @SuppressWarnings("synthetic-access")
    public void run()
    {
        // Built before the try so that every error below can name the server it came from.
        String address = protocol.getHostname() + ":" + protocol.getPort();
        try
        {
            byte[] requestBytes = JaxbConverter.getInstance().objectToBytes(request, true);

            byte[] responseBytes = protocol.invoke(requestBytes);

            // The validate flag decides whether the reply is checked against the schema while
            // parsing.
            Object responseObject = JaxbConverter.getInstance().bytesToObject(responseBytes, validate);

            // Any parsed object that is not a Response, null included, becomes an invalid-response
            // error.
            if (responseObject instanceof Response)
            {
                response = (Response)responseObject;
            }
            else
            {
                communicationException = new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR,
                        ResponseResultEnum.FAILURE,
                        address,
                        Util.getNlsText("tscclient.msg.invalidResponse"),
                        null);

                response = null;
            }
        }
        catch (Exception ex)
        {
            // Every failure in serializing, invoking or parsing ends here, with the original
            // exception kept as the cause.
            LOG.error("run exception", ex);

            communicationException = new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR,
                    ResponseResultEnum.FAILURE,
                    address,
                    Util.getNlsText("tscclient.msg.callFailed"),
                    ex.getLocalizedMessage(),
                    ex);

            response = null;
        }

        // Inform listener that the response is ready
        if (actionListener != null)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    actionListener.actionPerformed(null);
                }
            });
        }
    }
}
