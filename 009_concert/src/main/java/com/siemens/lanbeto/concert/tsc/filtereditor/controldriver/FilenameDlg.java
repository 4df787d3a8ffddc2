/*
 * Runs the file-choosing step of the editor's open, save as and delete actions. onStart, reached
 * from an editor-sequence action, loads the FilenameSeq dialog into the response, lists the filter
 * file names, preselects one, and stores the Type name in the list's user1 field. onOk, reached
 * from that sequence's ok action, reads the Type back from the request and hands the selected name
 * to the matching EditorDlg method, so the Type travels with the dialog data between the two
 * calls.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilterManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;

/**
 * FilenameDlg.java
 *
 * File dialog operations
 * open, save as, delete
 */

class FilenameDlg extends EditorOp
{

  // ================================================================ //
  // === Class Members =============================================== //
  // ================================================================ //

  public enum Type
  {
    OPEN,
    SAVEAS,
    DELETE
  }

  public FilenameDlg(XMLRequest request, XMLResponse response,
      XMLTrafficSubControlDescription tscd)
  {
    super(request, response, tscd);
  }

  public void onStart(Type type)
  {

    XMLDialogExchangeResponse dialogExchangeResponse =
        this.response.getFirstDialogExchangeResponse(true);
    dialogExchangeResponse.loadDialogData(this.tscd, OPERATION_ID,
        FILENAMESEQ);

    FilenameSeq dataAccess = new FilenameSeq(getFindResponse());

    XMLSelectionList filenames = dataAccess.getFilenames();

    filenames.setUser1(type.toString());

    // Only OPEN makes the name field non-editable, so that a name is picked from the list; the
    // other types do not call setEditable.
    if(type == Type.OPEN)
    {
      FilenameSeqLayout layoutAccess = new FilenameSeqLayout(getFindResponseLayout());
      layoutAccess.getFilenames().setEditable(false);
    }

    File[] files =
        LayoutFilterManager.getFilterFilenames(
            Application.Root.APP);
    if(files != null)
    {
      for(File file : files)
      {
        XMLSelectionItem item = filenames.appendSelectionItem();
        item.setName(file.getName());
        item.setText(file.getName());
        // Files whose names start with default are selected as they are met. If none is selected,
        // the first file is taken, and an empty or null file list leaves nothing selected.
        if(file.getName().startsWith("default"))
        {
          filenames.setSelectedNames(file.getName());
        }
      }

      if(!filenames.hasSelectedNames() && files.length > 0)
      {
        filenames.setSelectedNames(files[0].getName());
      }
    }

    copySessionId();

    addDataToCookie();
  }

  /**
   * Type.valueOf throws IllegalArgumentException if user1 holds no Type name and
   * NullPointerException if it is null. Any type other than OPEN and DELETE, which means SAVEAS,
   * goes to onSaveAs.
   */
  public void onOk()
  {
    FilenameSeq dataAccess = new FilenameSeq(this.getFindRequest());

    XMLSelectionList filenames = dataAccess.getFilenames();

    Type type  = Type.valueOf(filenames.getUser1());
    // Uses the selected item's text, which onStart set to the same file name as the item's name.
    String filename = dataAccess.getFilenames().getSelectedItemText();

    if(type == Type.OPEN)
    {
      EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
      dlg.onOpen(filename);
    }
    else if(type == Type.DELETE)
    {
      EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
      dlg.onDelete(filename);
    }
    else
    {
      EditorDlg dlg = new EditorDlg(this.request, this.response, this.tscd);
      dlg.onSaveAs(filename);
    }
  } /* onOk */

}
