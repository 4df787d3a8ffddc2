package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.protocol.LocalDataImpl;
import com.siemens.lanbeto.concert.tsc.protocol.ProtocolIF;
import com.siemens.lanbeto.concert.tsc.protocol.RMIDataImpl;

import java.awt.Container;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Internal TSC client.
 * 
 * A reusable client.
 */

public class InternalClient {
  private static final Logger LOG = LoggerFactory.getLogger(InternalClient.class.getName());

  private final ViewIF view;
  /**
   * Stays set for every later invoke until replaced.
   */
  private OperationDialogIF restoreDialog = null;

  
  /**
   * Constructor.
   */
  public InternalClient(ViewIF view) {
    this.view = view;
  }

  /**
   * set the dialog to be restored for the next call to invoke.
   * @param restoreDialog restore dialog
   */
  public void setRestoreDialog(OperationDialogIF restoreDialog) {
    this.restoreDialog = restoreDialog;
  }

  /**
   * Get the protocol implementation.
   * @param protocol protocol: local or rmi (values "local" or "rmi")
   * @return protocol implementation or null
   */
  static ProtocolIF getProtocolImpl(String protocol, String serverClass) {

    // Matched case-insensitively. serverClass is used only by the local protocol. Any other value
    // is logged and gives null.
    if (protocol.equalsIgnoreCase("rmi")) {
      return new RMIDataImpl();
    }

    if (protocol.equalsIgnoreCase("local")) {
      return new LocalDataImpl(serverClass);
    }
    else {
      LOG.error("getProtocolImpl invalid protocol " + protocol);
    }
    return null;
  }

  /**
   * Invoke an operation, sequence, menu, help or task on the TSC server
   * @param parent parent frame or null
   * @param params configuration parameters
   * @return operation dialog or null
   * @throws CommunicationException exception
   */
  public OperationDialogIF invoke(final java.lang.Object parent,final java.awt.Container container, final Params params) throws CommunicationException {
    if (LOG.isDebugEnabled())
      LOG.debug("invoke " + params);

    // Built from the configured port, before any override below. It is used only in error
    // messages.
    String address = params.getHost() + ":" + params.getPort();

    // must be called from the dispatch thread

    if (!SwingUtilities.isEventDispatchThread()) {
      String msg = Util.getNlsText("tscclient.msg.internalError");
      String details = "Called from outside event dispatch thread";
      throw new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address, msg, details);
    }

    if (!params.verify()) {
      String msg = Util.getNlsText("tscclient.msg.internalError");
      String details = "Invalid parameters " + params.toString();
      throw new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address, msg, details);
    }

    // create the control object

    Control control = null;

    control = new Control();

    // get the protocol object

    ProtocolIF protocolImpl = null;

    String protocol = params.getProtocol();
    int port = params.getPort();

    // when running as remote client rmi or web is converted to web service access

    boolean remoteClient = Params.isRemoteClient();

    // Compared case-sensitively here, unlike getProtocolImpl. The override port replaces the
    // configured one.
    if (remoteClient && (protocol.equals("rmi") || protocol.equals("web"))) {
      protocol = "web";
      port = params.getOverridePort();
    }

    protocolImpl = getProtocolImpl(protocol, params.getServerClass());

    if (protocolImpl == null) {
      String msg = Util.getNlsText("tscclient.msg.internalError");
      String details = "No implementation of protocol " + protocol;
      throw new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address, msg, details);
    }

    int timeout = params.getTimeout();

    // set the timeout

    protocolImpl.setTimeout(timeout * 1000);

    control.setData(protocolImpl);

    // set the parameters

    control.setServer(params.getServerName(), params.getHost(), port);
    // The header is set on every call, so each call carries the user and permissions from its own
    // parameters.
    control.setHeader(params.getUserId(), params.getCustomerIds(),params.getControlUserId(),params.getControlPassword(),params.getPermissions());

    String cmd = params.getCommand();

    // start a sequence

    if (cmd.equalsIgnoreCase("start")) {
      return control.startOperationSequence(parent, this.view, container, this.restoreDialog, params);
    }

    // show operation selection

    if (cmd.equalsIgnoreCase("menu")) {
      return control.showOperationSelectionMenu(parent, this.view, params);
    }

    // returns null to the caller

    return null;
  }

}
