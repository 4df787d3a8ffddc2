/*
 * Hosts a nested operation dialog inside a plain JPanel created by createView, so createView must
 * run before loadDialogLayout casts the component to JPanel. Outside design mode, loadDialogLayout
 * turns the layout's invoke arguments into Params, replaces context values in them, verifies them,
 * and has an InternalClient fill the panel and return the dialog kept in the field. Any
 * CommunicationException on that path is logged and shown as status text in a RootPanel inside the
 * panel. In design mode the panel only shows a grey placeholder label. When the parent is a tabbed
 * pane, the tab title and tooltip come from the layout.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.control.InternalClient;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.JTabbedPaneEx;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.EmbeddedDialog;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of an EmbeddedDialog.
 */
public class EmbeddedDialogImpl extends ComponentImpl {
	private static final Logger LOG = LoggerFactory.getLogger(EmbeddedDialogImpl.class.getName());

	/**
	 * Stays null in design mode and whenever parsing, verification or invocation throws, so
	 * getDialog callers must handle null.
	 */
	private OperationDialogIF dialog = null;

	/**
	 * C'tor.
	 *
	 * @param context
	 *            dialog context
	 * @param embeddedDialog
	 *            EmbeddedDialog
	 * @param parentId
	 *            parent id
	 */
	public EmbeddedDialogImpl(DialogContext context, EmbeddedDialog embeddedDialog, String parentId) {
		super(context, "EmbeddedDialog", embeddedDialog, parentId);
	}

	/**
	 * @see ComponentImpl#createView(java.awt.Component)
	 */
	@Override
	public void createView(Component container) {
		LOG.debug("createView");

		create(container, new JPanel(), false);
	}

	@Override
	public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
		// empty
	}

	/**
	 * Get embedded dialog.
	 * 
	 * @return embedded dialog
	 */
	public OperationDialogIF getDialog() {
		return dialog;
	}

	/**
	 * @see ComponentImpl#loadDialogLayout(java.util.Hashtable)
	 */
	@Override
	public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout");

		EmbeddedDialog embeddedDialogLayout = (EmbeddedDialog) dialogLayout;
		JPanel panel = (JPanel) component;

		if (!context.isDesignMode()) {
			try {
				// create parameters
				String invokeArgs = embeddedDialogLayout.getInvokeArgs();
				Params params = new Params();
				// A parse failure is thrown here and caught below, so the user sees the
				// internal-error text and the raw arguments go to the status details.
				if (!params.parseCommandLine(invokeArgs, true)) {
					throw new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE,
							null, Util.getNlsText("tscclient.msg.internalError"), "Invalid parameters " + invokeArgs);
				}
				// All substitutions run before verify, so verification checks the final values
				// rather than the raw argument text.
				params.replaceTopicRef();
				params.replaceDataSourceIds(context.getDefaultDataSourceId());
				params.replaceTocaVariables();
				params.replaceContextVariable("uid", "%System.AktUser%", context.getUserId());
				params.replaceContextVariable("perm", "%System.Permissions%", context.getPermissions());
				params.replaceContextVariable("cids", "%System.CustomerIds%", context.getCustomerIds());
				if (!params.verify()) {
					throw new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE,
							null, Util.getNlsText("tscclient.msg.internalError"), "Invalid parameters " + params.toString());
				}

				// The embedded dialog is invoked with the enclosing operation dialog as its
				// container and a client built on that dialog's view.
				OperationDialogIF containerDialog = getImplRoot().getOperationDialog();
				ViewIF view = containerDialog.getView();
				InternalClient client = new InternalClient(view);

				dialog = client.invoke(containerDialog, panel, params);
			} catch (CommunicationException ex) {
				LOG.error("loadDialogLayout exception", ex);
				// Only a FAILURE_STATUS result is shown as a non-error status; a null result or
				// FAILURE counts as an error.
				boolean error = ex.getResult() == null || ex.getResult() != ResponseResultEnum.FAILURE_STATUS;
				setStatusText(ex.getLocalizedMessage(), ex.getDetails(), error);
			}
		} else {
			panel.setBackground(Color.lightGray);
			panel.add(new JLabel("Embedded Dialog"));
		}

		if (parent instanceof TabbedPaneImpl) {
			JTabbedPaneEx tabbedPane = (JTabbedPaneEx) parent.component;

			int index = tabbedPane.indexOfComponent(component);
			// Title and tooltip are changed only when set and non-empty, so an empty text keeps
			// the tab's existing title; mnemonic markers are stripped from the title.
			if (embeddedDialogLayout.isSetText() && embeddedDialogLayout.getText().length() > 0) {
				tabbedPane.setTitleAt(index, Util.getStringWithoutMnemonics(embeddedDialogLayout.getText()));
			}
			if (embeddedDialogLayout.isSetTooltip() && embeddedDialogLayout.getTooltip().length() > 0) {
				String tooltip = embeddedDialogLayout.getTooltip();
				tabbedPane.setToolTipTextAt(index, tooltip);
			}
		}
	}

	private void setStatusText(String text, String tooltip, boolean error) {
		JPanel panel = (JPanel) component;
		// If the panel already holds exactly one RootPanel, the status goes into it. Otherwise the
		// panel is cleared and a fresh RootPanel is placed in the centre of a BorderLayout, which
		// discards any partly built content.
		if (panel.getComponentCount() == 1 && panel.getComponent(0) instanceof RootPanel) {
			RootPanel embeddedRootPanel = (RootPanel) panel.getComponent(0);
			embeddedRootPanel.setStatusText(text, tooltip, error, context.getCustomerIds());
		} else {
			panel.removeAll();
			panel.setBorder(null);
			panel.setLayout(new BorderLayout());
			RootPanel embeddedRootPanel = SwingViewImpl.createRootPanel();
			panel.add(embeddedRootPanel, BorderLayout.CENTER);
			embeddedRootPanel.setStatusText(text, tooltip, error, context.getCustomerIds());
		}
	}
}
