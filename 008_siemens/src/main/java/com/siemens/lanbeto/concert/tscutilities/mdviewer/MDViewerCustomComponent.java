/*
 * Embeds a viewer panel as a custom dialog component and relays commands between the panel and its
 * container. createComponent must run first: it stores the container, builds the panel from the
 * initial dialog data and feeds that data to it, and refresh then passes each later data element
 * to the same panel. A command from the panel through sendCmd is kept in one pending slot and the
 * container is asked to submit; saveData hands out that pending request once, or else a request to
 * refresh all data.
 */
package com.siemens.lanbeto.concert.tscutilities.mdviewer;

import com.siemens.lanbeto.concert.mdviewer.gui.ViewerPanel;
import com.siemens.lanbeto.concert.mdviewer.protocol.ViewerProtocol;
import com.siemens.lanbeto.concert.mdviewer.protocol.XMLMDViewerRequest;
import com.siemens.lanbeto.concert.mdviewer.protocol.XMLMDViewerResponse;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;

import javax.swing.JComponent;

import org.dom4j.Element;

/**
 *  Custom component embedding the MD viewer panel.
 */
public class MDViewerCustomComponent implements CustomComponentIF, ViewerPanel.CmdIF {
  /**
   *  ContainerIF reference
   */
  private ContainerIF container                = null;
  /**
   *  ViewerPanel reference
   */
  private ViewerPanel panel                    = null;
  /**
   *  Pending command request, sent with the next saveData
   */
  private XMLMDViewerRequest cmd               = null;

  /**
   *  Create the viewer panel
   */
  public JComponent createComponent(ContainerIF a_container,
                                    Element a_dialogLayout,
                                    Element a_dialogData,
                                    boolean a_designMode) {
    container = a_container;
    XMLMDViewerResponse resp = new XMLMDViewerResponse(a_dialogData);
    boolean service = resp.getService();
    // The service flag read from the incoming data decides how the panel is built, and this object
    // becomes the panel's command callback.
    panel = new ViewerPanel(this, container.getCustomerIds(), service);
    panel.processResponse(resp);
    return panel;
  }

  public void enable(boolean a_enable) {
  }

  public void refresh(Element a_dialogData) {
    XMLMDViewerResponse resp = new XMLMDViewerResponse(a_dialogData);
    // Needs createComponent to have run, since the panel is only created there.
    panel.processResponse(resp);
  }

  /**
   *  Save data
   */
  public Element saveData() {
    Element elem=null;
    if (cmd!=null) {
      elem = cmd.getDomElement();
      // Clearing the slot sends each command only once; a second saveData without a new sendCmd
      // falls back to the refresh request.
      cmd = null;
    }
    else {
      XMLMDViewerRequest cmdTmp = ViewerProtocol.getRequest("refresh", ViewerProtocol.RefreshType.ALL.name());
      elem = cmdTmp.getDomElement();
    }
    return elem;
  }

  /**
   *  set Focus
   */
  public void setFocus(Object hint) {
  }

  public void shutdown() {
  }

  public void startup() {
  }

  /**
   *  Validation
   */
  public ErrorItem validateData() {
    return null;
  }

  @Override
  public void sendCmd(String cmd, String[] params) {
    // A command that saveData has not yet taken is replaced by this one, since only one request is
    // kept.
    this.cmd = ViewerProtocol.getRequest(cmd, params);
    container.submit("cmd");
  }
  
}
