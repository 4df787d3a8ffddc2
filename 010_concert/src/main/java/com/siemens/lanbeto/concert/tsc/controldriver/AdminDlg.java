/*
 * Builds an admin table of the remote dialogs that RemoteDialogManager reports, and lets the user
 * unlock or refresh the dialog in a selected row. onStart loads the dialog data and fills the
 * table. onRefresh rebuilds the table and marks the reply as an update of the AdminOp/AdminSeq
 * dialog. onUnlock, onRefreshAll and onRefreshObj read the one selected row from the request, pass
 * its ids to RemoteDialogManager, and then call onRefresh. The text that fillTable writes into
 * cells is what these handlers read back, so the two must agree.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.tsc.refresh.DialogInfo;
import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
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
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AdminDlg refresh dialog list
 */
public class AdminDlg extends AdminOp {
	private static final Logger LOG = LoggerFactory.getLogger(AdminDlg.class.getName());

	/**
	 * Constructor
	 * 
	 * @param request
	 *            Context request
	 * @param response
	 *            Context response
	 * @param tscd
	 *            TSCD
	 */
	public AdminDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		super(request, response, tscd);
	}

	/**
	 * On start
	 */
	public void onStart() {
		LOG.debug("onStart");

		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// The table is filled only when loadDialogData returns true; otherwise the response gets
		// no rows from this class.
		if (dialogExchangeResponse.loadDialogData(tscd, "AdminOp", "AdminSeq"))
			fillTable();
	}

	/**
	 * Fill data table
	 */
	private void fillTable() {
		// The table is read from the response side because this is the table sent back, while the
		// action handlers read the request side.
		AdminSeq dataAccess = new AdminSeq(getFindResponse());

		ArrayList<DialogInfo> adminInfos = new ArrayList<DialogInfo>();
		// getAdminInfo fills the passed list in place; if it adds nothing, the loop below appends
		// no rows.
		RemoteDialogManager.getInstance().getAdminInfo(adminInfos);

		XMLTableInput table = dataAccess.getTable();
		// Clearing first keeps rows from an earlier fill from staying in the table next to the new
		// ones.
		table.removeAllRows();

		for (int i = 0; i < adminInfos.size(); i++) {
			DialogInfo adminInfo = adminInfos.get(i);
			// TSCServer entries are not listed
			if (!adminInfo.getSubsystemId().equals("TSCServer")) {
				// The row key is the index into adminInfos, not a running row count, so skipped
				// TSCServer entries leave gaps: for entries A, TSCServer, B the keys are "0" and
				// "2".
				int rowIndex = table.appendRow(String.valueOf(i));
	
				XMLStaticText subsystemId = (XMLStaticText)table.getValue(rowIndex,"SubsystemId", true);
				subsystemId.setValue(adminInfo.getSubsystemId());
	
				XMLStaticText operationId = (XMLStaticText)table.getValue(rowIndex,"OperationId", true);
				operationId.setValue(adminInfo.getOperationId());
	
				XMLStaticText sequenceId = (XMLStaticText)table.getValue(rowIndex,"SequenceId", true);
				sequenceId.setValue(adminInfo.getSequenceId());
	
				XMLStaticText objectId = (XMLStaticText)table.getValue(rowIndex,"ObjectId", true);
				// A null object id is shown as "-" and an empty one as "(empty)", so the two cases
				// stay distinct; onUnlock maps both back before unlocking.
				if (adminInfo.getObjectId() != null) {
					if (adminInfo.getObjectId().length() > 0)
						objectId.setValue(adminInfo.getObjectId());
					else objectId.setValue("(empty)");
				}
				else objectId.setValue("-");
				
				String[] additionalObjectIds = adminInfo.getAdditionalObjectIds();
				// The AddIds and SingleIds cells are set only when these collections are non-null;
				// otherwise the code does not touch them.
				if (additionalObjectIds != null) {
					XMLStaticText addIds = (XMLStaticText)table.getValue(rowIndex, "AddIds", true);
					addIds.setValue(StringUtil.createCSVString(additionalObjectIds, false));
				}
	
				Set<String> singletonObjectIds = adminInfo.getSingletonObjectIds();
				if (singletonObjectIds != null) {
					XMLStaticText singleIds = (XMLStaticText)table.getValue(rowIndex, "SingleIds", true);
					singleIds.setValue(StringUtil.createCSVString(singletonObjectIds, false));
				}
				
				XMLDateTimeInput start = (XMLDateTimeInput)table.getValue(rowIndex,"Start", true);
				// getStart is passed to java.util.Date, which treats it as milliseconds since the
				// epoch.
				start.setValue(new XmlDateTime(new Date(adminInfo.getStart()), 2));
	
				XMLStaticText title = (XMLStaticText)table.getValue(rowIndex,"Title", true);
				title.setValue(adminInfo.getTitle());
	
				XMLStaticText refreshs = (XMLStaticText)table.getValue(rowIndex,"Refreshs", true);
				// Three counters are joined with slashes, in this order: updates, refresh
				// executes, refresh requests. For example, 5, 3 and 7 give "5/3/7".
				refreshs.setValue(adminInfo.getUpdates() + "/" + adminInfo.getRefreshsExecutes() + "/" + adminInfo.getRefreshRequests());
	
				XMLStaticText client = (XMLStaticText)table.getValue(rowIndex,"Hostname", true);
				client.setValue(adminInfo.getClient());
	
				XMLStaticText vmid = (XMLStaticText)table.getValue(rowIndex,"VMId", true);
				vmid.setValue(adminInfo.getVmId());
	
				XMLStaticText dialogId = (XMLStaticText)table.getValue(rowIndex,"DialogId", true);
				dialogId.setValue(adminInfo.getDialogId());
	
				XMLStaticText userId = (XMLStaticText)table.getValue(rowIndex,"UserId", true);
				userId.setValue(adminInfo.getUserId());
	
				XMLStaticText lockState = (XMLStaticText)table.getValue(rowIndex,"LockState", true);
				lockState.setValue(adminInfo.getLockState().toString());
				
				XMLNumberInput timeout = (XMLNumberInput)table.getValue(rowIndex,"Timeout", true);
				timeout.setValue(adminInfo.getTimeout());
			}
		}
		
		// All rows are unselected
		table.setSelectedIndices("");
		
		// the selected refresh interval is applied to the dialog data
		String refreshIntervall = dataAccess.getRefreshInterval().getSelectedNames();
		// A request without a selected interval keeps the dialog's interval.
		if (refreshIntervall == null)
			return;
		// Integer.valueOf throws NumberFormatException for a non-numeric name. The catch logs it
		// and leaves the interval unset, and the rebuilt table is still returned.
		try {
			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			dialogExchangeResponse.getFirstDialogData(true).setRefreshInterval(Integer.valueOf(refreshIntervall));
		}
		catch (Exception ex) {
			LOG.error("fillTable exception " + refreshIntervall, ex);
		}
		
	}

	/**
	 * On refresh
	 */
	public void onRefresh() {
		LOG.debug("onRefresh");
		// This runs before fillTable, which reads its table and refresh interval through the
		// response.
		copyDialogData();
		fillTable();
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// The dialog type and the AdminOp/AdminSeq ids are set after the table is filled, so the
		// reply is addressed back to this same admin dialog.
		dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
		dialogExchangeResponse.setOperationId("AdminOp");
		dialogExchangeResponse.setSequenceId("AdminSeq");
	}

	/**
	 * On unlock
	 */
	public void onUnlock() {
		LOG.debug("onUnlock");

		// The selection comes from the request table, as posted by the client, not from the table
		// being rebuilt.
		AdminSeq dataAccess = new AdminSeq(getFindRequest());

		XMLTableInput table = dataAccess.getTable();
		XMLRow selection[] = table.getSelection();
		if (selection != null) {
			// An action runs only when exactly one row is selected; with no selection or several
			// rows selected, the method just falls through to a refresh.
			if (selection.length == 1) {
				XMLRow row = selection[0];

				// These lookups expect the cells that fillTable always writes; ObjectId is read
				// more carefully below because it may be absent or null.
				String subsystemId = row.findStaticText("name", "SubsystemId").getValue();
				String operationId = row.findStaticText("name", "OperationId").getValue();
				String sequenceId = row.findStaticText("name", "SequenceId").getValue();
				String dialogId = row.findStaticText("name", "DialogId").getValue();
				String objectId = null;
				XMLStaticText xmlObjectId = row.findStaticText("name", "ObjectId");
				// A missing or null ObjectId cell leaves objectId as null.
				if ((xmlObjectId != null) && !xmlObjectId.isNull())
					objectId = xmlObjectId.getValue();
				// The display placeholders from fillTable map back to null and empty.
				if ("-".equals(objectId))
					objectId = null;
				else if ("(empty)".equals(objectId))
					objectId = "";

				RemoteDialogManager.getInstance().unlock(subsystemId, operationId, sequenceId, objectId, dialogId);
			}
		}
		// The refresh runs whether or not an unlock happened, so the reply always shows the
		// current lock states.
		onRefresh();
	}

	/**
	 * On refreshAll
	 */
	public void onRefreshAll() {
		LOG.debug("onRefreshAll");

		AdminSeq dataAccess = new AdminSeq(getFindRequest());

		XMLTableInput table = dataAccess.getTable();
		XMLRow selection[] = table.getSelection();
		if (selection != null) {
			if (selection.length == 1) {
				XMLRow row = selection[0];

				// Only the subsystem, operation and sequence ids are read here; the row's object
				// and dialog ids are not passed on.
				String subsystemId = row.findStaticText("name", "SubsystemId").getValue();
				String operationId = row.findStaticText("name", "OperationId").getValue();
				String sequenceId = row.findStaticText("name", "SequenceId").getValue();

				// The two 100 values are fixed arguments to refreshAll and do not depend on the
				// selected row.
				RemoteDialogManager.getInstance().refreshAll(subsystemId, operationId, sequenceId, 100, 100);
			}
		}
		onRefresh();
	}

	/**
	 * On refreshObj
	 */
	public void onRefreshObj() {
		LOG.debug("onRefreshObj");

		AdminSeq dataAccess = new AdminSeq(getFindRequest());

		XMLTableInput table = dataAccess.getTable();
		XMLRow selection[] = table.getSelection();
		if (selection != null) {
			if (selection.length == 1) {
				XMLRow row = selection[0];

				String subsystemId = row.findStaticText("name", "SubsystemId").getValue();
				String operationId = row.findStaticText("name", "OperationId").getValue();
				String sequenceId = row.findStaticText("name", "SequenceId").getValue();
				String objectId = null;
				// As in onUnlock, a missing or null ObjectId cell leaves objectId null.
				XMLStaticText xmlObjectId = row.findStaticText("name", "ObjectId");
				if ((xmlObjectId != null) && !xmlObjectId.isNull())
					objectId = xmlObjectId.getValue();

				RemoteDialogManager.getInstance().refresh(subsystemId, operationId, sequenceId, objectId, 100, 100, false);
			}
		}
		// As in the other handlers, the table is rebuilt after the call so the reply shows the
		// updated refresh counters.
		onRefresh();
	}
}
