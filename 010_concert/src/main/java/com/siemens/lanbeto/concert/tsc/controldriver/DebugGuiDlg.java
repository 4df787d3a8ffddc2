package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuEntry;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.awt.event.ActionEvent;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Set;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DebugGuiDlg extends DebugGuiOp {
	private final static Logger LOG = LoggerFactory.getLogger(DebugGuiDlg.class.getName());

	private static final String DISABLED = "disabled";

	public DebugGuiDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		super(request, response, tscd);
	}

	public boolean onStart() {
		LOG.debug("onStart");

		// The result must be a dialog definition, regardless of the data in the request
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		dialogExchangeResponse.loadDialogData(tscd, "DebugGuiOp", "DebugGuiSeq");

		// Define data access to elements of the dialog
		DebugGuiOp.DebugGuiSeq dataAccess = new DebugGuiOp.DebugGuiSeq(getFindResponse());

		// Fill the start table
		XMLTableInput componentTable = dataAccess.getComponentTable();
		fillComponentTable(componentTable);

		// The session is removed again in onClose; the other handlers look it up by the id sent
		// back here.
		String sessionId = SessionManager.getInstance().createSession(new DebugGuiSession(), true, 150000);
		dialogExchangeResponse.setSessionId(sessionId);
		return true;
	}

	public boolean onRefresh() {
		LOG.debug("onRefresh");
		copyDialogData(false);
		copySessionId();
		response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
		response.getFirstDialogExchangeResponse(true).setSequenceId("DebugGuiSeq");
		// A refresh keeps the current dialog unchanged and carries the session id forward.
		response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setIgnoreRefresh(true);
		response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeNothing();
		return true;
	}

	public boolean onClose() {
		LOG.debug("onClose");

		copyDialogData(false);

		String sessionId = request.getFirstDialogExchangeRequest(true).getSessionId();
		// After this, further requests with this id take the missing-session path.
		SessionManager.getInstance().deleteSession(sessionId);

		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
		
		// Refresh registrations are dropped before the dialog is closed.
		dialogData.setRemoveRefreshClientAll();
		dialogData.setDialogTypeClose();
		dialogExchangeResponse.setOperationId("DebugGuiOp");
		dialogExchangeResponse.setSequenceId("DebugGuiSeq");
		return true;
	}

	/**
	 * Fill the component table display with values derived from the internal registry
	 */
	private void fillComponentTable(XMLTableInput componentTable) {
		// Get the names of the internal registry
		Set<String> names = MenuRegistry.getInstance().getNames();

		// Copy the names into the display
		for (String name : names) {
			// The row id is the component name itself, so the selected name of this table is the
			// component name.
			int rowIndex = componentTable.appendRow(name);
			XMLStaticText xmlComponent = (XMLStaticText) componentTable.getValue(rowIndex, "Component", true);
			xmlComponent.setValue(name);
		}
	}

	/**
	 * Fill the action table display with values derived from the internal registry
	 */
	private synchronized void fillActionTable(XMLTableInput actionTable, String name, DebugGuiSession session) {
		// Table and session are cleared first, so a null or empty name leaves both empty.
		actionTable.removeAllRows();
		session.clear();
		
		if (name != null && name.length() > 0) {
			// Check if Shift key is pressed
			boolean includeHidden = request.getFirstDialogExchangeRequest(true).getModifiers().contains("shift");
			
			// Get the registered entries
			ArrayList<MenuEntry> menuEntries = MenuRegistry.getInstance().getMenuEntries(name, includeHidden);
			// The stored list must keep the same order as the rows appended below, because row ids
			// are positions in this list.
			session.setMenuEntries(menuEntries);

			// Copy the names into the display
			for (int i=0; i<menuEntries.size(); i++) {
				MenuEntry menuEntry = menuEntries.get(i);
				
				// Create a row
				String id = String.valueOf(i);				
				// A disabled entry gets the row id "disabled" instead of its list index, so
				// onDebugStart can recognise it and ignore the click without touching the session
				// list.
				if (!menuEntry.isEnabled()) {
					id = DISABLED;
				}
				// For enabled entries the row id is the entry's index in the list stored in the
				// session, which onDebugStart parses back to find the entry.
				int rowIndex = actionTable.appendRow(id);

				// Fill the text
				XMLStaticBitmap xmlAction = (XMLStaticBitmap) actionTable.getValue(rowIndex, "Action", true);
				xmlAction.setText(menuEntry.getText());

				// Determine the event type
				if (menuEntry.getTopicRef() != null) {
					xmlAction.setValue("ref:Dialog");
				} else if (menuEntry.getActionListener() != null) {
					xmlAction.setValue("ref:Command");
				} else if (menuEntry.getActionListenerResult() != null) {
					xmlAction.setValue("ref:Command");
				} else {
					xmlAction.setValue("");
				}
			}
		}

		// Clears the selection so no action row from the previous component stays selected after
		// the refill.
		actionTable.setSelectedNames("");
		actionTable.setSelectedIndices("-1");
	}

	public boolean onComponentSelected() {
		LOG.debug("onComponentSelected");
		
		// Get the session
		String sessionId = request.getFirstDialogExchangeRequest(true).getSessionId();
		DebugGuiSession session = SessionManager.getInstance().getSession(DebugGuiSession.class, sessionId);

		// Handle unknown session
		if (session == null) {
			LOG.error("onComponentSelected missing session "+ sessionId);
			response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
			response.getFirstDialogExchangeResponse(true).setSequenceId("DebugGuiSeq");
			response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeNothing();
			return true;
		}

		// Be aware of GUI changes
		copyDialogData();

		// Define data access to elements of the dialog
		DebugGuiOp.DebugGuiSeq dataAccess = new DebugGuiOp.DebugGuiSeq(getFindResponse());

		// Determine the component name
		XMLTableInput componentTable = dataAccess.getComponentTable();
		String name = componentTable.getSelectedNames();

		// Fill the action table according to selected component
		XMLTableInput actionTable = dataAccess.getActionTable();
		fillActionTable(actionTable, name, session);

		// Selection in component table only leads to filling of action table
		response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
		response.getFirstDialogExchangeResponse(true).setSequenceId("DebugGuiSeq");
		response.getFirstDialogExchangeResponse(true).setSessionId(sessionId);
		response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSetDialog();
		return true;
	}

	public boolean onDebugStart() {
		LOG.debug("onDebugStart");

		// Get the session
		String sessionId = request.getFirstDialogExchangeRequest(true).getSessionId();
		DebugGuiSession session = SessionManager.getInstance().getSession(DebugGuiSession.class, sessionId);

		// Handle unknown session
		if (session == null) {
			LOG.error("onDebugStart missing session "+ sessionId);
			response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
			response.getFirstDialogExchangeResponse(true).setSequenceId("DebugGuiSeq");
			response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeNothing();
			return true;
		}

		XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
		
		response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
		response.getFirstDialogExchangeResponse(true).setSequenceId("DebugGuiSeq");

		// Determine the selected action
		DebugGuiOp.DebugGuiSeq dataAccess = new DebugGuiOp.DebugGuiSeq(getFindRequest());
		XMLTableInput actionTable = dataAccess.getActionTable();
		String id = actionTable.getSelectedNames();
		
		// Error detect: disabled menu entry
		if (id != null && id.equals(DISABLED)) {
			dialogData.setDialogTypeNothing();
			return true;
		}
		
		// If table has been filled by the session
		if (id != null && id.length() > 0) {
			try {
				// Access the referenced entry
				int i = Integer.parseInt(id);
				ArrayList<MenuEntry> menuEntries = session.getMenuEntries();
				// The list is null until a component has been selected in this session; an index
				// past its end falls through to the no-change response.
				if (menuEntries != null &&  i < menuEntries.size()) {
					MenuEntry menuEntry = menuEntries.get(i);
					
					// If call to parametrizable dialog
					if (menuEntry.getTopicRef() != null) {
						Params params = new Params(false);
						params.setTopicRef(menuEntry.getTopicRef());
						
						// Set basic configuration
						params.setUserId("%uid%");
						params.setPermissions("%perm%");
						params.setCustomerIds("%cids%");
						
						// Set protocol and host
						try {
							params.setProtocol("local");
							
							String hostname = InetAddress.getLocalHost().getHostName();
							params.setHost(hostname);
						}
						catch (Exception e) {
							LOG.error("onDebugStart exception", e);
							// If the local host name cannot be resolved, "localhost" is used so
							// the command line can still be built.
							params.setHost("localhost");
						}
						
						// Set the option in the text field as a parameter
						if (menuEntry.getText() != null && menuEntry.getText().length() > 0) {
							params.addParam("ActionCommand", menuEntry.getText());
						}

						String commandLine = params.getCommandLine();
						dialogData.setDialogTypeTscInvoke();
						dialogData.setInvokeArgs(commandLine);
						return true;
					}
					// If call to action listener
					else if (menuEntry.getActionListener() != null) {
						// The listener receives a new JPanel as source, id 0 and a null command
						// string; afterwards control falls through to the no-change response.
						ActionEvent event = new ActionEvent(new JPanel(), 0, null);
						menuEntry.getActionListener().actionPerformed(event);
					}
					// If call to action listener which also returns text
					else if (menuEntry.getActionListenerResult() != null) {
						MenuRegistry.ActionListenerResult actionListener = menuEntry.getActionListenerResult();
						if (actionListener != null) {
							String result = actionListener.actionPerformed();
							// A null result is shown as an empty message box.
							if (result == null) {
								result = "";
							}
							
							// If result string is short, show TSCMessageBox with OK button
							if (result.length() < 200) {
								TSCMessageBox box = new TSCMessageBox(request);
								box.createMessageBoxOk(response, result, "", null);
								
								copySessionId();
							}
							// Else show result in a full Text dialog
							else {
								response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, "DebugGuiOp", "TextDlgSeq");
								DebugGuiOp.TextDlgSeq textDialog = new DebugGuiOp.TextDlgSeq(getFindResponse());
								XMLTextInput text = textDialog.getText();
								// The result is escaped before it is placed into the text element.
								text.setValue(StringUtil.escape(result));
								
								copySessionId();
							}
							
							return true;
						}
					}
				}
			} catch (NumberFormatException e) {
				LOG.error("onDebugStart exception", e);
			}
		}

		copySessionId();
		dialogData.setDialogTypeNothing();
		return true;
	}
}
