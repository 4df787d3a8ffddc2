/*
 * Routes the filter editor's dialog exchange requests to handlers, first by sequence id and then
 * by action id, and gives typed access to the elements of each dialog sequence.
 * setExchangeDataResponse reads the sequence id from the first dialog exchange request and picks
 * one of five sequence handlers. The editor-sequence handler compares the action id against fixed
 * strings and, for each action, builds a new EditorDlg or FilenameDlg on the same request,
 * response and description. The nested sequence classes wrap an XmlFind and turn named elements
 * into XML input wrappers, so which document they read depends on the XmlFind they are given. A
 * false result means that no sequence or action matched.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLComboBox;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ControlDriver for FilterEditor Dialog
 */
public class EditorOp extends OperationBase
{
  /**
   * FilenameDlg passes this operation id, together with FILENAMESEQ, to loadDialogData to pick the
   * dialog data it loads from the description.
   */
  public static final String OPERATION_ID = "EditorOp";

  private static final Logger LOG =
      LoggerFactory.getLogger(EditorOp.class.getName());

  /**
   * Sequence ids that setExchangeDataResponse compares exactly and case-sensitively against the
   * request's sequence id.
   */
  public  static final String EDITORSEQ = "EditorSeq";
  public  static final String FILENAMESEQ = "FilenameSeq";
  public  static final String UNUSEDFILTERSSEQ = "UnusedFiltersSeq";
  public  static final String UPLOADRESULTSEQ = "UploadResultSeq";
  public  static final String CHECKRESULTSEQ = "CheckResultSeq";

  /**
   * Create a new instance.
   */
  public EditorOp(XMLRequest request, XMLResponse response,
      XMLTrafficSubControlDescription tscd)
  {
    super(request, response, tscd);

    // FilenameDlg extends this class, so building a FilenameDlg also writes this debug line.
    LOG.debug("Call EditorOp with Operation = " + getOperationIdRequest() +
        ", Sequence = " + getSequenceIdRequest());
  }

  /**
   * Accessors for the editor sequence. Each getter looks its element up by the matching name
   * constant and wraps it in a new object on every call, so it reads the document of the XmlFind
   * passed to the constructor.
   */
  public static class EditorSeq
  {
    /**
     * Column key of the Subsystems table, followed by the column keys of the FilterTable rows.
     */
    public static final String COL_SUBSYSTEMS_NAME = "Name";

    public static final String COL_FILTERTABLE_TYPE = "Type";
    public static final String COL_FILTERTABLE_ID = "Id";
    public static final String COL_FILTERTABLE_TEXT = "Text";
    public static final String COL_FILTERTABLE_INVISIBLE = "Invisible";

    /**
     * Element names looked up by the getters below.
     */
    public static final String OPENBUTTON = "OpenButton";
    public static final String SAVEBUTTON = "SaveButton";
    public static final String SAVEASBUTTON = "SaveAsButton";
    public static final String DIALOGTREE = "DialogTree";
    public static final String PREVIEW = "Preview";
    public static final String ACTIVE = "Active";
    public static final String SUBSYSTEMS = "Subsystems";
    public static final String FILTERTABLE = "FilterTable";

    /**
     * Decides which document the getters read; the same class is used with request and response
     * finds.
     */
    private XmlFind find;

    public EditorSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLAction getOpenButton()
    {
      return new XMLAction(this.find.getElement(OPENBUTTON));
    }

    public XMLAction getSaveButton()
    {
      return new XMLAction(this.find.getElement(SAVEBUTTON));
    }

    public XMLAction getSaveAsButton()
    {
      return new XMLAction(this.find.getElement(SAVEASBUTTON));
    }

    public XMLTreeInput getDialogTree()
    {
      return new XMLTreeInput(this.find.getElement(DIALOGTREE));
    }

    public XMLCustomInput getPreview()
    {
      return new XMLCustomInput(this.find.getElement(PREVIEW));
    }

    public XMLBooleanInput getActive()
    {
      return new XMLBooleanInput(this.find.getElement(ACTIVE));
    }

    public XMLTableInput getSubsystems()
    {
      return new XMLTableInput(this.find.getElement(SUBSYSTEMS));
    }

    public XMLTableInput getFilterTable()
    {
      return new XMLTableInput(this.find.getElement(FILTERTABLE));
    }
  }

  /**
   * FilenameDlg.onStart uses this on the response to fill the name list and store the Type in
   * user1, and FilenameDlg.onOk uses it on the request to read both back.
   */
  public static class FilenameSeq
  {
    public static final String FILENAMES = "Filenames";

    private XmlFind find;

    public FilenameSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLSelectionList getFilenames()
    {
      return new XMLSelectionList(this.find.getElement(FILENAMES));
    }
  }

  /**
   * Column keys for the unused-filter table; EditorSession.findUnusedFilters builds its keys from
   * a subsystem id, a two-part dialog id and a filter id.
   */
  public static class UnusedFiltersSeq
  {
    public static final String COL_FILTERTABLE_SUBSYSTEMID = "SubsystemId";
    public static final String COL_FILTERTABLE_OPERATIONID = "OperationId";
    public static final String COL_FILTERTABLE_SEQUENCEID = "SequenceId";
    public static final String COL_FILTERTABLE_FILTERID = "FilterId";

    public static final String FILTERTABLE = "FilterTable";

    private XmlFind find;

    public UnusedFiltersSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLTableInput getFilterTable()
    {
      return new XMLTableInput(this.find.getElement(FILTERTABLE));
    }
  }

  /**
   * Accessor for the table of the upload result sequence, with its Status and Server column keys.
   */
  public static class UploadResultSeq
  {

    public static final String COL_TABLE_STATUS = "Status";
    public static final String COL_TABLE_SERVER = "Server";

    public static final String TABLE = "Table";

    private XmlFind find;

    public UploadResultSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLTableInput getTable()
    {
      return new XMLTableInput(this.find.getElement(TABLE));
    }
  }

  /**
   * Accessor for the table of the check result sequence, with its four column keys.
   */
  public static class CheckResultSeq
  {

    public static final String COL_TABLE_NAME = "Name";
    public static final String COL_TABLE_OPERATION = "Operation";
    public static final String COL_TABLE_SEQUENCE = "Sequence";
    public static final String COL_TABLE_MESSAGE = "Message";

    public static final String TABLE = "Table";

    private XmlFind find;

    public CheckResultSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLTableInput getTable()
    {
      return new XMLTableInput(this.find.getElement(TABLE));
    }
  }

  /**
   * Reads the same Filenames element as FilenameSeq, but through a layout XmlFind and as a combo
   * box. FilenameDlg.onStart uses it to make the name field non-editable for OPEN.
   */
  public static class FilenameSeqLayout
  {

    private XmlFind find;

    public FilenameSeqLayout(XmlFind find)
    {
      this.find = find;
    }

    public XMLComboBox getFilenames()
    {
      return new XMLComboBox(this.find.getElement(FilenameSeq.FILENAMES));
    }
  }

  /**
   * Entry point for an exchange. It dispatches on the first dialog exchange request's sequence id,
   * and compareTo returning 0 means an exact match. Any sequence id other than the five constants
   * returns false without touching the response. For example, sequence FilenameSeq with action ok
   * goes through filenameSeqRequest to onFilenameSeqOk.
   */
  public boolean setExchangeDataResponse()
  {


    String sequenceId =
        this.request.getFirstDialogExchangeRequest(false).getSequenceId();

    if (sequenceId.compareTo(EDITORSEQ) == 0)
    {
      return editorSeqRequest();
    }
    else if (sequenceId.compareTo(FILENAMESEQ) == 0)
    {
      return filenameSeqRequest();
    }
    else if (sequenceId.compareTo(UNUSEDFILTERSSEQ) == 0)
    {
      return unusedFiltersSeqRequest();
    }
    else if (sequenceId.compareTo(UPLOADRESULTSEQ) == 0)
    {
      return uploadResultSeqRequest();
    }
    else if (sequenceId.compareTo(CHECKRESULTSEQ) == 0)
    {
      return checkResultSeqRequest();
    }

    return false;

  } /* setExchangeDataResponse */

  /**
   * Maps the action id to exactly one handler. Every handler that is reached returns true, so the
   * result is false only for a null or unknown action id. The null test in each branch lets a
   * missing action id fall through every branch to false instead of failing on equals.
   */
  private boolean editorSeqRequest()
  {
    boolean retVal = false;

    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    // ===========================================================
    // [start]
    // ===========================================================
    if ((actionId != null) && (actionId.equals("start") || actionId.length()==
        0))
    {
      retVal = false;

      // An empty action id is handled like start. The start dialog is loaded before
      // EditorDlg.onStart runs.
      loadStartDialog();

      EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
      dlg.onStart();
      retVal = true;
    }
    // ===========================================================
    // [actionId == activateAll]
    // [actionId == deactivateAll]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("activateAll")))
    {
      // activateAll and deactivateAll share EditorDlg.onSetAll and differ only in the flag they
      // pass.
      retVal = onEditorSeqActivateAll();
    }
    else if ((actionId != null) && (actionId.equals("deactivateAll")))
    {
      retVal = onEditorSeqDeactivateAll();
    }
    // ===========================================================
    // [actionId == activeChanged]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("activeChanged")))
    {
      retVal = onEditorSeqActiveChanged();
    }
    // ===========================================================
    // [actionId == check]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("check")))
    {
      retVal = onEditorSeqCheck();
    }
    // ===========================================================
    // [actionId == close]
    // [actionId == closeExit]
    // [actionId == closeSave]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("close")))
    {
      // The plain close action goes to onCloseCheck, while closeExit and closeSave go straight to
      // onCloseExit and onCloseSave; new, newExit and newSave follow the same pattern.
      retVal = onEditorSeqClose();
    }
    else if ((actionId != null) && (actionId.equals("closeExit")))
    {
      retVal = onEditorSeqCloseExit();
    }
    else if ((actionId != null) && (actionId.equals("closeSave")))
    {
      retVal = onEditorSeqCloseSave();
    }
    // ===========================================================
    // [actionId == delete]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("delete")))
    {
      // delete, open and saveAs do not act here. They open the file name dialog tagged with a
      // Type, and EditorDlg receives the chosen name only when that dialog later sends ok.
      retVal = onEditorSeqDelete();
    }
    // ===========================================================
    // [actionId == dialogSelected]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("dialogSelected")))
    {
      retVal = onEditorSeqDialogSelected();
    }
    // ===========================================================
    // [actionId == invisibleChanged]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("invisibleChanged")))
    {
      retVal = onEditorSeqInvisibleChanged();
    }
    // ===========================================================
    // [actionId == new]
    // [actionId == newExit]
    // [actionId == newSave]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("new")))
    {
      retVal = onEditorSeqNew();
    }
    else if ((actionId != null) && (actionId.equals("newExit")))
    {
      retVal = onEditorSeqNewExit();
    }
    else if ((actionId != null) && (actionId.equals("newSave")))
    {
      retVal = onEditorSeqNewSave();
    }
    // ===========================================================
    // [actionId == open]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("open")))
    {
      retVal = onEditorSeqOpen();
    }
    // ===========================================================
    // [actionId == refresh]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("refresh")))
    {
      retVal = onEditorSeqRefresh();
    }
    // ===========================================================
    // [actionId == save]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("save")))
    {
      retVal = onEditorSeqSave();
    }
    // ===========================================================
    // [actionId == saveAs]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("saveAs")))
    {
      retVal = onEditorSeqSaveAs();
    }
    // ===========================================================
    // [actionId == subsystemSelected]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("subsystemSelected")))
    {
      retVal = onEditorSeqSubsystemSelected();
    }
    // ===========================================================
    // [actionId == upload]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("upload")))
    {
      retVal = onEditorSeqUpload();
    }

    // Stays false when no branch matched, which setExchangeDataResponse passes on to its caller.
    return retVal;

  } /* editorSeqRequest */

  /**
   * Handles the file name dialog: start loads it and ok passes the selection on. Null or other
   * action ids return false.
   */
  private boolean filenameSeqRequest()
  {
    boolean retVal = false;

    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    // ===========================================================
    // [start]
    // ===========================================================
    if ((actionId != null) && (actionId.equals("start") || actionId.length() ==
        0))
    {
      // Unlike the editor sequence, start here only loads the start dialog. The name list itself
      // is filled by FilenameDlg.onStart when the editor sequence opens this dialog.
      retVal = true;

      loadStartDialog();
    }
    // ===========================================================
    // [ok | OK button]
    // ===========================================================
    else if ((actionId != null) && (actionId.equals("ok")))
    {
      // Completes a pending open, save as or delete chosen earlier in the editor sequence.
      retVal = onFilenameSeqOk();
    }

    return retVal;

  } /* filenameSeqRequest */

  /**
   * The unused-filters, upload-result and check-result sequences react only to start or an empty
   * action id. They return false for every other action.
   */
  private boolean unusedFiltersSeqRequest()
  {

    boolean retVal = false;

    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    // ===========================================================
    // [start]
    // ===========================================================
    if ((actionId != null) && (actionId.equals("start") || actionId.length() ==
        0))
    {
      retVal = true;

      // Loads the start dialog and nothing else; no dialog object is built for this sequence.
      loadStartDialog();
    }

    return retVal;

  } /* unusedFiltersSeqRequest */

  private boolean uploadResultSeqRequest()
  {
    boolean retVal = false;

    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    // ===========================================================
    // [start]
    // ===========================================================
    if ((actionId != null) && (actionId.equals("start") || actionId.length() ==
        0))
    {
      retVal = true;

      // Loads the start dialog and nothing else; the rows of the result table are not filled here.
      loadStartDialog();
    }

    return retVal;

  } /* uploadResultSeqRequest */

  private boolean checkResultSeqRequest()
  {
    boolean retVal = false;

    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    // ===========================================================
    // [start]
    // ===========================================================
    if ((actionId != null) && (actionId.equals("start") || actionId.length() ==
        0))
    {
      retVal = true;

      // Loads the start dialog and nothing else, as the upload result sequence does.
      loadStartDialog();
    }

    return retVal;

  } /* checkResultSeqRequest */

  /**
   * Each editor handler below builds a new EditorDlg or FilenameDlg on this operation's request,
   * response and description, calls one method on it, and returns true whatever that method does.
   * This one passes true to onSetAll, and onEditorSeqDeactivateAll passes false.
   */
  private boolean onEditorSeqActivateAll()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onSetAll(true);
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqActiveChanged()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onActiveChanged();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqCheck()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onCheck();
    retVal = true;

    return retVal;
  }

  /**
   * Goes through onCloseCheck rather than closing at once; the closeExit and closeSave actions
   * reach the direct variants.
   */
  private boolean onEditorSeqClose()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onCloseCheck();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqCloseExit()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onCloseExit();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqCloseSave()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onCloseSave();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqDeactivateAll()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onSetAll(false);
    retVal = true;

    return retVal;
  }

  /**
   * Opens the file name dialog tagged DELETE. Deletion is handed to EditorDlg.onDelete with the
   * chosen name only when onFilenameSeqOk runs.
   */
  private boolean onEditorSeqDelete()
  {
    boolean retVal = false;

    FilenameDlg dlg = new FilenameDlg(this.request, this.response, this.tscd);
    dlg.onStart(FilenameDlg.Type.DELETE);
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqDialogSelected()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onDialogSelected();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqInvisibleChanged()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onInvisibleChanged();
    retVal = true;

    return retVal;
  }

  /**
   * Goes through onNewCheck; newExit and newSave reach the direct variants.
   */
  private boolean onEditorSeqNew()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onNewCheck();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqNewExit()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onNewExit();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqNewSave()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onNewSave();
    retVal = true;

    return retVal;
  }

  /**
   * Opens the file name dialog tagged OPEN, which is the only type for which onStart makes the
   * name field non-editable.
   */
  private boolean onEditorSeqOpen()
  {
    boolean retVal = false;

    FilenameDlg dlg = new FilenameDlg(this.request, this.response, this.tscd);
    dlg.onStart(FilenameDlg.Type.OPEN);
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqRefresh()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onRefresh();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqSave()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onSave();
    retVal = true;

    return retVal;
  }

  /**
   * Opens the file name dialog tagged SAVEAS. onStart does not call setEditable for this type, and
   * onOk then routes the selected name to EditorDlg.onSaveAs.
   */
  private boolean onEditorSeqSaveAs()
  {
    boolean retVal = false;

    FilenameDlg dlg = new FilenameDlg(this.request, this.response, this.tscd);
    dlg.onStart(FilenameDlg.Type.SAVEAS);
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqSubsystemSelected()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onSubsystemSelected();
    retVal = true;

    return retVal;
  }

  private boolean onEditorSeqUpload()
  {
    boolean retVal = false;

    EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
    dlg.onUpload();
    retVal = true;

    return retVal;
  }

  /**
   * Second step of open, save as and delete: FilenameDlg.onOk reads the Type back from the list's
   * user1 field and calls the matching EditorDlg method.
   */
  private boolean onFilenameSeqOk()
  {
    boolean retVal = false;

    FilenameDlg dlg = new FilenameDlg(this.request, this.response, this.tscd);
    dlg.onOk();
    retVal = true;

    return retVal;
  }

}
