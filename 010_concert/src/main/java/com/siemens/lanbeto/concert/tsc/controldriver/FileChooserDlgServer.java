/*
 * Runs the server side of a chooser that browses server folders under a customer, user or public
 * prefix root and lets the user pick a file or a directory. create and onStart load the
 * FileChooserSeq dialog and store the selection mode and flags in two places: the dialog data's
 * user3/user4 and the files table's user1/user2. They then call fillSearchBox and fillFiles to
 * populate it. Later event handlers rebuild the dialog with copyAndSetDialog and run fillFiles
 * again, and the current directory always comes from getDir, which joins the selected prefix and
 * the path field. Directory creation, upload and download hand off to a child dialog or
 * TSCFileTransferDlg and return through action ids, and getResultRelative turns the submitted data
 * into a relative path.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.FileBase.Prefix;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.tsc.controldriver.FileChooserDlg.FileSelMode;
import com.siemens.lanbeto.concert.tsc.controldriver.FileFilter.FilterEntry;
import com.siemens.lanbeto.concert.tsc.filetransfer.TSCFileTransferDlg;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains the server side of the dialog 'FileChooserDlg'.
 */
class FileChooserDlgServer extends FileChooserOp {
	private static final Logger LOG = LoggerFactory.getLogger(FileChooserDlgServer.class.getName());

	/**
	 * All handlers below use the request, response and tscd passed here through the FileChooserOp
	 * fields.
	 */
	FileChooserDlgServer(final XMLRequest _request, final XMLResponse _response,
			XMLTrafficSubControlDescription tscd) {
		super(_request, _response, tscd);
	}

	/**
	 * Creates a file selection server dialog. Fills the parent dialog data and fills the file
	 * selection list.
	 * 
	 * @param caption Title of the dialog
	 * @param fileMode Select dir or file
	 * @param filter File filter
	 * @param preselected Can be null. If not null the preselection should be a server file
	 *                path. If this is a directory, the directory will be displayed. If it is a
	 *                file, the file will be selected, and the parent directory will be displayed.
	 *                If the preselection file does not exist but the parent directory exists,
	 *                the parent directory will be displayed.
	 * @param okActionId Action id which is called if the user click on ok. The action id must not
	 *            contain a point
	 * @param flags Dialog flags
	 */
	public static boolean create(final XMLRequest request, final XMLResponse response,
			String caption, FileSelMode fileMode, FileFilter filter, String preselected,
			String okActionId, int flags) {
		// The "TSCServer" description is the one onStart loads the FileChooserOp/FileChooserSeq
		// dialog from.
		XMLTrafficSubControlDescription tscd =
				TSCServer.getServer().getDescription("TSCServer");
		FileChooserDlgServer dialog = new FileChooserDlgServer(request, response, tscd);
		// Without flag 4 or 8, flag 8 is set
		if ((flags & 4) == 0 && (flags & 8) == 0) {
			// For example, flags 3 becomes 11, while 4, 8 or 12 stay as they are; bit 8 together
			// with bit 2 later turns on the default filename and extension merging.
			flags |= 8;
		}
		// Returns false when okActionId contains a dot or when the dialog cannot be loaded.
		return dialog.onStart(caption, fileMode, filter, preselected, okActionId, flags);
	}

	/*
	 * Search box
	 */
	private void fillSearchBox(FileChooserSeq dataAccess, FileSelMode fileMode, String preselected) {
		// Called only from onStart, before fillFiles, because fillFiles reads the combo selection
		// and path field set here.
		String language = request.getLanguage();
		String country = request.getCountry();
		String userId = request.getUserId();
		String customerIds = request.getCustomerIds();

		// Fill search combo box
		XMLSelectionList searchComboBox = dataAccess.getSearchComboBox();
		// The array order is the order of the combo entries. Each prefix directory is created so
		// that getDir never points at a missing root for a fresh user or customer.
		Prefix prefixes[] = new Prefix[] { Prefix.CUSTOMER, Prefix.USER, Prefix.PUBLIC };
		for (Prefix prefix : prefixes) {
			XMLSelectionItem item = searchComboBox.appendSelectionItem();
			item.setName(prefix.toString());
			item.setText(FileBase.getDisplayTextOfPrefix(language, country, prefix));
			// Create directory if not exists
			FileBase.createDirectory(userId, customerIds, prefix);
		}
		// Select drop down entry
		String dir = null;
		File preselectedFile = null;
		// A preselection that toAbsolutePath cannot resolve leaves preselectedFile null, so the
		// customer root is shown.
		if (preselected != null) {
			String absolutePath = FileBase.toAbsolutePath(userId, customerIds, preselected);
			if (absolutePath != null) {
				preselectedFile = new File(absolutePath);
			}
		}
		// In SELECT_FILE mode, the directory shown is the preselected directory itself, or the
		// parent of an existing file, or the parent of a missing file if that parent exists. For
		// example, an existing "a/b.txt" shows "a"; in any other case dir stays null.
		if (preselectedFile != null && fileMode == FileSelMode.SELECT_FILE) {
			if (preselectedFile.exists() && preselectedFile.isDirectory()) {
				dir = FileBase.toRelativePath(preselectedFile.getPath());
			} else if (preselectedFile.exists() && preselectedFile.isFile()) {
				dir = FileBase.toRelativePath(preselectedFile.getParent());
			} else if (!preselectedFile.exists()
					&& preselectedFile.getParentFile().exists()) {
				dir = FileBase.toRelativePath(preselectedFile.getParent());
			}
		} else if (preselectedFile != null && fileMode == FileSelMode.SELECT_DIR) {
			// In SELECT_DIR mode the parent is always shown, so the preselected directory appears
			// as an entry in that listing and fillFiles can mark it selected.
			dir = FileBase.toRelativePath(preselectedFile.getParent());
		}

		// Select the first entry by default.
		searchComboBox.setSelectedNames(Prefix.CUSTOMER.toString());
		// The indices are emptied each time a name is set, so the selected name alone decides the
		// entry.
		searchComboBox.setSelectedIndices("");
		dataAccess.getPath().setValue("");
		// The derived directory is used only when checkPath returns no message; otherwise the
		// customer root with an empty path remains.
		if (dir != null && FileBase.checkPath(language, country, userId, customerIds, dir) == null) {
			StringBuilder trailing = new StringBuilder();
			// splitRelativePath returns the prefix and writes the rest of the path into trailing.
			// That rest becomes the path field, which is relative to the prefix root.
			Prefix selectedPrefix = FileBase.splitRelativePath(dir, trailing);
			if (selectedPrefix != null) {
				searchComboBox.setSelectedNames(selectedPrefix.toString());
				searchComboBox.setSelectedIndices("");
				dataAccess.getPath().setValue(trailing.toString());
			}
		}
	}

	/*
	 * Files panel
	 */
	private File getDir(FileChooserSeq dataAccess) {
		// Resolves the directory being browsed as prefix root plus path field. Listing, button
		// states, uploads, downloads, deletes and directory creation all go through this method.
		Prefix prefix = Prefix.fromString(dataAccess.getSearchComboBox().getSelectedNames());
		String dir = dataAccess.getPath().getValue();
		String relativePath = FileBase.combineRelativePath(prefix, dir);
		String absolutePath =
				FileBase.toAbsolutePath(request.getUserId(), request.getCustomerIds(), relativePath);
		return new File(absolutePath);
	}

	private File getFile(FileChooserSeq dataAccess) {
		// The selected table entry is resolved against the current directory and may be a
		// directory; null means nothing is selected.
		String filename = dataAccess.getFilesTable().getSelectedNames();
		if (filename != null && filename.length() > 0) {
			File dir = getDir(dataAccess);
			return new File(dir, filename);
		}
		return null;
	}

	private void fillFiles(FileChooserSeq dataAccess, String preselected) {
		// Rebuilds the table from scratch on every call. Mode and flags are read back from the
		// table's user1/user2, which onStart wrote, so later event requests still know them.
		File dir = getDir(dataAccess);
		LOG.debug("fillFiles " + dir);

		// Fill file list
		XMLSelectionList filesTable = dataAccess.getFilesTable();
		// Removes old entries so that repeated calls do not list entries twice.
		filesTable.deleteChilds();
		FileSelMode fileMode = FileSelMode.valueOf(filesTable.getUser1());

		// listFiles returns null when the directory is missing or not a directory; the table then
		// stays empty apart from the button updates.
		File files[] = dir.listFiles();

		filesTable.setSelectedIndices("");

		File preselectedFile = null;
		// Only onStart passes a preselection; every event handler passes null, so nothing is
		// reselected after navigation.
		if (preselected != null && preselected.length() > 0) {
			String absolutePath =
					FileBase.toAbsolutePath(request.getUserId(), request.getCustomerIds(),
							preselected);
			if (absolutePath != null) {
				preselectedFile = new File(absolutePath);
			}
		}
		if (files != null) {
			// Add directories first, then files if select file
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				// Add only directories
				if (file.isDirectory()) {
					XMLSelectionItem entry = filesTable.appendSelectionItem();
					entry.setName(file.getName());
					entry.setText(file.getName());
					entry.setIcon("ref:FolderIcon");
				}
				// Is selected
				if (file.equals(preselectedFile)) {
					filesTable.setSelectedNames(file.getName());
				}
			}
			// The second pass runs only in SELECT_FILE mode, so in SELECT_DIR mode the table shows
			// folders only.
			if (fileMode == FileSelMode.SELECT_FILE) {
				// Add files
				XMLSelectionItem items[] =
						dataAccess.getFileFilterPanelFileFilter().getSelection();
				// A filter applies only when exactly one combo item is selected and it is not
				// "ALL". Its FilterEntry is parsed back from the item's user1, which onStart
				// filled; if parsing fails, the unfiltered listing is reused.
				if (items != null && items.length == 1) {
					XMLSelectionItem item = items[0];
					if (!item.getName().equals("ALL")) {
						FilterEntry filter = FilterEntry.parseString(item.getUser1());
						if (filter != null) {
							// The directory is listed again with the entry as its filter; any
							// directories in this result are skipped below by the isFile check.
							files = dir.listFiles(filter);
						}
					}
				}
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						File file = files[i];
						// Add only files
						if (file.isFile()) {
							XMLSelectionItem entry = filesTable.appendSelectionItem();
							entry.setName(file.getName());
							entry.setText(file.getName());
							entry.setIcon("ref:FileIcon");
						}
						// Is selected
						if (file.equals(preselectedFile)) {
							filesTable.setSelectedNames(file.getName());
							// Copy selected filename to filename panel if select file
							if (fileMode == FileSelMode.SELECT_FILE) {
								dataAccess.getFilenamePanelFilename().setValue(file.getName());
							}
						}
					}
				}
			}
		}
		// Select default filename if flags 8 and 2 are set and filename is empty.
		int flags = Integer.valueOf(filesTable.getUser2());
		// Needs bits 8 and 2, for example flags 10. A preselection that does not exist, such as
		// "x/new.txt", then still puts "new.txt" into the filename field even though no table
		// entry matches it.
		if (dataAccess.getFilenamePanelFilename().getValue().length() == 0
				&& preselectedFile != null && (flags & 8) != 0 && (flags & 2) != 0) {
			dataAccess.getFilenamePanelFilename().setValue(preselectedFile.getName());
		}

		// Enable/disable buttons
		File file = getFile(dataAccess);
		// Up is possible only below the prefix root, and upload only into an existing directory.
		// Delete needs any existing selection, and download needs a regular file.
		dataAccess.getUpButton().setEnabled(dataAccess.getPath().getValue().length() > 0);
		dataAccess.getUploadButton().setEnabled(getDir(dataAccess).exists());
		dataAccess.getDeleteButton().setEnabled(file != null && file.exists());
		dataAccess.getDownloadButton().setEnabled(file != null && file.exists() && file.isFile());
	}

	/**
	 * Loads and fills the file chooser dialog.
	 */
	public boolean onStart(String caption, FileSelMode fileMode, FileFilter filter,
			String preselected, String okActionId, int flags) {
		// The order matters: the ok action id, the user fields and the table's mode and flags are
		// set before fillSearchBox and fillFiles read them, and translation runs last over both
		// layout and data.
		LOG.debug("onStart " + caption);
		// A dotted id is rejected before anything is loaded, and the caller receives false.
		if (okActionId.indexOf('.') != -1) {
			LOG.error("onStart actionId must not contain a dot okActionId=" + okActionId);
			return false;
		}
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// Load child dialog
		if (dialogExchangeResponse.loadDialogData(tscd, "FileChooserOp", "FileChooserSeq")) {
			// These wrappers work on the dialog data and layout just loaded into the response.
			FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
			FileChooserSeqLayout seqLayoutAccess = new FileChooserSeqLayout(getFindResponseLayout());

			// Set the ok action so the server is called on ok press
			dataAccess.getOkButton().setActionId(okActionId);
			// Set user1..user4 so the server can create the result on server side
			XMLDialogData dialogDataResp = dialogExchangeResponse.getFirstDialogData(false);
			XMLDialogLayout dialogLayoutResp = dialogExchangeResponse.getFirstDialogLayout(false);
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			// user1/user2 record the caller's operation and sequence from the request; user3/user4
			// hold the mode and flags that getResultRelative reads back.
			dialogDataResp.setUser1(dialogExchangeRequest.getOperationId());
			dialogDataResp.setUser2(dialogExchangeRequest.getSequenceId());

			dialogDataResp.setUser3(fileMode.toString());
			dialogDataResp.setUser4(String.valueOf(flags));

			// Show/do not show create button
			dataAccess.getCreateButton().setInvisible((flags & 1) == 0);
			// Show/do not show filename panel
			dataAccess.getFilenamePanel().setInvisible(
					!((flags & 2) != 0 && fileMode != FileSelMode.SELECT_DIR));

			// Show/do not show result filter
			dataAccess.getFileFilterPanel().setInvisible(fileMode == FileSelMode.SELECT_DIR);
			// Ok button requires a selected entry if SELECT_DIR
			if (fileMode == FileSelMode.SELECT_DIR) {
				// getResultRelative returns the selected table entry in SELECT_DIR mode, so OK
				// stays unavailable until FilesTable has a selection.
				seqLayoutAccess.getOkButton().setRequires("FilesTable");
			}

			// Set filter
			if (filter != null && filter.getFilterEntryCount() > 0) {
				// Each entry becomes an item named by its index, with its serialized form in user1
				// for fillFiles and appendExtension to parse back. Entry 0 is selected first, and
				// later entries that accept the preselection are selected after it. For example,
				// with txt and xml entries and a preselected "a.xml", name "1" is set last.
				for (int i = 0; i < filter.getFilterEntryCount(); i++) {
					FilterEntry entry = filter.getFilterEntryAt(i);
					XMLSelectionItem item =
							dataAccess.getFileFilterPanelFileFilter().appendSelectionItem();
					String name = String.valueOf(i);
					item.setName(name);
					item.setText(entry.getDescription());
					item.setUser1(entry.toString());
					if (i == 0) {
						dataAccess.getFileFilterPanelFileFilter().setSelectedNames(name);
					} else if (preselected != null && entry.accept(new File(preselected))) {
						dataAccess.getFileFilterPanelFileFilter().setSelectedNames(name);
					}
				}
			} else {
				// With no filter entries the combo is disabled and has no selection, so fillFiles
				// lists every file.
				dataAccess.getFileFilterPanelFileFilter().setEnabled(false);
			}
			// Set dialog caption
			String language = request.getLanguage();
			String country = request.getCountry();
			// An explicit caption wins; otherwise the NLS title is chosen by mode.
			if (caption != null) {
				dialogDataResp.setText(caption);
			} else if (fileMode == FileSelMode.SELECT_DIR) {
				dialogDataResp.setText(TSCServer.getServer().getNlsText("TSCServer",
						language, country, "tscserver.title.selectDirectory"));
			} else if (fileMode == FileSelMode.SELECT_FILE) {
				dialogDataResp.setText(TSCServer.getServer().getNlsText("TSCServer",
						language, country, "tscserver.title.selectFile"));
			}
			// Download button hidden if SELECT_DIR
			dataAccess.getDownloadButton().setInvisible(fileMode == FileSelMode.SELECT_DIR);
			// Upload button hidden if SELECT_DIR
			dataAccess.getUploadButton().setInvisible(fileMode == FileSelMode.SELECT_DIR);
			// Save flags in the file selection list
			dataAccess.getFilesTable().setUser1(fileMode.toString());
			// The table's own copy of mode and flags is what fillFiles reads on every later event.
			dataAccess.getFilesTable().setUser2(String.valueOf(flags));

			// Fill dialog
			fillSearchBox(dataAccess, fileMode, preselected);
			// Must follow fillSearchBox, because getDir depends on the combo and path values set
			// there.
			fillFiles(dataAccess, preselected);

			// Translate
			NlsAccess nls = TSCServer.getServer().getNls("TSCServer");
			TSCServer.translate(nls, language, country, dialogLayoutResp, true,
					request.getPermissions());
			TSCServer.translate(nls, language, country, dialogDataResp, true,
					request.getPermissions());

			// Enables action id routing on the dialog data, as every handler here does when it
			// returns the chooser itself.
			dialogExchangeResponse.getFirstDialogData(false).setActionIdRouting(true);
			return true;
		}
		LOG.error("onStart can't load dialog operationId=FileChooserOp sequenceId=FileChooserSeq");
		return false;
	}

	/**
	 * Returns the filename unchanged if any non-"ALL" filter entry accepts it; otherwise it
	 * appends the selected entry's default extension. For example, with txt and xml entries and
	 * txt selected, "report" gets the txt default extension, while "report.xml" stays as it is.
	 * The method is static because getResultRelative uses it.
	 */
	private static String appendExtension(FileChooserSeq dataAccess, String filename) {
		// Has filename a selected extension
		for (XMLSelectionItem filterItem : dataAccess.getFileFilterPanelFileFilter()
				.getAllSelectionItem()) {
			if (!filterItem.getName().equals("ALL")) {
				FilterEntry filter = FilterEntry.parseString(filterItem.getUser1());
				if (filter != null && filter.accept(new File(filename))) {
					// Do not append.
					return filename;
				}
			}
		}
		// The extension comes only from a single selected, non-"ALL" entry; with no selection or
		// "ALL" selected, the name is left alone.
		XMLSelectionItem items[] = dataAccess.getFileFilterPanelFileFilter().getSelection();
		if (items != null && items.length == 1) {
			XMLSelectionItem filterItem = items[0];
			if (!filterItem.getName().equals("ALL")) {
				FilterEntry filter = FilterEntry.parseString(filterItem.getUser1());
				if (filter != null) {
					// Append default extension of the selected filter
					return filename + filter.getDefaultExtension();
				}
			}
		}
		// Filename not changed
		return filename;
	}

	/*
	 * Events
	 */

	/**
	 * Called from server dialog
	 */
	public boolean onRefresh() {
		// Each redrawing handler calls copyAndSetDialog before wrapping getFindResponse, and
		// fillFiles then edits that response dialog.
		copyAndSetDialog();
		FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
		// Filter may have changed
		fillFiles(dataAccess, null);
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onFilterChanged() {
		// Same as refresh
		return onRefresh();
	}

	/**
	 * Called from server dialog
	 */
	public boolean onSearchSelected() {
		copyAndSetDialog();
		FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());

		// Clear path server side
		dataAccess.getPath().setValue("");
		// A prefix change also clears the filename, so a name chosen under the old root is not
		// carried into the new one.
		dataAccess.getFilenamePanelFilename().setValue("");
		fillFiles(dataAccess, null);
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onUp() {
		copyAndSetDialog();
		FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
		// At the prefix root the path is empty and the listing is only redrawn.
		if (dataAccess.getPath().getValue().length() > 0) {
			File dir = getDir(dataAccess);
			// The parent's absolute path is turned back into a relative path and the prefix is
			// stripped. For example, path "a/b" under the user root becomes "a".
			String absolutePath = dir.getParentFile().getAbsolutePath();
			String relativePath = FileBase.toRelativePath(absolutePath);
			StringBuilder trailing = new StringBuilder();
			FileBase.splitRelativePath(relativePath, trailing);
			dataAccess.getPath().setValue(trailing.toString());
			dataAccess.getFilenamePanelFilename().setValue("");
		}
		// Remove selection
		dataAccess.getDownloadButton().setEnabled(false);
		// fillFiles sets the download button again from the (now empty) selection.
		fillFiles(dataAccess, null);
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onHome() {
		copyAndSetDialog();
		FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
		// Clear path server side
		dataAccess.getPath().setValue("");
		// Home returns to the root of the prefix currently selected, not to the customer root.
		dataAccess.getFilenamePanelFilename().setValue("");
		// Remove selection
		dataAccess.getDownloadButton().setEnabled(false);
		fillFiles(dataAccess, null);
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onFileSelected() {
		copyAndSetDialog();

		FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
		// fillFiles runs first to refresh the listing and button states before the clicked entry
		// is examined.
		fillFiles(dataAccess, null); // Just to enable/disable button

		String filename = dataAccess.getFilesTable().getSelectedNames();
		File dir = getDir(dataAccess);
		File file = new File(dir, filename);
		// A file copies its name into the filename panel; a directory clears it, so OK in
		// SELECT_FILE mode cannot return a folder name entered this way.
		if (file.isFile()) {
			// Copy selected filename to filename panel if selected item is a file
			dataAccess.getFilenamePanelFilename().setValue(filename);
		} else {
			dataAccess.getFilenamePanelFilename().setValue("");
		}
		// This overrides the download state that fillFiles just set, using the clicked entry.
		dataAccess.getDownloadButton().setEnabled(file.isFile());
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onFileDoubleClicked() {
		copyAndSetDialog();
		FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
		XMLSelectionList filesTable = dataAccess.getFilesTable();
		String filename = filesTable.getSelectedNames();
		File dir = getDir(dataAccess);
		File file = new File(dir, filename);
		// Double-clicking a directory moves into it by setting the path field to its path after
		// the prefix; double-clicking a file only redraws the listing.
		if (file.isDirectory()) {
			String relativePath = FileBase.toRelativePath(file.getAbsolutePath());
			StringBuilder trailing = new StringBuilder();
			FileBase.splitRelativePath(relativePath, trailing);
			dataAccess.getPath().setValue(trailing.toString());
		}
		fillFiles(dataAccess, null);
		return true;
	}

	public boolean onCreateDir() {
		// Reads the chooser from the request, not the response, since no copyAndSetDialog precedes
		// it.
		FileChooserSeq parentDataAccess = new FileChooserSeq(getFindRequest());
		File dir = getDir(parentDataAccess);

		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		if (dialogExchangeResponse.loadDialogData(tscd, "FileChooserOp", "InputDirSeq")) {
			InputDirSeq dataAccess = new InputDirSeq(getFindResponse());
			// The target parent directory travels in the child field's user1, where onCreateDirOk
			// reads it back.
			dataAccess.getDirectory().setUser1(dir.getAbsolutePath());
			dialogExchangeResponse.getFirstDialogData(false).setActionIdRouting(true);
			// Setting the operation and sequence to InputDirSeq makes the response show the child
			// dialog instead of the chooser.
			dialogExchangeResponse.setOperationId("FileChooserOp");
			dialogExchangeResponse.setSequenceId("InputDirSeq");
			return true;
		}
		LOG.error("onCreateDir can't load dialog operationId=FileChooserOp sequenceId=FileChooserSeq");
		return false;
	}

	/**
	 * Called when the child dialog wants to create the directory.
	 */
	public boolean onCreateDirOk() {
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		String msg = null;
		String language = request.getLanguage();
		String country = request.getCountry();
		// The child's request carries the parent directory in user1 and the typed name as the
		// value.
		InputDirSeq dataAccess = new InputDirSeq(getFindRequest());
		String dir = dataAccess.getDirectory().getUser1();
		String filename = dataAccess.getDirectory().getValue();
		File file = new File(dir, filename);
		try {
			// Normalizing resolves "." and ".." before the check. For example, parent "/r/u" with
			// name "../x" becomes "/r/x", and its parent "/r" is what isInsideBaseFolder tests.
			File target = file.toPath().toAbsolutePath().normalize().toFile();
			// mkdir creates one level only and fails if the name already exists or its parent is
			// missing; both cases give the same message.
			if (!isInsideBaseFolder(target) || !target.mkdir()) {
				msg = TSCServer.getServer().getNlsText("TSCServer", language, country,
						"tscserver.msg.cannotCreateDir", new String[] { file.getPath() });
			}
		} catch (Exception ex) {
			LOG.error("onCreateDirOk exception", ex);
			msg = TSCServer.getServer().getNlsText("TSCServer", language, country,
					"tscserver.msg.cannotCreateDir", new String[] { file.getPath() });
			// The exception text is appended to the localized message on a new line.
			msg += "\n" + ex.getMessage();
		}
		if (msg != null) {
			// On error the message box is shown over the child dialog, which stays open so the
			// user can correct the name.
			TSCMessageBox messageBox = new TSCMessageBox(request);
			String title = TSCServer.getServer().getNlsText("TSCServer", language, country,
					"tscserver.string.error");
			messageBox.createMessageBoxOk(response, msg, title, null);
			dialogExchangeResponse.setOperationId("FileChooserOp");
			dialogExchangeResponse.setSequenceId("InputDirSeq");
			return true;
		}
		// On success the child closes and its parent chooser is told to refresh.
		dialogExchangeResponse.getFirstDialogData(true).setDialogTypeCloseAndRefreshParent();
		dialogExchangeResponse.setOperationId("FileChooserOp");
		dialogExchangeResponse.setSequenceId("InputDirSeq");
		return true;
	}

	private boolean isInsideBaseFolder(File file) {
		// Tests the parent of the given file, not the file itself; a path with no parent is
		// rejected.
		Path parent = file.toPath().getParent();
		if (parent == null) {
			return false;
		}
		String relativePath = FileBase.toRelativePath(parent.toString());
		// A null relative path or any message from checkPath rejects the file.
		return relativePath != null
				&& FileBase.checkPath(request.getLanguage(), request.getCountry(),
						request.getUserId(), request.getCustomerIds(), relativePath) == null;
	}

	public static String getResult(XMLDialogData dialogData) {
		return null;
	}

	public static String getResultRelative(XMLDialogData dialogData) {
		// Static because it works only on submitted dialog data; mode and flags come from
		// user3/user4, which onStart wrote.
		FileChooserSeq dataAccess = new FileChooserSeq(dialogData.getFind());
		FileSelMode fileMode = FileSelMode.valueOf(dialogData.getUser3());
		int flags = Integer.valueOf(dialogData.getUser4());
		Prefix prefix = Prefix.fromString(dataAccess.getSearchComboBox().getSelectedNames());
		String dir = dataAccess.getPath().getValue();
		String relativeDir = FileBase.combineRelativePath(prefix, dir);

		if (fileMode == FileSelMode.SELECT_FILE) {
			String filename = dataAccess.getFilenamePanelFilename().getValue();
			String relativePath = FileBase.combineRelativePath(relativeDir, filename);
			// With bits 8 and 2 set, for example flags 10, a typed "report" under the prefix and
			// path gets the selected filter's extension; otherwise the name is returned as typed.
			if ((flags & 8) != 0 && (flags & 2) != 0) {
				// Merge extension
				return appendExtension(dataAccess, relativePath);
			}
			return relativePath;
		} else {
			// return selected directory.
			String filename = dataAccess.getFilesTable().getSelectedNames();
			// In SELECT_DIR mode the result is the selected table entry under the current
			// directory, which is why onStart makes OK require a FilesTable selection.
			return FileBase.combineRelativePath(relativeDir, filename);
		}
	}

	/*
	 * Remote Access
	 */
	/**
	 * Called from server dialog
	 */
	public boolean onUpload() {
		// Create dialog
		FileFilter filter = null;
		// Opens a client-side chooser over the server one; its OK action comes back to
		// onUploadFileSelected.
		String language = request.getLanguage();
		String country = request.getCountry();
		String caption =
				TSCServer.getServer().getNlsText(
						"TSCServer",
						language,
						country,
						"tscserver.title.uploadFile");
		// Client selects file
		String preselected = null;
		String actionId = "TSCServer.FileChooserOp.FileChooserSeq.UploadFileSelected";
		int flags = 4;

		FileChooserDlg.createClientFileChooserDlg(request, response, caption,
				FileSelMode.SELECT_FILE, filter, preselected, actionId, flags);
		// Saves this chooser's data under FileChooserSeq so the upload handlers can restore it
		// after the client chooser has replaced it.
		addDataToCookie("FileChooserOp", "FileChooserSeq");

		response.getFirstDialogExchangeResponse(true).getFirstDialogData(false).setActionIdRouting(true);
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onUploadFileSelected() {
		// Get result from dialog
		String clientPath = FileChooserDlg.getResultRelative(request);
		// The server target is the restored current directory plus only the last name of the
		// client path.
		XMLDialogData dialogDataParent = getDialogDataFromCookie("FileChooserSeq");
		FileChooserSeq dataAccess = new FileChooserSeq(dialogDataParent.getFind());
		String relativePath = FileBase.toRelativePath(getDir(dataAccess).getAbsolutePath());
		String serverPath = FileBase.combineRelativePath(relativePath, FileBase.getFilenameOfRelativePath(clientPath));

		// Add to progress dialog
		TSCFileTransferDlg fileSynchDlg = new TSCFileTransferDlg(request);
		fileSynchDlg.addUploadFile(clientPath, serverPath);

		String actionId = "TSCServer.FileChooserOp.FileChooserSeq.UploadFileFinished";
		// The progress dialog reports back to onUploadFileFinished through this action id.
		fileSynchDlg.createProgressDialog(response, false, actionId, 1);

		// Keeps the saved chooser data available for onUploadFileFinished, which reads it again.
		reloadCookie();

		response.getFirstDialogExchangeResponse(true).getFirstDialogData(false).setActionIdRouting(true);
		return true;
	}

	/**
	 * Called from server dialog
	 */
	public boolean onUploadFileFinished() {
		boolean success = TSCFileTransferDlg.isResultSuccess(request);

		if (success) {
			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
			XMLDialogData dialogDataParent = getDialogDataFromCookie("FileChooserSeq");

			// Copies the saved chooser data into the response before fillFiles edits it, so the
			// uploaded file appears in the list.
			dialogData.importXMLDialogData(dialogDataParent, true);

			// Refresh list
			FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
			fillFiles(dataAccess, null);

			// Replaces the parent dialog with the refreshed chooser.
			dialogData.setDialogTypeSetParent();
			dialogExchangeResponse.setOperationId("FileChooserOp");
			dialogExchangeResponse.setSequenceId("FileChooserSeq");
		} else {
			TSCMessageBox msgBox = new TSCMessageBox(request);
			String language = request.getLanguage();
			String country = request.getCountry();
			String msg =
					TSCServer.getServer().getNlsText("TSCServer", language, country,
							"tscserver.msg.uploadFailed");
			msgBox.createMessageBoxOk(response, msg, "Error", null);
			// On failure the progress dialog closes and an error message box is added.
			XMLDialogData dialogData = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
			dialogData.setDialogTypeClose();
			dialogData.setAddDialogTypeMessageBox();
		}
		return true;
	}

	/**
	 * Called to download the selected file to the client.
	 */
	public boolean onDownload() {
		FileChooserSeq dataAccess = new FileChooserSeq(getFindRequest());
		// Uses the filename panel value, which onFileSelected fills only for files, rather than
		// the table selection.
		String filename = dataAccess.getFilenamePanelFilename().getValue();
		String dirPath = FileBase.toRelativePath(getDir(dataAccess).getAbsolutePath());
		String relativePath = FileBase.combineRelativePath(dirPath, filename);
		// Add to progress dialog
		TSCFileTransferDlg fileSynchDlg = new TSCFileTransferDlg(request);
		fileSynchDlg.addDownloadFile(filename, relativePath);

		// The progress dialog completes with the "fileDownloaded" action.
		fileSynchDlg.createProgressDialog(response, true, "fileDownloaded", 0);

		return true;
	}

	/**
	 * Called when the download's progress dialog finishes: it closes over the file chooser.
	 */
	public boolean onDownloadFinished() {
		return TSCFileTransferDlg.createDownloadFinishedResponse(request, response, "FileChooserOp", "FileChooserSeq");
	}

	/**
	 * Called from server dialog to ask before deleting the selected file on server.
	 */
	public boolean onDelete() {
		FileChooserSeq dataAccess = new FileChooserSeq(getFindRequest());
		File file = getFile(dataAccess);
		// Only an existing selection triggers the yes/no box, whose yes answer calls onDeleteOk;
		// otherwise the chooser is just redrawn.
		if (file != null && file.exists()) {
			TSCMessageBox msgBox = new TSCMessageBox(request);
			String language = request.getLanguage();
			String country = request.getCountry();
			String msg =
					TSCServer.getServer().getNlsText("TSCServer", language, country,
							"tscserver.msg.delete", new String[] { file.getName() });
			String title =
					TSCServer.getServer().getNlsText("TSCServer", language, country,
							"tscserver.title.info");
			msgBox.createMessageBoxYesNo(response, msg, title,
					"TSCServer.FileChooserOp.FileChooserSeq.DeleteOk", null);
		} else {
			copyAndSetDialog();
		}
		return true;
	}

	/**
	 * Called from server dialog to delete selected file on server.
	 */
	public boolean onDeleteOk() {
		FileChooserSeq dataAccess = new FileChooserSeq(getFindRequest());
		File file = getFile(dataAccess);
		if (file != null) {
			// The selection is normalized and checked the same way as in onCreateDirOk. If the
			// check fails, file becomes null and nothing is deleted.
			file = file.toPath().toAbsolutePath().normalize().toFile();
			if (!isInsideBaseFolder(file)) {
				LOG.error("onDeleteOk file not inside base folder " + file);
				file = null;
			}
		}
		if (file != null && file.exists() && file.isDirectory()) {
			// Directories are removed through FileUtil.deleteDirectory, while plain files use
			// File.delete, which only logs on failure.
			FileUtil.deleteDirectory(file.getAbsolutePath(), true);
		} else if (file != null && file.exists() && !file.delete()) {
			LOG.error("onDeleteOk cannot delte file " + file);
		}
		// Always ends by redrawing the listing, whether or not anything was deleted.
		return onRefresh();
	}
}
