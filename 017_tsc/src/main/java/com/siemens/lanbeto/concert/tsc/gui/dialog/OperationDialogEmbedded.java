package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JComponent;

/**
 * Places an operation dialog inside an existing container instead of a window. The constructor
 * clears the container, removes its border when it is a JComponent, gives it a BorderLayout and
 * centres a StatusRootPane whose content pane is a fresh RootPanel. As no window exists, it
 * reports non-modal, has no Window and no DialogPane, and showDialog does nothing. Closing is
 * delegated to the operation dialog's closeEmbedded. Title and image icon are only stored here for
 * callers to read back.
 */
public class OperationDialogEmbedded implements DialogIF {
	
    /**
     * Must be set through setOperationDialog before closeDialog is called, since closeDialog
     * dereferences it.
     */
    protected OperationDialogImpl operationDialog;
    private StatusRootPane rootPane = new StatusRootPane();
    private String title = null;
    private SyncImageIcon imageIcon = null;

    public OperationDialogEmbedded(Container container) {
        // Anything the container held before is discarded, so the container ends up holding only
        // this dialog's root pane.
        container.removeAll();
        if (container instanceof JComponent) {
            ((JComponent)container).setBorder(null);
        }
        container.setLayout(new BorderLayout());
        container.add(rootPane, BorderLayout.CENTER);
        RootPanel rootPanel = SwingViewImpl.createRootPanel();
        rootPane.setContentPane(rootPanel);
    }

    public void setOperationDialog(OperationDialogImpl operationDialog) {
        this.operationDialog = operationDialog;
    }

    @Override
	public RootPanel getContentPanePanel() {
        // The cast holds as long as the content pane is the RootPanel installed by the
        // constructor.
        return (RootPanel)rootPane.getContentPane();
    }

    @Override
    public void setContentPaneSize(Dimension preferredSize) {
        // Sizes the whole root pane, because there is no DialogPane wrapper here.
        rootPane.setPreferredSize(preferredSize);
    }

    @Override
    public boolean isModalDialog() {
        return false;
    }

    @Override
    public boolean isWindow() {
        return false;
    }

    @Override
    public Window getWindow() {
        return null;
    }

    @Override
    public OperationDialogImpl getOperationDialog() {
        return operationDialog;
    }

    @Override
    public Component getPrintComponent() {
        return rootPane;
    }

    @Override
    public StatusRootPane getRootPane() {
        return rootPane;
    }

    @Override
    public DialogPane getDialogPane() {
        // Not supported for embedded dialogs
        return null;
    }

    @Override
    public void showDialog() {
        // Do nothing
    }

    @Override
    public void closeDialog() {
        // Closing goes through the operation dialog rather than any window disposal, since this
        // dialog has no window of its own.
        operationDialog.closeEmbedded();
    }
    
    @Override
	public void setImageIcon(SyncImageIcon imageIcon) {
    	this.imageIcon = imageIcon;
	}
    
	@Override
	public SyncImageIcon getImageIcon() {
		return imageIcon;
	}
	
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title;
	}
}
