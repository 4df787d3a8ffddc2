/*
 * Hosts an operation dialog in an InternalWindow, which this class reports as no window: isWindow
 * is false and getWindow returns null. The title bar buttons always include close, plus
 * externalize and maximize on request. The constructor switches off the resizable, maximizable,
 * iconifiable and movable flags. Default closing is disabled, and the close action forwards to the
 * operation dialog's closeConditional. The no-resize answer comes from the operation dialog once
 * one is set, and from the superclass until then.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;
import com.siemens.lanbeto.concert.tsc.gui.window.InternalWindow;
import com.siemens.lanbeto.concert.tsc.gui.window.TitleBarButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.EnumSet;

import javax.swing.AbstractAction;
import javax.swing.WindowConstants;

/**
 * An {@link InternalWindow} containing a {@link DialogPane}.
 * @see OperationDialogImpl
 */
public class OperationDialogInternal extends InternalWindow implements DialogIF {
	
	private static final long serialVersionUID = 1L;

	protected OperationDialogImpl operationDialog;

	public OperationDialogInternal(Object parent, boolean modal, boolean externalizable,
			boolean maximizable, boolean useScrollPane, String customerIds) {
		// getButtons is static because it runs as a superclass constructor argument.
		super(parent, modal, getButtons(externalizable, maximizable), customerIds);

		setClosable(true);
		setResizable(false); 
		setMaximizable(false);
		setIconifiable(false);
		setMovable(false);
		
		RootPanel rootPanel = SwingViewImpl.createRootPanel();
		// Gives getDialogPane, getContentPanePanel and isUseScrollPane the DialogPane they read
		// back by cast.
		this.setContentPane(new DialogPane(rootPanel, useScrollPane, customerIds));

		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		setCloseAction( new AbstractAction() {
			private static final long serialVersionUID = 1L;
			
			public void actionPerformed(ActionEvent e) {
				// The field is read when the action fires, so setOperationDialog must have been
				// called by then.
				operationDialog.closeConditional();
			}
		});
	}

	/**
	 * Starts from CLOSE and adds the optional buttons; for example, externalizable=true and
	 * maximizable=false yields CLOSE and EXTERNALIZE.
	 */
	private static EnumSet<TitleBarButton.Type> getButtons(boolean externalizable, boolean maximizable) {
		EnumSet<TitleBarButton.Type> set = EnumSet
				.of(TitleBarButton.Type.CLOSE);
		if (externalizable) {
			set.add(TitleBarButton.Type.EXTERNALIZE);
		}
		if (maximizable) {
			set.add(TitleBarButton.Type.MAXIMIZE);
		}
		return set;
	}

	public void setOperationDialog(OperationDialogImpl operationDialog) {
		this.operationDialog = operationDialog;
	}

	@Override
	public OperationDialogImpl getOperationDialog() {
		return operationDialog;
	}

	public boolean isUseScrollPane() {
		// Answers from the DialogPane, where the flag was fixed at construction.
		return getDialogPane().isUseScrollPane();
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
		return false;
	}

	@Override
	public Window getWindow() {
		return null;
	}

	@Override
	public Component getPrintComponent() {
		// Printing uses the rootPane field rather than this component, the same field that
		// setContentPaneSize sizes.
		return rootPane;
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
	public void setContentPaneSize(Dimension preferredSize) {
		// Sizes the rootPane field rather than the DialogPane, unlike the window variants.
		rootPane.setPreferredSize(preferredSize);
	}

	@Override
	public boolean isNoResize() {
		// Before an operation dialog is attached, the superclass decides.
		if(operationDialog != null)
		{
		    return operationDialog.isNoResize();
		}
		else
		{
		    return super.isNoResize() ;
		}
	}
	
	@Override
	public String toString() {
        // Shows only the operation dialog, or "null" while none is set.
        return String.valueOf(operationDialog);
	}
	
}
