/*
 * Routes one dialog exchange request for the admin operation to the dialog that serves it.
 * setExchangeDataResponse reads the sequence id of the first dialog exchange request, and each
 * per-sequence handler then reads the action id, builds the matching dialog over the inherited
 * request, response and tscd, and calls one handler on it. A handler returns true once that call
 * returns, and false for an unknown sequence, a null action or an unknown action. The nested
 * static classes wrap an XmlFind, hold column name constants and read the Table or RefreshInterval
 * element.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ControlDriver builds one instance per request whose operation id equals OPERATION_ID, so no
 * state carries over between requests; the request, response and tscd fields used below are not
 * declared here and come from OperationBase.
 */
public class AdminOp extends OperationBase {

	/**
	 * ControlDriver matches this exact string to create this class, and also publishes it as a
	 * menu entry's operation id.
	 */
	public static final String OPERATION_ID = "AdminOp";
	private static final Logger LOG = LoggerFactory.getLogger(AdminOp.class.getName());

	// sequence IDs
	public static final String ADMINSEQ = "AdminSeq";
	public static final String UNLOCKSEQ = "UnlockSeq";
	public static final String UNLOCKEXECUTESEQ = "UnlockExecuteSeq";
	public static final String LOGSEQ = "LogSeq";
	public static final String REMOTESEQ = "RemoteSeq";
	public static final String USERSEQ = "UserSeq";
	public static final String SESSIONSEQ = "SessionSeq";
	public static final String STATISTICSSEQ = "StatisticsSeq";


	/**
	 * Constructor used by the control driver to dispatch a dialog exchange request.
	 */
	public AdminOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		// OperationBase receives all three objects; the dispatch methods below read them back
		// through the inherited fields and pass them to each dialog they create.
		super(request, response, tscd);
		LOG.debug("Call AdminOp with Operation = " + getOperationIdRequest() + ", Sequence = " + getSequenceIdRequest()); 
	}



	// *****************************************************
	// sequence element readers
	// *****************************************************
	
	public static class AdminSeq {
		/**
		 * Public column names; this class itself never uses them and only reads elements through
		 * find.
		 */
		public static final String COL_TABLE_SUBSYSTEMID = "SubsystemId";
		public static final String COL_TABLE_OPERATIONID = "OperationId";
		public static final String COL_TABLE_SEQUENCEID = "SequenceId";
		public static final String COL_TABLE_OBJECTID = "ObjectId";		
		public static final String COL_TABLE_ADDIDS = "AddIds";	
		public static final String COL_TABLE_SINGLEIDS = "SingleIds";
		public static final String COL_TABLE_START = "Start";
		public static final String COL_TABLE_TITLE = "Title";		
		public static final String COL_TABLE_REFRESHS = "Refreshs";	
		public static final String COL_TABLE_HOSTNAME = "Hostname";
		public static final String COL_TABLE_VMID = "VMId";		
		public static final String COL_TABLE_DIALOGID = "DialogId";
		public static final String COL_TABLE_USERID = "UserId";
		public static final String COL_TABLE_LOCKSTATE = "LockState";		
		public static final String COL_TABLE_TIMEOUT = "Timeout";
		/**
		 * Each getter looks its element up again on every call and wraps it in a new object, so
		 * nothing is cached between calls.
		 */
		protected XmlFind find;
		public AdminSeq(XmlFind find) { this.find = find; }
		/**
		 * Only this sequence exposes a RefreshInterval element, read as a selection list.
		 */
		public XMLSelectionList getRefreshInterval() { return new XMLSelectionList(find.getElement("RefreshInterval")); }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
	
	/**
	 * Same table reader as AdminSeq, but the columns include Server, Client and Unlocked in place
	 * of Hostname, VMId and LockState.
	 */
	public static class UnlockSeq {
		public static final String COL_TABLE_SUBSYSTEMID = "SubsystemId";
		public static final String COL_TABLE_OPERATIONID = "OperationId";
		public static final String COL_TABLE_SEQUENCEID = "SequenceId";
		public static final String COL_TABLE_OBJECTID = "ObjectId";		
		public static final String COL_TABLE_DIALOGID = "DialogId";	
		public static final String COL_TABLE_TITLE = "Title";
		public static final String COL_TABLE_START = "Start";
		public static final String COL_TABLE_SERVER = "Server";
		public static final String COL_TABLE_CLIENT = "Client";		
		public static final String COL_TABLE_USERID = "UserId";	
		public static final String COL_TABLE_UNLOCKED = "Unlocked";
		public static final String COL_TABLE_TIMEOUT = "Timeout";
		protected XmlFind find;
		public UnlockSeq(XmlFind find) { this.find = find; }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
		
	/**
	 * Holds only the finder and offers no element readers.
	 */
	public static class UnlockExecuteSeq {
		protected XmlFind find;
		public UnlockExecuteSeq(XmlFind find) { this.find = find; }
	}
	
	/**
	 * Reader for the log table: an id, a time and a type per row, plus the request's subsystem,
	 * operation, sequence, object, host and dialog ids.
	 */
	public static class LogSeq {
		public static final String COL_TABLE_ID = "Id";
		public static final String COL_TABLE_TIME = "Time";
		public static final String COL_TABLE_TYPE = "Type";
		public static final String COL_TABLE_SUBSYSTEMID = "SubsystemId";
		public static final String COL_TABLE_OPERATIONID = "OperationId";	
		public static final String COL_TABLE_SEQUENCEID = "SequenceId";
		public static final String COL_TABLE_OBJECTID = "ObjectId";
		public static final String COL_TABLE_HOSTNAME = "Hostname";
		public static final String COL_TABLE_DIALOGID = "DialogId";
		protected XmlFind find;
		public LogSeq(XmlFind find) { this.find = find; }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
	
	public static class RemoteSeq {
		public static final String COL_TABLE_SUBSYSTEMID = "SubsystemId";
		public static final String COL_TABLE_OPERATIONID = "OperationId";
		public static final String COL_TABLE_SEQUENCEID = "SequenceId";
		public static final String COL_TABLE_OBJECTID = "ObjectId";				
		public static final String COL_TABLE_DIALOGID = "DialogId";	
		public static final String COL_TABLE_TITLE = "Title";
		public static final String COL_TABLE_START = "Start";
		public static final String COL_TABLE_SERVER = "Server";
		public static final String COL_TABLE_CLIENT = "Client";		
		public static final String COL_TABLE_USERID = "UserId";		
		public static final String COL_TABLE_LOCKSTATE = "LockState";		
		public static final String COL_TABLE_TIMEOUT = "Timeout";
		protected XmlFind find;
		public RemoteSeq(XmlFind find) { this.find = find; }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
	
	/**
	 * The smallest table here, with just client and user id columns.
	 */
	public static class UserSeq {
		public static final String COL_TABLE_CLIENT = "Client";
		public static final String COL_TABLE_USERID = "UserId";
		protected XmlFind find;
		public UserSeq(XmlFind find) { this.find = find; }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
	
	/**
	 * Columns describe sessions: id, class, last extension and timeout.
	 */
	public static class SessionSeq {
		public static final String COL_TABLE_SESSIONID = "SessionId";
		public static final String COL_TABLE_CLAZZ = "Clazz";
		public static final String COL_TABLE_LASTEXTEND = "LastExtend";
		public static final String COL_TABLE_TIMEOUT = "Timeout";
		protected XmlFind find;
		public SessionSeq(XmlFind find) { this.find = find; }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
	
	/**
	 * Columns hold per-action counts and average, minimum and maximum durations over an interval.
	 */
	public static class StatisticsSeq {
		public static final String COL_TABLE_SUBSYSTEMID = "SubsystemId";
		public static final String COL_TABLE_OPERATIONID = "OperationId";
		public static final String COL_TABLE_SEQUENCEID = "SequenceId";
		public static final String COL_TABLE_ACTIONID = "ActionId";
		public static final String COL_TABLE_COUNT = "Count";
		public static final String COL_TABLE_AVGDURATION = "AvgDuration";
		public static final String COL_TABLE_MINDURATION = "MinDuration";
		public static final String COL_TABLE_MAXDURATION = "MaxDuration";
		public static final String COL_TABLE_INTERVAL = "Interval";
		protected XmlFind find;
		public StatisticsSeq(XmlFind find) { this.find = find; }
		public XMLTableInput getTable() { return new XMLTableInput(find.getElement("Table")); }
	}
	




	// *****************************************************
	// processDialogExchangeRequest
	// *****************************************************
	
	public boolean setExchangeDataResponse() {
		
		// The sequence id must not be null, since compareTo on a null reference throws a
		// NullPointerException before any branch is chosen.
		String sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();
		
		// The ids are all distinct, so the order of the branches does not change which handler
		// runs.
		if( sequenceId.compareTo(ADMINSEQ) == 0 ) {
			return adminSeqRequest();
		}
		else if( sequenceId.compareTo(UNLOCKSEQ) == 0 ) {
			return unlockSeqRequest();
		}
		else if( sequenceId.compareTo(UNLOCKEXECUTESEQ) == 0 ) {
			return unlockExecuteSeqRequest();
		}
		else if( sequenceId.compareTo(LOGSEQ) == 0 ) {
			return logSeqRequest();
		}
		else if( sequenceId.compareTo(REMOTESEQ) == 0 ) {
			return remoteSeqRequest();
		}
		else if( sequenceId.compareTo(USERSEQ) == 0 ) {
			return userSeqRequest();
		}
		else if( sequenceId.compareTo(SESSIONSEQ) == 0 ) {
			return sessionSeqRequest();
		}
		else if( sequenceId.compareTo(STATISTICSSEQ) == 0 ) {
			return statisticsSeqRequest();
		}
	
		// ControlDriver turns this false into a failure result and an error log naming the
		// operation, sequence and action.
		return false;
	}
	

	private boolean adminSeqRequest() {
		// A null action id fails every branch below and ends in false.
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		// An empty action counts as start; for example action "" on AdminSeq runs loadStartDialog,
		// then AdminDlg.onStart, and returns true.
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			// Only start paths call loadStartDialog, and always before the dialog is built; the
			// refresh, refreshAll, refreshObj and unlock paths skip it.
			loadStartDialog();
			AdminDlg dialog = new AdminDlg(request, response, tscd);
			dialog.onStart();
			// True is set only after onStart returns; an exception thrown by the dialog propagates
			// instead of producing false.
			retVal = true;
			return retVal;
		}
		else if (actionId!=null && actionId.equals("refresh"))
			return onAdminSeqRefresh();
		else if (actionId!=null && actionId.equals("refreshAll"))
			return onAdminSeqRefreshAll();
		else if (actionId!=null && actionId.equals("refreshObj"))
			return onAdminSeqRefreshObj();
		else if (actionId!=null && actionId.equals("unlock"))
			return onAdminSeqUnlock();			
		// An action this sequence does not know, such as "clear", lands here.
		return false;
	}
	
	/**
	 * Accepts start (or empty), refresh and unlock, each served by UnlockDlg.
	 */
	private boolean unlockSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			UnlockDlg dialog = new UnlockDlg(request, response, tscd);
			dialog.onStart();
			retVal = true;
			return retVal;
		}
		else if (actionId!=null && actionId.equals("refresh"))
			return onUnlockSeqRefresh();
		else if (actionId!=null && actionId.equals("unlock"))
			return onUnlockSeqUnlock();			
		return false;
	}
	
	/**
	 * Reuses UnlockDlg but calls onUnlockExecute instead of onStart on the start path; any other
	 * action returns false.
	 */
	private boolean unlockExecuteSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			UnlockDlg dialog = new UnlockDlg(request, response, tscd);
			dialog.onUnlockExecute();
			retVal = true;
			return retVal;
		}
		return false;
	}
	
	/**
	 * Accepts start, clear, close and refresh, all served by LogDlg.
	 */
	private boolean logSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			LogDlg dialog = new LogDlg(request, response, tscd);
			dialog.onStart();
			retVal = true;
			return retVal;
		}
		else if (actionId!=null && actionId.equals("clear"))
			return onLogSeqClear();
		else if (actionId!=null && actionId.equals("close"))
			return onLogSeqClose();			
		else if (actionId!=null && actionId.equals("refresh"))
			return onLogSeqRefresh();			
		return false;
	}

	/**
	 * Only start (or an empty action) is handled; a refresh action returns false here.
	 */
	private boolean remoteSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			RemoteDlg dialog = new RemoteDlg(request, response, tscd); 
			dialog.onStart();
			retVal = true;
			return retVal;
		}
		return false;
	}

	/**
	 * Accepts start and refresh on UserDlg.
	 */
	private boolean userSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			UserDlg dialog = new UserDlg(request, response, tscd); 
			dialog.onStart();
			retVal = true;
			return retVal;
		}
		else if (actionId!=null && actionId.equals("refresh"))
			return onUserSeqRefresh();
		return false;
	}

	/**
	 * Accepts start and refresh on SessionDlg.
	 */
	private boolean sessionSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			SessionDlg dialog = new SessionDlg(request, response, tscd);
			dialog.onStart();
			retVal = true;
			return retVal;
		}
		else if (actionId!=null && actionId.equals("refresh"))
			return onSessionSeqRefresh();
		return false;
	}
	
	/**
	 * Accepts start, clear and refresh on StatisticsDlg.
	 */
	private boolean statisticsSeqRequest() {
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId!=null && (actionId.equals("start")||actionId.length()==0)) {
			boolean retVal = false;
			loadStartDialog();
			StatisticsDlg dialog = new StatisticsDlg(request, response, tscd); 
			dialog.onStart();
			retVal = true;
			return retVal;
		}
		else if (actionId!=null && actionId.equals("clear"))
			return onStatisticsSeqClear();
		else if (actionId!=null && actionId.equals("refresh"))
			return onStatisticsSeqRefresh();			
		return false;
	}
	
	
	
	
	// *****************************************************
	// actions for sequences
	// *****************************************************
	
	private boolean onAdminSeqRefresh() {
		// Every action helper builds a fresh dialog over the same request, response and tscd,
		// calls one method on it and returns true once that call returns.
		boolean retVal = false;
		AdminDlg dialog = new AdminDlg(request, response, tscd); 
		dialog.onRefresh();
		retVal = true;
		return retVal;
	}
	
	private boolean onAdminSeqRefreshAll() {
		boolean retVal = false;
		AdminDlg dialog = new AdminDlg(request, response, tscd); 
		dialog.onRefreshAll();
		retVal = true;
		return retVal;
	}
	
	private boolean onAdminSeqRefreshObj() {
		boolean retVal = false;
		AdminDlg dialog = new AdminDlg(request, response, tscd); 
		dialog.onRefreshObj();
		retVal = true;
		return retVal;
	}
	
	/**
	 * Shares the action name unlock with UnlockSeq, but here AdminDlg serves it.
	 */
	private boolean onAdminSeqUnlock() {
		boolean retVal = false;
		AdminDlg dialog = new AdminDlg(request, response, tscd); 
		dialog.onUnlock();
		retVal = true;
		return retVal;
	}
	
	private boolean onUnlockSeqRefresh() {
		boolean retVal = false;
		UnlockDlg dialog = new UnlockDlg(request, response, tscd); 
		dialog.onRefresh();
		retVal = true;
		return retVal;
	}
	
	private boolean onUnlockSeqUnlock() {
		boolean retVal = false;
		UnlockDlg dialog = new UnlockDlg(request, response, tscd); 
		dialog.onUnlock();	
		retVal = true;
		return retVal;
	}
	
	/**
	 * Log and statistics dialogs both offer a clear action, each reached only through its own
	 * sequence.
	 */
	private boolean onLogSeqClear() {
		boolean retVal = false;
		LogDlg dialog = new LogDlg(request, response, tscd); 
		dialog.onClear();		
		retVal = true;
		return retVal;
	}
	
	private boolean onLogSeqClose() {
		boolean retVal = false;
		LogDlg dialog = new LogDlg(request, response, tscd); 
		dialog.onClose();	
		retVal = true;
		return retVal;
	}
	
	private boolean onLogSeqRefresh() {
		boolean retVal = false;
		LogDlg dialog = new LogDlg(request, response, tscd); 
		dialog.onRefresh();	
		retVal = true;
		return retVal;
	}
	
	private boolean onUserSeqRefresh() {
		boolean retVal = false;
		UserDlg dialog = new UserDlg(request, response, tscd); 
		dialog.onRefresh();
		retVal = true;
		return retVal;
	}
	
	private boolean onSessionSeqRefresh() {
		boolean retVal = false;
		SessionDlg dialog = new SessionDlg(request, response, tscd); 
		dialog.onRefresh();	
		retVal = true;
		return retVal;
	}
	
	private boolean onStatisticsSeqClear() {
		boolean retVal = false;
		StatisticsDlg dialog = new StatisticsDlg(request, response, tscd); 
		dialog.onClear();		
		retVal = true;
		return retVal;
	}
	
	private boolean onStatisticsSeqRefresh() {
		boolean retVal = false;
		StatisticsDlg dialog = new StatisticsDlg(request, response, tscd); 
		dialog.onRefresh();		
		retVal = true;
		return retVal;
	}
	
	
	
}
