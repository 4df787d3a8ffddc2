/*
 * An abstract base for georef dialog components hosted in a TSC container.
 * createComponent(container, id) must run first: it stores the container and registers this object
 * with InvokeImpl. The other methods then use the container and the returned application id.
 * Subclasses must set geoRefDlgParam before saveData, invokeGis or setToFront are used. Result
 * codes returned by the GisMain application drive both the text in the message panel and the
 * message boxes. Shutdown sends a cancel when an edit mode is pending, unregisters, closes any
 * open message box and brings the dialog to the front.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxDialogIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.invoke.InvokeIF;
import com.siemens.lanbeto.concert.framework.invoke.InvokeImpl;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tscutilities.common.Util;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CustomComponentBase
 */
abstract class CustomComponentBase implements CustomComponentIF, InvokeIF {
    private static final Logger LOG = LoggerFactory.getLogger(CustomComponentBase.class.getName());
    protected MessageBoxDialogIF messageBox = null;
    protected ContainerIF container = null;
    protected String applicationId = null;
    protected boolean cancelGisEditModeOnClose = false;
    protected XMLGeoRefDlgParam geoRefDlgParam = null;
    protected JPanel msgPanel = null;

    public void createComponent(ContainerIF container, String applicationId) {
        this.container = container;
        // The id returned by registerUnique, not the requested one, is stored and used for every
        // later invoke and for unregister.
        this.applicationId = InvokeImpl.getInstance().registerUnique(applicationId, this);
    }

    @Override public void startup() {
        LOG.debug("startup");
    }

    @Override public void refresh(Element dialogData) {
        LOG.debug("refresh");
    }

    @Override public void enable(boolean enabled) {
        LOG.debug("enable enabled=" + enabled);
    }

    @Override public void setFocus(Object hint) {
        LOG.debug("TSCClient");
    }

    @Override public ErrorItem validateData() {
        LOG.debug("validateData");
        return null;
    }

    @Override public Element saveData() {
        LOG.debug("saveData");
        // A subclass may replace geoRefDlgParam when the GIS replies, so this returns the element
        // of the latest parameters.
        return geoRefDlgParam.getDomElement();
    }

    @Override public void shutdown() {
        LOG.debug("shutdown");
        // A cancel is sent only while an accepted request has no reply yet. The flag is then reset
        // so that a second shutdown does not send another cancel.
        if (cancelGisEditModeOnClose) {
            sendCancel();
            cancelGisEditModeOnClose = false;
        }
        InvokeImpl.getInstance().unregister(applicationId);
        if (messageBox != null) {
            messageBox.closeDialog();
        }
        // This runs after unregistering and still needs container and geoRefDlgParam to be set.
        setToFront();
    }

    /**
     * createMsgPanel
     * @param result result
     * @return message panel
     */
    public JPanel createMsgPanel(int result) {
        // Each call makes a new panel; setResult writes into the latest one only.
        msgPanel = new JPanel();
        msgPanel.setOpaque(false);
        msgPanel.setLayout(new BoxLayout(msgPanel, BoxLayout.Y_AXIS));
        msgPanel.setAlignmentX(Component.CENTER_ALIGNMENT);

        setResult(result);

        OperationDialogIF dialog = container.getOperationDialog();
        dialog.setNoResize(true);
        return msgPanel;
    }

    /**
     * setResult
     * @param  result  result
     */
    public void setResult(int result) {
        // This does nothing until createMsgPanel has made the panel. Code 1 maps to the wait text,
        // 4 to busy and 5 to GIS not started; any other code, such as 2 or 3, maps to failure.
        if (msgPanel != null) {
            String msg = Util.getNlsText("tscutilities.msg.geoRefFailure");
            if (result == 1) {
                msg = Util.getNlsText("tscutilities.msg.waitForGeoRef");
            } else if (result == 4) {
                msg = Util.getNlsText("tscutilities.msg.geoRefBusy");
            } else if (result == 5) {
                msg = Util.getNlsText("tscutilities.msg.gisNotStarted");
            }

            msgPanel.removeAll();
            // The old labels are removed first, then each line of the text gets its own centered
            // label; "A\nB" gives two labels.
            String[] lines = msg.split("\n");
            for (String line : lines) {
                JLabel label = new JLabel(line);
                label.setAlignmentX(Component.CENTER_ALIGNMENT);
                msgPanel.add(label);
            }
        }
    }

    /**
     * showMessageBox
     * @param  title       title
     * @param  message     message
     * @param  buttonType  buttonType
     */
    public void showMessageBox(String title, String message, MessageBoxIF.ButtonType buttonType) {
        OperationDialogIF dialog = container.getOperationDialog();
        MessageBoxIF messageBoxIf = MessageBoxImpl.create();
        messageBoxIf.setCustomerIds(container.getCustomerIds());
        messageBoxIf.setIconType(MessageBoxIF.IconType.INFO);
        messageBoxIf.setButtonType(buttonType);
        messageBoxIf.setTitle(title);
        messageBoxIf.setMessage(message);
        // The returned handle is kept so that shutdown can close the box.
        messageBox = dialog.getView().showMessageBox(dialog, null, messageBoxIf);
    }

    /**
     * invokeGis
     * @param  netmatch  netmatch
     */
    public void invokeGis(boolean netmatch) {
        // The command is set before toString below, so the XML passed in args carries it.
        if (netmatch) {
            geoRefDlgParam.setCmdNetmatch();
        } else {
            geoRefDlgParam.setCmdEditPolylines();
        }

        // 3 is the failure code and is kept when invoke throws.
        int resultCode = 3;
        try {
            String[] args = {"-cmd", "georef", "-xml", geoRefDlgParam.toString()};
            String[] result = InvokeImpl.getInstance().invoke(applicationId, "GisMain", args);
            // A null reply means the request was accepted, so an edit mode is now pending.
            // Otherwise the first element is parsed as the code; an empty or non-numeric reply
            // throws, and the catch sets 3.
            if (result == null) {
                cancelGisEditModeOnClose = true;
                resultCode = 1;
            } else {
                LOG.error("createComponent result=" + Arrays.toString(result));
                resultCode = Integer.parseInt(result[0]);
            }
        } catch (Exception ex) {
            LOG.error("createComponent callApplication failed", ex);
            resultCode = 3;
        }

        String caption = geoRefDlgParam.getCaption();
        // Unlike setResult, code 5 gets no text of its own here and falls through to the failure
        // text.
        if (resultCode == 1) {
            String message = Util.getNlsText("tscutilities.msg.waitForGeoRef");
            showMessageBox(caption, message, MessageBoxIF.ButtonType.CANCEL);
        } else if (resultCode == 4) {
            String message = Util.getNlsText("tscutilities.msg.geoRefBusy");
            showMessageBox(caption, message, MessageBoxIF.ButtonType.OK);
        } else {
            String message = Util.getNlsText("tscutilities.msg.geoRefFailure");
            showMessageBox(caption, message, MessageBoxIF.ButtonType.OK);
        }
    }

    /**
     * sendCancel
     */
    public void sendCancel() {
        String[] args = {"-cmd", "cancel"};
        // The result is ignored, and anything thrown by invoke is not caught here, so it reaches
        // shutdown.
        InvokeImpl.getInstance().invoke(applicationId, "GisMain", args);
    }

    /**
     * setToFront
     */
    public void setToFront() {
        OperationDialogIF dialog = container.getOperationDialog();
        // The dialog is brought to the front unless the parameters disable it and the dialog is a
        // window.
        if (geoRefDlgParam.getDisableSwitchToForeground() && dialog.isWindow()) {
            LOG.debug("setToFront switch to foreground disabled");
        } else {
            dialog.getView().showExistingDialog(dialog);
        }
    }
}
