/*
 * Builds the Swing windows behind operation dialogs and tracks the dialogs that may be open only
 * once. Each create method builds a Swing container (a top-level frame, an owned dialog or an
 * embedded panel) and wraps it in an OperationDialogImpl that receives this view. It then links
 * the container back to that wrapper so each can reach the other. addDialog and removeDialog
 * register and unregister a dialog with ClientDialogManager and, when its params carry a non-empty
 * popup-unique id, with the popupDialogs map. showExistingDialog reads that map to raise an
 * already open window rather than build a new one.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxDialog;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxDialogIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.DialogTitle;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.ClientDialogManager;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.PreviewDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.OperationDialogDialog;
import com.siemens.lanbeto.concert.tsc.gui.dialog.OperationDialogEmbedded;
import com.siemens.lanbeto.concert.tsc.gui.dialog.OperationDialogFrame;
import com.siemens.lanbeto.concert.tsc.gui.dialog.PreviewDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates dialogs for the Swing UI.
 */
public final class SwingViewImpl implements ViewIF {
    private static final Logger LOG = LoggerFactory.getLogger(SwingViewImpl.class.getName());
    /**
     * Created lazily by getInstance and then shared, so every dialog sees the same popupDialogs
     * map and project name.
     */
    private static SwingViewImpl instance = null;
    /**
     * Contains all dialogs which could be shown only once, keyed by their
     * unique popup id.
     */
    private Map<String, OperationDialogIF> popupDialogs = new Hashtable<String, OperationDialogIF>();
    /**
     * Passed into every long title built by addDialog and onTitleChanged, and stays null until
     * setMainProjectName is called.
     */
    private String mainProjectName = null;


    /**
     * Constructor.
     */
    private SwingViewImpl() {
    }


    /**
     * Singleton pattern.
     */
    public static synchronized SwingViewImpl getInstance() {
        // The method is synchronized, so two threads cannot both see null here and create two
        // instances.
        if (instance == null) {
            instance = new SwingViewImpl();
        }
        return instance;
    }

    public static RootPanel createRootPanel() {
        return new RootPanel();
    }

    @Override
    public String getId() {
        return "SwingViewImpl";
    }

    public void setMainProjectName(String mainProjectName) {
        this.mainProjectName = mainProjectName;
    }

    @Override
    public OperationDialogIF createFrame(Object parent, DialogContext dialogContext, Params params,
            boolean useScrollPane) {
        LOG.debug("createDialog");
        // The frame is built without the parent, because a frame has no owner window; parent only
        // reaches the OperationDialogImpl.
        OperationDialogFrame frame = new OperationDialogFrame(useScrollPane, dialogContext.getCustomerIds());
        OperationDialogImpl impl = new OperationDialogImpl(parent, frame, dialogContext, params, this);
        // The back-link is set only after the wrapper exists, because the wrapper takes the frame
        // in its constructor.
        frame.setOperationDialog(impl);
        return impl;
    }

    @Override
    public OperationDialogIF createDialog(Object parent, DialogContext dialogContext, Params params,
            boolean useScrollPane) {
        LOG.debug("createDialog");
        // A Window parent becomes the owner directly, and an OperationDialogIF parent lends its
        // window; any other parent type, including null, yields null and no dialog.
        if (parent instanceof Window) {
            OperationDialogDialog dialog = new OperationDialogDialog((Window)parent, useScrollPane,
                    dialogContext.getCustomerIds());
            OperationDialogImpl impl = new OperationDialogImpl(parent, dialog, dialogContext, params, this);
            dialog.setOperationDialog(impl);
            return impl;
        } else if (parent instanceof OperationDialogIF) {
            Window window = ((OperationDialogIF)parent).getWindow();   // reuse parent window
            // Falls back to Util.getFrame when the parent dialog's getWindow returns null.
            if (window == null) {
                window = Util.getFrame(parent);
            }
            OperationDialogDialog dialog = new OperationDialogDialog(window, useScrollPane, dialogContext.getCustomerIds());
            OperationDialogImpl impl = new OperationDialogImpl(parent, dialog, dialogContext, params, this);
            dialog.setOperationDialog(impl);
            return impl;
        } else {
            return null;
        }
    }

    @Override
    public OperationDialogIF createEmbeddedDialog(Object parent, Container container,
            DialogContext dialogContext, Params params) {
        LOG.debug("createEmbeddedDialog");
        // Only the target container is passed, so an embedded dialog takes neither customer ids
        // nor a scroll-pane choice.
        OperationDialogEmbedded dialog = new OperationDialogEmbedded(container);
        OperationDialogImpl impl = new OperationDialogImpl(parent, dialog, dialogContext, params, this);
        dialog.setOperationDialog(impl);
        return impl;
    }

    @Override
    public PreviewDialogIF createPreview() {
        LOG.debug("createPreview");
        return new PreviewDialogImpl();
    }

    @Override
    public MessageBoxDialogIF showMessageBox(Object parent, String tocaId, MessageBoxIF  messageBox) {
        // Util.getFrame(parent) is called twice, once for the owner and once as the reference for
        // centering. pack runs first so the size used for centering is final.
        MessageBoxDialog dialog = new MessageBoxDialog(Util.getFrame(parent), messageBox);
        dialog.pack();
        GuiUtil.centerComponent(Util.getFrame(parent), dialog);
        dialog.showDialog();
        return dialog;
    }

    @Override
    public void showCommunicationError(Object parent, String customerIds, CommunicationException ex) {
        // Server-side failures return here without showing any message box.
        if (ex.getResult() == ResponseResultEnum.FAILURE_SERVER) {
            return;
        }
        String title = ex.getTitle();
        String msg = ex.getLocalizedMessage();
        // Details are appended on a new line only when they are non-empty; for example, message
        // "Timeout" with details "host a" gives "Timeout\nhost a".
        if (ex.getDetails() != null && ex.getDetails().length() > 0) {
            msg = msg + "\n" + ex.getDetails();
        }
        MessageBoxIF messageBox = MessageBoxImpl.create();
        messageBox.setCustomerIds(customerIds);
        messageBox.setIconType(MessageBoxIF.IconType.ERROR);
        messageBox.setButtonType(MessageBoxIF.ButtonType.OK);
        messageBox.setMessage(msg);
        messageBox.setTitle(title);
        showMessageBox(parent, null, messageBox);
    }

    @Override
    public void addDialog(OperationDialogIF operationDialog, String title)
    {
        // The dialog is registered with ClientDialogManager before its title is set and before any
        // popup id is tracked.
        ClientDialogManager.getInstance().addDialog(operationDialog);
        String longDialogTitle = DialogTitle.getDialogTitleLong(operationDialog, title, mainProjectName);
        operationDialog.getDialog().setTitle(longDialogTitle);
        Params params = operationDialog.getParams();
        if (params != null) {
            // Only a non-empty popup id is tracked. If the id is already present, put replaces the
            // earlier dialog and the warning is logged, so the map then points at the newer
            // dialog.
            if (params.getPopupUnique() != null && params.getPopupUnique().length() > 0) {
                LOG.debug("addDialog popupId=" + params.getPopupUnique());
                if (popupDialogs.put(params.getPopupUnique(), operationDialog) != null) {
                    LOG.warn("addDialog window is already registered popupId=" + params.getPopupUnique());
                }
            }
        }
    }

    @Override
    public void removeDialog(OperationDialogIF operationDialog) {
        Params params = operationDialog.getParams();
        if (params != null) {
            // Applies the same non-empty id test as addDialog, then removes whatever entry is
            // stored under that id.
            if (params.getPopupUnique() != null && params.getPopupUnique().length() > 0) {
                LOG.debug("removeDialog popupId=" + params.getPopupUnique());
                popupDialogs.remove(params.getPopupUnique());
            }
        }
        ClientDialogManager.getInstance().removeDialog(operationDialog);
    }

    @Override
    public void onTitleChanged(OperationDialogIF operationDialog, String title) {
        // Uses the same title formula as addDialog, so a renamed dialog keeps the project-name
        // part of its title.
        String longDialogTitle = DialogTitle.getDialogTitleLong(operationDialog, title, mainProjectName);
        operationDialog.getDialog().setTitle(longDialogTitle);
    }

    @Override
    public OperationDialogIF showExistingDialog(String popupId, Params params, AtomicBoolean started) {
        // popupId must not be null, because Hashtable rejects null keys. An unknown id gives null,
        // which the overload below treats as nothing to show.
        OperationDialogIF dialog = popupDialogs.get(popupId);
        if (showExistingDialog(dialog)) {
            LOG.debug("showExistingDialog old window was brought to front popupId=" + popupId);
            // The started flag tells the caller whether an existing window was reused (true) or
            // not (false), alongside the returned dialog or null.
            started.set(true);
            return dialog;
        } else {
            started.set(false);
            return null;
        }
    }

    @Override
    public boolean showExistingDialog(OperationDialogIF operationDialog) {
        // Only a dialog whose getDialog().isWindow() is true can be raised; any other dialog, like
        // null, reports false.
        if (operationDialog != null && operationDialog.getDialog().isWindow()) {
            Window w = operationDialog.getDialog().getWindow();
            w.toFront();
            // Only a Frame has an extended state; other windows are just brought to the front.
            if (w instanceof Frame) {
                Frame frame = (Frame) w;
                int state = frame.getExtendedState();
                // Clearing only the ICONIFIED bit keeps the other state bits. For example,
                // ICONIFIED|MAXIMIZED_BOTH (1|6 = 7) becomes 6, so the window comes back
                // maximized.
                state &= ~Frame.ICONIFIED;
                frame.setExtendedState(state);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isVisible(OperationDialogIF operationDialog) {
        // Reports every dialog as visible, whatever its actual window state.
        return true;
    }
}
