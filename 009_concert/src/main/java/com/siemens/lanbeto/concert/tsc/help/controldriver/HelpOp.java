package com.siemens.lanbeto.concert.tsc.help.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Functional class for Help operations and sequences.
 * This is a base class for Application handling in TSC. 
 * 
 * In this class all dialogs and sequence items for Help are supported:
 * 
 * @see HelpDlg for a derived version for this base class.
 * 
 * 
 */
public class HelpOp extends OperationBase {

	/**
	 * Operation ID that ControlDriver compares against before handing a request to this class.
	 */
	public static final String OPERATION_ID = "HelpOp";
	private static final Logger LOG = LoggerFactory.getLogger(HelpOp.class.getName());
	
		// Global sequence definitions
	public static final String HELPSEQ            	= "HelpSeq";
	public static final String TESTSEQ            	= "TestSeq";
	public static final String TESTINCLUDESEQ      	= "TestIncludeSeq";
	public static final String HELPGLOBALSEARCHSEQ  = "HelpGlobalSearchSeq";
	public static final String DOWNLOADFILESSEQ 	= "DownloadFilesSeq";


	/**
	 * Constructor
	 * @param request received request, should exist
	 * @param response will be used to build up new response
	 * @param tscd containing the view description
	 */
	public HelpOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd ) {
		super(request, response, tscd);
		LOG.debug("Call "+OPERATION_ID+" with Operation = "+ getOperationIdRequest() +", Sequence = " +getSequenceIdRequest());
	}

	/**
	 * Find interface for help sequence.
	 */
	public static class HelpSeq {
		
		/**
		 * A request or response finder; whichever is passed decides whether getCustomComponent
		 * reads or writes.
		 */
		protected XmlFind find;
		
		public HelpSeq(XmlFind find) {
			this.find = find;
		}
		
		/**
		 * @return the custom component
		 */
		public XMLCustomInput getCustomComponent() {
			// Each call returns a new wrapper around the same CustomComponent element.
			return new XMLCustomInput(find.getElement("CustomComponent"));
		}
	}

	/**
	 * Find interface for test sequence.
	 */
	public static class TestSeq {
		
		protected XmlFind find;
		
		public TestSeq(XmlFind find) {
			this.find = find;
		}
	}

	/**
	 * Find interface for test include sequence.
	 */
	public static class TestIncludeSeq {
		
		protected XmlFind find;
		
		public TestIncludeSeq(XmlFind find) {
			this.find = find;
		}
	}
	
	/**
	 * Find interface for global help search sequence.
	 */
	public static class HelpGlobalSearchSeq {
		
		protected XmlFind find;
		
		public HelpGlobalSearchSeq(XmlFind find) {
			this.find = find;
		}
		
	}

	/**
	 * Find interface for download files sequence.
	 */
	public static class DownloadFilesSeq {
		
		protected XmlFind find;
		
		public DownloadFilesSeq(XmlFind find) {
			this.find = find;
		}
	}
	


	/**
	 * Set dialog exchange request for Help.
	 * In this class mostly that function handles requests directly because there is no special
	 * object class for sub-dialogs.
	 * @return true on success
	 */
	public boolean setExchangeDataResponse() {
		// Sequence IDs are compared exactly and case-sensitively; an unknown sequence returns
		// false, and ControlDriver reports a failure.
		String sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();
		if (sequenceId.compareTo(HELPSEQ) == 0) {
			return helpSeqRequest();
		} else if (sequenceId.compareTo(TESTSEQ) == 0) {
			return testSeqRequest();
		} else if (sequenceId.compareTo(TESTINCLUDESEQ) == 0) {
			return testIncludeSeqRequest();
		} else if (sequenceId.compareTo(HELPGLOBALSEARCHSEQ) == 0) {
			return helpGlobalSearchSeqRequest();
		} else if (sequenceId.compareTo(DOWNLOADFILESSEQ) == 0) {
			return downloadFilesSeqRequest();
		}
		return false;
	}
	
	
	// handling for HelpSeq from here...
	
	/**
	 * Handle dialog sequence requests (called from setExchangeDataResponse()).
	 * Here comes the data from the view. Now an answer must be send with
	 * setting the result.
	 * @return true on success
	 */
	private boolean helpSeqRequest() {

		String actionId = this.request.getFirstDialogExchangeRequest(false).getActionId();

		// A missing action is rejected; "start" and an empty action both open the dialog.
		if ( actionId != null && ( actionId.equals("start") || actionId.length() == 0 ) ) {
			boolean retVal = false;
			
			// Runs before the handler, which then adds its own content to the same response.
			loadStartDialog();
			HelpDlg dlg = new HelpDlg(request, response, tscd);
			retVal = dlg.onStart();
			return( retVal );
		}
		else if (actionId != null && actionId.equals("globalSearch")) {
			return( onHelpSeqGlobalSearch() );
		}
		else if (actionId != null && actionId.equals("showDialog")) {
			return( onHelpSeqShowDialog() );
		}
		else if (actionId != null && actionId.equals("showHelp")) {
			return( onHelpSeqShowHelp() );
		}
		else {
			return false;
		}
	}
	
	
	// handling for HelpSeq actions from here...
	

	/**
	 * Action globalSearch - search the help texts.
	 */
	private boolean onHelpSeqGlobalSearch () {
		boolean retVal = false;
		HelpDlg dlg = new HelpDlg(request, response, tscd);
		retVal = dlg.onSearchText();
		return retVal;
	}
	
	/**
	 * Action showDialog - open a new help dialog.
	 */
	private boolean onHelpSeqShowDialog() {
		boolean retVal = false;
		HelpDlg dlg = new HelpDlg(request, response, tscd);
		retVal = dlg.onShowDialog();
		return retVal;
	}

	/**
	 * Action showHelp - show a help text.
	 */
	private boolean onHelpSeqShowHelp () {
		boolean retVal = false;
		HelpDlg dlg = new HelpDlg(request, response, tscd);
		retVal = dlg.onShowHelp();
		return retVal;
	}
	
	
	// handling for TestSeq

	/**
	 * Handle dialog sequence requests (called from setExchangeDataResponse()).
	 */
	private boolean testSeqRequest() {
		String actionId = this.request.getFirstDialogExchangeRequest(false).getActionId();
		if (actionId != null && ( actionId.equals("start") || actionId.length() == 0 ) ) {
			boolean retVal = false;
			
			loadStartDialog();
			// TestSeq only loads its start dialog and reports success without further content.
			retVal = true;
			return( retVal );
		}
		else {
			return( false );
		}		
	}
	
	
	// handling for testIncludeSeq 

	/**
	 * Handle dialog sequence requests (called from setExchangeDataResponse()).
	 * @return true on success
	 */
	private boolean testIncludeSeqRequest() {

		String actionId = this.request.getFirstDialogExchangeRequest(false).getActionId();

		if ( actionId != null && ( actionId.equals("start") || actionId.length() == 0 ) ) {
			boolean retVal = false;
			
			loadStartDialog();
			retVal = true;
			return( retVal );
		}
		else {
			return( false );
		}
	}


	// handling for HelpGlobalSearchSeq

	/**
	 * Handle dialog sequence requests (called from setExchangeDataResponse()).
	 * @return true on success
	 */
	private boolean helpGlobalSearchSeqRequest() {

		String actionId = this.request.getFirstDialogExchangeRequest(false).getActionId();

		if ( actionId != null && ( actionId.equals("start") || actionId.length() == 0 ) ) {
			boolean retVal = false;
			
			loadStartDialog();
			HelpDlg dlg = new HelpDlg(request, response, tscd);
			retVal = dlg.onGlobalSearchStart();
			return( retVal );
		}
		else {
			return( false );
		}
	}
	
	
	// handling for DownloadFilesSeq

	/**
	 * Handle dialog sequence requests (called from setExchangeDataResponse()).
	 * @return true on success
	 */
	private boolean downloadFilesSeqRequest() {

		String actionId = this.request.getFirstDialogExchangeRequest(false).getActionId();

		if ( actionId != null && ( actionId.equals("start") || actionId.length() == 0 ) ) {
			boolean retVal = false;
			
			loadStartDialog();
			HelpDlg dlg = new HelpDlg(request, response, tscd);
			retVal = dlg.onDownloadFiles();
			return( retVal );
		}
		else {
			return( false );
		}
	}

	
}
