/*
 * Hosts an operation dialog in a parentless ExternalWindowFrame whose title bar offers maximize,
 * minimize and close, plus internalize when requested. The default window close is disabled. Both
 * the title bar close action and the public closeConditional forward to the operation dialog's
 * closeConditional, which decides whether the window really closes. The content pane is a
 * DialogPane around a new RootPanel, read back by cast in getDialogPane and getContentPanePanel.
 * setOperationDialog must be called before any of these close paths is used.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;
import com.siemens.lanbeto.concert.tsc.gui.window.ExternalWindowFrame;
import com.siemens.lanbeto.concert.tsc.gui.window.TitleBarButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.EnumSet;

import javax.swing.AbstractAction;
import javax.swing.WindowConstants;

public class OperationDialogExternalFrame extends ExternalWindowFrame implements DialogIF,
		OperationDialogExternalIF {
	private static final long serialVersionUID = 1L;

	protected OperationDialogImpl operationDialog;

	public OperationDialogExternalFrame(boolean modal,
			boolean internalizable, boolean useScrollPane, String customerIds) {
		// getButtons is static because it must run before the superclass constructor returns.
		super(modal, getButtons(internalizable), customerIds);
		// Stops the window from closing by itself; the close action below decides instead.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		setCloseAction(new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Reads the field at the moment of the click, so an operation dialog set after
				// construction is used.
				operationDialog.closeConditional();
			}
		});

		RootPanel rootPanel = SwingViewImpl.createRootPanel();
		this.setContentPane(new DialogPane(rootPanel, useScrollPane, customerIds));
	}

	/**
	 * Adds MINIMIZE to the buttons of the dialog variant. For example, internalizable=false gives
	 * MAXIMIZE, MINIMIZE and CLOSE, and true adds INTERNALIZE.
	 */
	private static EnumSet<TitleBarButton.Type> getButtons(boolean internalizable) {
		if(internalizable)
		{
		    return EnumSet.of(TitleBarButton.Type.INTERNALIZE, TitleBarButton.Type.MAXIMIZE, TitleBarButton.Type.MINIMIZE,
                        TitleBarButton.Type.CLOSE);
		}
		else
		{
		    return EnumSet.of(TitleBarButton.Type.MAXIMIZE, TitleBarButton.Type.MINIMIZE,
		                TitleBarButton.Type.CLOSE);
		}
	}

	@Override
	public void setOperationDialog(OperationDialogImpl operationDialog) {
		this.operationDialog = operationDialog;
	}

	@Override
	public OperationDialogImpl getOperationDialog() {
		return operationDialog;
	}

	@Override
	public RootPanel getContentPanePanel() {
		return getDialogPane().getRootPanel();
	}

	@Override
	public DialogPane getDialogPane() {
		return (DialogPane) getContentPane();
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
	public Component getPrintComponent() {
		return this;
	}

	@Override
	public void setContentPaneSize(Dimension preferredSize) {
        // Sizes the DialogPane, so any toolbars and the border are part of the preferred size.
        getContentPane().setPreferredSize(preferredSize);
	}
    
    /**
     * delegates to the OperationDialog
     * @see OperationDialogImpl#closeConditional
     */
    @Override
    public void closeConditional() {
        operationDialog.closeConditional();
    }
    
    @Override
    public String toString() {
        // Shows only the operation dialog, or "null" while none is set.
        return String.valueOf(operationDialog);
    }
}
