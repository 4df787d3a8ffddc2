/*
 * Hosts an operation dialog in a top-level, non-modal JFrame with a StatusRootPane and a
 * DialogPane as content pane. Showing and closing map directly to setVisible and dispose; unlike
 * the JDialog variant, no owner window is disabled or re-enabled. The window's close control is
 * diverted to the operation dialog's closeConditional. The image icon is both stored and applied
 * as the frame's icon image.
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

import javax.swing.JFrame;

public class OperationDialogFrame extends JFrame implements DialogIF {
    private static final long serialVersionUID = 1L;

    private OperationDialogImpl operationDialog;
    private SyncImageIcon imageIcon = null;

    public OperationDialogFrame(boolean useScrollPane, String customerIds) {
        
        // Installed before the content pane, so the DialogPane lands in this root pane and
        // getRootPane's cast holds.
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
        return false;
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
    protected void processWindowEvent(WindowEvent event) {
        // The close request goes to the operation dialog, which needs to have been set beforehand;
        // other window events follow the default handling.
        if (event.getID() == WindowEvent.WINDOW_CLOSING) {
            operationDialog.closeConditional();
        }
        else {
            super.processWindowEvent(event);
        }
    }

    @Override
    public void showDialog() {
        setVisible(true);
    }

    @Override
    public void closeDialog() {
        dispose();
    }
    
    
	@Override
	public void setImageIcon(SyncImageIcon imageIcon) {
		// A null icon clears the frame's icon image as well as the stored value, so getImageIcon
		// and the frame stay in step.
		this.imageIcon = imageIcon;
		if (imageIcon != null) {
	        this.setIconImage(imageIcon.getImage());
		}else {
	        this.setIconImage(null);
		}
	}
	
	@Override
	public SyncImageIcon getImageIcon() {
		return imageIcon;
	}

    @Override
    public String toString() {
        // String.valueOf prints "null" while no operation dialog has been set.
        return String.valueOf(operationDialog) + " " + super.toString();
    }
}
