/*
 * Lists the dialogs reported by RemoteDlg in an admin table and lets an operator unlock one of
 * them in two steps. onStart and onRefresh rebuild the table from DialogInfo records. onUnlock
 * takes the single selected row and builds a "start" command line naming the UnlockExecuteSeq
 * sequence, with the dialog's identifying values as parameters, and returns it as invoke
 * arguments. onUnlockExecute reads those values back from the request's cookie values by the same
 * parameter names and passes them to RemoteDialogManager.unlock before closing the dialog.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.tsc.refresh.DialogInfo;
import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
import com.siemens.lanbeto.concert.tsc.refresh.TSCClientInfo;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValue;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValues;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Administration: unlock dialogs.
 */
public class UnlockDlg extends AdminOp {
	private static final Logger LOG = LoggerFactory.getLogger(UnlockDlg.class.getName());

	/**
	 * Parameter names shared by both steps: onUnlock adds each value under its name and
	 * onUnlockExecute looks it up under the same name, so the two must stay identical.
	 */
	private static final String PARAM_SUBSYSTEM_ID = "subsystemId";

	private static final String PARAM_OPERATION_ID = "operationId";

	private static final String PARAM_SEQUENCE_ID = "sequenceId";

	private static final String PARAM_OBJECT_ID = "objectId";

	private static final String PARAM_DIALOG_ID = "dialogId";

	public UnlockDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		super(request, response, tscd);
	}

	public void onStart() {
		LOG.debug("onStart");
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// The table is filled only when the AdminOp/UnlockSeq dialog data could be loaded into the
		// response.
		if (dialogExchangeResponse.loadDialogData(tscd, "AdminOp", "UnlockSeq")) {
			fillTable();
		}
	}

	/**
	 * Rebuilds the table from scratch, removing old rows first so that repeated refreshes do not
	 * duplicate entries. Each DialogInfo gets one row keyed by its list position, so the third
	 * dialog gets key "2". The selection is cleared at the end.
	 */
	private void fillTable() {
		AdminOp.UnlockSeq dataAccess = new AdminOp.UnlockSeq(getFindResponse());
		ArrayList<DialogInfo> dialogInfos = new ArrayList<DialogInfo>();
		RemoteDlg remoteDlg = new RemoteDlg(request, response, tscd);
		remoteDlg.getDialogInfo(dialogInfos);
		XMLTableInput table = dataAccess.getTable();
		table.removeAllRows();
		for (int i = 0; i < dialogInfos.size(); i++) {
			DialogInfo dialogInfo = dialogInfos.get(i);
			int rowIndex = table.appendRow(String.valueOf(i));
			XMLStaticText subsystemId = (XMLStaticText) table.getValue(rowIndex, "SubsystemId", true);
			subsystemId.setValue(dialogInfo.getSubsystemId());
			XMLStaticText operationId = (XMLStaticText) table.getValue(rowIndex, "OperationId", true);
			operationId.setValue(dialogInfo.getOperationId());
			XMLStaticText sequenceId = (XMLStaticText) table.getValue(rowIndex, "SequenceId", true);
			sequenceId.setValue(dialogInfo.getSequenceId());
			// The ObjectId cell is created only when the dialog has an object id; onUnlock treats
			// a missing or null cell as an empty string.
			if (dialogInfo.getObjectId() != null) {
				XMLStaticText objectId = (XMLStaticText) table.getValue(rowIndex, "ObjectId", true);
				objectId.setValue(dialogInfo.getObjectId());
			}
			XMLDateTimeInput start = (XMLDateTimeInput) table.getValue(rowIndex, "Start", true);
			// getStart is taken as epoch milliseconds, which is what java.util.Date(long) expects.
			start.setValue(new XmlDateTime(new Date(dialogInfo.getStart()), 2));
			XMLStaticText title = (XMLStaticText) table.getValue(rowIndex, "Title", true);
			title.setValue(dialogInfo.getTitle());
			XMLStaticText server = (XMLStaticText) table.getValue(rowIndex, "Server", true);
			server.setValue(dialogInfo.getServer());
			XMLStaticText client = (XMLStaticText) table.getValue(rowIndex, "Client", true);
			client.setValue(dialogInfo.getClient());
			XMLStaticText dialogId = (XMLStaticText) table.getValue(rowIndex, "DialogId", true);
			dialogId.setValue(dialogInfo.getDialogId());
			XMLStaticText userId = (XMLStaticText) table.getValue(rowIndex, "UserId", true);
			userId.setValue(dialogInfo.getUserId());
			XMLBooleanInput unlocked = (XMLBooleanInput) table.getValue(rowIndex, "Unlocked", true);
			// The checkbox is true only for LockState.UNLOCKED; every other lock state shows as
			// false.
			unlocked.setValue(dialogInfo.getLockState() == TSCClientInfo.LockState.UNLOCKED);
			XMLNumberInput timeout = (XMLNumberInput) table.getValue(rowIndex, "Timeout", true);
			timeout.setValue(dialogInfo.getTimeout());
		}
		table.setSelectedIndices("");
	}

	public void onRefresh() {
		LOG.debug("onRefresh");
		copyDialogData();
		fillTable();
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// After copying the incoming dialog data and refilling the table, the response is marked
		// as a set-dialog for AdminOp/UnlockSeq.
		dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
		dialogExchangeResponse.setOperationId("AdminOp");
		dialogExchangeResponse.setSequenceId("UnlockSeq");
	}

	/**
	 * Builds a Params for the start command whose connection and user fields hold placeholder
	 * tokens; onUnlock replaces only the host with the row's server value and leaves the other
	 * tokens as they are.
	 */
	private Params getCommonParams() {
		Params params = new Params();
		params.setCommand("start");
		params.setProtocol("%prot%");
		params.setServerName("%server%");
		params.setHost("%host%");
		params.setPort("%port%");
		params.setUserId("%uid%");
		params.setCustomerIds("%cids%");
		params.setControlUserId("%cuid%");
		params.setControlPassword("%cpw%");
		params.setPermissions("%perm%");
		return params;
	}

	public void onUnlock() {
		LOG.debug("onUnlock");
		// The selection is read from the incoming request, whereas fillTable writes into the
		// response.
		AdminOp.UnlockSeq dataAccess = new AdminOp.UnlockSeq(getFindRequest());
		XMLTableInput table = dataAccess.getTable();
		XMLRow[] selection = table.getSelection();
		// Exactly one selected row is required; with no selection or several selected rows, the
		// code falls back to onRefresh, which redraws the table without unlocking anything.
		if (selection != null && selection.length == 1) {
			XMLRow row = selection[0];
			String subsystemId = row.findStaticText("name", "SubsystemId").getValue();
			String operationId = row.findStaticText("name", "OperationId").getValue();
			String sequenceId = row.findStaticText("name", "SequenceId").getValue();
			String dialogId = row.findStaticText("name", "DialogId").getValue();
			// The Server column becomes the host of the command line and overrides the placeholder
			// set in getCommonParams.
			String host = row.findStaticText("name", "Server").getValue();
			XMLStaticText xmlObjectId = row.findStaticText("name", "ObjectId");
			String objectId = null;
			if (xmlObjectId != null && !xmlObjectId.isNull()) {
				objectId = xmlObjectId.getValue();
			}
			// The object id is always added, as an empty string when absent, so that the parameter
			// is present in the command line; onUnlockExecute treats any parameter that cannot be
			// found as invalid.
			if (objectId == null) {
				objectId = "";
			}
			Params params = getCommonParams();
			params.setTopicRef("TSCServerUnlockDlg");
			params.setSequenceId("UnlockExecuteSeq");
			params.setHost(host);
			params.addParam(PARAM_SUBSYSTEM_ID, subsystemId);
			params.addParam(PARAM_OPERATION_ID, operationId);
			params.addParam(PARAM_SEQUENCE_ID, sequenceId);
			params.addParam(PARAM_OBJECT_ID, objectId);
			params.addParam(PARAM_DIALOG_ID, dialogId);
			String invokeArgs = params.getCommandLine();
			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			dialogExchangeResponse.getFirstDialogData(true).setDialogTypeTscInvoke();
			dialogExchangeResponse.getFirstDialogData(true).setInvokeArgs(invokeArgs);
			dialogExchangeResponse.setOperationId("AdminOp");
			dialogExchangeResponse.setSequenceId("UnlockSeq");
			// Requests a refresh of the TSCServer AdminOp/UnlockSeq dialogs once the invoke
			// response has been prepared.
			TSCServer.getServer().refresh("TSCServer", "AdminOp", "UnlockSeq", "",
					3000);
		} else {
			onRefresh();
		}
	}

	/**
	 * Returns the text of the named cookie value, or null when the entry is absent or null. The
	 * null case is logged as an error, and the caller checks every result for null.
	 */
	private String getValue(XMLCookieValues cookieValues, String name) {
		XMLCookieValue cookieValue = cookieValues.findCookieValue("name", name);
		if (cookieValue != null && !cookieValue.isNull()) {
			return cookieValue.getText();
		}
		LOG.error("getValue no cookieValue " + name);
		return null;
	}

	public void onUnlockExecute() {
		LOG.debug("onUnlockExecute");
		XMLCookieValues cookieValues = request.getFirstDialogExchangeRequest(true).getFirstCookie(true)
				.getFirstCookieValues(true);
		String subsystemId = getValue(cookieValues, PARAM_SUBSYSTEM_ID);
		String operationId = getValue(cookieValues, PARAM_OPERATION_ID);
		String sequenceId = getValue(cookieValues, PARAM_SEQUENCE_ID);
		String dialogId = getValue(cookieValues, PARAM_DIALOG_ID);
		String objectId = getValue(cookieValues, PARAM_OBJECT_ID);
		// The unlock is attempted only when all five values were found; otherwise only an error is
		// logged. In both cases the dialog is closed below.
		if (subsystemId != null && operationId != null && sequenceId != null && dialogId != null && objectId != null) {
			// unlock takes objectId before dialogId, which is the reverse of the order in which
			// they are read above.
			RemoteDialogManager.getInstance().unlock(subsystemId, operationId, sequenceId, objectId, dialogId);
		} else {
			LOG.error("onUnlockExecute invalid parameters " + cookieValues.toString());
		}
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		dialogExchangeResponse.getFirstDialogData(true).setDialogTypeClose();
		dialogExchangeResponse.setOperationId("AdminOp");
		dialogExchangeResponse.setSequenceId("UnlockSeq");
	}
}
