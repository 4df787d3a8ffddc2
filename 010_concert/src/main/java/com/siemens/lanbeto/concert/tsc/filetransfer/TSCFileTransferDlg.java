package com.siemens.lanbeto.concert.tsc.filetransfer;

import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.server.Util;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomComponent;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpTask;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpTaskFile;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class which provides several methods for the TSC file transfer.
 */
public class TSCFileTransferDlg {
	/**
	 * The whitelist is used only for uploads, in containsForbiddenFileExtensions, and is compared
	 * ignoring case by isFileExtensionSecure.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(TSCFileTransferDlg.class.getName());
	/**
	 * These four keys are the only names setUserAttribute accepts, because the constructor
	 * pre-fills the map with exactly these keys.
	 */
	public static final String USER1 = "user1";
	public static final String USER2 = "user2";
	public static final String USER3 = "user3";
	public static final String USER4 = "user4";
	/**
	 * This is a bit flag. When it is set in createProgressDialog's flags, the dialog becomes a
	 * sequence dialog; otherwise it is modal.
	 */
	public static final int CLOSE_DIALOG = 1;
	
	public static final List<String> UPLOAD_EXTENSION_WHITELIST = Arrays.asList("c2ximg","png","jpg","jpeg","mpg","gif","bmp","tiff","svg","xml","txt","csv","wgx","p12","pem","der","p7b","pfx","img","cfg","ttf", "zip");
	
	protected XMLRequest request;
	protected String operationId;
	protected String sequenceId;
	protected boolean fileSynch = false;
	protected boolean delete = false;
	protected boolean overwriteNewer = false;

	protected ArrayList<XMLFtpTaskFile> xmlFtpTaskFiles = new ArrayList<XMLFtpTaskFile>();
	/**
	 * A LinkedHashMap keeps user1 to user4 in insertion order when they are written into the FTP
	 * task.
	 */
	protected Map<String, String> userAttributes = new LinkedHashMap<String, String>();	
	
	/**
	 * Result values of the FTP transfer
	 */
	public enum ResultEnum
	{
		/** File transfer was successful */
		SUCCESS ("success"),
		/** File is missing on server */
		MISSING ("missing"),
		/** File transfer failed */
		FAILURE ("failure");

		private final String name;
		private ResultEnum(String name) {
			this.name = name;
		}

		/**
		 * Convert string to result enumeration
		 * @param name The string
		 * @return The result enumeration
		 */
		public static ResultEnum fromString(String name) {
			// Matching is exact and case-sensitive against the lowercase names. Unknown text or
			// null gives null.
			if (ResultEnum.SUCCESS.toString().equals(name))
				return SUCCESS;
			if (ResultEnum.MISSING.toString().equals(name))
				return MISSING;
			if (ResultEnum.FAILURE.toString().equals(name))
				return FAILURE;
			return null;
		}

		/**
		 * Convert result enumeration to string
		 * @return The string
		 */
		public String toString()
		{
			return this.name;
		}
	}

	/**
	 * An immutable result for one file, built from the task sent back by the client.
	 */
	public static class ResultEntry {
		private final String clientPath;
		private final String serverPath;
		private final ResultEnum result;

		/**
		 * Result entry of the FTP transfer.
		 * @param clientPath Path of local file
		 * @param serverPath Path of remote file
		 * @param result Result enumeration of transfer
		 */
		public ResultEntry(String clientPath, String serverPath, ResultEnum result) {
			this.clientPath = clientPath;
			this.serverPath = serverPath;
			this.result = result;
		}

		/**
		 * Get local path.
		 * @return clientPath Path of local file
		 */
		public String getClientPath() {
			return clientPath;
		}

		/**
		 * Get remote path.
		 * @return serverPath Path of remote file
		 */
		public String getServerPath() {
			return serverPath;
		}

		/**
		 * Get the result.
		 * @return Result enumeration of transfer
		 */
		public ResultEnum getResult() {
			return result;
		}
	}

	/**
	 * Constructor expects XMLRequest object.
	 * 
	 * @param request The XMLRequest
	 */
	public TSCFileTransferDlg(XMLRequest request) {
		LOG.debug("ctor");
		this.request = request;
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);
		// The ids captured here are written back into the response, unless setOperationId or
		// setSequenceId replaces them first.
		this.operationId = dialogExchangeRequest.getOperationId();
		this.sequenceId = dialogExchangeRequest.getSequenceId();
		// A null value marks an allowed but unset attribute. getFtpTask leaves nulls out of the
		// task.
		userAttributes.put(USER1, null);
		userAttributes.put(USER2, null);
		userAttributes.put(USER3, null);
		userAttributes.put(USER4, null);
	}

	/**
	 * Set the operationId. If not set the operationId from 
	 * constructor is used.
	 * 
	 * @param operationId for response
	 */
	public void setOperationId(String operationId) {
		LOG.debug("setOperationId operationId=" + operationId);
		this.operationId = operationId;
	}

	/**
	 * Set the sequenceId. If not set the sequenceId from 
	 * constructor is used.
	 * 
	 * @param sequenceId for response
	 */	
	public void setSequenceId(String sequenceId) {
		LOG.debug("setSequenceId sequenceId=" + sequenceId);
		this.sequenceId = sequenceId;
	}

	/**
	 * Set the fileSynch option. If true the local directory 
	 * will be synchronized with the server (key: file name).
	 * The default is false.
	 * 
	 * @param fileSynch file synch option
	 */	
	public void setFileSynch(boolean fileSynch) {
		this.fileSynch = fileSynch;
	}

	/**
	 * Set the delete option.
	 * The default is false.
	 * 
	 * @param delete delete option
	 */	
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	
	/**
	 * Set the overwriteNewer option. If true local files will be overwritten even
	 * if they are newer than the files to be downloaded.
	 * The default is false.
	 * 
	 * @param overwriteNewer newer option
	 */	
	public void setOverwriteNewer(boolean overwriteNewer) {
		this.overwriteNewer = overwriteNewer;
	}

	/**
	 * Can be used to set a user attribute. The user attribute is added
	 * as a value to the FTP task.
	 * 
	 * @param attributeName The user attribute name
	 * @param attributeValue The user attribute value
	 */	
	public void setUserAttribute(String attributeName, String attributeValue) {
		// containsKey is true even while the value is null. An unknown name is only logged, so the
		// caller gets no error.
		if(!userAttributes.containsKey(attributeName)){
			LOG.error("setUserAttribute invalid user attribute "+attributeName);
			return;
		}
		userAttributes.put(attributeName, attributeValue);
	}

	/**
	 * Add a file to the file task.
	 * 
	 * @param clientPath Path of local file
	 * @param serverPath Path of server file
	 */
	public void addFile(String clientPath, String serverPath) {
		// The name check depends on fileSynch at the moment of the call. Pairs added before
		// setFileSynch(true) are not checked again. A mismatched pair is dropped with only a log
		// entry.
		if(fileSynch){
			String clientName = new File(clientPath).getName();
			String serverName = new File(serverPath).getName();
			if(!clientName.equals(serverName)){
				LOG.error("addFile filenames must be identical!"
						+" clientName=" + clientName
						+" serverName=" + serverName);
				return;
			}
		}
		XMLFtpTaskFile xmlFtpTaskFile = new XMLFtpTaskFile();
		xmlFtpTaskFile.setDirectory(false);
		// Names are stored escaped; getResultEntries unescapes them when reading the task back.
		xmlFtpTaskFile.setLocalName(StringUtil.escape(clientPath));
		xmlFtpTaskFile.setRemoteName(StringUtil.escape(serverPath));
		xmlFtpTaskFiles.add(xmlFtpTaskFile);
	}
	
	/**
	 * Add a filename path pair to the file task. (upload)
	 * 
	 * @param filename The file name being uploaded to server
	 * @param serverPath The upload path on the server (inclusive filename)
	 * @return An error text if the server path is not allowed, otherwise null
	 */
	public String addUploadFile(String filename, String serverPath) {
		String language = request.getLanguage();
		String country = request.getCountry();
		String userId = request.getUserId();
		String customerIds = request.getCustomerIds();
		
		// Only the server path is checked. A non-null error text is returned as is and nothing is
		// added.
		String error = FileBase.checkPath(language, country, userId, customerIds, serverPath);
		if (error != null)
			return error;
		
		XMLFtpTaskFile xmlFtpTaskFile = new XMLFtpTaskFile();

		xmlFtpTaskFile.setDirectory(false);
		xmlFtpTaskFile.setLocalName(StringUtil.escape(filename));
		xmlFtpTaskFile.setRemoteName(StringUtil.escape(serverPath));
		
		xmlFtpTaskFiles.add(xmlFtpTaskFile);
		return null;
	}

	/**
	 * This does the same check and builds the same entry as addUploadFile. The transfer direction
	 * comes only from the download flag given to createProgressDialog.
	 */
	public String addDownloadFile(String filename, String serverPath) {
		String language = request.getLanguage();
		String country = request.getCountry();
		String userId = request.getUserId();
		String customerIds = request.getCustomerIds();
		
		String error = FileBase.checkPath(language, country, userId, customerIds, serverPath);
		if (error != null)
			return error;
		
		XMLFtpTaskFile xmlFtpTaskFile = new XMLFtpTaskFile();

		xmlFtpTaskFile.setDirectory(false);
		xmlFtpTaskFile.setLocalName(StringUtil.escape(filename));
		xmlFtpTaskFile.setRemoteName(StringUtil.escape(serverPath));
		
		xmlFtpTaskFiles.add(xmlFtpTaskFile);
		return null;
	}
	
	/**
	 * Add a directory to the file task.
	 * 
	 * NOTE: This feauture is not yet ready for use.
	 * 
	 * @param clientPath Path of local directory
	 * @param serverPath Path of server directory
	 */
	public void addDir(String clientPath, String serverPath) {
	}
	
	/**
	 * Returns a XMLFtpTask describing the file transfer.
	 * 
	 * @param download True if the files should be downloaded
	 * @param closeActionId The action id to close the dialog
	 * @return The XMLFtpTask
	 */
	private XMLFtpTask getFtpTask(boolean download, String closeActionId) {
		XMLFtpTask xmlFtpTask = new XMLFtpTask();
		
		xmlFtpTask.setFileSynch(fileSynch);
		xmlFtpTask.setCloseActionId(closeActionId);
		xmlFtpTask.setUserId(request.getUserId());
		xmlFtpTask.setCustomerIds(request.getCustomerIds());
		xmlFtpTask.setServerHostname(request.getServerHostname());
		// The port is written only when the request carries one.
		if(request.hasServerPort()){
			xmlFtpTask.setServerPort(String.valueOf(request.getServerPort()));
		}
		xmlFtpTask.setDelete(delete);
		xmlFtpTask.setOverwriteNewer(overwriteNewer);
		xmlFtpTask.setDownload(download);
		
		// Files and attributes are appended in the order they were added, and state is read at
		// call time. Add files and set options before createProgressDialog.
		for(XMLFtpTaskFile xmlFtpTaskFile: xmlFtpTaskFiles){
			xmlFtpTask.appendChild(xmlFtpTaskFile);
		}
		
		for(Map.Entry<String, String> userAttribute : userAttributes.entrySet()) {
			if(userAttribute.getValue() != null){
				xmlFtpTask.setValueString(userAttribute.getKey(), userAttribute.getValue());
			}
		}
		
		return xmlFtpTask;
	}

	/**
	 * 
	 * Create and start Ftp busy dialog
	 * 
	 * @param response The response being filled
	 * @param download Whether to download files from tsc (false means we upload files to tsc)
	 * @param closeActionId Close action of the dialog
	 * @param flags {@link TSCFileTransferDlg#CLOSE_DIALOG}
	 */
	public void createProgressDialog(XMLResponse response, boolean download, String closeActionId, int flags) {
		LOG.debug("createProgressDialog download=" + download + " closeActionId=" + closeActionId + " flags=" + flags);

		String language = request.getLanguage();
		String country = request.getCountry();
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
		dialogData.setName("");
		// Dialog type is set before the extension check, so a rejected upload still leaves this
		// type on the dialog data.
		if ((flags & CLOSE_DIALOG) != 0) {
			dialogData.setDialogTypeSequence();
		} else {
			dialogData.setDialogTypeModal();
		}

		// Downloads are never extension-checked. On a forbidden upload, the response holds only an
		// error message box, with no FTP task or layout.
		if (!download && containsForbiddenFileExtensions(response))
			return;

		XMLCustomInput customInput = dialogData.appendCustomInput();
		XMLFtpTask ftpTask = getFtpTask(download, closeActionId);
		// This name must match the custom component name and its dialog data reference further
		// down. "CancelButton" likewise links the action to the button.
		customInput.setName("CustomComponentFileSynch");
		customInput.setData(ftpTask.toString());
		XMLAction cancelAction = dialogData.appendAction();
		cancelAction.setName("CancelButton");
		cancelAction.setActionTypeClose();
		// The cancel action and the FTP task share closeActionId, so finishing and cancelling both
		// come back under the same action id.
		cancelAction.setActionId(closeActionId);

		cancelAction.setSubmitOnClose(true);
		if (request.getHtml())
			cancelAction.setInvisible(true);

		// Add layout.
		String caption = TSCServer.getServer().getNlsText("TSCServer", language, country, "tscserver.title.fileTransfer");
		XMLDialogLayout dialogLayout = dialogExchangeResponse.appendDialogLayout();
		dialogLayout.setName("");
		dialogLayout.setText(caption);
		dialogData.setText(caption);
		dialogLayout.setVerticalLayout(true);
		dialogLayout.setLayoutSpacing(10);
		dialogLayout.setLayoutMargin(40);
		// The width can be overridden by a dynamic property and defaults to 400.
		dialogLayout.setPreferredWidth(Util.getDynamicProperty("TscServer.fileTransferDlgWidth", 400));
		dialogLayout.setPreferredHeight(80);
		dialogLayout.setNoResize(true);

		// Fileupload component
		XMLCustomComponent customComponent = dialogLayout.appendCustomComponent();
		customComponent.setName("CustomComponentFileSynch");
		customComponent.setAlignmentXCenter();
		customComponent.setDialogDataElementRef("CustomComponentFileSynch");
	

		customComponent
				.setClazz("com.siemens.lanbeto.concert.tsc.filetransfer.FileSynchCustomComponent");
		customComponent.setInitialFocus(true);

		XMLButton cancelButton = dialogLayout.appendButton();
		cancelButton.setName("CancelButton");
		// Min, max and preferred are equal, which fixes the button at 100 by 27.
		cancelButton.setMinimumHeight(27);
		cancelButton.setMinimumWidth(100);
		cancelButton.setMaximumHeight(27);
		cancelButton.setMaximumWidth(100);
		cancelButton.setPreferredHeight(27);
		cancelButton.setPreferredWidth(100);
		cancelButton.setAlignmentXCenter();
		cancelButton.setDialogDataElementRef("CancelButton");
		String cancelText = TSCServer.getServer().getNlsText("TSCServer", language, country,
				"tscserver.string.cancel");
		cancelButton.setText(cancelText);

		// The ids are set on the success path here and on the rejection path in
		// containsForbiddenFileExtensions, so both responses answer the same exchange.
		dialogExchangeResponse.setOperationId(operationId);
		dialogExchangeResponse.setSequenceId(sequenceId);
	}

	/**
	 * This stops at the first file whose extension is not listed, so the message names only that
	 * one extension.
	 */
	private boolean containsForbiddenFileExtensions(XMLResponse response) {
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		String language = request.getLanguage();
		String country = request.getCountry();
		for(XMLFtpTaskFile xmlFtpTaskFile: xmlFtpTaskFiles) {
			// The extension is taken from the escaped local name as stored by the add methods.
			String extension = FileUtil.getExtension(xmlFtpTaskFile.getLocalName());
			if (!isFileExtensionSecure(extension)) {
				TSCMessageBox messageBox = new TSCMessageBox(request);
				String title = TSCServer.getServer().getNlsText("TSCServer", language, country,
						"tscserver.string.error");
				
				String[] params = {extension};
				String msg = TSCServer.getServer().getNlsText("TSCServer", language, country,
						"tscserver.msg.forbiddenFileExtension", params);
				
				messageBox.createMessageBoxOk(response, msg, title, null);
				dialogExchangeResponse.setOperationId(operationId);
				dialogExchangeResponse.setSequenceId(sequenceId);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the result XMLFtpTask from the custom input
	 * of the request.
	 * 
	 * @param request The XMLRequest 
	 * @return The XMLFtpTask
	 */	
	public static XMLFtpTask getFtpTask(XMLRequest request) {
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		// Each missing level gives null. The static result getters turn that into false, -1, an
		// empty list or null.
		if (dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
			LOG.error("getFtpTask invalid request, missing dialogExchangeRequest");
			return null;
		}
		XMLDialogData dialogData = dialogExchangeRequest.getFirstDialogData(false);
		if (dialogData == null || dialogData.isNull()) {
			LOG.error("getFtpTask invalid request, missing dialogData");
			return null;
		}
		XMLCustomInput customInput = dialogData.getFirstCustomInput(false);
		if (customInput == null || customInput.isNull()) {
			LOG.error("getFtpTask invalid request, missing customInput");
			return null;
		}
		// Absent and empty data are both treated as an invalid request.
		if (!customInput.hasData() || customInput.getData().length() <= 0) {
			LOG.error("getFtpTask invalid request, wrong customInput");
			return null;
		}
		XMLFtpTask param = new XMLFtpTask();
		param.fromString(customInput.getData());
		return param;
	}

	/**
	 * Returns the result of the file transfer.
	 * 
	 * @param request The XMLRequest 
	 * @return Result of the file transfer
	 */	
	public static boolean isResultSuccess(XMLRequest request) {
		XMLFtpTask ftpTask = getFtpTask(request);
		if(ftpTask != null){
			// A missing task reads as a failed transfer.
			return ftpTask.getResultSuccess();
		}
		return false;
	}

	/**
	 * Answers the finish of a download's progress dialog: on success it closes over the given operation and sequence.
	 */
	public static boolean createDownloadFinishedResponse(XMLRequest request, XMLResponse response, String operationId,
			String sequenceId) {
		// On success the dialog closes and the exchange is routed back to the given sequence.
		if (isResultSuccess(request)) {
			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
			dialogData.setDialogTypeClose();
			dialogExchangeResponse.setOperationId(operationId);
			dialogExchangeResponse.setSequenceId(sequenceId);
		} else {
			// On failure a message box is shown, and the dialog is also closed.
			TSCMessageBox msgBox = new TSCMessageBox(request);
			msgBox.createMessageBoxOk(response, "Download failed", "Error", null);

			XMLDialogData dialogData = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
			dialogData.setDialogTypeClose();
			dialogData.setAddDialogTypeMessageBox();
		}
		return true;
	}

	/**
	 * Returns the number of files to be transferred.
	 * 
	 * @param request The XMLRequest 
	 * @return Number of files to be transferred
	 */	
	public static int getResultSummaryFileCount(XMLRequest request) {
		XMLFtpTask ftpTask = getFtpTask(request);
		if(ftpTask != null){
			return ftpTask.getResultSummaryFileCount();
		}
		// -1 tells a missing task apart from a task with zero files.
		return -1;
	}

	/**
	 * Returns the number of files that have been transferred.
	 * 
	 * @param request The XMLRequest 
	 * @return Number of files that have been transferred
	 */	
	public static int getResultSentFileCount(XMLRequest request) {
		XMLFtpTask ftpTask = getFtpTask(request);
		if(ftpTask != null){
			return ftpTask.getResultSentFileCount();
		}
		return -1;
	}

	/**
	 * Returns the result entries of the file transfer.
	 * 
	 * @param request The XMLRequest 
	 * @return Result entries of the file transfer
	 */	
	public static List<ResultEntry> getResultEntries(XMLRequest request) {
		List<ResultEntry> entries = new ArrayList<ResultEntry>();
		XMLFtpTask ftpTask = getFtpTask(request);
		if(ftpTask != null) {
			Iterator<XMLFtpTaskFile> iterator = Arrays.asList(ftpTask.getAllFtpTaskFile()).iterator();
			while(iterator.hasNext()) {
				XMLFtpTaskFile ftpTaskFile = iterator.next();
				// A result string other than success, missing or failure gives a null result in
				// the entry.
				ResultEnum result = ResultEnum.fromString(ftpTaskFile.getResult());
				String clientPath = StringUtil.unEscape(ftpTaskFile.getLocalName());
				String serverPath = StringUtil.unEscape(ftpTaskFile.getRemoteName());
				ResultEntry entry = new ResultEntry(clientPath,serverPath,result);
				entries.add(entry);
			}
		}
		return entries;
	}

	/**
	 * Return a user attribute.
	 * @param request The XMLRequest 
	 * @param attributeName The user attribute
	 * @return The user attribute value
	 */	
	public static String getUserAttribute(XMLRequest request, String attributeName) {
		XMLFtpTask ftpTask = getFtpTask(request);
		if(ftpTask != null){
			return ftpTask.getValueString(attributeName);
		}
		return null;
	}
	
    public static boolean isFileExtensionSecure (String fileExtension) {
        // A null extension matches nothing, because equalsIgnoreCase(null) is false.
        return UPLOAD_EXTENSION_WHITELIST.stream().anyMatch(s -> s.equalsIgnoreCase(fileExtension));
    }
}
