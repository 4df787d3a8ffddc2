/*
 * Answers dialog exchange requests for the server-side file chooser. It routes first on the
 * sequence id of the first dialog exchange request and then on its action id. For FileChooserSeq,
 * start opens the chooser through FileChooserDlg, its close action ends it, and every other known
 * action goes to a FileChooserDlgServer built for that request. InputDirSeq loads its start dialog
 * and passes its Ok to the same server dialog class, while FileBrowserSeq handles only start,
 * through FileBrowserDlg. The nested classes give typed access through an XmlFind to named
 * controls of each sequence's dialog structure. Any sequence or action that is not matched yields
 * false.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLListBox;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileChooserOp
    extends OperationBase
{
    // ============================================================
    // Static attributes
    // ============================================================
    public static final String OPERATION_ID = "FileChooserOp";
    /**
     * Logger named after the fully qualified class name; in this class it is used only for the
     * debug trace in the constructor.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FileChooserOp.class.getName());

    // ------------------------------------------------------------
    // Sequence names
    // ------------------------------------------------------------
    
    /**
     * FileChooserSeq of FileChooserOp
     */
    public static final String FILECHOOSERSEQ = "FileChooserSeq";
    
    
    /**
     * InputDirSeq of FileChooserOp
     */
    public static final String INPUTDIRSEQ = "InputDirSeq";
    
    
    /**
     * FileBrowserSeq of FileChooserOp
     */
    public static final String FILEBROWSERSEQ = "FileBrowserSeq";
    
    // ============================================================
    // Constructors
    // ============================================================
   
    
    /**
     * Constructor
     * @param request - The XMLRequest
     * @param response - The XMLResponse
     * @param tscd - The traffic sub control description
     */
    public FileChooserOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
        // Runs after super, so the operation and sequence ids reported by getOperationIdRequest
        // and getSequenceIdRequest come from the request the base class was just given.
        LOG.debug("Call FileChooserOp with Operation = " 
                + getOperationIdRequest() 
                + ", Sequence = " 
                + getSequenceIdRequest());
    }
    
    // ============================================================
    // Static classes
    // ============================================================
    
    /**
     * Dialog structure access of FileChooserSeq
     */
    public static class FileChooserSeq
    {
        /**
         * Lookup shared by all accessors of this sequence; each getter passes one control name to
         * getElement and wraps the result in the matching XML control type.
         */
        protected XmlFind find;
        
        public FileChooserSeq(XmlFind find)
        {
            this.find = find;
        }
        
        
        /**
         * Visual Type: JComboBox<br>
         * Concert Control Type: SelectionList
         * @return SelectionList access
         */
        public XMLSelectionList getSearchComboBox()
        {
            // A new wrapper is built on every call, because nothing is cached on this object.
            return new XMLSelectionList(find.getElement("SearchComboBox"));
        }
        
        
        
        /**
         * Visual Type: JTextField<br>
         * Concert Control Type: TextInput
         * @return TextInput access
         */
        public XMLTextInput getPath()
        {
            return new XMLTextInput(find.getElement("Path"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getOkButton()
        {
            return new XMLAction(find.getElement("OkButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getCancelButton()
        {
            return new XMLAction(find.getElement("CancelButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getHomeButton()
        {
            return new XMLAction(find.getElement("HomeButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getUpButton()
        {
            return new XMLAction(find.getElement("UpButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getUploadButton()
        {
            return new XMLAction(find.getElement("UploadButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getDownloadButton()
        {
            return new XMLAction(find.getElement("DownloadButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getDeleteButton()
        {
            return new XMLAction(find.getElement("DeleteButton"));
        }
        
        
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Action
         * @return Action access
         */
        public XMLAction getCreateButton()
        {
            return new XMLAction(find.getElement("CreateButton"));
        }
        
        
        
        /**
         * Visual Type: JListBox<br>
         * Concert Control Type: SelectionList
         * @return SelectionList access
         */
        public XMLSelectionList getFilesTable()
        {
            return new XMLSelectionList(find.getElement("FilesTable"));
        }
        
        
        
        /**
         * Visual Type: JPanel<br>
         * Concert Control Type: Frame
         * @return Frame access
         */
        public XMLFrame getFilenamePanel()
        {
            return new XMLFrame(find.getElement("FilenamePanel"));
        }
        
        
        
        /**
         * Visual Type: JTextField<br>
         * Concert Control Type: TextInput
         * @return TextInput access
         */
        public XMLTextInput getFilenamePanelFilename()
        {
            // The dotted name addresses the Filename field inside FilenamePanel, while
            // getFilenamePanel returns the enclosing panel itself.
            return new XMLTextInput(find.getElement("FilenamePanel.Filename"));
        }
        
        
        
        /**
         * Visual Type: JPanel<br>
         * Concert Control Type: Frame
         * @return Frame access
         */
        public XMLFrame getFileFilterPanel()
        {
            return new XMLFrame(find.getElement("FileFilterPanel"));
        }
        
        
        
        /**
         * Visual Type: JComboBox<br>
         * Concert Control Type: SelectionList
         * @return SelectionList access
         */
        public XMLSelectionList getFileFilterPanelFileFilter()
        {
            // Same dotted form as above, here for the filter combo box inside FileFilterPanel.
            return new XMLSelectionList(find.getElement("FileFilterPanel.FileFilter"));
        }
        
        
        
    }
    
    
    /**
     * Dialog structure access of InputDirSeq
     */
    public static class InputDirSeq
    {
        protected XmlFind find;
        
        public InputDirSeq(XmlFind find)
        {
            this.find = find;
        }
        
        
        /**
         * Visual Type: JTextField<br>
         * Concert Control Type: TextInput
         * @return TextInput access
         */
        public XMLTextInput getDirectory()
        {
            // Sole accessor of this sequence; it reaches the Directory text field.
            return new XMLTextInput(find.getElement("Directory"));
        }
        
        
        
    }
    
    
    /**
     * Dialog structure access of FileBrowserSeq
     */
    public static class FileBrowserSeq
    {
        /**
         * Keeps the lookup but exposes no controls; starting this sequence is handled by
         * FileBrowserDlg in fileBrowserSeqRequest.
         */
        protected XmlFind find;
        
        public FileBrowserSeq(XmlFind find)
        {
            this.find = find;
        }
        
    }
    
    
    /**
     * Second view of the FileChooserSeq controls with different wrapper types: FilesTable is
     * reached as an XMLListBox instead of a selection list, and the OK button is looked up as
     * Toolbar.OkButton, through its toolbar parent, not as OkButton.
     */
    public static class FileChooserSeqLayout
    {
        protected XmlFind find;
        
        public FileChooserSeqLayout(XmlFind find)
        {
            this.find = find;
        }
        
        /**
         * Visual Type: JButton<br>
         * Concert Control Type: Button
         * @return Button access
         */
        public XMLButton getOkButton()
        {
            return new XMLButton(find.getElement("Toolbar.OkButton"));
        }
        
        
        
        /**
         * Visual Type: JListBox<br>
         * Concert Control Type: ListBox
         * @return ListBox access
         */
        public XMLListBox getFilesTable()
        {
            return new XMLListBox(find.getElement("FilesTable"));
        }
        
        
    }
    
    
    // ============================================================
    // Methods
    // ============================================================
    
	public boolean setExchangeDataResponse() 
	{
        // Routes only on the sequence id of the first dialog exchange request; no later exchange
        // request in the same request is looked at here.
        String seqId = request.getFirstDialogExchangeRequest(false).getSequenceId();

        // compareTo returning 0 is an exact, case-sensitive match, so fileChooserSeq would not
        // select this branch.
        if (seqId.compareTo(FILECHOOSERSEQ) == 0) 
        {
            return fileChooserSeqRequest();
        }
        else if (seqId.compareTo(INPUTDIRSEQ) == 0) 
        {
            return inputDirSeqRequest();
        }
        else if (seqId.compareTo(FILEBROWSERSEQ) == 0) 
        {
            return fileBrowserSeqRequest();
        }
        // A sequence id that matches none of the three constants falls through to false.
        return false;
    }  
  
	private boolean fileChooserSeqRequest() 
	{
		// Each branch below checks actionId for null itself, so a null action id skips every
		// branch and ends at false.
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		
		// "start" or an empty action id opens the server file chooser; its OK closes it.
		if (actionId != null && (actionId.equals("start") || actionId.length() == 0))
		{	
			// Opens the chooser in single-file selection mode and registers CloseFileBrowser as
			// the action to send back, which the next branch turns into a close response.
			return FileChooserDlg.createFileChooserDlg(request, response, null, FileChooserDlg.FileSelMode.SELECT_FILE, null, null, "CloseFileBrowser");
		}
		
        if (actionId != null && actionId.equals("CloseFileBrowser"))
            return onFileChooserSeqCloseFileBrowser();
        
        // The finish of a download's progress dialog (FileChooserDlgServer.onDownload).
        if (actionId != null && actionId.equals("fileDownloaded"))
            return onFileChooserSeqFileDownloaded();
        
        // The remaining action ids share the prefix TSCServer.FileChooserOp.FileChooserSeq, and
        // each one maps to exactly one FileChooserDlgServer method, e.g. .Delete to onDelete,
        // .DeleteOk to onDeleteOk and .Create to onCreateDir.
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Create"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqCreate();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Delete"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqDelete();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.DeleteOk"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqDeleteOk();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Download"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqDownload();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.FileDoubleClicked"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqFileDoubleClicked();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.FileSelected"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqFileSelected();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.FilterChanged"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqFilterChanged();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Home"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqHome();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Refresh"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqRefresh();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.SearchSelected"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqSearchSelected();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Up"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUp();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.Upload"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUpload();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.UploadFileFinished"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUploadFileFinished();
        
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.FileChooserSeq.UploadFileSelected"))
            return onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUploadFileSelected();
        
		// A null or unmatched action id ends here; the order of the checks above does not change
		// the result, because each one is an exact equality test on a distinct id.
		return false;
	}
  
	private boolean inputDirSeqRequest() 
	{
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		
		// Same start rule as FileChooserSeq: start or an empty action id.
		if (actionId != null && (actionId.equals("start") || actionId.length() == 0))
		{	
            boolean retVal = false;
			// Once loadStartDialog has run, this branch always reports true, whatever the loaded
			// dialog holds.
			loadStartDialog();
			retVal = true;
			return retVal;			
		}
		
        // The Ok of this sequence goes to FileChooserDlgServer.onCreateDirOk, the partner of
        // onCreateDir that the FileChooserSeq Create action reaches, so a change to one should be
        // checked against the other.
        if (actionId != null && actionId.equals("TSCServer.FileChooserOp.InputDirSeq.Ok"))
            return onInputDirSeqTSCServerFileChooserOpInputDirSeqOk();
        
		// Any action other than start, an empty id or Ok yields false.
		return false;
	}
    
	private boolean fileBrowserSeqRequest() 
	{
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		
		if (actionId != null && (actionId.equals("start") || actionId.length() == 0))
		{	
            boolean retVal = false;
            
			// loadStartDialog runs before FileBrowserDlg is built on the same request and
			// response, and the result of the browser's onStart becomes this method's result.
			loadStartDialog();
            FileBrowserDlg dialog = new FileBrowserDlg(request, response, tscd);
            retVal = dialog.onStart();
            return retVal;
		}
		// FileBrowserSeq handles no action besides start, so every other action id, including
		// null, yields false.
		return false;
	}
    
	private boolean onFileChooserSeqCloseFileBrowser() 
	{
		boolean retVal = false;
        // Marks the response as a close and always reports success; no server dialog object is
        // involved.
        setResponseToClose();
        retVal = true;
		return retVal;
	}
	
	private boolean onFileChooserSeqFileDownloaded() 
	{
		boolean retVal = false;
        // Like every handler below, this builds a new FileChooserDlgServer for this request alone,
        // so this class keeps no dialog object between requests.
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onDownloadFinished();
        return retVal;
	}
	
    private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqCreate()
    {
        boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        // Create maps to onCreateDir, not to an onCreate method, and the matching onCreateDirOk is
        // reached from InputDirSeq, not from this sequence.
        retVal = dlg.onCreateDir();
        return retVal;
    }
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqDelete() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        // Delete and DeleteOk are separate action ids that reach separate server methods, onDelete
        // here and onDeleteOk below.
        retVal = dlg.onDelete();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqDeleteOk() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onDeleteOk();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqDownload() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onDownload();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqFileDoubleClicked() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onFileDoubleClicked();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqFileSelected() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onFileSelected();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqFilterChanged() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onFilterChanged();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqHome() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onHome();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqRefresh() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onRefresh();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqSearchSelected() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onSearchSelected();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUp() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onUp();
        return retVal;
	}
    
    private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUpload()
    {
        boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        // Upload, UploadFileSelected and UploadFileFinished are three distinct action ids, each
        // with its own server method.
        retVal = dlg.onUpload();
        return retVal;
    }
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUploadFileFinished() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onUploadFileFinished();
        return retVal;
	}
    
	private boolean onFileChooserSeqTSCServerFileChooserOpFileChooserSeqUploadFileSelected() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        retVal = dlg.onUploadFileSelected();
        return retVal;
	}
    
	private boolean onInputDirSeqTSCServerFileChooserOpInputDirSeqOk() 
	{
		boolean retVal = false;
        FileChooserDlgServer dlg = new FileChooserDlgServer(request, response, tscd);
        // Although it is reached from InputDirSeq, this handler uses the same FileChooserDlgServer
        // class as the FileChooserSeq handlers.
        retVal = dlg.onCreateDirOk();
        return retVal;
	}
	
}
