/*
 * Shows a selection menu of operations in its own dialog and builds the request for that menu's
 * content. getRequest wraps a new GetControlDataRequest in a Request, filled only with the
 * subsystem and object ids from params. showOperationSelectionMenu takes a control-data response,
 * asks the view for a frame, fills it with a MenuPanel built from that response and registers the
 * dialog with the view before showing it. The parent, view and params given to the constructor are
 * passed on to every frame and panel it creates.
 */
package com.siemens.lanbeto.concert.tsc.gui.menu;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.GetControlDataRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.GetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlMenu {
	private final static Logger LOG = LoggerFactory.getLogger(ControlMenu.class.getName());

	/**
	 * Owner of the menu, passed to frame creation and to MenuPanel, and resolved to a frame for
	 * centering.
	 */
	private final Object parent;
	private final ViewIF view;
	private final Params params;

	public ControlMenu(final Object parent, final ViewIF view, final Params params) {
		LOG.debug("ctor params=" + params);
		this.parent = parent;
		this.view = view;
		this.params = params;
	}

	public OperationDialogIF showOperationSelectionMenu(final GetControlDataResponse controlDataResponse) {
		LOG.debug("showOperationSelectionMenu");

		// These fixed ids name the menu dialog itself, not any operation later chosen in it, and
		// the host serves as its operation object id.
		final String subsystemId = "OperationSelectionMenu";
		final String operationId = "OperationSelectionMenuOp";
		final String sequenceId = "OperationSelectionMenuSeq";
		final String operationObjectId = params.getHost();

		// The context takes user, customers, permissions and dashboard settings from params plus
		// the fixed ids above; its other positions get empty strings, null or false.
		final DialogContext dialogContext = new DialogContext(params.getTocaId(), params.getUserId(),
			params.getCustomerIds(), params.getPermissions(), "", null, "", false,
			params.isDashboard(), params.getDashboardId(), subsystemId, operationId, sequenceId, null, null,
			operationObjectId, null, false, false);
		final OperationDialogIF operationDialog = view.createFrame(parent, dialogContext, params, true);
		final DialogIF dialog = operationDialog.getDialog();
		final MenuPanel menu = new MenuPanel(parent, view, params, controlDataResponse);
		// The icon comes from the menu panel, so the dialog shows the same Run.png as the panel
		// reports.
		dialog.setImageIcon(menu.getImageIcon());
		final JPanel containerPanel = dialog.getContentPanePanel().getContainerPanel();

		containerPanel.setLayout(new BoxLayout(containerPanel, BoxLayout.Y_AXIS));
		containerPanel.add(menu);

		// Packing first sizes the window to the menu's preferred size, so centering on the
		// parent's frame uses the final size.
		if (dialog.isWindow()) {
			dialog.getWindow().pack();
			Util.centerComponent(Util.getFrame(parent), dialog.getWindow());
		}

		// The title is the localized selection-menu text, plus " - " and the params title when
		// that is non-empty.
		view.addDialog(operationDialog, menu.getTitle(params.getTitle()));
		operationDialog.showDialog();

		return operationDialog;
	}

	/**
	 * Each call builds a new request; only subsystem id and object id are set, from the params
	 * given to the constructor.
	 */
	public Request getRequest() {
		final Request request = new Request();
		final GetControlDataRequest controlDataRequest = new GetControlDataRequest();

		request.setGetControlDataRequest(controlDataRequest);
		controlDataRequest.setSubsystemId(params.getSubsystemId());
		controlDataRequest.setOperationObjectId(params.getObjectId());

		return request;
	}
}
