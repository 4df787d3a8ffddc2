/*
 * Shows which user ids have InfoBar sessions on each client host. fillTable groups the
 * TSCClientInfo entries for InfoBar/InfoBarOp/InfoBarSeq by host name into sets of user ids, then
 * writes one table row per host and user pair. onStart fills the table after loading the UserSeq
 * dialog data, and onRefresh refills it and returns it as a set-dialog.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
import com.siemens.lanbeto.concert.tsc.refresh.TSCClientInfo;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Administration: user sessions.
 */
public class UserDlg extends AdminOp {
	private static final Logger LOG = LoggerFactory.getLogger(UserDlg.class.getName());

	public UserDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		super(request, response, tscd);
	}

	public void onStart() {
		LOG.debug("onStart");
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		if (dialogExchangeResponse.loadDialogData(tscd, "AdminOp", "UserSeq")) {
			fillTable();
		}
	}

	private void fillTable() {
		// Maps each host to its user ids. Because the sets drop repeated ids, a user with several
		// sessions on one host produces a single row. Row order follows the Hashtable's iteration
		// order, which is unspecified.
		Map<String, Set<String>> map = new Hashtable<String, Set<String>>();
		// collect the user ids of the InfoBar sessions per client host
		ArrayList<TSCClientInfo> clientInfos = RemoteDialogManager.getInstance().getClientInfos("InfoBar",
				"InfoBarOp", "InfoBarSeq", null);
		// A null result leaves the map empty, which produces an empty table.
		if (clientInfos != null) {
			for (TSCClientInfo clientInfo : clientInfos) {
				String client = clientInfo.getHostname();
				String userId = clientInfo.getUserId();
				// Sessions with a null or empty user id are skipped, so they never appear as rows.
				if (userId != null && userId.length() > 0) {
					Set<String> userIds = map.get(client);
					if (userIds == null) {
						userIds = new HashSet<String>();
						map.put(client, userIds);
					}
					userIds.add(userId);
				}
			}
		}
		UserSeq dataAccess = new UserSeq(getFindResponse());
		XMLTableInput table = dataAccess.getTable();
		// Old rows are removed first so that a refresh replaces the contents rather than appending
		// to them.
		table.removeAllRows();
		for (Iterator<Map.Entry<String, Set<String>>> iter = map.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, Set<String>> entry = iter.next();
			String client = entry.getKey();
			for (String userId : entry.getValue()) {
				int rowIndex = table.appendRow();
				XMLStaticText xmlClient = (XMLStaticText) table.getValue(rowIndex, "Client", true);
				xmlClient.setValue(client);
				XMLStaticText xmlUserId = (XMLStaticText) table.getValue(rowIndex, "UserId", true);
				xmlUserId.setValue(userId);
			}
		}
		// The selection is cleared after the rebuild.
		table.setSelectedIndices("");
	}

	public void onRefresh() {
		LOG.debug("onRefresh");
		copyDialogData();
		fillTable();
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
		dialogExchangeResponse.setOperationId("AdminOp");
		dialogExchangeResponse.setSequenceId("UserSeq");
	}
}
