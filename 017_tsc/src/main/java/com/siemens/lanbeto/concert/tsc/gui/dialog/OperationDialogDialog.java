/*
 * Hosts an operation dialog in a Swing JDialog owned by the given window, with a StatusRootPane
 * and a DialogPane as content pane. It reports itself as a modal window, but the modality is
 * emulated: showDialog disables the owner, and closeDialog re-enables it and brings it to the
 * front. A click on the window's close control is routed to the associated OperationDialogImpl
 * instead of closing the dialog directly. setOperationDialog must therefore be called before the
 * user can close the window.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class OperationDialogDialog extends JDialog implements DialogIF {
    private static final long serialVersionUID = 1L;

    private OperationDialogImpl operationDialog;

    public OperationDialogDialog(Window frame, boolean useScrollPane, String customerIds) {
        super(frame);
        
        // The content pane set next lives inside this root pane, and getRootPane relies on it
        // being a StatusRootPane when it casts.
        this.setRootPane(new StatusRootPane());
        
        RootPanel rootPanel = SwingViewImpl.createRootPanel();
        this.setContentPane(new DialogPane(rootPanel, useScrollPane, customerIds));
    }

    public void setOperationDialog(OperationDialogImpl operationDialog) {
        this.operationDialog = operationDialog;
    }

    @Override
    public RootPanel getContentPanePanel() {
        return getDialogPane().getRootPanel();
    }

    @Override
    public void setContentPaneSize(Dimension preferredSize) {
        // Sets the preferred size of the DialogPane, so the size includes any toolbars and the
        // border.
        getContentPane().setPreferredSize(preferredSize);
    }

    @Override
    public boolean isModalDialog() {
        // The JDialog(Window) constructor used above creates a modeless dialog, so this answer
        // rests on showDialog disabling the owner rather than on Swing modality.
        return true;
    }

    @Override
    public boolean isWindow() {
        return true;
    }

    @Override
    public Window getWindow() {
        return this;
    }

    @Override
    public StatusRootPane getRootPane() {
        return (StatusRootPane)super.getRootPane();
    }

    @Override
    public DialogPane getDialogPane() {
        return (DialogPane)getContentPane();
    }

    @Override
    public OperationDialogImpl getOperationDialog() {
        return operationDialog;
    }

    @Override
    public Component getPrintComponent() {
        return this;
    }

    @Override
    public void closeDialog() {
        // Re-enables the owner that showDialog disabled before disposing, and raises it so it is
        // in front again once this dialog is gone.
        Window owner = getOwner();
        owner.setEnabled(true);
        owner.toFront();
        super.dispose();
    }

    @Override
    protected void processWindowEvent(WindowEvent event) {
        // WINDOW_CLOSING is swallowed here and handed to the operation dialog, which decides
        // whether to close; all other window events take the default path.
        if (event.getID() == WindowEvent.WINDOW_CLOSING) {
            operationDialog.closeConditional();
        }
        else {
            super.processWindowEvent(event);
        }
    }

    @Override
    public void showDialog() {
        // setVisible returns at once on this modeless dialog, so the owner is disabled only after
        // the dialog is already showing.
        setVisible(true);
        Window owner = getOwner();
        owner.setEnabled(false);
    }
    

	@Override
	public void setImageIcon(SyncImageIcon imageIcon) {
	}

	@Override
	public SyncImageIcon getImageIcon() {
		return null;
	}

    @Override
    public String toString() {
        // String.valueOf yields "null" while no operation dialog has been set.
        return String.valueOf(operationDialog) + " " + super.toString();
    }
}
