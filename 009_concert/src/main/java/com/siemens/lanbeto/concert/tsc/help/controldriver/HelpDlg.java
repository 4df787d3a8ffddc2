package com.siemens.lanbeto.concert.tsc.help.controldriver;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.help.globalsearch.ComponentId;
import com.siemens.lanbeto.concert.tsc.help.globalsearch.HelpText;
import com.siemens.lanbeto.concert.tsc.help.globalsearch.HelpTextContainer;
import com.siemens.lanbeto.concert.tsc.help.globalsearch.HelpTextId;
import com.siemens.lanbeto.concert.tsc.help.server.HelpFileList;
import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValues;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLHelpCell;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLHelpRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLHelpTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSection;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTitle;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Functional class for HelpOp dialogs.
 * This is a derived class of HelpOp implementing the functions of the operation and sequence dialogs.
 * 
 * In this class all dialogs for Help are supported:
 * 
 * 1. HelpSeq - Help dialog
 * 
 * 
 */
public class HelpDlg extends HelpOp {

	/**
	 * Each method builds at most one reply into the shared response; the on... methods return
	 * false only when onStart finds no help.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(HelpDlg.class.getName());

	/**
	 * paging of the global search result: lines per page, unless unlimited
	 */
	private static final boolean UNLIMITED_GLOBAL_SEARCH_LINES	= true;
	/**
	 * Rows per page when paging is active, e.g. page 2 lists hits 40 to 59.
	 */
	private static final int MAX_COUNT							= 20;
	

	/**
	 * Constructor
	 * @param request received request, must exist
	 * @param response is used to build up new response
	 * @param tscd containing the view description
	 */
	public HelpDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd ) {
		super(request, response, tscd);
	}


	/**
	 * Start help dialog: Load help text, build XML and add to layout 
	 * @return true if no errors occurred
	 */
	public boolean onStart() {
		LOG.debug("onStart");
		
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		
		// build up response dialog data from dialog data
		dialogExchangeResponse.loadDialogData(tscd, HelpOp.OPERATION_ID, HelpOp.HELPSEQ);
		
		// Cookie values name the help file and the view (operation and sequence) to show help for.
		String filename = getCookieValueRequest("filename");
		String operationId = getCookieValueRequest("operationId");
		String sequenceId = getCookieValueRequest("sequenceId");
		String layoutRef = getCookieValueRequest("layoutRef");
		// parseBoolean gives false for a missing value or anything other than "true" in any case,
		// so local help is off by default.
		boolean localHelp = Boolean.parseBoolean(getCookieValueRequest("localHelp"));
		
		StringBuilder errorDetails = new StringBuilder(); 
		// errorDetails is filled by the lookup and is only used when no help is returned.
		XMLDialogHelp dialogHelp = TSCHelpServer.getInstance().getDialogHelp(
											request.getLanguage(),
											request.getCountry(), 
											filename, 
											operationId, 
											sequenceId,
											errorDetails);
		
		// The dialog data loaded above stays in the response even on this early return; only the
		// error details are added.
		if (dialogHelp == null) {
			// no help found, return error
			response.setErrorDetails(errorDetails.toString());
			return false;
		}
		
		
		// load dialog info in layout part
		XMLDialogLayout dialogLayout = dialogExchangeResponse.getFirstDialogLayout(true);
		dialogLayout.setUseScrollPane(false);

		XMLTitle title = dialogHelp.getFirstTitle(false);
		// Without a usable help title the layout keeps the title that came with the loaded dialog
		// data.
		if (title != null && !title.isNull()) {
			// use the help title as dialog title
			dialogLayout.setText(title.getText());
			dialogLayout.deleteTextNlsId();		// it's already an NLS string
		}
		
		
		// user1 and user2 tell a normal help page apart from a search result: here user2 is empty,
		// while onSearchText sets a fixed marker and the search text.
		dialogHelp.setUser1(layoutRef);
		dialogHelp.setUser2("");
		dialogHelp.setUser3(operationId);	// the operationId of the view, you get the dialogHelp from!
		dialogHelp.setUser4(sequenceId);	// the sequenceId of the view, you get the dialogHelp from!
		dialogHelp.setLocalHelp(localHelp);

		
		// put help text into custom component data
		HelpSeq dataAccess = new HelpSeq( getFindResponse() );
		// The custom component of the response carries the whole help as an XML string, plus the
		// file name in user1.
		XMLCustomInput customComponent = dataAccess.getCustomComponent();
		customComponent.setData(dialogHelp.toString());
		customComponent.setUser1(filename);
		
		return true;
	}

	/**
	 * Helper function to return standard Params with basic settings.
	 */
	private Params getParams() {
		// Defaults for a command line that starts the HelpSeq dialog of this subsystem over RMI.
		Params params = new Params();
		params.setCommand("start");
		params.setProtocol("rmi");
		params.setHost("%guiServerHost%");
		params.setPort("%guiServerRmiPort%");
		params.setUserId("%concertUser%");
		params.setCustomerIds("%System.CustomerIds%");
		params.setPermissions("%System.Permissions%");

		params.setSubsystemId(ControlDriver.SUBSYSTEM_ID);
		params.setSubsystemName(ControlDriver.SUBSYSTEM_ID);
		params.setOperationId(HelpOp.OPERATION_ID);
		params.setOperationName(HelpOp.OPERATION_ID);
		params.setSequenceId(HelpOp.HELPSEQ);

		// Runs last, so it affects only the values set above; settings made by a caller after this
		// call are not part of it.
		params.replaceTocaVariables();
		return params;
	}
	
	/**
	 * Show help text. 
	 * Normally it's transmitted automatically. If you select from the list, that action is invoked.
	 */
	public boolean onShowHelp() {
		LOG.debug("onShowHelp");
		// The request's custom component carries the selection as XML with filename, operationId
		// and sequenceId.
		HelpSeq dataAccess = new HelpSeq( getFindRequest() );
		
		// converting Data-element into XmlBindBase
		XmlBindBase data = new XmlBindBase();
		data.fromString(dataAccess.getCustomComponent().getData());

		String filename		 = data.getValueString("filename");
		String operationId   = data.getValueString("operationId");
		String sequenceId = data.getValueString("sequenceId");		

		// request an invoke call
		Params params = getParams();
		// These are set after getParams has replaced its variables, so these placeholders go into
		// the command line as they are.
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
		params.addParam("filename",		filename);
		params.addParam("operationId",	operationId);
		params.addParam("sequenceId",	sequenceId);
		// popup name
		String popup = filename + "." + operationId + "." + sequenceId;
		params.setPopup(popup);

		// set up dialog exchange response
		this.response.getFirstDialogExchangeResponse(true).setOperationId(HelpOp.OPERATION_ID);
		this.response.getFirstDialogExchangeResponse(true).setSequenceId(HelpOp.HELPSEQ);
		// The reply is a TSC invoke whose arguments are the command line built above, not a dialog
		// with content.
		this.response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeTscInvoke();		
		this.response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setInvokeArgs(params.getCommandLine());

		return true;

	}
	
	/**
	 * Search for a correct text. 
	 * Based on the text the result is shown as table of context sensitive help links. 
	 */
	public boolean onSearchText() {
		LOG.debug("onSearchText");
		
		XMLDialogExchangeResponse dialogExchangeResponse = response
		.getFirstDialogExchangeResponse(true);

		// build up response dialog data from dialog data
		dialogExchangeResponse.loadDialogData(tscd, HelpOp.OPERATION_ID, HelpOp.HELPSEQ);
			
		// get request word
		HelpSeq dataAccessReq = new HelpSeq(getFindRequest());
		XmlBindBase data = new XmlBindBase();
		data.fromString(dataAccessReq.getCustomComponent().getData());
		// The search text is taken as plain text; the "^" regex form is only read in
		// onGlobalSearchStart.
		String searchText = data.getValueString("searchText");
		boolean localHelp = data.getValueBool("localHelp");
		
		// get response and set data
		XMLDialogHelp dialogHelp = new XMLDialogHelp();
		
		String language = request.getLanguage();
		String country  = request.getCountry();
		// A non-null result is a localized message, and dialogHelp must then be ignored.
		String errorText = doGlobalSearch(searchText, dialogHelp, language, country);
		if (errorText != null) {
			// put up alert pop up window
			TSCMessageBox msgBox = new TSCMessageBox(request);
			String title = TSCServer.getServer().getNlsText(
					ControlDriver.SUBSYSTEM_ID, language, country,
					"tschelp.title.error", null);
			msgBox.createMessageBoxOk(response, errorText, title, null);
			// The message box is the reply, so the request still counts as processed.
			return true;
		}
		
		// load dialog info in layout part
		XMLDialogLayout dialogLayout = dialogExchangeResponse.getFirstDialogLayout(true);
		dialogLayout.setUseScrollPane(false);
		dialogLayout.setText(TSCServer.getServer().getNlsText(
				ControlDriver.SUBSYSTEM_ID, language, country,
				"tschelp.title.searchResults", null));
		dialogLayout.deleteTextNlsId();			// it's an NLS string
		
		// Fixed marker in user1 that marks this help as a search result rather than a file-based
		// help page.
		dialogHelp.setUser1("#~#globalSearch#~#");
		dialogHelp.setUser2(searchText);
		dialogHelp.setLocalHelp(localHelp);
		
		// put help text into custom component data
		HelpSeq dataAccessResp = new HelpSeq( getFindResponse() );
		XMLCustomInput customComponent = dataAccessResp.getCustomComponent();
		customComponent.setData(dialogHelp.toString());
		
		
		return true;
	}
	
	
	/**
	 * This function generates a table of links to be shown in the given help dialog.
	 * This function calls a help text search and puts the result into the help dialog.
	 * 
	 * @param searchText
	 * @param dialogHelp
	 * @param language
	 * @param country
	 * @return  null if OK, otherwise TSCT message string
	 */
	static public String doGlobalSearch(String searchText, XMLDialogHelp dialogHelp, String language, String country) {
		
		// searchText must not be null. An empty text, no hits, or no text container for the locale
		// each give a localized message; null means the table was filled.
		String errorText = null;
		// The section is appended even when an error is returned and stays empty then.
		XMLSection section = dialogHelp.appendSection();
		HelpTextContainer textContainer = HelpTextContainer.getInstance(language, country);
		if (textContainer != null) {
			if (searchText.length() > 0) {
				HelpTextId[] findIds = textContainer.findIds(searchText, false);
				if (findIds.length > 0) {
					// Sorting by component keeps the hits of one help page next to each other in
					// the table.
					Arrays.sort(findIds, HelpTextId.COMPONENT_COMPARATOR);
					XMLHelpTable helpTable = section.appendHelpTable();
					helpTable.setFrameVisible();
					for (int i=0; i <  findIds.length; i++) {
						XMLHelpRow helpRow = helpTable.appendHelpRow();
						HelpTextId textId = findIds[i];
						ComponentId compId = textId.getComponentId(); 
						HelpText text = textContainer.getText(textId);
						HelpText title = textContainer.getTitle(compId);
						String titleText = "";
						// First cell: page title with the link target (file, operation, sequence);
						// a page without title gets an empty text but keeps its link.
						XMLHelpCell helpCell = helpRow.appendHelpCell();
						if (title != null) {
							titleText = title.getText();
						}
						helpCell.setText(titleText);
						helpCell.setSubsystem(compId.getTscdFilename());
						helpCell.setOperationId(compId.getOperationId());
						helpCell.setSequenceId(compId.getSequenceId());
						// Second cell: the matching help text itself.
						helpCell = helpRow.appendHelpCell();
						helpCell.setText(text.getText());
						if (LOG.isDebugEnabled()) {
							LOG.debug("found: text=" + text.getText() + " title=" + titleText);
						}
					}
				} else {
					errorText =  TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.msg.textNotFound", null); 
				}
			} else {
					errorText =  TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.msg.searchTextTooShort", null); 
			}
		}  else {
			errorText =  TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.msg.cannotGetHelpTextContainer", null); 
		}

		return errorText;
	}


	/**
	 * Show single help dialog. 
	 * Normally it's transmitted automatically. If you select from the list, that action is invoked.
	 */
	public boolean onShowDialog() {
		LOG.debug("onShowDialog");
		HelpSeq dataAccess = new HelpSeq( getFindRequest() );
		
		// converting Data-element into XmlBindBase
		XmlBindBase data = new XmlBindBase();
		data.fromString(dataAccess.getCustomComponent().getData());
		
		// Only the topic reference names the target; no subsystem, operation or sequence is set on
		// these Params.
		String topicRef   = data.getValueString("topicRef");
		
		// request an invoke call
		Params params = new Params( false );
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
		params.setTopicRef(topicRef);

		// set up dialog exchange response
		this.response.getFirstDialogExchangeResponse(true).setOperationId(HelpOp.OPERATION_ID);
		this.response.getFirstDialogExchangeResponse(true).setSequenceId(HelpOp.HELPSEQ);
		this.response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeTscInvoke();		
		this.response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setInvokeArgs(params.getCommandLine());

		return true;

	}
	
	
	public boolean onDownloadFiles() {
		LOG.debug("onDownloadFiles");
		// The download file list goes into the cookie values of the response, not into dialog
		// data.
		XMLCookieValues cookieValues = response.getFirstDialogExchangeResponse(true).getFirstCookie(true).getFirstCookieValues(true);
		HelpFileList.getDownloadFiles(cookieValues);
		this.response.getFirstDialogExchangeResponse(true).setOperationId(HelpOp.OPERATION_ID);
		this.response.getFirstDialogExchangeResponse(true).setSequenceId(HelpOp.DOWNLOADFILESSEQ);
		
		return true;
	}
	
	
	/**
	 * Called for initialization of the HelpGlobalSearchDlg.
	 * The title of the dialog and the search result are sent, the rest is done in the Layout file.
	 * @return true on success
	 */
	public boolean onGlobalSearchStart() {
		// Unlike onSearchText, errors here are shown as text in the result section and the method
		// always returns true.
		LOG.debug("onGlobalSearchStart");
		
		XMLDialogExchangeResponse dialogExchangeResponse = response
				.getFirstDialogExchangeResponse(true);

		// build up response dialog data from dialog data
		dialogExchangeResponse.loadDialogData(tscd, HelpOp.OPERATION_ID, HelpOp.HELPGLOBALSEARCHSEQ);
		

		XMLDialogHelp dialogHelp = dialogExchangeResponse.appendDialogHelp();
		
		String language = request.getLanguage();
		String country  = request.getCountry();
		
		XMLTitle xmlTitle = dialogHelp.appendTitle();
		xmlTitle.setText( TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.title.searchResults", null) );
		
		XMLSection section = dialogHelp.appendSection();
		String errorText = null;
		HelpTextContainer textContainer = HelpTextContainer.getInstance(language, country);
		if (textContainer != null) {
			// search for word, a regex (if starting with "^") is also accepted
			boolean isRegex = false;
			// The SearchPattern cookie must be present; a leading "^" marks the rest as a regular
			// expression.
			String searchPattern = getCookieValueRequest("SearchPattern");
			if (searchPattern.startsWith("^")) {
				// remove the "^", the regex is hidden now from UI
				searchPattern = searchPattern.substring(1);
				isRegex = true;
			}
			// A pattern of only "^" is empty after stripping and gives the too-short message.
			if (searchPattern.length() > 0) {
				HelpTextId[] findIds = textContainer.findIds(searchPattern, isRegex);
				if (findIds.length > 0) {
					Arrays.sort(findIds, HelpTextId.COMPONENT_COMPARATOR);
					XMLHelpTable helpTable = section.appendHelpTable();
					helpTable.setFrameVisible();
					
					// get actual page from cookie
					String searchPage = getCookieValueRequest("SearchPage");
					// A missing, empty or non-numeric page cookie means the first page.
					int pageno = 0;
					try {
						if (searchPage != null && searchPage.length() > 0) {
							pageno = Integer.parseInt(searchPage);
						} else {
							pageno = 0;
						}
					} catch (NumberFormatException e) {
						pageno = 0;
					}
					// Example: page 1 shows hits 20 to 39; the loop also stops at the number of
					// hits.
					int fromI = pageno * MAX_COUNT;
					int toI = fromI + MAX_COUNT;
					// While this flag is true the page cookie has no effect and all hits are
					// listed.
					if (UNLIMITED_GLOBAL_SEARCH_LINES) {
						fromI = 0;
						toI = Integer.MAX_VALUE;
					}
					
					for (int i=fromI; i < toI && i <  findIds.length; i++) {
						XMLHelpRow helpRow = helpTable.appendHelpRow();
						HelpTextId textId = findIds[i];
						ComponentId compId = textId.getComponentId(); 
						HelpText text = textContainer.getText(textId);
						HelpText title = textContainer.getTitle(compId);
						String titleText = "";
						XMLHelpCell helpCell = helpRow.appendHelpCell();
						if (title != null) {
							titleText = title.getText();
						}
						helpCell.setText(titleText);
						helpCell.setSubsystem(compId.getTscdFilename());
						helpCell.setOperationId(compId.getOperationId());
						helpCell.setSequenceId(compId.getSequenceId());
						helpCell = helpRow.appendHelpCell();
						helpCell.setText(text.getText());
						if (LOG.isDebugEnabled()) {
							LOG.debug("found: text=" + text.getText() + " title=" + titleText);
						}
					}
				} else {
					errorText =  TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.msg.textNotFound", null); 
				}
			} else {
					errorText =  TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.msg.searchTextTooShort", null); 
			}
		}  else {
			errorText =  TSCServer.getServer().getNlsText(ControlDriver.SUBSYSTEM_ID, language, country, "tschelp.msg.cannotGetHelpTextContainer", null); 
		}
		
		if (errorText != null) {
			// show error text in the result section
			XMLText appendText = section.appendText();
			appendText.setText(errorText);
		}

		// the desktop client shows the result in the help viewer of the layout, as a search result
		dialogHelp.setUser1("#~#globalSearch#~#");
		dialogHelp.setUser2(getCookieValueRequest("SearchPattern"));
		new HelpSeq(getFindResponse()).getCustomComponent().setData(dialogHelp.toString());

		return true;
	}
}
